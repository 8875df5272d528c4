package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianCaJIanYanListActivity;
import com.ak.zjjk.zjjkqbc.standin.StandInServer;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An exam order sent from 开检查, opened as the chat's 处方单 card opens it (uiType "2", its recipeMasterId): cancel its item. */
@RunWith(RobolectricTestRunner.class)
public class QBCJianCaJIanYanDetailsFragment_srmTest {

    static final String ORDERS = "urm-prescribe/jyjc/records/detail";

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Test
    public void cancelSentExamItem() throws Exception {
        QBCAddJianchaFragment_srmTest.order(1);
        final String id = StandInServer.last().records(ORDERS).get(0).get("id").getAsString();

        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(chat, QBCJianCaJIanYanListActivity.class, "2", new ArrayList<>(Arrays.asList(id)));
        QBCJianCaJIanYanListActivity act = Robolectric.buildActivity(QBCJianCaJIanYanListActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        Fragment first = act.getSupportFragmentManager().getFragments().get(0);
        final QBCJianCaJIanYanDetailsFragment_srm f = (QBCJianCaJIanYanDetailsFragment_srm) first;
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return f.QBCJianchajianyanAdapter_srm.getData().size() == 1
                        && "1".equals(f.QBCJianchajianyanAdapter_srm.getData().get(0).getRecipeDetailStatus());
            }
        }, 5000));
        assertEquals("头颅CT平扫", f.QBCJianchajianyanAdapter_srm.getData().get(0).getItemName());
        assertEquals("头部", f.QBCJianchajianyanAdapter_srm.getData().get(0).getCheckPartName());

        // 作废, then the confirmation: 继续作废
        View zuofei = new View(act);
        zuofei.setId(R.id.jc_zuofei);
        f.QBCJianchajianyanAdapter_srm.getOnItemChildClickListener().onItemChildClick(f.QBCJianchajianyanAdapter_srm, zuofei, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.queding).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(f.QBCJianchajianyanAdapter_srm.getData().get(0).getRecipeDetailStatus());
            }
        }, 5000));
        JsonObject stored = null;
        for (JsonObject order : StandInServer.last().records(ORDERS)) {
            stored = order.get("id").getAsString().equals(id) ? order : stored;
        }
        assertEquals("2", stored.getAsJsonArray("recipeDetailRecOneResps").get(0).getAsJsonObject().get("recipeDetailStatus").getAsString());
    }
}
