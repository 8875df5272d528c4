/*
 * Builds a full-screen popup from the qbc_basepop_jiuzhenhao_onebt layout that scales in from its
 * centre with a fade. It only looks up its views and wires queding to dismiss. After
 * onCreatePopupView has run, the caller writes the text into neirong and jzh and supplies the
 * image for txm through the public fields.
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
 * Centered card showing a patient line (neirong), a visit number (jzh) and its barcode image (txm),
 * with one button (queding) that dismisses.
 */
public class QBCBasePop_jiuzhenhao_onebt extends BasePopupWindow {
    public TextView neirong;
    public TextView jzh;
    public ImageView txm;
    public TextView queding;

    public QBCBasePop_jiuzhenhao_onebt(Activity context) {
        super(context);
        // Lays the popup over the whole screen.
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        // The decelerate interpolator is shared by both child animations of the set.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales x and y from 0 to 1 about the centre (pivot 0.5, 0.5).
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // Null leaves the view Animation above as the show effect.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Taps on the root view that no child handles dismiss the popup.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_basepop_jiuzhenhao_onebt);
        AutoUtils.auto(view);
        neirong = (TextView) view.findViewById(R.id.neirong);
        jzh = (TextView) view.findViewById(R.id.jzh);
        // Only looked up; no image is loaded here, so it shows whatever the layout sets until the
        // caller assigns one.
        txm = (ImageView) view.findViewById(R.id.txm);
        queding = (TextView) view.findViewById(R.id.queding);
        // Replacing this listener removes the dismiss, so a caller's own handler has to close the
        // dialog itself.
        queding.setOnClickListener(new View.OnClickListener() {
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
