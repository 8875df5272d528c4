/*
 * Bottom sheet for picking one dictionary item from a list the caller supplies. The click callback
 * comes in through the constructor. setAlllistBeans stores the full list, and showlist filters it
 * by et_search into the adapter, both then and after each edit. Unlike the department picker, a
 * pick does not dismiss; the callback decides that. The views exist only after onCreatePopupView,
 * so setAlllistBeans must be called after it. alllistBeans is public, but direct changes show only
 * when showlist runs again.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.utils.AutoUtils;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 底部单选列表：显示 setAlllistBeans 给出的字典项（名称 dictValue），
 * 可按名称搜索；点一项通过 IQBCBootom_Click.setData 交回，是否关闭由调用方决定。
 */
public class QBCBootom_List_Pop_Base extends BasePopupWindow {
    public TextView content;
    public ImageView close;
    public View search_ly;
    public EditText et_search;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public RecyclerView recycleview;
    ListAdapter mListAdapter;
    /**
     * 全部选项；搜索框按名称在其中过滤。
     */
    public List<QBCCancel_listBean> alllistBeans;
    /**
     * May be null; item taps then do nothing.
     */
    IQBCBootom_Click mIQBCBootom_Click;

    public interface IQBCBootom_Click {
        void setData(QBCCancel_listBean listBean);
    }

    public QBCBootom_List_Pop_Base(Activity context, IQBCBootom_Click mIQBCBootom_Click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.mIQBCBootom_Click = mIQBCBootom_Click;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Full width throughout while height grows from 0 about the bottom edge, so the sheet
        // rises from the bottom.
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
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_list);
        AutoUtils.auto(view);
        content = (TextView) view.findViewById(R.id.content);
        close = (ImageView) view.findViewById(R.id.close);
        search_ly = view.findViewById(R.id.search_ly);
        et_search = (EditText) view.findViewById(R.id.et_search);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        recycleview = (RecyclerView) view.findViewById(R.id.recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A generic title; callers change it through the public content field after creation.
        content.setText("请选择");
        // Refresh and load-more are off because the list is given whole by the caller.
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        mListAdapter = new ListAdapter(null);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // No dismiss here, so the sheet stays open unless the callback closes it.
                if (mIQBCBootom_Click != null) {
                    // position indexes the filtered list held by the adapter, not alllistBeans.
                    // With a search active, position 0 is the first match.
                    mIQBCBootom_Click.setData(mListAdapter.getData().get(position));
                }
            }
        });
        recycleview.setAdapter(mListAdapter);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs the filter after every change, including text set in code.
                showlist();
            }
        });
        return view;
    }

    /**
     * 设置全部选项并按当前搜索词显示；null 视为空列表。
     */
    public void setAlllistBeans(List<QBCCancel_listBean> alllistBeans) {
        // Keeps the caller's list itself rather than a copy.
        this.alllistBeans = alllistBeans == null ? new ArrayList<QBCCancel_listBean>() : alllistBeans;
        showlist();
    }

    /**
     * Builds a new list each time, so the adapter never holds alllistBeans and filtering leaves it
     * whole.
     */
    void showlist() {
        List<QBCCancel_listBean> showlist = new ArrayList<>();
        if (alllistBeans != null) {
            // Trimmed key; empty means no filtering.
            String key = et_search.getText().toString().trim();
            for (int i = 0; i < alllistBeans.size(); i++) {
                String name = alllistBeans.get(i).getDictValue();
                // Case-sensitive substring match on dictValue, and entries with a null dictValue
                // pass only for an empty key. Example: key "a" keeps "ab" and drops "bc".
                if (key.length() == 0 || (name != null && name.contains(key))) {
                    showlist.add(alllistBeans.get(i));
                }
            }
        }
        // Replaces the adapter's data outright.
        mListAdapter.setNewData(showlist);
    }

    /**
     * Static because it needs nothing from the popup.
     */
    static class ListAdapter extends BaseQuickAdapter<QBCCancel_listBean, AutoViewHolder> {
        ListAdapter(List<QBCCancel_listBean> data) {
            super(R.layout.qbc_pop_list_item, data);
        }

        @Override
        protected void convert(AutoViewHolder helper, QBCCancel_listBean item) {
            helper.setText(R.id.name, item.getDictValue());
        }
    }
}
