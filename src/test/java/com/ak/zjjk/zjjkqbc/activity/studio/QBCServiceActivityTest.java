package com.ak.zjjk.zjjkqbc.activity.studio;

import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 服务管理: the doctor's services with their switches; a switch tapped is stored, so the screen opened again shows it. */
@RunWith(RobolectricTestRunner.class)
public class QBCServiceActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** Opens the screen as the workbench cell 服务管理 does (no extras) and waits for the doctor's six services. */
    static QBCServiceActivity open() throws Exception {
        final QBCServiceActivity a = Robolectric.buildActivity(QBCServiceActivity.class).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.mAdapter.getData().size() == 6;
            }
        }, 8000));
        return a;
    }

    /** Taps the switch (view id) of the row, waits for the list read back with the row's flag changed. */
    static void tap(final QBCServiceActivity a, final int row, int id, final boolean automatic) throws Exception {
        final String was = flag(a, row, automatic);
        TestSession.rowView(a.qbc_RecyclerView, row).findViewById(id).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !was.equals(flag(a, row, automatic));
            }
        }, 8000));
    }

    static String flag(QBCServiceActivity a, int row, boolean automatic) {
        QBCFtglBean item = a.mAdapter.getData().get(row);
        return automatic ? item.getAutomaticContinuationFlag() : item.getEnabledFlag();
    }

    @Test
    public void switchesTappedAreStored() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCServiceActivity a = open();
        assertEquals("视频问诊", ((TextView) TestSession.rowView(a.qbc_RecyclerView, 1).findViewById(R.id.name_1)).getText().toString());
        assertEquals("0", flag(a, 1, false));
        tap(a, 1, R.id.fwgl_tw, false);
        // 复诊续方's second switch, 自动续方
        assertEquals("CONTINUATION_CONSULT", a.mAdapter.getData().get(3).getServiceCode());
        tap(a, 3, R.id.fwgl_zdxf, true);

        QBCServiceActivity b = open();
        assertEquals("1", flag(b, 1, false));
        assertEquals("1", flag(b, 3, true));
        assertEquals("0", flag(b, 5, false));
    }
}
