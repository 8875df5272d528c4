// Stand-in for the zeffect RecordButton library (cn.zeffect.view.recordbutton), written from this app's callers.
package cn.zeffect.view.recordbutton;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    private PermissionUtils() {
    }

    /** true when granted; otherwise asks for it (result to onRequestPermissionsResult with requestCode) and returns false. */
    public static boolean checkPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
