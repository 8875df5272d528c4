/*
 * Shows one triage tab's paged, searchable referral list and handles its row actions. fzStatus
 * comes from the fragment arguments and drives both the adapter layout and what each button does.
 * initData is the single load path, and refresh, load-more, search, clearing the search box,
 * onResume and each successful action all set pageIndex and call it. Its callback replaces or
 * appends rows and turns load-more on or off from the total count. Row actions go through
 * QBCStudio_Presenter, except the pending-tab action, which opens a web page.
 */
package com.ak.zjjk.zjjkqbc.activity.main.fenzhen;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_zhunZhen_pop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class QBCfenzhenFragment extends QBCCommonFragment {
    QBCFenZhenAdapter qbcFenZhenAdapter;

    SmartRefreshLayout qbc_SmartRefreshLayout;

    RecyclerView recycleview;
    EditText ss_nr;

    QBCFenZhen_Presenter qbcFenZhen_presenter;

    QBCStudio_Presenter qbcWenZhen_presenter;
    String fzStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created directly here, before initCreate, so the click handlers below can use it;
        // qbcFenZhen_presenter is created in init instead.
        qbcWenZhen_presenter = new QBCStudio_Presenter(getContext());
        View view =inflater.inflate(R.layout.qbc_fragment_fenzhen,container,false);
        ss_nr =view.findViewById(R.id.ss_nr);
        // Arguments must be set before the view is created; QBCFenZhenDataActivity gives each tab
        // a bundle with this key.
        fzStatus=getArguments().getString("fzStatus");
        qbc_SmartRefreshLayout= (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        recycleview=view.findViewById(R.id.recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data, and rows arrive through setNewData in initData.
        qbcFenZhenAdapter =new QBCFenZhenAdapter(null,fzStatus);
        qbcFenZhenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The reject button is visible only in the pending tab with the flag set, and this
                // branch acts only when fzStatus is "0".
                if (view.getId()==R.id.tv_jujue) {
                    if ("0".equals(fzStatus)) {
                        QBCBootom_zhunZhen_pop qbcBootom_zhunZhen_pop = new QBCBootom_zhunZhen_pop(getActivity(), new QBCBootom_zhunZhen_pop.IQBCBootom_onTask() {

                            @Override
                            public void setOnIQBCBootom_onTask(QBCCancel_listBean bean) {
                                // Sends status code "3", listed as cancelled in QBCFenZhenBody,
                                // with the extend value of the reason chosen in the popup.
                                qbcWenZhen_presenter.SXZZ_modify(false,qbcFenZhenAdapter.getData().get(position).getId(), "3", bean.getExtend() ,new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String errorInfo) {
                                        dismissProgressDialog();
                                        ToastCenterUtils.toastCentershow(errorInfo);
                                    }

                                    @Override
                                    public void showNetResult(Object response) throws JSONException {
                                        dismissProgressDialog();
                                        // Resetting to the first page makes initData replace the
                                        // list instead of appending to it.
                                        pageIndex=1;
                                        initData();
                                    }
                                });

                            }
                        });
                        qbcBootom_zhunZhen_pop.setData("0");
                        qbcBootom_zhunZhen_pop.showPopupWindow();
                        // The button and title texts are set to cancel and cancel reason after the
                        // popup is shown.
                        qbcBootom_zhunZhen_pop.neirong.setText("取消");
                        qbcBootom_zhunZhen_pop.title.setText("取消原因");

                    }
                }else{
                    // In the pending tab, tv_ok opens the triage web page for this record by id
                    // rather than calling the server.
                    if ("0".equals(fzStatus)) {

                        Map<String,Object> map = new HashMap<>();
                        map.put("id",qbcFenZhenAdapter.getData().get(position).getId());
                        QBCUrlH5Config.toBrowser(getActivity(),"/qbc/fen-zhen-data",map);

                    }else{
                        // In the triaged tab the next step follows the row's status: "0" sends "1"
                        // (accepted) and "1" sends "2" (completed); the adapter hides the button
                        // for other statuses.
                        if ("0".equals(qbcFenZhenAdapter.getData().get(position).getStatus())) {
                            showProgressDialog();
                            qbcWenZhen_presenter.SXZZ_modify(true, qbcFenZhenAdapter.getData().get(position).getId(), "1", "",new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(errorInfo);
                                }

                                @Override
                                public void showNetResult(Object response) throws JSONException {
                                    dismissProgressDialog();
                                    pageIndex=1;
                                    initData();
                                }
                            });
                        } else if ("1".equals(qbcFenZhenAdapter.getData().get(position).getStatus())) {

                            showProgressDialog();
                            // Same flow as the accept call, and on success the list reloads from
                            // page 1 so the row shows its new status.
                            qbcWenZhen_presenter.SXZZ_modify(true, qbcFenZhenAdapter.getData().get(position).getId(), "2", "", new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    ToastCenterUtils.toastCentershow(errorInfo);
                                    dismissProgressDialog();
                                }

                                @Override
                                public void showNetResult(Object response) throws JSONException {
                                    dismissProgressDialog();
                                    pageIndex=1;
                                    initData();
                                }
                            });

                        }
                    }

                }
            }
        });
        // noDataView comes from the base fragment and shows while the adapter has no rows.
        qbcFenZhenAdapter.setEmptyView(noDataView);
        recycleview.setAdapter(qbcFenZhenAdapter);

        // Runs only after the adapter and views exist, because the setup hooks attach listeners to
        // them.
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        // Created here rather than in onCreateView, and initData depends on it being set first.
        qbcFenZhen_presenter =new QBCFenZhen_Presenter(getContext());
    }

    @Override
    protected void initView() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               pageIndex=1;
               initData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; on failure showErrorInfo steps it back so the
                // next attempt asks for the same page.
                pageIndex++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {

        // The trimmed search text is sent on every load, so paging and refresh keep the current
        // filter.
        qbcFenZhen_presenter.getfenzhen(fzStatus,pageIndex,PAGE_SIZE,ss_nr.getText().toString().trim(), new SubscriberNetWork() {

            @Override
            public void showErrorInfo(String errorInfo) {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Only pages beyond the first are rolled back, so pageIndex never drops below 1
                // here.
                if (pageIndex>1) {
                    pageIndex--;
                }
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Decoded from the response's toString, so the result object must render as JSON
                // text.
                QBCFenZhenBean qbcFenZhenBean =GsonUtils.getGson().fromJson(response.toString(),QBCFenZhenBean.class);
                // Page 1 replaces the rows, while later pages append to them.
                if (pageIndex==1) {
                    qbcFenZhenAdapter.setNewData(qbcFenZhenBean.getList());
                }else{
                    qbcFenZhenAdapter.addData(qbcFenZhenBean.getList());
                }
                // Total pages is ceil(count / PAGE_SIZE). For example, a count of 25 with a page
                // size of 10 gives 3, so load-more turns off once pageIndex reaches 3. A count of
                // 0 gives 0 pages, which also turns it off.
                int page = (int) Math.ceil((double)qbcFenZhenBean.getCount()*1.0/(double)PAGE_SIZE);
                if (pageIndex>=page){
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                }else{
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
            }
        });

    }

    @Override
    protected void initListener() {
        ss_nr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard search action and a hardware Enter key, and returning
                // true consumes the event in either case.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // An empty box is not searched here because clearing the text already reloads
                    // through the watcher below.
                    if (!TextUtils.isEmpty(ss_nr.getText().toString())) {
                        pageIndex=1;
                        initData();
                    }
                    ss_nr.clearFocus();
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        ss_nr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reloads the full list whenever the box becomes empty, for example after the
                // search term is deleted.
                if (TextUtils.isEmpty(ss_nr.getText().toString())) {
                    pageIndex=1;
                    initData();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads page 1, so changes made from the web pages opened
        // by the rows show up.
        pageIndex=1;
        initData();
    }
}
