/*
 * Tests the health-record screen and the screens it leads to. Each screen is reached by tapping
 * through from a patient's detail and building the started activity from its intent. A @Before
 * opens the first patient's record into a shared field. The tests then check its event list and
 * the visit, lab and exam screens its rows open, and the monitoring screen's latest pressure,
 * chart and lipid colours. Others cover the second patient's questionnaire and weight readings,
 * and the lab results' range arrows. Each test waits on the screen's own loads rather than on
 * fixed delays.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.patient.PatientScreens;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCJianYandataActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCJcDataActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCJianYanData_Activity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.menzhen.QBCMenZhenActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QBCPatientJiankangdanganActivityTest {

    /**
     * Set fresh by open() before each test; the tests that use the second patient open their own
     * record and leave this one unused.
     */
    QBCPatientJiankangdanganActivity record;

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** Opens 张三's health record from the patient detail, as the doctor does. */
    @Before
    public void open() throws Exception {
        PatientScreens.login();
        QBCPatientInfoActivity info = PatientScreens.openPatient("PA001", "张三").get();
        info.findViewById(R.id.jiankangdanganly).performClick();
        Intent next = PatientScreens.next(info, QBCPatientJiankangdanganActivity.class);
        record = Robolectric.buildActivity(QBCPatientJiankangdanganActivity.class, next).setup().visible().get();
    }

    /** Opens the screen the record's row starts. */
    Activity openRow(int row, Class<? extends Activity> cls) throws Exception {
        // Child id 0 makes tapRow click the row itself; the record is the activity whose next
        // started intent is read.
        PatientScreens.tapRow(record.qbc_zljl_RecyclerView, row, 0);
        // PatientScreens.next asserts the started class before the activity is built, so a wrong
        // row fails here.
        return Robolectric.buildActivity(cls, PatientScreens.next(record, cls)).setup().visible().get();
    }

    /** The record lists the stored visit, lab and exam events; each row opens its record. */
    @Test
    public void opensVisitLabAndExamRecords() throws Exception {
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // All three rows, one per visit, lab and exam event, must be in before they are
                // tapped by index below.
                return record.mQBCZhenxiaoxinxi_Adapter.getData().size() == 3;
            }
        }, 10000));
        // The list shows the diagnosis with an ASCII colon, while the visit screen uses a
        // full-width one, so the two texts differ.
        PatientScreens.waitForText(record, "诊断:原发性高血压");
        // Row indexes 0, 1 and 2 are tied to the visit, lab and exam screens in the order the
        // stored events are listed.
        PatientScreens.waitForText(openRow(0, QBCMenZhenActivity.class), "诊断：原发性高血压");
        PatientScreens.waitForText(openRow(1, QBCJianYanData_Activity.class), "血常规");
        PatientScreens.waitForText(openRow(2, QBCJcDataActivity.class), "心脏彩超");
    }

    /** 李四's record lists her questionnaire event (健康问卷), stored without its content, with its time. */
    @Test
    public void listsQuestionnaireWithoutContent() throws Exception {
        // This test opens the second patient's detail itself; the record from open() is not used
        // here.
        QBCPatientInfoActivity info = PatientScreens.openPatient("PA002", "李四").get();
        info.findViewById(R.id.jiankangdanganly).performClick();
        Intent next = PatientScreens.next(info, QBCPatientJiankangdanganActivity.class);
        QBCPatientJiankangdanganActivity other = Robolectric.buildActivity(QBCPatientJiankangdanganActivity.class, next).setup().visible().get();
        PatientScreens.waitForText(other, "健康问卷");
        PatientScreens.waitForText(other, "2024-04-05 09:00:00");
    }

    /** 更多 opens the monitoring screen, which shows the latest pressure and draws every stored reading. */
    @Test
    public void monitoringChartDrawsReadings() throws Exception {
        record.findViewById(R.id.genduo).performClick();
        Intent next = PatientScreens.next(record, QBCJianKanJianCeActivity.class);
        final QBCJianKanJianCeActivity monitor = Robolectric.buildActivity(QBCJianKanJianCeActivity.class, next).setup().visible().get();
        final LineChart chart = monitor.findViewById(R.id.linechart_xy);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions must hold: the chart is read only once it is shown and holds
                // data.
                return chart.getVisibility() == View.VISIBLE && chart.getData() != null;
            }
        }, 10000));
        assertEquals("138/88", ((TextView) monitor.findViewById(R.id.xueya_value_tv)).getText().toString());
        LineData data = chart.getData();
        // Two data sets of points; the first set's third and last point, 138, equals the first
        // part of the 138/88 label.
        assertEquals(2, data.getDataSets().size());
        assertEquals(3, data.getDataSets().get(0).getValues().size());
        assertEquals(138f, data.getDataSets().get(0).getValues().get(2).getY(), 0f);
        // The second set's first point is 85, while the label shows 88, so the label takes the
        // set's last point and not its first.
        assertEquals(85f, data.getDataSets().get(1).getValues().get(0).getY(), 0f);
    }

    /** Opens the monitoring screen from a record's 更多. */
    QBCJianKanJianCeActivity monitoring(QBCPatientJiankangdanganActivity from) throws Exception {
        from.findViewById(R.id.genduo).performClick();
        return Robolectric.buildActivity(QBCJianKanJianCeActivity.class, PatientScreens.next(from, QBCJianKanJianCeActivity.class)).setup().visible().get();
    }

    /** The lipid card colours each value by its own status: the high LDL red, the normal TG green. */
    @Test
    public void lipidStatusColoursItsOwnValue() throws Exception {
        QBCJianKanJianCeActivity monitor = monitoring(record);
        // Waiting for 4.1 is the sign that the lipid card is filled before its values and colours
        // are read.
        PatientScreens.waitForText(monitor, "4.1");
        TextView tg = monitor.findViewById(R.id.xz_3);
        TextView ldl = monitor.findViewById(R.id.xz_4);
        assertEquals("1.2", tg.getText().toString());
        // Color.RED and Color.GREEN are compared exactly, so any other shade fails.
        assertEquals(Color.RED, ldl.getCurrentTextColor());
        assertEquals(Color.GREEN, tg.getCurrentTextColor());
    }

    /** 李四's weight has no status list; her weight and the uric acid read after it still show. */
    @Test
    public void weightWithoutStatusKeepsLaterReadings() throws Exception {
        QBCPatientInfoActivity info = PatientScreens.openPatient("PA002", "李四").get();
        info.findViewById(R.id.jiankangdanganly).performClick();
        Intent next = PatientScreens.next(info, QBCPatientJiankangdanganActivity.class);
        QBCJianKanJianCeActivity monitor = monitoring(Robolectric.buildActivity(QBCPatientJiankangdanganActivity.class, next).setup().visible().get());
        // Seeing the uric acid value 420 shows that the readings after the weight were still
        // filled in.
        PatientScreens.waitForText(monitor, "420");
        assertEquals("58", ((TextView) monitor.findViewById(R.id.xuetang_value_tv_tz)).getText().toString());
    }

    /** A lab result below its range shows the down arrow, one above it the up arrow. */
    @Test
    public void labResultArrowFollowsItsFlag() throws Exception {
        // The lab screen is started through its static launcher with the arguments as given, and
        // the record's patient as JSON; the record is the launching activity, so its next intent
        // is read below.
        QBCJianYandataActivity.QBCJianYanDataActivitytoActivity(record, QBCJianYandataActivity.class, "{\"labBillNo\":\"LB001\"}", "1", GsonUtils.getGson().toJson(record.mQBCPatientsimplegetBean));
        QBCJianYandataActivity lab = Robolectric.buildActivity(QBCJianYandataActivity.class, PatientScreens.next(record, QBCJianYandataActivity.class)).setup().visible().get();
        final RecyclerView results = lab.findViewById(R.id.RecyclerView);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two results, the first stored below its range and the second above it.
                return results.getAdapter().getItemCount() == 2;
            }
        }, 10000));
        // getCreatedFromResId gives the resource the drawable was loaded from, so the check is on
        // which arrow image was set, not on its pixels.
        assertEquals(R.mipmap.qbc_x_jt, shadowOf(((ImageView) TestSession.rowView(results, 0).findViewById(R.id.jy_1_2_iv)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.qbc_s_jt, shadowOf(((ImageView) TestSession.rowView(results, 1).findViewById(R.id.jy_1_2_iv)).getDrawable()).getCreatedFromResId());
    }
}
