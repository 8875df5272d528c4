/*
 * LinearLayoutManager whose layout pass catches IndexOutOfBoundsException, so a mismatch between
 * adapter data and laid-out items is printed instead of crashing the app.
 */
package com.ak.commonlibrary.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 类描述: LinearLayoutManager 包装，数据刷新与布局不一致时不崩溃
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The exception is swallowed and that layout pass is left unfinished; the next layout
            // request tries again.
            e.printStackTrace();
        }
    }
}
