/*
 * Query body with date range, department class and room codes, order number and org code.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian;

public class QBCgetHaoYuanlistBody {
    public String date;
    public String deptClassCode;
    public String deptCode;
    public String endDate;
    public String hisApplyNo;
    public String orgCode;
    public String startDate;
}
