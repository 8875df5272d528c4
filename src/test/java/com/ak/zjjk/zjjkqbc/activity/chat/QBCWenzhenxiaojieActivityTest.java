package com.ak.zjjk.zjjkqbc.activity.chat;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWenzhenxiaojieActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QBCWenzhenxiaojieActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Before
    public void login() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCChatActivityTest.pull();
    }

    /** Job 7: the summary card (sent as a 问诊小结 message) opens QBCWenzhenxiaojieActivity, which shows the patient and the diagnosis. */
    @Test
    public void summaryCard() throws Exception {
        final QBCChatActivity chat = QBCChatConsultTest.open("D1007", "3");
        final int rows = chat.QBCChatAdapter.getData().size();
        EventBus.getDefault().post(new QBCEvent.SendIMMSG("{\"consultUid\":\"CS007\",\"consultNo\":\"WZ202404150007\",\"text\":\"问诊小结\"}", "wenzhenxiaojie"));
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return chat.QBCChatAdapter.getData().size() > rows;
            }
        }, 10000));
        View card = new View(chat);
        card.setId(R.id.rl_wenzhenxiaojie);
        chat.QBCChatAdapter.getOnItemChildClickListener().onItemChildClick(chat.QBCChatAdapter, card, chat.QBCChatAdapter.getData().size() - 1);
        Intent next = shadowOf(chat).getNextStartedActivity();
        final QBCWenzhenxiaojieActivity summary = Robolectric.buildActivity(QBCWenzhenxiaojieActivity.class, next).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "高血压".equals(((TextView) summary.findViewById(R.id.qbc_wzxj_tv1)).getText().toString())
                        && "李四".equals(((TextView) summary.findViewById(R.id.qbc_wzxj_name)).getText().toString());
            }
        }, 10000));
    }
}
