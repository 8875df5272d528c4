package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

//SKELETON
public class QBCYuanfanghuodongActivity {
}
