package com.ak.zjjk.zjjkqbc.activity.main;

//SKELETON
public class QBCYizhuActivity {
}
