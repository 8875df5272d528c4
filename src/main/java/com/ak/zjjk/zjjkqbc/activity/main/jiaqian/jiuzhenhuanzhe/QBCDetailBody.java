/*
 * Plain holder of four public strings for a detail request.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe;

public class QBCDetailBody {
    public String idCardNo;

    public String dataType;

    public String visitNo;

    public String orgCode;
}
