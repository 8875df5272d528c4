/*
 * Lists the doctor's prescriptions through the shared JSON list screen. This class supplies the
 * title, the fields shown per row, the presenter call that loads each page, and the tap handler
 * that opens the prescription details.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.chufang;

import android.content.Context;
import android.content.Intent;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.main.QBCJsonListAdapter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudioJsonListActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.alibaba.fastjson.JSONObject;

/**
 * 我开的处方（urm-prescribe/recipe/master/doctor/recipe），点一条看处方详情。
 * 消息里打开时带 "type"（"4"），列表本身不区分。
 */
public class QBCPrescriptionActivity extends QBCStudioJsonListActivity {

    public static void toActivityQBCPrescriptionActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Same as the overload above, but it also puts the given string in the Intent as the "type"
     * extra.
     */
    public static void toActivityQBCPrescriptionActivity(Context context, Class<?> cls, String type) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "处方记录";
    }

    @Override
    protected String[] getKeys() {
        // Three display slots: patient, diagnosis and time. Each slot lists alternative field
        // names joined by '|'.
        return new String[]{"patientName", "icdName|chiDiagnosisName|diagnosisName|visitDeptName", "recipeTime|prescribeTime|createTime"};
    }

    @Override
    protected void loadPage(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        // A new presenter is built for each page load, and the subscriber is passed straight
        // through.
        new QBCStudio_Presenter(this).prescription(pageIndex, pageSize, subscriberNetWork);
    }

    @Override
    protected void onItemClick(JSONObject item) {
        // Opens the details screen with "0" as its first argument. The other three values are
        // looked up in the tapped row by QBCJsonListAdapter.value, using the '|'-joined key lists
        // shown.
        QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(this, QBCPrescriptionDetailsActivity.class, "0",
                QBCJsonListAdapter.value(item, "id|recipeId"), QBCJsonListAdapter.value(item, "prescribeNo|sourceType"), QBCJsonListAdapter.value(item, "prescribeGroupNo"));
    }
}
