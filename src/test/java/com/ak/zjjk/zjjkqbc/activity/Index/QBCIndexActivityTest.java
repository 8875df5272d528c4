/*
 * Checks where the launcher activity leads under Robolectric, against the server that TestSession
 * starts once for the class. When not logged in it must reach the login screen. When logged in it
 * must refresh the token and open the main screen. With a pad model set it must open the pad
 * shell, whose tabs, home list, unread badge and tenant switch the test then drives. Each screen
 * change is observed by running the main looper until the next started activity appears. The
 * private helpers read unread counts straight from the home list's adapter data.
 */
package com.ak.zjjk.zjjkqbc.activity.Index;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.ipad.PADMainActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCHomeFragmentTest;
import com.ak.zjjk.zjjkqbc.activity.main.QBCBeanChatandMsg;
import com.ak.zjjk.zjjkqbc.activity.main.QBCHomeFragment;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.QBCPatientFragment;
import com.ak.zjjk.zjjkqbc.activity.main.QBCUserFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.QBCImSingleBeanTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QBCIndexActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs before any test, so every login and screen request here reaches the same server.
        TestSession.startServer();
    }

    /** The start: the manifest's launcher, not logged in, opens the login screen, which shows its phone field. */
    @Test
    public void launcherOpensLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher is not QBCIndexActivity, since the rest of the
        // test builds that class directly.
        assertEquals(QBCIndexActivity.class.getName(), launch.getComponent().getClassName());

        // Building with the launch intent mirrors a start from the home screen; setup takes the
        // activity through create, start and resume.
        Activity index = Robolectric.buildActivity(QBCIndexActivity.class, launch).setup().get();
        Intent next = ScreenDump.waitForNextActivity(index, 10000);
        assertEquals(QBCLoginActivity.class.getName(), next.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(QBCLoginActivity.class, next).setup().visible().get();
        assertNotNull(login.findViewById(R.id.et_tel));
    }

    /** Logged in: after the version check the tenant token is refreshed at the server, stored, and the main screen opens. */
    @Test
    public void loggedInStartRefreshesTokenAndOpensMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Logging in first stores a token, so the index screen takes the logged-in path.
        TestSession.login(app);
        String oldToken = QBCUserInfoBean.getQBCUserInfoBean(app).getToken();

        Activity index = Robolectric.buildActivity(QBCIndexActivity.class).setup().get();
        Intent next = ScreenDump.waitForNextActivity(index, 10000);
        assertNotNull(next);
        assertEquals(QBCMainActivity.class.getName(), next.getComponent().getClassName());
        String token = QBCUserInfoBean.getQBCUserInfoBean(app).getToken();
        // A changed token shows that the refresh reached the server and that its answer was
        // stored, not just read back.
        assertNotEquals(oldToken, token);
        assertEquals("ZH", token.substring(0, 2));
    }

    /** As a pad, the logged-in start opens the pad shell 医信/患者/我的; a patient's new message while 医信 shows counts on its badge; a tenant switch shows 医信 again. */
    @Test
    public void padStartOpensPadShell() throws Exception {
        // A pad model name on the device is the only difference from the previous test, whose
        // start opens QBCMainActivity.
        ShadowBuild.setModel("AUTOID Pad Air");
        Application app = RuntimeEnvironment.getApplication();
        TestSession.login(app);
        Activity index = Robolectric.buildActivity(QBCIndexActivity.class).setup().get();
        Intent next = ScreenDump.waitForNextActivity(index, 10000);
        assertEquals(PADMainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<PADMainActivity> pad = Robolectric.buildActivity(PADMainActivity.class, next).setup().visible();
        try {
            TabLayout tabs = (TabLayout) pad.get().findViewById(R.id.tab_layout);
            String[] titles = {"医信", "患者", "我的"};
            Class<?>[] pages = {QBCHomeFragment.class, QBCPatientFragment.class, QBCUserFragment.class};
            assertEquals(3, tabs.getTabCount());
            // Tabs are visited from last to first so the loop ends with 医信 selected, which the
            // badge and list checks below rely on.
            for (int i = 2; i >= 0; i--) {
                assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_name)).getText().toString());
                ((View) tabs.getTabAt(i).getCustomView().getParent()).performClick();
                // Pending fragment transactions are run so that the show and hide caused by the
                // click are applied before visibility is checked.
                pad.get().getSupportFragmentManager().executePendingTransactions();
                for (Fragment f : pad.get().getSupportFragmentManager().getFragments()) {
                    // Exactly the tapped tab's fragment must be added and shown; the fragment's
                    // class name is the failure message.
                    assertEquals(f.getClass().getSimpleName(), f.getClass() == pages[i], f.isAdded() && !f.isHidden());
                }
            }
            final TextView badge = (TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.iv_red_hint);
            final RecyclerView list = (RecyclerView) pad.get().findViewById(R.id.rv_content);
            assertTrue(TestSession.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Waits for the first home list: the D1007 dialogue row with 1 unread, a
                    // CONSULT box row, and the badge visible.
                    return "1".equals(unread(list, "D1007")) && unread(list, "CONSULT") != null && badge.getVisibility() == View.VISIBLE;
                }
            }, 15000));
            // One more patient message should raise that dialogue's count from 1 to 2 after the
            // refresh below.
            QBCImSingleBeanTest.patientWrites(1, "医生，我今天血压有点高。");
            QBCHomeFragmentTest.pause(1100); // the home list rebuilds at most once a second
            ((SmartRefreshLayout) pad.get().findViewById(R.id.easy_refresh_layout)).autoRefresh();
            assertTrue(TestSession.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // The badge text must equal the sum computed by total; for example, dialogue
                    // rows with 2 and 0 plus a box row with 3 give "5".
                    return "2".equals(unread(list, "D1007")) && String.valueOf(total(list)).equals(badge.getText().toString());
                }
            }, 15000));

            // switching the tenant from the header shows 医信 again, now of the second tenant
            QBCHomeFragmentTest.pickSecondTenant(pad.get().findViewById(R.id.yisheng_keshi));
            final PADMainActivity shell = pad.get();
            assertTrue(TestSession.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    for (Fragment f : shell.getSupportFragmentManager().getFragments()) {
                        // Only the shown home fragment that has a view counts; until one exists
                        // the condition stays false and polling continues.
                        if (f instanceof QBCHomeFragment && f.isAdded() && !f.isHidden() && f.getView() != null) {
                            return "城东社区卫生服务中心".equals(((TextView) f.getView().findViewById(R.id.yisheng_keshi)).getText().toString());
                        }
                    }
                    return false;
                }
            }, 10000));
        } finally {
            // The pad activity is torn down even when an assertion fails, so it does not stay
            // resumed after the test.
            pad.pause().stop().destroy();
        }
    }

    /** The unread total of the home rows (dialogues, boxes, 云诊室), as the badge counts it. */
    @SuppressWarnings("unchecked")
    private static int total(RecyclerView list) {
        int sum = 0;
        for (QBCBeanChatandMsg m : ((BaseQuickAdapter<QBCBeanChatandMsg, ?>) list.getAdapter()).getData()) {
            try {
                // Row type 1 is a dialogue whose count is a string, types 2 and 3 carry an int
                // count, and any other type adds 0.
                sum += m.getType() == 1 ? Integer.parseInt(m.imbean.getUnreadCount()) : m.getType() == 2 ? m.msgbean.getWeidunum() : m.getType() == 3 ? m.ywbean.getWeidunum() : 0;
            } catch (NumberFormatException e) {
                // a row whose count can't be read adds nothing
            }
        }
        return sum;
    }

    /** The unread count of the home row of the dialogue (or the box code's row), or null while the list has no such row. */
    @SuppressWarnings("unchecked")
    private static String unread(RecyclerView list, String key) {
        for (QBCBeanChatandMsg m : ((BaseQuickAdapter<QBCBeanChatandMsg, ?>) list.getAdapter()).getData()) {
            // The first matching row wins. Dialogue rows match on dialogue id and box rows on box
            // code; type 3 rows never match.
            if (m.getType() == 1 && key.equals(m.imbean.getDialogueId())) {
                return m.imbean.getUnreadCount();
            }
            if (m.getType() == 2 && key.equals(m.msgbean.getBoxCode())) {
                // The int count is turned into a string so both row kinds compare the same way
                // against "1" or "2".
                return String.valueOf(m.msgbean.getWeidunum());
            }
        }
        return null;
    }
}
