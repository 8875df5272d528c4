/*
 * Request body that adds a single url field to the common QBCBaseBody fields.
 */
package com.ak.zjjk.zjjkqbc.third.cos;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 文件地址转换（zj-infra/cos/get/cos/transform）
 */
public class QBCUpLoadBody extends QBCBaseBody {
    public String url;
}
