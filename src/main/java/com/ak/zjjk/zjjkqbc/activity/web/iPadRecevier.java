/*
 * Receives broadcasts and passes each action, with its scanner text, to one registered callback.
 * Only the scan action has its text read.
 */
package com.ak.zjjk.zjjkqbc.activity.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class iPadRecevier extends BroadcastReceiver {

    public static final String SCAN_KEY = "com.seuic.scan";

    QBCCaCallBack mQBCCaCallBack;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // For any other action the callback still fires, with this empty string as the data.
        String ScanResult = "";

        if (action.equals(SCAN_KEY)) {
            // Only broadcasts with the scan action are read for the "scannerdata" extra.
            ScanResult = intent.getStringExtra("scannerdata");
        }
        // With no callback set, the broadcast is dropped without effect.
        if (mQBCCaCallBack!=null){
            mQBCCaCallBack.CallBack(action,ScanResult);
        }
    }

    public QBCCaCallBack getmQBCCaCallBack() {
        return mQBCCaCallBack;
    }

    public void setmQBCCaCallBack(QBCCaCallBack mQBCCaCallBack) {
        this.mQBCCaCallBack = mQBCCaCallBack;
    }

    public interface QBCCaCallBack{
        public void CallBack(String action,String data);
    }
}
