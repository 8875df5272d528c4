/*
 * Request body that CancelRySQ fills with the application id and the voidDsc text it is given.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

public class QBCZhuFeiBody {

    public String id;
    public String voidDsc;
}
