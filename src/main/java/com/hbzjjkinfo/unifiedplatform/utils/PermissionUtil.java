package com.hbzjjkinfo.unifiedplatform.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * 类描述: 运行时权限申请（Dexter）。权限被永久拒绝时弹框引导到应用设置页开启
 */
public class PermissionUtil {

    /**
     * 申请权限，永久拒绝时提示"应用需要{describe}权限,请开启"
     */
    public static void dexterMultipleCheck(Activity activity, MultiplePermissionsListener listener,
                                           String describe, String... permissions) {
        dexterMultipleCheckByCustom(activity, listener, describe,
                "应用需要" + describe + "权限,请到设置中开启", permissions);
    }

    /**
     * 申请权限，永久拒绝时显示 content（自定义的开启步骤说明）
     */
    public static void dexterMultipleCheckByCustom(final Activity activity, final MultiplePermissionsListener listener,
                                                   final String describe, final String content, String... permissions) {
        if (activity == null) {
            return;
        }
        Dexter.withActivity(activity)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (!report.areAllPermissionsGranted() && report.isAnyPermissionPermanentlyDenied()) {
                            showSettingDialog(activity, describe, content);
                        }
                        if (listener != null) {
                            listener.onPermissionsChecked(report);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        if (listener != null) {
                            listener.onPermissionRationaleShouldBeShown(permissions, token);
                        } else {
                            token.continuePermissionRequest();
                        }
                    }
                })
                .check();
    }

    /**
     * 权限说明弹框：确定后继续申请，取消则放弃本次申请
     */
    public static void onPermissionRationaleShouldBeShown(Activity activity, final PermissionToken token, String message) {
        if (activity == null) {
            token.continuePermissionRequest();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        token.continuePermissionRequest();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        token.cancelPermissionRequest();
                    }
                })
                .show();
    }

    private static void showSettingDialog(final Activity activity, String describe, String content) {
        new AlertDialog.Builder(activity)
                .setTitle(describe + "权限")
                .setMessage(content)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
