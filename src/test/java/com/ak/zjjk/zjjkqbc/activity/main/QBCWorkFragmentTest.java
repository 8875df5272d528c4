package com.ak.zjjk.zjjkqbc.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatConsultTest;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.KcfTestSupport;
import com.ak.zjjk.zjjkqbc.activity.main.daigou.DaiGouShenQingActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing.QBCLvyuetixingActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.QBCZhuanJIeActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.PatientScreens;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCFuwuzhongxinListallActivity;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJActivity;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXuanJiaoActivity;
import com.ak.zjjk.zjjkqbc.standin.StandInServer;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Workbench tab (工作室): the server's menu as groups of cells; a cell opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class QBCWorkFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @After
    public void destroy() {
        QBCMainActivityTest.destroyMains();
    }

    @Test
    public void showsServerMenuAndCellOpensScreen() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCMainActivity main = QBCMainActivityTest.startMain();
        Intent next = tapCell(main, "AN-D-M3-011");
        assertEquals(DaiGouShenQingActivity.class.getName(), next.getComponent().getClassName());
        QBCWorkFragment work = QBCMainActivityTest.fragment(main, QBCWorkFragment.class);
        int g = group(work, "AN-D-M3");
        assertEquals("药事服务", work.qbcWorkDataAdapter.getData().get(g).getName());
        assertEquals("代购申请", work.qbcWorkDataAdapter.getData().get(g).getChildren().get(cell(work, g, "AN-D-M3-011")).getName());
    }

    /** 转介 opens for a family-doctor team leader: the doctor's team (leadFlag "2") is read as the list the app expects. */
    @Test
    public void referralOpensForTeamLeader() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        Intent next = tapCell(QBCMainActivityTest.startMain(), "AN-D-M7-007");
        assertEquals(QBCZhuanJIeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("Type"));
    }

    /** A 宣教 and a 问卷 row open their page, whose 选择发送 opens the patient picker: sending with nobody picked is refused; 张三 and 李四 picked are stored as one mass send. */
    @Test
    public void rowPageSendsToPickedPatients() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCMainActivity main = QBCMainActivityTest.startMain();
        Activity pick = picker(main, "AN-D-M1-001", QBCXuanJiaoActivity.class, 1);
        int stored = StandInServer.last().records("urm-edu/send/messages").size();
        pick.findViewById(R.id.fasong_tv).performClick();
        assertEquals("请选择患者", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, StandInServer.last().records("urm-edu/send/messages").size());
        sendToTwo(pick, "XJ002", "1");
        sendToTwo(picker(main, "AN-D-M1-003", QBCWJActivity.class, 2), "WJ003", "2");
    }

    /** The picker's 平台标签 lists the platform labels; 高血压 alone, 糖尿病高危 alone, both, then none keep the groups they name. */
    @Test
    public void platformLabelsFilterPickerGroups() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        Activity pick = picker(QBCMainActivityTest.startMain(), "AN-D-M1-001", QBCXuanJiaoActivity.class, 1);
        View pop = labels(pick);
        assertEquals("[平台标签, 确定, 高血压, 高血压, 糖尿病, 糖尿病高危]", PatientScreens.texts(pop).toString());
        assertEquals("平台标签：高血压 高血压管理方案", filter(pick, pop, 0));
        assertEquals("平台标签：糖尿病高危 2型糖尿病管理方案", filter(pick, labels(pick), 0, 1));
        assertEquals("平台标签：高血压,糖尿病高危 高血压管理方案 2型糖尿病管理方案", filter(pick, labels(pick), 0));
        assertEquals("平台标签：请选择 高血压管理方案 2型糖尿病管理方案", filter(pick, labels(pick), 0, 1));
    }

    /** 履约提醒 with more reminders than a page: pulling up loads the next page, so each of the three shows once. */
    @Test
    public void remindersPullUpLoadsNextPage() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        ActivityController<QBCLvyuetixingActivity> c = Robolectric.buildActivity(QBCLvyuetixingActivity.class, tapCell(QBCMainActivityTest.startMain(), "AN-D-M7-003")).create();
        c.get().PAGE_SIZE = 2; // pages of two, so the doctor's three reminders take two pages
        assertEquals("RM001 RM002 RM003 ", idsAfterPullUp(c.start().resume().visible().get()));
    }

    /** The ids of a paged list screen's rows after its first page loads and the user pulls up (the list laid out on a 720 x 1280 screen and dragged up by 400 px from near its end). */
    public static String idsAfterPullUp(Activity screen) throws Exception {
        final QBCJsonListAdapter rows = (QBCJsonListAdapter) ((RecyclerView) screen.findViewById(R.id.recycleview)).getAdapter();
        assertTrue(KcfTestSupport.waitWithClock(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getData().size() > 0;
            }
        }, 8000));
        final int first = rows.getData().size();
        SmartRefreshLayout layout = screen.findViewById(R.id.qbc_SmartRefreshLayout);
        layout.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 720, 1280);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 360, 1000, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 360, 800, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 360, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 360, 600, 0));
        assertTrue(KcfTestSupport.waitWithClock(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getData().size() > first;
            }
        }, 8000));
        StringBuilder ids = new StringBuilder();
        for (JSONObject row : rows.getData()) {
            ids.append(row.getString("id")).append(' ');
        }
        return ids.toString();
    }

    /** Taps 平台标签; the pop-up's view, once its label groups are in. */
    static View labels(Activity pick) throws Exception {
        pick.findViewById(R.id.rl_biaoqian).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        final RecyclerView list = pop.findViewById(R.id.recycleview);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 2;
            }
        }, 8000));
        TestSession.rowView(list, 1);
        return pop;
    }

    /** Taps the label of each group given and 确定; the filter line and the groups shown once they are reloaded. */
    static String filter(Activity pick, View pop, int... tapped) throws Exception {
        RecyclerView list = pop.findViewById(R.id.recycleview);
        for (int g : tapped) {
            TestSession.rowView((RecyclerView) TestSession.rowView(list, g).findViewById(R.id.biaoqian_rv), 0).findViewById(R.id.biaoqian_bg).performClick();
        }
        final RecyclerView groups = pick.findViewById(R.id.qbc_RecyclerView);
        final List<?> before = ((BaseQuickAdapter<?, ?>) groups.getAdapter()).getData();
        pop.findViewById(R.id.fl_ok).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((BaseQuickAdapter<?, ?>) groups.getAdapter()).getData() != before;
            }
        }, 8000));
        StringBuilder shown = new StringBuilder(((TextView) pick.findViewById(R.id.biaoqian_tv)).getText());
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            shown.append(' ').append(((TextView) TestSession.rowView(groups, i).findViewById(R.id.qbc_txl_tv)).getText());
        }
        return shown.toString();
    }

    /** Taps the cell, the list's row and the row page's 选择发送; the picker, once its groups are in. */
    static Activity picker(QBCMainActivity main, String code, Class<? extends Activity> screen, int row) throws Exception {
        Activity page = QBCChatConsultTest.rowPage(Robolectric.buildActivity(screen, tapCell(main, code)).setup().visible().get(), row);
        page.findViewById(R.id.xuanzefasong_tv).performClick();
        Activity pick = Robolectric.buildActivity(QBCFuwuzhongxinListallActivity.class, ScreenDump.waitForNextActivity(page, 5000)).setup().visible().get();
        final RecyclerView groups = pick.findViewById(R.id.qbc_RecyclerView);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return groups.getAdapter().getItemCount() == 2;
            }
        }, 8000));
        return pick;
    }

    /** Opens the first group, taps its two patients and 发送; the stored send names the item, its type and both. */
    static void sendToTwo(final Activity pick, String eduId, String messageType) throws Exception {
        RecyclerView groups = pick.findViewById(R.id.qbc_RecyclerView);
        TestSession.rowView(groups, 0).findViewById(R.id.qbc_txl_tv).performClick();
        TestSession.rowView((RecyclerView) TestSession.rowView(groups, 0).findViewById(R.id.recycler_view), 0).performClick();
        TestSession.rowView((RecyclerView) TestSession.rowView(groups, 0).findViewById(R.id.recycler_view), 1).performClick();
        pick.findViewById(R.id.fasong_tv).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pick.isFinishing();
            }
        }, 8000));
        JsonObject sent = StandInServer.last().records("urm-edu/send/messages").get(0);
        assertEquals(eduId + messageType, sent.get("eduId").getAsString() + sent.get("messageType").getAsString());
        assertEquals("张三,李四", sent.get("receiverNames").getAsString());
    }

    /** Opens 工作室, waits for the cell's group (the code without its last part) and taps the cell; the screen it starts. */
    public static Intent tapCell(QBCMainActivity main, String code) throws Exception {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        final QBCWorkFragment work = QBCMainActivityTest.fragment(main, QBCWorkFragment.class);
        final String groupCode = code.substring(0, code.lastIndexOf('-'));
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return group(work, groupCode) >= 0;
            }
        }, 10000));
        int g = group(work, groupCode);
        while (ScreenDump.waitForNextActivity(main, 100) != null) {
        }
        RecyclerView grid = (RecyclerView) holder(work.qbc_gzt_RecyclerView, g).findViewById(R.id.qbc_gzt_adapter_RecyclerView);
        holder(grid, cell(work, g, code)).performClick();
        return ScreenDump.waitForNextActivity(main, 5000);
    }

    static int cell(QBCWorkFragment work, int g, String code) {
        int c = 0;
        while (!code.equals(work.qbcWorkDataAdapter.getData().get(g).getChildren().get(c).getResourceCode())) {
            c++;
        }
        return c;
    }

    static int group(QBCWorkFragment work, String code) {
        for (int i = 0; i < work.qbcWorkDataAdapter.getData().size(); i++) {
            if (code.equals(work.qbcWorkDataAdapter.getData().get(i).getResourceCode())) {
                return i;
            }
        }
        return -1;
    }

    /** The laid-out row view of the adapter position. */
    static View holder(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
