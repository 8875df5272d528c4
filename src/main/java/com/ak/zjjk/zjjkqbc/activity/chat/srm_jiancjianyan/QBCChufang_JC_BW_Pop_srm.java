/*
 * A full-screen popup that lists body-site rows and hands the tapped row back as JSON. It follows
 * the same page-and-search flow as the specimen popup, but it also filters by the type name of the
 * current check. Search edits, pull-to-refresh and load-more set pageIndex and call getdata().
 * getdata() requests rows from getBuWei_srm, then replaces or appends the adapter rows and enables
 * load-more from the total count. getdata() does nothing while QBCAppConfig.is_xianghe_zuhu is
 * true. pageSize and pageIndex are static and shared by every instance of this class, and the page
 * is reset to 1 each time the popup view is built.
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
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetBuWeiBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_jc_bw_Pop_Adapter;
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

//部位选择弹窗


public class QBCChufang_JC_BW_Pop_srm extends BasePopupWindow {


    /**
     * Created in onCreatePopupView(), which must run before getdata().
     */
    QBCKaichufang_Presenter_srm qbcKaichufang_presenter;


    TextView musttv;
    TextView name, close;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public RecyclerView qbc_RecyclerView;

    public EditText et_search;

    QBCChufang_jc_bw_Pop_Adapter qbcChufang_kaiJianYanPop_adapter;

    /**
     * One page of 9999 rows usually covers the whole result. A count of 50 gives one page, and
     * load-more is then switched off.
     */
    public static int pageSize = 9999;
    /**
     * One-based page shared by all instances of this class. 1 replaces the list and higher values
     * append to it.
     */
    public static int pageIndex = 1;

    /**
     * The check being added. Its typeName is read in getdata() only for one tenant flag.
     */
    QBCAddJianchaBean_srm curAddJianchaBean;


    IonStrData ionStrData;

    /**
     * Keeps the callback and the current check bean for later requests.
     */
    public QBCChufang_JC_BW_Pop_srm(Activity context, final IonStrData ionStrData, QBCAddJianchaBean_srm curAddJianchaBean) {
        super(context);
        setPopupWindowFullScreen(true);
        this.ionStrData = ionStrData;
        this.curAddJianchaBean=curAddJianchaBean;

    }


    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales up from nothing, pivoting on the view's own top-right corner (pivot type 1, x
        // 1.0, y 0.0), while fading in.
        set.addAnimation(getScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 1.0F, 1, 0.0F));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Clicking the popup's root view dismisses it.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View v = createPopupById(R.layout.qbc_pop_jc_bw_srm);
        qbcKaichufang_presenter = new QBCKaichufang_Presenter_srm(getContext());
        AutoUtils.auto(v);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) v.findViewById(R.id.qbc_SmartRefreshLayout);
        musttv = (TextView) v.findViewById(R.id.bitian_tv);

        qbc_RecyclerView = (RecyclerView) v.findViewById(R.id.rv_pop);
        et_search = (EditText) v.findViewById(R.id.et_search);
        name = (TextView) v.findViewById(R.id.name);

        close = (TextView) v.findViewById(R.id.close);


        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // A plain View stays as the empty view if inflating or laying out the no-data view throws.
        View view_in = new View(getContext());
        try {
            view_in = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams layoutParams_in = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams_in.addRule(RelativeLayout.CENTER_IN_PARENT);
            view_in.setLayoutParams(layoutParams_in);
        } catch (Exception e) {
        }

        qbcChufang_kaiJianYanPop_adapter = new QBCChufang_jc_bw_Pop_Adapter(null);
        qbcChufang_kaiJianYanPop_adapter.setEmptyView(view_in);
        qbcChufang_kaiJianYanPop_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Fires for child views the adapter registers for clicks. The row at position in
                // the current data is serialized and passed on.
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


        // Any change in the search text restarts from page 1 and requests again.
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
                // The page is raised before the request. A failed request lowers it again in
                // showErrorInfo.
                pageIndex = pageIndex + 1;
                getdata();
            }
        });

        // pageIndex is static, so it is reset here to stop the page reached by an earlier popup
        // carrying over into this one.
        pageIndex=1;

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

        // When the is_xianghe_zuhu flag is set, no request is made and the list keeps its current
        // rows.
        if(!QBCAppConfig.is_xianghe_zuhu) {
            // The type name stays empty unless the is_baodingshidiyizhongxinyiyuan_zuhu flag is
            // set. An exception while reading it, such as from a null bean, is printed and the
            // empty value is sent.
            String typeName = "";
            try {
                if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
                    typeName = curAddJianchaBean.typeName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The text is captured so a response for older input can be recognised and dropped.
            final String searchText = et_search.getText().toString();
            qbcKaichufang_presenter.getBuWei_srm(pageSize, pageIndex, searchText, typeName, new SubscriberNetWork<Object>() {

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

                    // Gson parses the body's string form into a count plus a list of rows.
                    QBCGetBuWeiBean jianChalistBean = GsonUtils.getGson().fromJson(body.toString(), QBCGetBuWeiBean.class);

                    List<QBCGetBuWeiBean.ListBean> rows = jianChalistBean.getList();

                    // The page is checked when the response arrives. Page 1 replaces the rows and
                    // a later page appends them.
                    if (pageIndex == 1) {

                        qbcChufang_kaiJianYanPop_adapter.setNewData(rows);
                    } else {

                        qbcChufang_kaiJianYanPop_adapter.addData(rows);
                    }

                    // The count is rounded up as a double. A count of 10000 gives ceil(1.0001) = 2
                    // pages, so after page 1 load-more stays on. A count of 0 gives 0 pages and
                    // turns it off.
                    int page = (int) Math.ceil((jianChalistBean.getCount() * 1d) / pageSize);

                    if (pageIndex >= page) {
                        qbc_SmartRefreshLayout.setEnableLoadMore(false);

                    } else {
                        qbc_SmartRefreshLayout.setEnableLoadMore(true);

                    }

                    qbcChufang_kaiJianYanPop_adapter.notifyDataSetChanged();

                }

                @Override
                public void showErrorInfo(String message) {
                    // The refresh and load-more indicators are stopped and a failed later page is
                    // stepped back so it can be retried. The server message is then shown as a
                    // centred toast, and the list keeps its rows.
                    qbc_SmartRefreshLayout.finishRefresh();
                    qbc_SmartRefreshLayout.finishLoadMore();
                    if (pageIndex > 1) pageIndex--;
                    ToastCenterUtils.toastCentershow(message);
                }

            });
        }

    }

}
