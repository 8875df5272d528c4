/*
 * Drives the herb-adding path of a traditional Chinese medicine (TCM) prescription under
 * Robolectric, against a server started once for the class. The test opens the prescribing screen
 * and waits for the TCM types to load. It then picks a type and then a pharmacy in two popups
 * shown one after the other, builds the herb screen from the intent that was started, adds two
 * herbs with doses and confirms. Its checks read the fragment's own list, so they pass only when
 * the herbs come back from the herb screen into the prescription.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.KcfTestSupport;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCZhongyaoAddEditTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 开中药 from the chat: add an Rp of a TCM type, pick herbs with their doses, save it into the prescription. */
@RunWith(RobolectricTestRunner.class)
public class QBCKaichufang_Zhongyao_AddyaopinActivityTest {

    /**
     * The server runs once before every test in the class, because every screen here loads its
     * data from it.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** Taps row i of the list in the popup shown last. */
    static void tapPopupRow(int i) {
        // This reads whichever popup was shown most recently, so each call must follow right after
        // the tap that opens the intended popup.
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycleview);
        TestSession.rowView(list, i).performClick();
    }

    @Test
    public void herbsAddedToTcmPrescription() throws Exception {
        QBCKaichufangActivity act = KcfTestSupport.open(3);
        // For this page type the test expects index 1 of mFragments to hold the TCM fragment, so
        // the cast fails if another fragment sits there.
        final QBCKaichufang_ZhongyaoFragment f = (QBCKaichufang_ZhongyaoFragment) act.mFragments.get(1);
        // the TCM types come from the TCM pharmacies the screen loads when it shows
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return QBCAppConfig.zhongyao_type_beans.size() > 0;
            }
        }, 5000));
        // The order of steps matters. The first tapPopupRow picks a type, and that pick opens the
        // pharmacy popup. The second tapPopupRow then reads that pharmacy popup as the latest one.
        f.ly_tianjia.performClick();
        tapPopupRow(0);  // the type 中药饮片
        tapPopupRow(0);  // its pharmacy
        Intent add = shadowOf(act).getNextStartedActivity();

        // Robolectric does not launch the started activity on its own. The test builds it from the
        // captured intent and makes it visible so that the search field can take focus.
        final QBCKaichufang_Zhongyao_AddyaopinActivity a = Robolectric.buildActivity(QBCKaichufang_Zhongyao_AddyaopinActivity.class, add).setup().visible().get();
        a.yaopin_et.requestFocus();  // the herb search opens on focus
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // At least two herbs are needed because the loop below taps rows 0 and 1.
                return a.mQBCZhongyao_Addyaopin_bottomAdapter.getData().size() >= 2;
            }
        }, 5000));
        // The test relies on each tap adding a row to yp_all_ly at index i. That row's dose box
        // then gets 10 for the first herb and 12 for the second.
        for (int i = 0; i < 2; i++) {
            TestSession.rowView(a.RecyclerView_changyongyaopin, i).performClick();
            ViewGroup row = (ViewGroup) a.yp_all_ly.getChildAt(i);
            ((QBCZhongyaoAddEditTextView) row.findViewById(R.id.QBCAddEditTextView_ts)).getmEditText().setText(i == 0 ? "10" : "12");
        }
        a.quedingly.performClick();

        // The latest toast is used as the failure message, so a refused save shows its reason.
        assertTrue(ShadowToast.getTextOfLatestToast(), TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return f.datas.size() == 1;
            }
        }, 5000));
        assertEquals("天麻", f.datas.get(0).getYaopinList().get(0).getPhysicName());
        // The second herb keeps the dose of 12 typed in the loop, stored as the string in
        // zhongyao_jiliang.
        assertEquals("12", f.datas.get(0).getYaopinList().get(1).zhongyao_jiliang);
    }
}
