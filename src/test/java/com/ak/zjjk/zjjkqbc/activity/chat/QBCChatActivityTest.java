/*
 * Robolectric tests that drive the chat screen for dialogue D1007 against the local test server.
 * Before each test the doctor logs in, `pull` loads every dialogue and message into the IM store,
 * and the chat is opened and awaited until its consultation and first row are loaded. Helpers type
 * into the input and tap the function button to send, or long-press a row to pick a popup entry.
 * `lastSent` polls the adapter's last row, and assertions read that message back from
 * `QBCImSingleBean` by its id. The picture and voice tests write small files into the cache dir
 * and hand them in through the picker result or the record button's listener.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.TestSession;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.QBCMessageListBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QBCChatActivityTest {

    /**
     * Rebuilt before every test by `open`, so no test sees another's chat or rows.
     */
    QBCChatActivity chat;
    QBCChatAdapter adapter;

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the class; `@Before` logs in again against the same server for each test.
        TestSession.startServer();
    }

    @Before
    public void open() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        // Grants these permissions up front, so permission checks made by the camera, voice and
        // album paths find them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The pull runs before the chat opens, so the store already holds D1007's message, which
        // `openChat` waits to see as a row.
        pull();
        chat = openChat(chatIntent());
        adapter = chat.QBCChatAdapter;
    }

    /** What the app does after login (QBCThridInitBean.getallMSG): pulls the dialogues and messages into the IM store. */
    public static void pull() throws Exception {
        // A one-slot array lets the anonymous callback write a result. Null means no callback yet,
        // "ok" means success, and anything else is the failure text.
        final String[] done = new String[1];
        QBCImSingleBean.getInstance().pullAllMsg(new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                done[0] = "ok";
            }

            @Override
            public void fail(String params) {
                done[0] = params;
            }
        });
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0] != null;
            }
        }, 10000));
        // On failure the assertion shows the text that `fail` passed in, instead of only timing
        // out.
        assertEquals("ok", done[0]);
    }

    /** The intent a notification / list row carries: the dialogue id only. */
    static Intent chatIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), QBCChatActivity.class).putExtra(QBCChatActivity.INTENT_DIALOGULEID, "D1007");
    }

    /** Opens the chat and waits until its consultation and messages (data.json holds one in D1007) are loaded. */
    static QBCChatActivity openChat(Intent intent) throws Exception {
        final QBCChatActivity chat = Robolectric.buildActivity(QBCChatActivity.class, intent).setup().visible().get();
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both are needed: the consultation comes from `getdialogue` and the rows from the
                // store, and they can arrive in either order.
                return chat.mQBCGetdialogueBean != null && chat.QBCChatAdapter.getData().size() >= 1;
            }
        }, 10000));
        return chat;
    }

    /** Waits until the last row is sent; returns it. */
    QBCChatbean lastSent() throws Exception {
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Reads the last row without a size check; `openChat` already ensured at least one
                // row exists.
                QBCChatbean last = adapter.getData().get(adapter.getData().size() - 1);
                // A row counts as sent only once it is flagged successful and has been given its
                // message id.
                return last.getSendSuccess() && last.id != null;
            }
        }, 10000));
        return adapter.getData().get(adapter.getData().size() - 1);
    }

    void type(String text) {
        ((EditText) chat.findViewById(R.id.et_input)).setText(text);
        // The same button opens the + menu in `tapMenu` when no text is typed, so the text must be
        // set first.
        chat.findViewById(R.id.iv_function).performClick();
    }

    /** Long-presses the row's text and taps an entry of the popup. */
    void longPress(int position, int entry) {
        TestSession.rowView(chat.recyclerView, position).findViewById(R.id.tv_content).performLongClick();
        // The long press has just shown the popup, so the latest popup window is this row's menu.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(entry).performClick();
    }

    /** A text is sent and stored; quoting it sends a text carrying it; recalling it marks both sides. */
    @Test
    public void textQuoteAndRecall() throws Exception {
        type("请按时服药");
        QBCChatbean sent = lastSent();
        assertTrue(QBCImSingleBean.getInstance().getOneMsg(sent.id).getContent().contains("请按时服药"));

        longPress(adapter.getData().size() - 1, R.id.tv_yinyong);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.yinyongly).getVisibility());
        type("注意休息");
        QBCChatbean quoting = lastSent();
        String stored = QBCImSingleBean.getInstance().getOneMsg(quoting.id).getContent();
        // The quote's stored content must carry both the new text and the quoted message's id.
        assertTrue(stored.contains("注意休息") && stored.contains(sent.id));

        // Captured as a final local so the polling callback can read it; the recall entry acts on
        // the quoting row.
        final int position = adapter.getData().size() - 1;
        longPress(position, R.id.tv_chehui);
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getData().get(position).dStatus == 1;
            }
        }, 10000));
        assertEquals(1, QBCImSingleBean.getInstance().getOneMsg(quoting.id).getStatus());
    }

    /** A blank text adds no row. */
    @Test
    public void blankTextIsNotSent() throws Exception {
        int rows = adapter.getData().size();
        type("   ");
        // This callable always returns false, so the wait runs its full 300 ms and its result is
        // ignored. That gives a wrongly accepted send time to add a row before the count is
        // compared.
        TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return false;
            }
        }, 300);
        assertEquals(rows, adapter.getData().size());
    }

    /** Taps 相册 and hands back a small picture as the picker's choice. */
    private void pickAlbumPicture() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        // A 4×4 ARGB bitmap compressed to JPEG at quality 90 gives a real, tiny image file.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        QBCChatConsultTest.tapMenu(chat, "相册");
        TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return false;
            }
        }, 200);
        Intent picker = shadowOf(chat).getNextStartedActivity();
        ArrayList<String> items = new ArrayList<>();
        items.add(picture.getAbsolutePath());
        // Answers that picker with RESULT_OK and a "selectItems" list holding the one file path,
        // as if the user chose it.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", items));
    }

    /** A picture from the album is uploaded (COS stand-in) and sent as type 2. */
    @Test
    public void pictureFromAlbum() throws Exception {
        pickAlbumPicture();
        QBCChatbean sent = lastSent();
        QBCMessageListBean stored = QBCImSingleBean.getInstance().getOneMsg(sent.id);
        assertEquals(2, stored.getType());
        // The stored content is passed as the message, so a failure shows what was saved.
        assertTrue(stored.getContent(), stored.getContent().contains("\"remotePath\":\"file:"));
    }

    /** When the picture's upload fails (COS stand-in cannot store it), the doctor is told and the row is marked failed. */
    @Test
    public void pictureUploadFailureIsShown() throws Exception {
        File blocked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cos-blocked");
        blocked.createNewFile();
        // An ordinary file is created and the store dir is pointed beneath it; no directory can be
        // created there, so the upload cannot be stored.
        System.setProperty("cos.store.dir", new File(blocked, "store").getPath());
        try {
            pickAlbumPicture();
            final QBCChatbean row = adapter.getData().get(adapter.getData().size() - 1);
            assertTrue(TestSession.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // All three must hold: the network-error toast is shown, and the row is
                    // neither still sending nor marked successful.
                    return "网络异常,请检查网络环境".equals(ShadowToast.getTextOfLatestToast()) && !row.getSending() && !row.getSendSuccess();
                }
            }, 10000));
        } finally {
            // Cleared in finally, so later tests upload normally even if this one fails.
            System.clearProperty("cos.store.dir");
        }
    }

    /** A finished voice recording (the record button hands over the file) is uploaded and sent as type 3. */
    @Test
    public void voiceNote() throws Exception {
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "v.amr");
        FileOutputStream out = new FileOutputStream(voice);
        // The "#!AMR\n" header (6 bytes) is followed by 60 frames of 32 bytes, each starting with
        // 0x3C, giving 1926 bytes in all.
        out.write("#!AMR\n".getBytes());
        byte[] frame = new byte[32];
        frame[0] = 0x3C;
        for (int i = 0; i < 60; i++) {
            out.write(frame);
        }
        out.close();
        // The record button keeps its finish listener in a private field. Reflection fetches it
        // from the chat's button and calls it, as a finished recording would.
        Field listener = QBCRecordButtonMp3.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((QBCRecordButtonMp3.OnFinishedRecordListener) listener.get(chat.findViewById(R.id.bu_voice))).onFinishedRecord(voice.getAbsolutePath());
        QBCChatbean sent = lastSent();
        QBCMessageListBean stored = QBCImSingleBean.getInstance().getOneMsg(sent.id);
        // Type 3 is checked here, as type 2 was for pictures; like the picture, the content must
        // point at the uploaded file's remote path.
        assertEquals(3, stored.getType());
        assertTrue(stored.getContent(), stored.getContent().contains("\"remotePath\":\"file:"));
    }
}
