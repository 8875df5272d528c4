package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

//SKELETON
public class QBCFuzhujueceActivity {
}
