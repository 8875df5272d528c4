/*
 * Shows a full-screen popup with a fixed pharmacy prompt as its title, a close icon, and a
 * one-column list of choices. The list uses QBCZhongyao_Type_AdapterNew and starts with no data.
 * The caller fills and listens to it through the public mQBCZhongyao_Type_Adapter once
 * onCreatePopupView has run. Tapping the popup view or the close icon dismisses it.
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

public class QBCBootom_zhongyaoyaofangPop extends BasePopupWindow {
    public ImageView close;
    public TextView neirong;
    public RecyclerView mRecyclerView;
    public QBCZhongyao_Type_AdapterNew mQBCZhongyao_Type_Adapter;
    public QBCBootom_zhongyaoyaofangPop(Activity context) {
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
        // Created with no data, so the list stays empty until the caller supplies items.
        mQBCZhongyao_Type_Adapter =new QBCZhongyao_Type_AdapterNew(null);
        // A span count of 1 lays the grid out as a single column, one item per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mQBCZhongyao_Type_Adapter);
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }


}
