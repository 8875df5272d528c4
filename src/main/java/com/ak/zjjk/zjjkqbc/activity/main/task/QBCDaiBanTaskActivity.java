package com.ak.zjjk.zjjkqbc.activity.main.task;

//SKELETON
public class QBCDaiBanTaskActivity {
}
