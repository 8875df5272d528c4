/*
 * Request body extending QBCBaseBody; its public string fields carry a sign flag, keyword,
 * organization, data type, visit, card number and village code.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCJzhzBody extends QBCBaseBody {

    public String signFlag;

    public String keyWord;
    public String orgCode;
    public String dataType;
    public String visitNo;
    public String idCardNo;
    public String paVillageCode;

}
