/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

public class QBCRuYuanPOPBean {
}
