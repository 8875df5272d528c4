package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatPresenter;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCTimeQBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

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
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        QBCKaichufangActivity.toActivitywithdata(chat, bean.getDialogueId(), bean, pagetType);
        Intent intent = shadowOf(chat).getNextStartedActivity();
        return Robolectric.buildActivity(QBCKaichufangActivity.class, intent).setup().visible().get();
    }

    public static void idle(long ms) throws Exception {
        final long end = System.currentTimeMillis() + ms;
        TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() >= end;
            }
        }, ms + 1000);
    }
}
