/*
 * Adapter for selected health-education articles in a group-send list: each row shows title,
 * summary and a cover image loaded through QBCGlideUtils.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXJListDataBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 群发时选中的宣教文章：封面、标题、摘要。
 */
public class QBCXJQfLsAdapter extends BaseQuickAdapter<QBCXJListDataBean.ListBean, AutoViewHolder> {

    /**
     * Kept for the image loader, which takes a Context on every bind.
     */
    Context context;

    public QBCXJQfLsAdapter(Context context, @Nullable List<QBCXJListDataBean.ListBean> data) {
        super(R.layout.qbc_xj_qfls_adapter, data);
        this.context = context;
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCXJListDataBean.ListBean item) {
        helper.setText(R.id.xj_title, QBCBeanUtil.getString(item.getTitle()));
        helper.setText(R.id.xj_summary, QBCBeanUtil.getString(item.getSummary()));
        ImageView imageView = helper.getView(R.id.xj_icon);
        // The image is loaded again on each bind from the item's titleIcon, drawn as a rounded or
        // circular image by QBCGlideUtils.
        QBCGlideUtils.loadRoundCircleImage(context, item.getTitleIcon(), imageView);
    }
}
