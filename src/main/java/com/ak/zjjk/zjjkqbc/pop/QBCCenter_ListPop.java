/*
 * Centered dialog whose list content and confirm behavior come entirely from the caller through
 * the public views. The class itself only inflates the layout, wires close to dismiss, and
 * animates the dialog in. The root view doubles as the click-to-dismiss area.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centered dialog holding a list (mRecyclerView; the caller sets layout manager and adapter) and
 * two buttons: close dismisses, queding is set by the caller. lineshu is the divider between the two
 * buttons, hidden by callers that hide close.
 */
public class QBCCenter_ListPop extends BasePopupWindow {
    public TextView biaoti_tv;
    public RecyclerView mRecyclerView;
    public View lineshu;
    public TextView queding;
    public TextView close;

    public QBCCenter_ListPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales both axes from 0 to full about the center while fading in, so the dialog grows
        // out from its middle instead of unfolding from the bottom.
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
        // Taps on the root view that no child consumes close the dialog.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        // No layout manager or adapter is set on mRecyclerView here, and the RecyclerView shows no
        // items until the caller sets both.
        View view = createPopupById(R.layout.qbc_pop_center_list);
        AutoUtils.auto(view);
        biaoti_tv = (TextView) view.findViewById(R.id.biaoti_tv);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        lineshu = view.findViewById(R.id.lineshu);
        // queding gets no listener in this class, so a tap does nothing until the caller sets one.
        queding = (TextView) view.findViewById(R.id.queding);
        close = (TextView) view.findViewById(R.id.close);
        // Only dismisses and reports nothing, so a caller that needs a cancel callback must add
        // its own listener.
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
