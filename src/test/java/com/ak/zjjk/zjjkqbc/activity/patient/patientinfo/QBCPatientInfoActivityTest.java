/*
 * Tests the patient detail screen against the test server: what it shows for a stored patient, and
 * what its cells and buttons start, with each next screen built from its captured intent. Tests
 * cover tags, the report and plan pages, the paged screening list, ending a signing and starting a
 * chat. The tag, release and chat tests change stored data for the second patient. release() is
 * public and static, so it can be called from other classes.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.KcfTestSupport;
import com.ak.zjjk.zjjkqbc.activity.main.QBCWorkFragmentTest;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCJGwScActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.PatientScreens;
import com.ak.zjjk.zjjkqbc.activity.web.QBCBroserActivity;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QBCPatientInfoActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Before
    public void login() throws Exception {
        // Runs before each test, so every test starts logged in with the tenant switches cleared.
        PatientScreens.login();
    }

    /** The detail shows the stored patient (name, sex, age, address) and the patient's tags. */
    @Test
    public void showsStoredPatientWithTags() throws Exception {
        QBCPatientInfoActivity info = PatientScreens.openPatient("PA001", "张三").get();
        assertEquals("男", ((TextView) info.findViewById(R.id.qbc_patient_sex)).getText().toString());
        // Checked with contains, so extra text around the number still passes.
        assertTrue(((TextView) info.findViewById(R.id.qbc_patient_age)).getText().toString().contains("45"));
        assertEquals("东城区和平里街道12号", ((TextView) info.findViewById(R.id.qbc_patient_address)).getText().toString());
        PatientScreens.waitForText(info, "高血压");
    }

    /** From the tag area, pick a tag in the label screen and save; back on the detail the tag is listed. */
    @Test
    public void addTagIsListed() throws Exception {
        ActivityController<QBCPatientInfoActivity> controller = PatientScreens.openPatient("PA002", "李四");
        QBCPatientInfoActivity info = controller.get();
        info.findViewById(R.id.biaoqianly).performClick();
        Intent next = PatientScreens.next(info, QBCHZBiaoQianSetActivity.class);
        // The detail is paused while the label screen runs and resumed afterwards, and the new tag
        // is only checked for after the resume.
        controller.pause();
        final QBCHZBiaoQianSetActivity set = Robolectric.buildActivity(QBCHZBiaoQianSetActivity.class, next).setup().visible().get();
        PatientScreens.waitForText(set, "糖尿病");
        int row = 0;
        // Finds the tag's row by name; if the tag were absent it would run past the end and throw,
        // though waitForText has already seen it.
        while (!"糖尿病".equals(set.mLabelAdapter.getData().get(row).getLabelName())) {
            row++;
        }
        PatientScreens.tapRow((RecyclerView) set.findViewById(R.id.biaoqian_RecyclerView), row, 0);
        // The title bar's right text serves as the save button.
        set.qbcTitleView.getRightTv().performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The label screen finishing is the sign that the save was answered.
                return set.isFinishing();
            }
        }, 10000));
        controller.resume();
        PatientScreens.waitForText(info, "糖尿病");
    }

    /** 张三's signing shows 查询报告 and his chronic labels 健康方案; each opens its page for his archive. */
    @Test
    public void reportAndPlanOpenTheirPages() throws Exception {
        KcfTestSupport.loginWithMenu();
        QBCPatientInfoActivity info = PatientScreens.openPatient("PA001", "张三").get();
        PatientScreens.waitForText(info, "到期日期:2027-02-28");
        // Each pair holds a cell's name and the end of the page address it must open, both
        // carrying the archive id PA001.
        String[][] cells = {{"查询报告", "/qbc/check-record?archiveId=PA001"}, {"健康方案", "/qbc/fitness-list?archiveId=PA001"}};
        // The two cells sit in different lists, matched by index to the pairs above.
        int[] lists = {R.id.qbc_jiaqian_adapter_RecyclerView, R.id.qbc_mb_adapter_RecyclerView};
        for (int i = 0; i < 2; i++) {
            PatientScreens.waitForText(info, cells[i][0]);
            RecyclerView list = (RecyclerView) info.findViewById(lists[i]);
            int row = 0;
            // The row is found by name rather than by a fixed position.
            while (!cells[i][0].equals(((QBCPatient_menu_Adapter) list.getAdapter()).getData().get(row).getName())) {
                row++;
            }
            TestSession.rowView(list, row).performClick();
            // Only the end of the BrowserUrl extra is compared, so the host part does not matter.
            assertTrue(PatientScreens.next(info, QBCBroserActivity.class).getStringExtra("BrowserUrl").endsWith(cells[i][1]));
        }
    }

    /** 张三's screening cell opens his three 高危筛查 records; with more than a page, pulling up loads the next page, so each shows once. */
    @Test
    public void screeningPullUpLoadsNextPage() throws Exception {
        KcfTestSupport.loginWithMenu();
        QBCPatientInfoActivity info = PatientScreens.openPatient("PA001", "张三").get();
        PatientScreens.waitForText(info, "健康方案");
        RecyclerView menu = (RecyclerView) info.findViewById(R.id.qbc_mb_adapter_RecyclerView);
        int row = 0;
        String name = "";
        // Scans for the first cell whose name contains 筛查 and does not start with AI; row ends one
        // past that cell, hence row - 1 below.
        while (!name.contains("筛查") || name.startsWith("AI")) {
            name = ((QBCPatient_menu_Adapter) menu.getAdapter()).getData().get(row++).getName();
        }
        TestSession.rowView(menu, row - 1).performClick();
        // Only create() runs here, so PAGE_SIZE is changed before the remaining lifecycle steps.
        ActivityController<QBCJGwScActivity> c = Robolectric.buildActivity(QBCJGwScActivity.class, PatientScreens.next(info, QBCJGwScActivity.class)).create();
        c.get().PAGE_SIZE = 2; // pages of two, so the three records take two pages
        // The ids come back as one space-separated string; each id once and in order shows the
        // second page was appended without repeating the first.
        assertEquals("GS001 GS002 GS003 ", QBCWorkFragmentTest.idsAfterPullUp(c.start().resume().visible().get()));
    }

    /** 解约 (the doctor leads 李四's signing team) + 确定: the signing record goes, the detail closes; reopened, it shows no signing and no 解约. */
    @Test
    public void releaseEndsSigning() throws Exception {
        final QBCPatientInfoActivity info = PatientScreens.openPatient("PA002", "李四").get();
        release(info);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The detail finishing is the sign that the release was answered.
                return info.isFinishing();
            }
        }, 10000));
        final QBCPatientInfoActivity again = PatientScreens.openPatient("PA002", "李四").get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return again.findViewById(R.id.liaotianallly).getVisibility() == View.VISIBLE; // the signing lookup answered
            }
        }, 10000));
        // Checked only after the lookup answered, so a missing 解约 does not just mean the page is
        // still loading.
        assertFalse(PatientScreens.texts(again.getWindow().getDecorView()).contains("解约"));
    }

    /** Taps the page's 解约 cell and 确定 in the confirmation that pops up. */
    public static void release(QBCPatientInfoActivity info) throws Exception {
        // Waiting for the text makes sure the cell list is filled before it is scanned by name.
        PatientScreens.waitForText(info, "解约");
        RecyclerView list = (RecyclerView) info.findViewById(R.id.qbc_jiaqian_adapter_RecyclerView);
        int row = 0;
        while (!"解约".equals(((QBCPatient_menu_Adapter) list.getAdapter()).getData().get(row).getName())) {
            row++;
        }
        TestSession.rowView(list, row).performClick();
        // the referral check answers, then the confirmation pops up
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The application's latest popup is read on every poll, and its neirong text
                // identifies it as the release confirmation.
                PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return pop != null && "确定与该用户解除签约吗？".equals(((TextView) pop.getContentView().findViewById(R.id.neirong)).getText().toString());
            }
        }, 10000));
        // The same latest popup that was just matched; its queding button confirms.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.queding).performClick();
    }

    /** 发消息 creates the doctor's dialogue with the patient (李四 has none yet) and starts the chat with it. */
    @Test
    public void startsChatWithPatient() throws Exception {
        QBCPatientInfoActivity info = PatientScreens.openPatient("PA002", "李四").get();
        info.findViewById(R.id.faxiaoxily).performClick();
        Intent next = PatientScreens.next(info, QBCChatActivity.class);
        // The dialogue id extra must not be the text "null", so a real dialogue id was passed.
        assertNotEquals("null", next.getStringExtra("INTENT_DIALOGULEID"));
        QBCChatActivity chat = Robolectric.buildActivity(QBCChatActivity.class, next).setup().visible().get();
        PatientScreens.waitForText(chat, "李四");
    }
}
