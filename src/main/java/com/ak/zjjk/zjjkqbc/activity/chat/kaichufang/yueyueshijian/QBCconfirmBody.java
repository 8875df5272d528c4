/*
 * Booking request body: slot date and time, room, org and recipe detail id, filled in confirm.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian;

public class QBCconfirmBody {
    public String consultNo;
    public String deptCode;
    public String deptName;
    public String orgCode;
    public String recipeDetailId;
    public String sourceDate;
    public String sourceDesc;
    public String sourceId;
    public String sourceTime;
}
