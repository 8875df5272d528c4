/*
 * Binds one favorite medicine per row and exposes two tap targets, content and right. Their clicks
 * reach the owning screen's OnItemChildClickListener.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

/**
 * 收藏药品列表：每行显示药名、规格与厂家；点药品（content）开药，点右侧（right）取消收藏。
 */
public class QBCShoucangCehuayaopinAdapter extends BaseQuickAdapter<QBCgetcyypBean.ListBean, AutoViewHolder> {
    public QBCShoucangCehuayaopinAdapter(@Nullable List<QBCgetcyypBean.ListBean> data) {
        super(R.layout.qbc_item_shoucangyaopin, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCgetcyypBean.ListBean item) {
        helper.setText(R.id.yaopin_name, item.getItemName());
        // A null spec or factory shows as an empty text instead of "null".
        helper.setText(R.id.yaopin_guige, item.getItemSpec() == null ? "" : item.getItemSpec());
        helper.setText(R.id.yaopin_changshang, item.getFactoryName() == null ? "" : item.getFactoryName());
        // Registering these child ids is what routes taps on them to setOnItemChildClickListener.
        // Taps on other views in the row are not reported there.
        helper.addOnClickListener(R.id.content);
        helper.addOnClickListener(R.id.right);
    }
}
