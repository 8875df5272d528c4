/*
 * Requests runtime permissions through RxPermissions and reports the combined result through
 * observer classes whose empty granted() hook subclasses override. requestCamera first checks
 * camera and both storage permissions and, if any is missing, asks the user in a dialog before
 * requesting. requestVideo requests storage, camera and audio with no dialog. Each observer
 * records per-permission results in onNext and, on completion, calls granted() only when all of
 * its flags are true, otherwise showing a toast. ToastUtil reuses one centered Toast instance for
 * every message.
 */
package com.ak.commonlibrary.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.widget.Toast;

import com.github.lazylibrary.util.ToastUtils;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observer;

public class RxPermissionsUtil {
    /**
     * Before API 16 only CAMERA is requested; from API 16 on, both storage permissions are
     * requested as well.
     */
    public static void requestCamera(final Context context, final CameraObserver cameraObserver) {
        final String[] requestPermissions;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            requestPermissions = new String[]{
                    Manifest.permission.CAMERA
            };
        } else {
            requestPermissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
        }
        // The check covers all three permissions at every API level, and any one missing shows the
        // dialog. Only the positive button starts the request, so "取消" or dismissing the dialog
        // gives the observer no callbacks at all.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 权限没有开启
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("存储权限，摄像头权限申请");
            builder.setMessage("权限使用说明:用于拍照，相册，扫码等场景，权限未开启，是否确认开启？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    RxPermissions.getInstance(context)
                            .requestEach(requestPermissions)
                            .subscribe(cameraObserver);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                        }
                    }
            );
            builder.show();
        } else {
            // 权限已经开启
            RxPermissions.getInstance(context)
                    .requestEach(requestPermissions)
                    .subscribe(cameraObserver);
        }
    }

    /**
     * Requests without a prior check or dialog, using the same three permissions at every API
     * level. Write storage is not among them.
     */
    public static void requestVideo(final Context context, final RequestVideoObserver requestVideoObserver) {
        final String[] requestPermissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };

        RxPermissions.getInstance(context)
                .requestEach(requestPermissions)
                .subscribe(requestVideoObserver);
    }

    /**
     * 授权结果回调
     */
    public static class CameraObserver implements Observer<Permission> {
        Context context;

        public CameraObserver(Context context) {
            this.context = context;
        }

        /**
         * Each flag stays false unless a matching permission result arrives in onNext.
         */
        boolean permissionStorage = false;
        boolean permissionCamera = false;

        public void granted() {

        }

        @Override
        public void onCompleted() {
            // Write-storage results are not tracked, so success depends only on read storage and
            // camera.
            if (permissionStorage && permissionCamera) {
                granted();
            } else {
                ToastUtils.showToast(context, "权限获取失败,部分功能会因此受限");
            }
        }

        @Override
        public void onError(Throwable e) {
            // The toast only shows when a flag is still false at the time of the error.
            if (!permissionStorage || !permissionCamera) {
                ToastUtils.showToast(context, "权限获取失败,部分功能会因此受限");
            }
        }

        @Override
        public void onNext(Permission permission) {
            // Below API 16 storage is not requested, so it is treated as granted. A read-storage
            // result, if one arrives, overwrites this.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                permissionStorage = true;
            }
            switch (permission.name) {
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    permissionStorage = permission.granted;
                    break;
                case Manifest.permission.CAMERA:
                    permissionCamera = permission.granted;
                    break;
            }
        }
    }

    /**
     * Same pattern as CameraObserver, with a third flag for RECORD_AUDIO. Since requestVideo
     * always asks for read storage, its result overwrites the pre-16 preset.
     */
    public static class RequestVideoObserver implements Observer<Permission> {
        Context context;

        public RequestVideoObserver(Context context) {
            this.context = context;
        }

        boolean permissionStorage = false;
        boolean permissionCamera = false;
        boolean permissionVideo = false;

        public void granted() {

        }

        @Override
        public void onCompleted() {
            if (permissionStorage && permissionCamera && permissionVideo) {
                granted();
            } else {
                ToastUtils.showToast(context, "权限获取失败,无法使用该功能");
            }
        }

        @Override
        public void onError(Throwable e) {
            if (!permissionStorage || !permissionCamera || !permissionVideo) {
                ToastUtils.showToast(context, "权限获取失败,无法使用该功能");
            }
        }

        @Override
        public void onNext(Permission permission) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                permissionStorage = true;
            }
            switch (permission.name) {
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    permissionStorage = permission.granted;
                    break;
                case Manifest.permission.CAMERA:
                    permissionCamera = permission.granted;
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    permissionVideo = permission.granted;
                    break;
            }
        }
    }

    public static class ToastUtil {

        /**
         * Created once from the application context and reused for every message, so a new message
         * replaces the text of the existing toast.
         */
        private static Toast toast = null;

        public static void getToast(String msg, Context mContext) {
            if (toast == null) {
                toast = Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            // Gravity is set on every call, so a reused toast always appears centered.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
