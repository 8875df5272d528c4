/*
 * RecyclerView adapter showing one row per `DayBean`: the "MM-dd" date with its weekday, and
 * morning and afternoon cells labelled 接诊 or 休息. A receiving cell is coloured `qbc_main` with
 * white text, and a resting cell is white with dark text. The two cells are registered as child
 * click targets, so the hosting activity's item-child listener flips the flags and redraws the
 * row.
 */
package com.ak.zjjk.zjjkqbc.activity.setpaiban;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 一周的排班：每行一天，上午、下午两格，点一格切换接诊 / 不接诊。
 */
public class QBCSETPaiBanAdapter extends BaseQuickAdapter<QBCSETPaiBanAdapter.DayBean, AutoViewHolder> {

    /**
     * One day of the week; am and pm hold the current on/off choice, and the ids link each
     * half-day to a stored record.
     */
    public static class DayBean {
        public String workDate;
        public String dateOfWeek;
        /** 已有排班的 id（没有时为 null） */
        public String amId;
        /**
         * Same as amId, for the afternoon record.
         */
        public String pmId;
        public boolean am;
        public boolean pm;
    }

    public QBCSETPaiBanAdapter(@Nullable List<DayBean> data) {
        super(R.layout.qbc_setpaiban_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, DayBean item) {
        helper.addOnClickListener(R.id.tv_am);
        helper.addOnClickListener(R.id.tv_pm);
        // substring(5) drops the leading "yyyy-" of a "yyyy-MM-dd" date, e.g. "2-05-06" style
        // input aside, "yyyy-MM-dd" becomes "MM-dd"; workDate must be at least five characters.
        helper.setText(R.id.tv_day, item.workDate.substring(5) + " " + item.dateOfWeek);
        helper.setText(R.id.tv_am, item.am ? "上午 接诊" : "上午 休息");
        helper.setText(R.id.tv_pm, item.pm ? "下午 接诊" : "下午 休息");
        helper.setBackgroundColor(R.id.tv_am, mContext.getResources().getColor(item.am ? R.color.qbc_main : R.color.white));
        helper.setBackgroundColor(R.id.tv_pm, mContext.getResources().getColor(item.pm ? R.color.qbc_main : R.color.white));
        helper.setTextColor(R.id.tv_am, mContext.getResources().getColor(item.am ? R.color.white : R.color.text_color_333));
        helper.setTextColor(R.id.tv_pm, mContext.getResources().getColor(item.pm ? R.color.white : R.color.text_color_333));
    }
}
