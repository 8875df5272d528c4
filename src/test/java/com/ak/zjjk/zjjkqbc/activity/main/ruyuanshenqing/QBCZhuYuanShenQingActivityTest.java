/*
 * Fills the admission form for a consultation passed in the intent and submits it. The ward comes
 * from a popup list filled by the server, the diagnosis comes from the ICD picker screen whose
 * result is handed back by hand, and three option lists are tapped directly. Success means the
 * form finishes within 10 s with no toast raised after the reset.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Admission request (住院申请单): ward and diagnosis lists from the server, then the form is submitted. */
@RunWith(RobolectricTestRunner.class)
public class QBCZhuYuanShenQingActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Test
    public void fillsFromServerListsAndSubmits() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        // The consultation bean supplies the patient's id, name, age and gender to the form
        // through the data extra, sent with Type 1.
        QBCGetdialogueBean consult = new QBCGetdialogueBean();
        consult.setId("CS001");
        consult.setPatientName("张三");
        consult.setPatientAge("45");
        consult.setPatientGender("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QBCZhuYuanShenQingActivity.class);
        intent.putExtra("Type", 1);
        intent.putExtra("data", consult);
        final QBCZhuYuanShenQingActivity form = Robolectric.buildActivity(QBCZhuYuanShenQingActivity.class, intent).setup().visible().get();

        // Ward: the popup lists the org's in-patient departments.
        form.findViewById(R.id.tv_zhuyuankeshi).performClick();
        final RecyclerView wards = popupList();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until at least two wards are listed, so that row 0 is bound from the
                // server's list and not from an empty adapter.
                return wards.getAdapter().getItemCount() >= 2;
            }
        }, 10000));
        TestSession.rowView(wards, 0).performClick();
        // Row 0 must be the first ward in the server's order.
        assertEquals("心内科病区", ((TextView) form.findViewById(R.id.tv_zhuyuankeshi)).getText().toString());

        // Diagnosis: picked in the ICD list screen, returned as its result.
        form.findViewById(R.id.tv_ruyuanzhenduan).performClick();
        // The diagnosis row starts the picker screen; its intent is built into an activity here
        // because Robolectric does not launch it.
        Intent pick = ScreenDump.waitForNextActivity(form, 5000);
        final QBCZhenDuanBinQvActivity icd = Robolectric.buildActivity(QBCZhenDuanBinQvActivity.class, pick).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls the picker's adapter directly, reading its package-visible fields, until
                // the ICD list has arrived.
                return icd.qbcZhuzhenduanAdapter.getData().size() > 0;
            }
        }, 10000));
        // The click goes to the row's tv_name view, not to the row itself.
        TestSession.rowView(icd.mRecyclerView, 0).findViewById(R.id.tv_name).performClick();
        shadowOf(form).receiveResult(pick, shadowOf(icd).getResultCode(), shadowOf(icd).getResultIntent());
        // The expected text is the ICD-10 name of the picker's first entry, read from its adapter
        // and not fixed in the test.
        assertEquals(icd.qbcZhuzhenduanAdapter.getData().get(0).getIcd10Name(), ((TextView) form.findViewById(R.id.tv_ruyuanzhenduan)).getText().toString());

        // Picks positions 2, 2 and 1 in the form's three option lists.
        TestSession.rowView(form.geli_rv, 2).performClick();
        TestSession.rowView(form.ruyuanqingkuang_rv, 2).performClick();
        TestSession.rowView(form.ruyuantujing_rv, 1).performClick();
        // Resetting just before submit means any toast found at the end came from the submit.
        ShadowToast.reset();
        form.findViewById(R.id.bott_ar).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        }, 10000));
        // Any toast raised after the reset fails the test, even though the form finished.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the recycleview inside the most recently created popup.
     */
    private static RecyclerView popupList() {
        return (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycleview);
    }
}
