/*
 * A full-screen popup that lists entries of type QBCsrtzxksBean and hands the one the user picks
 * to an IonStrData callback as a JSON string, then closes. The list is filled either by a network
 * call through the presenter (getdata) or from an object passed in by the caller
 * (getdata_tangshan). Each load replaces alllistBeans, and the search box filters that stored list
 * into a separate list for display, so the full list is never lost. Both loaders use the presenter
 * and adapter that onCreatePopupView creates.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCCsrt_zxks_Pop_srm extends BasePopupWindow {

    public RecyclerView qbc_RecyclerView;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCsrtzxks_Pop_Adapter qbcChufang_kaiJianYanPop_adapter;
    IonStrData ionStrData;
    /**
     * Static, so every instance of this popup shares the same page index and size.
     */
    public static int pageIndex = 1;
    public static int pageSize = 9999;
    public EditText et_search;
    String consultNo;
    String itemCode;
    String subjectClass;
    String subOrgCode;
    TextView musttv,name,close;


    QBCKaichufang_Presenter qbcKaichufang_presenter;


    /**
     * Holds the last full load; the search filter always reads from here, not from what the
     * adapter currently shows.
     */
    List<QBCsrtzxksBean> alllistBeans = new ArrayList<>();

    /**
     * Receives a selected or default entry serialized with GsonUtils' Gson.
     */
    public interface IonStrData {
        void getData(String data);
    }

    /**
     * The four query values are kept only for getdata's request to the presenter.
     */
    public QBCCsrt_zxks_Pop_srm(Activity context, String subjectClass, String consultno, String itemcode, String subOrgCode, IonStrData ionStrData) {
        super(context);
        this.ionStrData = ionStrData;
        this.consultNo = consultno;
        this.itemCode = itemcode;
        this.subjectClass = subjectClass;
        this.subOrgCode = subOrgCode;

        setPopupWindowFullScreen(true);
    }


    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);

        set.setInterpolator(new DecelerateInterpolator());
        // Scales from zero to full size with the pivot at the right edge and top, so the popup
        // grows out of its top-right corner while fading in.
        set.addAnimation(getScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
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
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_srt_zxks_srm);

        qbcKaichufang_presenter = new QBCKaichufang_Presenter(getContext());


        AutoUtils.auto(view);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        musttv = (TextView) view.findViewById(R.id.bitian_tv);
        qbc_RecyclerView = (RecyclerView) view.findViewById(R.id.rv_pop);
        et_search = (EditText) view.findViewById(R.id.et_search);
        name = (TextView) view.findViewById(R.id.name);
        close = (TextView) view.findViewById(R.id.close);

        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A plain View is the fallback empty view, so the adapter still gets one if inflating the
        // no-data layout throws; the exception is swallowed.
        View noDataView = new View(getContext());
        try {
            noDataView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, centered in the parent.
            AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(-1, -2);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(params);
        } catch (Exception E) {

        }

        // Starts with no data until one of the two loaders runs.
        qbcChufang_kaiJianYanPop_adapter = new QBCsrtzxks_Pop_Adapter(null);
        qbcChufang_kaiJianYanPop_adapter.setEmptyView(noDataView);

        qbcChufang_kaiJianYanPop_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, which after a search is the
                // filtered list, so the visible row is the one sent.
                ionStrData.getData(GsonUtils.getGson().toJson(qbcChufang_kaiJianYanPop_adapter.getData().get(position)));
                dismiss();
            }
        });
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        qbc_RecyclerView.setAdapter(qbcChufang_kaiJianYanPop_adapter);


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
                if (alllistBeans == null) return;
                List<QBCsrtzxksBean> showlist = new ArrayList<>();
                showlist.clear();
                for (int i = 0; i < alllistBeans.size(); i++) {
                    // Case-sensitive substring match on the name; an empty search matches every
                    // entry and restores the full list, while "ab" matches "xaby" but not "XABY".
                    if (alllistBeans.get(i).getDeptName().contains(s.toString())) {
                        showlist.add(alllistBeans.get(i));
                    }
                }
                // A fresh list is shown so alllistBeans stays complete for the next keystroke.
                qbcChufang_kaiJianYanPop_adapter.setNewData(showlist);
            }
        });


        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//下拉刷新
                // Pull-to-refresh reloads the whole list from the network.
                pageIndex = 1;
                getdata();
            }
        });
        // Load-more does nothing here and is switched off after a successful getdata.
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        pageIndex = 1;
        return view;

    }


    @Override
    public View initAnimaView() {
        return null;
    }


    /**
     * Asks the presenter for the list with the constructor's values; both the error and the
     * success path end the refresh and load-more spinners.
     */
    public void getdata() {
        qbcKaichufang_presenter.srt_dept(subjectClass, consultNo, itemCode, subOrgCode, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.setEnableLoadMore(false);
                // The response object's toString is parsed as JSON.
                String datajson = data.toString();
                List<QBCsrtzxksBean> listdata = new ArrayList<>();
                // For these tenant flags the response is an object wrapping the list (read through
                // getList); for all others it is a bare JSON array of entries.
                if (QBCAppConfig.is_xiongke_zuhu || QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu || QBCAppConfig.is_shengzhongyi_zuhu || QBCAppConfig.is_shirenmin_zuhu || QBCAppConfig.is_nanpi_zuhu) {
                    QBCsrtzxksBean_baoding mdata = GsonUtils.getGson().fromJson(datajson, QBCsrtzxksBean_baoding.class);
                    listdata = mdata.getList();
                } else {
                    Type type = new TypeToken<List<QBCsrtzxksBean>>() {
                    }.getType();
                    listdata = GsonUtils.getGson().fromJson(datajson, type);
                }
                // Clearing and refilling in place keeps alllistBeans the same list object.
                alllistBeans.clear();
                alllistBeans.addAll(listdata);
                qbcChufang_kaiJianYanPop_adapter.setNewData(alllistBeans);

                qbcChufang_kaiJianYanPop_adapter.notifyDataSetChanged();
            }
        });


    }



    /**
     * Fills the list from data the caller already has instead of calling the network; with huidiao
     * true it also reports entries flagged as default. Only two tenant flags use the wrapped
     * format here, against five in getdata.
     */
    public void getdata_tangshan(Object o, boolean huidiao) {

        String datajson = "";
        // datajson stays empty when the object is null or serializes or prints as blank.
        if (o != null && !StringUtils.isBlank(GsonUtils.getGson().toJson(o))&&!StringUtils.isBlank(o.toString())&&o!="") {
            datajson = GsonUtils.getGson().toJson(o);
        }


        List<QBCsrtzxksBean> listdata = new ArrayList<>();
        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu || QBCAppConfig.is_shengzhongyi_zuhu) {
            QBCsrtzxksBean_baoding mdata = GsonUtils.getGson().fromJson(datajson, QBCsrtzxksBean_baoding.class);
            // A null parse result leaves listdata null instead of throwing.
            listdata = mdata == null ? null : mdata.getList();
        } else {
            Type type = new TypeToken<List<QBCsrtzxksBean>>() {
            }.getType();
            listdata = GsonUtils.getGson().fromJson(datajson, type);
        }

        alllistBeans.clear();
        // A null list leaves alllistBeans empty, so the adapter shows its empty view.
        if (listdata!=null) {
            alllistBeans.addAll(listdata);
        }

        qbcChufang_kaiJianYanPop_adapter.setNewData(alllistBeans);

        qbcChufang_kaiJianYanPop_adapter.notifyDataSetChanged();

        if (huidiao) {
            for (int i = 0; i < qbcChufang_kaiJianYanPop_adapter.getData().size(); i++) {
                // Every entry whose defult is "Y" fires the callback, so several defaults mean
                // several calls; the popup is not dismissed here.
                if (qbcChufang_kaiJianYanPop_adapter.getData().get(i).defult.equals("Y")) {
                    ionStrData.getData(GsonUtils.getGson().toJson(qbcChufang_kaiJianYanPop_adapter.getData().get(i)));
                }
            }
        }
    }


}
