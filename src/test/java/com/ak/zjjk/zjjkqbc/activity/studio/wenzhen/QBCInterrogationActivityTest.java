/*
 * Checks the consultation list screen against data served by TestSession's server: its tabs,
 * opening a consultation's detail, accepting one, and refusing one with a reason. Each test logs
 * in and builds the list through open(). It then waits on a tab with shows() until the wanted
 * consultation is listed or gone, since rows arrive after network loads. tapRow() then clicks a
 * button in that row and returns the intent the click started. Robolectric only records started
 * activities, so each test builds the detail or chat screen itself from that intent before
 * checking it.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.wenzhen;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;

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
public class QBCInterrogationActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // The server is started once for the class; each test still logs in on its own inside
        // open().
        TestSession.startServer();
    }

    private static QBCInterrogationActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Login runs before the activity is built because setup() runs its create, start and
        // resume at once, so the first load already needs the session.
        TestSession.login(app);
        Intent intent = new Intent(app, QBCInterrogationActivity.class).putExtra("QBCStudio", "0");
        // visible() attaches the window so later clicks and visibility checks act on laid-out
        // views.
        return Robolectric.buildActivity(QBCInterrogationActivity.class, intent).setup().visible().get();
    }

    /** The row position of the consultation on the tab (the pager is moved there first), or -1. */
    private static int rowOf(QBCInterrogationActivity a, int tab, String id) {
        // Moving the pager first makes the tab's fragment the current one, so polling through this
        // helper also lets that tab load its list.
        a.qbc_wz_ViewPager.setCurrentItem(tab);
        QBCInterrogationFragment f = (QBCInterrogationFragment) a.mFragments.get(tab);
        // A null adapter means the fragment has not loaded its list yet, which counts as not
        // listed.
        if (f.qbcInterrogationAdapter == null) {
            return -1;
        }
        for (int i = 0; i < f.qbcInterrogationAdapter.getData().size(); i++) {
            if (id.equals(f.qbcInterrogationAdapter.getData().get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    private static boolean shows(final QBCInterrogationActivity a, final int tab, final String id, final boolean shown) throws Exception {
        // Polls rowOf until the row's presence equals shown, giving up after 8000 ms; with shown
        // false it waits for the row to leave the tab.
        return TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (rowOf(a, tab, id) >= 0) == shown;
            }
        }, 8000);
    }

    private static Intent tapRow(QBCInterrogationActivity a, int tab, String id, int viewId) throws Exception {
        QBCInterrogationFragment f = (QBCInterrogationFragment) a.mFragments.get(tab);
        // The caller must first make sure the row is listed, normally with shows(), because the
        // row index comes straight from rowOf.
        TestSession.rowView(f.qbc_wz_RecyclerView, rowOf(a, tab, id)).findViewById(viewId).performClick();
        // Returns the intent the click started, waiting up to 5000 ms for it.
        return ScreenDump.waitForNextActivity(a, 5000);
    }

    /** Tabs 全部 / 进行中 / 已取消 show the stored consultations by status; 详情 opens one with its patient. */
    @Test
    public void tabsShowStoredConsultationsAndOpenOne() throws Exception {
        QBCInterrogationActivity a = open();
        // Tab 0 lists every status, tab 2 the in-progress ones and tab 4 the cancelled ones.
        assertTrue(shows(a, 0, "CS001", true));
        assertTrue(shows(a, 2, "CS001", true));
        assertTrue(shows(a, 4, "CS003", true));
        // No wait is needed here because the line above already waited until tab 4 had loaded.
        assertEquals(-1, rowOf(a, 4, "CS001"));

        // The onv view is the row's own tap target, which opens the detail rather than accepting
        // or refusing.
        Intent next = tapRow(a, 2, "CS001", R.id.onv);
        assertEquals(QBCInterrogationDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CS001", next.getStringExtra("getId"));
        // The detail is built from the recorded intent so that its own load of the patient can be
        // checked.
        final QBCInterrogationDetailsActivity d = Robolectric.buildActivity(QBCInterrogationDetailsActivity.class, next).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) d.findViewById(R.id.qbc_wzdata_name)).getText().toString().contains("张三");
            }
        }, 8000));
    }

    /** 接诊 on a waiting consultation opens its detail (labelled 接诊 / 拒绝); accepting there opens the chat and moves it to 进行中. */
    @Test
    public void acceptMovesConsultationToInProgress() throws Exception {
        QBCInterrogationActivity a = open();
        // Tab 1 holds the consultations waiting to be taken.
        assertTrue(shows(a, 1, "CS002", true));
        Intent next = tapRow(a, 1, "CS002", R.id.qbc_wz_ok);
        final QBCInterrogationDetailsActivity d = Robolectric.buildActivity(QBCInterrogationDetailsActivity.class, next).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions are needed: the button only counts once it is shown and the
                // patient's data has arrived.
                return d.findViewById(R.id.qbc_wz_ok).getVisibility() == View.VISIBLE && ((TextView) d.findViewById(R.id.qbc_wzdata_name)).getText().toString().contains("李四");
            }
        }, 8000));
        assertEquals("接诊", ((TextView) d.findViewById(R.id.qbc_wz_ok)).getText().toString());
        assertEquals("拒绝", ((TextView) d.findViewById(R.id.qbc_wz_off)).getText().toString());
        d.findViewById(R.id.qbc_wz_ok).performClick();
        Intent chat = ScreenDump.waitForNextActivity(d, 8000);
        assertEquals(QBCChatActivity.class.getName(), chat.getComponent().getClassName());
        // The list screen behind the detail is checked directly; each poll reads the adapters
        // afresh, so the wait ends once that tab shows the new status.
        assertTrue(shows(a, 2, "CS002", true));
        assertTrue(shows(a, 1, "CS002", false));
    }

    /** 拒绝 on a waiting consultation (CS004) opens its detail; 确定 there without a reason is refused, with one (and a 60-character note pasted, of which the first 50 stay) it is cancelled at the time of the cancel. */
    @Test
    public void refuseWithReasonShowsCancelTime() throws Exception {
        QBCInterrogationActivity a = open();
        assertTrue(shows(a, 1, "CS004", true));
        Intent next = tapRow(a, 1, "CS004", R.id.qbc_wz_off);
        final QBCInterrogationDetailsActivity d = Robolectric.buildActivity(QBCInterrogationDetailsActivity.class, next).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return d.findViewById(R.id.qbc_wz_off).getVisibility() == View.VISIBLE && ((TextView) d.findViewById(R.id.qbc_wzdata_name)).getText().toString().contains("李四");
            }
        }, 8000));
        d.findViewById(R.id.qbc_wz_off).performClick();
        // Clicking 拒绝 on the detail shows a popup window, and the reasons list lives in its
        // content view.
        final View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        final RecyclerView reasons = (RecyclerView) pop.findViewById(R.id.recycleview);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // More than one reason must be loaded because row 1 is picked below.
                return reasons.getAdapter().getItemCount() > 1;
            }
        }, 8000));
        pop.findViewById(R.id.queding).performClick();
        // With no reason picked, 确定 only shows this toast and the popup stays usable.
        assertEquals("请选择拒绝原因", ShadowToast.getTextOfLatestToast());
        // The reason on row 1 is the one the detail later shows under qbc_wz_data_qxyi.
        TestSession.rowView(reasons, 1).findViewById(R.id.onv).performClick();
        // 26 + 26 + 8 letters make 60 characters, so a 50-character limit keeps "a" through "x" of
        // the second alphabet.
        String note = "abcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrstuvwxyzabcdefgh";
        ((ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("note", note));
        EditText box = (EditText) pop.findViewById(R.id.sr_EditText);
        box.requestFocus();
        // Pasting through the view's own paste action, rather than setText, exercises the
        // clipboard path and where the cursor lands after it.
        box.onTextContextMenuItem(android.R.id.paste);
        assertEquals(note.substring(0, 50), box.getText().toString());
        // The cursor ends after the 50 kept characters, not at 60.
        assertEquals(50, box.getSelectionStart());
        pop.findViewById(R.id.queding).performClick();
        final TextView time = (TextView) d.findViewById(R.id.qbc_wz_data_tv_didan);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return time.getText().toString().startsWith("取消时间：");
            }
        }, 8000));
        // The text is passed as the message so a failure shows what the view held; the pattern
        // requires yyyy-MM-dd HH:mm:ss after the label.
        assertTrue(time.getText().toString(), time.getText().toString().matches("取消时间：\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals("病情不适合线上问诊", ((TextView) d.findViewById(R.id.qbc_wz_data_qxyi)).getText().toString());
    }

}
