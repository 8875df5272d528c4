/*
 * Request body of paging and organization fields; pageIndex and pageSize start at 0 and every
 * string field starts null until a caller assigns it.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

public class QBCYiZhuBody {
    public String consultNo;
    public String itemCode;
    public String orgCode;
    public int pageIndex;
    public int pageSize;
    public String subOrgCode;
    public String subjectClass;
}
