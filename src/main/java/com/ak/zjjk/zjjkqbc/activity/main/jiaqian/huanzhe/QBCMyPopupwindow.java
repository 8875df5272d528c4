package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

//SKELETON
public class QBCMyPopupwindow {
}
