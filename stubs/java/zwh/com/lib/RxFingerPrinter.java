// Stand-in for RxFingerPrinter (zwh.com.lib, fingerprint sensor of the device), written from this app's callers.
// There is no fingerprint hardware here: every check reports "no fingerprint sensor".
package zwh.com.lib;

import android.app.Activity;

import io.reactivex.Observable;

/**
 * Fingerprint checks as an RxJava 2 stream: begin() emits one IdentificationInfo per check.
 */
public class RxFingerPrinter {

    private final Activity activity;
    private boolean listening;

    public RxFingerPrinter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts a check. Without a sensor it emits one failed IdentificationInfo and completes.
     */
    public Observable<IdentificationInfo> begin() {
        listening = false;
        return Observable.just(new IdentificationInfo(false,
                new FPerException(FPerException.SYSTEM_API_ERROR, "当前设备不支持指纹")));
    }

    public void onResume() {
        listening = true;
    }

    public void onPause() {
        listening = false;
    }

    public void stopListening() {
        listening = false;
    }

    public void setcancle() {
        listening = false;
    }
}
