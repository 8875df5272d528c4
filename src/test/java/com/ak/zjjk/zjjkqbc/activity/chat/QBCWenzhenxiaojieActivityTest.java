package com.ak.zjjk.zjjkqbc.activity.chat;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.KcfTestSupport;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_bianji.QBCBianjichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWenzhenxiaojieActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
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

    /** The list laid out in full; the row (an adapter row view) whose text view holds the text. */
    static View row(RecyclerView list, int id, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && t.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the record row and writes the text in its edit screen. */
    static void write(QBCKaichufangActivity act, RecyclerView rows, String title, String text) {
        row(rows, R.id.biaoti_tv, title).performClick();
        ShadowActivity shadow = shadowOf(act);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        Activity edit = Robolectric.buildActivity(QBCBianjichufangActivity.class, request.intent).setup().get();
        ((EditText) edit.findViewById(R.id.content_et)).setText(text);
        edit.findViewById(R.id.queding).performClick();
        shadow.receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /** 写病历 in D1001 (偏头痛, 主诉, 现病史; 保存成功), then 结束问诊: the summary card comes into the chat and opens the summary with what was written. */
    @Test
    public void summaryCardAfterEnd() throws Exception {
        KcfTestSupport.loginWithMenu();
        QBCChatActivityTest.pull();
        final QBCChatActivity chat = QBCChatConsultTest.open("D1001", "3");
        chat.findViewById(R.id.tianxiebingli_tv).performClick();
        final QBCKaichufangActivity act = Robolectric.buildActivity(QBCKaichufangActivity.class, ScreenDump.waitForNextActivity(chat, 10000)).setup().visible().get();
        final RecyclerView rows = act.mFragments.get(0).getView().findViewById(R.id.qbc_RecyclerView);
        row(rows, R.id.biaoti_tv, "主诊断").performClick();
        final RecyclerView picks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_pop);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(picks, R.id.name, "偏头痛") != null;
            }
        }, 10000));
        row(picks, R.id.name, "偏头痛").performClick();
        write(act, rows, "主诉", "反复头痛一周");
        write(act, rows, "现病史", "夜间加重，休息后缓解");
        write(act, rows, "既往史", "无");
        write(act, rows, "处理意见", "注意休息");
        act.mFragments.get(0).getView().findViewById(R.id.xiayibu_tv).performClick();
        assertTrue(KcfTestSupport.waitWithClock(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return act.isFinishing();
            }
        }, 10000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        chat.titleView.getRightTv().performClick();
        // 结束问诊 first asks the stand-in for the record, then confirms
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView text = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.neirong);
                return text != null && text.getText().toString().equals("确定结束当前问诊?");
            }
        }, 10000));
        QBCChatConsultTest.confirm();
        QBCChatConsultTest.waitStatus(chat, "4");
        QBCChatActivityTest.pull();
        // the card the stand-in posted on 结束问诊
        final RecyclerView list = chat.findViewById(R.id.recycler_view);
        final View[] card = new View[1];
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int last = chat.QBCChatAdapter.getData().size() - 1;
                if (!"25".equals(chat.QBCChatAdapter.getData().get(last).styleJo.styleCode)) {
                    return false;
                }
                list.scrollToPosition(last);
                list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 720, 1280);
                card[0] = list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.rl_wenzhenxiaojie);
                return card[0].getVisibility() == View.VISIBLE;
            }
        }, 10000));
        card[0].performClick();
        final QBCWenzhenxiaojieActivity summary = Robolectric.buildActivity(QBCWenzhenxiaojieActivity.class, ScreenDump.waitForNextActivity(chat, 10000)).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "偏头痛".equals(((TextView) summary.findViewById(R.id.qbc_wzxj_tv1)).getText().toString())
                        && "反复头痛一周".equals(((TextView) summary.findViewById(R.id.qbc_wzxj_zs)).getText().toString())
                        && "夜间加重，休息后缓解".equals(((TextView) summary.findViewById(R.id.qbc_wzxj_tv2)).getText().toString());
            }
        }, 10000));
    }
}
