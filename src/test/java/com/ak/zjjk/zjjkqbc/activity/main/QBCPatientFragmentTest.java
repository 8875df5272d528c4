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
import com.ak.zjjk.zjjkqbc.activity.patient.PatientScreens;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Patients tab (患者) and the signed residents (签约居民): the doctor's patients, a name search, and 解除关系. */
@RunWith(RobolectricTestRunner.class)
public class QBCPatientFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @After
    public void destroy() {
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
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tab.adapter.getData().size() == 1 && "张三".equals(tab.adapter.getData().get(0).getPatientName());
            }
        }, 10000));
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.rv_content);
        View zhang = list.findViewHolderForAdapterPosition(row(list, "张三")).itemView;
        assertEquals("男", ((TextView) zhang.findViewById(R.id.patient_sex)).getText().toString());
        assertTrue(((TextView) tab.getView().findViewById(R.id.tv_count)).getText().toString().startsWith("患者总数："));
    }

    /** 解除关系 on 李四, opened from 我的患者: the detail closes, and 签约居民 and the 患者 tab reload without him. */
    @Test
    public void unbindReloadsBothLists() throws Exception {
        PatientScreens.login();
        QBCMainActivity main = QBCMainActivityTest.startMain();
        final QBCPatientFragment tab = tab(main);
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
        PatientScreens.tapRow(list, row(list, "李四"), 0);

        Intent open = PatientScreens.next(signed, QBCPatientInfoActivity.class);
        final QBCPatientInfoActivity info = Robolectric.buildActivity(QBCPatientInfoActivity.class, open).setup().visible().get();
        PatientScreens.waitForText(info, "李四");
        // the menu offers 解除关系 once the relationship is answered: opened again until it does
        final PopupWindow[] menu = new PopupWindow[1];
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (menu[0] != null) {
                    menu[0].dismiss();
                }
                ((QBCTitleView) info.findViewById(R.id.title_view)).getRightIv().performClick();
                menu[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return menu[0].getContentView().findViewById(R.id.jiechuguanxi_tv).getVisibility() == View.VISIBLE;
            }
        }, 10000));
        menu[0].getContentView().findViewById(R.id.jiechuguanxi_tv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.queding).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return info.isFinishing() && row(list, "李四") < 0 && row(list, "张三") >= 0 && !names(tab).contains("李四");
            }
        }, 10000));
        final TextView count = (TextView) tab.getView().findViewById(R.id.tv_count);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "患者总数：1".equals(count.getText().toString());
            }
        }, 10000));
    }

    private static QBCPatientFragment tab(QBCMainActivity main) throws Exception {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        final QBCPatientFragment tab = QBCMainActivityTest.fragment(main, QBCPatientFragment.class);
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
            sb.append(tab.adapter.getData().get(i).getPatientName()).append(' ');
        }
        return sb.toString();
    }

    /** The position of the laid-out row that shows the name, or -1. */
    private static int row(RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && PatientScreens.texts(holder.itemView).contains(name)) {
                return i;
            }
        }
        return -1;
    }
}
