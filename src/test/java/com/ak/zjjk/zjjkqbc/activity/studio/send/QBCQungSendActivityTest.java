/*
 * Walks the mass-send flow from the send history. The history's right title button opens the
 * compose screen, whose picker opens the patient list, and rows tapped there become the receivers
 * shown on the compose screen. Each next screen is built by the test from the intent the previous
 * one started. A screen started for a result has that result delivered back by hand with
 * receiveResult. After sending, the test waits for the compose screen to finish and for the
 * history, still alive, to show the new entry. It then checks the body the server recorded under
 * urm-edu/send/messages.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXuanJiaoActivity;
import com.ak.zjjk.zjjkqbc.standin.StandInServer;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 群发 from 发送记录: patients picked by tapping their rows get the message, and the send shows in 发送记录 with its receivers. */
@RunWith(RobolectricTestRunner.class)
public class QBCQungSendActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** The drawn row of the picker at the position, once laid out. */
    private static View row(final QBCSendPatientActivity pick, final int position) throws Exception {
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both checks are needed: data can arrive before the row is laid out, and
                // performClick needs the drawn view.
                return pick.mAdapter.getData().size() > position && pick.qbc_RecyclerView.findViewHolderForAdapterPosition(position) != null;
            }
        }, 8000));
        return pick.qbc_RecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void massSendToPickedPatientsShowsInSendHistory() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        final QBCSendHistoryActivity history = Robolectric.buildActivity(QBCSendHistoryActivity.class).setup().visible().get();
        history.title_view.getRightTv().performClick();
        // waitForNextActivity returns the intent the history started; building the compose screen
        // from it keeps the same extras.
        Intent next = ScreenDump.waitForNextActivity(history, 5000);
        final QBCQungSendActivity send = Robolectric.buildActivity(QBCQungSendActivity.class, next).setup().visible().get();

        send.qbc_qf_xzrq.performClick();
        next = ScreenDump.waitForNextActivity(send, 5000);
        QBCSendPatientActivity pick = Robolectric.buildActivity(QBCSendPatientActivity.class, next).setup().visible().get();
        row(pick, 0).performClick();
        row(pick, 1).performClick();
        pick.queding_tv.performClick();
        // These checks run straight away with no wait, so the picker must finish and its choice
        // must reach the compose screen during the click.
        assertTrue(pick.isFinishing());
        assertEquals("张三,李四", send.qbc_qf_Tv1.getText().toString());
        // The count equals the two rows tapped, matching the two comma-joined names above.
        assertEquals("2", send.numtv.getText().toString());

        send.editText.setText("明天上午门诊停诊，请知悉。");
        send.qf_ok.performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The history's length is compared with the number of records the server now holds
                // under that path. So the wait ends only when the history has reloaded with the
                // new send, not merely when some rows show.
                return send.isFinishing() && history.adapter.getData().size() == StandInServer.last().records("urm-edu/send/messages").size() && history.recycleview.findViewHolderForAdapterPosition(0) != null;
            }
        }, 8000));
        assertEquals("明天上午门诊停诊，请知悉。", history.adapter.getData().get(0).getString("content"));
        // The newest row's subtitle must list both receivers' names in the order picked.
        assertEquals("张三,李四", ((TextView) history.recycleview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sub)).getText().toString());
        List<JsonObject> stored = StandInServer.last().records("urm-edu/send/messages");
        assertEquals(2, stored.get(0).getAsJsonArray("receivers").size());
        // The stored receivers follow the picking order, so the second receiver, from the second
        // row tapped, must carry C30002.
        assertEquals("C30002", stored.get(0).getAsJsonArray("receivers").get(1).getAsJsonObject().get("receiverUid").getAsString());
    }

    /** 添加宣教 / 问卷 / 图片 → 选择宣教 opens 健康宣教, whose tapped article comes back to 群发; sent, 发送记录 lists it by its title. */
    @Test
    public void massSendOfAnArticlePickedFromTheList() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        final QBCSendHistoryActivity history = Robolectric.buildActivity(QBCSendHistoryActivity.class).setup().visible().get();
        history.title_view.getRightTv().performClick();
        final QBCQungSendActivity send = Robolectric.buildActivity(QBCQungSendActivity.class, ScreenDump.waitForNextActivity(history, 5000)).setup().visible().get();
        send.qbc_qf_xzrq.performClick();
        QBCSendPatientActivity pick = Robolectric.buildActivity(QBCSendPatientActivity.class, ScreenDump.waitForNextActivity(send, 5000)).setup().visible().get();
        row(pick, 0).performClick();
        pick.queding_tv.performClick();

        send.qbc_qf_data_2.performClick();
        // The add menu is a PopupWindow, reached through the application shadow; its xuanjiao_tv
        // item starts the article list.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.xuanjiao_tv).performClick();
        // The article list is started for a result. The request is taken from the shadow to build
        // that screen and later to hand its result back.
        ShadowActivity.IntentForResult open = shadowOf(send).getNextStartedActivityForResult();
        Activity list = Robolectric.buildActivity(QBCXuanJiaoActivity.class, open.intent).setup().visible().get();
        final RecyclerView rows = list.findViewById(R.id.recycleview);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list must hold three articles before a row is tapped.
                return rows.getAdapter().getItemCount() == 3;
            }
        }, 8000));
        // Tapping row 1 sets the list's result. The two screens here were built separately, so the
        // test delivers that result code and intent to the compose screen itself.
        TestSession.rowView(rows, 1).performClick();
        shadowOf(send).receiveResult(open.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        send.qf_ok.performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return send.isFinishing() && history.adapter.getData().size() > 0
                        && "偏头痛发作时怎么办".equals(((TextView) TestSession.rowView(history.recycleview, 0).findViewById(R.id.tv_title)).getText().toString());
            }
        }, 8000));
        JsonObject stored = StandInServer.last().records("urm-edu/send/messages").get(0);
        // The stored send must name the article from row 1 by eduId XJ002, with messageType "1".
        assertEquals("XJ002", stored.get("eduId").getAsString());
        assertEquals("1", stored.get("messageType").getAsString());
    }
}
