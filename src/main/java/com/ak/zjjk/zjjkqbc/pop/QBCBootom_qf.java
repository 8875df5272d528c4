/*
 * Bottom sheet offering three choices. Each option's click goes through choose, which closes the
 * sheet and reports that option's number to the listener. The close button only dismisses. No
 * selection state is kept, so each tap is reported on its own.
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
 * 群发内容选择：宣教（1）、问卷（2）、图片（3），选一项后关闭并以序号交回。
 */
public class QBCBootom_qf extends BasePopupWindow {
    public TextView xuanjiao_tv;
    public TextView wenjuan_tv;
    public TextView tupian_tv;
    public TextView close;
    /**
     * Optional listener. When it is null, a choice still closes the sheet but reports nothing.
     */
    IQBCBootom_onTask mIQBCBootom_onTask;

    /**
     * Receives 1 for xuanjiao_tv, 2 for wenjuan_tv and 3 for tupian_tv.
     */
    public interface IQBCBootom_onTask {
        void setOnIQBCBootom_onTask(int num);
    }

    public QBCBootom_qf(Activity context, IQBCBootom_onTask mIQBCBootom_onTask) {
        super(context);
        setPopupWindowFullScreen(true);
        this.mIQBCBootom_onTask = mIQBCBootom_onTask;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Grows the height from 0 to full about the bottom-center pivot while fading in, so the
        // sheet rises from its bottom edge.
        set.addAnimation(getScaleAnimation(1, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f));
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
        View view = createPopupById(R.layout.qbc_pop_bottom_qf);
        AutoUtils.auto(view);
        xuanjiao_tv = (TextView) view.findViewById(R.id.xuanjiao_tv);
        wenjuan_tv = (TextView) view.findViewById(R.id.wenjuan_tv);
        tupian_tv = (TextView) view.findViewById(R.id.tupian_tv);
        close = (TextView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        xuanjiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(1);
            }
        });
        wenjuan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(2);
            }
        });
        tupian_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(3);
            }
        });
        return view;
    }

    /**
     * Shared by all three options. For example, tapping wenjuan_tv calls choose(2), which
     * dismisses first and then passes 2 to the listener.
     */
    void choose(int num) {
        dismiss();
        if (mIQBCBootom_onTask != null) {
            mIQBCBootom_onTask.setOnIQBCBootom_onTask(num);
        }
    }
}
