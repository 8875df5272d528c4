/*
 * Robolectric tests for the purchase-on-behalf screens, each run after logging in to the server
 * that TestSession starts once for the class. One test waits for the single request row, lays out
 * the list so the row can be tapped, and checks that the browser opens the apply page for DG001.
 * The other test uses the static autoCheckflag as its signal: it clears the flag, waits for the
 * screen's load to set it, then checks that a tap changes it and stores exactly one config record.
 */
package com.ak.zjjk.zjjkqbc.activity.main.daigou;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.web.QBCBroserActivity;
import com.ak.zjjk.zjjkqbc.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Purchase on behalf (代购): the request list, and the auto-check switch saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class DaiGouShenQingActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Test
    public void listsRequestsAndOpensOne() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        // Polls for up to 10 s, because the adapter only fills once the server's answer arrives.
        final DaiGouShenQingActivity screen = Robolectric.buildActivity(DaiGouShenQingActivity.class).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.qingAdapter.getData().size() == 1;
            }
        }, 10000));
        assertEquals("张三", screen.qingAdapter.getData().get(0).getPatientName());
        // the row the user sees (name, sex, age) wraps its content and is what the tap reaches
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.qbc_wl_RecyclerView);
        // The list is measured and laid out at 1080 x 2000, so a view holder exists for position 0
        // and can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Under 500 px means the row wraps its content rather than filling the list.
        assertTrue(row.getMeasuredHeight() < 500);
        row.performClick();
        Intent next = ScreenDump.waitForNextActivity(screen, 5000);
        assertEquals(QBCBroserActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("BrowserUrl").contains("/qbc/apply-gouyao"));
        assertTrue(next.getStringExtra("BrowserUrl").contains("DG001"));
    }

    /** The switch shows the stored flag; a tap saves the opposite one, which the reload shows. */
    @Test
    public void autoCheckSwitchIsSaved() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        // An empty flag stands for "not loaded", so the wait below ends once the screen has stored
        // the server's value.
        QBCDaiGouPeiZhiActivity.autoCheckflag = "";
        QBCDaiGouPeiZhiActivity screen = Robolectric.buildActivity(QBCDaiGouPeiZhiActivity.class).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !QBCDaiGouPeiZhiActivity.autoCheckflag.isEmpty();
            }
        }, 10000));
        // The loaded value is kept, so the next wait can end as soon as the saved opposite
        // replaces it.
        final String before = QBCDaiGouPeiZhiActivity.autoCheckflag;
        screen.findViewById(R.id.iv_pz).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !before.equals(QBCDaiGouPeiZhiActivity.autoCheckflag);
            }
        }, 10000));
        assertNotEquals(before, QBCDaiGouPeiZhiActivity.autoCheckflag);
        // Exactly one record: the load stores none, and the tap stores one.
        assertEquals(1, StandInServer.last().records("urm-prescribe/behalf/config").size());
    }
}
