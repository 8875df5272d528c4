/*
 * Checks the prescription audit list. Pending prescriptions load as cards, and the pass button on
 * a card opens the detail screen in review role. Passing there must remove the card from the
 * pending list and show it under the audited tab. rowOf finds a prescription's position by recipe
 * id, shows polls until its presence matches the wanted value, and card waits until that
 * position's card is bound. The second test sets the static 双签 flag and restores it in finally.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import android.content.Intent;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 处方审核 (审方): the pending prescriptions drawn as cards; 通过 on a card passes it in its detail and moves it to 已审核. */
@RunWith(RobolectricTestRunner.class)
public class QBCCFauditActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** The position of the prescription in the list, or -1. */
    private static int rowOf(QBCCFauditActivity a, String recipeId) {
        // A linear scan over the adapter's current data; -1 means the prescription is not (or not
        // yet) listed.
        for (int i = 0; i < a.mAdapter.getData().size(); i++) {
            if (recipeId.equals(a.mAdapter.getData().get(i).getRecipeId())) {
                return i;
            }
        }
        return -1;
    }

    private static boolean shows(final QBCCFauditActivity a, final String recipeId, final boolean shown) throws Exception {
        return TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // One poll serves both directions: shown=true waits for the card to appear,
                // shown=false for it to be removed, e.g. RX002 after its pass.
                return (rowOf(a, recipeId) >= 0) == shown;
            }
        }, 8000);
    }

    /** The drawn card of the prescription (the list is drawn once its rows are bound). */
    private static View card(final QBCCFauditActivity a, final String recipeId) throws Exception {
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // rowOf is evaluated again on each poll and again below, because the position can
                // change as the list reloads.
                return a.qbc_RecyclerView.findViewHolderForAdapterPosition(rowOf(a, recipeId)) != null;
            }
        }, 8000));
        return a.qbc_RecyclerView.findViewHolderForAdapterPosition(rowOf(a, recipeId)).itemView;
    }

    @Test
    public void passFromCardMovesPrescriptionToAudited() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCCFauditActivity a = Robolectric.buildActivity(QBCCFauditActivity.class).setup().visible().get();
        assertTrue(shows(a, "RX001", true));
        assertTrue(shows(a, "RX002", true));

        card(a, "RX002").findViewById(R.id.qbc_cfsh_tg).performClick();
        Intent next = ScreenDump.waitForNextActivity(a, 5000);
        // The card's button only starts the details screen. The component, ID and TYPE show it
        // opens RX002's detail with TYPE "1", as the audit list does.
        assertEquals(QBCPrescriptionDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RX002", next.getStringExtra("ID"));
        assertEquals("1", next.getStringExtra("TYPE"));
        final QBCPrescriptionDetailsActivity d = Robolectric.buildActivity(QBCPrescriptionDetailsActivity.class, next).setup().visible().get();
        // The pass button is found through the activity's view tree, which includes the fragment's
        // views.
        d.findViewById(R.id.tongguotv).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return d.isFinishing();
            }
        }, 8000));

        // The audit list was never rebuilt; while it stays open it must drop RX002 and keep RX001.
        assertTrue(shows(a, "RX002", false));
        assertTrue(shows(a, "RX001", true));
        // tab_1 switches to the audited list, where the passed RX002 must now appear.
        a.tab_1.performClick();
        assertTrue(shows(a, "RX002", true));
    }

    /** With the tenant's 双签 setting on, the pending cards (no recipe class) are drawn, without the 双签 button. */
    @Test
    public void cardsWithoutRecipeClassDrawWithDoubleSignOn() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        // Saved before the change so the finally block restores it even when an assertion throws.
        Boolean doubleSign = QBCAppConfig.is_shuangqian;
        // QBCHomeFragment sets it from the 双签 parameter
        QBCAppConfig.is_shuangqian = true;
        try {
            QBCCFauditActivity a = Robolectric.buildActivity(QBCCFauditActivity.class).setup().visible().get();
            assertTrue(shows(a, "RX001", true));
            // With the flag on, the card must still be drawn, and its 双签 button must be hidden.
            assertEquals(View.GONE, card(a, "RX001").findViewById(R.id.qbc_shuangqian).getVisibility());
        } finally {
            QBCAppConfig.is_shuangqian = doubleSign;
        }
    }
}
