package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.view;

//SKELETON
public class BorderTextView {
}
