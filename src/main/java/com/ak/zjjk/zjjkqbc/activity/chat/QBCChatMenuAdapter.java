package com.ak.zjjk.zjjkqbc.activity.chat;

//TODO-D
public class QBCChatMenuAdapter {
}
