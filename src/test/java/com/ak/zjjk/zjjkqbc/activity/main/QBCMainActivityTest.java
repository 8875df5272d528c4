/*
 * Checks the main shell's four tabs and its scan-result routing. It also gives other test classes
 * the helpers that open the shell: startMain builds a visible QBCMainActivity and records its
 * controller in a static list, destroyMains tears every recorded one down, and fragment finds an
 * added tab fragment by its exact class. Every test here logs in first and destroys its main
 * screens afterwards, so no screen outlives its test on the static event bus.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.ak.commonlibrary.thirdparty.zxing.QRResultEventBusBean;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The main shell: its tabs, and the scan-result router. */
@RunWith(RobolectricTestRunner.class)
public class QBCMainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Before
    public void login() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
    }

    @After
    public void destroy() {
        destroyMains();
    }

    /**
     * Static, so it spans test classes: any class that calls startMain must call destroyMains
     * afterwards, or its screens stay alive.
     */
    private static final List<ActivityController<QBCMainActivity>> started = new ArrayList<>();

    /** Starts the main screen as login's goMain does. */
    public static QBCMainActivity startMain() {
        ActivityController<QBCMainActivity> main = Robolectric.buildActivity(QBCMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QBCMainActivity.class)).setup().visible();
        // Recorded before returning, so destroyMains can tear the screen down even if the test
        // fails later.
        started.add(main);
        return main.get();
    }

    /** Destroys the main screens started, so that they and their tabs leave the (static) event bus. */
    public static void destroyMains() {
        for (ActivityController<QBCMainActivity> main : started) {
            // Pause, stop and destroy take each screen through the end of its lifecycle. The list
            // is then cleared so no controller is destroyed twice.
            main.pause().stop().destroy();
        }
        started.clear();
    }

    /** The added fragment of the class. */
    public static <T> T fragment(QBCMainActivity main, Class<T> c) {
        // Commits a just-selected tab's pending transaction first, or its fragment may not be
        // listed yet.
        main.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Requires an exact class match, so a subclass does not count. With no match the
            // method throws AssertionError, which fails the calling test.
            if (f.getClass() == c) {
                return c.cast(f);
            }
        }
        throw new AssertionError(c.getSimpleName() + " not added");
    }

    /** Four tabs 医信/工作室/患者/我的; selecting each shows its fragment and hides the one before. */
    @Test
    public void tabsShowTheirFragments() throws Exception {
        QBCMainActivity main = startMain();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout);
        String[] titles = {"医信", "工作室", "患者", "我的"};
        Class<?>[] fragments = {QBCHomeFragment.class, QBCWorkFragment.class, QBCPatientFragment.class, QBCUserFragment.class};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            TextView title = (TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_name);
            assertEquals(titles[i], title.getText().toString());
            tabs.getTabAt(i).select();
            main.getSupportFragmentManager().executePendingTransactions();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                for (Class<?> c : fragments) {
                    if (c == f.getClass()) {
                        // Each fragment of the four classes must be added and shown only when it
                        // belongs to the selected tab, and hidden otherwise. The class name labels
                        // a failing assert.
                        assertEquals(c.getSimpleName(), c == fragments[i], f.isAdded() && !f.isHidden());
                    }
                }
            }
        }
    }

    /** A LOGIN_PC code, posted as the scanner posts it, is bound on the server and opens the PC-login screen with the ticket. */
    @Test
    public void scanOfPcLoginCodeOpensPcLogin() throws Exception {
        Activity main = startMain();
        // A short wait lets start-up settle before the scan result is posted.
        ScreenDump.waitForNextActivity(main, 300);
        // Posted on the default EventBus in the same form the scanner uses, with an empty Bundle.
        EventBus.getDefault().post(new QRResultEventBusBean<String>("LOGIN_PC:PCQR-001", new Bundle()));
        Intent next = ScreenDump.waitForNextActivity(main, 10000);
        // Skips other activities started in the meantime. The loop ends at the PC-login intent, or
        // at null if none arrives within 10 s, which the assertNotNull then fails.
        while (next != null && !QBCPCLoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = ScreenDump.waitForNextActivity(main, 10000);
        }
        assertNotNull(next);
        assertFalse(next.getStringExtra("ticket").isEmpty());
    }
}
