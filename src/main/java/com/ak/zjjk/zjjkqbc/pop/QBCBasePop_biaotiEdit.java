/*
 * Full-screen input popup that inflates qbc_basepop_biaotiedit and binds a title, a message, an
 * EditText and two buttons to public fields. The caller reads editText inside its own queding
 * listener, because this class attaches nothing to queding. The content grows from its centre and
 * fades in, and close or a tap on the root view dismisses it.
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
 * Centered dialog with a title, a message (neirong), a text box (editText) and two buttons: close
 * dismisses, queding is set by the caller, who reads editText.
 */
public class QBCBasePop_biaotiEdit extends BasePopupWindow {
    public TextView biaoti_tv;
    public TextView neirong;
    public EditText editText;
    public TextView queding;
    public TextView close;

    public QBCBasePop_biaotiEdit(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Both axes grow from 0 to 1 about the view's midpoint while the default alpha fades in,
        // slowing near the end through the decelerate interpolator.
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // No Animator is supplied, so showing relies on the Animation set alone.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Because the whole popup view dismisses on tap, a tap that lands outside the text box or
        // buttons closes the dialog, and any text typed so far is then never read through queding.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_basepop_biaotiedit);
        AutoUtils.auto(view);
        biaoti_tv = (TextView) view.findViewById(R.id.biaoti_tv);
        neirong = (TextView) view.findViewById(R.id.neirong);
        editText = (EditText) view.findViewById(R.id.editText);
        queding = (TextView) view.findViewById(R.id.queding);
        close = (TextView) view.findViewById(R.id.close);
        // Cancel simply dismisses without reading editText. A caller that replaces this listener
        // takes over the job of closing.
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
