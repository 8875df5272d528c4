/*
 * QBCStudio_Presenter.wenzhengetData sets both fields from its arguments, so either may be null.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 问诊详情：按 id 或问诊单号。
 */
public class QBCDetailsGetBody extends QBCBaseBody {
    public String id;
    public String consultNo;
}
