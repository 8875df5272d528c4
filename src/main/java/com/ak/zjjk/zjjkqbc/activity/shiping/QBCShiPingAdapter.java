/*
 * Binds each QBCShiPingBean to one row of qbc_shiping_adapter. The row shows the name, and the url
 * field is loaded as the cover image; the tap that plays the video is left to the hosting screen.
 */
package com.ak.zjjk.zjjkqbc.activity.shiping;

import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Operation-video list: cover image and title; a tap on the row plays the video.
 */
public class QBCShiPingAdapter extends BaseQuickAdapter<QBCShiPingBean, AutoViewHolder> {

    public QBCShiPingAdapter(List<QBCShiPingBean> data) {
        super(R.layout.qbc_shiping_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCShiPingBean item) {
        // Taps on shipingly go to the OnItemChildClickListener, not to the plain item click
        // listener, so the host has to register that listener to react.
        helper.addOnClickListener(R.id.shipingly);
        helper.setText(R.id.tv_name, QBCBeanUtil.getString(item.getName()));
        ImageView iv = helper.getView(R.id.iv_icon);
        QBCGlideUtils.loadImage(mContext, item.getUrl(), iv);
    }
}
