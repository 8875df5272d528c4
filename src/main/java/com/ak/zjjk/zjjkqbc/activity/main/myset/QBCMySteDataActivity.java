package com.ak.zjjk.zjjkqbc.activity.main.myset;

//SKELETON
public class QBCMySteDataActivity {
}
