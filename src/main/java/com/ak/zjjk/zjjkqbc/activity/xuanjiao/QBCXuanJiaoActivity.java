package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

//SKELETON
public class QBCXuanJiaoActivity {
}
