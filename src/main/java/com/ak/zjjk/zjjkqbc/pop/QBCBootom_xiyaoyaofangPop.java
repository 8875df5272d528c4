/*
 * Shows a full-screen popup with a fixed pharmacy prompt as its title, a close icon, and a
 * two-column grid of choices. The grid starts with no data. The caller fills and listens to it
 * through the public mQBCZhongyao_Type_Adapter once onCreatePopupView has created it. Tapping the
 * popup view or the close icon dismisses it, and it scales and fades in when shown.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_xiyaoyaofangPop extends BasePopupWindow {
    public ImageView close;
    public TextView neirong;
    public RecyclerView mRecyclerView;
    public QBCZhongyao_Type_Adapter mQBCZhongyao_Type_Adapter;
    public QBCBootom_xiyaoyaofangPop(Activity context) {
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
     * Returning the whole popup view means a tap on the popup view dismisses it.
     */
    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_add_zhongyao);
        AutoUtils.auto(view);
        close = (ImageView) view.findViewById(R.id.close);
        neirong = (TextView) view.findViewById(R.id.content);
        neirong.setText("请选择药房");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check stops dismiss from running on a popup that is already
                // closed.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        // Created with no data, so the grid stays empty until the caller supplies items.
        mQBCZhongyao_Type_Adapter =new QBCZhongyao_Type_Adapter(null);
        // Two items per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(mQBCZhongyao_Type_Adapter);
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }


}
