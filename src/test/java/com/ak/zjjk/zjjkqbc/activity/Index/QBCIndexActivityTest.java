package com.ak.zjjk.zjjkqbc.activity.Index;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class QBCIndexActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** The start: the manifest's launcher, not logged in, opens the login screen, which shows its phone field. */
    @Test
    public void launcherOpensLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(QBCIndexActivity.class.getName(), launch.getComponent().getClassName());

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
        TestSession.login(app);
        String oldToken = QBCUserInfoBean.getQBCUserInfoBean(app).getToken();

        Activity index = Robolectric.buildActivity(QBCIndexActivity.class).setup().get();
        Intent next = ScreenDump.waitForNextActivity(index, 10000);
        assertNotNull(next);
        assertEquals(QBCMainActivity.class.getName(), next.getComponent().getClassName());
        String token = QBCUserInfoBean.getQBCUserInfoBean(app).getToken();
        assertNotEquals(oldToken, token);
        assertEquals("ZH", token.substring(0, 2));
    }
}
