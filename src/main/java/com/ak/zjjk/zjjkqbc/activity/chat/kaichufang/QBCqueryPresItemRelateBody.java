/*
 * Query body for the insurance relations of prescribable items. It takes an insurance type and the
 * list of item codes to look up, both held privately behind accessors.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import java.util.List;

/**
 * 查询开单项目（药品/检查）的医保关联信息。
 */
public class QBCqueryPresItemRelateBody extends QBCBaseBody {
    private String insuranceType;
    /**
     * Item codes to look up; the list is null until set.
     */
    private List<String> itemCodeList;

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public List<String> getItemCodeList() {
        return itemCodeList;
    }

    public void setItemCodeList(List<String> itemCodeList) {
        this.itemCodeList = itemCodeList;
    }
}
