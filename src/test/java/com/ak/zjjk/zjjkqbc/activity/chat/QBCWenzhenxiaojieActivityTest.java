/*
 * Robolectric test of the visit summary card. In D1001 it writes a medical record, ends the
 * consultation and checks that a summary card arrives in the chat and opens a summary showing what
 * was written. Each step waits on the previous one: the record screen must close with a save
 * toast, the end must be confirmed and the status must reach "4" before the card is looked for.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.KcfTestSupport;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWenzhenxiaojieActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QBCWenzhenxiaojieActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** 写病历 in D1001 (偏头痛 and the required rows; 保存成功), then 结束问诊: the summary card comes into the chat and opens the summary with what was written. */
    @Test
    public void summaryCardAfterEnd() throws Exception {
        // loginWithMenu also loads the doctor's menu and rights into QBCAppConfig, which the
        // write-record button below depends on.
        KcfTestSupport.loginWithMenu();
        QBCChatActivityTest.pull();
        final QBCChatActivity chat = QBCChatConsultTest.open("D1001", "3");
        // 写病历 shows for a doctor holding the right (AN-D-ACCESS-005)
        final View write = chat.findViewById(R.id.tianxiebingli_tv);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return write.isShown();
            }
        }, 10000));
        write.performClick();
        // waitForNextActivity returns the intent the chat started, so the record screen is built
        // with the chat's own extras.
        final QBCKaichufangActivity act = Robolectric.buildActivity(QBCKaichufangActivity.class, ScreenDump.waitForNextActivity(chat, 10000)).setup().visible().get();
        // fillRecord picks the first diagnosis and sets each required empty row to its title plus
        // "：无特殊", which the summary is checked against at the end.
        KcfTestSupport.fillRecord(act);
        // Tapping next on the record page saves it; on success the screen finishes, which the wait
        // below detects.
        act.mFragments.get(0).getView().findViewById(R.id.xiayibu_tv).performClick();
        // waitWithClock idles the main looper 100 ms per poll, so delayed messages such as the
        // screen's finish can run.
        assertTrue(KcfTestSupport.waitWithClock(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return act.isFinishing();
            }
        }, 10000));
        // The toast shows the save succeeded, not just that the screen closed.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The title's right text is the end-consultation action; it opens a confirmation popup.
        chat.titleView.getRightTv().performClick();
        // 结束问诊 first asks the stand-in for the record, then confirms
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getLatestPopupWindow may return a window without this view, so a null text is
                // treated as not ready yet.
                TextView text = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.neirong);
                return text != null && text.getText().toString().equals("确定结束当前问诊?");
            }
        }, 10000));
        // Confirms the end, then waits until the chat shows status "4".
        QBCChatConsultTest.confirm();
        QBCChatConsultTest.waitStatus(chat, "4");
        QBCChatActivityTest.pull();
        // the card the stand-in posted on 结束问诊
        final RecyclerView list = chat.findViewById(R.id.recycler_view);
        // A one-slot array lets the anonymous Callable hand the card view out, since captured
        // locals must be effectively final.
        final View[] card = new View[1];
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int last = chat.QBCChatAdapter.getData().size() - 1;
                // Style code "25" marks the summary card; any other newest message means the card
                // has not arrived yet.
                if (!"25".equals(chat.QBCChatAdapter.getData().get(last).styleJo.styleCode)) {
                    return false;
                }
                // The card view inside the last row is clicked only once it is visible.
                card[0] = TestSession.rowView(list, last).findViewById(R.id.rl_wenzhenxiaojie);
                return card[0].getVisibility() == View.VISIBLE;
            }
        }, 10000));
        card[0].performClick();
        final QBCWenzhenxiaojieActivity summary = Robolectric.buildActivity(QBCWenzhenxiaojieActivity.class, ScreenDump.waitForNextActivity(chat, 10000)).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each expected value traces back to this test: "偏头痛" is the diagnosis fillRecord
                // picked, and "主诉：无特殊" is the row title 主诉 plus the "：无特殊" text it entered.
                return "偏头痛".equals(((TextView) summary.findViewById(R.id.qbc_wzxj_tv1)).getText().toString())
                        && "主诉：无特殊".equals(((TextView) summary.findViewById(R.id.qbc_wzxj_zs)).getText().toString())
                        && "现病史：无特殊".equals(((TextView) summary.findViewById(R.id.qbc_wzxj_tv2)).getText().toString());
            }
        }, 10000));
    }
}
