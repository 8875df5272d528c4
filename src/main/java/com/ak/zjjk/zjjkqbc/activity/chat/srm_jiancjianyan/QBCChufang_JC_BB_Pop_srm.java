/*
 * A full-screen popup that lists specimen rows for one item, selected by itemRowId, and hands the
 * tapped row back as JSON. Typing in the search box, pulling to refresh and loading more each set
 * pageIndex and call getdata(). getdata() sends itemRowId, pageSize, pageIndex and the current
 * search text to the presenter. It then either replaces or appends the adapter rows, and switches
 * load-more on or off from the total count. pageSize and pageIndex are static, so every instance
 * of this class shares them. getdata() depends on the presenter and views that onCreatePopupView()
 * sets up.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_jc_bb_Pop_Adapter;
import com.ak.zjjk.zjjkqbc.pop.QBCGetBiaBenBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

//标本选择弹窗


public class QBCChufang_JC_BB_Pop_srm extends BasePopupWindow {


    /**
     * Created in onCreatePopupView(), so getdata() can only run after the popup view exists.
     */
    QBCKaichufang_Presenter_srm qbcKaichufang_presenter;


    TextView musttv;
    TextView name, close;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public RecyclerView qbc_RecyclerView;

    public EditText et_search;

    QBCChufang_jc_bb_Pop_Adapter qbcChufang_kaiJianYanPop_adapter;

    /**
     * With 9999 rows per page most results fit on one page. For example, a count of 120 gives
     * ceil(120 / 9999) = 1 page, so load-more is switched off after the first response.
     */
    public static int pageSize = 9999;
    /**
     * One-based page number shared by all instances of this class. Page 1 means the rows replace
     * the list, and any higher page means they are appended.
     */
    public static int pageIndex = 1;

    public String getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(String itemRowId) {
        this.itemRowId = itemRowId;
    }

    /**
     * Sent unchanged to getBiaoBen. It stays empty until setItemRowId() is called, so it should be
     * set before the first load.
     */
    public String itemRowId = "";

    /**
     * Receives the tapped row serialized by Gson.
     */
    IonStrData ionStrData;

    public QBCChufang_JC_BB_Pop_srm(Activity context, final IonStrData ionStrData) {
        super(context);
        setPopupWindowFullScreen(true);
        this.ionStrData = ionStrData;


    }


    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales from 0 to 1 on both axes around a pivot of type 1 (RELATIVE_TO_SELF) at x 1.0, y
        // 0.0, which is the view's top-right corner, while it fades in.
        set.addAnimation(getScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 1.0F, 1, 0.0F));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // The popup's root view is used as the area whose click dismisses it.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View v = createPopupById(R.layout.qbc_pop_jc_bb_srm);
        qbcKaichufang_presenter = new QBCKaichufang_Presenter_srm(getContext());
        AutoUtils.auto(v);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) v.findViewById(R.id.qbc_SmartRefreshLayout);
        musttv = (TextView) v.findViewById(R.id.bitian_tv);

        qbc_RecyclerView = (RecyclerView) v.findViewById(R.id.rv_pop);
        et_search = (EditText) v.findViewById(R.id.et_search);
        name = (TextView) v.findViewById(R.id.name);

        close = (TextView) v.findViewById(R.id.close);


        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // A blank View is the fallback, so the adapter still gets an empty view if inflating the
        // no-data layout or setting its params throws.
        View view_in = new View(getContext());
        try {
            view_in = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams layoutParams_in = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams_in.addRule(RelativeLayout.CENTER_IN_PARENT);
            view_in.setLayoutParams(layoutParams_in);
        } catch (Exception e) {
        }

        // The adapter starts with no rows. Rows arrive only through getdata().
        qbcChufang_kaiJianYanPop_adapter = new QBCChufang_jc_bb_Pop_Adapter(null);
        qbcChufang_kaiJianYanPop_adapter.setEmptyView(view_in);
        qbcChufang_kaiJianYanPop_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Runs for child views that the adapter registers for clicks. position indexes the
                // adapter's current data, so the row sent is whatever the last response left in
                // the list.
                ionStrData.getData(GsonUtils.getGson().toJson(qbcChufang_kaiJianYanPop_adapter.getData().get(position)));
            }
        });

        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        qbc_RecyclerView.setAdapter(qbcChufang_kaiJianYanPop_adapter);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // Every edit resets to page 1 and sends a new request, so fast typing sends one request
        // per change.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                pageIndex = 1;
                getdata();
            }
        });

        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                getdata();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // The page is advanced before the request. showErrorInfo steps it back if the
                // request fails.
                pageIndex = pageIndex + 1;
                getdata();
            }
        });

        return v;
    }


    @Override
    public View initAnimaView() {
        return null;
    }

    public interface IonStrData {
        public void getData(String data);
    }


    /**
     * 获取数据
     */
    public void getdata() {

        // The text is captured at request time so the response can be checked against what the box
        // holds when it arrives.
        final String searchText = et_search.getText().toString();
        qbcKaichufang_presenter.getBiaoBen(itemRowId, pageSize, pageIndex,searchText ,new SubscriberNetWork<Object>() {

            @Override
            public void showNetResult(Object body) throws JSONException {

                // 刷新完成
                qbc_SmartRefreshLayout.finishRefresh();
                // 加载完成
                qbc_SmartRefreshLayout.finishLoadMore();

                // A response for an older search text is ignored.
                if (!searchText.equals(et_search.getText().toString())) {
                    return;
                }

                // The response body is parsed through its toString() form.
                QBCGetBiaBenBean jianChalistBean = GsonUtils.getGson().fromJson(body.toString(), QBCGetBiaBenBean.class);

                List<QBCGetBiaBenBean.ListBean> rows = jianChalistBean.getList();

                // pageIndex is read when the response arrives, not when the request was sent.
                if (pageIndex == 1) {

                    qbcChufang_kaiJianYanPop_adapter.setNewData(rows);
                } else {

                    qbcChufang_kaiJianYanPop_adapter.addData(rows);
                }

                // The total count is divided as a double and rounded up. A count of 20000 gives
                // ceil(2.0002) = 3 pages. A count of 0 gives 0 pages, so 1 >= 0 turns load-more
                // off.
                int page = (int) Math.ceil((jianChalistBean.getCount() * 1d) / pageSize);

                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);

                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);

                }

                // The list is redrawn after the rows are replaced or appended.
                qbcChufang_kaiJianYanPop_adapter.notifyDataSetChanged();

            }

            // The indicators are stopped and a failed later page is stepped back so it can be
            // requested again. The list keeps its current rows.
            @Override
            public void showErrorInfo(String message) {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
            }

        });

    }

}
