/*
 * QBCStudio_Presenter fills id, sourceType and prescribeGroupNo for detail lookups, but only id
 * and continueApplyRecId for renewals.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 处方详情查询：处方 id、来源类型、处方组号；续方时带续方申请 id。
 */
public class CfdataGetBody extends QBCBaseBody {
    public String id;
    public String sourceType;
    public String prescribeGroupNo;
    public String continueApplyRecId;
}
