/*
 * Holds one menu entry as an int icon, a display name and a type code. All three are set together
 * by the only constructor and can be changed later through setters. Because there is no
 * no-argument constructor, every instance starts fully populated.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * One item of the chat function menu: icon, label and its code (photo, KUAIJIEHUIFU, ...).
 */
public class QBCMenuItemBean {
    private int icon;
    private String name;
    private String itemType;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public QBCMenuItemBean(int icon, String name, String itemType) {
        this.icon = icon;
        this.name = name;
        this.itemType = itemType;
    }
}
