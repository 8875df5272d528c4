/*
 * Holds a single string flag in a public field that defaults to empty.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan;

public class FamilySignProControlBean {


    public String IsShowPeoleTags = "";
}
