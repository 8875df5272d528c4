/*
 * Drives the sign-up screen of one recruitment programme against the test server. It opens the
 * activity with a programme name and id, and waits until the adapter holds one sign-up and the
 * status list holds three entries. It then changes that row's status through the picker dialog and
 * waits for the row to read the new status. Finally it filters by that status and checks that the
 * query returns the same single record. The helpers lay the list out by hand so a view holder
 * exists, and they find the picker and its confirm button by walking the latest dialog's view
 * tree.
 */
package com.ak.zjjk.zjjkqbc.activity.main.zhaomu;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Recruitment sign-ups (招募报名): the list of a programme; a status change is stored (the 已通过 filter then lists it). */
@RunWith(RobolectricTestRunner.class)
public class QBCBaoMinActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once per class, before the test logs in and opens the screen.
        TestSession.startServer();
    }

    @Test
    public void listLoadsAndStatusChangeIsSaved() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QBCBaoMinActivity.class);
        intent.putExtra("name", "高血压随访招募");
        intent.putExtra("programId", "PR001");
        // setup() runs create, start and resume, and visible() attaches the window, so the views
        // below can be found, measured and clicked.
        final QBCBaoMinActivity screen = Robolectric.buildActivity(QBCBaoMinActivity.class, intent).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // One wait covers both loads, the sign-up list and the three-entry status list,
                // since the two may answer in either order.
                return screen.qbcBaoMinAdapter.getData().size() == 1 && screen.dictlistBeans.size() == 3;
            }
        }, 10000));
        assertEquals("赵敏", screen.qbcBaoMinAdapter.getData().get(0).getPatientName());

        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycleview);
        // Tapping the row's status text opens the picker dialog that pick() then reads with
        // ShadowDialog.
        status(list).performClick();
        pick(1); // 已通过 (code 1); once stored, the list is reloaded and the row reads it
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // status() lays the list out again on each poll, so the text is read from the row
                // as it is after the reload.
                return "已通过".equals(status(list).getText().toString());
            }
        }, 10000));

        screen.findViewById(R.id.shaixuanzhuangtai).performClick();
        pick(2); // 全部, 待审核, 已通过
        // Index 2 of the three choices is 已通过, so the label shows it at once, before any query
        // runs.
        assertEquals("已通过", ((TextView) screen.findViewById(R.id.shaixuanzhuangtai)).getText().toString());
        // Emptying the adapter first means the wait below can only pass once the filtered query
        // has refilled it, not on the row left from before.
        screen.qbcBaoMinAdapter.getData().clear();
        screen.findViewById(R.id.shaixuanchaxun).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.qbcBaoMinAdapter.getData().size() == 1;
            }
        }, 10000));
        assertEquals("ZM001", screen.qbcBaoMinAdapter.getData().get(0).getId());
    }

    /** The status of the first row, laid out as shown. */
    private static TextView status(RecyclerView list) {
        // A fixed 1080×2000 measure and layout makes the RecyclerView bind its rows now; without
        // it findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // Throws NullPointerException if the list has no first row, so callers wait for data
        // before calling.
        return (TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_4);
    }

    /** Turns the shown picker's wheel to the index and taps 确定. */
    private static void pick(int index) {
        // Takes the most recently shown dialog, so this must run right after the click that opens
        // the picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // Only the first NumberPicker found in the dialog is used.
        find(root, NumberPicker.class, null).setValue(index);
        find(root, TextView.class, "确定").performClick();
    }

    /**
     * Depth-first search for the first view of class c, also matching its text when text is given;
     * text may only be given for a TextView class, because the match casts to TextView.
     */
    private static <T extends View> T find(View v, Class<T> c, String text) {
        if (c.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return c.cast(v);
        }
        // A NumberPicker's children are skipped, so its inner text field can never be returned as
        // the TextView match.
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), c, text);
                if (t != null) {
                    return t;
                }
            }
        }
        // null when nothing matches, so the callers in pick() fail with a NullPointerException.
        return null;
    }
}
