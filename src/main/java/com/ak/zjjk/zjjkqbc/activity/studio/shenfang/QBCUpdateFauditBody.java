/*
 * Carries one prescription's review decision, sent alone to the refuse endpoints and as list items
 * inside QBCUpdate_Tongguo_FauditBody.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 处方审核（单张）：处方 id、处方组号、审核状态、拒绝原因编码 / 名称、审核备注。
 */
public class QBCUpdateFauditBody extends QBCBaseBody {
    public String id;
    public String prescribeGroupNo;
    public String checkStatus;
    public String checkRefuseCode;
    public String checkRefuseName;
    public String checkRemark;
}
