/*
 * Exercises the cancel button on the single cooperation record of the list opened from work cell
 * AN-D-M2-008. A confirm with an empty reason must be refused with a toast, and a confirm with a
 * reason must reload the row as cancelled. The popup that holds the reason field is looked up once
 * and used for both confirms. The server starts once for the class, and the main screens are
 * cleaned up after each test.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivityTest;
import com.ak.zjjk.zjjkqbc.activity.main.QBCWorkFragmentTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 协作工作台 (工作室): a record's row buttons do what their labels say. */
@RunWith(RobolectricTestRunner.class)
public class QBCXiezuo_workplat_listActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @After
    public void destroy() {
        QBCMainActivityTest.destroyMains();
    }

    /**
     * On 张三's 待接诊 record (XZ001), 取消协作 refuses a blank reason, and with a reason the list reloads showing the
     * record cancelled by the doctor with that reason (详情 is QBCXiezuo_ApplyActivityTest's).
     */
    @Test
    public void cancelRefusesBlankReasonThenReloadsCancelled() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        final QBCXiezuo_workplat_listActivity list = Robolectric.buildActivity(QBCXiezuo_workplat_listActivity.class,
                QBCWorkFragmentTest.tapCell(QBCMainActivityTest.startMain(), "AN-D-M2-008")).setup().visible().get();
        final RecyclerView rows = list.findViewById(R.id.qbc_RecyclerView);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly one row must load before any button is used, since every later step
                // reads row 0.
                return rows.getAdapter().getItemCount() == 1;
            }
        }, 8000));
        TestSession.rowView(rows, 0).findViewById(R.id.qbc_wz_off).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.queding).performClick();
        // The refused confirm is checked only by its toast, and the same popup view is then filled
        // in and confirmed again.
        assertEquals("请输入取消原因", ShadowToast.getTextOfLatestToast());
        ((EditText) pop.findViewById(R.id.et_reason)).setText("患者已转诊");
        pop.findViewById(R.id.queding).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The row is looked up again on each poll because the reload may bind new views.
                // Success needs three things: the reason line, the canceller line 王医生, and the
                // cancel button set to View.GONE.
                View row = TestSession.rowView(rows, 0);
                return ((TextView) row.findViewById(R.id.qbc_wz_data_tv_qx)).getText().toString().equals("取消原因：患者已转诊")
                        && ((TextView) row.findViewById(R.id.qbc_wz_data_tv_bq)).getText().toString().equals("取消人：王医生")
                        && row.findViewById(R.id.qbc_wz_off).getVisibility() == View.GONE;
            }
        }, 8000));
    }
}
