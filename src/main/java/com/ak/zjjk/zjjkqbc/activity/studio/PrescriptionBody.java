package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 处方请求体（仅在接口定义中使用）。
 */
public class PrescriptionBody extends QBCBaseBody {
}
