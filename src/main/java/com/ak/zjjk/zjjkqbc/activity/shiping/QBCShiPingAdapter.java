package com.ak.zjjk.zjjkqbc.activity.shiping;

//SKELETON
public class QBCShiPingAdapter {
}
