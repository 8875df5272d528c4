package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

//SKELETON
public class QBCZhuanJIeActivity {
}
