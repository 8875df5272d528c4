package com.ak.zjjk.zjjkqbc.activity.wenjuan;

//SKELETON
public class QBCWJActivity {
}
