package com.ak.zjjk.zjjkqbc.activity.chat.emojiutils;

import android.content.Context;
import android.text.SpannableStringBuilder;

/**
 * Turns message text into the text shown in a bubble. Emoji are sent as Unicode characters
 * (EmojiWidget), which the system font draws, so the text is kept as it is.
 */
public class EmojiConversionUtils {

    public static final EmojiConversionUtils INSTANCE = new EmojiConversionUtils();

    private EmojiConversionUtils() {
    }

    public SpannableStringBuilder getExpressionString(Context context, String text) {
        return new SpannableStringBuilder(text == null ? "" : text);
    }
}
