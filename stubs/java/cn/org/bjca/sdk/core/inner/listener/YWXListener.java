// Stand-in for the BJCA CA signing SDK (cn.org.bjca.sdk.core), written from this app's callers.
package cn.org.bjca.sdk.core.inner.listener;

/**
 * Answer of the SDK: a JSON message {"status": "0" on success, "message": ...}.
 */
public interface YWXListener {

    void callback(String msg);
}
