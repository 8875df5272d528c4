/*
 * Checks the in-app browser: the pages it opens from the workbench menu and from a chat card, and
 * how links are routed. It also covers how the page's bridge calls reach native screens and how
 * their results are loaded back into the page. The helper loaded() builds the browser from a
 * recorded intent and reads the URL its WebView loaded last. Other tests build the browser
 * directly and drive it through the ZJJSBridge interface object, as the page's script would.
 * Results are read back from the WebView's last loaded URL, where a "javascript:" call carries
 * data into the page.
 */
package com.ak.zjjk.zjjkqbc.activity.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivityTest;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatConsultTest;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatbean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCWorkDataAdapter;
import com.ak.zjjk.zjjkqbc.activity.main.QBCWorkFragment;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXuanJiaoActivity;
import com.ak.zjjk.zjjkqbc.standin.StandInServer;
import com.ak.zjjk.zjjkqbc.third.autograph.QBCAutograph_JiaqianActivity;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.util.HashMap;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app browser opened from the workbench and a chat card, and the signature handed back to its page. */
@RunWith(RobolectricTestRunner.class)
public class QBCBroserActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Before
    public void login() throws Exception {
        // Each test logs in again so it does not depend on session state left by an earlier test.
        TestSession.login(RuntimeEnvironment.getApplication());
    }

    /** Starts the browser with the intent and answers the URL its WebView loaded. */
    private static String loaded(Intent intent) {
        // Fails early if the intent targets any screen other than the browser.
        assertEquals(QBCBroserActivity.class.getName(), intent.getComponent().getClassName());
        // Built without visible(); setup() is enough for the WebView to load its first URL.
        QBCBroserActivity browser = Robolectric.buildActivity(QBCBroserActivity.class, intent).setup().get();
        return shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void workbenchMenuOpensH5Page() throws Exception {
        // A bare FragmentActivity hosts the workbench fragment, so the menu is tested without the
        // main screen.
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        QBCWorkFragment work = new QBCWorkFragment();
        // commitNow makes the fragment's view exist right away, which the next line needs.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, work).commitNow();
        RecyclerView groups = work.getView().findViewById(R.id.qbc_gzt_RecyclerView);
        final QBCWorkDataAdapter menu = (QBCWorkDataAdapter) groups.getAdapter();
        // A one-element-per-index array lets the polling callback hand back the group and child
        // positions; -1 means not found yet.
        final int[] at = {-1, -1};
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < menu.getData().size(); i++) {
                    for (int j = 0; j < menu.getData().get(i).getChildren().size(); j++) {
                        // The loop keeps scanning after a match, so if the code occurs more than
                        // once the last match wins.
                        if ("AN-D-M5-003".equals(menu.getData().get(i).getChildren().get(j).getResourceCode())) {
                            at[0] = i;
                            at[1] = j;
                        }
                    }
                }
                return at[0] >= 0;
            }
        }, 10000));
        // The menu is nested: the outer row at[0] holds its own list, whose child at[1] is
        // clicked.
        TestSession.rowView((RecyclerView) TestSession.rowView(groups, at[0]).findViewById(R.id.qbc_gzt_adapter_RecyclerView), at[1]).performClick();
        Intent next = ScreenDump.waitForNextActivity(main, 5000);
        assertEquals(QBCAppConfig.ApiUrls.h5Url() + "/chronic/chronic-statistics-home", loaded(next));
    }

    @Test
    public void chatEducationCardOpensH5Page() throws Exception {
        final String[] dialogue = new String[1];
        final boolean[] sent = {false};
        final QBCImSingleBean im = QBCImSingleBean.getInstance();
        // The second call runs inside the first call's success so the message goes into the
        // dialogue just created; both fail callbacks do nothing, so a failure shows up only as the
        // 10000 ms wait below timing out.
        im.createNewDialogue_rule("U20001", "C39001", "李四", "李四", "GRAPHIC_CONSULT", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                dialogue[0] = JSON.parseObject(params).getString("dialogueId");
                // Style code "30" is sent with an article id ART01; the card is later found by
                // that code and id.
                im.imsend("1", dialogue[0], "30", "{\"id\":\"ART01\",\"title\":\"高血压饮食\",\"uiType\":\"0\"}", "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                        sent[0] = true;
                    }

                    @Override
                    public void fail(String params) {
                    }
                });
            }

            @Override
            public void fail(String params) {
            }
        });
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sent[0];
            }
        }, 10000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QBCChatActivity.class);
        intent.putExtra(QBCChatActivity.INTENT_DIALOGULEID, dialogue[0]);
        QBCChatActivity chat = Robolectric.buildActivity(QBCChatActivity.class, intent).setup().visible().get();
        final BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter();
        final int[] card = {-1};
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    QBCChatbean row = (QBCChatbean) adapter.getData().get(i);
                    // A row counts only if it has a style object with code "30" and its content
                    // mentions ART01; other messages in the dialogue are skipped.
                    if (row.styleJo != null && "30".equals(row.styleJo.styleCode) && row.content.contains("ART01")) {
                        card[0] = i;
                    }
                }
                return card[0] >= 0;
            }
        }, 10000));
        // The click goes to the card's rl_jiankangxuanjiao area, which starts the browser.
        TestSession.rowView((RecyclerView) chat.findViewById(R.id.recycler_view), card[0]).findViewById(R.id.rl_jiankangxuanjiao).performClick();
        Intent next = ScreenDump.waitForNextActivity(chat, 5000);
        assertEquals(QBCAppConfig.ApiUrls.h5Url() + "/render-article?source=android&id=ART01&editType=0", loaded(next));
    }

    /** With D1007 the last chat open, a title button with action getHealthArticle opens 健康宣教; 发送 on a row's page hands the article to the page (javascript:getHealthArticle) and closes the list; no receiver is stored and D1007 gets no card. */
    @Test
    public void titleButtonArticleReachesThePage() throws Exception {
        // The receiver record count is taken before the flow, so the check further down can show
        // that the send stored nothing.
        int stored = StandInServer.last().records("urm-edu/messages/receiver").size();
        Intent d1007 = new Intent(RuntimeEnvironment.getApplication(), QBCChatActivity.class).putExtra(QBCChatActivity.INTENT_DIALOGULEID, "D1007");
        // Opening chat D1007 first makes it the last chat opened before the browser.
        Robolectric.buildActivity(QBCChatActivity.class, d1007).setup().visible();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QBCBroserActivity.class);
        intent.putExtra(QBCBroserActivity.BROWSER_URL_KEY, QBCAppConfig.ApiUrls.h5Url() + "/qbc/health-plan");
        QBCBroserActivity browser = Robolectric.buildActivity(QBCBroserActivity.class, intent).setup().visible().get();
        final WebView page = (WebView) browser.findViewById(R.id.webview);
        ((QBCJavaScriptObject) shadowOf(page).getJavascriptInterface("ZJJSBridge")).toNativeFunction("addRightFunction", "{\"name\":\"添加宣教\",\"action\":\"getHealthArticle\"}");
        browser.tvRightBtn.performClick();
        // The article list is built from the intent the title button started.
        final Activity list = Robolectric.buildActivity(QBCXuanJiaoActivity.class, ScreenDump.waitForNextActivity(browser, 5000)).setup().visible().get();
        // Row 2's 发送 button sends that row's article back to the browser page.
        QBCChatConsultTest.rowPage(list, 2).fasong_tv.performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // String.valueOf turns a null last URL into "null", so the check does not throw
                // before anything has loaded.
                return list.isFinishing() && String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:getHealthArticle(");
            }
        }, 8000));
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("如何在家正确测量血压"));
        assertEquals(stored, StandInServer.last().records("urm-edu/messages/receiver").size());
        // QBCChatActivityTest.pull() runs before the chat is rebuilt, so that the rows read below
        // come after it.
        QBCChatActivityTest.pull();
        // A fresh chat for D1007 is built from the same intent to read its messages after the
        // send.
        final BaseQuickAdapter chat = (BaseQuickAdapter) ((RecyclerView) Robolectric.buildActivity(QBCChatActivity.class, d1007).setup().visible().get().findViewById(R.id.recycler_view)).getAdapter();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String text = "";
                for (Object row : chat.getData()) {
                    text += ((QBCChatbean) row).content;
                }
                // The dialogue's existing message must be there while the article title must not,
                // proving the article went only to the page.
                return text.contains("降压药吃完了") && !text.contains("如何在家正确测量血压");
            }
        }, 8000));
    }

    /** A link to another site goes to the system's viewer instead of this WebView; a link on the page's own host still loads here. */
    @Test
    public void outsideLinkOpensOutsideTheWebView() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QBCBroserActivity.class);
        intent.putExtra(QBCBroserActivity.BROWSER_URL_KEY, QBCAppConfig.ApiUrls.h5Url() + "/qbc/health-plan");
        QBCBroserActivity browser = Robolectric.buildActivity(QBCBroserActivity.class, intent).setup().get();
        WebView page = browser.findViewById(R.id.webview);
        String outside = "https://www.example.org/news.html";
        // The client's shouldOverrideUrlLoading is called directly, as the WebView would call it
        // on a link tap.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, outside);
        // The outside URL must not have been loaded in this WebView.
        assertNotEquals(outside, shadowOf(page).getLastLoadedUrl());
        Intent view = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The outside URL is handed on unchanged as the data of an ACTION_VIEW intent.
        assertEquals(outside, view.getDataString());
        String own = QBCAppConfig.ApiUrls.h5Url() + "/qbc/patient-manager?type=2";
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, own);
        // A URL on the page's own host is loaded in the WebView itself.
        assertEquals(own, shadowOf(page).getLastLoadedUrl());
    }

    /** nativeAutograph opens the signature screen; its uploaded picture's URL goes back into the page. */
    @Test
    public void signatureUrlReachesThePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QBCBroserActivity.class);
        // The start URL comes from QBCUrlH5Config with an empty parameter map.
        intent.putExtra(QBCBroserActivity.BROWSER_URL_KEY, QBCUrlH5Config.getBrowserUrl(RuntimeEnvironment.getApplication(), "/qbc/signature", new HashMap<String, Object>()));
        QBCBroserActivity browser = Robolectric.buildActivity(QBCBroserActivity.class, intent).setup().get();
        final WebView page = (WebView) browser.findViewById(R.id.webview);
        ((QBCJavaScriptObject) shadowOf(page).getJavascriptInterface("ZJJSBridge")).toNativeFunction("nativeAutograph", "{\"type\":\"4\"}");
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertEquals(QBCAutograph_JiaqianActivity.class.getName(), next.getComponent().getClassName());

        // Storage permissions are granted before the signature screen is built, because saving the
        // drawing writes a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        QBCAutograph_JiaqianActivity sign = Robolectric.buildActivity(QBCAutograph_JiaqianActivity.class, next).setup().visible().get();
        View pad = sign.findViewById(R.id.view_signature);
        // One stroke is drawn: down at (20,20), a move to (80,60) and up at (120,90), at times t,
        // t+10 and t+20, all sharing down time t.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 90, 0));
        sign.findViewById(R.id.btn_save_signature).performClick();

        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits up to 10000 ms for the page to be called with a "file:" URL in double
                // quotes.
                return String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:scanIdCard(\"file:");
            }
        }, 10000));
        // Splitting on the double quote puts the URL at index 1: for
        // javascript:scanIdCard("file:/a.png") the parts are the call prefix, file:/a.png and ")".
        String url = shadowOf(page).getLastLoadedUrl().split("\"")[1];
        // The file the URL points to must exist and be non-empty, so the drawing was actually
        // written.
        assertTrue(new File(URI.create(url)).length() > 0);
        assertTrue(sign.isFinishing());
    }
}
