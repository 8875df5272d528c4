package com.ak.zjjk.zjjkqbc.activity.main.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivityTest;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatConsultTest;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The to-do list (待办) of QBCDaiBanTaskActivity: loads the open tasks by scene and opens one; closed tasks leave it. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)  // one store per class: the listing (6 tasks), then the refusal (5), then the ended consultation (4)
public class QBCAllDaibanFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Destroys the screens a test started, the last first, so that they leave the (static) event bus. */
    @After
    public void destroy() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
    }

    /** Logs in and starts the home (QBCMainActivity). */
    private ActivityController<QBCMainActivity> home() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        ActivityController<QBCMainActivity> main = Robolectric.buildActivity(QBCMainActivity.class).setup().visible();
        started.add(main);
        return main;
    }

    /** Opens 待办 from the home once the menu loaded and its badge counts the open tasks. */
    private QBCDaiBanTaskActivity openTasks(QBCMainActivity main, final String count) throws Exception {
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return QBCAppConfig.QBCAPPMenuBeans != null && !QBCAppConfig.QBCAPPMenuBeans.isEmpty();
            }
        }, 10000));
        final TextView badge = (TextView) main.findViewById(R.id.qbc_home_daibanly).findViewById(R.id.iv_red_hint);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count.equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE;
            }
        }, 10000));
        while (ScreenDump.waitForNextActivity(main, 100) != null) {
        }
        main.findViewById(R.id.qbc_home_daibanly).performClick();
        ActivityController<QBCDaiBanTaskActivity> tasks = Robolectric.buildActivity(QBCDaiBanTaskActivity.class, ScreenDump.waitForNextActivity(main, 5000)).setup().visible();
        started.add(tasks);
        return tasks.get();
    }

    /** Taps the tab and answers the ids of the tasks its list shows once loaded. */
    private static String shown(QBCDaiBanTaskActivity tasks, int tab) throws Exception {
        ((ViewGroup) ((TabLayout) tasks.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the list loads 500 ms after start
        final QBCAllDaibanFragment list = (QBCAllDaibanFragment) tasks.fragments.get(tab);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.adapter.getData().size() > 0;
            }
        }, 10000));
        StringBuilder shown = new StringBuilder();
        for (QBCGetDaiBanListBean.ListBean task : list.adapter.getData()) {
            shown.append(shown.length() > 0 ? "," : "").append(task.getId());
        }
        return shown.toString();
    }

    /**
     * Opened from the home's 待办 (the menu loaded; its badge counts the 6 open tasks): 全部 lists the tasks of every scene and opens a consultation (an ongoing one shows no 电子病历, which 待办 doesn't handle);
     * the tabs of the menu's scenes (问诊待办, 签约待办) list only their scene's tasks.
     */
    @Test
    public void loadsTasksByScene() throws Exception {
        QBCDaiBanTaskActivity tasks = openTasks(home().get(), "6");
        TabLayout tabs = (TabLayout) tasks.findViewById(R.id.tab_layout);
        String[] titles = {"全部", "问诊待办", "签约待办"};
        String[] ids = {"TD001,TD010,TD011,TD012,TD013,TD002", "TD001,TD010,TD011,TD012,TD013", "TD002"};
        for (int t = 2; t >= 0; t--) {
            assertEquals(titles[t], tabs.getTabAt(t).getText().toString());
            assertEquals(titles[t], ids[t], shown(tasks, t));
        }
        QBCAllDaibanFragment all = (QBCAllDaibanFragment) tasks.fragments.get(0);
        assertEquals(QBCDaiBanTaskActivity.CONSULT_Type, all.adapter.getData().get(0).getType());
        assertEquals("张三", ((TextView) TestSession.rowView(all.qbc_RecyclerView, 0).findViewById(R.id.qbc_wz_name)).getText().toString());
        assertEquals(View.GONE, TestSession.rowView(all.qbc_RecyclerView, 0).findViewById(R.id.qbc_wz_dzbl).getVisibility());
        TestSession.rowView(all.qbc_RecyclerView, 0).findViewById(R.id.onv).performClick();
        Intent next = ScreenDump.waitForNextActivity(tasks, 5000);
        assertEquals(QBCInterrogationDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CS001", next.getStringExtra("getId"));
    }

    /**
     * 签约待办 → 赵敏's request (TD002) → 拒绝: a blank reason is refused; with a reason the request's task is closed and
     * leaves the list, and the home's badge drops to 5.
     */
    @Test
    public void refusingSigningRequestClosesItsTask() throws Exception {
        ActivityController<QBCMainActivity> main = home();
        QBCDaiBanTaskActivity tasks = openTasks(main.get(), "6");
        assertEquals("TD002", shown(tasks, 2));
        final QBCAllDaibanFragment sign = (QBCAllDaibanFragment) tasks.fragments.get(2);
        TestSession.rowView(sign.qbc_RecyclerView, 0).findViewById(R.id.qbc_wz_off).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.queding).performClick();
        assertEquals("请输入拒绝原因", ShadowToast.getTextOfLatestToast());
        ((EditText) pop.findViewById(R.id.et_reason)).setText("已在其他团队签约");
        pop.findViewById(R.id.queding).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list reloads 500 ms after the answer
                return sign.adapter.getData().isEmpty();
            }
        }, 10000));
        main.pause().resume();
        openTasks(main.get(), "5");
    }

    /** A consultation's to-do follows it: after 结束问诊 of CS20240417013 (快速问诊) in its chat, TD013 leaves 待办 and the badge drops to 4. */
    @Test
    public void taskLeavesWhenItsConsultationEnds() throws Exception {
        ActivityController<QBCMainActivity> main = home();
        QBCChatActivityTest.pull();
        QBCChatConsultTest.end(QBCChatConsultTest.open("D1013", "3"));
        main.pause().resume();
        assertEquals("TD001,TD010,TD011,TD012", shown(openTasks(main.get(), "4"), 0));
    }
}
