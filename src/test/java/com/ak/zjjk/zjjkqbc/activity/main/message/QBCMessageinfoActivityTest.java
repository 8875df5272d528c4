/*
 * Checks a message box screen against the IM store. After login, the app's message pull fills the
 * store and the CONSULT box is opened. Its first row must show an unread mark, and the title's
 * right button must clear that mark both on screen and in the store's count. Tapping the row must
 * then start the to-do screen.
 */
package com.ak.zjjk.zjjkqbc.activity.main.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.zjjk.zjjkqbc.QBCThridInitBean;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCDaiBanTaskActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.QBCMSGgetBoxListBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A message box: lists its stored messages and marks them read; 新的问诊 opens 待办. */
@RunWith(RobolectricTestRunner.class)
public class QBCMessageinfoActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Test
    public void listsBoxMessagesAndMarksThemRead() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        // getallMSG fills the store asynchronously, so the test polls for up to 10 s until the
        // CONSULT box exists and holds at least one new message; without that, the red-hint check
        // below would find nothing unread.
        QBCThridInitBean.getallMSG();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return consultBox() != null && QBCImSingleBean.getInstance().getdbnewMSGNum(consultBox()) > 0;
            }
        }, 10000));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QBCMessageinfoActivity.class);
        intent.putExtra("boxcode", "CONSULT");
        intent.putExtra("boxname", "问诊消息");
        // boxcode "CONSULT" selects the same box that consultBox reads from the store, so the
        // screen and the count assertions look at one box.
        QBCMessageinfoActivity box = Robolectric.buildActivity(QBCMessageinfoActivity.class, intent).setup().visible().get();
        RecyclerView list = (RecyclerView) box.findViewById(R.id.rv_content);
        View row = row(list);
        assertEquals("新的问诊", ((android.widget.TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_red_hint).getVisibility());

        ((QBCTitleView) box.findViewById(R.id.title_view)).getRightTv().performClick();
        // row(list) is looked up again so that the check reads the row as rebound after the click,
        // not the holder captured before it.
        assertTrue(View.VISIBLE != row(list).findViewById(R.id.iv_red_hint).getVisibility());
        assertEquals(0, QBCImSingleBean.getInstance().getdbnewMSGNum(consultBox()));
        row(list).performClick();
        assertEquals(QBCDaiBanTaskActivity.class.getName(), ScreenDump.waitForNextActivity(box, 5000).getComponent().getClassName());
    }

    /**
     * Linear scan of the store's box list that returns null when no box has the CONSULT code; the
     * poll above treats null as not yet loaded.
     */
    private static QBCMSGgetBoxListBean consultBox() {
        for (QBCMSGgetBoxListBean b : QBCImSingleBean.getInstance().getdballBoxList()) {
            if ("CONSULT".equals(b.getBoxCode())) {
                return b;
            }
        }
        return null;
    }

    /**
     * A RecyclerView creates child views only once it has a size, so it is measured and laid out
     * at a fixed 1080×2000 px before position 0 is asked for; without this,
     * findViewHolderForAdapterPosition would return null.
     */
    private static View row(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }
}
