/*
 * Full-screen popup that searches a diagnosis dictionary page by page and shows the hits in
 * mQBCPop_ZhuzhenduanAdapter. onCreatePopupView builds the views and wires three triggers: a text
 * change, pull-to-refresh and load-more. Each trigger sets pageIndex and calls getdata, which
 * sends type, the trimmed search text, pageIndex and pageSize through the presenter's dictlist.
 * Page 1 replaces the list, later pages append, and load-more stays enabled only while the adapter
 * holds fewer rows than the server's count. setmBiaoti writes to views built in onCreatePopupView,
 * and setType must come before a search because getdata reads type when it sends.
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
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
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
 * 诊断搜索弹框：按 setType 的诊断类别分页查询 ICD 字典，输入即搜；
 * 点选由调用方在 mQBCPop_ZhuzhenduanAdapter 上处理。
 */
public class QBCChufang_ZhuzhenduanPop extends BasePopupWindow {
    public TextView name;
    public TextView close;
    public TextView musttv;
    public EditText et_search;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public RecyclerView qbc_RecyclerView;
    public QBCPop_ZhuzhenduanAdapter mQBCPop_ZhuzhenduanAdapter;
    /**
     * Created in onCreatePopupView; every search goes through it.
     */
    QBCKaichufang_Presenter mQBCKaichufang_Presenter;
    public String mBiaoti;
    /**
     * 诊断类别（icd10Class），如 "W" 西医、"T" 中医、"Z" 证型。
     */
    public String type = "";
    /**
     * One-based page number. Text changes and refresh reset it to 1, load-more raises it, and a
     * failed later page rolls it back.
     */
    int pageIndex = 1;
    int pageSize = 20;
    /**
     * Optional; it is told of each edit before the search runs.
     */
    OntextChange mlistener;

    public interface OntextChange {
        void OntextChange(Editable editable);
    }

    public void setOntextChange(OntextChange listener) {
        mlistener = listener;
    }

    public QBCChufang_ZhuzhenduanPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        // The popup grows from scale 0 to 1 around its own centre (0.5, 0.5 relative to self)
        // while it fades in, slowing down towards the end.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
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
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_zhuzhenduan);
        AutoUtils.auto(view);
        mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());
        name = (TextView) view.findViewById(R.id.name);
        close = (TextView) view.findViewById(R.id.close);
        musttv = (TextView) view.findViewById(R.id.bitian_tv);
        et_search = (EditText) view.findViewById(R.id.et_search);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = (RecyclerView) view.findViewById(R.id.rv_pop);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows, so the no-data layout shows until a response fills the list.
        mQBCPop_ZhuzhenduanAdapter = new QBCPop_ZhuzhenduanAdapter(null);
        mQBCPop_ZhuzhenduanAdapter.setEmptyView(View.inflate(getContext(), R.layout.qbc_common_nodata, null));
        qbc_RecyclerView.setAdapter(mQBCPop_ZhuzhenduanAdapter);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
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
                // Runs on every edit, including text set from code, before the query is sent.
                if (mlistener != null) {
                    mlistener.OntextChange(s);
                }
                // A new query starts at page 1, so its results replace the old list instead of
                // being appended.
                pageIndex = 1;
                getdata();
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getdata();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the fetch because getdata reads pageIndex when it builds the
                // request.
                pageIndex++;
                getdata();
            }
        });
        return view;
    }

    /**
     * 设置标题（并据此改搜索提示）与是否显示必填标记。
     */
    public void setmBiaoti(String maBiaoti, boolean ismast) {
        this.mBiaoti = maBiaoti;
        // A blank title leaves the layout's own title and hint unchanged.
        if (!StringUtils.isBlank(mBiaoti)) {
            name.setText(mBiaoti);
            et_search.setHint("请输入" + mBiaoti + "名称或其首字母搜索");
        }
        musttv.setVisibility(ismast ? View.VISIBLE : View.GONE);
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 按诊断类别与搜索词分页查询 ICD 字典；第 1 页替换列表，之后的页追加。
     */
    public void getdata() {
        // The key is captured at send time so the response can be checked against what the box
        // holds when it arrives.
        final String key = et_search.getText().toString().trim();
        // This is a snapshot because pageIndex may change before the reply arrives, for example
        // when typing resets it to 1.
        final int requestPage = pageIndex;
        mQBCKaichufang_Presenter.dictlist(type, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                // Both indicators are stopped whichever one started the request; stopping the idle
                // one has no visible effect.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Stale replies are dropped. If the text was "ga" when sent and is "gan" on
                // arrival, the "ga" rows are discarded and the "gan" request fills the list.
                if (!key.equals(et_search.getText().toString().trim())) {
                    return;
                }
                QBCDictlistBean bean = GsonUtils.getGson().fromJson(o.toString(), QBCDictlistBean.class);
                List<QBCDictlistBean.ListBean> list = new ArrayList<>();
                int count = 0;
                // A null body or null list leaves an empty list and a count of 0, so page 1 clears
                // the rows and load-more switches off.
                if (bean != null && bean.getList() != null) {
                    list = bean.getList();
                    count = bean.getCount();
                }
                if (requestPage == 1) {
                    mQBCPop_ZhuzhenduanAdapter.setNewData(list);
                } else {
                    mQBCPop_ZhuzhenduanAdapter.addData(list);
                }
                // With count 45 and pageSize 20, the list holds 20 after page 1 and 40 after page
                // 2, so load-more stays on. After page 3 it holds 45 and load-more turns off.
                qbc_SmartRefreshLayout.setEnableLoadMore(mQBCPop_ZhuzhenduanAdapter.getData().size() < count);
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // The page number is rolled back only if it still points at the failed page. If a
                // new search has already reset it to 1, it is left alone, and page 1 itself is
                // never lowered.
                if (requestPage > 1 && pageIndex == requestPage) {
                    pageIndex--;
                }
            }
        }, key, pageIndex, pageSize);
    }
}
