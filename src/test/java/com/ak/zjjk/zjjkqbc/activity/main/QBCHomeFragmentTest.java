package com.ak.zjjk.zjjkqbc.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.caozuosp.QBCcaoZuoShiPinActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.video.QBCShipinVideoActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.QBCJianCeZhongXingActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetRwmActivity;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.QBCYunZhenShiActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.PatientScreens;
import com.ak.zjjk.zjjkqbc.standin.StandInServer;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.example.myim.QBCImSingleBeanTest;
import com.example.myim.QBCTXYHelper;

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
        assertTrue(shows(home, 1, "D1001") && shows(home, 2, "CONSULT"));
        int position = row(home, 1, "D1001");
        while (ScreenDump.waitForNextActivity(main, 100) != null) {
        }
        tapRow(home, position, R.id.content);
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
        assertTrue(shows(home, 1, "D1006"));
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
        QBCImSingleBeanTest.patientWrites(1, "血压还是偏高");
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

    public static void pause(long millis) throws Exception {
        TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return false;
            }
        }, millis);
    }

    /** Taps the view of the list row at the position, the list laid out whole so every row can be reached. */
    static void tapRow(QBCHomeFragment home, int position, int viewId) {
        TestSession.rowView((RecyclerView) home.getView().findViewById(R.id.rv_content), position).findViewById(viewId).performClick();
    }

    static boolean shows(final QBCHomeFragment home, final int type, final String key) throws Exception {
        return TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(home, type, key) >= 0;
            }
        }, 15000);
    }

    /** Switching the tenant from the header shows the home again, now of the second tenant (U20002), with none of the first user's dialogues or to-dos; calls go out from U20002's device. */
    @Test
    public void tenantSwitchShowsHomeAgain() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCMainActivity main = QBCMainActivityTest.startMain();
        QBCHomeFragment home = QBCMainActivityTest.fragment(main, QBCHomeFragment.class);
        assertTrue(shows(home, 1, "D1001"));
        // the home rebuilds at most once a second (UpdateMsg's QBCStrUtil.isFastClick): a user's tap comes later than
        // the last rebuild, so the second tenant's rebuild is not dropped
        pause(1000);
        pickSecondTenant(home.getView().findViewById(R.id.yisheng_keshi));
        final QBCMainActivity shell = main;
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                QBCHomeFragment shown = QBCMainActivityTest.fragment(shell, QBCHomeFragment.class);
                if (!shown.isAdded() || shown.isHidden() || shown.getView() == null || row(shown, 2, "SYSTEM") < 0
                        || !"城东社区卫生服务中心".equals(((TextView) shown.getView().findViewById(R.id.yisheng_keshi)).getText().toString())
                        || !"0".equals(shown.daiban_iv_red_hint.getText().toString()) || shown.daiban_iv_red_hint.getVisibility() != View.GONE) {
                    return false;
                }
                for (QBCBeanChatandMsg m : shown.bigadapter.getData()) {
                    if (m.getType() == 1) {
                        return false;
                    }
                }
                return true;
            }
        }, 10000));
        assertEquals("U20002", QBCUserInfoBean.getQBCUserInfoBean(main).getUid());
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "DEV-U20002".equals(QBCTXYHelper.getInstance().account);
            }
        }, 10000));
    }

    /** 我的二维码 of the scan popup: the card gets a code built and stored at the server, and shows it as a QR image. */
    @Test
    public void scanPopupShowsQrCard() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCMainActivity main = QBCMainActivityTest.startMain();
        QBCHomeFragment home = QBCMainActivityTest.fragment(main, QBCHomeFragment.class);
        while (ScreenDump.waitForNextActivity(main, 100) != null) {
        }
        home.getView().findViewById(R.id.saomaiv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wodeerweima).performClick();
        Intent next = ScreenDump.waitForNextActivity(main, 5000);
        assertEquals(QBCMySetRwmActivity.class.getName(), next.getComponent().getClassName());
        final Activity card = Robolectric.buildActivity(QBCMySetRwmActivity.class, next).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) card.findViewById(R.id.erweimaiv)).getDrawable() != null;
            }
        }, 10000));
        assertEquals("U20001", StandInServer.last().records("zj-infra/bus/qrcode").get(0).get("sceneId").getAsString());
    }

    /** 云诊室 counts the waiting consultations, 监测中心 lists the abnormal readings; a deleted 云诊室 row stays closed. */
    @Test
    public void cloudRoomAndMonitoringRows() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCMainActivity main = QBCMainActivityTest.startMain();
        final QBCHomeFragment home = QBCMainActivityTest.fragment(main, QBCHomeFragment.class);
        assertTrue(shows(home, 3, "YZS") && shows(home, 4, "JCZX"));
        assertEquals(2, home.bigadapter.getData().get(row(home, 3, "YZS")).ywbean.getWeidunum());
        while (ScreenDump.waitForNextActivity(main, 100) != null) {
        }
        tapRow(home, row(home, 3, "YZS"), R.id.content);
        Intent next = ScreenDump.waitForNextActivity(main, 5000);
        assertEquals(QBCYunZhenShiActivity.class.getName(), next.getComponent().getClassName());
        final Activity room = Robolectric.buildActivity(QBCYunZhenShiActivity.class, next).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "待接诊：2".equals(((TextView) room.findViewById(R.id.tv_waiting)).getText().toString());
            }
        }, 10000));
        tapRow(home, row(home, 4, "JCZX"), R.id.content);
        next = ScreenDump.waitForNextActivity(main, 5000);
        assertEquals(QBCJianCeZhongXingActivity.class.getName(), next.getComponent().getClassName());

        tapRow(home, row(home, 3, "YZS"), R.id.right);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.queding).performClick();
        ScreenDump.waitForNextActivity(main, 1500);
        QBCMainActivityTest.destroyMains();
        QBCHomeFragment again = QBCMainActivityTest.fragment(QBCMainActivityTest.startMain(), QBCHomeFragment.class);
        assertTrue(shows(again, 4, "JCZX"));
        assertEquals(-1, row(again, 3, "YZS"));
    }

    /** 操作视频 under the header lists the guide videos; a tapped video opens the player with that video. */
    @Test
    public void operationVideoOpensPlayer() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCMainActivity main = QBCMainActivityTest.startMain();
        final QBCHomeFragment home = QBCMainActivityTest.fragment(main, QBCHomeFragment.class);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.getView().findViewById(R.id.qbc_czsp).isShown();
            }
        }, 10000));
        while (ScreenDump.waitForNextActivity(main, 100) != null) {
        }
        home.getView().findViewById(R.id.caozhushiping).performClick();
        Intent next = ScreenDump.waitForNextActivity(main, 5000);
        assertEquals(QBCcaoZuoShiPinActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(QBCcaoZuoShiPinActivity.class, next).setup().visible().get();
        PatientScreens.waitForText(list, "如何开具电子处方");
        TestSession.rowView((RecyclerView) list.findViewById(R.id.recycleview), 1).performClick();
        next = ScreenDump.waitForNextActivity(list, 5000);
        assertEquals(QBCShipinVideoActivity.class.getName(), next.getComponent().getClassName());
        Activity player = Robolectric.buildActivity(QBCShipinVideoActivity.class, next).setup().visible().get();
        assertEquals("如何开具电子处方", ((QBCTitleView) player.findViewById(R.id.title_view)).getTvTitle().getText().toString());
        assertEquals("https://files.example/video/kaichufang.mp4", shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
    }

    /** Taps the home header's tenant name and, in the tenant list it shows, the second tenant. */
    public static void pickSecondTenant(View header) throws Exception {
        header.performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
            }
        }, 10000));
        RecyclerView tenants = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mRecyclerView);
        tenants.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        tenants.layout(0, 0, 720, tenants.getMeasuredHeight());
        tenants.getChildAt(1).findViewById(R.id.zuhuly).performClick();
    }

    /** The row view of the dialogue, scrolled into sight. */
    public static View rowView(QBCHomeFragment home, String dialogueId) {
        int position = row(home, 1, dialogueId) + home.bigadapter.getHeaderLayoutCount();
        return TestSession.rowView(home.rvContent, position);
    }

    /** Position of the row of the type (1 dialogue, 2 message box, 3 云诊室, 4 监测中心) with the id / box code, or -1. */
    public static int row(QBCHomeFragment home, int type, String key) {
        if (home.bigadapter == null) {
            return -1;
        }
        for (int i = 0; i < home.bigadapter.getData().size(); i++) {
            QBCBeanChatandMsg m = home.bigadapter.getData().get(i);
            if (m.getType() == type && key.equals(type == 1 ? m.imbean.getDialogueId() : type == 2 ? m.msgbean.getBoxCode() : m.ywbean.getBoxCode())) {
                return i;
            }
        }
        return -1;
    }
}
