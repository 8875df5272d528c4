/*
 * Robolectric tests that check patient messages reach the logged-in doctor without a manual
 * refresh: one through a chat opened from the home list, one as a system notification. Both tests
 * log in, bring up QBCMainActivity and send a patient message through
 * QBCImSingleBeanTest.patientWrites. Each then polls with TestSession.waitFor until the chat
 * adapter or the shadowed NotificationManager shows the message. The server is started once for
 * the class, and each test destroys its main screen in finally so the next test does not start
 * with it still alive.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.main.QBCHomeFragment;
import com.ak.zjjk.zjjkqbc.activity.main.QBCHomeFragmentTest;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivityTest;
import com.example.myim.QBCImSingleBeanTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QBCChatNotificationTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the class; both tests log in against this server.
        TestSession.startServer();
    }

    /** Receiving: while the doctor is logged in, a patient's message reaches the chat opened from home, with no refresh. */
    @Test
    public void patientMessageReachesOpenChat() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        // setup() drives create, start and resume, and visible() attaches the window so the home
        // list's rows can be laid out and clicked.
        ActivityController<QBCMainActivity> main = Robolectric.buildActivity(QBCMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), QBCMainActivity.class)).setup().visible();
        try {
            final QBCHomeFragment home = QBCMainActivityTest.fragment(main.get(), QBCHomeFragment.class);
            // The home list fills asynchronously, so this waits up to 15 s until the row lookup
            // for dialogue D1007 returns an index of 0 or more.
            assertTrue(TestSession.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return QBCHomeFragmentTest.row(home, 1, "D1007") >= 0;
                }
            }, 15000));
            // The click only records the chat intent under Robolectric; the loop below reads it
            // back and the test builds the chat from it.
            QBCHomeFragmentTest.rowView(home, "D1007").findViewById(R.id.content).performClick();
            Intent open = ScreenDump.waitForNextActivity(main.get(), 5000);
            // The main screen may start other activities first, so intents are taken one at a time
            // until one names QBCChatActivity, or until none arrives within 5 s and open becomes
            // null.
            while (open != null && !QBCChatActivity.class.getName().equals(open.getComponent().getClassName())) {
                open = ScreenDump.waitForNextActivity(main.get(), 5000);
            }
            // Pausing and stopping the main screen matches what happens when the chat comes over
            // it, so only the chat is in front when the message arrives.
            main.pause().stop();
            final QBCChatActivity chat = QBCChatActivityTest.openChat(open);
            // Type 1 is a plain chat message, unlike type 62 in the reminder test below.
            QBCImSingleBeanTest.patientWrites(1, "今天早上血压150/95");
            // Moves the paused main looper's clock six seconds forward so delayed handlers the
            // chat posted run before polling starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertTrue(TestSession.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Only the newest row is checked, so the message must be appended at the end
                    // of the adapter's data.
                    QBCChatbean last = chat.QBCChatAdapter.getData().get(chat.QBCChatAdapter.getData().size() - 1);
                    return last.getContent().contains("今天早上血压150/95");
                }
            }, 10000));
        } finally {
            // Runs even when an assertion above fails.
            main.destroy();
        }
    }

    /** Notification: the patient's medication reminder (type 62) reaches the main screen as a notification whose intent opens the dialogue. */
    @Test
    public void reminderNotificationOpensDialogue() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        ActivityController<QBCMainActivity> main = Robolectric.buildActivity(QBCMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), QBCMainActivity.class)).setup().visible();
        try {
            // Type 62 is sent while the main screen is resumed and no chat is open, so it can only
            // surface as a notification.
            QBCImSingleBeanTest.patientWrites(62, "该服降压药了");
            QBCChatActivityTest.pull();
            final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            assertTrue(TestSession.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Robolectric's NotificationManager shadow keeps every posted notification, so
                    // this waits until at least one has been posted.
                    return shadowOf(manager).getAllNotifications().size() > 0;
                }
            }, 10000));
            // The title is the patient's name and the text is the name, a colon, then the message
            // body.
            Notification notification = shadowOf(manager).getAllNotifications().get(0);
            assertEquals("李四", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("李四:该服降压药了", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // getSavedIntent returns the Intent inside the PendingIntent, so its extras can be
            // checked and the chat launched without firing the PendingIntent.
            Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals("D1007", intent.getStringExtra(QBCChatActivity.INTENT_DIALOGULEID));
            // Opening the chat from that intent alone must show the reminder as the dialogue's
            // newest message.
            QBCChatActivity chat = QBCChatActivityTest.openChat(intent);
            QBCChatbean last = chat.QBCChatAdapter.getData().get(chat.QBCChatAdapter.getData().size() - 1);
            assertTrue(last.getContent().contains("该服降压药了"));
        } finally {
            main.pause().stop().destroy(); // the main screen leaves the event bus for the next test
        }
    }
}
