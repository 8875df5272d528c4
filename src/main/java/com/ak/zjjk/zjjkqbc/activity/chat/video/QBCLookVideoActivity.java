package com.ak.zjjk.zjjkqbc.activity.chat.video;

//TODO-D
public class QBCLookVideoActivity {
}
