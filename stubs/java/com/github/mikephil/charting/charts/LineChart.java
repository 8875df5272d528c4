// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from this app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * A View that draws the data sets of its LineData as lines (with optional circles, fill, grid,
 * axis lines and labels) inside its padding, scaled horizontally by the viewport matrix.
 * Touch (drag / zoom / highlight) is not handled.
 */
public class LineChart extends View {

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private Description description = mDescription;
    private LineData mData;
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private boolean scaleEnabled = true;
    private boolean dragEnabled = true;
    private boolean touchEnabled = true;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setDescription(Description desc) {
        description = desc;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /**
     * Like the drag and touch switches below, this flag is only stored: the stub's view handles no
     * touch at all, so pinch, drag and highlight never happen, whereas MPAndroidChart's chart
     * responds to them by default.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Only the minimum is stored, and onDraw reads nothing but the current matrix, so the chart is
     * not zoomed; MPAndroidChart also clamps its touch matrix up to the new minimum, which zooms
     * in at once.
     */
    public void setScaleMinima(float scaleX, float scaleY) {
        mViewPortHandler.setMinimumScaleX(scaleX);
        mViewPortHandler.setMinimumScaleY(scaleY);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    /** Data changed: redraw with the new ranges. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    private float px(float dp) {
        return dp * density;
    }

    private float sp(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * Draws no legend, right axis, y-axis labels or y grid lines, and always puts x labels below
     * the plot whatever the x position; MPAndroidChart draws these from the same settings.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + px(10);
        float top = getPaddingTop() + px(10);
        float right = getWidth() - getPaddingRight() - px(10);
        float bottom = getHeight() - getPaddingBottom() - px(10);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() && mXAxis.getTextSize() > 0) {
            bottom -= sp(mXAxis.getTextSize()) + px(4);
        }
        if (right <= left || bottom <= top) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(px(1));
            paint.setColor(Color.BLACK);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (description.isEnabled() && description.getText() != null && description.getText().length() > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(description.getTextColor());
            paint.setTextSize(sp(description.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, getHeight() - getPaddingBottom() - px(2), paint);
        }
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }

        // A custom minimum can only lower the range: min() keeps the data minimum when the custom
        // value is above it, while MPAndroidChart uses the set minimum as given.
        float xMin = mXAxis.isAxisMinCustom() ? Math.min(mXAxis.getAxisMinimum(), mData.getXMin()) : mData.getXMin();
        float xMax = mData.getXMax();
        float yMin = mAxisLeft.isAxisMinCustom() ? Math.min(mAxisLeft.getAxisMinimum(), mData.getYMin()) : mData.getYMin();
        float yMax = mData.getYMax();
        float xRange = xMax - xMin == 0 ? 1 : xMax - xMin;
        float yRange = yMax - yMin == 0 ? 1 : yMax - yMin;
        yMax += yRange * 0.1f;
        yRange = yMax - yMin;

        float[] m = new float[9];
        mViewPortHandler.getMatrixTouch().getValues(m);
        float scaleX = m[android.graphics.Matrix.MSCALE_X];
        float transX = m[android.graphics.Matrix.MTRANS_X];
        float plotWidth = (right - left) * scaleX;

        // grid, axis lines and labels
        paint.setStrokeWidth(px(0.5f));
        paint.setStyle(Paint.Style.STROKE);
        // Always draws exactly max(count, 2) evenly spaced labels, ignoring the force flag and
        // granularity; MPAndroidChart without force picks rounded intervals instead.
        int labels = Math.max(mXAxis.getLabelCount(), 2);
        if (mXAxis.isEnabled()) {
            for (int i = 0; i < labels; i++) {
                float value = xMin + xRange * i / (labels - 1);
                float x = left + transX + (value - xMin) / xRange * plotWidth;
                if (mXAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.GRAY);
                    canvas.drawLine(x, top, x, bottom, paint);
                }
                if (mXAxis.isDrawLabelsEnabled() && mXAxis.getTextSize() > 0) {
                    Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
                    text.setColor(mXAxis.getTextColor());
                    text.setTextSize(sp(mXAxis.getTextSize()));
                    text.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(mXAxis.getFormattedLabel(value), x, bottom + sp(mXAxis.getTextSize()) + px(2), text);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(left, bottom, right, bottom, paint);
            }
        }
        if (mAxisLeft.isEnabled()) {
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(left, top, left, bottom, paint);
            }
            if (mAxisLeft.isDrawZeroLineEnabled() && yMin <= 0 && yMax >= 0) {
                float y0 = bottom - (0 - yMin) / yRange * (bottom - top);
                paint.setColor(Color.GRAY);
                canvas.drawLine(left, y0, right, y0, paint);
            }
        }

        // data
        canvas.save();
        canvas.clipRect(left - px(5), top - px(5), right + px(5), bottom + px(5));
        for (ILineDataSet set : mData.getDataSets()) {
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < values.size(); i++) {
                Entry e = values.get(i);
                float x = left + transX + (e.getX() - xMin) / xRange * plotWidth;
                float y = bottom - (e.getY() - yMin) / yRange * (bottom - top);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                Entry last = values.get(values.size() - 1);
                Entry first = values.get(0);
                fill.lineTo(left + transX + (last.getX() - xMin) / xRange * plotWidth, bottom);
                fill.lineTo(left + transX + (first.getX() - xMin) / xRange * plotWidth, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(px(set.getLineWidth()));
            canvas.drawPath(path, paint);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                for (Entry e : values) {
                    float x = left + transX + (e.getX() - xMin) / xRange * plotWidth;
                    float y = bottom - (e.getY() - yMin) / yRange * (bottom - top);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, px(set.getCircleRadius()), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, px(set.getCircleRadius()) / 2, paint);
                    }
                }
            }
            if (set.isDrawValuesEnabled()) {
                Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
                // Value text takes the line colour here; MPAndroidChart's default value colour is
                // black.
                text.setColor(set.getColor());
                text.setTextSize(sp(9));
                text.setTextAlign(Paint.Align.CENTER);
                for (Entry e : values) {
                    float x = left + transX + (e.getX() - xMin) / xRange * plotWidth;
                    float y = bottom - (e.getY() - yMin) / yRange * (bottom - top);
                    float v = e.getY();
                    canvas.drawText(v == (long) v ? String.valueOf((long) v) : String.valueOf(v), x, y - px(5), text);
                }
            }
        }
        canvas.restore();
    }
}
