/*
 * A ViewPager that ignores all touch input: it neither intercepts nor handles touches. Swipes
 * never change pages and touches stay with the child views, while setCurrentItem still switches
 * pages.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 类描述: 不能左右滑动的 ViewPager，只能通过 setCurrentItem 切换
 */
public class QBCViewPagerNoScroll extends ViewPager {

    public QBCViewPagerNoScroll(Context context) {
        super(context);
    }

    public QBCViewPagerNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
