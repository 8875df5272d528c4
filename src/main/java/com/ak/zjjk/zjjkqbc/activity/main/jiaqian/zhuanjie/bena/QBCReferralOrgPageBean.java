/*
 * One page of referral organisations: the entries for this page and an int count that defaults to
 * 0, with nothing here tying it to the list's size.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

import java.util.List;

public class QBCReferralOrgPageBean {
    private List<QBCReferralOrgBean> list;
    private int count;

    public List<QBCReferralOrgBean> getList() {
        return list;
    }

    public void setList(List<QBCReferralOrgBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
