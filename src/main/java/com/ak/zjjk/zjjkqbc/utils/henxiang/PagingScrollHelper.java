/*
 * Snaps a horizontally scrolling RecyclerView to whole pages, one page being the view's width. A
 * scroll listener adds every dx to offsetX and remembers offsetX as startX when a drag begins.
 * When scrolling goes idle, it picks the target page from startX and the distance moved, scrolls
 * smoothly there and reports a changed page. setUpRecycleView must come first; scrollToPosition
 * does nothing until then.
 */
package com.ak.zjjk.zjjkqbc.utils.henxiang;

import android.support.v7.widget.RecyclerView;

/**
 * 类描述: RecyclerView 横向按页滚动：松手后滚到最近的一页，翻页时回调 onPageChange
 */
public class PagingScrollHelper {

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    private int offsetX = 0;
    private int startX = 0;
    private int lastPageIndex = 0;
    /**
     * True between gestures, so only the first DRAGGING state of a gesture sets startX.
     */
    private boolean firstTouch = true;

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING && firstTouch) {
                firstTouch = false;
                startX = offsetX;
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                firstTouch = true;
                int width = getPageWidth();
                if (width <= 0) {
                    return;
                }
                // Example: width 1000 and startX 1000 (page 1). Released at offsetX 1300, moved is
                // 300, which is over 250, so the target is page 2. Released at 1200, it snaps back
                // to page 1.
                int page = startX / width;
                int moved = offsetX - startX;
                if (Math.abs(moved) > width / 4) {
                    page = moved > 0 ? page + 1 : page - 1;
                }
                // Keeps page within 0..pageCount-1. With pageCount 0, maxPage is -1, and the next
                // check raises page to 0.
                int maxPage = getPageCount() - 1;
                if (page > maxPage) {
                    page = maxPage;
                }
                if (page < 0) {
                    page = 0;
                }
                int target = page * width;
                if (target != offsetX) {
                    mRecyclerView.smoothScrollBy(target - offsetX, 0);
                }
                if (page != lastPageIndex) {
                    lastPageIndex = page;
                    if (mOnPageChangeListener != null) {
                        mOnPageChangeListener.onPageChange(page);
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Running total of horizontal scroll since the last reset, and the base of all page
            // maths here.
            offsetX += dx;
        }
    };

    public void setUpRecycleView(RecyclerView recycleView) {
        mRecyclerView = recycleView;
        // Removing first keeps the listener from being added twice when the same RecyclerView is
        // set up again.
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        updateLayoutManger();
    }

    /**
     * 更换 LayoutManager 后调用，重新从第一页开始计算
     */
    public void updateLayoutManger() {
        // Assumes the list is at its start, since offsetX is only a sum of dx and is never read
        // back from the RecyclerView.
        offsetX = 0;
        startX = 0;
        lastPageIndex = 0;
        firstTouch = true;
    }

    /**
     * 滚动到指定页
     */
    public void scrollToPosition(int page) {
        if (mRecyclerView == null) {
            return;
        }
        int width = getPageWidth();
        int target = page * width;
        // Jumps without animation, and the resulting onScrolled calls update offsetX. The page is
        // not clamped here, so callers pass an index in range.
        mRecyclerView.scrollBy(target - offsetX, 0);
        lastPageIndex = page;
    }

    private int getPageWidth() {
        return mRecyclerView == null ? 0 : mRecyclerView.getWidth();
    }

    private int getPageCount() {
        if (mRecyclerView == null) {
            return 0;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // Uses the paging layout manager's own count when present. Otherwise pages come from the
        // scroll range by ceiling division; for example, a range of 2500 over a width of 1000
        // gives 3.
        if (layoutManager instanceof HorizontalPageLayoutManager) {
            return ((HorizontalPageLayoutManager) layoutManager).getPageCount();
        }
        int width = getPageWidth();
        if (width <= 0) {
            return 0;
        }
        int range = mRecyclerView.computeHorizontalScrollRange();
        return range / width + (range % width == 0 ? 0 : 1);
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}
