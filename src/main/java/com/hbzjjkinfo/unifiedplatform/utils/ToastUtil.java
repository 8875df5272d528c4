package com.hbzjjkinfo.unifiedplatform.utils;

import android.widget.Toast;

import com.ak.zjjk.zjjkqbc.QBCApplication;

/**
 * 类描述: Toast 提示
 */
public class ToastUtil {

    private static Toast toast;

    public static void showMessage(String msg) {
        if (toast == null) {
            toast = Toast.makeText(QBCApplication.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
