package com.ak.zjjk.zjjkqbc.activity.chat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.example.myim.QBCImSingleBeanTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QBCChatNotificationTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** Job 1 (notification): the patient's medication reminder (type 62) reaches the main screen as a notification whose intent opens the dialogue. */
    @Test
    public void reminderNotificationOpensDialogue() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        ActivityController<QBCMainActivity> main = Robolectric.buildActivity(QBCMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), QBCMainActivity.class)).setup().visible();
        try {
            Map<String, Object> send = new HashMap<>();
            send.put("uid", "C30002");
            send.put("dialogueId", "D1007");
            send.put("type", 62);
            send.put("content", "{\"text\":\"该服降压药了\"}");
            QBCImSingleBeanTest.asPatient("send", send);
            QBCChatActivityTest.pull();
            final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            assertTrue(TestSession.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shadowOf(manager).getAllNotifications().size() > 0;
                }
            }, 10000));
            Notification notification = shadowOf(manager).getAllNotifications().get(0);
            Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals("D1007", intent.getStringExtra(QBCChatActivity.INTENT_DIALOGULEID));
            QBCChatActivity chat = QBCChatActivityTest.openChat(intent);
            QBCChatbean last = chat.QBCChatAdapter.getData().get(chat.QBCChatAdapter.getData().size() - 1);
            assertTrue(last.getContent().contains("该服降压药了"));
        } finally {
            main.pause().stop().destroy(); // the main screen leaves the event bus for the next test
        }
    }
}
