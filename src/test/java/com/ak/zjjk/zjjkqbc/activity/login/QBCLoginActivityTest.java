/*
 * Checks the login screen against the server. Covered are password login with a choice of tenant,
 * the password eye icon, login by SMS code, error toasts, and the forced return to login when the
 * token is rejected. The helpers open the screen, fill and submit the form, wait for the tenant
 * popup and lay it out, and poll the latest toast. Results are read from the stored user and login
 * beans, from QBCAppConfig, and from what the server recorded.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import android.app.Application;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.standin.StandInServer;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QBCLoginActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // Every login here calls the server, so it is started once before the tests.
        TestSession.startServer();
    }

    private static QBCLoginActivity open() {
        // setup() and visible() run the screen to resumed and attach its window, so clicks and
        // popups take effect.
        return Robolectric.buildActivity(QBCLoginActivity.class).setup().visible().get();
    }

    /** Types phone and secret, ticks the agreement as a user does, and taps the login button. */
    private static void submit(QBCLoginActivity a, String phone, String secret) {
        ((EditText) a.findViewById(R.id.et_tel)).setText(phone);
        ((EditText) a.findViewById(R.id.et_verification)).setText(secret);
        a.findViewById(R.id.iv_agreement_icon).performClick();
        // The agreement tick comes before the confirm tap.
        a.findViewById(R.id.ll_confirm).performClick();
    }

    /** Waits for the tenant popup and returns its list, laid out so its rows can be tapped. */
    private static RecyclerView tenantList() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        assertTrue("no tenant popup", TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A popup counts as the tenant popup when it is the latest one shown; this wait
                // only checks that some popup exists.
                return shadowOf(app).getLatestPopupWindow() != null;
            }
        }, 10000));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView list = (RecyclerView) popup.getContentView().findViewById(R.id.mRecyclerView);
        // The list is measured at 720 wide and at most 1280 tall, then laid out, so that it
        // creates row views that getChildAt can return and click.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    private static boolean toastIs(final String text) throws Exception {
        // The latest toast is polled for up to 10000 ms until it equals the text.
        return TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        }, 10000);
    }

    /** Password login: no captcha, two tenants shown, the second tapped; the user is stored and the main screen opens. */
    @Test
    public void passwordLoginWithTenantChoiceOpensMain() throws Exception {
        QBCLoginActivity a = open();
        submit(a, TestSession.PHONE, TestSession.PASSWORD);

        RecyclerView list = tenantList();
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the second tenant, the one the checks below expect as T002.
        list.getChildAt(1).performClick();

        Intent next = ScreenDump.waitForNextActivity(a, 10000);
        assertNotNull(next);
        assertEquals(QBCMainActivity.class.getName(), next.getComponent().getClassName());
        QBCUserInfoBean user = QBCUserInfoBean.getQBCUserInfoBean(a);
        assertTrue(QBCLoginStates.haslogin(a));
        assertEquals("T002", user.getTenantId());
        assertEquals("U20002", user.getUid());
        // The tenant choice also sets the terminal account in QBCAppConfig to the T002 value.
        assertEquals("ZJ-PUB-D-T002", QBCAppConfig.terminal_zh);
    }

    /** The eye icon beside the password: the first tap shows what was typed, the next tap hides it again. */
    @Test
    public void eyeIconShowsThenHidesPassword() {
        QBCLoginActivity a = open();
        EditText secret = (EditText) a.findViewById(R.id.et_verification);
        secret.setText(TestSession.PASSWORD);
        assertTrue(secret.getTransformationMethod() instanceof PasswordTransformationMethod);
        a.findViewById(R.id.iv_pwd_hint).performClick();
        // After the first tap the field uses HideReturnsTransformationMethod, which shows the
        // typed characters.
        assertTrue("first tap left the password hidden", secret.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        a.findViewById(R.id.iv_pwd_hint).performClick();
        assertTrue(secret.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /** SMS login: the code is sent, read off the server (the user's phone), typed in; the platform login reaches the tenant list. */
    @Test
    public void smsCodeLogin() throws Exception {
        QBCLoginActivity a = open();
        // This switches the form to SMS-code mode before the phone number and the code are
        // entered.
        a.findViewById(R.id.tv_switch_pws).performClick();
        ((EditText) a.findViewById(R.id.et_tel)).setText(TestSession.PHONE);
        a.findViewById(R.id.tv_verification).performClick();
        assertTrue(toastIs("验证码发送成功"));
        // The code is read from what the server recorded for the phone, so the test needs no phone
        // of its own.
        String code = StandInServer.last().smsCode(TestSession.PHONE);
        assertNotNull(code);

        submit(a, TestSession.PHONE, code);
        assertEquals(2, tenantList().getAdapter().getItemCount());
        // After an SMS login the stored platform token starts with PT, and the tenant list
        // follows.
        assertTrue(QBCLoginInfoBean.getQBCLoginInfoBean(a).getToken().startsWith("PT"));
        // Once the login succeeds, the server no longer holds a code for the phone.
        assertNull("code used up", StandInServer.last().smsCode(TestSession.PHONE));
    }

    /** A wrong password shows the server's message; an empty phone the screen's own prompt; the screen stays. */
    @Test
    public void wrongPasswordAndEmptyPhoneStayOnLogin() throws Exception {
        QBCLoginActivity a = open();
        // The wrong password reaches the server, and the server's message becomes the toast.
        submit(a, TestSession.PHONE, "Wrong@2024");
        assertTrue(toastIs("账号或密码错误"));

        ((EditText) a.findViewById(R.id.et_tel)).setText("");
        // Only confirm is tapped here, because the agreement was ticked by the earlier submit. The
        // empty phone is caught on screen with its own toast.
        a.findViewById(R.id.ll_confirm).performClick();
        assertTrue(toastIs("手机号不允许为空"));

        // Neither error starts a screen or opens the tenant popup.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertFalse(a.isFinishing());
    }

    /** Forced logout: the main screen, started with a token the server does not know, gets 12105 and returns to login. */
    @Test
    public void rejectedTokenForcesLogout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A real login is stored first, and then only its token is replaced, so the main screen
        // starts as logged in but sends a token the server does not know.
        TestSession.login(app);
        QBCUserInfoBean user = QBCUserInfoBean.getQBCUserInfoBean(app);
        user.setToken("ZH-unknown");
        QBCUserInfoBean.setQBCUserInfoBean(app, user);

        ActivityController<QBCMainActivity> controller = Robolectric.buildActivity(QBCMainActivity.class).setup();
        QBCMainActivity main = controller.get();
        // Started intents are read until one is the login screen or the 10000 ms deadline passes.
        // Each wait gets only the time that remains, and other screens the main screen starts are
        // skipped.
        long end = System.currentTimeMillis() + 10000;
        Intent next = null;
        while (System.currentTimeMillis() < end && !isLogin(next)) {
            next = ScreenDump.waitForNextActivity(main, end - System.currentTimeMillis());
        }
        // The main screen is torn down before the assertion, so this happens even when the
        // assertion fails.
        controller.pause().stop().destroy();
        assertTrue("login screen not started", isLogin(next));
    }

    /**
     * This accepts a null intent or component, as the loop may end without having started
     * anything.
     */
    private static boolean isLogin(Intent intent) {
        return intent != null && intent.getComponent() != null
                && QBCLoginActivity.class.getName().equals(intent.getComponent().getClassName());
    }
}
