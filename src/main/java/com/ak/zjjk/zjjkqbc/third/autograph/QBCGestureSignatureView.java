/*
 * Signature pad that keeps finished strokes in an offscreen bitmap, with the stroke in progress
 * held in mPath. onSizeChanged creates a white bitmap and its canvas, and onTouchEvent extends the
 * path, committing it to the bitmap when the finger lifts. onDraw paints the bitmap and then the
 * live path. isTouched records whether anything has been drawn since the last reset, and save
 * writes the bitmap as a JPEG, so save only works once the view has been laid out.
 */
package com.ak.zjjk.zjjkqbc.third.autograph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：手指轨迹画在白底位图上，save 保存为 JPEG
 */
public class QBCGestureSignatureView extends View {

    private Paint mPaint;
    private Path mPath;
    private Bitmap mBitmap;
    /**
     * Draws into mBitmap; it is null until the view gets a non-zero size.
     */
    private Canvas mCanvas;
    private float mLastX;
    private float mLastY;
    /**
     * 是否已签名
     */
    private boolean isTouched = false;

    public QBCGestureSignatureView(Context context) {
        this(context, null);
    }

    public QBCGestureSignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QBCGestureSignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // Stroke width is in raw pixels, so lines look thinner on denser screens.
        mPaint.setStrokeWidth(10);
        mPaint.setColor(Color.BLACK);
        mPath = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size is skipped because a bitmap cannot be created with it. Any real resize makes
        // a new blank bitmap, which wipes the signature and resets isTouched.
        if (w > 0 && h > 0) {
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
            // A white fill is needed because JPEG keeps no alpha, so the saved file is black ink
            // on white.
            mCanvas.drawColor(Color.WHITE);
            isTouched = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The curve is smoothed by using the last point as the control point and the
                // midpoint as the end. For a last point of (10, 10) and a new point of (20, 30),
                // it curves to (15, 20).
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                isTouched = true;
                break;
            case MotionEvent.ACTION_UP:
                // Joins the curve to the exact lift point. A tap with no movement still counts as
                // signed here.
                mPath.lineTo(x, y);
                isTouched = true;
                if (mCanvas != null) {
                    // The finished stroke is copied into the bitmap, and resetting the path keeps
                    // it from being drawn twice on later frames.
                    mCanvas.drawPath(mPath, mPaint);
                }
                mPath.reset();
                break;
            default:
                break;
        }
        invalidate();
        // Returning true keeps the MOVE and UP events coming after DOWN.
        return true;
    }

    /**
     * 清除签名
     */
    public void clear() {
        // Paints the bitmap white rather than recreating it, so its size is unchanged.
        if (mCanvas != null) {
            mCanvas.drawColor(Color.WHITE);
        }
        mPath.reset();
        isTouched = false;
        invalidate();
    }

    /**
     * @return 是否已签名
     */
    public boolean getTouched() {
        return isTouched;
    }

    /**
     * 保存签名为 JPEG
     *
     * @param path 文件路径
     */
    public void save(String path) throws IOException {
        // Before the first layout there is no bitmap to write, so save fails instead of writing an
        // empty file.
        if (mBitmap == null) {
            throw new IOException("signature view has no size");
        }
        FileOutputStream fos = new FileOutputStream(path);
        try {
            // Quality 100 is the highest JPEG quality. An existing file at path is overwritten.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } finally {
            // The stream is closed even if compress or flush throws.
            fos.close();
        }
    }
}
