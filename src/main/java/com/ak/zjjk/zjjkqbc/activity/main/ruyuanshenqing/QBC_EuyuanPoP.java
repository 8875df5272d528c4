/*
 * Full-screen popup with a single text field. Confirm passes the current text to the IonStrData
 * callback and then dismisses; cancel only dismisses. The view, the EditText and both click
 * handlers are created in onCreatePopupView, so sr_EditText is set before any confirm click. The
 * popup scales in from its top-right corner while fading in.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class QBC_EuyuanPoP extends BasePopupWindow {

    /**
     * Receives the entered text on confirm. It is called without a null check, so the constructor
     * argument must not be null.
     */
    IonStrData ionStrData;

    public interface IonStrData {
        void getData(String data);
    }

    public QBC_EuyuanPoP(Activity context, IonStrData ionStrData) {
        super(context);
        setPopupWindowFullScreen(true);
        this.ionStrData = ionStrData;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales both axes from 0 to 1 around a pivot at the view's own right edge (x = 1) and top
        // edge (y = 0).
        set.addAnimation(getScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Returns the whole popup view as the click-to-dismiss area.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_ruyuan);
        AutoUtils.auto(view);
        sr_EditText = view.findViewById(R.id.sr_EditText);
        view.findViewById(R.id.qvxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text at click time, possibly empty, and calls back before dismissing.
                ionStrData.getData(sr_EditText.getText().toString());
                dismiss();
            }
        });

        return view;
    }

    EditText sr_EditText;

    @Override
    public View initAnimaView() {
        return null;
    }

    public void setdata(List<QBCRuYuanPOPBean> list) {

    }
}
