/*
 * Request body carrying an organization code and a search text.
 */
package com.ak.zjjk.zjjkqbc.pop;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCHengshuiBody extends QBCBaseBody {

    public String orgCode; //机构代码
    public String searchText;//科室名称
}
