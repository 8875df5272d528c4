/*
 * Checks that the drug catalogue loads its list and that a search by part of a name narrows it to
 * one drug. The screen reads the static tenant flag QBCAppConfig.is_shirenmin_zuhu. The test sets
 * that flag itself, and the value saved when the test instance was built is put back after each
 * test, because the static field outlives a single test.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yaopin;

import android.app.Application;
import android.widget.EditText;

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
public class QBCYaopinmuluActivityTest {

    /**
     * JUnit builds a new instance for each test, so this holds the flag's value from before that
     * test changed it.
     */
    private final boolean shirenmin = QBCAppConfig.is_shirenmin_zuhu;

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @After
    public void restoreTenant() {
        // Restores the shared static flag so later tests in the same run see the value they
        // started with.
        QBCAppConfig.is_shirenmin_zuhu = shirenmin;
    }

    /** The catalogue lists the stored drugs; typing part of a name and tapping 搜索 leaves only the matching drug. */
    @Test
    public void searchNarrowsTheCatalogue() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSession.login(app);
        // as QBCMainActivity sets it for a tenant other than 市人民医院
        QBCAppConfig.is_shirenmin_zuhu = false;
        // The flag is set before the activity is built, because setup() already runs the screen's
        // first load.
        final QBCYaopinmuluActivity a = Robolectric.buildActivity(QBCYaopinmuluActivity.class).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // At least three drugs must be listed before the search, so that a drop to one row
                // shows the search narrowed the list.
                return a.mQBCYaopinmuluAdapter.getData().size() >= 3;
            }
        }, 8000));

        ((EditText) a.findViewById(R.id.et_search)).setText("硝苯");
        a.findViewById(R.id.sousuotv).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly one row must remain after searching for the name part.
                return a.mQBCYaopinmuluAdapter.getData().size() == 1;
            }
        }, 8000));
        assertEquals("硝苯地平缓释片", a.mQBCYaopinmuluAdapter.getData().get(0).getPhysicName());
    }
}
