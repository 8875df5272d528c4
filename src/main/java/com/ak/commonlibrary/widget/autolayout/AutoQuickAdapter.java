/*
 * Adapter base that ties items to AutoViewHolder and adds listener types that adapt to the base
 * adapter's callbacks.
 */
package com.ak.commonlibrary.widget.autolayout;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 类描述: 列表 Adapter 基类，ViewHolder 为 AutoViewHolder
 */
public abstract class AutoQuickAdapter<T, K extends AutoViewHolder> extends BaseQuickAdapter<T, K> {

    public AutoQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 子 View 点击，返回值不影响点击处理
     */
    public void setOnItemChildClickListener(final OnItemChildClickListenerAuto listener) {
        if (listener == null) {
            super.setOnItemChildClickListener(null);
            return;
        }
        super.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The boolean returned by the listener is discarded, so returning true or false
                // changes nothing here.
                listener.onItemChildClick(adapter, view, position);
            }
        });
    }

    /**
     * 条目点击
     */
    public interface OnItemClickListenerAuto extends BaseQuickAdapter.OnItemClickListener {
    }

    /**
     * 条目子 View 点击
     */
    public interface OnItemChildClickListenerAuto {
        boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
