/*
 * Shows a full-screen popup of collection options for one consultation number and item code,
 * loaded in a single request and then filtered locally. getdata fetches the whole list, keeps it
 * in alllistBeans and shows it. Typing in the search box rebuilds the shown list from alllistBeans
 * by matching checkOutName, without another request. Tapping a row's child view sends that row as
 * JSON to the IonStrData callback and closes the popup. View creation does not call getdata, so
 * the owner must call it to fill the list.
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
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCCsrt_caiji_Pop_srm extends BasePopupWindow {

    TextView close;
    public RecyclerView qbc_RecyclerView;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    TextView musttv;
    IonStrData ionStrData;
    TextView name;
    public static int pageIndex = 1;
    public static int pageSize = 9999;
    public EditText et_search;

    QBCsrtcaiji_Pop_Adapter qbcChufang_kaiJianYanPop_adapter;
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    String consultNo;
    String itemCode;
    /**
     * Full unfiltered result of the last load. The search filter only reads it, so clearing the
     * box brings back every row.
     */
    List<QBCsrtzxksBean> alllistBeans=new ArrayList<>();

    /**
     * nunber is stored as consultNo, and both it and itemCode are passed unchanged to the
     * h003checkout request.
     */
    public QBCCsrt_caiji_Pop_srm(Activity context, String nunber, String itemCode, IonStrData ionStrData) {
        super(context);
        this.ionStrData = ionStrData;
        this.consultNo = nunber;
        this.itemCode = itemCode;
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {

        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Same entrance as the examination popup: a scale-up from the top-right corner combined
        // with a fade-in.
        set.addAnimation(getScaleAnimation(0, 1.0f, 0, 1.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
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
        View view = createPopupById(R.layout.qbc_srt_cjfs_srm);
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(getContext());
        AutoUtils.auto(view);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        musttv = view.findViewById(R.id.bitian_tv);
        qbc_RecyclerView = view.findViewById(R.id.rv_pop);
        et_search = view.findViewById(R.id.et_search);
        name = view.findViewById(R.id.name);
        close = view.findViewById(R.id.close);

        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        View noDataView = new View(getContext());

        // If inflating the no-data layout throws, the blank View created above stays as the empty
        // view.
        try {
            noDataView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(params);
        } catch (Exception e) {
        }

        qbcChufang_kaiJianYanPop_adapter = new QBCsrtcaiji_Pop_Adapter(null);
        qbcChufang_kaiJianYanPop_adapter.setEmptyView(noDataView);
        qbcChufang_kaiJianYanPop_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup closes right after the callback, so one tap selects exactly one row.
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

                // Filters the already loaded list locally by name
                if (alllistBeans!=null){
                    List<QBCsrtzxksBean> showlist=new ArrayList<>();
                    showlist.clear();
                    for (int i=0;i<alllistBeans.size();i++){
                        // String.contains with an empty query matches every name, so emptying the
                        // box shows the full list again. Matching is a case-sensitive substring
                        // test, e.g. the query "ab" keeps "xabc".
                        if(alllistBeans.get(i).checkOutName.contains(s.toString())){
                            showlist.add(alllistBeans.get(i));
                        }
                    }
                    // The adapter gets a fresh list on each edit, so alllistBeans itself is never
                    // narrowed by a filter.
                    qbcChufang_kaiJianYanPop_adapter.setNewData(showlist);
                }

            }
        });

        // These listeners make no request, so the refresh and load-more states are ended only in
        // getdata's callbacks.
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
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




    public void getdata() {


        // One request fetches the complete list. On error the server message is shown as a toast
        // and the current list is left as it is.
        qbcKaichufang_presenter.h003checkout(consultNo, itemCode, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorinfo) {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(errorinfo);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Load-more is switched off after every successful load, because all rows arrive
                // at once.
                qbc_SmartRefreshLayout.setEnableLoadMore(false);
                String datajson = result.toString();
                List<QBCsrtzxksBean> list=new ArrayList<>();
                // The result's text is parsed as a JSON array of QBCsrtzxksBean through a
                // TypeToken, which keeps the element type that a bare List.class would lose.
                list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCsrtzxksBean>>() {
                }.getType());
                // The list is cleared and refilled in place, so the filter and the adapter keep
                // using the same list object. After a load the full list is shown, even if search
                // text was already typed, until the text changes again.
                alllistBeans.clear();
                alllistBeans.addAll(list);
                qbcChufang_kaiJianYanPop_adapter.setNewData(alllistBeans);
                qbcChufang_kaiJianYanPop_adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Receives the picked row as JSON.
     */
    public interface IonStrData {
        void getData(String json);
    }
}
