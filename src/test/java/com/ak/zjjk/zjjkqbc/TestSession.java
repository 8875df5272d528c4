/*
 * Shared by the Robolectric tests. It starts one server per JVM and records its address under the
 * app's host property, polls the main looper until a condition holds, lays out a RecyclerView row
 * for inspection, and logs a doctor in. login chains four presenter calls, each started from the
 * previous call's success callback. It then waits on the looper until the last call has stored a
 * token or any step has reported an error.
 */
package com.ak.zjjk.zjjkqbc;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCListTenantBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginInfoBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLogin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfo_PingtaiBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCHostConfig;
import com.ak.zjjk.zjjkqbc.standin.StandInServer;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the stand-in server (one per JVM) and a logged-in doctor. */
public class TestSession {

    /**
     * Phone of the stored doctor used by login(context); every stored doctor shares PASSWORD.
     */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "Doctor@2024";

    /** Starts the stand-in server once and points the app's host setting at it; call it in @BeforeClass. */
    public static synchronized void startServer() throws Exception {
        // The property doubles as the started flag, so later calls reuse the first server.
        // synchronized keeps two threads from both starting one.
        if (System.getProperty(QBCHostConfig.HOST_PROPERTY) == null) {
            StandInServer server = StandInServer.start(0);
            System.setProperty(QBCHostConfig.HOST_PROPERTY, server.baseUrl());
        }
    }

    /** Runs the main looper (network answers arrive on it) until the condition holds; false when time runs out. */
    public static boolean waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            // Polls every 20 ms. The condition is checked right after each idle, so a condition
            // that already holds returns after one pass.
            Thread.sleep(20);
        }
        return false;
    }

    /** The row view at the position, the list scrolled to it and laid out on a phone's screen (720 x 1280). */
    public static View rowView(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Exact 720 by 1280 specs followed by layout make the list bind the scrolled-to row. A
        // position that got no view holder makes the next line throw a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Logs the stored doctor in with the password and the first tenant, through the app's own presenter calls in the
     * order QBCLoginActivity makes them (password login, tenant list, tenant grant, user), storing what it stores.
     */
    public static void login(final Context context) throws Exception {
        login(context, PHONE);
    }

    /** As login(context), for the stored doctor with this phone (same password). */
    public static void login(final Context context, String phone) throws Exception {
        final QBCLogin_Presenter presenter = new QBCLogin_Presenter(context);
        // A one-slot array lets the anonymous callbacks record the last error message for the wait
        // below.
        final String[] error = new String[1];
        presenter.powlogin("", phone, PASSWORD, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) {
                QBCLoginInfoBean.setQBCLoginInfoBean(context, GsonUtils.getGson().fromJson(o.toString(), QBCLoginInfoBean.class));
                presenter.userlistTenantUser(new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) {
                        List<QBCListTenantBean> tenants = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCListTenantBean>>() {
                        }.getType());
                        // Assumes at least one tenant: the first tenant's terminal is stored
                        // globally and its uid is granted.
                        QBCAppConfig.terminal_zh = tenants.get(0).tenantInfo.terminal;
                        presenter.grantlogin(tenants.get(0).getUid(), new SubscriberNetWork<Object>() {
                            @Override
                            public void showNetResult(Object o) throws org.json.JSONException {
                                // The grant answer is a JSON object whose token field becomes the
                                // session token, both for userget and for the stored user.
                                final String token = new JSONObject(o.toString()).getString("token");
                                presenter.userget(token, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showNetResult(Object o) {
                                        QBCUserInfo_PingtaiBean pingtai = GsonUtils.getGson().fromJson(o.toString(), QBCUserInfo_PingtaiBean.class);
                                        QBCUserInfo_PingtaiBean.setQBCUserInfo_PingtaiBean(context, pingtai);
                                        // The platform user is turned into a QBCUserInfoBean by a
                                        // JSON round trip, which keeps the fields whose names
                                        // match in both classes.
                                        QBCUserInfoBean user = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(pingtai), QBCUserInfoBean.class);
                                        // The token is stored last, so a non-null stored token
                                        // marks the whole chain as finished.
                                        user.setToken(token);
                                        QBCUserInfoBean.setQBCUserInfoBean(context, user);
                                    }

                                    @Override
                                    public void showErrorInfo(String s) {
                                        error[0] = s;
                                    }
                                });
                            }

                            @Override
                            public void showErrorInfo(String s) {
                                error[0] = s;
                            }
                        });
                    }

                    @Override
                    public void showErrorInfo(String s) {
                        error[0] = s;
                    }
                });
            }

            @Override
            public void showErrorInfo(String s) {
                error[0] = s;
            }
        });
        boolean done = waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Ends on the first reported error or once a token is stored, whichever comes
                // first.
                return error[0] != null || QBCUserInfoBean.getQBCUserInfoBean(context).getToken() != null;
            }
        }, 10000);
        // A timeout with no error reports "login failed: null".
        if (!done || error[0] != null) {
            throw new AssertionError("login failed: " + error[0]);
        }
    }
}
