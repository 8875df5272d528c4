package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

//SKELETON
public class QBCYyData_2Adapter {
}
