/*
 * Batches review records into one pass request; in the presenter, only checkpassmodify_yaodian
 * sets password.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;

/**
 * 处方审核通过（可多张）：每张处方一条审核记录。
 */
public class QBCUpdate_Tongguo_FauditBody extends QBCBaseBody {
    public List<QBCUpdateFauditBody> checkPrescriptionDoReqs;
    //药店审核通过时带上 CA 签名口令
    public String password;
}
