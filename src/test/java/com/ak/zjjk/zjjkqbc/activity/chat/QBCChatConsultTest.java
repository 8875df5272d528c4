package com.ak.zjjk.zjjkqbc.activity.chat;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.ScreenDump;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.activity.chat.zengjiashichang.QBCChatZengjiatiaoshuActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCBroserActivity;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJActivity;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXuanJiaoActivity;
import com.ak.zjjk.zjjkqbc.standin.StandInServer;

import org.junit.Before;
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

/** The consultation around the chat: accept / end, extra messages, quick replies. */
@RunWith(RobolectricTestRunner.class)
public class QBCChatConsultTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    @Before
    public void login() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        QBCChatActivityTest.pull();
    }

    public static QBCChatActivity open(String dialogueId, String status) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QBCChatActivity.class).putExtra(QBCChatActivity.INTENT_DIALOGULEID, dialogueId);
        QBCChatActivity chat = Robolectric.buildActivity(QBCChatActivity.class, intent).setup().visible().get();
        waitStatus(chat, status);
        return chat;
    }

    /** Waits until the consultation the chat loaded (getdialogue) has the status. */
    static void waitStatus(final QBCChatActivity chat, final String status) throws Exception {
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return chat.mQBCGetdialogueBean != null && status.equals(chat.mQBCGetdialogueBean.getConsultStatus());
            }
        }, 10000));
    }

    /** Taps 结束问诊 + 确定 of the chat of a consultation in progress and waits until it is ended. */
    public static void end(QBCChatActivity chat) throws Exception {
        chat.titleView.getRightTv().performClick();
        confirm();
        waitStatus(chat, "4");
    }

    /** Taps 确定 of the latest popup (QBCBasePop). */
    static void confirm() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.queding).performClick();
    }

    /** A waiting consultation (CS004) offers 接诊, which leads to its details; 接诊 there reopens the chat in progress; 结束问诊 + 确定 ends it. */
    @Test
    public void acceptThenEnd() throws Exception {
        QBCChatActivity chat = open("D1004", "2");
        confirm();
        Intent detailsIntent = shadowOf(chat).getNextStartedActivity();
        final QBCInterrogationDetailsActivity details = Robolectric.buildActivity(QBCInterrogationDetailsActivity.class, detailsIntent).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "李四".equals(((TextView) details.findViewById(R.id.qbc_wzdata_name)).getText().toString());
            }
        }, 10000));
        details.findViewById(R.id.qbc_wz_ok).performClick();
        Intent reopen = ScreenDump.waitForNextActivity(details, 10000);
        assertEquals("D1004", reopen.getStringExtra(QBCChatActivity.INTENT_DIALOGULEID));
        chat = Robolectric.buildActivity(QBCChatActivity.class, reopen).setup().visible().get();
        waitStatus(chat, "3");
        assertEquals("结束问诊", chat.titleView.getRightTv().getText().toString());
        end(chat);
        open("D1004", "4");
    }

    /** No messages left (CS005): the banner opens the grant screen; granting 20 reopens the chat without the banner. */
    @Test
    public void grantExtraMessages() throws Exception {
        QBCChatActivity chat = open("D1005", "3");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.liaotiantiaoshu_ly).getVisibility());
        chat.findViewById(R.id.liaotiantiaoshu_tv).performClick();
        Intent grant = shadowOf(chat).getNextStartedActivity();
        final QBCChatZengjiatiaoshuActivity screen = Robolectric.buildActivity(QBCChatZengjiatiaoshuActivity.class, grant).setup().visible().get();
        TestSession.rowView((RecyclerView) screen.findViewById(R.id.qbc_RecyclerView), 1).performClick();
        assertEquals("20", ((EditText) screen.findViewById(R.id.shichang_et)).getText().toString());
        // the user selects the number and types another over it, then changes it back
        EditText count = (EditText) screen.findViewById(R.id.shichang_et);
        count.getText().replace(0, count.length(), "100");
        assertEquals("100", count.getText().toString());
        count.getText().replace(0, count.length(), "20");
        screen.findViewById(R.id.zengjia_tv).performClick();
        final Intent[] next = new Intent[1];
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next[0] = shadowOf(screen).getNextStartedActivity();
                return next[0] != null;
            }
        }, 10000));
        Intent back = next[0];
        assertEquals("D1005", back.getStringExtra(QBCChatActivity.INTENT_DIALOGULEID));
        QBCChatActivity reopened = Robolectric.buildActivity(QBCChatActivity.class, back).setup().visible().get();
        waitStatus(reopened, "3");
        assertEquals("20", reopened.mQBCGetdialogueBean.imRemainingNum);
        assertEquals(View.GONE, reopened.findViewById(R.id.liaotiantiaoshu_ly).getVisibility());
    }

    /** The quick-reply menu lists the doctor's replies; tapping one fills the input, which is then sent. */
    @Test
    public void quickReply() throws Exception {
        final QBCChatActivity chat = open("D1007", "3");
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return chat.mKuaijiehuifu_Adapter.getData().size() == 2;
            }
        }, 10000));
        tapMenu(chat, "快捷回复");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_kuaijiehuifu_content).getVisibility());
        TestSession.rowView((RecyclerView) chat.findViewById(R.id.rv_kuaijiehuifu_content), 1).performClick();
        assertEquals("请按医嘱按时服药。", ((EditText) chat.findViewById(R.id.et_input)).getText().toString());
        chat.findViewById(R.id.iv_function).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                QBCChatbean last = chat.QBCChatAdapter.getData().get(chat.QBCChatAdapter.getData().size() - 1);
                return last.getSendSuccess() && last.getContent().contains("请按医嘱按时服药");
            }
        }, 10000));
    }

    /** 结束问诊 of D1007 asks for the ending reason; 其他 and a 60-character note pasted into its box keep the first 50, with the cursor after them. */
    @Test
    public void pastedEndingNoteKeepsItsFirstFiftyCharacters() throws Exception {
        QBCChatActivity chat = open("D1007", "3");
        chat.titleView.getRightTv().performClick();
        final View[] pop = new View[1];
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
                return pop[0].findViewById(R.id.sr_EditText) != null;
            }
        }, 10000));
        TestSession.rowView((RecyclerView) pop[0].findViewById(R.id.recycleview), 2).findViewById(R.id.onv).performClick();
        String note = "abcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrstuvwxyzabcdefgh";
        ((ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("note", note));
        EditText box = (EditText) pop[0].findViewById(R.id.sr_EditText);
        box.onTextContextMenuItem(android.R.id.paste);
        assertEquals(note.substring(0, 50), box.getText().toString());
        assertEquals(50, box.getSelectionStart());
    }

    /** Card 31: the questionnaire card in D1001 opens the questionnaire form (its receiver record: not yet filled in). */
    @Test
    public void questionnaireCardOpensItsForm() throws Exception {
        final QBCChatActivity chat = open("D1001", "3");
        final int[] found = {-1};
        // the dialogue's messages arrive after its consultation
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < chat.QBCChatAdapter.getData().size(); i++) {
                    if ("31".equals(chat.QBCChatAdapter.getData().get(i).styleJo.styleCode)) {
                        found[0] = i;
                    }
                }
                return found[0] >= 0;
            }
        }, 10000));
        int position = found[0];
        View card = TestSession.rowView((RecyclerView) chat.findViewById(R.id.recycler_view), position).findViewById(R.id.rl_jiankangwenjuan);
        assertEquals("头痛随访问卷", ((TextView) card.findViewById(R.id.wenjuan_title)).getText().toString());
        card.performClick();
        Intent form = ScreenDump.waitForNextActivity(chat, 10000);
        String url = form.getStringExtra("BrowserUrl");
        assertTrue(url, url.contains("/render-form") && url.contains("id=WJ001") && url.contains("editType=1"));
    }

    /** A 问卷 from 李四's chat (D1007), a 宣教 and a 问卷 from 张三's second one (D1005): row → its page → 发送; the chat sends the card (a 问卷 with its line under the title), the list closes. */
    @Test
    public void cardSentFromAChatComesIntoIt() throws Exception {
        String line = "问卷可帮助医生了解您近期的情况，请如实填写。";
        QBCChatActivity chat = open("D1007", "3");
        sendFromMenu(chat, "健康问卷", QBCWJActivity.class, 1);
        assertEquals(line, description(chat, waitCard(chat, "31", "高血压随访问卷")));
        assertEquals("WJ002", StandInServer.last().records("urm-edu/messages/receiver").get(0).get("eduId").getAsString());
        chat = open("D1005", "3");
        sendFromMenu(chat, "健康宣教", QBCXuanJiaoActivity.class, 0);
        waitCard(chat, "30", "高血压患者的饮食建议");
        sendFromMenu(chat, "健康问卷", QBCWJActivity.class, 0);
        assertEquals(line, description(chat, waitCard(chat, "31", "头痛随访问卷")));
        QBCChatActivityTest.pull();
        waitCard(open("D1007", "3"), "31", "高血压随访问卷");
        waitCard(open("D1005", "3"), "30", "高血压患者的饮食建议");
    }

    /** Taps + and the menu item, on the menu page (8 items each) that holds it. */
    static void tapMenu(final QBCChatActivity chat, final String item) throws Exception {
        chat.findViewById(R.id.iv_function).performClick();
        final int[] cell = {-1};
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < chat.menuAdapter.getData().size(); i++) {
                    cell[0] = item.equals(chat.menuAdapter.getData().get(i).getName()) ? i : cell[0];
                }
                return cell[0] >= 0;
            }
        }, 10000));
        RecyclerView menu = chat.findViewById(R.id.rv_item_menu);
        menu.scrollBy(cell[0] / 8 * menu.getWidth(), 0);
        menu.findViewHolderForAdapterPosition(cell[0]).itemView.performClick();
    }

    /** Waits for the 宣教 / 问卷 list's three rows and taps the row; the row's page, with its bottom bar. */
    public static QBCBroserActivity rowPage(Activity list, int row) throws Exception {
        final RecyclerView rows = list.findViewById(R.id.recycleview);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter().getItemCount() == 3;
            }
        }, 8000));
        TestSession.rowView(rows, row).performClick();
        return Robolectric.buildActivity(QBCBroserActivity.class, ScreenDump.waitForNextActivity(list, 5000)).setup().visible().get();
    }

    /** Taps + and the menu item; taps the row of the list it opens, then 发送 on the row's page; both close. */
    static void sendFromMenu(final QBCChatActivity chat, final String item, Class<? extends Activity> screen, int row) throws Exception {
        tapMenu(chat, item);
        final Activity list = Robolectric.buildActivity(screen, ScreenDump.waitForNextActivity(chat, 5000)).setup().visible().get();
        final QBCBroserActivity page = rowPage(list, row);
        page.findViewById(R.id.fasong_tv).performClick();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.isFinishing() && list.isFinishing();
            }
        }, 8000));
    }

    /** Waits until the chat lists a card of the style with the title; its position. */
    static int waitCard(final QBCChatActivity chat, final String style, final String title) throws Exception {
        final int[] at = {-1};
        assertTrue(title, TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < chat.QBCChatAdapter.getData().size(); i++) {
                    QBCChatbean row = chat.QBCChatAdapter.getData().get(i);
                    at[0] = style.equals(row.styleJo.styleCode) && row.getContent().contains(title) ? i : at[0];
                }
                return at[0] >= 0;
            }
        }, 10000));
        return at[0];
    }

    /** The line under a 问卷 card's title, as the chat shows it. */
    static String description(QBCChatActivity chat, int position) {
        View row = TestSession.rowView((RecyclerView) chat.findViewById(R.id.recycler_view), position);
        return ((TextView) row.findViewById(R.id.wenjuan_content)).getText().toString();
    }
}
