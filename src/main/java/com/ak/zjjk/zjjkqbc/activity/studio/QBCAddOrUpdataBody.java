/*
 * QBCStudio_Presenter.addOrUpdate sends this body unchanged; every flag travels as text such as
 * "1" or "0".
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 新增或修改一个半天的排班（urm-consult/work/schedule/addOrUpdate）：有 id 时修改该条。
 */
public class QBCAddOrUpdataBody extends QBCBaseBody {
    public String id;
    public String doctorUid;
    public String workDate;
    /** 1 上午，2 下午 */
    public String workType;
    /** 1 接诊，0 不接诊 */
    public String enabledFlag;
}
