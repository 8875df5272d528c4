/*
 * Exercises the 患者 tab and the 签约居民 screen against the test server, logged in through
 * PatientScreens. 签约居民 is reached from a 工作室 cell, and the patient page from a row tap. Each
 * activity is built by hand from the intent the previous screen started, and the 人群分类 picker's
 * result is handed back with receiveResult. Waits poll the live views: shows compares the row
 * names with the count the answer reported, and row lays a list out tall enough to find a row by
 * its text.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCHuanZheActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCPatientBenrenqianyueAdapter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCRenQungFenLeiActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.PatientScreens;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivityTest;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Patients tab (患者) and the signed residents (签约居民): the doctor's patients, a name search, 解除关系, and 签约居民 by 人群分类 and after 解约. */
@RunWith(RobolectricTestRunner.class)
public class QBCPatientFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @After
    public void destroy() {
        // Main screens started by these tests register on the static event bus, so they are
        // destroyed after each test.
        QBCMainActivityTest.destroyMains();
    }

    /** The name typed and the keyboard's search key list only that patient, with the count and the sex as a word. */
    @Test
    public void searchesByName() throws Exception {
        PatientScreens.login();
        QBCMainActivity main = QBCMainActivityTest.startMain();
        final QBCPatientFragment tab = tab(main);
        EditText search = (EditText) tab.getView().findViewById(R.id.et_search);
        search.setText("张");
        // The query runs on the keyboard's search key, sent here as IME_ACTION_SEARCH after the
        // text is set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The query 张 must leave exactly one row, and that row must be 张三.
                return tab.adapter.getData().size() == 1 && "张三".equals(tab.adapter.getData().get(0).getPatientName());
            }
        }, 10000));
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.rv_content);
        // row lays the list out first so that 张三's view holder exists. An unbound position would
        // give no holder.
        View zhang = list.findViewHolderForAdapterPosition(row(list, "张三")).itemView;
        assertEquals("男", ((TextView) zhang.findViewById(R.id.patient_sex)).getText().toString());
        // Only the prefix is checked here; the exact total is asserted in unbindReloadsBothLists.
        assertTrue(((TextView) tab.getView().findViewById(R.id.tv_count)).getText().toString().startsWith("患者总数："));
    }

    /** 解除关系 on 李四, opened from 我的患者: the detail closes, the 患者 tab reloads without him; 签约居民 keeps him (his signing stands). */
    @Test
    public void unbindReloadsBothLists() throws Exception {
        PatientScreens.login();
        QBCMainActivity main = QBCMainActivityTest.startMain();
        final QBCPatientFragment tab = tab(main);
        // 李四 must be listed before the unbind, or his absence afterwards would prove nothing.
        assertTrue(names(tab).contains("李四"));

        // 工作室 → 我的患者
        Intent next = QBCWorkFragmentTest.tapCell(main, "AN-D-M7-002");
        assertEquals(QBCHuanZheActivity.class.getName(), next.getComponent().getClassName());
        final QBCHuanZheActivity signed = Robolectric.buildActivity(QBCHuanZheActivity.class, next).setup().visible().get();
        final RecyclerView list = (RecyclerView) signed.findViewById(R.id.rv_content);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(list, "李四") >= 0;
            }
        }, 10000));
        // Tapping 李四's row starts the patient page, which next captures and the test builds by
        // hand.
        PatientScreens.tapRow(list, row(list, "李四"), 0);

        Intent open = PatientScreens.next(signed, QBCPatientInfoActivity.class);
        final QBCPatientInfoActivity info = Robolectric.buildActivity(QBCPatientInfoActivity.class, open).setup().visible().get();
        PatientScreens.waitForText(info, "李四");
        // the menu offers 解除关系 once the relationship is answered: opened again until it does
        final PopupWindow[] menu = new PopupWindow[1];
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll closes the previous menu before opening a new one, so an old menu that
                // lacked the item is never read again.
                if (menu[0] != null) {
                    menu[0].dismiss();
                }
                ((QBCTitleView) info.findViewById(R.id.title_view)).getRightIv().performClick();
                menu[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                // True only once 解除关系 is visible; otherwise the menu is reopened on the next poll,
                // for up to 10 s.
                return menu[0].getContentView().findViewById(R.id.jiechuguanxi_tv).getVisibility() == View.VISIBLE;
            }
        }, 10000));
        menu[0].getContentView().findViewById(R.id.jiechuguanxi_tv).performClick();
        // Once 解除关系 is tapped, the confirm dialog is the newest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.queding).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // All three must hold at once: the detail page closed, 签约居民 still lists 李四, and
                // the 患者 tab no longer does.
                return info.isFinishing() && row(list, "李四") >= 0 && !names(tab).contains("李四");
            }
        }, 10000));
        final TextView count = (TextView) tab.getView().findViewById(R.id.tv_count);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count reads 1 only after the tab has reloaded without 李四.
                return "患者总数：1".equals(count.getText().toString());
            }
        }, 10000));
    }

    /**
     * 签约居民 lists the signing records (共2人, 张三 男 45岁): 筛选 lists the 人群分类 types, a picked type lists its residents
     * (李四 under 糖尿病高危, and under 老年人 with 张三 under 高血压患者), none lists both, a name searches within the type;
     * after 解约 of 张三 from his page only 李四 is listed.
     */
    @Test
    public void signedResidentsByTypeAndRelease() throws Exception {
        PatientScreens.login();
        QBCMainActivity main = QBCMainActivityTest.startMain();
        // The 工作室 cell's intent is built straight into the 签约居民 screen.
        final QBCHuanZheActivity signed = Robolectric.buildActivity(QBCHuanZheActivity.class, QBCWorkFragmentTest.tapCell(main, "AN-D-M7-002")).setup().visible().get();
        final RecyclerView list = (RecyclerView) signed.findViewById(R.id.rv_content);
        // With no filter, both residents are listed in this order.
        shows(list, "张三 李四 ");
        View zhang = TestSession.rowView(list, row(list, "张三"));
        // Joins three views of 张三's row with spaces: the total from toply_tv, then the sex, then
        // the age.
        assertEquals("共2人 男 45岁", ((TextView) zhang.findViewById(R.id.toply_tv)).getText() + " " + ((TextView) zhang.findViewById(R.id.patient_sex)).getText()
                + " " + ((TextView) zhang.findViewById(R.id.patient_age)).getText());

        // Besides picking 高血压患者, filter returns every type the picker listed, in list order, each
        // followed by a space.
        assertEquals("老年人 孕产妇 糖尿病高危 高血压患者 ", filter(signed, "高血压患者"));
        shows(list, "张三 ");
        // With no types given, 重置 then 确定 clears the filter, so both residents show again.
        filter(signed);
        shows(list, "张三 李四 ");
        filter(signed, "糖尿病高危");
        shows(list, "李四 ");
        EditText search = (EditText) signed.findViewById(R.id.ss_nr);
        // The search works within the picked type: 张 matches no one under 糖尿病高危, 李 keeps 李四, and
        // clearing the text restores the type's list.
        search.setText("张");
        shows(list, "");
        search.setText("李");
        shows(list, "李四 ");
        search.setText("");
        shows(list, "李四 ");
        // Picking both 老年人 and 高血压患者 brings back both residents.
        filter(signed, "老年人", "高血压患者");
        shows(list, "张三 李四 ");

        // 张三's page: 解约 + 确定
        PatientScreens.tapRow(list, row(list, "张三"), 0);
        final QBCPatientInfoActivity info = Robolectric.buildActivity(QBCPatientInfoActivity.class, PatientScreens.next(signed, QBCPatientInfoActivity.class)).setup().visible().get();
        // QBCPatientInfoActivityTest.release performs 解约 on 张三's page. The list then reloads with
        // 李四 alone.
        QBCPatientInfoActivityTest.release(info);
        shows(list, "李四 ");
        assertTrue(info.isFinishing());
    }

    /** 筛选, 重置, the named types tapped, 确定, the result back to 签约居民; the types the picker listed. */
    private static String filter(QBCHuanZheActivity signed, String... types) throws Exception {
        // Opens the 人群分类 picker; its intent is taken from what signed started.
        signed.findViewById(R.id.shaixuanly).performClick();
        Intent open = PatientScreens.next(signed, QBCRenQungFenLeiActivity.class);
        QBCRenQungFenLeiActivity picker = Robolectric.buildActivity(QBCRenQungFenLeiActivity.class, open).setup().visible().get();
        final RecyclerView kinds = (RecyclerView) picker.findViewById(R.id.fenlei_RecyclerView);
        // The outcome of this wait is not asserted. If the types never load, nothing is listed or
        // tapped.
        TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return kinds.getAdapter().getItemCount() > 0;
            }
        }, 10000);
        // Taps 重置 first, so types picked by an earlier call are cleared before this call picks its
        // own.
        picker.findViewById(R.id.fl_off).performClick();
        StringBuilder listed = new StringBuilder();
        for (int i = 0; i < kinds.getAdapter().getItemCount(); i++) {
            TextView name = (TextView) TestSession.rowView(kinds, i).findViewById(R.id.tv_name);
            listed.append(name.getText()).append(' ');
            // A row is tapped only when its text is one of the given types, but every row's name
            // is appended to listed.
            if (Arrays.asList(types).contains(name.getText().toString())) {
                name.performClick();
            }
        }
        picker.findViewById(R.id.fl_ok).performClick();
        // The picker is a separately built activity, so its result code and intent are delivered
        // to signed by hand, paired with the intent that opened it.
        shadowOf(signed).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return listed.toString();
    }

    /** Waits until the list's rows show these names, in order (each followed by a space). */
    private static void shows(final RecyclerView list, final String names) throws Exception {
        final StringBuilder seen = new StringBuilder();
        boolean ok = TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Rebuilt on every poll, so the failure message shows the last state seen.
                seen.setLength(0);
                int rows = 0;
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    TextView name = (TextView) TestSession.rowView(list, i).findViewById(R.id.patient_name);
                    // A row without a patient_name view adds nothing to the names or to the row
                    // count.
                    seen.append(name == null ? "" : name.getText() + " ");
                    rows += name == null ? 0 : 1;
                }
                // the count the answer gave (共N人) agrees: the answer is in, not just the list cleared for it
                return names.equals(seen.toString()) && String.valueOf(rows).equals(((QBCPatientBenrenqianyueAdapter) list.getAdapter()).count);
            }
        }, 10000);
        assertTrue("rows: " + seen + ", not " + names, ok);
    }

    private static QBCPatientFragment tab(QBCMainActivity main) throws Exception {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        final QBCPatientFragment tab = QBCMainActivityTest.fragment(main, QBCPatientFragment.class);
        // Waits for the first load, so callers start from a filled list.
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tab.adapter.getData().size() > 0;
            }
        }, 10000));
        return tab;
    }

    private static String names(QBCPatientFragment tab) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tab.adapter.getData().size(); i++) {
            // Joins the names with trailing spaces, so contains also matches a name that is part
            // of a longer one.
            sb.append(tab.adapter.getData().get(i).getPatientName()).append(' ');
        }
        return sb.toString();
    }

    /** The position of the laid-out row that shows the name, or -1. */
    private static int row(RecyclerView list, String name) {
        // A fixed 1080 by 4000 pixel layout binds every row that fits in that height. Rows below
        // it have no holder and are reported as -1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Matches any text in the row's views, as gathered by PatientScreens.texts, not only
            // the name field.
            if (holder != null && PatientScreens.texts(holder.itemView).contains(name)) {
                return i;
            }
        }
        return -1;
    }
}
