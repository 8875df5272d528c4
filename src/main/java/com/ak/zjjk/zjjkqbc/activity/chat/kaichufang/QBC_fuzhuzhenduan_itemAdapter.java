/*
 * Draws each auxiliary diagnosis as a tag label, registers delete taps on every tag, and registers
 * edit taps only when QBCAppConfig.showqianzhui() is true.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

public class QBC_fuzhuzhenduan_itemAdapter extends BaseQuickAdapter<QBCDictlistBean.ListBean, AutoViewHolder> {


    public QBC_fuzhuzhenduan_itemAdapter(List<QBCDictlistBean.ListBean> data) {
        super(R.layout.qbc_set_fuzhuzhenduan, data);
    }


    @Override
    protected void convert(AutoViewHolder helper, QBCDictlistBean.ListBean item) {

        // Name "N" with prefix "P" and suffix "S" gives "[P]N[S]"; under is_hengshuirenmin_zuhu
        // the brackets are removed, giving "PNS".
        String name = item.getIcd10Name();
        if (!StringUtils.isBlank(item.auxiliaryDiagnosisNamePrefix)) {
            name = "[" + item.auxiliaryDiagnosisNamePrefix + "]" + name;
        }
        if (!StringUtils.isBlank(item.auxiliaryDiagnosisNameSuffix)) {
            name = name +  "[" + item.auxiliaryDiagnosisNameSuffix + "]";
        }
        if (QBCAppConfig.is_hengshuirenmin_zuhu) {
            name = name.replaceAll("\\[", "").replaceAll("]", "");
        }
        helper.setText(R.id.tv_biaoqian,  name);
        helper.addOnClickListener(R.id.iv_delete);


        // When this returns false, taps on xiugaily never reach the parent listener, so the edit
        // popup in QBCTianxiebingliAdapter cannot be opened.
        if (QBCAppConfig.showqianzhui()) {
            helper.addOnClickListener(R.id.xiugaily);
        }
    }
}
