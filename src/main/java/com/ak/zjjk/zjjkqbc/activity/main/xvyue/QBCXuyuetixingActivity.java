package com.ak.zjjk.zjjkqbc.activity.main.xvyue;

//SKELETON
public class QBCXuyuetixingActivity {
}
