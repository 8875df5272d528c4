// Stand-in for the BJCA CA signing SDK (cn.org.bjca.sdk.core), written from this app's callers.
// The CA service is not here: no certificate is ever on the device, and certificate download and
// signing answer {"status":"-1","message":"CA签名服务不可用"}.
package cn.org.bjca.sdk.core.kit;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import cn.org.bjca.sdk.core.inner.listener.YWXListener;
import cn.org.bjca.sdk.core.values.EnvType;

/**
 * Entry to the CA signing SDK.
 */
public class BJCASDK {

    private static final BJCASDK INSTANCE = new BJCASDK();

    private EnvType envType = EnvType.PUBLIC;

    public static BJCASDK getInstance() {
        return INSTANCE;
    }

    public void setServerUrl(EnvType envType) {
        this.envType = envType;
    }

    public boolean existsCert(Context context) {
        return false;
    }

    public void certDown(Activity activity, String clientId, String phone, YWXListener listener) {
        unavailable(listener);
    }

    public void sign(Activity activity, String clientId, List<String> uniqueIds, YWXListener listener) {
        unavailable(listener);
    }

    public void clearCert(Context context) {
    }

    private static void unavailable(YWXListener listener) {
        if (listener == null) {
            return;
        }
        JSONObject msg = new JSONObject();
        try {
            msg.put("status", "-1");
            msg.put("message", "CA签名服务不可用");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listener.callback(msg.toString());
    }
}
