/*
 * Filled by QBCStudio_Presenter.desensitizationDecrypt with both arguments exactly as passed.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 脱敏数据解密：请求带脱敏的证件号和手机号，返回同名字段的明文。
 */
public class QBCDecryptBody extends QBCBaseBody {
    public String idCardNo;
    public String phone;
}
