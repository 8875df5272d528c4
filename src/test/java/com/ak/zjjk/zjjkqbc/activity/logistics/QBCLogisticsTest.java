/*
 * Drives the pharmacy logistics screens under Robolectric: shipping one 待发药 order, merging two
 * orders for the same receiver into one shipment, and the price shown on a class C drug line. Both
 * shipping tests end in the carrier popup, which ship fills in. They then read each order back
 * from the server through stored, so the asserts check what was saved rather than what the screen
 * shows. The server is started once for the class, and each shipping test logs in itself.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.yddy.GetYAOListBean;

import org.json.JSONObject;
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

@RunWith(RobolectricTestRunner.class)
public class QBCLogisticsTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** In the shipping popup now showing: picks the first carrier, types the tracking number, taps 确定. */
    private static void ship(String trackingNo) throws Exception {
        // Takes the most recent popup the application has shown, so ship must be called right
        // after the tap that opens the shipping popup.
        final View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        final RecyclerView carriers = pop.findViewById(R.id.ddfs_b_RecyclerView);
        // Carriers load asynchronously, and row 0 does not exist until the list fills, so the wait
        // (up to 8 s) is asserted.
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return carriers.getAdapter().getItemCount() > 0;
            }
        }, 8000));
        // Order matters: first the carrier, then the number, then 确定, which submits what the popup
        // holds at that moment.
        TestSession.rowView(carriers, 0).findViewById(R.id.onv).performClick();
        ((EditText) pop.findViewById(R.id.qbc_kd_ddh)).setText(trackingNo);
        pop.findViewById(R.id.queding).performClick();
    }

    /** The order as the server now holds it. */
    private static JSONObject stored(String id) throws Exception {
        // A one-slot array lets the anonymous callback hand the answer back to this method; it
        // stays null until a callback runs.
        final String[] got = new String[1];
        new QBCLogIstics_Presenter(RuntimeEnvironment.getApplication()).getDDData(id, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) {
                got[0] = o.toString();
            }

            @Override
            public void showErrorInfo(String s) {
                // An error becomes an empty object, so a later getString on the missing key throws
                // JSONException and the test fails there.
                got[0] = "{}";
            }
        });
        // The outcome of this wait is not asserted; the parse below runs either way.
        TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return got[0] != null;
            }
        }, 5000);
        return new JSONObject(got[0]);
    }

    /** 待发药 row with no other order to the same receiver: 发药 opens the shipping screen; carrier + number ship it. */
    @Test
    public void dispatchOneOrderWithCarrierAndTrackingNumber() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCLogisticsActivity a = Robolectric.buildActivity(QBCLogisticsActivity.class).setup().visible().get();
        QBCLogisticsFragment f = (QBCLogisticsFragment) a.getSupportFragmentManager().getFragments().get(0);
        final QBCYlogisticsAdapter rows = f.qbcYlogisticsAdapter;
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getData().size() > 0;
            }
        }, 8000));
        // Keeps the last row whose id is OD003, and stays -1 if no row has that id.
        int row = -1;
        for (int i = 0; i < rows.getData().size(); i++) {
            if ("OD003".equals(rows.getData().get(i).getId())) {
                row = i;
            }
        }
        // Taps the 发药 button of that row. Robolectric only records the started activity, so the
        // next screen is built by hand from the captured intent.
        TestSession.rowView(f.qbc_wl_RecyclerView, row).findViewById(R.id.yddy_smfy).performClick();
        Intent next = ScreenDump.waitForNextActivity(a, 8000);
        assertEquals(QBCWuSendActivity.class.getName(), next.getComponent().getClassName());

        final QBCWuSendActivity send = Robolectric.buildActivity(QBCWuSendActivity.class, next).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The receiver's name showing means the order detail has loaded, so 发货 acts on
                // real data.
                return send.dd_name.getText().toString().contains("赵六");
            }
        }, 8000));
        send.fahuo_tv.performClick();
        ship("SF1234567890");
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The send screen finishing is the signal that shipping went through, and only
                // then is the order read back.
                return send.isFinishing();
            }
        }, 8000));
        // Read from the server, not the screen, so both the tracking number and the new status are
        // the saved values.
        JSONObject order = stored("OD003");
        assertEquals("SF1234567890", order.getString("expressDeliveryNo"));
        assertEquals("122", order.getString("orderStatus"));
    }

    /** 合并发货 lists the two orders going to the same receiver; shipping them sends both with one tracking number. */
    @Test
    public void mergeTwoOrdersIntoOneShipment() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        // Passes an empty orderCode extra. The wait below needs exactly one list row, whose getI()
        // is 2.
        final QBCHeBingActivity a = Robolectric.buildActivity(QBCHeBingActivity.class, new Intent().putExtra("orderCode", "")).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.qbcHeBingAdapter.getData().size() == 1 && a.qbcHeBingAdapter.getData().get(0).getI() == 2;
            }
        }, 8000));
        TestSession.rowView(a.recyclerView, 0).findViewById(R.id.fayao_tyupe).performClick();
        ship("JD000111222");
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An empty list is taken as the sign that the merged shipment was sent.
                return a.qbcHeBingAdapter.getData().isEmpty();
            }
        }, 8000));
        assertEquals("JD000111222", stored("OD001").getString("expressDeliveryNo"));
        assertEquals("JD000111222", stored("OD002").getString("expressDeliveryNo"));
    }

    /** A drug of a merged order with no recipe class and prescribe class C shows its line amount, not its unit price. */
    @Test
    public void drugOfPrescribeClassCShowsLineAmount() throws Exception {
        // Quantity 30 at 0.50 gives the line amount 15.00, which is set directly in
        // productAmountFormat. Expecting ¥15.00 rather than ¥0.50 tells the amount apart from the
        // unit price.
        GetYAOListBean.ListBean.DetailBean drug = new GetYAOListBean.ListBean.DetailBean();
        drug.setProductName("黄芪");
        drug.setProductQuantity("30");
        drug.setProductPrice("0.50");
        drug.productAmountFormat = "15.00";
        drug.setBusinessData("{\"itemSpec\": \"10g\", \"recipeClass\": null, \"prescribeClass\": \"C\"}");
        // A plain activity serves only as the context for the list and the adapter.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(a);
        // Without a layout manager the RecyclerView lays out no rows, so row 0 would have no view
        // to read.
        list.setLayoutManager(new LinearLayoutManager(a));
        list.setAdapter(new QBCYaoDianOrderZiQvYaoPin_HBHhAdapter(a, new ArrayList<>(Arrays.asList(drug))));
        assertEquals("¥15.00", ((TextView) TestSession.rowView(list, 0).findViewById(R.id.qbc_yddy_tv_jg)).getText().toString());
    }
}
