/*
 * Reuses the list screen of QBCJianChaJlLuActivity and overrides only the title and the request.
 * initData calls exam with the same four extras and the parent's subscriber, so parsing and error
 * handling stay in the parent.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * Examination (检查) records of one visit: QBCZhenLiao_Presenter.exam, listed like the lab
 * records.
 */
public class QBCJianCaJLActivity extends QBCJianChaJlLuActivity {

    /**
     * The keys must match the ones the parent's onCreate reads.
     */
    public static void toActivityQBCJianCaJLActivity(@NonNull Context context, @NonNull Class<?> cls, String ID, String NoID, String Type, String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("ID", ID);
        intent.putExtra("NoID", NoID);
        intent.putExtra("Type", Type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected String getPageTitle() {
        return "检查记录";
    }

    @Override
    protected void initData() {
        showProgressDialog();
        // patientId, visitNo, Type and id were set by the parent's onCreate before initCreate.
        qbcZhenLiao_presenter.exam(patientId, visitNo, Type, id, subscriber());
    }
}
