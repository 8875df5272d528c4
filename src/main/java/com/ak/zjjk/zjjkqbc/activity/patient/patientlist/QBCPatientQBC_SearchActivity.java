package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * Patient search opened from the service-centre list. It is the same search screen (served and
 * managed patients, history kept in greenDAO); "type" is the caller's list mode.
 */
public class QBCPatientQBC_SearchActivity extends QBCPatient_SearchActivity_New {

    public static void toActivitywithType(@NonNull Context context, String type) {
        Intent intent = new Intent(context, QBCPatientQBC_SearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
