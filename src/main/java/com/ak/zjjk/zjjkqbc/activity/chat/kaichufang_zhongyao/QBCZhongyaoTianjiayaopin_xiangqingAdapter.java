/*
 * Formats one herb per row from QBCPhysiclistBean.ListBean, combining the dose fields into one
 * text and hiding the usage line when there is no usage.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import java.util.List;

/**
 * 一张中药处方里的药味：每项显示药名、剂量（zhongyao_jiliang + 剂量单位）与特殊用法（煎法）。
 */
public class QBCZhongyaoTianjiayaopin_xiangqingAdapter extends BaseQuickAdapter<QBCPhysiclistBean.ListBean, AutoViewHolder> {
    public QBCZhongyaoTianjiayaopin_xiangqingAdapter(@Nullable List<QBCPhysiclistBean.ListBean> data) {
        super(R.layout.qbc_zhongyao_tianjiayaopin_xiangqing_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPhysiclistBean.ListBean item) {
        helper.setText(R.id.yaopin_name, item.getPhysicName());
        // A blank dose gives empty text even if a unit exists; otherwise the unit is appended
        // directly, e.g. "10" and "g" give "10g", and a null unit adds nothing.
        String jiliang = StringUtils.isBlank(item.zhongyao_jiliang) ? "" : item.zhongyao_jiliang + (item.getDoseUnitName() == null ? "" : item.getDoseUnitName());
        helper.setText(R.id.yaopin_jiliang, jiliang);
        String yongfa = item.zhongyao_yongfa == null ? "" : item.zhongyao_yongfa.getDictValue();
        helper.setText(R.id.yaopin_yongfa, yongfa == null ? "" : yongfa);
        // setGone shows the view when its flag is true, so the usage line appears only for
        // non-blank text and takes no space otherwise.
        helper.setGone(R.id.yaopin_yongfa, !StringUtils.isBlank(yongfa));
    }
}
