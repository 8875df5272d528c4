package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

//AUTO
public class QBCRuYuanPOPBean {
}
