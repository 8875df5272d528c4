package com.ak.zjjk.zjjkqbc.activity.main;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.main.daigou.DaiGouShenQingActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.QBCZhuanJIeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
