package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.KcfTestSupport;
import com.ak.zjjk.zjjkqbc.activity.patient.PatientScreens;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QBCPatient_SearchActivity_NewTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Before
    public void login() throws Exception {
        PatientScreens.login();
    }

    static QBCPatient_SearchActivity_New open() {
        return Robolectric.buildActivity(QBCPatient_SearchActivity_New.class).setup().visible().get();
    }

    /** Types the name and presses the keyboard's search key; waits until the answer lists at least the given number of rows. */
    static void search(QBCPatient_SearchActivity_New search, String name, int rows) throws Exception {
        EditText et = search.findViewById(R.id.et_search);
        et.setText(name);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitRows(search, rows);
    }

    static void waitRows(final QBCPatient_SearchActivity_New search, final int rows) throws Exception {
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return search.qbc_RecyclerView.getAdapter() != null && search.mQBCPatientSearchListAdapter.getData().size() >= rows;
            }
        }, 10000));
    }

    /** A stored name finds the patient; a tap on the row opens the patient's detail, which shows the patient. */
    @Test
    public void searchByNameOpensPatient() throws Exception {
        QBCPatient_SearchActivity_New search = open();
        search(search, "张三", 1);
        PatientScreens.waitForText(search, "张三");
        PatientScreens.tapRow(search.qbc_RecyclerView, 0, 0);
        Intent next = PatientScreens.next(search, QBCPatientInfoActivity.class);
        assertEquals("PA001", next.getStringExtra("id"));
        PatientScreens.openPatient("PA001", "张三");
    }

    /** The searched name is kept as history (greenDAO), shown on the next visit, and a tap on it searches again. */
    @Test
    public void historyKeepsSearchedName() throws Exception {
        search(open(), "李四", 1);
        QBCPatient_SearchActivity_New again = open();
        TagFlowLayout history = again.findViewById(R.id.tagflowlayout);
        assertEquals(View.VISIBLE, again.findViewById(R.id.lishily).getVisibility());
        assertEquals(1, history.getChildCount());
        PatientScreens.waitForText(again, "李四");
        history.getChildAt(0).performClick();
        waitRows(again, 1);
        assertEquals("李四", again.mQBCPatientSearchListAdapter.getData().get(0).getPatientName());
    }

    /** A name nobody has lists nothing and shows the screen's empty prompt. */
    @Test
    public void emptySearchShowsPrompt() throws Exception {
        QBCPatient_SearchActivity_New search = open();
        search(search, "王五", 0);
        assertEquals(0, search.mQBCPatientSearchListAdapter.getData().size());
        PatientScreens.waitForText(search, "暂无数据");
    }

    /** 全部人群 (shown by the menu's right) finds the hospital's patient by name, with the date joined; a name nobody has shows none. */
    @Test
    public void allPeopleSearchByName() throws Exception {
        KcfTestSupport.loginWithMenu();
        QBCPatient_SearchActivity_New search = open();
        search.findViewById(R.id.quanburenquntv).performClick();
        search(search, "李四", 1);
        PatientScreens.waitForText(search, "加入于:2024-03-05 10:30:00");
        search(search, "王五", 0);
        PatientScreens.waitForText(search, "暂无数据");
        assertEquals(0, search.mQBCPatientSearchListAdapter.getData().size());
    }
}
