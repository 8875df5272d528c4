/*
 * Full-screen popup like QBCBasePop, but it inflates qbc_basepop_biaoti, which adds a title view.
 * onCreatePopupView binds biaoti_tv, neirong, queding and close to public fields for callers to
 * set. The content grows from its centre while fading in, and a tap on the root view dismisses it.
 */
package com.ak.zjjk.zjjkqbc.pop;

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
 * Centered confirm dialog with a title (biaoti_tv), a message (neirong) and two buttons, close
 * (cancel, dismisses by default) and queding (confirm, set by the caller).
 */
public class QBCBasePop_biaoti extends BasePopupWindow {
    public TextView biaoti_tv;
    public TextView neirong;
    public TextView queding;
    public TextView close;

    public QBCBasePop_biaoti(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales from nothing to full size around the centre point of the view itself, combined
        // with the default fade; the decelerate interpolator eases the end.
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // Null means no Animator runs on show; only the Animation set above does.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Returning the root view means any tap on the popup area, not only a button, closes it.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_basepop_biaoti);
        AutoUtils.auto(view);
        biaoti_tv = (TextView) view.findViewById(R.id.biaoti_tv);
        neirong = (TextView) view.findViewById(R.id.neirong);
        queding = (TextView) view.findViewById(R.id.queding);
        close = (TextView) view.findViewById(R.id.close);
        // close dismisses by default. Replacing its listener drops this behaviour unless the new
        // listener calls dismiss.
        close.setOnClickListener(new View.OnClickListener() {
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
