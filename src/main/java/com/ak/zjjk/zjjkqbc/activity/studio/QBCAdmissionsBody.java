/*
 * QBCStudio_Presenter.admissions copies both fields straight from its arguments.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 接诊：问诊 id 和会话 id。
 */
public class QBCAdmissionsBody extends QBCBaseBody {
    public String id;
    public String dialogueId;
}
