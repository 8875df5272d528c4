/*
 * Checks the weekly half-day schedule. A tap on Wednesday's afternoon cell flips that day's pm
 * flag, and save posts the change. A newly opened screen must then read back the flipped value.
 * open waits for the seven days to load, and toggleWednesdayPmAndSave waits for the list to be
 * replaced after the save. The test toggles twice, so the second pass returns Wednesday to its
 * starting value.
 */
package com.ak.zjjk.zjjkqbc.activity.setpaiban;

import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;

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

@RunWith(RobolectricTestRunner.class)
public class QBCSETPaiBanActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** Opens the screen as QBCWorkFragment / QBCServiceActivity do (no extras) and waits for the week. */
    private static QBCSETPaiBanActivity open() throws Exception {
        final QBCSETPaiBanActivity a = Robolectric.buildActivity(QBCSETPaiBanActivity.class).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Seven rows, one per weekday; index 2 is Wednesday, as the test asserts.
                return a.adapter.getData().size() == 7;
            }
        }, 8000));
        return a;
    }

    /** Taps Wednesday's afternoon, saves, and the week read back (on a new screen) shows the change. */
    private static void toggleWednesdayPmAndSave(final QBCSETPaiBanActivity a) throws Exception {
        TestSession.rowView(a.recycleview, 2).findViewById(R.id.tv_pm).performClick();
        // The bean is held by reference, so the wait below passes only when the adapter holds a
        // different object at index 2. That happens when the week has been reloaded after the
        // save, not just edited in place.
        final QBCSETPaiBanAdapter.DayBean before = a.adapter.getData().get(2);
        a.paiban_save.performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.adapter.getData().size() == 7 && a.adapter.getData().get(2) != before;
            }
        }, 8000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void halfDaySetAndUnsetIsSavedAndReadBack() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCSETPaiBanActivity a = open();
        assertEquals("星期三", a.adapter.getData().get(2).dateOfWeek);
        // The starting value is read rather than assumed, so the test holds whatever the server
        // starts with; e.g. with was=false, screen b must show pm true and 下午 接诊.
        boolean was = a.adapter.getData().get(2).pm;

        toggleWednesdayPmAndSave(a);
        QBCSETPaiBanActivity b = open();
        assertEquals(!was, b.adapter.getData().get(2).pm);
        // The new screen's list is measured and laid out by hand at 480x800, so a view holder for
        // position 2 exists before its text is read.
        b.recycleview.measure(0, 0);
        b.recycleview.layout(0, 0, 480, 800);
        TextView shown = b.recycleview.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_pm);
        assertEquals(was ? "下午 休息" : "下午 接诊", shown.getText().toString());

        // tapping it again unsets it: the same record is updated, not a second one added
        toggleWednesdayPmAndSave(b);
        QBCSETPaiBanActivity c = open();
        assertEquals(was, c.adapter.getData().get(2).pm);
        // Compares the afternoon record ids read on screens b and c.
        assertEquals(b.adapter.getData().get(2).pmId, c.adapter.getData().get(2).pmId);
    }
}
