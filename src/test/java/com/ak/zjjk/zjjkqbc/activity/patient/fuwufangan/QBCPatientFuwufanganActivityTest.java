/*
 * Checks that the service-plan screen, opened from the first patient's detail, lists the plan
 * headed with its progress count, and that expanding the plan shows each of its three tasks.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import android.content.Intent;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.patient.PatientScreens;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QBCPatientFuwufanganActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** The patient's service plans open from the detail; expanding a plan lists its tasks, also one no executor is set for (饮食指导). */
    @Test
    public void planShowsItsTasks() throws Exception {
        // The helper login also sets every is_ Boolean switch of QBCAppConfig to false before the
        // detail is opened.
        PatientScreens.login();
        QBCPatientInfoActivity info = PatientScreens.openPatient("PA001", "张三").get();
        info.findViewById(R.id.fuwufangananly).performClick();
        Intent next = PatientScreens.next(info, QBCPatientFuwufanganActivity.class);
        QBCPatientFuwufanganActivity plans = Robolectric.buildActivity(QBCPatientFuwufanganActivity.class, next).setup().visible().get();
        PatientScreens.waitForText(plans, "高血压管理方案(1/2)");
        // Taps the expand control inside the first plan row rather than the row itself.
        PatientScreens.tapRow(plans.qbc_RecyclerView, 0, R.id.qbc_cfsh_zhedi);
        PatientScreens.waitForText(plans, "血压测量");
        PatientScreens.waitForText(plans, "随访问卷");
        PatientScreens.waitForText(plans, "饮食指导");
    }
}
