/*
 * Exercises the prescription detail screen in its review role and when opened from the doctor's
 * records. open logs in and builds the screen from the audit list's extras. fromList taps a row of
 * the records list and builds the screen it started. Both end in shown, which waits until the
 * fragment's prescription list has drawn its one card. After each action the test waits for the
 * activity to finish. It then reads the prescription back through stored, so it checks what the
 * server kept rather than what the screen displayed.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.chufang.QBCPrescriptionActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QBCPrescriptionDetailsActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** The prescription under review shows its two drugs and the pass / reject buttons; 不通过 with a reason stores the refusal. */
    @Test
    public void showsDrugsAndPharmacistRejects() throws Exception {
        final QBCPrescriptionDetailsActivity a = open("RX001", "PG001");
        QBCPrescriptionDetailsFragment f = (QBCPrescriptionDetailsFragment) a.getSupportFragmentManager().getFragments().get(0);
        // The drugs sit in the RecyclerView inside the first child of chufanglist, the single card
        // that shown waited for.
        List<CfdataGetBean.PrescriptionDetailRecRespsBean> drugs = ((BaseQuickAdapter) ((RecyclerView) f.chufanglist.getChildAt(0)
                .findViewById(R.id.cf_data_RecyclerView)).getAdapter()).getData();
        assertEquals(2, drugs.size());
        assertEquals("阿莫西林胶囊", drugs.get(0).getItemName());
        // The screen was opened with TYPE "1", and in that case this button row must be visible.
        assertEquals(View.VISIBLE, f.qbc_cfsh_data_AutoLinearLayout_b_0.getVisibility());

        f.butongguotv.performClick();
        // The refusal reasons open in a PopupWindow, which is outside the activity's view tree, so
        // the test reaches it through the application shadow's latest popup.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Tapping row 0's onv view picks the first reason, which the stored record must later name
        // as 用药不适宜.
        TestSession.rowView((RecyclerView) pop.findViewById(R.id.recycleview), 0).findViewById(R.id.onv).performClick();
        pop.findViewById(R.id.queding).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        }, 8000));
        JSONObject stored = stored("RX001", "PG001");
        // These values are read from the server's copy, so they show what the refusal actually
        // stored.
        assertEquals("8", stored.getString("recipeStatus"));
        assertEquals("用药不适宜", stored.getString("checkRefuseName"));
    }

    /** 通过: the pass is signed with the doctor's certificate (no-password signing) and recorded; the screen closes. */
    @Test
    public void pharmacistPasses() throws Exception {
        final QBCPrescriptionDetailsActivity a = open("RX002", "PG002");
        ((QBCPrescriptionDetailsFragment) a.getSupportFragmentManager().getFragments().get(0)).tongguotv.performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        }, 8000));
        JSONObject stored = stored("RX002", "PG002");
        assertEquals("1", stored.getString("recipeStatus"));
        // Besides the status, the pass must record checkCaFlag as "3".
        assertEquals("3", stored.getString("checkCaFlag"));
    }

    /** 处方记录 → RX004 (待审核) → 作废处方 → 确定: the screen closes; opened again from the list it is voided, without the button. */
    @Test
    public void doctorVoidsFromRecords() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        // Only setup is run, which loads the records list. The same list object is kept so it can
        // open RX004 a second time.
        final QBCPrescriptionActivity list = Robolectric.buildActivity(QBCPrescriptionActivity.class).setup().get();
        final QBCPrescriptionDetailsActivity a = fromList(list, "RX004");
        QBCPrescriptionDetailsFragment f = (QBCPrescriptionDetailsFragment) a.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, f.qbc_cfsh_zfsf.getVisibility());
        f.qbc_cfsh_zfsf.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.queding).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        }, 8000));
        // The same records list opens RX004 again, so this second details screen loads the
        // prescription after the void.
        f = (QBCPrescriptionDetailsFragment) fromList(list, "RX004").getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.GONE, f.qbc_cfsh_zfsf.getVisibility());
        // The status icon is identified by the resource it was created from, through Robolectric's
        // drawable shadow.
        assertEquals(R.mipmap.qbc_ico_cfsh_yzf, shadowOf(f.qbc_ico_cfsh_data_ImageView.getDrawable()).getCreatedFromResId());
    }

    /** Taps the list's row of the prescription; the details screen it opens, drawn. */
    private static QBCPrescriptionDetailsActivity fromList(final QBCPrescriptionActivity list, final String id) throws Exception {
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The data's text form is searched for the id only to learn that the row has
                // loaded; the exact scan follows.
                return list.adapter.getData().toString().contains(id);
            }
        }, 5000));
        int row = 0;
        // The scan has no upper bound. It runs only after the wait above found the id, and a
        // failed wait has already thrown, so it stops at that row.
        while (!id.equals(list.adapter.getData().get(row).getString("id"))) {
            row++;
        }
        TestSession.rowView(list.recycleview, row).performClick();
        // The list only records the start; shown builds the details activity from that intent and
        // waits for it to draw.
        return shown(shadowOf(list).getNextStartedActivity());
    }

    /** Opens the prescription for review as the audit list does (role "1") and waits until it is drawn. */
    private static QBCPrescriptionDetailsActivity open(String id, String groupNo) throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        // Login comes before the screen is built, because shown's wait relies on the prescription
        // loading during setup.
        return shown(new Intent(RuntimeEnvironment.getApplication(), QBCPrescriptionDetailsActivity.class)
                .putExtra("TYPE", "1").putExtra("ID", id).putExtra("sourceType", "")
                .putExtra("prescribeGroupNo", groupNo).putExtra("page_prescribeType", "1"));
    }

    private static QBCPrescriptionDetailsActivity shown(Intent intent) throws Exception {
        QBCPrescriptionDetailsActivity a = Robolectric.buildActivity(QBCPrescriptionDetailsActivity.class, intent).setup().visible().get();
        // The details live in the activity's first fragment. Its chufanglist can be null until the
        // view exists, hence the null check in the wait.
        final QBCPrescriptionDetailsFragment f = (QBCPrescriptionDetailsFragment) a.getSupportFragmentManager().getFragments().get(0);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return f.chufanglist != null && f.chufanglist.getChildCount() == 1;
            }
        }, 8000));
        return a;
    }

    /** The prescription as the server now holds it. */
    private static JSONObject stored(String id, String groupNo) throws Exception {
        final String[] stored = new String[1];
        // The app's own presenter fetches the prescription. The callback writes into a one-slot
        // array because an anonymous class can capture only final locals.
        new QBCStudio_Presenter(RuntimeEnvironment.getApplication()).cfdata_get(id, "", groupNo, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) {
                stored[0] = o.toString();
            }

            @Override
            public void showErrorInfo(String s) {
                // On error the slot still gets text, so the wait ends, and reading element 0 of an
                // empty array then fails the test.
                stored[0] = "[]";
            }
        });
        TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return stored[0] != null;
            }
        }, 5000);
        // The answer is parsed as a JSON array whose first entry is the prescription.
        return new JSONArray(stored[0]).getJSONObject(0);
    }
}
