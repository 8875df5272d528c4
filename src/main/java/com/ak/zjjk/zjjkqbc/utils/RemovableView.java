/*
 * Lets a layout be dragged by the finger and still act as a button. ACTION_DOWN records where the
 * finger and the view start. Once the finger moves past the touch slop, the gesture becomes a drag
 * and the view follows the finger, kept inside its parent. A gesture that never leaves the slop
 * ends in performClick on ACTION_UP. Touches that begin on a child are taken over as soon as they
 * become drags.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 类描述: 可拖动的悬浮按钮（拖动时跟随手指，限制在父布局内；轻点触发点击）
 */
public class RemovableView extends LinearLayout {

    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private boolean isDrag;
    /**
     * Distance in pixels, scaled for the screen, that a finger may wander before a touch counts as
     * a drag.
     */
    private final int touchSlop;

    public RemovableView(Context context) {
        this(context, null);
    }

    public RemovableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemovableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded here too, because if a child consumes ACTION_DOWN, onTouchEvent of this
                // view never sees it.
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the rest of the gesture from the child. Later MOVEs go to
                // onTouchEvent, which measures from the same DOWN point and so turns into a drag
                // at once.
                return Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are relative to the screen, so they do not shift as the view
                // moves under the finger.
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!isDrag && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    isDrag = true;
                }
                if (isDrag) {
                    // Example: the view started at x 100 and the finger has moved 30 to the right,
                    // so the view goes to 130 before clamping.
                    moveTo(downX + dx, downY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!isDrag) {
                    performClick();
                }
                isDrag = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                isDrag = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startTouch(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        downX = getX();
        downY = getY();
        isDrag = false;
    }

    private void moveTo(float x, float y) {
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Clamps x to 0..parentWidth-width. With a 1080 parent and a 200 view, x is at most
            // 880; a view wider than its parent is held at 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
