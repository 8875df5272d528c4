/*
 * One entry the doctor has added to a check, lab or treatment list. It holds the chosen item,
 * optional body part, execution campus, department and specimen, plus a remark, self-pay flag,
 * quantity, type and list position. QBCAddJianchaAdapter_srm renders entries from JCJC, JCBW, ZX,
 * JCBB, sl and ZiFei, so a row needs JCJC set and, for lab rows, JCBB too.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetBuWeiBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianCaKsBean;
import com.ak.zjjk.zjjkqbc.pop.QBCGetBiaBenBean;

public class QBCAddJianchaBean_srm {

    QBCJianChalistBean_srm.ListBean JCJC;

    QBCGetBuWeiBean.ListBean JCBW;
    public QBC_YQBean.ListBean ZX;
    public String typeName;
    public boolean caneditkeshi=false;
    public String checkOutName="";
    public String checkOutCode="";


    QBCJianCaKsBean.ListBean JCKS;

    String BeiZhu;
    public String getBeiZhu() {
        return BeiZhu;
    }

    public void setBeiZhu(String beiZhu) {
        BeiZhu = beiZhu;
    }

    public QBC_YQBean.ListBean getZX() {
        return ZX;
    }

    public void setZX(QBC_YQBean.ListBean ZX) {
        this.ZX = ZX;
    }

    QBCGetBiaBenBean.ListBean JCBB;




    /**
     * Defaults to "0", which the adapter shows as the self-pay switch off. Any other string shows
     * it on.
     */
    String ZiFei="0";


    public String getZiFei() {
        return ZiFei;
    }

    public void setZiFei(String ziFei) {
        ZiFei = ziFei;
    }

    /**
     * Kept as text because the adapter concatenates it into the label. If unset, the label reads
     * "xnull次".
     */
    String sl;
    int Type;

    int position;


    public QBCGetBiaBenBean.ListBean getJCBB() {
        return JCBB;
    }

    public void setJCBB(QBCGetBiaBenBean.ListBean JCBB) {
        this.JCBB = JCBB;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public QBCJianChalistBean_srm.ListBean getJCJC() {
        return JCJC;
    }

    public void setJCJC(QBCJianChalistBean_srm.ListBean JCJC) {
        this.JCJC = JCJC;
    }

    public QBCGetBuWeiBean.ListBean getJCBW() {
        return JCBW;
    }

    public void setJCBW(QBCGetBuWeiBean.ListBean JCBW) {
        this.JCBW = JCBW;
    }

    public QBCJianCaKsBean.ListBean getJCKS() {
        return JCKS;
    }

    public void setJCKS(QBCJianCaKsBean.ListBean JCKS) {
        this.JCKS = JCKS;
    }

    public String getSl() {
            return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }
}
