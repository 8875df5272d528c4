package com.ak.zjjk.zjjkqbc.activity.main;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.myim.bean.QBCDialogueListBean;
import com.example.myim.bean.QBCMSGgetBoxListBean;

/**
 * One row of the merged home list. type 1 = IM dialogue (imbean), 2 = message box (msgbean),
 * 3 = 云诊室 and 4 = 监测中心 (ywbean). timestamp orders the rows, isTop/topnum pin them.
 */
public class QBCBeanChatandMsg implements MultiItemEntity {
    private int type;
    public QBCDialogueListBean imbean;
    public QBCMSGgetBoxListBean msgbean;
    public QBCBeanYw ywbean;
    public long timestamp;
    public String lastReplyTime;
    public boolean isTop;
    public int topnum;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
