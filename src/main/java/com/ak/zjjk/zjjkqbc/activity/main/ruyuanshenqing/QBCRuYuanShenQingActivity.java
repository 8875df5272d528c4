package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

/**
 * 入院申请 opened from a chat: the same admission-application screen as
 * QBCZhuYuanShenQingActivity, with the same extras (int "Type": 0 = view the application "id",
 * 1 = new application for the dialogue "data").
 */
public class QBCRuYuanShenQingActivity extends QBCZhuYuanShenQingActivity {
}
