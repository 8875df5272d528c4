/*
 * Full-screen bottom popup offering three choices. Tapping a choice passes 1, 2 or 3 to the
 * IQBCBootom_Click callback given at construction and then dismisses. The close button only
 * dismisses. The popup scales out of its top-right corner with a fade. A tap anywhere on its view
 * also closes it without calling the callback.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe;

import android.animation.Animator;
import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_ZhuzhenduanPop;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_leixing extends BasePopupWindow {

    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;
    IQBCBootom_Click iqbcBootom_Click;

    /**
     * The callback is stored without a check, and each option tap calls it, so it must be non-null
     * before any choice is tapped.
     */
    public QBCBootom_leixing(Activity context, IQBCBootom_Click bootom_Click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = bootom_Click;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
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
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_leixing);
        AutoUtils.auto(view);
        // Close skips the callback entirely, so the caller learns of no choice when the popup is
        // closed this way.
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.mz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is reported before dismiss is called, so the callback runs while the
                // popup is still on screen.
                iqbcBootom_Click.setData(1);
                dismiss();
            }
        });

        view.findViewById(R.id.zy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iqbcBootom_Click.setData(2);
                dismiss();
            }
        });


        // The third option follows the same order as the other two: report the code, then dismiss.
        view.findViewById(R.id.zc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iqbcBootom_Click.setData(3);
                dismiss();
            }
        });


        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }


    public interface OntextChange {
        void OntextChange(Editable s);
    }


    /**
     * Receives the chosen code: 1 from the mz view, 2 from zy, 3 from zc.
     */
    public interface IQBCBootom_Click {
        void setData(int i);
    }
}
