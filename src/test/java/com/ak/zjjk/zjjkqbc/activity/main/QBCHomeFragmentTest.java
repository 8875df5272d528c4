package com.ak.zjjk.zjjkqbc.activity.main;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.example.myim.QBCImSingleBeanTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab (医信): the merged list of stored dialogues and message boxes. */
@RunWith(RobolectricTestRunner.class)
public class QBCHomeFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** After the menu loads, IM pulls the dialogues and boxes into the store; the list shows them and a dialogue row opens the chat. */
    @After
    public void destroy() throws Exception {
        QBCMainActivityTest.destroyMains();
        pause(1100); // the list rebuilds at most once a second (a static guard): the next test's first rebuild must not be skipped
    }

    @Test
    public void listsDialoguesAndBoxesAndOpensChat() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCMainActivity main = QBCMainActivityTest.startMain();
        final QBCHomeFragment home = QBCMainActivityTest.fragment(main, QBCHomeFragment.class);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(home, 1, "D1001") >= 0 && row(home, 2, "CONSULT") >= 0;
            }
        }, 15000));
        int position = row(home, 1, "D1001");
        while (ScreenDump.waitForNextActivity(main, 100) != null) {
        }
        View content = new View(main);
        content.setId(R.id.content);
        home.bigadapter.getOnItemChildClickListener().onItemChildClick(home.bigadapter, content, position);
        Intent next = ScreenDump.waitForNextActivity(main, 5000);
        assertEquals(QBCChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D1001", next.getStringExtra("INTENT_DIALOGULEID"));
    }

    /** 删除 on a dialogue's row + 确定: the row goes, and neither pull-to-refresh nor the interval pull brings it back. */
    @Test
    public void deletedDialogueStaysDeleted() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCMainActivity main = QBCMainActivityTest.startMain();
        final QBCHomeFragment home = QBCMainActivityTest.fragment(main, QBCHomeFragment.class);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(home, 1, "D1006") >= 0;
            }
        }, 15000));
        pause(1100); // the home list rebuilds at most once a second
        rowView(home, "D1006").findViewById(R.id.right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.queding).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(home, 1, "D1006") < 0;
            }
        }, 5000));

        // the patient writes in another dialogue; a pull-to-refresh, then the interval pull, bring that in
        Map<String, Object> send = new HashMap<>();
        send.put("uid", "C30002");
        send.put("dialogueId", "D1007");
        send.put("type", 1);
        send.put("content", "{\"text\":\"血压还是偏高\"}");
        QBCImSingleBeanTest.asPatient("send", send);
        pause(1100); // the home list rebuilds at most once a second
        home.mSmartRefreshLayout.autoRefresh();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int p = row(home, 1, "D1007");
                return p >= 0 && "血压还是偏高".equals(home.bigadapter.getData().get(p).imbean.getLastcontent());
            }
        }, 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        pause(1000);
        assertEquals(-1, row(home, 1, "D1006"));
    }

    static void pause(long millis) throws Exception {
        TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return false;
            }
        }, millis);
    }

    /** Switching to the second tenant (U20002) from the header: home lists none of the first user's dialogues. */
    @Test
    public void secondTenantSeesNoneOfTheFirstsDialogues() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        final QBCMainActivity main = QBCMainActivityTest.startMain();
        final QBCHomeFragment home = QBCMainActivityTest.fragment(main, QBCHomeFragment.class);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(home, 1, "D1001") >= 0;
            }
        }, 15000));
        home.yisheng_keshi.performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return pop != null && pop.getContentView().findViewById(R.id.mRecyclerView) != null;
            }
        }, 10000));
        RecyclerView tenants = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mRecyclerView);
        tenants.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        tenants.layout(0, 0, 720, tenants.getMeasuredHeight());
        tenants.getChildAt(1).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "U20002".equals(QBCUserInfoBean.getQBCUserInfoBean(main).getUid());
            }
        }, 10000));
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        final QBCHomeFragment home2 = QBCMainActivityTest.fragment(main, QBCHomeFragment.class);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (!"城东社区卫生服务中心".equals(home2.yisheng_keshi.getText().toString()) || row(home2, 2, "SYSTEM") < 0) {
                    return false;
                }
                for (QBCBeanChatandMsg m : home2.bigadapter.getData()) {
                    if (m.getType() == 1) {
                        return false;
                    }
                }
                return true;
            }
        }, 15000));
    }

    /** The row view of the dialogue, scrolled into sight. */
    public static View rowView(QBCHomeFragment home, String dialogueId) {
        int position = row(home, 1, dialogueId) + home.bigadapter.getHeaderLayoutCount();
        home.rvContent.scrollToPosition(position);
        home.rvContent.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        home.rvContent.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = home.rvContent.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    /** Position of the row of the type (1 dialogue, 2 message box) with the id / box code, or -1. */
    public static int row(QBCHomeFragment home, int type, String key) {
        if (home.bigadapter == null) {
            return -1;
        }
        for (int i = 0; i < home.bigadapter.getData().size(); i++) {
            QBCBeanChatandMsg m = home.bigadapter.getData().get(i);
            if (m.getType() == type && (type == 1 ? key.equals(m.imbean.getDialogueId()) : key.equals(m.msgbean.getBoxCode()))) {
                return i;
            }
        }
        return -1;
    }
}
