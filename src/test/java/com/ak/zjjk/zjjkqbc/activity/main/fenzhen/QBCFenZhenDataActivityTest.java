/*
 * Robolectric test of the triage screen after a login to the server that TestSession starts once
 * for the class. It picks the screen's fragment with the argument fzStatus "1" and waits for the
 * single row FZ001 with status "0". It then taps that row's accept button and waits for the status
 * to become "1". Last, it runs a keyboard search for a name that matches nobody and waits for the
 * list to empty.
 */
package com.ak.zjjk.zjjkqbc.activity.main.fenzhen;

import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Triage (分诊): the triaged tab lists the referrals sent to this org; accepting one is stored and shown; a search by a name that matches nobody lists no rows. */
@RunWith(RobolectricTestRunner.class)
public class QBCFenZhenDataActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Test
    public void triagedListLoadsAndAcceptIsSaved() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCFenZhenDataActivity screen = Robolectric.buildActivity(QBCFenZhenDataActivity.class).setup().visible().get();
        // If more than one fragment has fzStatus "1", the last one wins; if none has it, list is
        // null and the first poll throws.
        QBCfenzhenFragment triaged = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof QBCfenzhenFragment && "1".equals(f.getArguments().getString("fzStatus"))) {
                triaged = (QBCfenzhenFragment) f;
            }
        }
        final QBCfenzhenFragment list = triaged;
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.qbcFenZhenAdapter.getData().size() == 1;
            }
        }, 10000));
        assertEquals("FZ001", list.qbcFenZhenAdapter.getData().get(0).getId());
        assertEquals("0", list.qbcFenZhenAdapter.getData().get(0).getStatus());

        TestSession.rowView(list.recycleview, 0).findViewById(R.id.tv_ok).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The accepted row must stay in the list with its status changed, so the accept
                // cannot be passed off as a removal.
                return list.qbcFenZhenAdapter.getData().size() == 1 && "1".equals(list.qbcFenZhenAdapter.getData().get(0).getStatus());
            }
        }, 10000));

        // a name that matches nobody, searched from the keyboard, lists no rows
        EditText search = list.getView().findViewById(R.id.ss_nr);
        search.setText("王五");
        // Sends the search key as the keyboard would, without any typing events.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls for up to 10 s, because the empty list comes from the reload's answer.
                return list.qbcFenZhenAdapter.getData().isEmpty();
            }
        }, 10000));
    }
}
