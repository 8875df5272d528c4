package com.ak.zjjk.zjjkqbc.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My tab (我的): the user's card, and 设置: its agreement rows and logging out. */
@RunWith(RobolectricTestRunner.class)
public class QBCUserFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @After
    public void destroy() {
        QBCMainActivityTest.destroyMains();
    }

    @Test
    public void showsNameAndLogsOut() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCMainActivity main = QBCMainActivityTest.startMain();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        QBCUserFragment user = QBCMainActivityTest.fragment(main, QBCUserFragment.class);
        ScreenDump.waitForNextActivity(main, 300);
        assertEquals("王医生", ((TextView) user.getView().getRootView().findViewById(R.id.qbc_gzt_sjh)).getText().toString());
        assertEquals("第一人民医院 | 全科", ((TextView) user.getView().getRootView().findViewById(R.id.qbc_my_zcv)).getText().toString());

        while (ScreenDump.waitForNextActivity(main, 100) != null) {
        }
        int set = user.qbcUserView_2Adapte_3.getData().indexOf("设置");
        TestSession.rowView(user.qbc_my_3_RecyclerView, set).performClick();
        Intent next = ScreenDump.waitForNextActivity(main, 5000);
        assertEquals(QBCMySetActivity.class.getName(), next.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(QBCMySetActivity.class, next).setup().visible().get();
        String[] agreements = {"用户协议", "隐私政策", "平台协议"};
        for (int i = 0; i < agreements.length; i++) {
            ((View) labelled(settings.getWindow().getDecorView(), agreements[i]).getParent()).performClick();
            assertTrue(agreements[i], shadowOf(settings).getNextStartedActivity().getStringExtra("BrowserUrl").endsWith("protocolType=" + (i + 1)));
        }
        settings.findViewById(R.id.xiayibu_tv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.queding).performClick();
        Intent login = ScreenDump.waitForNextActivity(main, 5000);
        assertEquals(QBCLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** The label showing the text, or null. */
    static TextView labelled(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = labelled(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
