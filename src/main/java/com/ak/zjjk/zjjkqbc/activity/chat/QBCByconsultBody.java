/*
 * Request body whose only own field is the consultation id.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Body of urm-recipe/api/diagnosis/by/consult.
 */
public class QBCByconsultBody extends QBCBaseBody {
    public String id;
}
