/*
 * Covers hospital activities and the doctor's sign-ups against the test server. One test reaches
 * an activity from a system message, signs up through the article page's button and a confirm
 * popup, then checks and cancels the entry in QBCYuanfanghuodongHistoryActivity. The other opens
 * the activity list and checks that its first row opens the article for HD001. Screens are built
 * from the Intents their predecessors start. List contents are read from each screen's adapter
 * data by key through getString.
 */
package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.QBCThridInitBean;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.main.message.QBCMessageinfoActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCBroserActivity;
import com.example.myim.QBCImSingleBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 院方活动 and 我的报名, the doctor's sign-ups. */
@RunWith(RobolectricTestRunner.class)
public class QBCYuanfanghuodongHistoryActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** 系统消息 → the notice of 社区高血压义诊活动 → 点击报名 → 确定: 我的报名 lists it 待审核 above the training; 确认取消报名 takes it off again. */
    @Test
    public void signUpFromNoticeThenCancel() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        // Calls QBCThridInitBean.getallMSG, then waits until QBCImSingleBean's stored list for box
        // SYSTEM holds exactly two messages, so the message box has its rows when it opens.
        QBCThridInitBean.getallMSG();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return QBCImSingleBean.getInstance().getdballMSGList("SYSTEM").size() == 2;
            }
        }, 10000));
        // The box to show is chosen by the boxcode extra, set to SYSTEM to match the messages
        // waited for.
        QBCMessageinfoActivity box = Robolectric.buildActivity(QBCMessageinfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QBCMessageinfoActivity.class).putExtra("boxcode", "SYSTEM")).setup().visible().get();
        // Tapping row 0 starts the article page, which is then built from the Intent the box
        // started.
        TestSession.rowView((RecyclerView) box.findViewById(R.id.rv_content), 0).performClick();
        Activity article = Robolectric.buildActivity(QBCBroserActivity.class, ScreenDump.waitForNextActivity(box, 5000)).setup().visible().get();
        // xuanzefasong_tv is the button that rowOpensArticle sees labelled 点击报名; the click raises
        // a popup whose queding confirms the sign-up.
        article.findViewById(R.id.xuanzefasong_tv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.queding).performClick();
        // A sign-up must end by starting QBCYuanfanghuodongOkActivity; only its class is checked,
        // and that screen is not built.
        assertEquals(QBCYuanfanghuodongOkActivity.class.getName(), ScreenDump.waitForNextActivity(article, 5000).getComponent().getClassName());

        // Built without extras; the wait for two rows covers the new sign-up and the one already
        // there.
        final QBCYuanfanghuodongHistoryActivity mine = Robolectric.buildActivity(QBCYuanfanghuodongHistoryActivity.class).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mine.adapter.getData().size() == 2;
            }
        }, 5000));
        assertEquals("社区高血压义诊活动", mine.adapter.getData().get(0).getString("title"));
        assertEquals("待审核", mine.adapter.getData().get(0).getString("statusName"));
        // Tapping the sign-up row raises the cancel confirm; after confirming, only HD002 must
        // remain, so the cancelled entry is the one removed.
        TestSession.rowView(mine.recycleview, 0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.queding).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mine.adapter.getData().size() == 1 && "HD002".equals(mine.adapter.getData().get(0).getString("id"));
            }
        }, 5000));
    }

    /** 院方活动 → the row 社区高血压义诊活动 opens that activity's article page, offering 点击报名. */
    @Test
    public void rowOpensArticle() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        // Exactly two activities must be listed before row 0 is tapped.
        final QBCYuanfanghuodongActivity list = Robolectric.buildActivity(QBCYuanfanghuodongActivity.class).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.adapter.getData().size() == 2;
            }
        }, 5000));
        TestSession.rowView(list.recycleview, 0).performClick();
        Intent next = ScreenDump.waitForNextActivity(list, 5000);
        // The article page gets its target through a serializable Map extra named PARAMS, whose id
        // must be HD001 for row 0.
        assertEquals("HD001", ((Map) next.getSerializableExtra("PARAMS")).get("id"));
        Activity article = Robolectric.buildActivity(QBCBroserActivity.class, next).setup().visible().get();
        // The article opened from the list must show the sign-up button with the text 点击报名.
        assertEquals("点击报名", ((TextView) article.findViewById(R.id.xuanzefasong_tv)).getText().toString());
    }
}
