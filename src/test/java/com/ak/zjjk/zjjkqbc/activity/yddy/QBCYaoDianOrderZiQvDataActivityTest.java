package com.ak.zjjk.zjjkqbc.activity.yddy;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivityTest;
import com.ak.zjjk.zjjkqbc.activity.main.QBCWorkFragmentTest;
import com.ak.zjjk.zjjkqbc.activity.main.ZJJKQBCScanQrcodeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 扫码发药's order details and the 药店订单 cards, reached from their 工作室 cells. */
@RunWith(RobolectricTestRunner.class)
public class QBCYaoDianOrderZiQvDataActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @After
    public void destroy() {
        QBCMainActivityTest.destroyMains();
    }

    /**
     * A delivery order's code (OD001, mode 1) read by 扫码发药 shows 待发药 (it is sent with 发货 in 物流中心) and no
     * 确认发药; the 药店订单 cards show their status: 待取药 (OD004) and, on the 已完成 tab, 已完成 (OD005), whose
     * 详情 shows the prescribing doctor without the title its prescription lacks.
     */
    @Test
    public void deliveryScanShowsItsStatusAndCardsShowTheirs() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QBCMainActivity main = QBCMainActivityTest.startMain();
        Intent scanner = QBCWorkFragmentTest.tapCell(main, "AN-D-M3-002");
        Robolectric.buildActivity(ZJJKQBCScanQrcodeActivity.class, scanner).setup().get().onScanQRCodeSuccess("001-DD20240415001");
        final QBCYaoDianOrderZiQvDataActivity detail = Robolectric.buildActivity(QBCYaoDianOrderZiQvDataActivity.class,
                ScreenDump.waitForNextActivity(main, 10000)).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.tv_status.getText().length() > 0;
            }
        }, 10000));
        assertEquals("待发药", detail.tv_status.getText().toString());
        assertEquals(View.GONE, detail.tv_ok.getVisibility());

        QBCYaoDianOrderZiQvActivity list = Robolectric.buildActivity(QBCYaoDianOrderZiQvActivity.class,
                QBCWorkFragmentTest.tapCell(main, "AN-D-M3-003")).setup().visible().get();
        assertEquals("订单编号：DD20240416004 待取药", card(list, 0));
        ((ViewGroup) list.qbc_SlidingTabLayout.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, list.qbc_ViewPager.getCurrentItem());
        assertEquals("订单编号：DD20240410005 已完成", card(list, 1));

        // 详情 on OD005, whose prescription names no doctor title: the doctor line leaves the title out.
        RecyclerView done = ((QBCYaoDianOrderZiQvFragment) list.getSupportFragmentManager().getFragments().get(1)).qbc_ydddzq_RecyclerView;
        TestSession.rowView(done, 0).findViewById(R.id.qbc_yaodian_xx).performClick();
        View row = TestSession.rowView(done, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.qbc_yaodian_Data).getVisibility());
        assertEquals("开单医生：王医生    全科", ((TextView) row.findViewById(R.id.wlps_fayao_3)).getText().toString());
    }

    /** Order number and status text of the first card of the tab's list, once it is loaded. */
    private static String card(QBCYaoDianOrderZiQvActivity list, int tab) throws Exception {
        final QBCYaoDianOrderZiQvFragment f = (QBCYaoDianOrderZiQvFragment) list.getSupportFragmentManager().getFragments().get(tab);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return f.qbcYaoDianOrderZiQvAdapter.getData().size() > 0;
            }
        }, 10000));
        View row = TestSession.rowView(f.qbc_ydddzq_RecyclerView, 0);
        return ((TextView) row.findViewById(R.id.yddy_bianhao)).getText() + " " + ((TextView) row.findViewById(R.id.qbc_yddy_zt)).getText();
    }
}
