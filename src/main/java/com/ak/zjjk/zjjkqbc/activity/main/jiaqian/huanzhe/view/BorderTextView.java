/*
 * Draws a 1dp rounded outline around a centred TextView, recoloured on every draw to match the
 * current text colour. The constructor fixes stroke, gravity and padding, and fills in a default
 * colour and a 10sp size only when the XML attributes leave them out.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Label tag: a TextView whose rounded border is drawn in the current text colour.
 */
public class BorderTextView extends TextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        setGravity(Gravity.CENTER);
        int h = (int) dp(6);
        int v = (int) dp(2);
        // Replaces any padding set in XML with 6dp on the sides and 2dp on top and bottom,
        // truncated to whole pixels.
        setPadding(h, v, h, v);
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textSize, android.R.attr.textColor});
        // Indices follow the order of the array passed above: 0 is textSize, 1 is textColor; each
        // default is applied only when its attribute is absent.
        if (!a.hasValue(1)) {
            setTextColor(0xFF4785FF);
        }
        if (!a.hasValue(0)) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
        a.recycle();
    }

    private float dp(float value) {
        // Converts dp to pixels with the screen density, so on a density of 2 dp(6) gives 12
        // pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(getCurrentTextColor());
        float half = paint.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps the stroke, which is centred on the path, inside the
        // view: with a 2px stroke the rectangle runs from 1 to width - 1, so the outer edge meets
        // the bounds.
        rectF.set(half, half, getWidth() - half, getHeight() - half);
        float radius = dp(3);
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }
}
