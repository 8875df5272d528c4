/*
 * Calls the browser's JavaScript bridge object directly, the way the page's script would, and
 * checks what each message type does. For each test, openPage() logs in, builds the browser on a
 * points page and takes the bridge registered under QBCBroserActivity.JS_OBJECT. The tests cover
 * opening a chat, a toast, closing the page, and starting a named screen with its parameters. They
 * also cover the health record screens with their tabs, search and tag filter, and a type with no
 * handler, which is only posted on EventBus. The filter() helper drives the tag popup shared by
 * the record tests.
 */
package com.ak.zjjk.zjjkqbc.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan.QBCReadHealthyCardNewActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.PatientScreens;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages the page sends through ZJJSBridge, called on the bridge object as the WebView calls it. */
@RunWith(RobolectricTestRunner.class)
public class QBCJavaScriptObjectTest {

    /**
     * Fields rather than locals so every test reads the browser and bridge set up for it in
     * openPage().
     */
    public Activity browser;
    public QBCJavaScriptObject bridge;

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Before
    public void openPage() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QBCBroserActivity.class);
        intent.putExtra(QBCBroserActivity.BROWSER_URL_KEY, QBCUrlH5Config.getBrowserUrl(RuntimeEnvironment.getApplication(), "/qbc/my-points", new HashMap<String, Object>()));
        browser = Robolectric.buildActivity(QBCBroserActivity.class, intent).setup().get();
        WebView webView = (WebView) browser.findViewById(R.id.webview);
        // The bridge is fetched from the WebView's registered interfaces, so the tests call the
        // same object the page would.
        bridge = (QBCJavaScriptObject) shadowOf(webView).getJavascriptInterface(QBCBroserActivity.JS_OBJECT);
    }

    @Test
    public void toChatActivityOpensTheDialogue() throws Exception {
        bridge.toNativeFunction("toChatActivity", "{\"dialogueId\":\"D1001\"}");
        Intent next = ScreenDump.waitForNextActivity(browser, 10000);
        assertEquals(QBCChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D1001", next.getStringExtra(QBCChatActivity.INTENT_DIALOGULEID));
    }

    @Test
    public void hintTipShowsToast() {
        bridge.hintTip("保存成功");
        // Runs the main looper's pending tasks before reading the toast, so a toast posted rather
        // than shown at once is still seen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeSelfFinishesThePage() {
        // closeSelf needs no payload; an empty string is passed.
        bridge.toNativeFunction("closeSelf", "");
        assertTrue(browser.isFinishing());
    }

    @Test
    public void gotoNativeVCStartsTheNamedScreenWithItsParameters() {
        // closeSelf here is the string "true" inside the JSON, and it makes the browser finish
        // after starting the screen.
        bridge.toNativeFunction("gotoNativeVC", "{\"nativeVC\":\"" + QBCPatientInfoActivity.class.getName()
                + "\",\"parameters\":{\"id\":\"PA001\"},\"closeSelf\":\"true\"}");
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertEquals(QBCPatientInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PA001", next.getStringExtra("id"));
        assertTrue(browser.isFinishing());
    }

    /** A number among the parameters: the screen still opens, and gets the number as the page wrote it. */
    @Test
    public void gotoNativeVCPassesANumericParameterAsWritten() {
        bridge.toNativeFunction("gotoNativeVC", "{\"nativeVC\":\"" + QBCPatientInfoActivity.class.getName()
                + "\",\"parameters\":{\"id\":\"PA001\",\"type\":1}}");
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertEquals(QBCPatientInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PA001", next.getStringExtra("id"));
        // The number 1 in the JSON arrives as the string extra "1".
        assertEquals("1", next.getStringExtra("type"));
    }

    /**
     * gotoHealthRecordVC and (isGaoyang) gotoGaoyangRecordVC open 健康档案: 未签约 lists 赵敏 alone, with 签约; 已签约 lists
     * 张三 and 李四 with their age, sex, ID number and address; a name part narrows it, a number finds none.
     */
    @Test
    public void healthRecordTabsListUnsignedAndSignedPatientsSearchedByName() throws Exception {
        // Both message types are run through the same checks; each pass builds a new records
        // screen from the intent that type started.
        for (String type : new String[]{"gotoHealthRecordVC", "gotoGaoyangRecordVC"}) {
            bridge.toNativeFunction(type, "{}");
            Activity records = Robolectric.buildActivity(QBCReadHealthyCardNewActivity.class, PatientScreens.next(browser, QBCReadHealthyCardNewActivity.class)).setup().visible().get();
            // The unsigned tab shows first, with one patient.
            PatientScreens.waitForText(records, "共1人");
            assertTrue(PatientScreens.texts(records.getWindow().getDecorView()).containsAll(Arrays.asList("赵敏", "签约")));
            // yqy switches to the signed tab.
            records.findViewById(R.id.yqy).performClick();
            PatientScreens.waitForText(records, "共2人");
            List<String> signed = PatientScreens.texts(records.getWindow().getDecorView());
            assertTrue(signed.containsAll(Arrays.asList("张三", "45岁", "男", "东城区和平里街道12号")) && !signed.contains("赵敏") && !signed.contains("签约"));
            // the isGaoyang rows show the masked ID number (_idCardNo), which the stand-in's patients don't have
            assertTrue(type.equals("gotoGaoyangRecordVC") || signed.contains("110101197901010038"));
            EditText search = (EditText) records.findViewById(R.id.searchtextView);
            search.setText("李");
            // The search runs on the keyboard's search action, not on each typed change.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            PatientScreens.waitForText(records, "李四");
            assertTrue(PatientScreens.texts(records.getWindow().getDecorView()).containsAll(Arrays.asList("共1人", "62岁", "女")));
            // A digit string, even part of an ID number, finds no patient, so search goes by name.
            search.setText("1101");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            PatientScreens.waitForText(records, "暂无数据");
        }
    }

    /**
     * 筛选 on the gotoHealthRecordVC page offers the person tags and keeps the patients with any picked one: 糖尿病 张三
     * alone; 糖尿病 and 高血压 张三 and 李四, and none on 未签约 (赵敏 is 孕产妇); none picked (关闭 clears) 赵敏 again.
     */
    @Test
    public void healthRecordFilterKeepsPatientsWithAPickedTag() throws Exception {
        bridge.toNativeFunction("gotoHealthRecordVC", "{}");
        Activity records = Robolectric.buildActivity(QBCReadHealthyCardNewActivity.class, PatientScreens.next(browser, QBCReadHealthyCardNewActivity.class)).setup().visible().get();
        records.findViewById(R.id.yqy).performClick();
        PatientScreens.waitForText(records, "共2人");
        filter(records, "糖尿病");
        PatientScreens.waitForText(records, "共1人");
        // The 筛选 label counts the picked tags, here 1.
        assertTrue(PatientScreens.texts(records.getWindow().getDecorView()).containsAll(Arrays.asList("筛选(1个）", "张三")));
        // Only 高血压 is tapped now, yet the label reads 2, so picks made in an earlier popup are
        // kept.
        filter(records, "高血压");
        PatientScreens.waitForText(records, "共2人");
        assertTrue(PatientScreens.texts(records.getWindow().getDecorView()).containsAll(Arrays.asList("筛选(2个）", "张三")));
        // Row 1 of the filtered list holds the second matching patient.
        assertTrue(PatientScreens.texts(TestSession.rowView((RecyclerView) records.findViewById(R.id.rv_content), 1)).contains("李四"));
        // wqy switches to the unsigned tab with the filter still applied, which leaves it empty.
        records.findViewById(R.id.wqy).performClick();
        PatientScreens.waitForText(records, "暂无数据");
        // Called with no tags, so 关闭 clears the picks and the full unsigned list returns.
        filter(records);
        PatientScreens.waitForText(records, "赵敏");
        assertTrue(PatientScreens.texts(records.getWindow().getDecorView()).containsAll(Arrays.asList("筛选", "共1人")));
    }

    /** Taps 筛选, sees the person tags, taps the named ones (none: 关闭, which clears the picks) and 确定. */
    private static void filter(Activity records, String... tags) throws Exception {
        records.findViewById(R.id.shaixuanly).performClick();
        // Waits until a popup exists and is showing, since the latest popup may be null or still
        // closed just after the click.
        assertTrue("the 筛选 pop opens", TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                        && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing();
            }
        }, 10000));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup chips = pop.findViewById(R.id.pop_tagflowlayout);
        // The chip order is checked exactly because the taps below find each chip by its position
        // in this list.
        assertEquals(Arrays.asList("糖尿病", "高血压", "严重精神障碍", "肺结核", "孕产妇"), PatientScreens.texts(chips));
        if (tags.length == 0) {
            pop.findViewById(R.id.close).performClick();
        }
        for (String tag : tags) {
            // Each tag must be one of the five chips listed above, as its index picks the child to
            // tap.
            chips.getChildAt(PatientScreens.texts(chips).indexOf(tag)).performClick();
        }
        // 确定 applies the current picks, which after 关闭 means none.
        pop.findViewById(R.id.queding).performClick();
    }

    /** An unknown type only goes out on EventBus: nothing opens, the page stays. */
    @Test
    public void unknownTypeIsOnlyPosted() {
        Listener listener = new Listener();
        // The listener is registered only around the call, so posting must happen during
        // toNativeFunction on this thread for posted to be set.
        EventBus.getDefault().register(listener);
        bridge.toNativeFunction("noSuchType", "{\"a\":\"1\"}");
        EventBus.getDefault().unregister(listener);
        // The event carries the message's JSON text unchanged.
        assertEquals("{\"a\":\"1\"}", listener.posted.getT());
        // No activity was started and the browser is still open.
        assertNull(shadowOf(browser).getNextStartedActivity());
        assertFalse(browser.isFinishing());
    }

    public static class Listener {
        QBCEvent.JavaScriptEvent posted;

        @Subscribe
        public void on(QBCEvent.JavaScriptEvent event) {
            posted = event;
        }
    }
}
