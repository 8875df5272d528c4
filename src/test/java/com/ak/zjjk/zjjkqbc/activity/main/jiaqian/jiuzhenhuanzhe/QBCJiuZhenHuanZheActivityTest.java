/*
 * Drives the visit-patient flow in Robolectric against the server started once per class. The list
 * screen loads, its signed tab is chosen, the first row opens the detail screen, and the detail's
 * button must read 居民详情 and start the patient page with the resident's record id.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.patient.PatientScreens;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** 就诊患者 detail: its button follows whether the resident is signed. */
@RunWith(RobolectricTestRunner.class)
public class QBCJiuZhenHuanZheActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** 就诊患者 (as 工作台 opens it) → 已签约 → 张三: the visit shows his address and 居民详情, which opens his patient page. */
    @Test
    public void signedResidentOpensPatientPage() throws Exception {
        PatientScreens.login();
        // The list is built with TYPE "1", the extra the test's doc comment ties to the way 工作台
        // opens it; login runs first, before any screen asks for data.
        QBCJiuzhenjuanzheActivity list = Robolectric.buildActivity(QBCJiuzhenjuanzheActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QBCJiuzhenjuanzheActivity.class).putExtra("TYPE", "1")).setup().visible().get();
        PatientScreens.waitForText(list, "王芳");
        // The first wait proves the default tab has loaded before yqy is clicked, and the next
        // wait proves the signed list then replaced it.
        list.findViewById(R.id.yqy).performClick();
        PatientScreens.waitForText(list, "张三");
        TestSession.rowView((RecyclerView) list.findViewById(R.id.rv_content), 0).performClick();
        // PatientScreens.next yields the intent the list started, which is built here into a real
        // activity because Robolectric does not launch started activities by itself.
        QBCJiuZhenHuanZheActivity detail = Robolectric.buildActivity(QBCJiuZhenHuanZheActivity.class,
                PatientScreens.next(list, QBCJiuZhenHuanZheActivity.class)).setup().visible().get();
        PatientScreens.waitForText(detail, "家庭住址：东城区和平里街道12号");
        TextView button = (TextView) detail.findViewById(R.id.onv);
        assertEquals("居民详情", button.getText().toString());
        button.performClick();
        // The patient page's intent must carry the tapped resident's record id in its "id" extra.
        assertEquals("PA001", PatientScreens.next(detail, QBCPatientInfoActivity.class).getStringExtra("id"));
    }
}
