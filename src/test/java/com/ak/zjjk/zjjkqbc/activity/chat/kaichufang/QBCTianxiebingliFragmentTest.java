package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.app.Activity;
import android.content.Intent;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWEnzhenxiaojie_Presenter;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_bianji.QBCBianjichufangActivity;

import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QBCTianxiebingliFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** 写病历 from the chat: pick the main diagnosis, fill the required rows in the edit screen, send; the record is saved and the screen closes. */
    @Test
    public void writeRecordWithDiagnosisAndSave() throws Exception {
        final QBCKaichufangActivity act = KcfTestSupport.open(4);
        final QBCTianxiebingliFragment f = (QBCTianxiebingliFragment) act.mFragments.get(0);
        f.mQBCTianxiebingliAdapter.getOnItemClickListener().onItemClick(f.mQBCTianxiebingliAdapter, null, 0);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return f.mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.getData().size() > 0;
            }
        }, 5000));
        f.mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.getOnItemClickListener()
                .onItemClick(f.mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter, null, 0);
        assertEquals("偏头痛", f.dataList.get(0).content);

        ShadowActivity shadow = shadowOf(act);
        for (int i = 3; i < f.dataList.size(); i++) {
            if (!f.dataList.get(i).ismast || (f.dataList.get(i).content != null && f.dataList.get(i).content.length() > 0)) {
                continue;
            }
            f.mQBCTianxiebingliAdapter.getOnItemClickListener().onItemClick(f.mQBCTianxiebingliAdapter, null, i);
            ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
            Activity edit = Robolectric.buildActivity(QBCBianjichufangActivity.class, request.intent).setup().get();
            ((EditText) edit.findViewById(R.id.content_et)).setText(f.dataList.get(i).title + "：无特殊");
            edit.findViewById(R.id.queding).performClick();
            shadow.receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        }
        f.xiayibu_tv.performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the screen closes 1 s after the save (a delayed message): let the clock run
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return act.isFinishing();
            }
        }, 8000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // the record is stored: the summary screen's call reads it back by the consultation number
        final String consultNo = act.mQBCGetdialogueBean.getConsultNo();
        String stored = KcfTestSupport.answer(new KcfTestSupport.Call() {
            @Override
            public void run(SubscriberNetWork<Object> s) {
                new QBCWEnzhenxiaojie_Presenter(act).BinLi_info(null, consultNo, s);
            }
        });
        assertTrue(stored, stored.contains("偏头痛") && stored.contains("主诉：无特殊"));
    }
}
