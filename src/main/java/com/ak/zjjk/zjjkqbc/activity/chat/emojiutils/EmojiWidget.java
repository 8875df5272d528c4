package com.ak.zjjk.zjjkqbc.activity.chat.emojiutils;

//TODO-D
public class EmojiWidget {
}
