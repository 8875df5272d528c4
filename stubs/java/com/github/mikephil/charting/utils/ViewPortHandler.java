// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from this app's callers.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/** Holds the zoom matrix the chart applies to its plot (x/y scale, translation). */
public class ViewPortHandler {
    private final Matrix mMatrixTouch = new Matrix();
    private float minScaleX = 1f;
    private float minScaleY = 1f;

    /** Takes the new matrix; invalidate redraws the chart. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return mMatrixTouch;
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    public void setMinimumScaleX(float x) {
        minScaleX = x < 1f ? 1f : x;
    }

    public void setMinimumScaleY(float y) {
        minScaleY = y < 1f ? 1f : y;
    }

    public float getMinScaleX() {
        return minScaleX;
    }

    public float getMinScaleY() {
        return minScaleY;
    }
}
