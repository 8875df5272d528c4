package com.ak.zjjk.zjjkqbc.activity.chat;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.main.QBCHomeFragment;
import com.ak.zjjk.zjjkqbc.activity.main.QBCHomeFragmentTest;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivityTest;
import com.example.myim.QBCTXYHelper;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.ui.TRTCCallingActivity;
import com.tencent.liteav.tuiroom.ui.QBCRoomBaseCallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Calls from the chat: handed to the calling service (its stand-in), or the family consultation's room. */
@RunWith(RobolectricTestRunner.class)
public class QBCChatCallTest {

    ActivityController<QBCMainActivity> main;

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** Logs in and starts the main screen (which registers the doctor's call device and the call-end hook). */
    @Before
    public void start() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(QBCMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), QBCMainActivity.class)).setup().visible();
    }

    @After
    public void destroy() {
        main.pause().stop().destroy();
    }

    /** Taps the dialogue's row on home; opens the chat it starts. */
    QBCChatActivity chatFromHome(final String dialogueId) throws Exception {
        final QBCHomeFragment home = QBCMainActivityTest.fragment(main.get(), QBCHomeFragment.class);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return QBCHomeFragmentTest.row(home, 1, dialogueId) >= 0 && QBCTXYHelper.getInstance().isLogin;
            }
        }, 15000));
        QBCHomeFragmentTest.rowView(home, dialogueId).findViewById(R.id.content).performClick();
        Intent open = ScreenDump.waitForNextActivity(main.get(), 5000);
        while (open != null && !QBCChatActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = ScreenDump.waitForNextActivity(main.get(), 5000);
        }
        main.pause().stop();
        return QBCChatActivityTest.openChat(open);
    }

    /** 视频通话 in a video consultation (D1008): the calling service gets the patient's device and a video call and shows its call screen; 挂断 there ends the call, which the chat then shows (已取消). */
    @Test
    public void videoCallGoesToTheCallingService() throws Exception {
        final QBCChatActivity chat = chatFromHome("D1008");
        chat.findViewById(R.id.shipintonghua_tv).performClick();
        Intent call = ScreenDump.waitForNextActivity(chat, 5000);
        assertEquals(TRTCCallingActivity.class.getName(), call.getComponent().getClassName());
        TRTCCalling calling = TRTCCalling.sharedInstance(chat);
        assertEquals("DEV-C30001", calling.callUserId);
        assertEquals(TRTCCalling.TYPE_VIDEO_CALL, calling.callType);

        ActivityController<TRTCCallingActivity> screen = Robolectric.buildActivity(TRTCCallingActivity.class, call).setup().visible();
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
        Button hangup = (Button) root.getChildAt(1);
        assertEquals("挂断", hangup.getText().toString());
        hangup.performClick();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                QBCChatbean last = chat.QBCChatAdapter.getData().get(chat.QBCChatAdapter.getData().size() - 1);
                return "41".equals(last.styleJo.styleCode) && last.getContent().contains("已取消");
            }
        }, 10000));
    }

    /** 视频通话 in a family-doctor consultation (D1009): the doctor's device was registered at login, so the consultation's room opens. */
    @Test
    public void familyConsultationOpensItsRoom() throws Exception {
        QBCChatActivity chat = chatFromHome("D1009");
        chat.findViewById(R.id.shipintonghua_tv).performClick();
        Intent room = ScreenDump.waitForNextActivity(chat, 5000);
        assertEquals(QBCRoomBaseCallActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("1416009", room.getStringExtra("roomId"));
    }
}
