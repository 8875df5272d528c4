/*
 * Request body extending QBCBaseBody with string fields for identity card, visit, data type,
 * organisation, sign flag and keywords.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public  class QBCgetjianqian_jkddBodygy extends QBCBaseBody {

        public String idCardNo;

        public String visitNo;

        public String dataType;

        public String orgCode;

        public String signFlag;

        public String areaKeyWord;

        public String keyWord;
}
