/*
 * Shows one image per item, treating each String as an image address that is passed to the
 * rounded-image loader.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 问诊详情里的病情图片（网格），每项一个图片地址。
 */
public class QBCInterrogationDetailsAdapter extends BaseQuickAdapter<String, AutoViewHolder> {

    public QBCInterrogationDetailsAdapter(@Nullable List<String> data) {
        super(R.layout.qbc_interrogation_details_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.qbc_iv);
        // Each bind loads the row's address into that holder's qbc_iv view, using the adapter's
        // context.
        QBCGlideUtils.loadRoundCircleImage(mContext, item, imageView);
    }
}
