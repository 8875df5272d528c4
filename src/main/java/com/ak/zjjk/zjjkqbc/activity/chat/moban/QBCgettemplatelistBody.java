/*
 * Request body for the paged template query, adding name, doctor and organization filters to
 * QBCBaseBody's fields.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 通用处方模板分页查询。
 */
public class QBCgettemplatelistBody extends QBCBaseBody {
    public String templateName;
    public String visitDoctorUid;
    public String orgCode;
}
