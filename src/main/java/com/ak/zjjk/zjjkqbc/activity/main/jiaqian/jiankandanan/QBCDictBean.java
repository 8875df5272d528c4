/*
 * A Serializable holder for one tag entry, with a code, a display name and a value exposed through
 * plain getters and setters. The filter popup uses getTagNme as each chip's label.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan;

import java.io.Serializable;

public class QBCDictBean implements Serializable {
    private String tagCode;
    private String tagNme;
    private String tagValue;

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getTagNme() {
        return tagNme;
    }

    public void setTagNme(String tagNme) {
        this.tagNme = tagNme;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }
}
