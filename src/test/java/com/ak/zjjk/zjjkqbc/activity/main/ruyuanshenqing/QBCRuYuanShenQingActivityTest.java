/*
 * Walks the chat-launched admission form to its submit and checks what the server recorded. The
 * ward and diagnosis rows each start QBCZhenDuanBinQvActivity; each picker is built from the
 * intent the form started, and its result is fed back with receiveResult. Three more rows open
 * picker dialogs that choose sets. Text lookups go through find, which forces RecyclerViews to lay
 * out so that their rows exist, and tap climbs from the matched text to the nearest clickable
 * ancestor.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivityTest;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.KcfTestSupport;
import com.ak.zjjk.zjjkqbc.activity.patient.PatientScreens;
import com.ak.zjjk.zjjkqbc.standin.StandInServer;
import com.google.gson.JsonObject;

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
import static org.robolectric.Shadows.shadowOf;

/** Admission request (入院申请) from the chat: the ward picked in the ward list is sent with its code. */
@RunWith(RobolectricTestRunner.class)
public class QBCRuYuanShenQingActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Test
    public void pickedWardIsStoredWithItsCode() throws Exception {
        KcfTestSupport.loginWithMenu();
        // the dialogues in the IM store, as the app pulls them after login
        QBCChatActivityTest.pull();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QBCChatActivity.class).putExtra(QBCChatActivity.INTENT_DIALOGULEID, "D1001");
        final QBCChatActivity chat = Robolectric.buildActivity(QBCChatActivity.class, intent).setup().visible().get();
        // Polls for up to 10 s until the chat's admission entry is visible before clicking it.
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return chat.findViewById(R.id.ruyuanshenqing_tv).getVisibility() == View.VISIBLE;
            }
        }, 10000));
        chat.findViewById(R.id.ruyuanshenqing_tv).performClick();
        Activity form = Robolectric.buildActivity(QBCRuYuanShenQingActivity.class, PatientScreens.next(chat, QBCRuYuanShenQingActivity.class)).setup().visible().get();

        // 入院科室: the org's wards, one tapped
        tap(form, "入院科室");
        Intent pick = PatientScreens.next(form, QBCZhenDuanBinQvActivity.class);
        Activity wards = Robolectric.buildActivity(QBCZhenDuanBinQvActivity.class, pick).setup().visible().get();
        PatientScreens.waitForText(wards, "神经内科病区");
        tap(wards, "神经内科病区");
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are handed to the form by hand.
        shadowOf(form).receiveResult(pick, shadowOf(wards).getResultCode(), shadowOf(wards).getResultIntent());
        PatientScreens.waitForText(form, "神经内科病区");

        tap(form, "临床诊断");
        // The diagnosis row starts the same picker class, and pick is reassigned so that
        // receiveResult matches this second request.
        pick = PatientScreens.next(form, QBCZhenDuanBinQvActivity.class);
        Activity icd = Robolectric.buildActivity(QBCZhenDuanBinQvActivity.class, pick).setup().visible().get();
        PatientScreens.waitForText(icd, "偏头痛");
        tap(icd, "偏头痛");
        shadowOf(form).receiveResult(pick, shadowOf(icd).getResultCode(), shadowOf(icd).getResultIntent());
        tap(form, "医疗类别");
        // choose sets the dialog's first NumberPicker, so 1, 1 and 2 are wheel positions, not
        // displayed values.
        choose(1);
        tap(form, "入院方式");
        choose(1);
        tap(form, "入院病情");
        choose(2);
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls the server's records for the admission apply endpoint until the submitted
                // form has arrived.
                return !StandInServer.last().records("urm-consult/admission/apply").isEmpty();
            }
        }, 10000));
        // Only the first recorded request is read; its ward name and code must both match the row
        // tapped earlier.
        JsonObject stored = StandInServer.last().records("urm-consult/admission/apply").get(0);
        assertEquals("神经内科病区", stored.get("admissionDeptName").getAsString());
        assertEquals("ZY02", stored.get("admissionDeptCode").getAsString());
    }

    /** Taps the row (the nearest clickable view) that shows the text. */
    private static void tap(Activity activity, String text) {
        // find returns null when no view shows the text, so a missing label ends the test with an
        // exception here.
        View v = find(activity.getWindow().getDecorView(), text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof RecyclerView) {
            // A RecyclerView is measured at its current width and up to 4000 px tall, then laid
            // out at that measured height, so its rows exist before its children are searched.
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getTop() + v.getMeasuredHeight());
        }
        // Matches the whole text exactly, not a substring.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // Depth-first search in child order, so the first match found wins when several views show
        // the same text.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Turns the shown picker's wheel to the index and taps 确定. */
    private static void choose(int index) {
        // Takes the most recent dialog, so choose must follow right after the tap that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        picker(root).setValue(index);
        // 确定 is looked up inside the dialog's own view tree, not the activity's.
        find(root, "确定").performClick();
    }

    /**
     * Depth-first search for the first NumberPicker; returns null when the tree holds none.
     */
    private static NumberPicker picker(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = picker(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
