/*
 * A full-screen popup that inflates its own layout and lets the user tick or untick an image by
 * tapping the row around it. The image's tag holds the state as "0" or "1", and the icon is
 * swapped to match on each tap. close and imageView are public and are set only in
 * onCreatePopupView, so they are null until the popup view has been created. It shows with a
 * decelerating scale plus fade, and a tap on its root view dismisses it.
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

public class QBCBuzaitishiPop extends BasePopupWindow {
    public TextView close;
    public ImageView imageView;

    public QBCBuzaitishiPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales from 0 to 1 on both axes with the pivot at the view's right edge and top,
        // combined with the library's default fade.
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Returning the root popup view makes a tap anywhere on it dismiss the popup.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_buzaitishi);
        AutoUtils.auto(view);
        close = (TextView) view.findViewById(R.id.close);
        imageView = (ImageView) view.findViewById(R.id.sfts);
        view.findViewById(R.id.sfts_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag must already be set, by the layout or by other code, before the first
                // tap. Any value other than "0" counts as ticked and flips back to "0".
                if ("0".equals(imageView.getTag().toString())) {
                    imageView.setTag("1");
                    imageView.setImageResource(R.mipmap.qbc_icon_cf_ok);

                } else {
                    imageView.setTag("0");
                    imageView.setImageResource(R.mipmap.qbc_icon_cf_off);
                }
            }
        });
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
