package com.ak.zjjk.zjjkqbc.activity.caozuosp;

//SKELETON
public class QBCcaoZuoShiPinActivity {
}
