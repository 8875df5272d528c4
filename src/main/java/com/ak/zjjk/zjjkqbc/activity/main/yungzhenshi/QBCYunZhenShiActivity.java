package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi;

//SKELETON
public class QBCYunZhenShiActivity {
}
