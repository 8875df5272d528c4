package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.KcfTestSupport;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianCaJIanYanListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An exam order (the chat's 处方单 card opens it): cancel its item. */
@RunWith(RobolectricTestRunner.class)
public class QBCJianCaJIanYanDetailsFragment_srmTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Test
    public void cancelExamItem() throws Exception {
        KcfTestSupport.dialogue();  // logs in
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(chat, QBCJianCaJIanYanListActivity.class, "2", new ArrayList<>(Arrays.asList("JM001")));
        QBCJianCaJIanYanListActivity act = Robolectric.buildActivity(QBCJianCaJIanYanListActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        QBCJianCaJIanYanDetailsFragment_srm found = null;
        for (Fragment x : act.getSupportFragmentManager().getFragments()) {
            found = (QBCJianCaJIanYanDetailsFragment_srm) x;
        }
        final QBCJianCaJIanYanDetailsFragment_srm f = found;
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return f.QBCJianchajianyanAdapter_srm.getData().size() == 1
                        && "1".equals(f.QBCJianchajianyanAdapter_srm.getData().get(0).getRecipeDetailStatus());
            }
        }, 5000));

        View zuofei = new View(act);
        zuofei.setId(R.id.jc_zuofei);
        f.QBCJianchajianyanAdapter_srm.getOnItemChildClickListener().onItemChildClick(f.QBCJianchajianyanAdapter_srm, zuofei, 0);
        // the confirmation: 继续作废
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.queding).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(f.QBCJianchajianyanAdapter_srm.getData().get(0).getRecipeDetailStatus());
            }
        }, 5000));
    }
}
