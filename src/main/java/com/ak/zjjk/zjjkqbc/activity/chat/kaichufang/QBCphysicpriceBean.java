/*
 * Response holder for one drug's price and stock, kept as text.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

//    {
//        "retailPrice": => 零售价
//        "inventory": 库存
//    }
public class QBCphysicpriceBean {
    /**
     * Both fields start as empty strings, so reading them before assignment gives "" rather than
     * null.
     */
    public String retailPrice="";
    public String inventory="";
}
