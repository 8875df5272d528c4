/*
 * Request body carrying organization, visit, sub-organization, subject class, search text, and
 * user, doctor and consultation identifiers on top of QBCBaseBody's paging fields.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 院区 / 检查检验项目查询。
 */
public class QBCYQBody_srm extends QBCBaseBody {
    public String orgCode;
    public String visitNo;
    public String subOrgCode;
    public String subjectClass;
    public String searchText;
    public String userId;
    public String doctorId;
    public String consultNo;
}
