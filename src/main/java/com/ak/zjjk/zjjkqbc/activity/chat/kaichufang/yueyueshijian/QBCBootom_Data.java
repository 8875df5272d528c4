/*
 * Bottom popup around a platform CalendarView. Opening grows it upward from the bottom edge. A day
 * tap converts the date, closes the popup and passes the date to the caller. The close icon closes
 * it without a result. The chosen date reaches the caller only through the IQBCBootom_Data given
 * to the constructor.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 预约日期选择：底部日历，选中一天后以 com.haibin.calendarview.Calendar（月份从 1 起）交回并关闭。
 */
public class QBCBootom_Data extends BasePopupWindow {
    public TextView content;
    public ImageView close;
    public CalendarView calendarView;
    /**
     * May be null; the day listener checks it before calling back, so the popup still closes when
     * no receiver was given.
     */
    IQBCBootom_Data mIQBCBootom_Data;

    public interface IQBCBootom_Data {
        void setData(com.haibin.calendarview.Calendar calendar);
    }

    public QBCBootom_Data(Activity context, IQBCBootom_Data mIQBCBootom_Data) {
        super(context);
        setPopupWindowFullScreen(true);
        this.mIQBCBootom_Data = mIQBCBootom_Data;
    }

    @Override
    protected Animation initShowAnimation() {
        // Scales the height from 0 to full with the pivot at the horizontal center of the bottom
        // edge, combined with the default fade-in, both slowed by a decelerating interpolator.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(1, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_data);
        AutoUtils.auto(view);
        content = (TextView) view.findViewById(R.id.content);
        close = (ImageView) view.findViewById(R.id.close);
        calendarView = (CalendarView) view.findViewById(R.id.calendarView);
        // The lower bound is one second before now, so the current day stays selectable while
        // earlier days are blocked.
        calendarView.setMinDate(System.currentTimeMillis() - 1000);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
                calendar.setYear(year);
                // CalendarView months start at 0, so a pick in January (month 0) becomes month 1
                // here.
                calendar.setMonth(month + 1);
                calendar.setDay(dayOfMonth);
                // Closing comes first, so the receiver's work runs after dismiss was already
                // requested.
                dismiss();
                if (mIQBCBootom_Data != null) {
                    mIQBCBootom_Data.setData(calendar);
                }
            }
        });
        return view;
    }
}
