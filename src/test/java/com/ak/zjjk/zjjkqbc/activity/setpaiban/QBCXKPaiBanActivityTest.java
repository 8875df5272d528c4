/*
 * Runs the 雄科 tenant's schedule screen. With the tenant flag set, the screen loads the
 * departments, the first department's week and the first half-day's bookings. A tap on another
 * day's afternoon cell reloads the booking list. bookedFor polls until the booking adapter holds
 * exactly one entry, for the named patient. The static tenant flag is saved when the test instance
 * is created and restored after each test.
 */
package com.ak.zjjk.zjjkqbc.activity.setpaiban;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QBCXKPaiBanActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /**
     * Read per instance, before the test changes the flag, so restoreTenant can put back whatever
     * value was found.
     */
    private final boolean xiongke = QBCAppConfig.is_xiongke_zuhu;

    @After
    public void restoreTenant() {
        QBCAppConfig.is_xiongke_zuhu = xiongke;
    }

    private static boolean bookedFor(final QBCXKPaiBanActivity a, final String patient) throws Exception {
        return TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The null check keeps the poll from throwing while the booking list is not yet
                // filled.
                return a.qbcHaoyuanAdapter_xk.getData() != null && a.qbcHaoyuanAdapter_xk.getData().size() == 1
                        && patient.equals(a.qbcHaoyuanAdapter_xk.getData().get(0).patientName);
            }
        }, 8000);
    }

    /**
     * The week of the first department shows (a header cell before every 4 days) with the first morning's booking;
     * tapping another day's afternoon shows that half-day's booking.
     */
    @Test
    public void weekShowsWithBookingsPerHalfDay() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        // QBCWorkFragment opens this screen for the 雄科 tenant
        QBCAppConfig.is_xiongke_zuhu = true;
        final QBCXKPaiBanActivity a = Robolectric.buildActivity(QBCXKPaiBanActivity.class).setup().visible().get();
        assertTrue(bookedFor(a, "张三"));
        assertEquals(2, a.qbcPaiBanAdapter.getData().size());
        assertEquals("全科门诊", a.qbcPaiBanAdapter.getData().get(0).getDeptName());
        // Nine cells means seven days plus a header before each run of four days. The layout is a
        // header at 0, days 1-4 at 1-4, a header at 5, and days 5-7 at 6-8. So the seventh day,
        // 2024-04-21, sits at index 8.
        assertEquals(9, a.qbcsetPaibanDataAdapter_xk.getData().size());
        assertEquals("2024-04-21", a.qbcsetPaibanDataAdapter_xk.getData().get(8).getWorkDate());
        assertEquals("预约时间：2024-04-15上午", a.haoyuan_time.getText().toString());

        // Row 2 is the second day, since index 0 is a header. Its tv_4 cell is the one whose
        // booking is expected for 2024-04-16下午.
        TestSession.rowView(a.recyclerView_paiban, 2).findViewById(R.id.tv_4).performClick();
        assertTrue(bookedFor(a, "李四"));
        assertEquals("预约时间：2024-04-16下午", a.haoyuan_time.getText().toString());
    }
}
