package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCAPPMenuBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.google.gson.reflect.TypeToken;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.KcfTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The workbench's 处方模板 entry: the template list, and editing a template in it. */
@RunWith(RobolectricTestRunner.class)
public class QBCChufang_MobanActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Test
    public void openAndEditTemplate() throws Exception {
        KcfTestSupport.dialogue();  // logs in
        // the doctor's menu and permissions, as the workbench loads them
        String menu = KcfTestSupport.answer(new KcfTestSupport.Call() {
            @Override
            public void run(SubscriberNetWork<Object> s) {
                new QBCStudio_Presenter(RuntimeEnvironment.getApplication()).appget(s);
            }
        });
        QBCAppConfig.QBCAPPMenuBeans = GsonUtils.getGson().fromJson(menu, new TypeToken<List<QBCAPPMenuBean>>() {
        }.getType());
        Activity work = Robolectric.buildActivity(Activity.class).setup().get();
        QBCChufang_MobanActivity.toActivity(work, QBCChufang_MobanActivity.class);
        final QBCChufang_MobanActivity act = Robolectric.buildActivity(QBCChufang_MobanActivity.class, shadowOf(work).getNextStartedActivity()).setup().get();
        final QBCMoban_XiyaoFragment[] f = new QBCMoban_XiyaoFragment[1];
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment x : act.getSupportFragmentManager().getFragments()) {
                    if (x instanceof QBCMoban_XiyaoFragment && ((QBCMoban_XiyaoFragment) x).mQBCMoban_XiyaoAdapter.getData().size() > 0) {
                        f[0] = (QBCMoban_XiyaoFragment) x;
                    }
                }
                return f[0] != null;
            }
        }, 5000));
        assertEquals("头痛常用方", f[0].mQBCMoban_XiyaoAdapter.getData().get(0).getRecipeMasterTemplateName());

        // 修改: the edit screen opens with the template's drugs; rename and save
        View edit = new View(act);
        edit.setId(R.id.yaopinxiangqing_xiugai);
        f[0].mQBCMoban_XiyaoAdapter.getOnItemChildClickListener().onItemChildClick(f[0].mQBCMoban_XiyaoAdapter, edit, 0);
        Intent intent = shadowOf(act).getNextStartedActivity();
        QBCMoban_Xiyao_Add_Activity add = Robolectric.buildActivity(QBCMoban_Xiyao_Add_Activity.class, intent).setup().get();
        assertEquals(1, add.yaopinList.size());
        ((EditText) add.findViewById(R.id.moban_name_et)).setText("偏头痛常用方");
        add.findViewById(R.id.baocun_tv).performClick();
        boolean renamed = TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "偏头痛常用方".equals(f[0].mQBCMoban_XiyaoAdapter.getData().get(0).getRecipeMasterTemplateName());
            }
        }, 5000);
        assertTrue(ShadowToast.getTextOfLatestToast(), renamed);
        assertEquals("模板保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, f[0].mQBCMoban_XiyaoAdapter.getData().size());
    }
}
