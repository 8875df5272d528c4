package com.ak.zjjk.zjjkqbc.activity.main.task;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The to-do list (待办) of QBCDaiBanTaskActivity: loads the open tasks and opens one. */
@RunWith(RobolectricTestRunner.class)
public class QBCAllDaibanFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Test
    public void loadsTasksAndOpensConsult() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCDaiBanTaskActivity tasks = Robolectric.buildActivity(QBCDaiBanTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QBCDaiBanTaskActivity.class)).setup().visible().get();
        QBCAllDaibanFragment all = null;
        for (Fragment f : tasks.getSupportFragmentManager().getFragments()) {
            if (f instanceof QBCAllDaibanFragment && "0".equals(f.getArguments().getString("Type"))) {
                all = (QBCAllDaibanFragment) f;
            }
        }
        final QBCAllDaibanFragment list = all;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the list loads 500 ms after start
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.adapter.getData().size() > 0;
            }
        }, 10000));
        assertEquals("TD001", list.adapter.getData().get(0).getId());
        assertEquals(QBCDaiBanTaskActivity.CONSULT_Type, list.adapter.getData().get(0).getType());

        View row = new View(tasks);
        row.setId(R.id.onv);
        list.adapter.getOnItemChildClickListener().onItemChildClick(list.adapter, row, 0);
        Intent next = ScreenDump.waitForNextActivity(tasks, 5000);
        assertEquals(QBCInterrogationDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CS001", next.getStringExtra("getId"));
    }
}
