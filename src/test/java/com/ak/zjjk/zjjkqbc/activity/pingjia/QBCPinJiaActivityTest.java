/*
 * Drives the appraisal list and its detail screen against the server TestSession starts. The list
 * must load two rows. A tap on the second row starts the detail, which the test builds itself from
 * the captured intent. A reply typed and submitted there must come back as the shown reply line.
 * Each wait polls its condition for up to eight seconds, because both screens fill asynchronously
 * after setup.
 */
package com.ak.zjjk.zjjkqbc.activity.pingjia;

import android.content.Intent;
import android.view.View;

import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 患者评价 (评价): a row opens that appraisal; the doctor's reply is stored and shown. */
@RunWith(RobolectricTestRunner.class)
public class QBCPinJiaActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Test
    public void rowOpensItsAppraisalAndReplyIsShown() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        final QBCPinJiaActivity a = Robolectric.buildActivity(QBCPinJiaActivity.class).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both parts are needed: two data items do not mean row 1 is bound yet, and the
                // click below needs its view holder.
                return a.adapter.getData().size() == 2 && a.recycleview.findViewHolderForAdapterPosition(1) != null;
            }
        }, 8000));
        assertEquals("赵敏", a.adapter.getData().get(1).getString("patientName"));
        a.recycleview.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The list only starts the detail screen, so the test builds that screen from this intent
        // and its extras arrive as the list set them.
        Intent next = ScreenDump.waitForNextActivity(a, 5000);

        final QBCPinJiaDataActivity d = Robolectric.buildActivity(QBCPinJiaDataActivity.class, next).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return d.tv_name.getText().toString().equals("赵敏");
            }
        }, 8000));
        assertEquals("回复及时，谢谢医生。", d.tv_content.getText().toString());
        d.et_reply.setText("不客气，注意休息。");
        d.tv_submit.performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return d.tv_reply.getText().toString().equals("医生回复：不客气，注意休息。");
            }
        }, 8000));
        // Once the stored reply is shown, the submit button must be hidden.
        assertEquals(View.GONE, d.tv_submit.getVisibility());
    }
}
