package com.ak.zjjk.zjjkqbc.activity.chat.zengjiashichang;

//TODO-D
public class QBCChatZengjiashichangActivity {
}
