package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Label (人群分类) and signature filter chips; a chosen chip (isIS) is drawn highlighted and a tap
 * on it is reported as an item-child click.
 */
public class QBCJiaQianFenLeiAdapter extends BaseQuickAdapter<QBCJiaQianFenLeiBean.ListBean, AutoViewHolder> {

    public QBCJiaQianFenLeiAdapter(List<QBCJiaQianFenLeiBean.ListBean> data) {
        super(R.layout.qbc_jiaqian_fenlei_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCJiaQianFenLeiBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_name);
        helper.setText(R.id.tv_name, QBCBeanUtil.getString(item.getLabelName()));
        if (item.isIS()) {
            helper.setTextColor(R.id.tv_name, 0xFF4785FF);
            helper.setBackgroundRes(R.id.tv_name, R.drawable.qbc_bg_danxuan_yes);
        } else {
            helper.setTextColor(R.id.tv_name, 0xFF333333);
            helper.setBackgroundRes(R.id.tv_name, R.drawable.qbc_bg_danxuan_no);
        }
    }
}
