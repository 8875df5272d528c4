/*
 * Item query whose four fields are the same as those of QBCJianCaKsBody.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 检查检验项目分页查询。
 */
public class QBCJianChalistBody extends QBCBaseBody {
    public String subjectClassCode;
    public String orgCode;
    public String clinicName;
    public String subDeptName;
}
