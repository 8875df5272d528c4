/*
 * ViewHolder subclass that only passes the item view to BaseViewHolder and adds nothing of its
 * own.
 */
package com.ak.commonlibrary.widget.autolayout;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 类描述: 列表 ViewHolder
 */
public class AutoViewHolder extends BaseViewHolder {

    public AutoViewHolder(View view) {
        super(view);
    }
}
