package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 号源日期及其时间段。
 */
public class QBCShiJianDataBean implements Serializable {
    //@@FIELDS QBCShiJianDataBean
    //@@METHODS QBCShiJianDataBean

    public static class Bean implements Serializable {
        //@@FIELDS Bean
        //@@METHODS Bean
    }
}
