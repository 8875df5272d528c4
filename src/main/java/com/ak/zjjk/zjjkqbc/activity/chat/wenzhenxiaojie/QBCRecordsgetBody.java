/*
 * Request body with the consultation id and number, sent by recordsget in
 * QBCWEnzhenxiaojie_Presenter.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Body of urm-prescribe/recipe/prescribe/get/diagnosis.
 */
public class QBCRecordsgetBody extends QBCBaseBody {
    public String consultId;
    public String consultNo;
}
