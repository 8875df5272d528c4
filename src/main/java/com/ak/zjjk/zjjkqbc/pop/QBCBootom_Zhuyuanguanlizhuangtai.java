/*
 * Shows a full-screen popup listing fixed management-status choices and reports the one the user
 * taps. onCreatePopupView builds the list, header, empty view and the search, pull-to-refresh and
 * load-more listeners. Each of those listeners sets or advances the static pageIndex and then
 * calls getdata. getdata stops both loading indicators and replaces the adapter contents with the
 * same six entries. Tapping an entry passes its QBCCancel_listBean to the IQBCBootom_Click given
 * to the constructor and closes the popup.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_Zhuyuanguanlizhuangtai extends BasePopupWindow {
    public ImageView close;
    public RecyclerView mRecyclerView;
    public TextView content;
    QBCStudio_Presenter mQBCStudio_Presenter;
    IQBCBootom_Click iqbcBootom_Click;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * Static, so every instance of this popup shares one page counter. It is reset to 1 on view
     * creation, search edits and refresh, and incremented on load-more. getdata builds the same
     * list whatever its value.
     */
    public static int pageIndex = 1;
    public static int pageSize = 20;
    /**
     * Receives each search edit only when it is non-null.
     */
    OntextChange mlistener;
    EditText et_search;
    AutoLinearLayout search_ly;
    QBCBootom_Minzu_Adapter mQBCBootom_Minzu_Adapter;

    /**
     * The callback may be null; item taps then only dismiss the popup.
     */
    public QBCBootom_Zhuyuanguanlizhuangtai(Activity context, IQBCBootom_Click iqbcBootom_Click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales from zero to full size on both axes. Pivot type 1 is Animation.RELATIVE_TO_SELF,
        // so the pivot sits at x 1.0 and y 0.0, the view's top-right corner. The alpha fade runs
        // alongside with the same decelerating interpolator.
        set.addAnimation(getScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 1.0F, 1, 0.0F));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_yishengorjianguanshi);
        mQBCStudio_Presenter = new QBCStudio_Presenter(getContext());
        AutoUtils.auto(view);
        close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        // Starts with no data; entries arrive only through getdata's setNewData.
        mQBCBootom_Minzu_Adapter = new QBCBootom_Minzu_Adapter(null);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        mQBCBootom_Minzu_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check protects only the callback; the popup is dismissed either way.
                if (iqbcBootom_Click != null) {
                    iqbcBootom_Click.setData((QBCCancel_listBean) adapter.getData().get(position));
                }
                dismiss();
            }
        });
        search_ly = (AutoLinearLayout) view.findViewById(R.id.search_ly);
        // The search row is hidden, but the watcher attached to et_search below stays registered.
        search_ly.setVisibility(View.GONE);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCBootom_Minzu_Adapter);
        et_search = (EditText) view.findViewById(R.id.et_search);
        content = (TextView) view.findViewById(R.id.content);
        content.setText("状态");
        //自定义空布局，居中显示
        View noDataView = new View(getContext());
        // If inflating or laying out the placeholder throws, the plain View created above is kept,
        // so setEmptyView always receives a non-null view.
        try {
            noDataView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(params);
        } catch (Exception e) {
        }

        mQBCBootom_Minzu_Adapter.setEmptyView(noDataView);
        //搜索框监听
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mlistener != null) {
                    mlistener.OntextChange(s);
                }
                // A changed search term starts again from page 1 before the list is rebuilt.
                pageIndex = 1;
                getdata();
            }
        });
        //下拉刷新
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                pageIndex = 1;
                getdata();
            }
        });
        //上拉加载
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Advances the shared page, but getdata replaces the list with the same entries
                // rather than appending a page.
                pageIndex++;
                getdata();
            }
        });
        // Resets the shared counter when this popup's view is built, since another instance may
        // have left it above 1.
        pageIndex = 1;
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }


    public void getdata() {
        // Ends both indicators first, so the refresh or load-more spinner stops even though
        // getdata makes no request.
        qbc_SmartRefreshLayout.finishRefresh();
        qbc_SmartRefreshLayout.finishLoadMore();

        //固定的管理状态选项
        List<QBCCancel_listBean> listBeans = new ArrayList<>();
        QBCCancel_listBean qbcCancel_listBean1 = new QBCCancel_listBean();
        qbcCancel_listBean1.setDictValue("全部");
        qbcCancel_listBean1.setDictCode("");
        listBeans.add(qbcCancel_listBean1);

        QBCCancel_listBean qbcCancel_listBean2 = new QBCCancel_listBean();
        qbcCancel_listBean2.setDictValue("未管");
        qbcCancel_listBean2.setDictCode("0");
        listBeans.add(qbcCancel_listBean2);

        QBCCancel_listBean qbcCancel_listBean3 = new QBCCancel_listBean();
        qbcCancel_listBean3.setDictValue("在管");
        qbcCancel_listBean3.setDictCode("1");
        listBeans.add(qbcCancel_listBean3);

        QBCCancel_listBean qbcCancel_listBean4 = new QBCCancel_listBean();
        qbcCancel_listBean4.setDictValue("失管");
        qbcCancel_listBean4.setDictCode("2");
        listBeans.add(qbcCancel_listBean4);

        QBCCancel_listBean qbcCancel_listBean5 = new QBCCancel_listBean();
        qbcCancel_listBean5.setDictValue("拒管");
        qbcCancel_listBean5.setDictCode("3");
        listBeans.add(qbcCancel_listBean5);

        QBCCancel_listBean qbcCancel_listBean6 = new QBCCancel_listBean();
        qbcCancel_listBean6.setDictValue("脱落");
        qbcCancel_listBean6.setDictCode("4");
        listBeans.add(qbcCancel_listBean6);

        // setNewData replaces the adapter contents, so repeated refreshes or searches never
        // duplicate the six entries.
        mQBCBootom_Minzu_Adapter.setNewData(listBeans);
    }

    /**
     * Callback for search text edits; it receives the Editable from afterTextChanged.
     */
    public interface OntextChange {
        void OntextChange(Editable s);
    }

    /**
     * Callback that receives the tapped status entry, with its dictValue and dictCode.
     */
    public interface IQBCBootom_Click {
        void setData(QBCCancel_listBean value);
    }
}
