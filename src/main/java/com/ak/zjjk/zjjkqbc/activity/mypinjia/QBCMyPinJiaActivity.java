package com.ak.zjjk.zjjkqbc.activity.mypinjia;

//SKELETON
public class QBCMyPinJiaActivity {
}
