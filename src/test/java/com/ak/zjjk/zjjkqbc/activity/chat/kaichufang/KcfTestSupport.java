package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivityTest;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatPresenter;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCTimeQBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_bianji.QBCBianjichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.main.QBCAPPMenuBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.standin.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support: logs in (tenant flags as the main screen sets them), reads the consultation of dialogue D1001 as the chat does, opens QBCKaichufangActivity as the chat's menu does. */
public class KcfTestSupport {

    public static QBCGetdialogueBean dialogue() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        TestSession.login(app);
        // as QBCMainActivity.onCreate does for a tenant whose terminal is none of the special tenants' (ours)
        for (Field f : QBCAppConfig.class.getFields()) {
            if (f.getName().startsWith("is_") && f.getType() == Boolean.class) {
                f.set(null, Boolean.FALSE);
            }
        }
        String json = answer(new Call() {
            @Override
            public void run(SubscriberNetWork<Object> s) {
                new QBCChatPresenter(app).getdialogue("D1001", s);
            }
        });
        return GsonUtils.getGson().fromJson(json, QBCTimeQBCGetdialogueBean.class).data;
    }

    /** As dialogue(), then loads the doctor's menu and rights as the workbench does. */
    public static void loginWithMenu() throws Exception {
        dialogue();
        String menu = answer(new Call() {
            @Override
            public void run(SubscriberNetWork<Object> s) {
                new QBCStudio_Presenter(RuntimeEnvironment.getApplication()).appget(s);
            }
        });
        QBCAppConfig.QBCAPPMenuBeans = GsonUtils.getGson().fromJson(menu, new TypeToken<List<QBCAPPMenuBean>>() {
        }.getType());
    }

    public interface Call {
        void run(SubscriberNetWork<Object> s);
    }

    /** Makes one presenter call and returns the text of its answer's data. */
    public static String answer(Call call) throws Exception {
        final String[] out = new String[2];
        call.run(new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) {
                out[0] = String.valueOf(o);
            }

            @Override
            public void showErrorInfo(String s) {
                out[1] = s;
            }
        });
        TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return out[0] != null || out[1] != null;
            }
        }, 5000);
        if (out[0] == null) {
            throw new AssertionError("no answer: " + out[1]);
        }
        return out[0];
    }

    /** The chat's menu entry: QBCKaichufangActivity.toActivitywithdata(ctx, dialogueId, bean, pagetType). */
    public static QBCKaichufangActivity open(int pagetType) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        QBCGetdialogueBean bean = dialogue();
        // what the chat's prescribing entries set before opening (院内处方)
        QBCAppConfig.QBC_Xufang_preTenantId = "";
        QBCAppConfig.QBC_Kaifang_Type = "1";
        QBCAppConfig.QBC_Kaifang_sourceType = "1000";
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        QBCKaichufangActivity.toActivitywithdata(chat, bean.getDialogueId(), bean, pagetType);
        Intent intent = shadowOf(chat).getNextStartedActivity();
        return Robolectric.buildActivity(QBCKaichufangActivity.class, intent).setup().visible().get();
    }

    /** As loginWithMenu, then the chat of D1001 shown and the entry of its prescribing bar tapped; the screen it opens. */
    public static QBCKaichufangActivity openFromChat(final int entry) throws Exception {
        loginWithMenu();
        QBCChatActivityTest.pull();
        final QBCChatActivity chat = Robolectric.buildActivity(QBCChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), QBCChatActivity.class)
                .putExtra(QBCChatActivity.INTENT_DIALOGULEID, "D1001")).setup().visible().get();
        TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return chat.findViewById(entry).getVisibility() == View.VISIBLE;
            }
        }, 10000);
        chat.findViewById(entry).performClick();
        return Robolectric.buildActivity(QBCKaichufangActivity.class, ScreenDump.waitForNextActivity(chat, 10000)).setup().visible().get();
    }

    /** The record step: taps the main diagnosis row and picks the first diagnosis; taps each required empty row and fills it in its edit screen. */
    public static QBCTianxiebingliFragment fillRecord(QBCKaichufangActivity act) throws Exception {
        final QBCTianxiebingliFragment f = (QBCTianxiebingliFragment) act.mFragments.get(0);
        RecyclerView rows = f.getView().findViewById(R.id.qbc_RecyclerView);
        int headers = f.mQBCTianxiebingliAdapter.getHeaderLayoutCount();
        TestSession.rowView(rows, headers).performClick();
        final RecyclerView picks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_pop);
        TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return picks.getAdapter().getItemCount() > 0;
            }
        }, 5000);
        TestSession.rowView(picks, 0).performClick();
        return fillRows(act);
    }

    /** Taps each required empty row of the record step and fills it in its edit screen. */
    public static QBCTianxiebingliFragment fillRows(QBCKaichufangActivity act) throws Exception {
        QBCTianxiebingliFragment f = (QBCTianxiebingliFragment) act.mFragments.get(0);
        RecyclerView rows = f.getView().findViewById(R.id.qbc_RecyclerView);
        int headers = f.mQBCTianxiebingliAdapter.getHeaderLayoutCount();
        ShadowActivity shadow = shadowOf(act);
        for (int i = 3; i < f.dataList.size(); i++) {
            if (!f.dataList.get(i).ismast || (f.dataList.get(i).content != null && f.dataList.get(i).content.length() > 0)) {
                continue;
            }
            TestSession.rowView(rows, i + headers).performClick();
            ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
            shadow.getNextStartedActivity();
            Activity edit = Robolectric.buildActivity(QBCBianjichufangActivity.class, request.intent).setup().get();
            ((EditText) edit.findViewById(R.id.content_et)).setText(f.dataList.get(i).title + "：无特殊");
            edit.findViewById(R.id.queding).performClick();
            shadow.receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        }
        return f;
    }

    /** The record step filled, then 下一步 (the second page). */
    public static void recordThenNext(QBCKaichufangActivity act) throws Exception {
        fillRecord(act).xiayibu_tv.performClick();
    }

    /** Runs the main looper with the clock moving (for the screens' delayed messages) until the condition holds. */
    public static boolean waitWithClock(final Callable<Boolean> condition, long ms) throws Exception {
        return TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return condition.call();
            }
        }, ms);
    }

    /** Taps 提交 of the drug step and waits until the screen closes; the prescription stored last. */
    public static JsonObject submit(final QBCKaichufangActivity act, QBCTianjiayaopinFragment f) throws Exception {
        f.shenhe_tv.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), waitWithClock(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return act.isFinishing();
            }
        }, 8000));
        return StandInServer.last().records("urm-prescribe/recipe/prescribe").get(0);
    }
}
