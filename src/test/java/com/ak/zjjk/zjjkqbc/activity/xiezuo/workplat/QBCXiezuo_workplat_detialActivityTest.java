/*
 * Checks the cooperation room reached from the single record on the work list opened by cell
 * AN-D-M2-008. A loop makes two passes over the same list activity: the first clicks the row's
 * action button while it reads 开始协作, the second while it reads 进入诊室. Each pass builds the room
 * from the Intent the click started, waits for the room's texts, and checks that no server-busy
 * toast appeared.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivityTest;
import com.ak.zjjk.zjjkqbc.activity.main.QBCWorkFragmentTest;
import com.ak.zjjk.zjjkqbc.activity.patient.PatientScreens;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 协作工作台 → the 协作 room (its own class: the list test cancels XZ001 on the same server). */
@RunWith(RobolectricTestRunner.class)
public class QBCXiezuo_workplat_detialActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @After
    public void destroy() {
        QBCMainActivityTest.destroyMains();
    }

    /**
     * 开始协作 on 张三's 待接诊 record (XZ001, sent without illness files) opens the room with its tabs and the record,
     * without an error toast; the list reloads with 进入诊室, which opens the room again.
     */
    @Test
    public void startOpensTheRoomThenEnterOpensItAgain() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        final QBCXiezuo_workplat_listActivity list = Robolectric.buildActivity(QBCXiezuo_workplat_listActivity.class,
                QBCWorkFragmentTest.tapCell(QBCMainActivityTest.startMain(), "AN-D-M2-008")).setup().visible().get();
        final RecyclerView rows = list.findViewById(R.id.qbc_RecyclerView);
        // The order matters: the second label is expected only after the first pass, so the second
        // wait also proves that the list reloaded the row.
        for (final String button : new String[]{"开始协作", "进入诊室"}) {
            assertTrue(button, TestSession.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Requiring exactly one row and the expected label lets the second pass block
                    // until the refreshed row shows its new button text.
                    return rows.getAdapter().getItemCount() == 1
                            && ((TextView) TestSession.rowView(rows, 0).findViewById(R.id.qbc_wz_ok)).getText().toString().equals(button);
                }
            }, 8000));
            TestSession.rowView(rows, 0).findViewById(R.id.qbc_wz_ok).performClick();
            Intent next = ScreenDump.waitForNextActivity(list, 8000);
            // The room is built from whatever Intent the click started; it is checked by the texts
            // it shows and not by class.
            final Activity room = Robolectric.buildActivity(QBCXiezuo_workplat_detialActivity.class, next).setup().visible().get();
            assertTrue(button, TestSession.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return PatientScreens.texts(room.getWindow().getDecorView()).containsAll(Arrays.asList("协作详情", "查看处方", "张三", "胸闷气短，请协助诊治"));
                }
            }, 8000));
            // showedToast looks at every toast shown so far in the test, so the check in the
            // second pass also covers the first.
            assertFalse(ShadowToast.showedToast("服务器繁忙，请稍后重试"));
        }
    }
}
