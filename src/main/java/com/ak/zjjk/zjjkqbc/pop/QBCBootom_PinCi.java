/*
 * Lets the user pick a dosing frequency from a paged server list. The constructor runs the first
 * getdata. getdata sends the current search text with pageIndex and pageSize to
 * QBCKaichufang_Presenter.frequency. Pull-to-refresh, load-more and every search edit share
 * pageIndex: they reset or advance it before calling getdata. Each reply fills or extends
 * mListAdapter, unless the search text changed while it was pending. Tapping a row dismisses the
 * popup and passes the ListBean to mCallBack.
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

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.utils.AutoUtils;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

/**
 * 用药频次选择：打开时按机构（或处方租户）分页查询频次字典（可搜索），
 * 点一项通过 IQBCBootom_PinCi.setData 交回并关闭。
 */
public class QBCBootom_PinCi extends BasePopupWindow {
    public TextView content;
    public ImageView close;
    public View search_ly;
    public EditText et_search;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public RecyclerView recycleview;
    ListAdapter mListAdapter;
    QBCKaichufang_Presenter mQBCKaichufang_Presenter;
    /**
     * 1-based page number of the next request; getdata reads it, and a failed load-more rolls it
     * back.
     */
    int pageIndex = 1;
    /**
     * Rows asked for per page; with the reply's count it decides whether load-more stays on.
     */
    int pageSize = 20;
    IQBCBootom_PinCi mCallBack;

    public interface IQBCBootom_PinCi {
        void setData(QBCFrequenyBean.ListBean listBean);
    }

    public QBCBootom_PinCi(Activity context, IQBCBootom_PinCi mCallBack) {
        super(context);
        setPopupWindowFullScreen(true);
        this.mCallBack = mCallBack;
        // getdata reads et_search and mQBCKaichufang_Presenter, so it relies on onCreatePopupView
        // having run during super(context).
        getdata();
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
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
        content.setText("频次");
        // getdata sends every request through this presenter instance.
        mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());
        mListAdapter = new ListAdapter(null);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // The adapter holds every page loaded so far, so position covers all of them.
                QBCFrequenyBean.ListBean listBean = mListAdapter.getData().get(position);
                dismiss();
                if (mCallBack != null) {
                    mCallBack.setData(listBean);
                }
            }
        });
        recycleview.setAdapter(mListAdapter);
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over at page 1, which makes getdata replace the rows.
                pageIndex = 1;
                getdata();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request; if that request fails, showErrorInfo
                // steps it back.
                pageIndex++;
                getdata();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit restarts at page 1 and sends a request; replies for older text are
                // dropped in getdata.
                pageIndex = 1;
                getdata();
            }
        });
        return view;
    }

    /**
     * 按搜索词分页查询；第 1 页替换列表，之后的页追加，取满总数后不再加载。
     */
    public void getdata() {
        // The key is captured so the reply can check whether the search box still holds the same
        // text.
        final String key = et_search.getText().toString().trim();
        // The page is captured too, because pageIndex may change through refresh, load-more or
        // typing before the reply arrives.
        final int requestPage = pageIndex;
        // The first and third arguments are sent empty, and the page and size go last.
        mQBCKaichufang_Presenter.frequency("", key, "", new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                // Both spinners are stopped whatever started the request, and even if the reply is
                // then dropped below.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // A reply for text that has since changed is ignored. Example: typing "b" and then
                // "bi" fires two requests, and the reply for "b" is dropped. Replies with the same
                // key are not told apart.
                if (!key.equals(et_search.getText().toString().trim())) {
                    return;
                }
                QBCFrequenyBean bean = GsonUtils.getGson().fromJson(o.toString(), QBCFrequenyBean.class);
                List<QBCFrequenyBean.ListBean> list = new ArrayList<>();
                int count = 0;
                // A null bean or list gives an empty page with count 0, which turns load-more off
                // below.
                if (bean != null && bean.getList() != null) {
                    list = bean.getList();
                    count = bean.getCount();
                }
                // Page 1 replaces the rows; later pages are appended.
                if (requestPage == 1) {
                    mListAdapter.setNewData(list);
                } else {
                    mListAdapter.addData(list);
                }
                // Load-more stays on only while fewer rows are loaded than the total. Example:
                // count 45 with pageSize 20 gives 20 and 40 rows loaded, where it stays on, and
                // then 45, where it turns off.
                qbc_SmartRefreshLayout.setEnableLoadMore(mListAdapter.getData().size() < count);
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // The page number is stepped back only for a failed load-more, and only if nothing
                // has moved pageIndex since. Example: page 3 fails while pageIndex is still 3, so
                // it becomes 2 and the next load-more asks for 3 again.
                if (requestPage > 1 && pageIndex == requestPage) {
                    pageIndex--;
                }
            }
        }, pageIndex, pageSize);
    }

    static class ListAdapter extends BaseQuickAdapter<QBCFrequenyBean.ListBean, AutoViewHolder> {
        ListAdapter(List<QBCFrequenyBean.ListBean> data) {
            super(R.layout.qbc_pop_list_item, data);
        }

        @Override
        protected void convert(AutoViewHolder helper, QBCFrequenyBean.ListBean item) {
            // Each row shows the frequency's memo text.
            helper.setText(R.id.name, item.getFreqMemo());
        }
    }
}
