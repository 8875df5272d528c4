/*
 * Holds three code-and-name string pairs; each field starts as an empty string rather than null,
 * so reads need no null check unless a caller assigns null.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

public class QBC_xiongkebuweiBean {
    //检查方式代码
    public String checkWayCode = "";
    //检查方式名称
    public String checkWayName = "";
    //检查部位简码
    public String checkParkCode = "";

    //检查部位名称
    public String checkParkName = "";
    //检查小部位
    public String checkSmallParkCode = "";

    public String checkSmallParkName = "";
}
