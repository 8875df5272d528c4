/*
 * Full-screen popup that inflates qbc_pop_fuwubao and gives its RecyclerView a vertical linear
 * layout ready for an adapter. The close view dismisses the popup. The popup fades in with the
 * library's default alpha animation, applied to the popup_anima view.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;

import com.ak.zjjk.zjjkqbc.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Full-screen popup listing the items of one service package. The screen sets an adapter on
 * mRecyclerView before each show.
 */
public class QBCFuwubaoPop extends BasePopupWindow {

    /**
     * Assigned in onCreatePopupView(), so it is null until the library has built the popup view.
     */
    public RecyclerView mRecyclerView;

    public QBCFuwubaoPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    public View onCreatePopupView() {
        // The layout manager is set once here, so callers only need to supply an adapter.
        View contentView = createPopupById(R.layout.qbc_pop_fuwubao);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.fuwubao_RecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return contentView;
    }

    @Override
    public View initAnimaView() {
        // The show animation runs on this inner view, not on the whole popup root.
        return getPopupWindowView().findViewById(R.id.popup_anima);
    }

    @Override
    public View getClickToDismissView() {
        // Returning the popup's root view makes taps on it dismiss the popup, in addition to the
        // close button.
        return getPopupWindowView();
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultAlphaAnimation();
    }
}
