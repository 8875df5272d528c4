/*
 * Covers the prescription template screens: the list of western templates, the 修改 edit of a
 * template, and 新建模板 from the bottom bar. Every test enters through openTemplates, and all tests
 * share one server store. The tests run in name order, so the shipped template is first saved
 * unchanged, then renamed, and only then a new template is added ahead of it. Templates are
 * checked in two ways: through the request bodies the server recorded, and by reopening a template
 * and counting its drugs.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.KcfTestSupport;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.standin.StandInServer;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The workbench's 处方模板 entry: the template list, editing a template in it, and a new one from its bar. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)  // one store per class: the new template comes after the edit of the shipped one
public class QBCChufang_MobanActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // The server is started once for all three tests; that single server is why the method
        // order set above matters.
        TestSession.startServer();
    }

    /** Logs in, loads the doctor's menu as the workbench does, opens 处方模板; its western template list once loaded. */
    static QBCMoban_XiyaoFragment openTemplates() throws Exception {
        // The login loads the doctor's menu first, as the workbench does before it offers 处方模板.
        KcfTestSupport.loginWithMenu();
        // A bare Activity acts as the caller. toActivity starts the template screen from it, and
        // the caller's shadow keeps the intent that is used to build the real screen.
        Activity work = Robolectric.buildActivity(Activity.class).setup().get();
        QBCChufang_MobanActivity.toActivity(work, QBCChufang_MobanActivity.class);
        final QBCChufang_MobanActivity act = Robolectric.buildActivity(QBCChufang_MobanActivity.class, shadowOf(work).getNextStartedActivity()).setup().get();
        // A one-element array lets the anonymous Callable hand back the fragment it finds, since
        // captured locals must be final.
        final QBCMoban_XiyaoFragment[] f = new QBCMoban_XiyaoFragment[1];
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fragment list is scanned again on each poll, because on early polls the
                // western fragment may not be attached yet or may have no rows. Only a fragment
                // that already has rows is accepted.
                for (Fragment x : act.getSupportFragmentManager().getFragments()) {
                    if (x instanceof QBCMoban_XiyaoFragment && ((QBCMoban_XiyaoFragment) x).mQBCMoban_XiyaoAdapter.getData().size() > 0) {
                        f[0] = (QBCMoban_XiyaoFragment) x;
                    }
                }
                return f[0] != null;
            }
        }, 5000));
        return f[0];
    }

    /** 修改 then 保存 of the shipped template keeps its drug's amount and the amount's unit (1 盒). */
    @Test
    public void editedTemplateKeepsDrugAmount() throws Exception {
        QBCMoban_XiyaoFragment f = openTemplates();
        // Row 0 is the shipped template. Its 修改 view starts the edit screen, and the fragment's
        // activity records that intent.
        TestSession.rowView(f.qbc_RecyclerView, 0).findViewById(R.id.yaopinxiangqing_xiugai).performClick();
        QBCMoban_Xiyao_Add_Activity add = Robolectric.buildActivity(QBCMoban_Xiyao_Add_Activity.class, shadowOf(f.getActivity()).getNextStartedActivity()).setup().get();
        // The template is saved without changes, so whatever the request carries must come from
        // the loaded template itself.
        add.findViewById(R.id.baocun_tv).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "模板保存成功".equals(ShadowToast.getTextOfLatestToast());
            }
        }, 5000));
        // records returns the bodies that the server received on that path, oldest first. The test
        // reads the first drug of the first body saved.
        JsonObject drug = StandInServer.last().records("urm-prescribe/api/collected").get(0).getAsJsonArray("recipeDetailRecOneRespList").get(0).getAsJsonObject();
        // String.valueOf on a Gson string element keeps the JSON quotes, which is why the expected
        // text is "1" quoted.
        assertEquals("\"1\"", String.valueOf(drug.get("drugAmount")));
        assertEquals("\"盒\"", String.valueOf(drug.get("drugAmountUnit")));
    }

    @Test
    public void openAndEditTemplate() throws Exception {
        final QBCMoban_XiyaoFragment[] f = {openTemplates()};
        QBCChufang_MobanActivity act = (QBCChufang_MobanActivity) f[0].getActivity();
        // In name order this test runs after the unchanged save, so the shipped name is still in
        // place.
        assertEquals("头痛常用方", f[0].mQBCMoban_XiyaoAdapter.getData().get(0).getRecipeMasterTemplateName());

        // 修改: the edit screen opens with the template's drugs; rename and save
        TestSession.rowView(f[0].qbc_RecyclerView, 0).findViewById(R.id.yaopinxiangqing_xiugai).performClick();
        Intent intent = shadowOf(act).getNextStartedActivity();
        QBCMoban_Xiyao_Add_Activity add = Robolectric.buildActivity(QBCMoban_Xiyao_Add_Activity.class, intent).setup().get();
        // The edit screen opens with the template's one drug, which shows the intent carried the
        // drug list.
        assertEquals(1, add.yaopinList.size());
        ((EditText) add.findViewById(R.id.moban_name_et)).setText("偏头痛常用方");
        add.findViewById(R.id.baocun_tv).performClick();
        // The result is held in a variable rather than asserted at once, so that the assertion can
        // show the latest toast when the rename never appears.
        boolean renamed = TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "偏头痛常用方".equals(f[0].mQBCMoban_XiyaoAdapter.getData().get(0).getRecipeMasterTemplateName());
            }
        }, 5000);
        assertTrue(ShadowToast.getTextOfLatestToast(), renamed);
        assertEquals("模板保存成功", ShadowToast.getTextOfLatestToast());
        // The list still holds one entry, which means the rename updated the template rather than
        // adding a second one.
        assertEquals(1, f[0].mQBCMoban_XiyaoAdapter.getData().size());
    }

    /** 新建模板: the bar opens a new template; a drug picked and dosed, the name typed, saved; it is listed and opens again with its drug. */
    @Test
    public void templateFromTheNewBarKeepsItsDrug() throws Exception {
        final QBCMoban_XiyaoFragment f = openTemplates();
        final QBCChufang_MobanActivity act = (QBCChufang_MobanActivity) f.getActivity();
        // The bar's first child carries the label; the tap goes to the bar itself.
        ViewGroup bar = f.getView().findViewById(R.id.bottom_ly);
        assertEquals("+ 新建模板", ((TextView) bar.getChildAt(0)).getText().toString());
        bar.performClick();
        final Intent[] started = new Intent[1];
        // The start may come after a request, so the started intent is polled until one appears.
        // getNextStartedActivity removes the intent it returns, which is why it is kept in
        // started[0].
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(act).getNextStartedActivity();
                return started[0] != null;
            }
        }, 5000));
        final QBCMoban_Xiyao_Add_Activity add = Robolectric.buildActivity(QBCMoban_Xiyao_Add_Activity.class, started[0]).setup().visible().get();
        add.findViewById(R.id.tianjia_tv).performClick();
        // More than one row must load, because row 1 is the drug that gets tapped.
        final RecyclerView drugs = add.mQBCChufang_TianjiayaopinPop.qbc_RecyclerView;
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return drugs.getAdapter().getItemCount() > 1;
            }
        }, 5000));
        TestSession.rowView(drugs, 1).performClick();
        // Tapping a drug starts the dosage screen, which is built here from the intent that add
        // started.
        final Activity dosage = Robolectric.buildActivity(QBCKaichufang_yaopinxiangqingActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A filled frequency field (pinci) shows that the dosage screen has loaded before
                // 确定 is tapped.
                return ((TextView) dosage.findViewById(R.id.pinci)).getText().length() > 0;
            }
        }, 5000));
        // Confirming the dose puts the drug into the template. The name is typed only after that,
        // and then the template is saved.
        dosage.findViewById(R.id.tianjiaqueding).performClick();
        ((EditText) add.findViewById(R.id.moban_name_et)).setText("眩晕方");
        add.findViewById(R.id.baocun_tv).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The new template is expected at the top of the list, ahead of the renamed
                // shipped one.
                return "眩晕方".equals(f.mQBCMoban_XiyaoAdapter.getData().get(0).getRecipeMasterTemplateName());
            }
        }, 5000));
        assertEquals("模板保存成功", ShadowToast.getTextOfLatestToast());

        RecyclerView list = f.getView().findViewById(R.id.qbc_RecyclerView);
        // Reopening row 0 with 修改 checks that the saved template still carries its drug.
        TestSession.rowView(list, 0).findViewById(R.id.yaopinxiangqing_xiugai).performClick();
        QBCMoban_Xiyao_Add_Activity edit = Robolectric.buildActivity(QBCMoban_Xiyao_Add_Activity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        assertEquals(1, edit.yaopinList.size());
        assertEquals("盐酸氟桂利嗪胶囊", edit.yaopinList.get(0).getMyaopindata().getPhysicName());
    }
}
