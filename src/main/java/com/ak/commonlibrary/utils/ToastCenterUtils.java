/*
 * Shows centered short toasts for messages that are neither null nor empty, through one static
 * Toast built from QBCApplication's context. The overload taking a Context ignores that argument.
 */
package com.ak.commonlibrary.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.ak.zjjk.zjjkqbc.QBCApplication;

/**
 * 类描述: Toast管理类
 */
public class ToastCenterUtils {

    public static void toastCentershow(String code) {
        if (code != null && !code.equals("")) {
            ToastUtil.getToast(code);
        }
    }

    public static void toastCentershow(Context mcontext,String code) {
        if (code != null && !code.equals("")) {
            ToastUtil.getToast(code);
        }
    }

    public static class ToastUtil {

        /**
         * Created on the first message and reused afterwards; later messages only change its text
         * and duration before showing it again.
         */
        private static Toast toast = null;

        public static void getToast(String msg) {
            if (toast == null) {
                toast = Toast.makeText(QBCApplication.getContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

}
