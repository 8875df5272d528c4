/*
 * Exercises the password-change screen against the server in two flows. The first submits a wrong
 * and then the right old password, and afterwards changes the password back so
 * TestSession.PASSWORD stays valid for later logins. The second logs in as a second account whose
 * password is due, waits for the home's reminder popup, follows 确定 into the change screen, and
 * checks that a fresh home no longer shows the reminder. submit fills the three fields, taps the
 * button and waits for a toast carrying the expected message.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change password with the old one: the server checks the old password (uaa/auth/password/update); the home reminds when it is due. */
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
        // A refused change leaves the screen open, while a successful one finishes it.
        assertFalse(screen.isFinishing());
        submit(screen, TestSession.PASSWORD, "Doctor@2025", "修改完成");
        assertTrue(screen.isFinishing());
        // The server now holds the new password: it is accepted as the old one to change it back.
        Activity again = Robolectric.buildActivity(QBCMYSetMiMaActivity.class).setup().visible().get();
        submit(again, "Doctor@2025", TestSession.PASSWORD, "修改完成");
        assertTrue(again.isFinishing());
    }

    /** A doctor whose password is due is reminded on the home; 更换密码 opens this screen, and after the change the home reminds no more. */
    @Test
    public void duePasswordIsRemindedUntilChanged() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        TestSession.login(app, "13800000002");
        // The home must load and show its reminder by itself; the poll below allows up to 10 s for
        // the popup.
        ActivityController<QBCMainActivity> main = Robolectric.buildActivity(QBCMainActivity.class).setup().visible();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reminder(app) != null;
            }
        }, 10000));
        // Drains every activity the home has already started, polling 100 ms at a time until none
        // remain, so the next waitForNextActivity returns the one that 确定 starts.
        while (ScreenDump.waitForNextActivity(main.get(), 100) != null) {
        }
        reminder(app).getContentView().findViewById(R.id.queding).performClick();
        Intent next = ScreenDump.waitForNextActivity(main.get(), 5000);
        main.pause().stop().destroy();
        assertEquals(QBCMYSetMiMaActivity.class.getName(), next.getComponent().getClassName());
        // The intent the reminder produced is used to build the change screen, so the screen opens
        // exactly as the home asked for it.
        submit(Robolectric.buildActivity(QBCMYSetMiMaActivity.class, next).setup().visible().get(), TestSession.PASSWORD, "Doctor@2025", "修改完成");

        ActivityController<QBCMainActivity> again = Robolectric.buildActivity(QBCMainActivity.class).setup().visible();
        // Gives the new home up to 3 s to start whatever it starts (the result is ignored) before
        // the popup is checked.
        ScreenDump.waitForNextActivity(again.get(), 3000);
        PopupWindow after = reminder(app);
        again.pause().stop().destroy();
        // null means no showing popup mentions 3个月, so the reminder is gone.
        assertNull(after);
    }

    /** The showing popup that reminds to change the password, or null. */
    private static PopupWindow reminder(Application app) {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        // The latest popup may be hidden or a different popup, so it counts as the reminder only
        // when it is showing and its neirong text contains 3个月.
        return p != null && p.isShowing() && ((TextView) p.getContentView().findViewById(R.id.neirong)).getText().toString().contains("3个月") ? p : null;
    }

    private static void submit(Activity screen, String old, String fresh, final String message) throws Exception {
        ((EditText) screen.findViewById(R.id.mima_et_old)).setText(old);
        ((EditText) screen.findViewById(R.id.mima_et_new_1)).setText(fresh);
        ((EditText) screen.findViewById(R.id.mima_et_new_2)).setText(fresh);
        screen.findViewById(R.id.tv_xgmima).performClick();
        // Success is judged only by a toast containing message within 10 s, and message also
        // serves as the assertion's failure text.
        assertTrue(message, TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String toast = ShadowToast.getTextOfLatestToast();
                return toast != null && toast.contains(message);
            }
        }, 10000));
        // Clearing the toast record keeps a later submit from matching this call's toast.
        ShadowToast.reset();
    }
}
