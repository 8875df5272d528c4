/*
 * Binds each drug line of one order: an optional prescription header, the product name, the
 * quantity with an "x" prefix and the preformatted amount.
 */
package com.ak.zjjk.zjjkqbc.activity.yddy;

import android.content.Context;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

/**
 * Drug lines of one pharmacy order. The first line of each prescription carries the prescription
 * number (bianHaoId), which is shown as a group header.
 */
public class QBCYaoDianOrderZiQvYaoPinAdapter extends BaseQuickAdapter<GetYAOListBean.ListBean.DetailBean, AutoViewHolder> {

    public QBCYaoDianOrderZiQvYaoPinAdapter(Context context, List<GetYAOListBean.ListBean.DetailBean> data) {
        super(R.layout.qbc_yaodian_yaopin_adapter, data);
        mContext = context;
    }

    @Override
    protected void convert(AutoViewHolder helper, GetYAOListBean.ListBean.DetailBean item) {
        // The header shows only when bianHaoId is not blank, so the other lines of a prescription
        // fall under the header of its first line; the text below is set either way.
        helper.setGone(R.id.tv_bianhao, !StringUtils.isBlank(item.getBianHaoId()));
        helper.setText(R.id.tv_bianhao, "处方编号：" + QBCBeanUtil.getString(item.getBianHaoId()));
        helper.setText(R.id.tv_name, QBCBeanUtil.getString(item.getProductName()));
        helper.setText(R.id.tv_num, "x" + QBCBeanUtil.getString(item.getProductQuantity()));
        // The field is read as an already formatted string, and no number formatting happens here.
        helper.setText(R.id.tv_price, "¥" + QBCBeanUtil.getString(item.productAmountFormat));
    }
}
