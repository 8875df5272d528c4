/*
 * Holds one message box: code, name and icon from the server, the box's messages, and three
 * display fields the home screen sets itself. Because the class implements Serializable, Java
 * serialization needs the types of its fields to be serializable too, and that includes the
 * MSGpullPushListBean held directly in lastMSGpullPushListBean.
 */
package com.example.myim.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One message box (system messages grouped by boxCode). messages is only filled in answers of
 * im/box/list; the home screen fills lastMSGpullPushListBean, hasweidu and weidunum itself.
 */
public class QBCMSGgetBoxListBean implements Serializable {
    /**
     * Key of the box. QBCImDbHelper uses it as the primary key of im_box, so saving a box with a
     * code already stored replaces its name and icon.
     */
    private String boxCode;
    private String boxName;
    private String boxIcon;
    private List<MSGpullPushListBean> messages;
    private MSGpullPushListBean lastMSGpullPushListBean;
    /**
     * QBCImDbHelper.getBoxes never fills hasweidu, weidunum, messages or lastMSGpullPushListBean.
     * After a load from the store they stay false, 0 and null until someone sets them.
     */
    public boolean hasweidu;
    public int weidunum;

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public String getBoxIcon() {
        return boxIcon;
    }

    public void setBoxIcon(String boxIcon) {
        this.boxIcon = boxIcon;
    }

    public List<MSGpullPushListBean> getMessages() {
        return messages;
    }

    public void setMessages(List<MSGpullPushListBean> messages) {
        this.messages = messages;
    }

    public MSGpullPushListBean getLastMSGpullPushListBean() {
        return lastMSGpullPushListBean;
    }

    public void setLastMSGpullPushListBean(MSGpullPushListBean lastMSGpullPushListBean) {
        this.lastMSGpullPushListBean = lastMSGpullPushListBean;
    }

    public boolean isHasweidu() {
        return hasweidu;
    }

    public void setHasweidu(boolean hasweidu) {
        this.hasweidu = hasweidu;
    }

    public int getWeidunum() {
        return weidunum;
    }

    public void setWeidunum(int weidunum) {
        this.weidunum = weidunum;
    }
}
