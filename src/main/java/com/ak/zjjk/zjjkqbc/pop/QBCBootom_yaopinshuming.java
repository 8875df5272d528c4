/*
 * Read-only bottom sheet. The caller fills the public content and neirong views after creation and
 * shows it. The only behavior wired here is dismissal from the close icon or a root-view tap. It
 * has no listener and returns nothing.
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
 * 药品说明书底部弹框：标题 content、正文 neirong，点关闭收起。
 */
public class QBCBootom_yaopinshuming extends BasePopupWindow {
    /**
     * Public so the caller can set the title and body text directly. They are null until
     * onCreatePopupView has run.
     */
    public TextView content;
    public TextView neirong;
    public ImageView close;

    public QBCBootom_yaopinshuming(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(1, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f));
        // Fades in while the height unfolds upward from the bottom-center pivot.
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Taps on the root view that no child consumes close the sheet.
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_yaopinshuming);
        AutoUtils.auto(view);
        content = (TextView) view.findViewById(R.id.content);
        neirong = (TextView) view.findViewById(R.id.neirong);
        close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
