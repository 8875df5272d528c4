/*
 * Robolectric test of the members list of a service-plan group chat. Each test logs in and calls
 * pull first, then opens the chat for D1006, waits for the plan's user list, taps the title's
 * right icon and builds QBCChatUsersActivity from the intent that tap started.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QBCChatUsersActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Before
    public void login() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCChatActivityTest.pull();
    }

    /** A service-plan group chat (D1006) shows a members icon that lists the service object and the team. */
    @Test
    public void members() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QBCChatActivity.class).putExtra(QBCChatActivity.INTENT_DIALOGULEID, "D1006");
        final QBCChatActivity chat = Robolectric.buildActivity(QBCChatActivity.class, intent).setup().visible().get();
        // The plan's user list loads asynchronously, so this waits up to 10 s until the chat holds
        // it before tapping the members icon.
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return chat.mQBCPlanuserlistbdBean != null;
            }
        }, 10000));
        chat.titleView.getRightIv().performClick();
        // getNextStartedActivity hands back the recorded intent without starting anything; the
        // test builds the members screen from it.
        Intent next = shadowOf(chat).getNextStartedActivity();
        QBCChatUsersActivity users = Robolectric.buildActivity(QBCChatUsersActivity.class, next).setup().visible().get();
        QBCChatUsersAdapter adapter = (QBCChatUsersAdapter) ((RecyclerView) users.findViewById(R.id.qbc_RecyclerView)).getAdapter();
        // Three rows: the service object first and then the team, with row 0 and row 2 pinning
        // both ends of that order.
        assertEquals(3, adapter.getData().size());
        assertEquals("张三", adapter.getData().get(0).getDoctorName());
        assertEquals("刘护士", adapter.getData().get(2).getDoctorName());
    }

}
