package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.KcfTestSupport;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.standin.StandInServer;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 开检查 from the chat: the record step, then an exam item with its part and sample, sent and signed. */
@RunWith(RobolectricTestRunner.class)
public class QBCAddJianchaFragment_srmTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** Waits for the list in the popup shown last, then taps the view of the row its rows hand themselves over by. */
    static void pickInLatestPopup(int listId, int row, int rowViewId) throws Exception {
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(listId);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getData().size() > row;
            }
        }, 5000));
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(rowViewId).performClick();
    }

    /** Opens 开检查 (1) / 开检验 (2), fills the record, picks the first item, picks its part (exam: the first) or sample (lab: the second), sends. */
    static QBCAddJianchaBean_srm order(int pagetType) throws Exception {
        final QBCKaichufangActivity act = KcfTestSupport.open(pagetType);
        KcfTestSupport.recordThenNext(act);
        QBCAddJianchaFragment_srm f = (QBCAddJianchaFragment_srm) act.mFragments.get(1);
        addItem(act, pagetType, 0, pagetType == 1 ? 0 : 1);
        QBCAddJianchaBean_srm added = f.qbcAddJianchaAdapter.getData().get(0);
        send(act);
        return added;
    }

    /** Picks the item of row in the items popup, then the part (exam, treatment) or sample (lab) of row choice in its screen, 确定. */
    static void addItem(QBCKaichufangActivity act, int pagetType, int row, int choice) throws Exception {
        ((QBCAddJianchaFragment_srm) act.mFragments.get(1)).add_jc_EditText.performClick();
        pickInLatestPopup(R.id.rv_pop, row, R.id.onv);
        ShadowActivity.IntentForResult request = shadowOf(act).getNextStartedActivityForResult();
        QBCKaiJianYanmActivity_srm item = Robolectric.buildActivity(QBCKaiJianYanmActivity_srm.class, request.intent).setup().get();
        (pagetType != 2 ? item.textView3 : item.jianca_tv3_biaoben).performClick();
        pickInLatestPopup(R.id.rv_pop, choice, R.id.name);
        item.queding.performClick();
        shadowOf(act).receiveResult(request.intent, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
    }

    /** 发送 (and the signing): waits until the order screen closes. */
    static void send(final QBCKaichufangActivity act) throws Exception {
        ((QBCAddJianchaFragment_srm) act.mFragments.get(1)).shenhe_tv.performClick();
        boolean sent = KcfTestSupport.waitWithClock(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return act.isFinishing();
            }
        }, 8000);
        assertTrue(ShadowToast.getTextOfLatestToast(), sent);
    }

    @Test
    public void examOrderedWithPart() throws Exception {
        QBCAddJianchaBean_srm exam = order(1);
        assertEquals("头颅CT平扫", exam.getJCJC().getItemName());
        assertEquals("头部", exam.getJCBW().getPartName());
    }

    /** 开治疗's item popup searches by part of a name: 电疗 lists 中频电疗 only; 康复 (both treatments' 执行科室) and 胃镜 list nothing. */
    @Test
    public void treatmentFoundByPartOfName() throws Exception {
        QBCKaichufangActivity act = KcfTestSupport.open(6);
        KcfTestSupport.recordThenNext(act);
        ((QBCAddJianchaFragment_srm) act.mFragments.get(1)).add_jc_EditText.performClick();
        searchShows("电疗", "中频电疗");
        searchShows("康复");
        searchShows("胃镜");
    }

    /** Types into the search of the popup shown last; waits until the items it lists are these. */
    static void searchShows(String text, final String... names) throws Exception {
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_search)).setText(text);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) pop.findViewById(R.id.rv_pop)).getAdapter();
        assertTrue(text, KcfTestSupport.waitWithClock(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> shown = new ArrayList<>();
                for (Object item : adapter.getData()) {
                    shown.add(((QBCJianChalistBean_srm.ListBean) item).getItemName());
                }
                return shown.equals(Arrays.asList(names));
            }
        }, 5000));
    }

    /** 开治疗 of 中频电疗, whose price has a fractional part (35.5): the item is sent with that cost, not with 0. */
    @Test
    public void treatmentSentWithDecimalCost() throws Exception {
        QBCKaichufangActivity act = KcfTestSupport.open(6);
        KcfTestSupport.recordThenNext(act);
        addItem(act, 6, 1, 0);
        send(act);
        JsonObject item = StandInServer.last().records("urm-prescribe/jyjc/records/detail").get(0)
                .getAsJsonArray("recipeDetailRecOneResps").get(0).getAsJsonObject();
        assertEquals("中频电疗", item.get("itemName").getAsString());
        assertEquals("35.5", item.get("cost").getAsString());
    }

    @Test
    public void labOrderedWithSample() throws Exception {
        QBCAddJianchaBean_srm lab = order(2);
        assertEquals("血常规", lab.getJCJC().getItemName());
        assertEquals("无需标本", lab.getJCBB().getSampleName());
    }
}
