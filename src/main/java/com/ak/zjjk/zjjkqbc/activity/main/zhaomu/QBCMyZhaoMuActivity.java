package com.ak.zjjk.zjjkqbc.activity.main.zhaomu;

//SKELETON
public class QBCMyZhaoMuActivity {
}
