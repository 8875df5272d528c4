package com.ak.zjjk.zjjkqbc.activity.patient;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers of the patient screens: open a patient as the search does, read what a screen shows, tap a list row. */
public class PatientScreens {

    /** Logs the doctor in; the tenant switches are then as QBCMainActivity.onCreate sets them for our (no special) tenant. */
    public static void login() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        for (Field f : QBCAppConfig.class.getFields()) {
            if (f.getName().startsWith("is_") && f.getType() == Boolean.class) {
                f.set(null, Boolean.FALSE);
            }
        }
    }

    /** Opens the patient detail by archive id (QBCPatientInfoActivity.toActivitywithid) and waits for the stored name. */
    public static ActivityController<QBCPatientInfoActivity> openPatient(String id, final String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QBCPatientInfoActivity.class).putExtra("id", id);
        ActivityController<QBCPatientInfoActivity> controller = Robolectric.buildActivity(QBCPatientInfoActivity.class, intent).setup().visible();
        final Activity info = controller.get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.equals(((TextView) info.findViewById(R.id.qbc_patient_name)).getText().toString());
            }
        }, 10000));
        return controller;
    }

    /** Waits until the screen shows the text. */
    public static void waitForText(final Activity activity, final String text) throws Exception {
        boolean shown = TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity.getWindow().getDecorView()).contains(text);
            }
        }, 10000);
        assertTrue(text + " not in " + texts(activity.getWindow().getDecorView()), shown);
    }

    /** The texts of the visible TextViews under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps a list row (or the row's child view with the id, 0 for the row) as a finger does. */
    public static void tapRow(RecyclerView list, int position, int childId) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the screen starts next, checked to be of the class. */
    public static Intent next(Activity activity, Class<?> cls) throws Exception {
        Intent next = ScreenDump.waitForNextActivity(activity, 10000);
        assertEquals(cls.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }
}
