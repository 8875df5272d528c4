package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.app.Activity;
import android.widget.EditText;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Change password with the old one: the server checks the old password (uaa/auth/password/update). */
@RunWith(RobolectricTestRunner.class)
public class QBCMYSetMiMaActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Test
    public void wrongOldPasswordIsRefusedRightOneChangesIt() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        Activity screen = Robolectric.buildActivity(QBCMYSetMiMaActivity.class).setup().visible().get();
        submit(screen, "Wrong@2024", "Doctor@2025", "原密码错误");
        assertFalse(screen.isFinishing());
        submit(screen, TestSession.PASSWORD, "Doctor@2025", "修改完成");
        assertTrue(screen.isFinishing());
        // The server now holds the new password: it is accepted as the old one to change it back.
        Activity again = Robolectric.buildActivity(QBCMYSetMiMaActivity.class).setup().visible().get();
        submit(again, "Doctor@2025", TestSession.PASSWORD, "修改完成");
        assertTrue(again.isFinishing());
    }

    private static void submit(Activity screen, String old, String fresh, final String message) throws Exception {
        ((EditText) screen.findViewById(R.id.mima_et_old)).setText(old);
        ((EditText) screen.findViewById(R.id.mima_et_new_1)).setText(fresh);
        ((EditText) screen.findViewById(R.id.mima_et_new_2)).setText(fresh);
        screen.findViewById(R.id.tv_xgmima).performClick();
        assertTrue(message, TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String toast = ShadowToast.getTextOfLatestToast();
                return toast != null && toast.contains(message);
            }
        }, 10000));
        ShadowToast.reset();
    }
}
