/*
 * Confirm popup built on BasePopupWindow. onCreatePopupView inflates the layout, scales it with
 * AutoUtils and fills the three public TextViews. initView must run after that, since it
 * dereferences tv_cancel and tv_ok. It routes cancel, ok and dismiss to the listener, each time
 * passing the type fixed at construction. The listener is checked for null only when an event
 * fires, so it may be set before or after initView. The show animation scales the popup up from
 * its centre while fading it in.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Confirm popup (通知采集). The type given at construction is handed back to every callback so one
 * listener can serve several popups.
 */
public class QBCMyPopupwindow extends BasePopupWindow {

    public interface PopOnClickListener {
        void popupOk(int paramInt);

        void popupCancel(int paramInt);

        void popupDismiss(int paramInt);
    }

    /**
     * Set once in the constructor and passed unchanged to every callback.
     */
    private int type;
    private PopOnClickListener popOnClickListener;
    public TextView tv_content;
    public TextView tv_cancel;
    public TextView tv_ok;

    public QBCMyPopupwindow(Activity context, int type) {
        super(context);
        this.type = type;
        // Full-screen mode is set at construction, before the popup is ever shown.
        setPopupWindowFullScreen(true);
    }

    public void setPopOnClickListener(PopOnClickListener popOnClickListener) {
        this.popOnClickListener = popOnClickListener;
    }

    /**
     * Wires the two buttons and the dismiss callback to the listener set later.
     */
    public void initView() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popOnClickListener != null) {
                    popOnClickListener.popupCancel(type);
                }
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popOnClickListener != null) {
                    popOnClickListener.popupOk(type);
                }
            }
        });
        // Dismissal is reported separately, so a button tap followed by closing can produce two
        // callbacks.
        setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popOnClickListener != null) {
                    popOnClickListener.popupDismiss(type);
                }
            }
        });
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales both axes from 0 to 1 about the view's own centre, pivot 0.5 and 0.5, and
        // decelerates as it grows.
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // The whole popup view is given as the click-to-dismiss area.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_my_popupwindow);
        AutoUtils.auto(view);
        // These fields are public, so callers can set the message and button texts after
        // construction.
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
