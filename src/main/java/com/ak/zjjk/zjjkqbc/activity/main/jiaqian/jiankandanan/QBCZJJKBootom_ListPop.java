/*
 * Full-screen bottom popup holding a RecyclerView, a close button, a confirm button and a content
 * label. All of these are public fields, so the caller fills the list and wires the confirm action
 * once the view exists. On show it scales out of its top-right corner while fading in. A tap
 * anywhere on its view dismisses it.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan;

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

public class QBCZJJKBootom_ListPop extends BasePopupWindow {
    public RecyclerView mRecyclerView;
    public  TextView close,queding,neirong;

    public QBCZJJKBootom_ListPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);

    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // The scale goes from 0 to 1 on both axes, with the pivot at x=1 and y=0 of its own size,
        // which is the top-right corner.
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
        // The whole popup view is the dismiss target, not just an outer mask.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {

        View view= createPopupById(R.layout.zjjkbottomlistpop);
        AutoUtils.auto(view);
        close=(TextView)view.findViewById( R.id.close );
         queding=(TextView)view.findViewById( R.id.queding );
         neirong=(TextView)view.findViewById( R.id.content );

       // Close dismisses only while showing, so a tap after it is already hidden does nothing.
       close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        // The list and the text fields are assigned only here, so they stay null until the popup
        // view has been created.
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
