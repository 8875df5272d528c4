package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * An examination (检查) entry of the health-record event list: the exam records of that visit,
 * found by the HIS patient id, visit number and the event's source id.
 */
public class QBCJcDataActivity extends QBCJianCaJLActivity {

    public static void toActivityQBCJcDataActivity(@NonNull Context context, @NonNull Class<?> cls, String ID, String NoID, String Type, String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("ID", ID);
        intent.putExtra("NoID", NoID);
        intent.putExtra("Type", Type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
