/*
 * Orders exam or treatment items from chat D1001, then follows the card that the order posts back
 * into the chat. orderFromChat carries out the whole path and returns the intent the card starts.
 * rows builds the order list from that intent and waits until both items show. The cancel test
 * calls rows twice on the same intent, so the second screen shows the voided state as the server
 * stored it, not as the first adapter left it.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivityTest;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatbean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.KcfTestSupport;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianCaJIanYanListActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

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

/** 开检查 / 开治疗 in chat D1001: two items sent; the card the order posts into the chat opens them; 作废 of one is stored. */
@RunWith(RobolectricTestRunner.class)
public class QBCJianCaJIanYanDetailsFragment_srmTest {

    @BeforeClass
    public static void server() throws Exception {
        // The server runs once for both tests, because the chat, the orders and the voids all come
        // from it.
        TestSession.startServer();
    }

    @Test
    public void examCardOpensOrderAndItemIsCancelled() throws Exception {
        // The jiancha_tv entry goes with page type 1, the exam order.
        Intent open = orderFromChat(R.id.jiancha_tv, 1);
        QBCJianCaJIanYanDetailsFragment_srm f = rows(open);
        assertEquals("头颅CT平扫", f.QBCJianchajianyanAdapter_srm.getData().get(0).getItemName());
        assertEquals("颈部血管彩超", f.QBCJianchajianyanAdapter_srm.getData().get(1).getItemName());

        // 作废 on the first, then 继续作废; reopened, the first shows 已作废 and the second can still be voided
        TestSession.rowView(f.jcjy_RecyclerView, 0).findViewById(R.id.jc_zuofei).performClick();
        // 作废 opens a confirmation popup; tapping its queding button is the 继续作废 step.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.queding).performClick();
        final QBCJianchajianyanAdapter_srm shown = f.QBCJianchajianyanAdapter_srm;
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The status "2" marks a voided item. The first adapter is polled until it shows
                // that status.
                return "2".equals(shown.getData().get(0).getRecipeDetailStatus());
            }
        }, 5000));
        // A new screen is built from the same intent, so the status checked next is what was
        // stored.
        f = rows(open);
        assertEquals("2", f.QBCJianchajianyanAdapter_srm.getData().get(0).getRecipeDetailStatus());
        // The voided row shows the iv_zuofei mark, while the other row still offers jc_zuofei.
        assertEquals(View.VISIBLE, TestSession.rowView(f.jcjy_RecyclerView, 0).findViewById(R.id.iv_zuofei).getVisibility());
        assertEquals(View.VISIBLE, TestSession.rowView(f.jcjy_RecyclerView, 1).findViewById(R.id.jc_zuofei).getVisibility());
    }

    /** 开治疗: two treatment items (class I), each with its part, sent; the 治疗单 card opens the 治疗申请单 with both. */
    @Test
    public void treatmentCardOpensOrder() throws Exception {
        // The zhiliao_tv entry goes with page type 6, the treatment order.
        QBCJianCaJIanYanDetailsFragment_srm f = rows(orderFromChat(R.id.zhiliao_tv, 6));
        assertEquals("针灸治疗", f.QBCJianchajianyanAdapter_srm.getData().get(0).getItemName());
        assertEquals("中频电疗", f.QBCJianchajianyanAdapter_srm.getData().get(1).getItemName());
        assertEquals("颈部", f.QBCJianchajianyanAdapter_srm.getData().get(1).getCheckPartName());
        // The title joins the first item's name with 治疗申请单.
        assertEquals("针灸治疗治疗申请单", f.title_2.getText().toString());
    }

    /** Opens chat D1001, taps the entry, fills the record, adds the first two items (each with a part or sample), sends; taps the card the order posts and gives the screen it opens. */
    static Intent orderFromChat(final int entry, int pagetType) throws Exception {
        KcfTestSupport.loginWithMenu();
        // The chat is pulled before it opens so the entries can appear. It is pulled again after
        // sending so the order's card arrives.
        QBCChatActivityTest.pull();
        final QBCChatActivity chat = Robolectric.buildActivity(QBCChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), QBCChatActivity.class)
                .putExtra(QBCChatActivity.INTENT_DIALOGULEID, "D1001")).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return chat.findViewById(entry).getVisibility() == View.VISIBLE;
            }
        }, 10000));
        chat.findViewById(entry).performClick();
        // ScreenDump.waitForNextActivity gives back the intent that the entry tap started. The
        // prescribing screen is built from that intent.
        QBCKaichufangActivity act = Robolectric.buildActivity(QBCKaichufangActivity.class, ScreenDump.waitForNextActivity(chat, 10000)).setup().visible().get();
        KcfTestSupport.recordThenNext(act);
        // The first item takes choice 0 and the second takes choice 1. For an exam or treatment
        // the choice is the part, for a lab order the sample.
        QBCAddJianchaFragment_srmTest.addItem(act, pagetType, 0, 0);
        QBCAddJianchaFragment_srmTest.addItem(act, pagetType, 1, 1);
        final RecyclerView messages = chat.findViewById(R.id.recycler_view);
        // The message count is taken before sending, so the card is detected as a newer message.
        final int before = messages.getAdapter().getItemCount();
        QBCAddJianchaFragment_srmTest.send(act);

        // the order's card reaches the chat
        QBCChatActivityTest.pull();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int n = messages.getAdapter().getItemCount();
                // Only a message newer than that count, sitting last and carrying style code 26,
                // is taken as the order card.
                return n > before && "26".equals(((QBCChatbean) ((BaseQuickAdapter) messages.getAdapter()).getData().get(n - 1)).styleJo.styleCode);
            }
        }, 10000));
        int last = messages.getAdapter().getItemCount() - 1;
        View card = TestSession.rowView(messages, last).findViewById(R.id.rl_chufangdan);
        // Intents started earlier are drained from the chat, so the next one read is the screen
        // that the card opens.
        while (shadowOf(chat).getNextStartedActivity() != null) {
        }
        card.performClick();
        return shadowOf(chat).getNextStartedActivity();
    }

    /** Opens the order list of the intent; its first page once it shows both items. */
    static QBCJianCaJIanYanDetailsFragment_srm rows(Intent intent) throws Exception {
        QBCJianCaJIanYanListActivity list = Robolectric.buildActivity(QBCJianCaJIanYanListActivity.class, intent).setup().visible().get();
        // Fragment 0 is the list's first page.
        final QBCJianCaJIanYanDetailsFragment_srm f = (QBCJianCaJIanYanDetailsFragment_srm) list.getSupportFragmentManager().getFragments().get(0);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly two items are expected, matching the two that orderFromChat adds.
                return f.QBCJianchajianyanAdapter_srm.getData().size() == 2;
            }
        }, 5000));
        return f;
    }
}
