package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

//SKELETON
public class YwqActivity {
}
