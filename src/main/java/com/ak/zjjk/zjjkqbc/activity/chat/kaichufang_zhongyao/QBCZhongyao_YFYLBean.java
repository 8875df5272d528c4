/*
 * A serializable, mutable row record: a title and content string, three flags (ismast, canclick,
 * canshow), a uiType code, a dictName and an optional QBCCancel_listBean. Fields a constructor
 * does not set keep their defaults. Those defaults are content "", ismast false, canclick true,
 * canshow true, uiType 0, and null for the rest.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;

import java.io.Serializable;

public class QBCZhongyao_YFYLBean implements Serializable {

    public String title;
    public String content = "";
    public boolean ismast = false;
    //是否能够手动点击
    public boolean canclick = true;
    /**
     * The only field with a getter and setter. The public field and the accessors touch the same
     * value, so either way of writing it is seen by both.
     */
    public boolean canshow = true;

    public boolean isCanshow() {
        return canshow;
    }

    public void setCanshow(boolean canshow) {
        this.canshow = canshow;
    }

    public int uiType = 0;
    public String dictName;
    public QBCCancel_listBean contentBean;

    /**
     * The no-argument constructor leaves title, dictName and contentBean null and content at its
     * empty default.
     */
    public QBCZhongyao_YFYLBean() {
    }

    /**
     * Leaves contentBean null and canclick true.
     */
    public QBCZhongyao_YFYLBean(String title, String content, boolean ismast, int uiType, String dictName) {
        this.title = title;
        this.content = content;
        this.ismast = ismast;
        this.uiType = uiType;
        this.dictName = dictName;
    }

    public QBCZhongyao_YFYLBean(String title, String content, boolean ismast, int uiType, String dictName, QBCCancel_listBean mcontentBean) {
        this.title = title;
        this.content = content;
        this.ismast = ismast;
        this.uiType = uiType;
        this.dictName = dictName;
        this.contentBean = mcontentBean;
    }

    /**
     * Each longer constructor repeats the shorter one's assignments rather than delegating, so a
     * new field must be added to all three by hand.
     */
    public QBCZhongyao_YFYLBean(String title, String content, boolean ismast, int uiType, String dictName, QBCCancel_listBean mcontentBean, boolean canclick) {
        this.title = title;
        this.content = content;
        this.ismast = ismast;
        this.uiType = uiType;
        this.dictName = dictName;
        this.contentBean = mcontentBean;
        this.canclick =  canclick;
    }
}
