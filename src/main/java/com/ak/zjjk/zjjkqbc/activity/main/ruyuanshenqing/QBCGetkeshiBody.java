/*
 * Request body holding deptClass and orgCode; unlike QBCGetallkeshiBody it does not extend
 * QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

public class QBCGetkeshiBody {
    public String deptClass;
    public String orgCode;
}
