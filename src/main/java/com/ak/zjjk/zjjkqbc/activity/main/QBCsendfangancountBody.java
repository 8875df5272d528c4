/*
 * Plain request body with a scene name and organisation, department and doctor codes. It also
 * holds a list of scenes, each pairing a sceneId with service object ids. Every field starts null.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import java.util.ArrayList;
import java.util.List;

public class QBCsendfangancountBody {
    public String senceName;
    public String orgCode;
    public String deptCode;
    public String doctorUid;

    public List<SceneListBean> sceneIdList;

    public static class SceneListBean {

        public String sceneId;
        public ArrayList<String> serviceObjectIdList;
    }
}
