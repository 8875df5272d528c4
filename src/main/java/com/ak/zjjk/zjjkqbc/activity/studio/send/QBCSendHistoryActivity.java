package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.content.Context;
import android.content.Intent;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCfuwuzhongxin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudioJsonListActivity;

/**
 * 群发历史（QBCfuwuzhongxin_Presenter.qfLslist）。
 */
public class QBCSendHistoryActivity extends QBCStudioJsonListActivity {

    public static void toActivityQBCSendHistoryActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    @Override
    protected String getTitleText() {
        return "群发历史";
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"title|content", "receiverNames|patientNames|massTypeName", "createTime|sendTime"};
    }

    @Override
    protected void loadPage(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        new QBCfuwuzhongxin_Presenter(this).qfLslist(pageIndex, pageSize, subscriberNetWork);
    }
}
