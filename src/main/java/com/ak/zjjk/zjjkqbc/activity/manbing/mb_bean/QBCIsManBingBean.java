package com.ak.zjjk.zjjkqbc.activity.manbing.mb_bean;

//AUTO
public class QBCIsManBingBean {
}
