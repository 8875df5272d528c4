package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing;

//SKELETON
public class QBCLvyuetixingActivity {
}
