/*
 * Robolectric tests for the fourth tab (index 3) of the main screen, run against the server that
 * TestSession starts once for the class, with each test logging in first. The first test reads the
 * doctor's card, opens 设置 from the row list, checks each agreement row's browser address and logs
 * out back to the login screen. The second test opens 邀请医生 and saves the invitation twice: once
 * with storage refused, once with it granted. Screens started by a tap are only captured as
 * intents, so each test builds the next activity itself from that intent.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetYqysActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My tab (我的): the user's card, and 设置: its agreement rows and logging out. */
@RunWith(RobolectricTestRunner.class)
public class QBCUserFragmentTest {

    /**
     * Runs once before any test in the class, so every login below reaches a running server.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /**
     * Runs after every test, pass or fail, so main activities from one test are not left for the
     * next.
     */
    @After
    public void destroy() {
        QBCMainActivityTest.destroyMains();
    }

    @Test
    public void showsNameAndLogsOut() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCMainActivity main = QBCMainActivityTest.startMain();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        QBCUserFragment user = QBCMainActivityTest.fragment(main, QBCUserFragment.class);
        // The returned intent is ignored; the call only gives the card up to 300 ms to fill in
        // before its labels are read.
        ScreenDump.waitForNextActivity(main, 300);
        assertEquals("王医生", ((TextView) user.getView().getRootView().findViewById(R.id.qbc_gzt_sjh)).getText().toString());
        assertEquals("第一人民医院 | 全科", ((TextView) user.getView().getRootView().findViewById(R.id.qbc_my_zcv)).getText().toString());

        // Drains every activity start already queued, until a 100 ms wait finds none, so the 5 s
        // wait below returns the start caused by the 设置 tap and not an earlier one.
        while (ScreenDump.waitForNextActivity(main, 100) != null) {
        }
        // The row is found by its label, so a change in menu order does not break the test.
        int set = user.qbcUserView_2Adapte_3.getData().indexOf("设置");
        TestSession.rowView(user.qbc_my_3_RecyclerView, set).performClick();
        Intent next = ScreenDump.waitForNextActivity(main, 5000);
        assertEquals(QBCMySetActivity.class.getName(), next.getComponent().getClassName());
        // The settings screen is built from the captured intent, because the tap only records the
        // start.
        Activity settings = Robolectric.buildActivity(QBCMySetActivity.class, next).setup().visible().get();
        String[] agreements = {"用户协议", "隐私政策", "平台协议"};
        // Agreement i is expected to open protocolType=i+1: 用户协议 gives 1, 隐私政策 gives 2, 平台协议 gives
        // 3. Each getNextStartedActivity call takes its intent off the queue, so every pass checks
        // its own tap.
        for (int i = 0; i < agreements.length; i++) {
            ((View) labelled(settings.getWindow().getDecorView(), agreements[i]).getParent()).performClick();
            assertTrue(agreements[i], shadowOf(settings).getNextStartedActivity().getStringExtra("BrowserUrl").endsWith("protocolType=" + (i + 1)));
        }
        settings.findViewById(R.id.xiayibu_tv).performClick();
        // Logging out asks for confirmation in a popup window, and 确定 in its content view confirms
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.queding).performClick();
        Intent login = ScreenDump.waitForNextActivity(main, 5000);
        assertEquals(QBCLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /**
     * 邀请医生 → 保存 without storage permission: 确定 in the explanation asks for it; refused, nothing is saved and the
     * user is told; granted, the invitation is saved.
     */
    @Test
    public void invitationIsSavedOnlyWithStoragePermission() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCMainActivity main = QBCMainActivityTest.startMain();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        final QBCUserFragment user = QBCMainActivityTest.fragment(main, QBCUserFragment.class);
        // Polls for up to 10 s, because the 邀请医生 row only appears once the server's menu data has
        // arrived.
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user.qbcUserView_2Adapte_3.getData().contains("邀请医生");
            }
        }, 10000));
        while (ScreenDump.waitForNextActivity(main, 100) != null) {
        }
        TestSession.rowView(user.qbc_my_3_RecyclerView, user.qbcUserView_2Adapte_3.getData().indexOf("邀请医生")).performClick();
        Intent next = ScreenDump.waitForNextActivity(main, 5000);
        assertEquals(QBCMySetYqysActivity.class.getName(), next.getComponent().getClassName());
        Activity invite = Robolectric.buildActivity(QBCMySetYqysActivity.class, next).setup().visible().get();

        // No storage permission is granted yet, so this tap shows the explanation dialog, and its
        // 确定 leads to a request that is refused.
        invite.findViewById(R.id.baocunly).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the callbacks posted to the main looper, so the refusal toast has been shown before
        // it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("refused: not told the save failed", ShadowToast.showedToast("获取权限失败,保存二维码失败"));
        assertFalse("refused: saved anyway", saved());

        // A second tap gives a fresh explanation dialog, which is kept so that the grants can be
        // set before its button is pressed.
        invite.findViewById(R.id.baocunly).performClick();
        AlertDialog explanation = ShadowAlertDialog.getLatestAlertDialog();
        // the user allows storage in the system prompt that 确定 brings up (the stand-in reads the grants when asked)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        explanation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("granted: not told it was saved", ShadowToast.showedToast("保存成功"));
        // The refused pass has been shown to send no scan broadcast, so the one found here comes
        // from the granted save.
        assertTrue("granted: not saved", saved());
    }

    /** Whether a saved picture was handed to the media scanner. */
    private static boolean saved() {
        // Robolectric keeps every broadcast sent through the application during the test, and this
        // returns true on the first media-scan request it finds.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())) {
                return true;
            }
        }
        return false;
    }

    /** The label showing the text, or null. */
    static TextView labelled(View view, String text) {
        // Depth-first search, with an exact match on the whole text; the first match in child
        // order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // The instanceof check ends the loop at once for a leaf view.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = labelled(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
