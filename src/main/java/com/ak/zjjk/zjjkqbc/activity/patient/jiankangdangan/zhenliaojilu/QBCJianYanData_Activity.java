package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * A lab (检验) entry of the health-record event list: the check records of that visit, found by
 * the HIS patient id, visit number and the event's source id.
 */
public class QBCJianYanData_Activity extends QBCJianChaJlLuActivity {

    public static void toActivityQQBCJianYanDataActivity(@NonNull Context context, @NonNull Class<?> cls, String ID, String NoID, String Type, String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("ID", ID);
        intent.putExtra("NoID", NoID);
        intent.putExtra("Type", Type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
