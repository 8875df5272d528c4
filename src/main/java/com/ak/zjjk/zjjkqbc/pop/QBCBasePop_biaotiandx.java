/*
 * Builds a full-screen confirm popup from the qbc_basepop_biaotiandx layout, scaled in from its
 * centre with a fade. onCreatePopupView fills the public view fields, so they are null before it
 * runs. It wires only the two ways out, close and the iv_x cross, to dismiss. The caller sets the
 * texts and gives queding its action.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centered confirm dialog with a title bar holding a close cross (x), a message (neirong) and two
 * buttons, close (second choice, set by the caller, dismisses by default) and queding (confirm).
 */
public class QBCBasePop_biaotiandx extends BasePopupWindow {
    public TextView biaoti_tv;
    public ImageView iv_x;
    public TextView neirong;
    public TextView queding;
    public TextView close;

    public QBCBasePop_biaotiandx(Activity context) {
        super(context);
        // Lays the popup over the whole screen.
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        // One shared decelerate interpolator drives both the scale and the fade.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Grows from zero size to full size about the centre of the dialog view.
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
        // A tap on the root view, outside any child that handles clicks, dismisses the popup.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_basepop_biaotiandx);
        AutoUtils.auto(view);
        biaoti_tv = (TextView) view.findViewById(R.id.biaoti_tv);
        iv_x = (ImageView) view.findViewById(R.id.iv_x);
        neirong = (TextView) view.findViewById(R.id.neirong);
        // queding gets no listener here, so it does nothing until the caller attaches the confirm
        // action and decides whether that action closes the dialog.
        queding = (TextView) view.findViewById(R.id.queding);
        close = (TextView) view.findViewById(R.id.close);
        // Default behaviour only; a caller that puts its own listener on close replaces this
        // dismiss.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The cross closes the dialog exactly as close does, and keeps doing so even if the caller
        // rewires close.
        iv_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
