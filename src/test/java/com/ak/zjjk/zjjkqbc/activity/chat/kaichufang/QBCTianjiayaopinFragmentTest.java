/*
 * Robolectric tests drive the drug step of the prescription screen against a test server that is
 * started once for the class. Each test opens the screen through KcfTestSupport and passes the
 * record step with drugStep. It then picks drugs from the search popup and confirms each one in a
 * dosage screen, built from the intent the fragment started. The helpers are chained in that
 * order, drugStep, pickDrug or searchShows, then enterDose, and each one polls with
 * TestSession.waitFor because data arrives asynchronously. The checks read the fragment's
 * yaopinList, toasts and the submitted JSON, and follow the prescription into the records list,
 * the details screen and the chat.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivityTest;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatbean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCKuaisukaifangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCKuaisukaifang_ChufangYaopinActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.chufang.QBCPrescriptionActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 开西药 from the chat: the record step, then the drug step; the prescription in the records list and in the chat. */
@RunWith(RobolectricTestRunner.class)
public class QBCTianjiayaopinFragmentTest {

    /**
     * The server is started once, before any test opens a screen through KcfTestSupport.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /**
     * Passes the record step, then returns fragment 1 of the activity as the drug step. It returns
     * only once the add-drug popup exists and the Rp list has a row, because pickDrug clicks row 0
     * and reads the popup's adapter. The wait fails the test after 5 seconds.
     */
    static QBCTianjiayaopinFragment drugStep(QBCKaichufangActivity act) throws Exception {
        KcfTestSupport.recordThenNext(act);
        // The cast relies on index 1 of mFragments holding the drug fragment.
        final QBCTianjiayaopinFragment f = (QBCTianjiayaopinFragment) act.mFragments.get(1);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions are needed: the popup object must exist before its adapter is
                // read.
                return f.mQBCChufang_TianjiayaopinPop != null && f.mQBCTianjiayaopinAdapter.getData().size() > 0;
            }
        }, 5000));
        return f;
    }

    /** Taps the Rp's "add drug" row, waits for the drug search, picks row i; returns the started dosage screen's intent or null. */
    static Intent pickDrug(final QBCTianjiayaopinFragment f, int i) throws Exception {
        // Row 0's content_tv is the "add drug" entry that opens the search popup.
        TestSession.rowView(f.qbc_RecyclerView, 0).findViewById(R.id.content_tv).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // More than one result is required, so that row 1, which the two-drug test picks,
                // is already there.
                return f.mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.getData().size() > 1;
            }
        }, 5000));
        // The popup is taken as the application's latest popup window, so it must be the one just
        // opened by the click above.
        TestSession.rowView((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_pop), i).performClick();
        // Taking the intent consumes it. When the fragment refuses the pick, no activity is
        // started and this is null, which the duplicate test relies on.
        return shadowOf(f.getActivity()).getNextStartedActivity();
    }

    /** In the dosage screen: type the dose per time (each in turn), keep the drug's default frequency/usage/days, confirm. */
    static void enterDose(Intent dosage, String... doses) throws Exception {
        // Robolectric records started activities without launching them, so the dosage screen is
        // built here from the captured intent.
        final Activity d = Robolectric.buildActivity(QBCKaichufang_yaopinxiangqingActivity.class, dosage).setup().get();
        // Waits until the frequency text is filled, which shows the drug's defaults have loaded.
        // The result is not asserted, so the test carries on after 5 seconds.
        TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((android.widget.TextView) d.findViewById(R.id.pinci)).getText().length() > 0;
            }
        }, 5000);
        // Each dose overwrites the previous one, so only the last stays. For example, "0.3" then
        // "" types a dose and then empties the field.
        for (String dose : doses) {
            ((EditText) d.findViewById(R.id.cijilianget)).setText(dose);
        }
        // 确定 is tapped; when the dose is accepted, the drug appears in the fragment's yaopinList.
        d.findViewById(R.id.tianjiaqueding).performClick();
    }

    @Test
    public void twoWesternDrugsSubmittedAndListed() throws Exception {
        final QBCKaichufangActivity act = KcfTestSupport.open(0);
        QBCTianjiayaopinFragment f = drugStep(act);
        // Row 0 is picked first with 0.6, then row 1 with 10, so yaopinList keeps the order of
        // picking.
        enterDose(pickDrug(f, 0), "0.6");
        enterDose(pickDrug(f, 1), "10");
        assertEquals(2, f.yaopinList.size());
        assertEquals("0.6", f.yaopinList.get(0).getPhysicCijiliang());

        KcfTestSupport.submit(act, f);

        // The records list is built fresh and loads from the server, so the test waits for its
        // first row.
        final QBCPrescriptionActivity list = Robolectric.buildActivity(QBCPrescriptionActivity.class).setup().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.adapter.getData().size() > 0;
            }
        }, 5000));
        // Row 0 is taken as the prescription just submitted; its toString must hold the patient
        // and both drug names.
        String first = list.adapter.getData().get(0).toString();
        assertTrue(first, first.contains("张三") && first.contains("布洛芬缓释胶囊") && first.contains("盐酸氟桂利嗪胶囊"));

        // its row opens it as a record: the drugs sent are its lines, and there is no pass / reject
        RecyclerView rows = list.findViewById(R.id.recycleview);
        TestSession.rowView(rows, 0).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        // The details intent from the list carries TYPE "0".
        assertEquals("0", details.getStringExtra("TYPE"));
        assertEquals(Arrays.asList("布洛芬缓释胶囊", "盐酸氟桂利嗪胶囊"), drugsShown(details));

        // the consultation's dialogue got the prescription's card; tapping it in the chat opens the same prescription
        QBCChatActivityTest.pull();
        // The chat is opened on act.dialogid, the same consultation the prescription was written
        // in.
        final QBCChatActivity chat = Robolectric.buildActivity(QBCChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), QBCChatActivity.class)
                .putExtra(QBCChatActivity.INTENT_DIALOGULEID, act.dialogid)).setup().visible().get();
        final RecyclerView messages = chat.findViewById(R.id.recycler_view);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int n = messages.getAdapter().getItemCount();
                // Waits until the newest message carries style code "26", the message whose
                // rl_chufangdan card is tapped below.
                return n > 0 && "26".equals(((QBCChatbean) ((BaseQuickAdapter) messages.getAdapter()).getData().get(n - 1)).styleJo.styleCode);
            }
        }, 10000));
        int last = messages.getAdapter().getItemCount() - 1;
        // Drains any activities the chat started while loading, so the next read returns the one
        // started by the card tap.
        while (shadowOf(chat).getNextStartedActivity() != null) {
        }
        TestSession.rowView(messages, last).findViewById(R.id.rl_chufangdan).performClick();
        Intent fromChat = shadowOf(chat).getNextStartedActivity();
        // The chat card and the list row must open the same prescription ID.
        assertEquals(details.getStringExtra("ID"), fromChat.getStringExtra("ID"));
        assertEquals(Arrays.asList("布洛芬缓释胶囊", "盐酸氟桂利嗪胶囊"), drugsShown(fromChat));
    }

    /** Opens the prescription details of the intent; the names of the drug lines it shows, once no pass / reject bar is shown. */
    static List<String> drugsShown(Intent intent) throws Exception {
        // The details screen is built from the given intent and loads its cards asynchronously, so
        // the test waits up to 8 seconds for at least one card.
        final Activity details = Robolectric.buildActivity(QBCPrescriptionDetailsActivity.class, intent).setup().visible().get();
        final ViewGroup cards = details.findViewById(R.id.chufanglist);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cards.getChildCount() > 0;
            }
        }, 8000));
        // The bar is checked only after cards exist, so its visibility is the state after loading.
        assertEquals(View.GONE, details.findViewById(R.id.qbc_cfsh_data_AutoLinearLayout_b_0).getVisibility());
        List<String> names = new ArrayList<>();
        // Only the first card's drug lines are read, each cast to PrescriptionDetailRecRespsBean.
        for (Object line : ((BaseQuickAdapter) ((RecyclerView) cards.getChildAt(0).findViewById(R.id.cf_data_RecyclerView)).getAdapter()).getData()) {
            names.add(((CfdataGetBean.PrescriptionDetailRecRespsBean) line).getItemName());
        }
        return names;
    }

    /**
     * Row 0 is picked twice. The second pick starts no dosage screen, shows 药品已重复, and yaopinList
     * keeps one entry.
     */
    @Test
    public void drugAlreadyInRpIsRefused() throws Exception {
        QBCTianjiayaopinFragment f = drugStep(KcfTestSupport.open(0));
        enterDose(pickDrug(f, 0), "0.3");
        assertNull(pickDrug(f, 0));
        assertEquals("药品已重复", ShadowToast.getTextOfLatestToast());
        assertEquals(1, f.yaopinList.size());
    }

    /** A dose typed then emptied is refused on 确定: the drug is not added. */
    @Test
    public void emptiedDoseRefused() throws Exception {
        QBCTianjiayaopinFragment f = drugStep(KcfTestSupport.open(0));
        // "0.3" then "" leaves the dose field empty when 确定 is tapped.
        enterDose(pickDrug(f, 0), "0.3", "");
        assertEquals("次剂量不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, f.yaopinList.size());
    }

    /** A dose typed key by key from its leading zero (0, ., 5) is kept as 0.5, not cleared on the way. */
    @Test
    public void fractionalDoseTypedFromLeadingZero() throws Exception {
        QBCTianjiayaopinFragment f = drugStep(KcfTestSupport.open(0));
        // The dosage screen is built directly from pickDrug's intent, with the dose typed here
        // instead of through enterDose.
        final Activity d = Robolectric.buildActivity(QBCKaichufang_yaopinxiangqingActivity.class, pickDrug(f, 0)).setup().get();
        TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) d.findViewById(R.id.pinci)).getText().length() > 0;
            }
        }, 5000);
        EditText dose = d.findViewById(R.id.cijilianget);
        // Any prefilled dose is cleared first, so the field holds only the keys typed below.
        dose.setText("");
        // Appending key by key sends "0", then "0.", then "0.5" through the field's text
        // listeners; the final value must be 0.5, not cleared along the way.
        for (String key : new String[]{"0", ".", "5"}) {
            dose.append(key);
        }
        d.findViewById(R.id.tianjiaqueding).performClick();
        assertEquals(1, f.yaopinList.size());
        assertEquals("0.5", f.yaopinList.get(0).getPhysicCijiliang());
    }

    /** The drug search finds a drug by part of its name. */
    @Test
    public void drugFoundByPartOfName() throws Exception {
        final QBCTianjiayaopinFragment f = drugStep(KcfTestSupport.open(0));
        // Measuring and laying out at 1080 by 1920 creates the RecyclerView's children, so
        // getChildAt(0) is not null.
        f.qbc_RecyclerView.measure(0, 0);
        f.qbc_RecyclerView.layout(0, 0, 1080, 1920);
        f.qbc_RecyclerView.getChildAt(0).findViewById(R.id.content_tv).performClick();
        ((EditText) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.et_search)).setText("洛芬");
        // Exactly one drug, 布洛芬缓释胶囊, must match the typed part "洛芬".
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<?> found = f.mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.getData();
                return found.size() == 1 && "布洛芬缓释胶囊".equals(((QBCPhysiclistBean.ListBean) found.get(0)).getPhysicName());
            }
        }, 5000));
    }

    /** 主诊断 and 添加药品 find by the name's initials, in either case: pt → 偏头痛, YFXGXY → 原发性高血压, blf → 布洛芬缓释胶囊. */
    @Test
    public void diagnosisAndDrugFoundByInitials() throws Exception {
        QBCKaichufangActivity act = KcfTestSupport.open(0);
        // Fragment 0 is the record step; it is read before drugStep moves on from it.
        final QBCTianxiebingliFragment record = (QBCTianxiebingliFragment) act.mFragments.get(0);
        // The first row after the adapter's header rows opens the main-diagnosis popup.
        TestSession.rowView(record.qbc_RecyclerView, record.mQBCTianxiebingliAdapter.getHeaderLayoutCount()).performClick();
        // Each pair holds the typed initials and the only diagnosis expected; one is lower case
        // and one is upper case.
        for (final String[] search : new String[][]{{"pt", "偏头痛"}, {"YFXGXY", "原发性高血压"}}) {
            record.mQBCChufang_ZhuzhenduanPop.et_search.setText(search[0]);
            assertTrue(search[0], TestSession.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    List<QBCDictlistBean.ListBean> found = record.mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.getData();
                    return found.size() == 1 && search[1].equals(found.get(0).getIcd10Name());
                }
            }, 5000));
        }
        // The single result of the last search, 原发性高血压, is picked as the main diagnosis before the
        // drug step.
        TestSession.rowView(record.mQBCChufang_ZhuzhenduanPop.qbc_RecyclerView, 0).performClick();
        QBCTianjiayaopinFragment f = drugStep(act);
        // drugStep does not open the popup, so row 0's content_tv is tapped here before searching.
        TestSession.rowView(f.qbc_RecyclerView, 0).findViewById(R.id.content_tv).performClick();
        searchShows(f, "blf", "布洛芬缓释胶囊");
    }

    /** Types into the drug search of the Rp's "add drug" popup; waits until the drugs it shows are these. */
    static void searchShows(final QBCTianjiayaopinFragment f, String text, final String... names) throws Exception {
        ((EditText) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.et_search)).setText(text);
        // Passes once the shown drug names equal names in order. With no names given, it waits for
        // an empty result.
        assertTrue(text, TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> shown = new ArrayList<>();
                for (Object d : f.mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.getData()) {
                    shown.add(((QBCPhysiclistBean.ListBean) d).getPhysicName());
                }
                return shown.equals(Arrays.asList(names));
            }
        }, 5000));
    }

    /** The drug step of a bar entry: a part of a name finds one drug, a name no drug has none; the two drugs of the list picked with these doses and sent; the stored prescription. */
    static JsonObject searchPickSend(QBCKaichufangActivity act, String part, String one, String[] two, String... doses) throws Exception {
        // Runs two passes over the same Rp row. Each pass clears the search, waits for the full
        // list two, and then picks row i, so pass 0 picks two[0] with doses[0] and pass 1 picks
        // two[1] with doses[1].
        final QBCTianjiayaopinFragment f = drugStep(act);
        for (int i = 0; i < 2; i++) {
            TestSession.rowView(f.qbc_RecyclerView, 0).findViewById(R.id.content_tv).performClick();
            // Only the first pass checks that part finds just one, and that "阿司匹林" finds nothing.
            if (i == 0) {
                searchShows(f, part, one);
                searchShows(f, "阿司匹林");
            }
            searchShows(f, "", two);
            TestSession.rowView((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_pop), i).performClick();
            // The dosage intent is read from the activity's shadow here, not from the fragment's.
            enterDose(shadowOf(act).getNextStartedActivity(), doses[i]);
        }
        assertEquals(2, f.yaopinList.size());
        // Returns the JSON that KcfTestSupport.submit yields, which the tests inspect.
        return KcfTestSupport.submit(act, f);
    }

    /** 院外西药 from the chat's bar: an out-of-hospital prescription of two drugs found by name. */
    @Test
    public void outOfHospitalDrugsSearchedAndSent() throws Exception {
        JsonObject sent = searchPickSend(KcfTestSupport.openFromChat(R.id.kaiyuanwaixiyao_tv), "洛芬", "布洛芬缓释胶囊", new String[]{"布洛芬缓释胶囊", "盐酸氟桂利嗪胶囊"}, "0.6", "10");
        // The out-of-hospital entry is submitted with prescribeType "2".
        assertEquals("2", sent.get("prescribeType").getAsString());
        assertTrue(sent.toString(), sent.toString().contains("布洛芬缓释胶囊") && sent.toString().contains("盐酸氟桂利嗪胶囊"));
    }

    /** 开中成药 from the chat's bar: the 中成药 pharmacy, a prescription of class B of two of its drugs. */
    @Test
    public void patentDrugsOfTheirPharmacySent() throws Exception {
        QBCKaichufangActivity act = KcfTestSupport.openFromChat(R.id.kaichufangzhongchengyao_tv);
        // The list order the search must show is 正天丸 then 天麻钩藤颗粒, so row 0 gets dose 6 and row 1
        // gets dose 10.
        JsonObject sent = searchPickSend(act, "天麻", "天麻钩藤颗粒", new String[]{"正天丸", "天麻钩藤颗粒"}, "6", "10");
        assertEquals("中成药房", ((TextView) act.findViewById(R.id.yaofang_name)).getText().toString());
        assertEquals("B", sent.get("prescribeClass").getAsString());
        assertTrue(sent.toString(), sent.toString().contains("正天丸") && sent.toString().contains("天麻钩藤颗粒"));
    }

    /** Taps row i of the list (R.id.qbc_RecyclerView) of a screen. */
    static void tapRow(Activity screen, int i) throws Exception {
        // Waits for the screen's adapter to hold data before clicking row i, because the list
        // loads asynchronously.
        android.support.v7.widget.RecyclerView list = screen.findViewById(R.id.qbc_RecyclerView);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getData().size() > 0;
            }
        }, 5000));
        TestSession.rowView(list, i).performClick();
    }

    /** 快速开方 from the Rp: a saved template, its drug, into the Rp with the template's dosage. */
    @Test
    public void templateDrugUsedInRp() throws Exception {
        QBCKaichufangActivity act = KcfTestSupport.open(0);
        QBCTianjiayaopinFragment f = drugStep(act);
        f.qbc_RecyclerView.measure(0, 0);
        f.qbc_RecyclerView.layout(0, 0, 1080, 1920);
        // Row 0's kuaisukaifang opens a popup, and its kuaisukaifangtv starts the template list.
        f.qbc_RecyclerView.getChildAt(0).findViewById(R.id.kuaisukaifang).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.kuaisukaifangtv).performClick();

        // Each screen in the chain is built from the intent the previous one started: templates,
        // then the template's drugs, then dosage.
        Activity templates = Robolectric.buildActivity(QBCKuaisukaifangActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        tapRow(templates, 0);
        Activity drugs = Robolectric.buildActivity(QBCKuaisukaifang_ChufangYaopinActivity.class, shadowOf(templates).getNextStartedActivity()).setup().get();
        tapRow(drugs, 0);
        final ShadowActivity shadowDrugs = shadowOf(drugs);
        // A one-element array lets the anonymous Callable keep the intent it polls for.
        final Intent[] dosage = new Intent[1];
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polled until the drug screen starts the dosage screen, which happens after its
                // data loads.
                dosage[0] = shadowDrugs.getNextStartedActivity();
                return dosage[0] != null;
            }
        }, 5000));
        final View add = Robolectric.buildActivity(QBCKaichufang_yaopinxiangqingActivity.class, dosage[0]).setup().get()
                .findViewById(R.id.tianjiaqueding);
        // 确定 is tapped again while the screen still loads its dictionaries and refuses (as a user does after the toast)
        boolean added = TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Clicks only while the list is empty, so repeated polls add the drug at most
                // once.
                if (f.yaopinList.isEmpty()) {
                    add.performClick();
                }
                return f.yaopinList.size() == 1;
            }
        }, 5000);
        // On failure, the last toast is put in the message to show why 确定 was refused.
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), added);
        assertEquals("布洛芬缓释胶囊", f.yaopinList.get(0).getMyaopindata().getPhysicName());
        // The frequency code BID and the dose 0.3 come from the template, not from typing.
        assertEquals("BID", f.yaopinList.get(0).getPhysicFrequeny().getFreqDescribeCode());
        assertEquals("0.3", f.yaopinList.get(0).getPhysicCijiliang());
    }
}
