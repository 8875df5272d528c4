package com.ak.zjjk.zjjkqbc.activity.main.jiance;

//SKELETON
public class QBCJianCeZhongXingActivity {
}
