package com.ak.zjjk.zjjkqbc.activity.manbing;

//SKELETON
public class QBCJGwScActivity {
}
