/*
 * Flow layout for a RecyclerView. On every layout pass it places all items in adapter order along
 * a line, then wraps to a new line below the tallest item of the previous one when the next item
 * would pass the right padding. It overrides no scrolling methods, and every item is laid out at
 * once rather than only the visible ones.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the items out left to right and starts a new line when the next item does not fit
 * (label chips that wrap).
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    public AutoLineFeedLayoutManager() {
        // Auto-measure lets a wrap_content RecyclerView take its height from the children placed
        // in onLayoutChildren.
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scraping every attached view first means each pass re-adds and re-positions all items
        // from scratch.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount == 0) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        // Right edge of the usable area; an item whose right side would pass it moves to the next
        // line.
        int maxRight = getWidth() - getPaddingRight();
        for (int i = 0; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            // The left > paddingLeft test keeps an item wider than the whole line on its own line
            // instead of wrapping forever. Example with zero padding and maxRight 300: widths 120,
            // 120 and 120 sit at left 0 and 120, then 240 + 120 = 360 exceeds 300, so the third
            // item goes to left 0 on the next line.
            if (left + width > maxRight && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // Margins are inside width and height, so the child bounds are shrunk by them while
            // left still advances by the full width.
            layoutDecorated(view, left + lp.leftMargin, top + lp.topMargin,
                    left + width - lp.rightMargin, top + height - lp.bottomMargin);
            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
