/*
 * Signing status report; recipeMasterIds, compareT and newFlag match the fields of the same names
 * in QBCAddJCJYBean.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import java.util.List;

/**
 * 检查检验单签章后回写 CA 状态：recipeMasterIds 为开单返回的主单 id。
 */
public class QBCJcjymodifyBody extends QBCBaseBody {
    public List<String> recipeMasterIds;
    public String compareT;
    public String newFlag;
    public String consultNo;
    public String orgCode;
}
