/*
 * Fills each row of the qbc_ks_pop layout from one list item, putting the item's checkOutName into
 * the name view and making the onv view clickable as a child.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCsrtcaiji_Pop_Adapter extends BaseQuickAdapter<QBCsrtzxksBean, AutoViewHolder> {


    public QBCsrtcaiji_Pop_Adapter(@Nullable List<QBCsrtzxksBean> data) {
        super(R.layout.qbc_ks_pop, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCsrtzxksBean item) {
        // Registering onv sends taps on it to the adapter's item-child click listener, so the
        // hosting screen must set that listener or the taps do nothing.
        helper.addOnClickListener(R.id.onv);
        helper.setText(R.id.name, item.checkOutName);
    }
}
