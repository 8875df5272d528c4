/*
 * Full-screen bottom popup that lists campuses page by page and hands the chosen one back to its
 * caller. onCreatePopupView builds the views, presenter and adapter and wires refresh, load-more
 * and item clicks. The constructor then loads page 1 through getdata, which asks the presenter for
 * pageSize rows of page pageIndex. A tap serializes the row with Gson, dismisses the popup and
 * passes the JSON to the IonStrData given at construction.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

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
 * 院区选择（申请院区 / 执行院区）：打开时分页查询本机构院区，选中一项以 JSON（QBC_YQBean.ListBean）
 * 通过 IonStrData.getData 交回并关闭。
 */
public class QBC_SQYQ_Pop_srm extends BasePopupWindow {
    public TextView content;
    public ImageView close;
    public View search_ly;
    public EditText et_search;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public RecyclerView recycleview;
    YQAdapter mYQAdapter;
    QBCKaichufang_Presenter_srm qbcKaichufang_presenter_srm;
    /**
     * Paging state shared by the constructor, both refresh listeners and getdata's result and
     * error paths.
     */
    int pageIndex = 1;
    int pageSize = 20;
    IonStrData ionStrData;

    /**
     * Callback that receives the chosen row as a JSON string of QBC_YQBean.ListBean.
     */
    public interface IonStrData {
        void getData(String s);
    }

    public QBC_SQYQ_Pop_srm(Activity context, IonStrData ionStrData) {
        super(context);
        setPopupWindowFullScreen(true);
        this.ionStrData = ionStrData;
        // getdata uses the presenter and refresh layout created in onCreatePopupView, so that
        // method must have run before this call or it fails with a NullPointerException.
        getdata();
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales only vertically, from 0 to full height, about the horizontal center and the
        // bottom edge, so the popup grows upward from the bottom while fading in with the default
        // alpha animation.
        set.addAnimation(getScaleAnimation(1, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // No Animator is supplied, so the show effect comes only from the Animation above.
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
        content.setText("选择院区");
        // The search box in the shared layout is hidden here; the campus query takes no search
        // text.
        search_ly.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        qbcKaichufang_presenter_srm = new QBCKaichufang_Presenter_srm(getContext());
        // Starts with no data; rows arrive from getdata.
        mYQAdapter = new YQAdapter(null);
        mYQAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // The row is converted to JSON before dismiss, and the callback is skipped when
                // the caller passed null.
                String s = GsonUtils.getGson().toJson(mYQAdapter.getData().get(position));
                dismiss();
                if (ionStrData != null) {
                    ionStrData.getData(s);
                }
            }
        });
        recycleview.setAdapter(mYQAdapter);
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
                // Incremented before the request; showErrorInfo steps it back if the request
                // fails.
                pageIndex++;
                getdata();
            }
        });
        return view;
    }

    /**
     * 分页查询院区；第 1 页替换列表，之后的页追加，取满总数后不再加载。
     */
    public void getdata() {
        qbcKaichufang_presenter_srm.gatYuanQV(pageSize, pageIndex, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                QBC_YQBean bean = GsonUtils.getGson().fromJson(o.toString(), QBC_YQBean.class);
                List<QBC_YQBean.ListBean> list = new ArrayList<>();
                int count = 0;
                // A null body or list leaves an empty list and count 0, which on page 1 clears the
                // rows and turns load-more off.
                if (bean != null && bean.getList() != null) {
                    list = bean.getList();
                    count = bean.getCount();
                }
                if (pageIndex == 1) {
                    mYQAdapter.setNewData(list);
                } else {
                    mYQAdapter.addData(list);
                }
                // Load-more stays on while the rows held are fewer than count. With count 45 and
                // pageSize 20, pages 1 and 2 leave 20 and 40 rows and keep it on; page 3 brings 45
                // and turns it off.
                qbc_SmartRefreshLayout.setEnableLoadMore(mYQAdapter.getData().size() < count);
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                // Undoing the increment makes the next load-more request the same page; page 1
                // stays 1. No message is shown on failure.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Each row shows only the campus's deptClassName.
     */
    static class YQAdapter extends BaseQuickAdapter<QBC_YQBean.ListBean, AutoViewHolder> {
        YQAdapter(List<QBC_YQBean.ListBean> data) {
            super(R.layout.qbc_pop_list_item, data);
        }

        @Override
        protected void convert(AutoViewHolder helper, QBC_YQBean.ListBean item) {
            helper.setText(R.id.name, item.getDeptClassName());
        }
    }
}
