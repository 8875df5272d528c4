package com.ak.zjjk.zjjkqbc.activity.main;

import android.content.Intent;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Home tab (医信): the merged list of stored dialogues and message boxes. */
@RunWith(RobolectricTestRunner.class)
public class QBCHomeFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** After the menu loads, IM pulls the dialogues and boxes into the store; the list shows them and a dialogue row opens the chat. */
    @After
    public void destroy() {
        QBCMainActivityTest.destroyMains();
    }

    @Test
    public void listsDialoguesAndBoxesAndOpensChat() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCMainActivity main = QBCMainActivityTest.startMain();
        final QBCHomeFragment home = QBCMainActivityTest.fragment(main, QBCHomeFragment.class);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(home, 1, "D1001") >= 0 && row(home, 2, "CONSULT") >= 0;
            }
        }, 15000));
        int position = row(home, 1, "D1001");
        while (ScreenDump.waitForNextActivity(main, 100) != null) {
        }
        View content = new View(main);
        content.setId(R.id.content);
        home.bigadapter.getOnItemChildClickListener().onItemChildClick(home.bigadapter, content, position);
        Intent next = ScreenDump.waitForNextActivity(main, 5000);
        assertEquals(QBCChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D1001", next.getStringExtra("INTENT_DIALOGULEID"));
    }

    /** Position of the row of the type (1 dialogue, 2 message box) with the id / box code, or -1. */
    static int row(QBCHomeFragment home, int type, String key) {
        if (home.bigadapter == null) {
            return -1;
        }
        for (int i = 0; i < home.bigadapter.getData().size(); i++) {
            QBCBeanChatandMsg m = home.bigadapter.getData().get(i);
            if (m.getType() == type && (type == 1 ? key.equals(m.imbean.getDialogueId()) : key.equals(m.msgbean.getBoxCode()))) {
                return i;
            }
        }
        return -1;
    }
}
