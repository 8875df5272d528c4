/*
 * Opens 我的 on a main activity, follows its menu to 处方签名, and checks the no-password signing switch
 * through the state line tv_state. Turning the switch off is checked twice: once on the open
 * screen, and once on a second screen built from the same Intent, which reads the state again.
 * Turning it on again ends the test in the state it started from. The main activity is created
 * with its own controller and destroyed in a finally block.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivityTest;
import com.ak.zjjk.zjjkqbc.activity.main.QBCUserFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的 → 处方签名 (YwqActivity): the doctor's CA certificate and its no-password signing switch. */
@RunWith(RobolectricTestRunner.class)
public class YwqActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** 关闭免密签名 is stored (the screen reloads, and reopened still, says 已开通 without 免密); 开启免密签名 turns it back on. */
    @Test
    public void noSecretSwitchIsStored() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        // Built directly rather than through startMain, so this test holds the controller and ends
        // it itself; the class has no @After hook.
        ActivityController<QBCMainActivity> main = Robolectric.buildActivity(QBCMainActivity.class).setup().visible();
        try {
            ((TabLayout) main.get().findViewById(R.id.tab_layout)).getTabAt(3).select();
            QBCUserFragment user = QBCMainActivityTest.fragment(main.get(), QBCUserFragment.class);
            // Drains every activity start so far, polling with a limit of 300 until none is left,
            // so the later waitForNextActivity returns the start caused by the menu tap and not an
            // earlier one.
            while (ScreenDump.waitForNextActivity(main.get(), 300) != null) {
            }
            RecyclerView page = (RecyclerView) user.getView().findViewById(R.id.qbc_my_data_RecyclerView);
            // the page's first row holds its headers: the card, then the menu
            RecyclerView menu = (RecyclerView) TestSession.rowView(page, 0).findViewById(R.id.qbc_my_2_RecyclerView);
            // The row is found by the position of "处方签名" in the menu adapter's data, so the test
            // does not depend on the menu order; indexOf gives -1 if the entry is absent.
            TestSession.rowView(menu, ((BaseQuickAdapter) menu.getAdapter()).getData().indexOf("处方签名")).performClick();
            Intent next = ScreenDump.waitForNextActivity(main.get(), 5000);
            assertEquals(YwqActivity.class.getName(), next.getComponent().getClassName());
            // The screen must first show the switch on; waitState returns the same activity, so it
            // is built and waited on in one expression.
            Activity screen = waitState(Robolectric.buildActivity(YwqActivity.class, next).setup().visible().get(), "证书状态：已开通（免密签名）");
            screen.findViewById(R.id.tv_clear).performClick();
            waitState(screen, "证书状态：已开通");
            // A second YwqActivity built from the same Intent loads the state again, so seeing 已开通
            // there shows that the switch-off was kept and was not only drawn on the first screen.
            screen = waitState(Robolectric.buildActivity(YwqActivity.class, next).setup().visible().get(), "证书状态：已开通");
            screen.findViewById(R.id.tv_down).performClick();
            waitState(screen, "证书状态：已开通（免密签名）");
        } finally {
            // Pause, stop and destroy run even when an assertion fails.
            main.pause().stop().destroy();
        }
    }

    /**
     * Polls for up to 10000 until tv_state reads exactly state, fails with state as the message,
     * and returns the screen so a build and its wait fit in one expression.
     */
    private static Activity waitState(final Activity screen, final String state) throws Exception {
        assertTrue(state, TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return state.equals(((TextView) screen.findViewById(R.id.tv_state)).getText().toString());
            }
        }, 10000));
        return screen;
    }
}
