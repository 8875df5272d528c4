package com.ak.zjjk.zjjkqbc.activity.manbing.qbcmb;

//SKELETON
public class QBCMbPatientListActivity_New {
}
