/*
 * Shows a full-screen success notice whose text depends on QBCAppConfig.is_shirenmin_zuhu. It
 * exposes the close and confirm views so the caller can attach their actions. Taps on the popup
 * view dismiss it, except inside backly, which swallows its own clicks. It scales and fades in
 * when shown, with no separate Animator.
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
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_xzOk extends BasePopupWindow {
    public TextView close;
    public TextView queding;
    public TextView neirong;
    public TextView content;

    public QBCBootom_xzOk(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }


    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales from zero to full size while fading in, slowing down towards the end.
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, 1, 1f, 1, 0));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    /**
     * Returning the whole popup view means a tap on the popup view dismisses it, apart from the
     * area backly covers.
     */
    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_xzok);
        // A failed lookup or text update is only printed, so the popup is still built with the
        // layout's own text.
        try {
            content = (TextView) view.findViewById(R.id.content);
            content.setText("预约协作问诊成功!");
            // The tenant flag replaces the default message with the remote-consultation wording.
            if (QBCAppConfig.is_shirenmin_zuhu) {
                content.setText("预约远程会诊成功!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AutoUtils.auto(view);
        View backly = view.findViewById(R.id.backly);
        backly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consumes the click so it does not reach the dismiss view
            }
        });
        // No listeners are set on these two views here, so taps on them do nothing until the
        // caller attaches actions.
        close = (TextView) view.findViewById(R.id.close);
        queding = (TextView) view.findViewById(R.id.queding);
        // Points at the same content view as the content field.
        neirong = (TextView) view.findViewById(R.id.content);

        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    IQBCBootom_onTask iqbcBootom_onTask;

    public interface IQBCBootom_onTask {
        void setOnIQBCBootom_onTask(int i);
    }

}
