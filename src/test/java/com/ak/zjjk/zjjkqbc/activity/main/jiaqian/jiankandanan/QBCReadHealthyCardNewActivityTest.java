package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.patient.PatientScreens;
import com.ak.zjjk.zjjkqbc.activity.web.QBCJavaScriptObjectTest;
import com.ak.zjjk.zjjkqbc.pop.JuweihuiAdapter;
import com.ak.zjjk.zjjkqbc.pop.JuweihuiAreaBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 健康档案's 居委会, opened from a web page as QBCJavaScriptObjectTest opens it. */
@RunWith(RobolectricTestRunner.class)
public class QBCReadHealthyCardNewActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /**
     * Both entries start on the org's town 高阳镇 (赵敏 unsigned). gotoHealthRecordVC's pop-up walks 保定市 → 高阳县 →
     * 庞口镇 (nobody), then 高阳镇 again; gotoGaoyangRecordVC's lists 高阳镇's villages: 西街村 has 李四 signed and nobody
     * unsigned, 东街村 张三 signed; its 高阳镇 tab lists the towns again, and 庞口镇 has nobody.
     */
    @Test
    public void pickedTownOrVillageListsItsResidents() throws Exception {
        QBCJavaScriptObjectTest page = new QBCJavaScriptObjectTest();
        page.openPage();
        Activity records = open(page, "gotoHealthRecordVC");
        pick(records, "保定市", "高阳县", "庞口镇");
        PatientScreens.waitForText(records, "共0人");
        assertEquals("庞口镇", ((TextView) records.findViewById(R.id.juweihuitv)).getText().toString());
        pick(records, "高阳镇");
        PatientScreens.waitForText(records, "赵敏");
        records.findViewById(R.id.yqy).performClick();
        PatientScreens.waitForText(records, "共2人");

        records = open(page, "gotoGaoyangRecordVC");
        pick(records, "西街村");
        PatientScreens.waitForText(records, "共0人");
        records.findViewById(R.id.yqy).performClick();
        PatientScreens.waitForText(records, "李四");
        assertFalse(PatientScreens.texts(records.getWindow().getDecorView()).contains("张三"));
        pick(records, "东街村");
        PatientScreens.waitForText(records, "张三");
        assertFalse(PatientScreens.texts(records.getWindow().getDecorView()).contains("李四"));
        records.findViewById(R.id.select_juweihui).performClick();
        popup().findViewById(R.id.ly2).performClick();
        tapArea("庞口镇");
        PatientScreens.waitForText(records, "共0人");
        assertEquals("庞口镇", ((TextView) records.findViewById(R.id.juweihuitv)).getText().toString());
    }

    /** The page's bridge opens 健康档案, which lists its start area's unsigned residents. */
    private static Activity open(QBCJavaScriptObjectTest page, String type) throws Exception {
        page.bridge.toNativeFunction(type, "{}");
        Activity records = Robolectric.buildActivity(QBCReadHealthyCardNewActivity.class, PatientScreens.next(page.browser, QBCReadHealthyCardNewActivity.class)).setup().visible().get();
        PatientScreens.waitForText(records, "赵敏");
        assertEquals("高阳镇", ((TextView) records.findViewById(R.id.juweihuitv)).getText().toString());
        return records;
    }

    /** Taps 居委会 and, in its pop-up, the areas named one after the other. */
    private static void pick(Activity records, String... names) throws Exception {
        records.findViewById(R.id.select_juweihui).performClick();
        for (String name : names) {
            tapArea(name);
        }
    }

    /** Taps the row of the pop-up's list that names the area, once it lists it. */
    private static void tapArea(final String name) throws Exception {
        final RecyclerView list = popup().findViewById(R.id.recycleview);
        final int[] row = {-1};
        TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<JuweihuiAreaBean> areas = ((JuweihuiAdapter) list.getAdapter()).getData();
                for (int i = 0; i < areas.size(); i++) {
                    row[0] = areas.get(i).getAreaName().equals(name) ? i : row[0];
                }
                return row[0] >= 0;
            }
        }, 10000);
        assertTrue(name + " not listed", row[0] >= 0);
        TestSession.rowView(list, row[0]).performClick();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
