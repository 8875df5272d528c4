/*
 * Holds one page of im/message/list answers: the page's messages, newest first as the server sends
 * them, and total as the server reports it for the query.
 */
package com.example.myim.http.httpBean;

import com.example.myim.bean.QBCMessageListBean;

import java.util.List;

/**
 * Answer of im/message/list: one page of a dialogue's messages.
 */
public class QBCGetMsgListByDialogueIdBean {
    private List<QBCMessageListBean> list;
    private int total;

    public List<QBCMessageListBean> getList() {
        return list;
    }

    public void setList(List<QBCMessageListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
