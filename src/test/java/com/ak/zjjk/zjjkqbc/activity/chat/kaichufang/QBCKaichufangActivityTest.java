/*
 * Robolectric tests of the prescribing screen QBCKaichufangActivity, reached from the renewal
 * card, the quick-consultation button and the drug step's favourites. Before each test the doctor
 * is logged in with menu and rights and pull is called. chat() opens a dialogue and waits for the
 * style code of its newest message. tap() clicks a view and builds the prescribing screen it
 * started. The favourites helpers go from the drug step's first row to the 常用药品 list and its
 * search. Submissions go through KcfTestSupport.submit, which returns the body the server recorded
 * for the prescribe endpoint, so assertions check what was sent and not only what the screen
 * shows.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivityTest;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatbean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCChangyongyaopinActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCKuaisukaifang_SCYPSearchActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcyypBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 开西药 as the renewal (复诊续方's 购药申请 card) and the quick prescription (快速问诊) open it: the previous order fills the form; 提交 stores it; the Rp's 常用药品 and its search. */
@RunWith(RobolectricTestRunner.class)
public class QBCKaichufangActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the class.
        TestSession.startServer();
    }

    @Before
    public void login() throws Exception {
        // Runs before every test, so each one starts from the same static QBCAppConfig flags and
        // menu.
        KcfTestSupport.loginWithMenu();
        QBCChatActivityTest.pull();
    }

    /** Opens the chat of the dialogue; waits until its last message has the style (card type). */
    static Activity chat(String dialogueId, final String lastStyle) throws Exception {
        // Built visible so message rows lay out and their views can be clicked.
        Activity chat = Robolectric.buildActivity(QBCChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), QBCChatActivity.class)
                .putExtra(QBCChatActivity.INTENT_DIALOGULEID, dialogueId)).setup().visible().get();
        final RecyclerView messages = chat.findViewById(R.id.recycler_view);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each row is a QBCChatbean; the size check keeps get(size - 1) from running on an
                // empty list.
                List<?> rows = ((BaseQuickAdapter) messages.getAdapter()).getData();
                return rows.size() > 0 && lastStyle.equals(((QBCChatbean) rows.get(rows.size() - 1)).styleJo.styleCode);
            }
        }, 10000));
        return chat;
    }

    /** Taps the view in the chat; opens the 开西药 screen it starts. */
    static QBCKaichufangActivity tap(Activity chat, View view) throws Exception {
        // Drains any intents the chat already started, waiting 100 ms for each, so the intent read
        // after the click is the one the click started.
        while (ScreenDump.waitForNextActivity(chat, 100) != null) {
        }
        view.performClick();
        return Robolectric.buildActivity(QBCKaichufangActivity.class, ScreenDump.waitForNextActivity(chat, 10000)).setup().visible().get();
    }

    /** 复诊续方 (D1012): the 购药申请 card opens the drug step with the previous diagnosis, record and drugs; 提交 stores the renewal, whose card comes into the chat. */
    @Test
    public void renewalFromPurchaseCard() throws Exception {
        // The newest message must have style "35", the card whose rl_gouyaoshenqing view is tapped
        // next.
        Activity chat = chat("D1012", "35");
        RecyclerView messages = chat.findViewById(R.id.recycler_view);
        // The card sits in the last adapter position, the message chat() waited for.
        final QBCKaichufangActivity act = tap(chat, TestSession.rowView(messages, messages.getAdapter().getItemCount() - 1).findViewById(R.id.rl_gouyaoshenqing));
        assertTrue(KcfTestSupport.waitWithClock(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The renewal should open straight on page 1, the drug step, with both earlier
                // drugs loaded. mFragments is checked for null first because the condition can run
                // before the screen has built its pages.
                return act.mFragments != null && act.mvp.getCurrentItem() == 1 && ((QBCTianjiayaopinFragment) act.mFragments.get(1)).yaopinList.size() == 2;
            }
        }, 8000));
        QBCTianxiebingliFragment record = (QBCTianxiebingliFragment) act.mFragments.get(0);
        // Row 0 of the record page is the diagnosis, and row 3 is the first row fillRows would
        // consider; both come prefilled from the earlier order.
        assertEquals("偏头痛", record.dataList.get(0).content);
        assertEquals("反复头痛半年，近一周加重", record.dataList.get(3).content);
        QBCTianjiayaopinFragment f = (QBCTianjiayaopinFragment) act.mFragments.get(1);
        // Index 1 is the second of the two earlier drugs.
        assertEquals("盐酸氟桂利嗪胶囊", f.yaopinList.get(1).getMyaopindata().getPhysicName());

        JsonObject stored = KcfTestSupport.submit(act, f);
        // The stored body links the prescription to the renewal application and its consultation,
        // and holds one detail entry per drug, two here.
        assertEquals("XFSQ001", stored.get("continueApplyRecId").getAsString());
        assertEquals("CS20240417012", stored.get("consultId").getAsString());
        assertEquals(2, stored.getAsJsonArray("prescriptionDetailRecResps").size());
        // After pulling again, the chat must end with a style "26" message, the card of the stored
        // renewal.
        QBCChatActivityTest.pull();
        chat("D1012", "26");
    }

    /** 快速问诊 (D1013): 开西药 opens the form with the previous order's diagnosis and pharmacy; 提交 without a drug is refused, with one it is stored for that pharmacy. */
    @Test
    public void quickPrescriptionFromPreviousOrder() throws Exception {
        final Activity chat = chat("D1013", "1");
        // The prescribe button appears asynchronously, so the test waits for it before tapping.
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return chat.findViewById(R.id.kaichufang_tv).getVisibility() == View.VISIBLE;
            }
        }, 10000));
        final QBCKaichufangActivity act = tap(chat, chat.findViewById(R.id.kaichufang_tv));
        assertTrue(KcfTestSupport.waitWithClock(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return act.mFragments != null;
            }
        }, 8000));
        assertEquals("偏头痛", ((QBCTianxiebingliFragment) act.mFragments.get(0)).dataList.get(0).content);
        // Only empty required rows are filled; the diagnosis row keeps the value the earlier order
        // set.
        KcfTestSupport.fillRows(act).xiayibu_tv.performClick();
        final QBCTianjiayaopinFragment f = (QBCTianjiayaopinFragment) act.mFragments.get(1);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the drug step has its pharmacy popup and shows the earlier order's
                // pharmacy name.
                return f.mQBCChufang_TianjiayaopinPop != null && "门诊西药房".equals(f.yaofang_name.getText().toString());
            }
        }, 5000));
        // With no drug added, submitting is refused with a toast and the screen stays open.
        f.shenhe_tv.performClick();
        assertEquals("请添加药品", ShadowToast.getTextOfLatestToast());

        // Adds one drug with a dose of 5, so the same submit now passes the check that refused it
        // above.
        QBCTianjiayaopinFragmentTest.enterDose(QBCTianjiayaopinFragmentTest.pickDrug(f, 1), "5");
        JsonObject stored = KcfTestSupport.submit(act, f);
        assertEquals("CS20240417013", stored.get("consultId").getAsString());
        assertEquals("偏头痛", stored.get("icdName").getAsString());
        // The pharmacy code is the one behind the pharmacy name checked above.
        assertEquals("YF001", stored.get("pharmacyCode").getAsString());
    }

    /** The Rp's 快速开方 menu → 常用药品 of the drug step. */
    static Activity openFavourites(QBCKaichufangActivity act, QBCTianjiayaopinFragment f) {
        // Row 0 of the drug list is the Rp row that holds the 快速开方 button; its popup offers 常用药品.
        TestSession.rowView(f.qbc_RecyclerView, 0).findViewById(R.id.kuaisukaifang).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.changyongyaopin).performClick();
        // Built from the intent the tap recorded, not launched by Robolectric.
        return Robolectric.buildActivity(QBCChangyongyaopinActivity.class, shadowOf(act).getNextStartedActivity()).setup().visible().get();
    }

    /** As openFavourites; the favourites' list once it has n rows. */
    static RecyclerView favourites(QBCKaichufangActivity act, QBCTianjiayaopinFragment f, final int n) throws Exception {
        // Each call opens a fresh favourites screen, so a second call shows the list as reloaded
        // after any change.
        final RecyclerView list = openFavourites(act, f).findViewById(R.id.qbc_RecyclerView);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for exactly n rows; a different count means loading or removal has not
                // finished.
                return ((BaseQuickAdapter) list.getAdapter()).getData().size() == n;
            }
        }, 5000));
        return list;
    }

    /** 常用药品 (D1001's 开西药): 取消收藏 of 布洛芬缓释胶囊, confirmed, sticks; reopened, only 盐酸氟桂利嗪胶囊 is left. */
    @Test
    public void favouriteRemovedStaysGone() throws Exception {
        QBCKaichufangActivity act = KcfTestSupport.openFromChat(R.id.kaichufang_tv);
        QBCTianjiayaopinFragment f = QBCTianjiayaopinFragmentTest.drugStep(act);
        // Two favourites at the start, with 布洛芬缓释胶囊 first.
        RecyclerView list = favourites(act, f, 2);
        assertEquals("布洛芬缓释胶囊", ((QBCgetcyypBean.ListBean) ((BaseQuickAdapter) list.getAdapter()).getData().get(0)).getItemName());
        // The row's right view asks to remove the favourite, and the popup's queding confirms it.
        TestSession.rowView(list, 0).findViewById(R.id.right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.queding).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已取消收藏".equals(ShadowToast.getTextOfLatestToast());
            }
        }, 5000));
        // Reopening must show one row, the other drug, so the removal was saved and not only
        // hidden on the closed screen.
        list = favourites(act, f, 1);
        assertEquals("盐酸氟桂利嗪胶囊", ((QBCgetcyypBean.ListBean) ((BaseQuickAdapter) list.getAdapter()).getData().get(0)).getItemName());
    }

    /** 常用药品's 搜索 finds a favourite by its spell code in either case (ysf for YSFGLQJN), not by another field (its maker 西安杨森). */
    @Test
    public void favouriteFoundBySpellCodeOnly() throws Exception {
        QBCKaichufangActivity act = KcfTestSupport.openFromChat(R.id.kaichufang_tv);
        Activity favourites = openFavourites(act, QBCTianjiayaopinFragmentTest.drugStep(act));
        favourites.findViewById(R.id.rl_search).performClick();
        Activity search = Robolectric.buildActivity(QBCKuaisukaifang_SCYPSearchActivity.class, shadowOf(favourites).getNextStartedActivity()).setup().visible().get();
        // Lowercase "ysf" matching the uppercase spell code shows the search ignores case.
        searchShows(search, "ysf", "盐酸氟桂利嗪胶囊");
        // No names are given, so the results must be empty: the maker's name is not searched.
        searchShows(search, "杨森");
    }

    /** Types into the favourites' search; waits until the drugs it lists are these. */
    static void searchShows(Activity search, String text, final String... names) throws Exception {
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        // The adapter is fetched once; the condition below reads its current data on each poll.
        final BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) search.findViewById(R.id.qbc_RecyclerView)).getAdapter();
        assertTrue(text, TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> shown = new ArrayList<>();
                for (Object drug : adapter.getData()) {
                    shown.add(((QBCgetcyypBean.ListBean) drug).getItemName());
                }
                // List equality also checks order and count, so extra or reordered results fail,
                // and no names requires an empty list.
                return shown.equals(Arrays.asList(names));
            }
        }, 5000));
    }
}
