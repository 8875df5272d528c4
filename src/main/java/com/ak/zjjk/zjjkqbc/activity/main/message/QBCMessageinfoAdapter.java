package com.ak.zjjk.zjjkqbc.activity.main.message;

//SKELETON
public class QBCMessageinfoAdapter {
}
