/*
 * Builds the panel once in the constructor and routes taps through the caller's Handler rather
 * than editing the input box directly. The activity's content view must already be set so that
 * ll_emoji can be found. The EditText given at construction is the only one refreshWidgetUI edits,
 * and the panel shares no other state with the screen.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.emojiutils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;

/**
 * Emoji panel of the chat. It fills the activity's ll_emoji container with a grid of emoji; a tap
 * sends a message (what = the given code, obj = the emoji) to the handler, and the screen hands
 * it back to refreshWidgetUI, which inserts the emoji at the cursor of the input box.
 */
public class EmojiWidget {

    /**
     * 70 entries, each two chars written as escapes and always inserted as one whole string; in 7
     * columns they fill 10 rows.
     */
    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE05", "\uD83D\uDE06",
            "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0B", "\uD83D\uDE0E", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE17",
            "\uD83D\uDE42", "\uD83E\uDD14", "\uD83D\uDE10", "\uD83D\uDE11", "\uD83D\uDE36", "\uD83D\uDE44", "\uD83D\uDE0F",
            "\uD83D\uDE23", "\uD83D\uDE25", "\uD83D\uDE2E", "\uD83D\uDE2F", "\uD83D\uDE2A", "\uD83D\uDE2B", "\uD83D\uDE34",
            "\uD83D\uDE0C", "\uD83D\uDE1B", "\uD83D\uDE1C", "\uD83D\uDE1D", "\uD83D\uDE12", "\uD83D\uDE13", "\uD83D\uDE14",
            "\uD83D\uDE15", "\uD83D\uDE32", "\uD83D\uDE37", "\uD83D\uDE41", "\uD83D\uDE16", "\uD83D\uDE1E", "\uD83D\uDE1F",
            "\uD83D\uDE24", "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE26", "\uD83D\uDE27", "\uD83D\uDE28", "\uD83D\uDE29",
            "\uD83D\uDE2C", "\uD83D\uDE30", "\uD83D\uDE31", "\uD83D\uDE33", "\uD83D\uDE35", "\uD83D\uDE21", "\uD83D\uDE20",
            "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA", "\u270C\uFE0F", "\uD83D\uDC4C",
            "\u2764\uFE0F", "\uD83D\uDC94", "\uD83C\uDF39", "\uD83C\uDF89", "\uD83D\uDCA9", "\u2600\uFE0F", "\uD83C\uDF19"
    };

    /**
     * Kept for refreshWidgetUI; the constructor itself never writes to it.
     */
    private final EditText editText;

    public EmojiWidget(Context context, Activity activity, final int what, final Handler handler, EditText editText) {
        this.editText = editText;
        // If ll_emoji is missing or is not a ViewGroup, the constructor returns early with no
        // panel; editText is already assigned, so refreshWidgetUI still works.
        View container = activity.findViewById(R.id.ll_emoji);
        if (!(container instanceof ViewGroup)) {
            return;
        }
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(7);
        // 44 dp per tile converted to pixels and truncated by the cast; at density 3.0 that is 132
        // px, so a row of 7 is 924 px wide.
        int size = (int) (44 * context.getResources().getDisplayMetrics().density);
        for (final String emoji : EMOJIS) {
            TextView tv = new TextView(context);
            tv.setText(emoji);
            // The one-argument setTextSize is in sp, so glyphs follow the user's font scale while
            // the tile box stays fixed in dp.
            tv.setTextSize(24);
            tv.setGravity(Gravity.CENTER);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            tv.setLayoutParams(lp);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The emoji string rides in msg.obj, and what lets the screen's handler tell
                    // this message apart from its others.
                    Message msg = handler.obtainMessage(what, emoji);
                    handler.sendMessage(msg);
                }
            });
            grid.addView(tv);
        }
        // The ScrollView lets the 10 rows scroll when the container is shorter than the grid.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ViewGroup) container).addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Inserts the emoji carried by the message at the cursor of the input box.
     */
    public void refreshWidgetUI(Message msg) {
        // Ignores a null message or one whose obj is not a String, so other messages routed here
        // do nothing.
        if (msg == null || !(msg.obj instanceof String)) {
            return;
        }
        // getSelectionStart returns -1 when there is no cursor, and clamping to 0 then inserts at
        // the front. With a selection only its start is used, so the selected text is kept and the
        // emoji lands before it; for example, a cursor at 2 in "abc" gives "ab" + emoji + "c".
        int start = Math.max(editText.getSelectionStart(), 0);
        editText.getText().insert(start, (String) msg.obj);
    }
}
