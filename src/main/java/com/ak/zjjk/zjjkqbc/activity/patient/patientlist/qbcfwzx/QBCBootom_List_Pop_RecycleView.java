/*
 * Full-screen popup that inflates a bottom list layout and exposes its title, confirm button,
 * search row, refresh container and RecyclerView as public fields. Callers supply the adapter, the
 * title and the confirm action themselves. The list activity in this document reads these fields
 * straight after construction, so it relies on onCreatePopupView having assigned them by then. The
 * close icon dismisses the popup, and entry uses a scale-plus-fade animation.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_List_Pop_RecycleView extends BasePopupWindow {
    public TextView content, fl_ok;
    public ImageView close;
    public AutoLinearLayout search_ly;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public RecyclerView mRecyclerView;
    EditText et_search;

    public QBCBootom_List_Pop_RecycleView(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales both axes from 0 to 1 around a pivot at the view's right edge and top (pivotX
        // 1.0, pivotY 0.0), so the popup grows out of its top-right corner while it fades in.
        set.addAnimation(getScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // Returns no Animator, so the Animation set above is the only entry effect.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Hands the whole root view back as the click-to-dismiss target.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View contentView = createPopupById(R.layout.qbc_pop_bottom_baselistpopbt);
        AutoUtils.auto(contentView);

        close = (ImageView) contentView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against dismissing a popup that is not currently showing.
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        qbc_SmartRefreshLayout = contentView.findViewById(R.id.qbc_SmartRefreshLayout);

        fl_ok = (TextView) contentView.findViewById(R.id.fl_ok);

        search_ly = (AutoLinearLayout) contentView.findViewById(R.id.search_ly);

        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycleview);

        et_search = (EditText) contentView.findViewById(R.id.et_search);

        content = (TextView) contentView.findViewById(R.id.content);
        // Both refresh and load-more are switched off, so the SmartRefreshLayout only wraps the
        // list and never starts a load of its own.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        return contentView;
    }

    public TextView getContent() {
        return content;
    }

    public void setContent(String mcontent) {
        content.setText(mcontent);
    }

    @Override
    public View initAnimaView() {
        // Returns no separate view for the animation to act on.
        return null;
    }

    public interface OntextChange {
        void OntextChange(Editable editable);
    }

}
