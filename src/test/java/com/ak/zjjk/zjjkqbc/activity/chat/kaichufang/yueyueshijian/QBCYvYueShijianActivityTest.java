/*
 * A Robolectric test books an exam slot against a test server that is started once for the class.
 * It logs in through KcfTestSupport.dialogue and starts the booking screen through toActivity from
 * a plain activity. It builds the screen from the captured intent and waits for the two slot
 * groups. Tapping the second group fills the slot list, and tapping its first slot books it. The
 * success popup's 确定 then closes the screen.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian;

import android.app.Activity;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.KcfTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 去预约 for an exam order: the department's slots, pick one, confirm. */
@RunWith(RobolectricTestRunner.class)
public class QBCYvYueShijianActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Test
    public void bookExamSlot() throws Exception {
        KcfTestSupport.dialogue();  // logs in
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the booking screen with the order's identifiers and the department name, 放射科.
        QBCYvYueShijianActivity.toActivity(order, QBCYvYueShijianActivity.class, "HIS-A001", "WZ202404120001", "RD001", "放射科");
        final QBCYvYueShijianActivity act = Robolectric.buildActivity(QBCYvYueShijianActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two slot groups must load before the second one, index 1, is tapped.
                return act.qbcShijianAdapter.getData().size() == 2;
            }
        }, 5000));
        // the afternoon group, then its slot
        TestSession.rowView(act.recycleview_2, 1).findViewById(R.id.shijian_ly).performClick();
        assertEquals("14:00-14:30", act.qbcXiangMuAdapter.getData().get(0).getSourceDesc());
        TestSession.rowView(act.recycleview_3, 0).findViewById(R.id.tv_2).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The popup may not exist yet, so it is null-checked before isShowing is read.
                return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                        && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing();
            }
        }, 5000));
        TextView text = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.neirong);
        assertEquals("预约成功", text.getText().toString());
        // 确定 in the success popup finishes the booking screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.queding).performClick();
        assertTrue(act.isFinishing());
    }
}
