/*
 * Draws the schedule grid, where each cell is either a header placeholder or one day with its
 * date, weekday and morning and afternoon booking counts. The morning and afternoon cells are
 * clickable children whose taps go to the activity. The clickType stored on the item decides which
 * of the two is highlighted.
 */
package com.ak.zjjk.zjjkqbc.activity.setpaiban;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCSETPaibanDataAdapter_xk extends BaseQuickAdapter<QBCPaiBanBean.DetailsBean, AutoViewHolder> {

    public QBCSETPaibanDataAdapter_xk(@Nullable List<QBCPaiBanBean.DetailsBean> data) {
        super(R.layout.qbc_setpaibandata_adapter_xk, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPaiBanBean.DetailsBean item) {
        // Only adapter position 1 gets the main color for its date and weekday; every other cell
        // uses the grey text color.
        if (helper.getPosition() == 1) {
            helper.setTextColor(R.id.tv_2, mContext.getResources().getColor(R.color.qbc_main));
            helper.setTextColor(R.id.tv_1, mContext.getResources().getColor(R.color.qbc_main));
        } else {
            helper.setTextColor(R.id.tv_2, mContext.getResources().getColor(R.color.text_color_999));
            helper.setTextColor(R.id.tv_1, mContext.getResources().getColor(R.color.text_color_999));
        }
        // Registers the two half-day cells so their taps reach the activity's
        // OnItemChildClickListener together with this position.
        helper.addOnClickListener(R.id.tv_3);
        helper.addOnClickListener(R.id.tv_4);
        // Resets both half-day cells to the unselected look on every bind, so a recycled view does
        // not keep a highlight; the clickType branch below then overrides one of them.
        helper.setTextColor(R.id.tv_4, mContext.getResources().getColor(R.color.text_color_333));
        helper.setTextColor(R.id.tv_3, mContext.getResources().getColor(R.color.text_color_333));
        helper.setBackgroundColor(R.id.tv_4, mContext.getResources().getColor(R.color.white));
        helper.setBackgroundColor(R.id.tv_3, mContext.getResources().getColor(R.color.white));
        View Top_ll = helper.getView(R.id.top_ll);
        // Header entries have no workDate, so they show the top layout and skip all text binding.
        if (TextUtils.isEmpty(item.getWorkDate())) {
            Top_ll.setVisibility(View.VISIBLE);
        } else {
            Top_ll.setVisibility(View.GONE);
            // Dates of ten or more characters show only their last five, so a value in yyyy-MM-dd
            // form displays as MM-dd; shorter values are shown whole.
            if (item.getWorkDate().length() >= 10) {
                helper.setText(R.id.tv_1, item.getWorkDate().substring(item.getWorkDate().length() - 5, item.getWorkDate().length()));
            } else {
                helper.setText(R.id.tv_1, item.getWorkDate());
            }
            helper.setText(R.id.tv_2, item.getDateOfWeek());
            helper.setText(R.id.tv_3, item.getAmAppontUsedCount() + "/" + item.getAmAppointSum());
            helper.setText(R.id.tv_4, item.getPmAppontUsedCount() + "/" + item.getPmAppointSum());
            // A clickType of "1" highlights the morning cell and "2" the afternoon cell; any other
            // value leaves both in the reset look.
            if (item.clickType.equals("1")) {
                helper.setBackgroundColor(R.id.tv_3, mContext.getResources().getColor(R.color.qbc_main));
                helper.setBackgroundColor(R.id.tv_4, mContext.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.tv_3, mContext.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.tv_4, mContext.getResources().getColor(R.color.text_color_333));
            } else if (item.clickType.equals("2")) {
                helper.setBackgroundColor(R.id.tv_4, mContext.getResources().getColor(R.color.qbc_main));
                helper.setBackgroundColor(R.id.tv_3, mContext.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.tv_4, mContext.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.tv_3, mContext.getResources().getColor(R.color.text_color_333));
            }
        }


    }


}
