/*
 * Builds a full-screen password-change popup from the qbc_basepop_xiugaimima layout that scales in
 * from its centre with a fade. onCreatePopupView only looks up the views and exposes them as
 * public fields. It sets no listener, so the caller reads the inputs, checks them and closes the
 * dialog from its own handlers on queding and close.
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
 * Centered password-change dialog: the masked phone number (shoujiet), an optional old-password
 * row (yuanmimaly with its hint row yuanmimatipsly, both hidden until the caller shows them), new
 * password (shurumimaet) and its confirmation (querenmimaet). close and queding are wired by the
 * caller.
 */
public class QBCBasePop_xiugaimima extends BasePopupWindow {
    public TextView shoujiet;
    public View yuanmimaly;
    public View yuanmimatipsly;
    /**
     * Input for the old password; its value is meaningful only when the caller has shown the
     * old-password row.
     */
    public EditText yuanshurumimaet;
    public EditText shurumimaet;
    /**
     * Confirmation input; comparing it with shurumimaet is left to the caller.
     */
    public EditText querenmimaet;
    public TextView queding;
    public TextView close;

    public QBCBasePop_xiugaimima(Activity context) {
        super(context);
        // Lays the popup over the whole screen.
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales both axes from 0 to 1 about the centre while the alpha animation fades it in.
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
        // Taps on the root view that no child handles still dismiss the popup, even though neither
        // button does.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        // Every field stays null until this runs, so callers must not touch them before the view
        // has been created.
        View view = createPopupById(R.layout.qbc_basepop_xiugaimima);
        AutoUtils.auto(view);
        shoujiet = (TextView) view.findViewById(R.id.shoujiet);
        yuanmimaly = view.findViewById(R.id.yuanmimaly);
        yuanmimatipsly = view.findViewById(R.id.yuanmimatipsly);
        yuanshurumimaet = (EditText) view.findViewById(R.id.yuanshurumimaet);
        shurumimaet = (EditText) view.findViewById(R.id.shurumimaet);
        querenmimaet = (EditText) view.findViewById(R.id.querenmimaet);
        // Both buttons are left without listeners; until the caller wires them, tapping them does
        // nothing.
        queding = (TextView) view.findViewById(R.id.queding);
        close = (TextView) view.findViewById(R.id.close);
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
