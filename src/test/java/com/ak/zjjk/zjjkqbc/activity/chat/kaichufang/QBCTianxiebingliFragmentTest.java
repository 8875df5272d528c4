/*
 * Robolectric tests cover the record step of the prescription screen and nearby record screens,
 * against a test server started once for the class. They search diagnoses and fill and save a
 * record, then read it back through the summary presenter by consultation number. They also fill a
 * record from a picked template, copy a pre-consultation record that failed to load, and open a
 * renewal whose record has no main diagnosis. Two tests set the static fields
 * QBCAppConfig.Yuwenzhen_singleStr and appQBCGYSQBean and reset them at the end, so later tests
 * start from the same state.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGYSQBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCBingli_MobanActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWEnzhenxiaojie_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCYuwenzhenBlDataActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QBCTianxiebingliFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** The diagnosis search finds the diagnoses that contain what was typed. */
    @Test
    public void diagnosisFoundByPartOfName() throws Exception {
        // Fragment 0 of the screen opened with argument 4 is the record fragment.
        final QBCTianxiebingliFragment f = (QBCTianxiebingliFragment) KcfTestSupport.open(4).mFragments.get(0);
        // Layout gives the list its children, so child 0 can be clicked to open the diagnosis
        // popup.
        f.qbc_RecyclerView.measure(0, 0);
        f.qbc_RecyclerView.layout(0, 0, 1080, 1920);
        f.qbc_RecyclerView.getChildAt(0).performClick();
        f.mQBCChufang_ZhuzhenduanPop.et_search.setText("胃");
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> names = new ArrayList<>();
                for (QBCDictlistBean.ListBean d : f.mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.getData()) {
                    names.add(d.getIcd10Name());
                }
                // Exactly these two diagnoses, in this order, must match "胃".
                return names.equals(Arrays.asList("慢性胃炎", "胃溃疡"));
            }
        }, 5000));
    }

    /** 写病历 from the chat: pick the main diagnosis, fill the required rows in the edit screen, send; the record is saved and the screen closes. */
    @Test
    public void writeRecordWithDiagnosisAndSave() throws Exception {
        final QBCKaichufangActivity act = KcfTestSupport.open(4);
        // fillRecord returns the record fragment with its first row set to the main diagnosis.
        final QBCTianxiebingliFragment f = KcfTestSupport.fillRecord(act);
        assertEquals("偏头痛", f.dataList.get(0).content);
        f.xiayibu_tv.performClick();
        // Waits up to 8 seconds for the screen to finish after 下一步 saves the record.
        assertTrue(KcfTestSupport.waitWithClock(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return act.isFinishing();
            }
        }, 8000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // the record is stored: the summary screen's call reads it back by the consultation number
        final String consultNo = act.mQBCGetdialogueBean.getConsultNo();
        // The presenter's BinLi_info call runs through KcfTestSupport.answer, and its string
        // result must contain the diagnosis and the chief-complaint row.
        String stored = KcfTestSupport.answer(new KcfTestSupport.Call() {
            @Override
            public void run(SubscriberNetWork<Object> s) {
                new QBCWEnzhenxiaojie_Presenter(act).BinLi_info(null, consultNo, s);
            }
        });
        assertTrue(stored, stored.contains("偏头痛") && stored.contains("主诉：无特殊"));
    }

    /** 写病历 → 病历模板 → 调用模板: of the doctor's two templates the picked one fills the record's diagnosis and rows. */
    @Test
    public void pickedTemplateFillsRecord() throws Exception {
        QBCKaichufangActivity act = KcfTestSupport.open(4);
        QBCTianxiebingliFragment f = (QBCTianxiebingliFragment) act.mFragments.get(0);
        // The first row after the headers has the kuaisukaifang button; its popup entry starts the
        // template picker.
        TestSession.rowView(f.qbc_RecyclerView, f.mQBCTianxiebingliAdapter.getHeaderLayoutCount()).findViewById(R.id.kuaisukaifang).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.kuaisukaifangtv).performClick();
        QBCBingli_MobanActivity pick = Robolectric.buildActivity(QBCBingli_MobanActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        final RecyclerView templates = pick.findViewById(R.id.qbc_RecyclerView);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return templates.getAdapter().getItemCount() == 2;
            }
        }, 5000));
        // Picking the second of the two templates closes the picker and fills the fragment's rows.
        TestSession.rowView(templates, 1).performClick();
        assertTrue(pick.isFinishing());
        List<String> rows = new ArrayList<>();
        for (QBCTianxiebingliBean row : f.dataList) {
            rows.add(row.content);
        }
        // Row 0, the diagnosis, carries the picked template's code J06.900.
        assertEquals("J06.900", f.dataList.get(0).templateType);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("急性上呼吸道感染", "咽痛、流涕2天", "2天前受凉后咽痛、流涕，无发热", "无特殊")));
    }

    /** 复用 on a pre-consultation record that failed to load copies nothing, so it reports no success; the earlier copy stays as it was. */
    @Test
    public void copyOfUnloadedPreconsultReportsNoSuccess() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        // Seeds an earlier copy so the test can check that it stays unchanged.
        QBCAppConfig.Yuwenzhen_singleStr = "{\"id\":\"PC000\",\"patientName\":\"张三\"}";
        QBCYuwenzhenBlDataActivity act = Robolectric.buildActivity(QBCYuwenzhenBlDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QBCYuwenzhenBlDataActivity.class).putExtra("id", "PC404")).setup().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the loading dialog is closed, which means the load of record PC404
                // has ended.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        }, 8000));
        act.findViewById(R.id.fuyong).performClick();
        assertNotEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("{\"id\":\"PC000\",\"patientName\":\"张三\"}", QBCAppConfig.Yuwenzhen_singleStr);
        // The shared static is reset so later tests do not see the seeded copy.
        QBCAppConfig.Yuwenzhen_singleStr = "";
    }

    /** 续方 (开西药) of an order whose record has no main diagnosis (GY002): the record step says so and stays, and the org settings are still loaded. */
    @Test
    public void renewalWithoutDiagnosisStillLoadsOrgSettings() throws Exception {
        QBCGetdialogueBean bean = KcfTestSupport.dialogue();
        // Sets the org config with recipeClass A for this test only; it is cleared at the end.
        QBCAppConfig.appQBCGYSQBean = GsonUtils.getGson().fromJson("{\"data\": {\"recipeClass\": \"A\"}}", QBCGYSQBean.class);
        // A plain activity serves as the launcher, so the intent that toActivitywithdata starts
        // can be captured.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        QBCKaichufangActivity.toActivitywithdata(chat, bean.getDialogueId(), bean, 0, "GY002", "RX003", "XFSQ002", "");
        final QBCKaichufangActivity act = Robolectric.buildActivity(QBCKaichufangActivity.class, shadowOf(chat).getNextStartedActivity()).setup().visible().get();
        assertTrue(KcfTestSupport.waitWithClock(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the org settings have loaded, even though the record step refuses to
                // move on.
                return act.mQBCorgmanagegetBean != null;
            }
        }, 8000));
        assertTrue(ShadowToast.showedToast("主诊断不能为空"));
        // The pager stays on page 0, the record step.
        assertEquals(0, act.mvp.getCurrentItem());
        QBCAppConfig.appQBCGYSQBean = null;
    }
}
