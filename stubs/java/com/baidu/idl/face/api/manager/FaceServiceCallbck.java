// Stand-in for the Baidu face service SDK (com.baidu.idl.face.api), written from this app's callers.
package com.baidu.idl.face.api.manager;

import java.util.Map;

/**
 * Result of a face collection or verification: resultMsg and data in the map.
 */
public interface FaceServiceCallbck {

    void onCallback(int resultCode, Map<String, Object> resultMap);

    void onCancel();
}
