package com.ak.zjjk.zjjkqbc.activity.studio.yaopin;

import android.app.Application;
import android.widget.EditText;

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

@RunWith(RobolectricTestRunner.class)
public class QBCYaopinmuluActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** The catalogue lists the stored drugs; typing part of a name and tapping 搜索 leaves only the matching drug. */
    @Test
    public void searchNarrowsTheCatalogue() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSession.login(app);
        final QBCYaopinmuluActivity a = Robolectric.buildActivity(QBCYaopinmuluActivity.class).setup().visible().get();
        boolean ok = TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.mQBCYaopinmuluAdapter.getData().size() >= 3;
            }
        }, 8000);
        System.err.println("DBG pre=" + com.ak.zjjk.zjjkqbc.config.QBCAppConfig.QBC_Xufang_preTenantId + " size=" + a.mQBCYaopinmuluAdapter.getData().size());
        new com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter(a).orgmanageget(new com.ak.commonlibrary.rxandroid.SubscriberNetWork<Object>() {
            public void showErrorInfo(String s) { System.err.println("DBG err " + s); }
            public void showNetResult(Object o) { System.err.println("DBG ok " + o); }
        });
        new com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter(a).physiclistall(new com.ak.commonlibrary.rxandroid.SubscriberNetWork<Object>() {
            public void showErrorInfo(String s) { System.err.println("DBG err " + s); }
            public void showNetResult(Object o) { try { com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean b = com.ak.commonlibrary.rxandroid.GsonUtils.getGson().fromJson(o.toString(), com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean.class);
              a.mQBCYaopinmuluAdapter.setNewData(b.getList()); System.err.println("DBG set " + a.mQBCYaopinmuluAdapter.getData().size()); a.qbc_RecyclerView.measure(0,0); a.qbc_RecyclerView.layout(0,0,500,2000);} catch (Throwable t) { t.printStackTrace(); } }
        }, "", 1, 20);
        TestSession.waitFor(new Callable<Boolean>() { public Boolean call() { return false; } }, 3000);
        assertTrue(ok);

        ((EditText) a.findViewById(R.id.et_search)).setText("硝苯");
        a.findViewById(R.id.sousuotv).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.mQBCYaopinmuluAdapter.getData().size() == 1;
            }
        }, 8000));
        assertEquals("硝苯地平缓释片", a.mQBCYaopinmuluAdapter.getData().get(0).getPhysicName());
    }
}
