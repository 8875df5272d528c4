/*
 * Builds the view tree for a full-screen popup that scales and fades in from its centre.
 * onCreatePopupView inflates qbc_pop_tianxiechufang and exposes its views as public fields for the
 * caller to fill in and wire. Only close gets a handler here: queding, the title text and the
 * et_num counter are all left to the caller. The counter is not tied to mEditText in this class,
 * so anything that should follow typing must be attached from outside.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centered dialog asking for a name: a title (neirong), a text box (mEditText) with a character
 * counter (et_num) and two buttons; close dismisses, queding is set by the caller.
 */
public class QBCTianxieChufangPop extends BasePopupWindow {
    public TextView neirong;
    public EditText mEditText;
    public TextView et_num;
    public TextView queding;
    public TextView close;

    public QBCTianxieChufangPop(Activity context) {
        super(context);
        // Covers the whole window rather than sizing to the content.
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        // Scales from 0 to 1 around its own centre while fading in, with a decelerating
        // interpolator.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // No Animator is supplied; the show effect comes only from initShowAnimation.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // The whole popup view is returned as the click-to-dismiss view.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_tianxiechufang);
        AutoUtils.auto(view);
        neirong = (TextView) view.findViewById(R.id.neirong);
        mEditText = (EditText) view.findViewById(R.id.mEditText);
        et_num = (TextView) view.findViewById(R.id.et_num);
        queding = (TextView) view.findViewById(R.id.queding);
        close = (TextView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without reading mEditText, so the typed text is kept only if the
                // caller has read it first.
                dismiss();
            }
        });
        return view;
    }

    @Override
    public View initAnimaView() {
        // No separate view is chosen for the animation.
        return null;
    }
}
