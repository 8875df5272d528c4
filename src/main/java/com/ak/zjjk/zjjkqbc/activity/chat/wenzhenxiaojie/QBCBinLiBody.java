/*
 * Request body with the consultation's id and number, sent by BinLi_info in
 * QBCWEnzhenxiaojie_Presenter.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Body of urm-prescribe/api/diagnosis/info.
 */
public class QBCBinLiBody extends QBCBaseBody {
    public String consultId;
    public String consultNo;
}
