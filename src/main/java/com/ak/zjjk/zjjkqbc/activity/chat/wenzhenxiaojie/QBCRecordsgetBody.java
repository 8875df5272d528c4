package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

//TODO-D
public class QBCRecordsgetBody {
}
