/*
 * Shows a full-screen bottom popup that lists institutions in a RecyclerView and returns the one
 * the user picks. The caller passes an IQBCBootom_JG to the constructor, then fills the list
 * through getdata. Tapping a row's registered child view hands that row's bean to setData and
 * closes the popup. The views and adapter are built in onCreatePopupView, and getdata uses that
 * adapter, so it needs that method to have run first. The title wording depends on a tenant flag
 * in QBCAppConfig.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_ZhuzhenduanPop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_JiGou extends BasePopupWindow {

    public RecyclerView mRecyclerView;

    public TextView content;
    public ImageView close;
    /**
     * Receives the chosen bean; the row click calls it without a null check, so it must be
     * supplied at construction.
     */
    IQBCBootom_JG iqbcBootom_pinCi;
    public interface OntextChange{
        public  void OntextChange(Editable s);
    }

    QBCBootom_jg_Adapter qbcBootom_onTaskAdapter;

    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;

    public QBCBootom_JiGou(Activity context, IQBCBootom_JG iqbcBootom_pinCi) {
        super(context);

        setPopupWindowFullScreen(true);
        this.iqbcBootom_pinCi = iqbcBootom_pinCi;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);

        set.setInterpolator(new DecelerateInterpolator());

        // Scales both axes from 0 to 1 with the pivot at 1 of the width and 0 of the height, so
        // the popup grows from its top-right corner while the default fade runs with it.
        set.addAnimation(
                getScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 1, ScaleAnimation.RELATIVE_TO_SELF, 0));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Gives the whole popup root as the view that dismisses the popup on click.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_jg);
        AutoUtils.auto(view);
        close = view.findViewById(R.id.close);
        // The try guards only the title lookup, so a failure there still lets the rest of the
        // popup build.
        try {
            content = view.findViewById(R.id.content);
            // Default title; when the tenant flag is set it is replaced with the
            // remote-consultation wording below.
            content.setText("协作机构");
            if (QBCAppConfig.is_shirenmin_zuhu){
                content.setText("远程会诊机构");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check keeps the close button from dismissing a popup that is already hidden.
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        // Starts with no data; rows arrive later through getdata.
        qbcBootom_onTaskAdapter = new QBCBootom_jg_Adapter(null);

        qbcBootom_onTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current list, so the callback gets exactly
                // the bean shown in the tapped row before the popup closes.
                iqbcBootom_pinCi.setData( qbcBootom_onTaskAdapter.getData().get(position));
                dismiss();
            }
        });

        mRecyclerView = view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerView.setAdapter(qbcBootom_onTaskAdapter);
        content = view.findViewById(R.id.content);
        // A blank fallback view, so setEmptyView still gets a view if inflating the no-data layout
        // throws.
        View noData = new View(getContext());
        try {
            noData = View.inflate(getContext(),R.layout.qbc_common_nodata,null);
            AutoRelativeLayout.LayoutParams reableLp = new AutoRelativeLayout.LayoutParams(
                    AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
            // Centres the no-data layout inside its parent.
            reableLp.addRule(AutoRelativeLayout.CENTER_IN_PARENT);
            noData.setLayoutParams(reableLp);
        } catch (Exception e) {
        }
        // The adapter shows this view while its list is empty, both before getdata and after it is
        // given an empty list.
        qbcBootom_onTaskAdapter.setEmptyView(noData);

        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    public interface IQBCBootom_JG {
        public void setData(QBCGetJiGouListBean qbcGetJiGouListBean);
    }

    /**
     * Replaces the whole list rather than adding to it.
     */
    public void getdata(List<QBCGetJiGouListBean> list) {
        qbcBootom_onTaskAdapter.setNewData(list);
        qbcBootom_onTaskAdapter.notifyDataSetChanged();
    }

}
