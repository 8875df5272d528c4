package com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc;

//SKELETON
public class QBCPCKaiFanActivity {
}
