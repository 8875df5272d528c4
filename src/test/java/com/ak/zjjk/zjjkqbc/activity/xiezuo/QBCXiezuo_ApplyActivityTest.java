/*
 * Drives the cooperation application in Robolectric, from the work cell to a saved record, then
 * follows that record into the cooperation list and its detail screen. Each screen a click opens
 * is built here from the Intent the previous activity started, so the test moves control between
 * activities itself. Every server-backed step waits through until for a polled condition. The pick
 * and form helpers share step 2's fragment: pick fills it through the patient chooser and uses
 * form to see that the new patient has landed.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivityTest;
import com.ak.zjjk.zjjkqbc.activity.main.QBCWorkFragmentTest;
import com.ak.zjjk.zjjkqbc.activity.patient.PatientScreens;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCXiezuoSendPatientActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuoOneDetialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_listActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCshenqingDataActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QBCXiezuo_ApplyActivityTest {

    /**
     * Runs once, before any test in the class, so every test here talks to the server
     * TestSession.startServer sets up.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @After
    public void destroy() {
        // Hands cleanup of the main screens started through QBCMainActivityTest.startMain to
        // destroyMains after every test, pass or fail.
        QBCMainActivityTest.destroyMains();
    }

    /**
     * Fails with a bare assertion error if the condition is not true within the limit of 8000
     * passed to TestSession.waitFor; every asynchronous step in this class waits through it.
     */
    private static void until(Callable<Boolean> condition) throws Exception {
        assertTrue(TestSession.waitFor(condition, 8000));
    }

    /** 选择患者 opens the doctor's patients; tapping the row fills step 2 from the picked patient. */
    private static void pick(QBCXiezuo_ApplyActivity a, final QBCTianjiahuanzheFragment step2, int row, final String name) throws Exception {
        // The click only starts the chooser, so the chooser is then built from the Intent that
        // PatientScreens.next returns for a and the chooser class.
        step2.qbc_getHuanZhe.performClick();
        Activity patients = Robolectric.buildActivity(QBCXiezuoSendPatientActivity.class, PatientScreens.next(a, QBCXiezuoSendPatientActivity.class)).setup().visible().get();
        final RecyclerView list = patients.findViewById(R.id.qbc_RecyclerView);
        // More than one item means the list has loaded and that row 1, which the second pick taps,
        // exists.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() > 1;
            }
        });
        TestSession.rowView(list, row).performClick();
        // The name is matched with the space that form puts after it, so the previous patient's
        // values cannot satisfy the wait; after the second pick the form must start with 李四, not
        // 张三.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form(step2).startsWith(name + " ");
            }
        });
    }

    /**
     * Joins step 2's five fields with single spaces, in the order name, ID number, sex, birthday,
     * phone; after picking 张三 it reads "张三 110101197901010038 男 1979-01-01 13900000001", the
     * string that pick's prefix check and the assertions use.
     */
    private static String form(QBCTianjiahuanzheFragment step2) {
        return step2.huanzhe_ev_1.getText() + " " + step2.huanzhe_ev_2.getText() + " " + step2.huanzhe_tv_3.getText() + " "
                + step2.huanzhe_tv_5.getText() + " " + step2.huanzhe_ev_6.getText();
    }

    /**
     * Step 1 picks the partner doctor and a slot, step 2 picks a patient (ID, sex, birthday and phone filled; a second
     * pick refills them; a wrong check digit is refused), step 3 the reason; 提交 saves it, and the cooperation list
     * shows it, whose 详情 shows the patient and the reason.
     */
    @Test
    public void applyInThreeStepsThenSeeItInTheListAndItsDetail() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        // The apply screen is built from the Intent fired by tapping the work cell coded
        // AN-D-M2-007 on a freshly started main screen.
        final QBCXiezuo_ApplyActivity a = Robolectric.buildActivity(QBCXiezuo_ApplyActivity.class,
                QBCWorkFragmentTest.tapCell(QBCMainActivityTest.startMain(), "AN-D-M2-007")).setup().visible().get();
        // mFragments holds the three steps at indexes 0 to 2, and mvp is the pager that shows
        // them; progress is checked through mvp's current item.
        final QBCXuanzehaoyuanFragment step1 = (QBCXuanzehaoyuanFragment) a.mFragments.get(0);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly one partner doctor row must arrive from the server before its onv view
                // is tapped.
                return step1.qbcXuanzehaoyuanAdapter.getData().size() == 1;
            }
        });
        TestSession.rowView((RecyclerView) step1.getView().findViewById(R.id.xzsq_RecyclerView), 0).findViewById(R.id.onv).performClick();
        // Tapping a doctor opens a popup window of time slots, not an activity, so the slots are
        // read through Robolectric's latest popup window.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        final RecyclerView times = pop.findViewById(R.id.time_RecyclerView);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return times.getAdapter().getItemCount() == 1;
            }
        });
        // Picking the only slot must move the pager from step 1 (item 0) to step 2 (item 1).
        TestSession.rowView(times, 0).performClick();
        assertEquals(1, a.mvp.getCurrentItem());

        QBCTianjiahuanzheFragment step2 = (QBCTianjiahuanzheFragment) a.mFragments.get(1);
        // Two picks in a row check that the second overwrites every field the first filled,
        // including sex (男 to 女) and birthday.
        pick(a, step2, 0, "张三");
        assertEquals("张三 110101197901010038 男 1979-01-01 13900000001", form(step2));
        pick(a, step2, 1, "李四");
        assertEquals("李四 110101196201010040 女 1962-01-01 13900000002", form(step2));
        // Only the last digit differs from the picked ID (…0040 to …0044), so the refusal comes
        // from the ID check and not from a blank field; the correct number is then put back before
        // 下一步 is tapped again.
        step2.huanzhe_ev_2.setText("110101196201010044");
        step2.xiayibu_tv.performClick();
        assertEquals("请填写正确的身份证号码", ShadowToast.getTextOfLatestToast());
        step2.huanzhe_ev_2.setText("110101196201010040");
        step2.xiayibu_tv.performClick();
        assertEquals(2, a.mvp.getCurrentItem());

        QBCTianjiabingliFragment step3 = (QBCTianjiabingliFragment) a.mFragments.get(2);
        step3.bianji_0.performClick();
        // The case text editor is started for a result, so the test builds it from the recorded
        // Intent, saves the text, and hands its result code and Intent back to a; the text reaches
        // step 3 only through that delivered result.
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        Activity editor = Robolectric.buildActivity(QBCshenqingDataActivity.class, edit.intent).setup().get();
        ((EditText) editor.findViewById(R.id.editText)).setText("胸闷待会诊");
        editor.findViewById(R.id.baocun_tv).performClick();
        shadowOf(a).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // Step 3's 下一步 raises a confirmation popup, and the wait polls until that popup and its
        // queding button exist before the click.
        step3.xiayibu_tv.performClick();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.queding) != null;
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.queding).performClick();
        // Submitting must start the cooperation list; waitForNextActivity returns the Intent that
        // a started within 5000.
        Intent next = ScreenDump.waitForNextActivity(a, 5000);
        assertEquals(QBCXiezuo_workplat_listActivity.class.getName(), next.getComponent().getClassName());

        final Activity list = Robolectric.buildActivity(QBCXiezuo_workplat_listActivity.class, next).setup().visible().get();
        final RecyclerView rows = list.findViewById(R.id.qbc_RecyclerView);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the adapter count and the laid-out children are checked because the row is
                // read through getChildAt(0), which has nothing before layout; the 待接诊 status
                // marks the first row as the new record.
                return rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0
                        && ((TextView) rows.getChildAt(0).findViewById(R.id.qbc_wz_zt)).getText().toString().equals("待接诊");
            }
        });
        rows.getChildAt(0).findViewById(R.id.onv).performClick();
        Intent detail = ScreenDump.waitForNextActivity(list, 5000);
        assertEquals(QBCXiezuoOneDetialActivity.class.getName(), detail.getComponent().getClassName());
        final Activity s = Robolectric.buildActivity(QBCXiezuoOneDetialActivity.class, detail).setup().visible().get();
        // The detail screen loads asynchronously, so the test waits for both the reason typed in
        // step 3 and 李四, which shows the saved application kept the second patient and not 张三.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) s.findViewById(R.id.xiezuo_bingli_shenqingyuanyin)).getText().toString().equals("胸闷待会诊")
                        && ((TextView) s.findViewById(R.id.xiezuo_patient_name)).getText().toString().equals("李四");
            }
        });
    }
}
