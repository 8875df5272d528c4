package com.ak.zjjk.zjjkqbc.activity.main.task;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The to-do list (待办) of QBCDaiBanTaskActivity: loads the open tasks by scene and opens one. */
@RunWith(RobolectricTestRunner.class)
public class QBCAllDaibanFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /**
     * Opened from the home's 待办 (the menu loaded; its badge counts the 6 open tasks): 全部 lists the tasks of every scene and opens a consultation;
     * the tabs of the menu's scenes (问诊待办, 签约待办) list only their scene's tasks.
     */
    @Test
    public void loadsTasksByScene() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        ActivityController<QBCMainActivity> main = Robolectric.buildActivity(QBCMainActivity.class).setup().visible();
        ActivityController<QBCDaiBanTaskActivity> screen = null;
        try {
            assertTrue(TestSession.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return QBCAppConfig.QBCAPPMenuBeans != null && !QBCAppConfig.QBCAPPMenuBeans.isEmpty();
                }
            }, 10000));
            final TextView badge = (TextView) main.get().findViewById(R.id.qbc_home_daibanly).findViewById(R.id.iv_red_hint);
            assertTrue(TestSession.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return "6".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE;
                }
            }, 10000));
            while (ScreenDump.waitForNextActivity(main.get(), 100) != null) {
            }
            main.get().findViewById(R.id.qbc_home_daibanly).performClick();
            screen = Robolectric.buildActivity(QBCDaiBanTaskActivity.class, ScreenDump.waitForNextActivity(main.get(), 5000)).setup().visible();
            QBCDaiBanTaskActivity tasks = screen.get();
            TabLayout tabs = (TabLayout) tasks.findViewById(R.id.tab_layout);
            String[] titles = {"全部", "问诊待办", "签约待办"};
            String[] ids = {"TD001,TD010,TD011,TD012,TD013,TD002", "TD001,TD010,TD011,TD012,TD013", "TD002"};
            for (int t = 2; t >= 0; t--) {
                assertEquals(titles[t], tabs.getTabAt(t).getText().toString());
                ((ViewGroup) tabs.getChildAt(0)).getChildAt(t).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the list loads 500 ms after start
                final QBCAllDaibanFragment list = (QBCAllDaibanFragment) tasks.fragments.get(t);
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
                assertEquals(titles[t], ids[t], shown.toString());
            }
            QBCAllDaibanFragment all = (QBCAllDaibanFragment) tasks.fragments.get(0);
            assertEquals(QBCDaiBanTaskActivity.CONSULT_Type, all.adapter.getData().get(0).getType());
            assertEquals("张三", ((TextView) TestSession.rowView(all.qbc_RecyclerView, 0).findViewById(R.id.qbc_wz_name)).getText().toString());
            TestSession.rowView(all.qbc_RecyclerView, 0).findViewById(R.id.onv).performClick();
            Intent next = ScreenDump.waitForNextActivity(tasks, 5000);
            assertEquals(QBCInterrogationDetailsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("CS001", next.getStringExtra("getId"));
        } finally {
            if (screen != null) {
                screen.pause().stop().destroy();
            }
            main.pause().stop().destroy();
        }
    }
}
