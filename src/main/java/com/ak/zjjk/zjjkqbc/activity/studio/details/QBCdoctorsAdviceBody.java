/*
 * Request or response body carrying a single public string field, exist.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

public class QBCdoctorsAdviceBody {

    public String exist;
}
