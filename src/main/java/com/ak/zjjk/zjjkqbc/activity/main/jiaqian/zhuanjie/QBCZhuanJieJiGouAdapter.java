/*
 * Binds referral organisation beans to rows of the qbc_zhuanjie_jigou_adapter layout, showing each
 * organisation's name and marking the jigouly view as a child click target for the host list.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCReferralOrgBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Referral target organisations; a tap on the row picks it.
 */
public class QBCZhuanJieJiGouAdapter extends BaseQuickAdapter<QBCReferralOrgBean, AutoViewHolder> {

    public QBCZhuanJieJiGouAdapter(List<QBCReferralOrgBean> data) {
        super(R.layout.qbc_zhuanjie_jigou_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCReferralOrgBean item) {
        // This only registers the view id, so the tap reaches the owning screen's item-child-click
        // listener, not an item click listener.
        helper.addOnClickListener(R.id.jigouly);
        helper.setText(R.id.tv_name, QBCBeanUtil.getString(item.getOrgName()));
    }
}
