/*
 * Shows one page-by-page list of store orders, filtered by the status id and optional card code
 * taken from the fragment arguments, with pull-to-refresh and load-more. Each load goes through
 * getData, which asks QBCYaoDian_Presenter for page pageIndex and either replaces or appends the
 * adapter data. Both refresh and load-more set pageIndex first and then call initData. Row buttons
 * expand details, open a scanner or the detail screen, open an appraisal, or show an ID number
 * that is decrypted once through QBCStudio_Presenter and then kept on the row. An UpdateDiDian
 * event reloads the list from page one.
 */
package com.ak.zjjk.zjjkqbc.activity.yddy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.logistics.pingjia.QBCYaopinPinJiaDataActivity;
import com.ak.zjjk.zjjkqbc.activity.main.ZJJKQBCScanQrcodeActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCDecryptBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCYaoDianOrderZiQvFragment extends QBCCommonFragment {

    RecyclerView qbc_ydddzq_RecyclerView;
    SmartRefreshLayout SmartRefreshLayout;

    QBCYaoDianOrderZiQvAdapter qbcYaoDianOrderZiQvAdapter;
    QBCYaoDian_Presenter qbcYaoDian_presenter;
    QBCStudio_Presenter qbcStudio_presenter;

    /**
     * Status id sent as the only entry of the order status list in each request; it is read from
     * the "qbcYaoDianOrderZiQv" argument.
     */
    String Id;
    /**
     * Card code sent as visitCardNo; it stays empty unless the arguments carry "code". Whether it
     * is blank decides how the scan button behaves.
     */
    String code = "";

    public QBCYaoDianOrderZiQvFragment() {
    }

    /**
     * Attaches an empty Bundle, so callers must put "qbcYaoDianOrderZiQv" and optionally "code"
     * into getArguments() before the view is created.
     */
    public static QBCYaoDianOrderZiQvFragment newInstance() {
        QBCYaoDianOrderZiQvFragment fragment = new QBCYaoDianOrderZiQvFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qbcyao_dian_order_zi_qv, container, false);
        qbcStudio_presenter = new QBCStudio_Presenter(getContext());
        SmartRefreshLayout = view.findViewById(R.id.qbc_ydddzq_SmartRefreshLayout);
        qbcYaoDian_presenter = new QBCYaoDian_Presenter(getContext());
        Id = getArguments().getString("qbcYaoDianOrderZiQv");
        // The containsKey check keeps the default "" when no code was passed, so later isBlank
        // checks see an empty string.
        if (getArguments().containsKey("code")) {
            code = getArguments().getString("code");
        }
        qbc_ydddzq_RecyclerView = view.findViewById(R.id.qbc_ydddzq_RecyclerView);
        qbcYaoDianOrderZiQvAdapter = new QBCYaoDianOrderZiQvAdapter(null, getContext());
        // The adapter is only given a code when one was passed in.
        if (!StringUtils.isBlank(code)) {
            qbcYaoDianOrderZiQvAdapter.setCode(code);
        }
        // noDataView comes from the base fragment and is shown while the adapter holds no rows.
        qbcYaoDianOrderZiQvAdapter.setEmptyView(noDataView);
        qbc_ydddzq_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbcYaoDianOrderZiQvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the row's isData flag, which expands or collapses its details, and
                // refreshes only that row.
                if (view.getId() == R.id.qbc_yaodian_xx) {
                    if (qbcYaoDianOrderZiQvAdapter.getData().get(position).isData()) {
                        qbcYaoDianOrderZiQvAdapter.getData().get(position).setIsData(false);
                    } else {
                        qbcYaoDianOrderZiQvAdapter.getData().get(position).setIsData(true);
                    }
                    // Passing view ids as payloads lets the adapter rebind just those parts of the
                    // row instead of the whole item.
                    qbcYaoDianOrderZiQvAdapter.notifyItemChanged(position, R.id.qbc_yaodian_xx);
                    qbcYaoDianOrderZiQvAdapter.notifyItemChanged(position, R.id.qbc_yaodian_Data);
                } else if (view.getId() == R.id.yddy_smfy) {
                    // Without a card code the button scans a code after camera permission is
                    // granted; with one it opens the detail screen for this row's order id.
                    if (StringUtils.isBlank(code)) {
                        RxPermissionsUtil.requestCamera(getActivity(), new RxPermissionsUtil.CameraObserver(getActivity()) {
                            @Override
                            public void granted() {
                                super.granted();
                                // Scan_Type is set before the scanner starts, so the scanner can
                                // read it when a result comes back.
                                QBCAppConfig.Scan_Type = "1";
                                ZJJKQBCScanQrcodeActivity.toActivity(getActivity());
                            }
                        });
                    } else {
                        QBCYaoDianOrderZiQvDataActivity.toActivityQBCYaoDianOrderZiQvDataActivity(getContext(), QBCYaoDianOrderZiQvDataActivity.class, qbcYaoDianOrderZiQvAdapter.getData().get(position).getId(), "");
                    }
                } else if (view.getId() == R.id.yddy_huifu) {
                    // Opens the appraisal screen for the first entry of this row's appraise list.
                    QBCYaopinPinJiaDataActivity.toActivityQBCPinJiaDataActivity(getContext(), QBCYaopinPinJiaDataActivity.class, qbcYaoDianOrderZiQvAdapter.getData().get(position).getAppraiseList().get(0).getId());
                } else if (view.getId() == R.id.sfzh_ar) {
                    // A shown ID number is hidden again without any request.
                    if (qbcYaoDianOrderZiQvAdapter.getData().get(position).isIs_sfz()) {
                        qbcYaoDianOrderZiQvAdapter.getData().get(position).setIs_sfz(false);
                        qbcYaoDianOrderZiQvAdapter.notifyItemChanged(position, R.id.sfzh_ar);
                    } else {
                        // An empty SFZH means the number was never decrypted for this row, so it
                        // is fetched from the row's visitCardNo. Otherwise the cached value is
                        // shown at once.
                        if (TextUtils.isEmpty(qbcYaoDianOrderZiQvAdapter.getData().get(position).getSFZH())) {
                            showProgressDialog();
                            qbcStudio_presenter.desensitizationDecrypt(qbcYaoDianOrderZiQvAdapter.getData().get(position).getVisitCardNo(), "", new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(errorInfo);
                                }

                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    dismissProgressDialog();
                                    String datajson = o.toString();
                                    QBCDecryptBody mQBCDecryptBody = GsonUtils.getGson().fromJson(datajson, QBCDecryptBody.class);
                                    qbcYaoDianOrderZiQvAdapter.getData().get(position).setSFZH(mQBCDecryptBody.idCardNo);
                                    qbcYaoDianOrderZiQvAdapter.getData().get(position).setIs_sfz(true);
                                    qbcYaoDianOrderZiQvAdapter.notifyItemChanged(position, R.id.sfzh_ar);
                                }
                            });
                        } else {
                            qbcYaoDianOrderZiQvAdapter.getData().get(position).setIs_sfz(true);
                            qbcYaoDianOrderZiQvAdapter.notifyItemChanged(position, R.id.sfzh_ar);
                        }
                    }
                }
            }
        });
        qbc_ydddzq_RecyclerView.setAdapter(qbcYaoDianOrderZiQvAdapter);
        // The subscriber for UpdateDiDian is registered before initCreate starts the first load.
        eventBusRegister();
        initCreate();
        return view;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Loads whatever page pageIndex currently points at. Listeners and events set pageIndex
        // before calling this.
        getData();
    }

    @Override
    protected void initListener() {
        SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page. If that request fails, the error handler steps
                // pageIndex back.
                pageIndex = pageIndex + 1;
                initData();
            }
        });
        SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again at page one, so the result replaces the list instead of
                // being appended.
                pageIndex = 1;
                initData();
            }
        });
    }

    private void getData() {
        List<String> stringList = new ArrayList<>();
        stringList.add(Id);
        List<String> deliveryModeArray = new ArrayList<>();
        // The request is limited to delivery modes "2" and "3".
        deliveryModeArray.add("2");
        deliveryModeArray.add("3");
        showProgressDialog();
        qbcYaoDian_presenter.getYaoLIst(code, pageIndex, PAGE_SIZE, stringList, "", deliveryModeArray, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                // A failed later page is requested again on the next load more.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
                // Both finish calls run whether the refresh or the load-more spinner is active, so
                // neither is left spinning after a failure.
                SmartRefreshLayout.finishRefresh();
                SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                SmartRefreshLayout.finishRefresh();
                SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                GetYAOListBean getYAOListBean = GsonUtils.getGson().fromJson(datajson, GetYAOListBean.class);
                // Page one replaces the adapter data; any later page is appended to the rows
                // already loaded.
                if (pageIndex == 1) {
                    qbcYaoDianOrderZiQvAdapter.setNewData(getYAOListBean.getList());
                } else {
                    qbcYaoDianOrderZiQvAdapter.addData(getYAOListBean.getList());
                }
                // Total page count is the server count divided by PAGE_SIZE, rounded up. For
                // example, a count of 25 with PAGE_SIZE 10 gives ceil(2.5) = 3, so load-more is
                // turned off once pageIndex reaches 3. A count of 0 gives 0 pages, which also
                // turns it off.
                int page =
                        (int) Math.ceil((getYAOListBean.getCount() * 1.0 / PAGE_SIZE));
                if (pageIndex >= page) {
                    SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    SmartRefreshLayout.setEnableLoadMore(true);
                }
                qbcYaoDianOrderZiQvAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Runs on the main thread because it touches the refresh state and the adapter; it reloads
     * from page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateDiDian(QBCEvent.UpdateDiDian event) {
        pageIndex = 1;
        initData();
    }
}
