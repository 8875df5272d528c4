/*
 * Lays RecyclerView items out as a grid of pages placed side by side. Each real layout pass
 * computes the cell size and a frame for every item in content coordinates, where page p starts at
 * p times the usable width. Scrolling clamps the distance and adds it to offsetX. Both paths then
 * scrap the current views and add back only those whose frame meets the visible window shifted by
 * offsetX.
 */
package com.ak.zjjk.zjjkqbc.utils.henxiang;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 类描述: 横向分页网格布局：每页 rows 行 × columns 列，按页横向排列
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {

    private int rows;
    private int columns;
    private int pageSize;
    private int offsetX = 0;
    private int totalWidth = 0;
    private int itemWidth = 0;
    private int itemHeight = 0;
    private int pageCount = 0;
    /**
     * Maps each item position to its cell in content coordinates; rebuilt on every real layout
     * pass and read when filling.
     */
    private final SparseArray<Rect> allItemFrames = new SparseArray<>();

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        // Cells per page; for example, 2 rows by 4 columns gives 8.
        this.pageSize = rows * columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int newX = offsetX + dx;
        int result = dx;
        // Furthest scroll position: content width minus one screen, or 0 when everything fits on
        // one page.
        int maxOffset = Math.max(totalWidth - getUsableWidth(), 0);
        // Example: totalWidth 1600, usable width 800, offsetX 700 and dx 300 give newX 1000, which
        // exceeds 800. Only 100 is consumed and returned, which tells RecyclerView the edge was
        // reached.
        if (newX > maxOffset) {
            result = maxOffset - offsetX;
        } else if (newX < 0) {
            result = -offsetX;
        }
        offsetX += result;
        offsetChildrenHorizontal(-result);
        recycleAndFillItems(recycler, state);
        return result;
    }

    private int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getUsableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, every view goes back to the recycler and the scroll resets, so new data
        // starts on page one.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            totalWidth = 0;
            return;
        }
        // Pre-layout passes for animations are skipped; frames are built only in the real pass.
        if (state.isPreLayout()) {
            return;
        }
        itemWidth = getUsableWidth() / columns;
        itemHeight = getUsableHeight() / rows;
        // Ceiling division: 10 items with a page size of 8 give 1 + 1 = 2 pages.
        pageCount = getItemCount() / pageSize + (getItemCount() % pageSize == 0 ? 0 : 1);
        totalWidth = pageCount * getUsableWidth();
        // Pulls the offset back when the content has shrunk, such as after items were removed from
        // the last page.
        if (offsetX > Math.max(totalWidth - getUsableWidth(), 0)) {
            offsetX = Math.max(totalWidth - getUsableWidth(), 0);
        }
        allItemFrames.clear();
        for (int p = 0; p < pageCount; p++) {
            for (int r = 0; r < rows; r++) {
                for (int c = 0; c < columns; c++) {
                    int index = p * pageSize + r * columns + c;
                    if (index >= getItemCount()) {
                        // Leaves only the column loop. Later rows of the last page also stop at
                        // their first cell, since indexes only grow.
                        break;
                    }
                    // Example with usable width 800, 2 rows and 4 columns: item 9 is page 1, row
                    // 0, column 1, so left = 800 + 200 = 1000.
                    int left = p * getUsableWidth() + c * itemWidth;
                    int top = r * itemHeight;
                    allItemFrames.put(index, new Rect(left, top, left + itemWidth, top + itemHeight));
                }
            }
        }
        detachAndScrapAttachedViews(recycler);
        recycleAndFillItems(recycler, state);
    }

    private void recycleAndFillItems(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        // The visible window, moved by offsetX into the same space as the frames.
        Rect displayRect = new Rect(getPaddingLeft() + offsetX, getPaddingTop(),
                getWidth() - getPaddingRight() + offsetX, getHeight() - getPaddingBottom());
        for (int i = 0; i < getItemCount(); i++) {
            Rect frame = allItemFrames.get(i);
            if (frame == null || !Rect.intersects(displayRect, frame)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            // The used width and height are passed so that the child is measured against exactly
            // one cell.
            measureChildWithMargins(child, getUsableWidth() - itemWidth, getUsableHeight() - itemHeight);
            // Converts back to view coordinates by subtracting the scroll and adding the padding.
            layoutDecorated(child,
                    frame.left - offsetX + getPaddingLeft(),
                    frame.top + getPaddingTop(),
                    frame.right - offsetX + getPaddingLeft(),
                    frame.bottom + getPaddingTop());
        }
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        // Range and offset report the content width and offsetX, which set the scroll bar's size
        // and position.
        return totalWidth;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getWidth();
    }

    /**
     * 总页数
     */
    public int getPageCount() {
        // Set in onLayoutChildren; 0 until the first layout pass that has items.
        return pageCount;
    }
}
