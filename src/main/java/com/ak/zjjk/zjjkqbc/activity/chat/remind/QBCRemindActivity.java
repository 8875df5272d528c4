package com.ak.zjjk.zjjkqbc.activity.chat.remind;

//TODO-D
public class QBCRemindActivity {
}
