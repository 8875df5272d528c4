package com.ak.zjjk.zjjkqbc.activity.main;

//SKELETON
public class QBCHome_Zuhu_Adapter {
}
