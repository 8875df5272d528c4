/*
 * Binds each string in the list to one grid cell. An empty or null string shows only the add
 * button; any other string is loaded as a rounded image through QBCGlideUtils. type decides
 * whether image cells also show the delete button, and taps on add and delete reach the caller as
 * child clicks.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 病情图片网格。空字符串一项是“添加”格（qbc_ImageView_add），其余是图片地址，
 * type 为 "0"（默认，可编辑）时图片带删除按钮（qbc_ImageView_off），"1" 时只看不改。
 */
public class QBCXieZuoGetIvAdapter extends BaseQuickAdapter<String, AutoViewHolder> {

    String type = "0";

    public QBCXieZuoGetIvAdapter(@Nullable List<String> data) {
        super(R.layout.qbc_xiezuo_getiv_adapter, data);
    }

    /**
     * notifyDataSetChanged rebinds all cells, so existing delete buttons follow the new type.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.qbc_ImageView);
        if (TextUtils.isEmpty(item)) {
            helper.setGone(R.id.qbc_ImageView, false);
            helper.setGone(R.id.qbc_ImageView_off, false);
            helper.setGone(R.id.qbc_ImageView_add, true);
        } else {
            helper.setGone(R.id.qbc_ImageView, true);
            helper.setGone(R.id.qbc_ImageView_add, false);
            // setGone with true shows the view, so delete appears only when type is "0"; every
            // other value hides it.
            helper.setGone(R.id.qbc_ImageView_off, "0".equals(type));
            QBCGlideUtils.loadRoundCircleImage(mContext, item, imageView);
        }
        helper.addOnClickListener(R.id.qbc_ImageView_add);
        helper.addOnClickListener(R.id.qbc_ImageView_off);
    }
}
