package com.ak.zjjk.zjjkqbc.activity.pingjia;

//SKELETON
public class QBCPinJiaDataActivity {
}
