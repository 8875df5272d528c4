/*
 * Walks the evaluation flow against the test server. The list screen loads one entry, and tapping
 * it starts the detail screen. The detail screen is built by hand from the captured intent, since
 * Robolectric does not launch the next activity itself. The detail must show the stored evaluation
 * text. A typed and submitted reply must then appear in the reply label with its prefix, and the
 * input must be hidden.
 */
package com.ak.zjjk.zjjkqbc.activity.mypinjia;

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

/** 我的评价 (评价管理): a performance row opens the resident's evaluation; the doctor's reply is stored and shown. */
@RunWith(RobolectricTestRunner.class)
public class QBCMyPinJiaActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Test
    public void rowOpensItsEvaluationAndReplyIsShown() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        final QBCMyPinJiaActivity a = Robolectric.buildActivity(QBCMyPinJiaActivity.class).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Also waits for a bound view holder, since data can arrive before layout and the
                // click below needs the row.
                return a.adapter.getData().size() == 1 && a.recycleview.findViewHolderForAdapterPosition(0) != null;
            }
        }, 8000));
        a.recycleview.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent the row tap started, waited for up to five seconds and then used to build the
        // detail screen.
        Intent next = ScreenDump.waitForNextActivity(a, 5000);

        final QBCMyPinJiaDataActivity d = Robolectric.buildActivity(QBCMyPinJiaDataActivity.class, next).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return d.tv_content.getText().toString().equals("随访很及时，讲解清楚。");
            }
        }, 8000));
        d.et_reply.setText("谢谢，下次随访见。");
        d.tv_submit.performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return d.tv_reply.getText().toString().equals("医生回复：谢谢，下次随访见。");
            }
        }, 8000));
        // Checked only after the stored reply shows, so the input is expected to be hidden by
        // then.
        assertEquals(View.GONE, d.et_reply.getVisibility());
    }
}
