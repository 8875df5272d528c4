/*
 * Request body holding one area code beside the fields of QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.pop;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 下级行政区划查询请求体：areaCode 为上级区划代码。
 */
public class QBCAreaBody extends QBCBaseBody {
    public String areaCode;
}
