/*
 * Shows one tab of a paged consultation list, filtered by a status code and a service code, and
 * lets the doctor act on each row. onCreateView turns the "Interrogation" argument into a status
 * code, builds the adapter and routes each row button to the details screen, chat, the
 * prescription list, cancel or refund. initData fetches one page through the studio presenter; the
 * inherited pageIndex is shared by load-more, refresh, the error rollback and the event handler.
 * Cancel, accept and refund call the presenter and on success post UpdateWenzhen, which this
 * fragment also receives to reload from page one. Accepting also registers the dialogue with the
 * IM singleton before the chat opens.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.wenzhen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCDianzichufangListActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWEnzhenxiaojie_Presenter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCdoctorsAdviceBody;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_TuiFei_Pop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_onTask;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * pageIndex, PAGE_SIZE, noDataView and the progress-dialog and event-bus helpers used below are
 * not declared here, so they are inherited from QBCCommonFragment.
 */
public class QBCInterrogationFragment extends QBCCommonFragment {

    SmartRefreshLayout qbc_gzs_SmartRefreshLayout;
    RecyclerView qbc_wz_RecyclerView;
    QBCInterrogationAdapter qbcInterrogationAdapter;
    /**
     * Numeric status filter for this tab: 2 to 5 for the four status tabs and 100 for all, which
     * initData sends as an empty string. An argument outside the five checked values leaves it at
     * 0.
     */
    int Type;
    String type;
    QBCWEnzhenxiaojie_Presenter qbcwEnzhenxiaojie_presenter;
    /**
     * Studio presenter used for the list query, cancel, accept, the doctor's-advice check and both
     * refund calls; the other presenter only fetches the record behind the electronic-record
     * button.
     */
    QBCStudio_Presenter qbcWenZhen_presenter;
    /**
     * Service code from the "Interrogation_lx" argument. It is passed both to the adapter and to
     * the list query, and initData calls equals on it, so it must not be null.
     */
    String serviceCode;
    /**
     * Holds the cancel popup that is open now, so that its close button's listener can dismiss it.
     * Each cancel click builds a new popup and replaces it.
     */
    QBCBootom_onTask qbcBootom_onTask;

    /**
     * The bundle is created empty, but onCreateView calls equals on
     * getArguments().getString("Interrogation") and initData uses "Interrogation_lx". A caller
     * must put both keys in before the fragment's view is created.
     */
    public static QBCInterrogationFragment newInstance() {
        QBCInterrogationFragment fragment = new QBCInterrogationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        qbcwEnzhenxiaojie_presenter = new QBCWEnzhenxiaojie_Presenter(getContext());
        qbcWenZhen_presenter = new QBCStudio_Presenter(getContext());
        // Maps the tab argument to a filter: "0"→2, "1"→3, "2"→4, "3"→5, and ""→100. For example,
        // "1" gives Type 3, and initData then sends "3" as the status.
        if (getArguments().getString("Interrogation").equals("0")) {
            type = "待接诊";
            Type = 2;
        } else if (getArguments().getString("Interrogation").equals("1")) {
            type = "进行中";
            Type = 3;
        } else if (getArguments().getString("Interrogation").equals("2")) {
            type = "已完成";
            Type = 4;
        } else if (getArguments().getString("Interrogation").equals("3")) {
            type = "已取消";
            Type = 5;
        } else if (getArguments().getString("Interrogation").equals("")) {
            type = "全部";
            Type = 100;
        }
        serviceCode = getArguments().getString("Interrogation_lx");

        View view = inflater.inflate(R.layout.qbc_fragment_interrogation, container, false);
        qbc_gzs_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_gzs_SmartRefreshLayout);
        qbc_wz_RecyclerView = (RecyclerView) view.findViewById(R.id.qbc_wz_RecyclerView);
        // The adapter starts with no data. Rows arrive only when initData's callback calls
        // setNewData or addData.
        qbcInterrogationAdapter = new QBCInterrogationAdapter(null, serviceCode);
        qbc_wz_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_wz_RecyclerView.setAdapter(qbcInterrogationAdapter);
        // noDataView is shown by the adapter whenever its data list is empty, including after a
        // parse failure clears it.
        qbcInterrogationAdapter.setEmptyView(noDataView);
        qbcInterrogationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.onv://详情
                        // Opens the details screen with the row's status, id, service code and
                        // consult number; the same four values are used for every jump to details
                        // below.
                        QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(getContext(), QBCInterrogationDetailsActivity.class, qbcInterrogationAdapter.getData().get(position).getConsultStatus(), qbcInterrogationAdapter.getData().get(position).getId(), qbcInterrogationAdapter.getData().get(position).serviceCode, qbcInterrogationAdapter.getData().get(position).consultNo);
                        break;
                    case R.id.qbc_wz_dzbl://电子病例
                        // Looks up the prescriptions linked to this consultation by id and consult
                        // number and opens them as a list, or shows a toast.
                        getXiaoJieData(qbcInterrogationAdapter.getData().get(position).getId(), qbcInterrogationAdapter.getData().get(position).consultNo);
                        break;
                    case R.id.qbc_wz_off://取消
                        // When the config switch useDetailJiezhen is on, the cancel button only
                        // opens the details screen and the popup below is not used.
                        if (QBCAppConfig.useDetailJiezhen()) {
                            QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(getContext(), QBCInterrogationDetailsActivity.class, qbcInterrogationAdapter.getData().get(position).getConsultStatus(), qbcInterrogationAdapter.getData().get(position).getId(), qbcInterrogationAdapter.getData().get(position).serviceCode, qbcInterrogationAdapter.getData().get(position).consultNo);
                        } else {
                            // The popup hands back a QBCCancelBody holding the chosen reason. The
                            // row's id is filled in here, just before the cancel request is sent.
                            qbcBootom_onTask = new QBCBootom_onTask(getActivity(), new QBCBootom_onTask.IQBCBootom_onTask() {
                                @Override
                                public void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody) {
                                    qbcCancelBody.id = qbcInterrogationAdapter.getData().get(position).getId();
                                    setwzOff(qbcCancelBody);
                                }
                            });
                            // The row's service code is passed to the popup before it is shown.
                            qbcBootom_onTask.setserviceCode(qbcInterrogationAdapter.getData().get(position).serviceCode);
                            qbcBootom_onTask.showPopupWindow();
                            // The close listener is attached to the popup's public close view
                            // after showPopupWindow, and it only dismisses the popup, so closing
                            // it sends nothing.
                            qbcBootom_onTask.close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    qbcBootom_onTask.dismiss();
                                }
                            });

                        }
                        break;
                    case R.id.qbc_wz_ok://接诊
                        // The accept button acts by status. "2" accepts, either through details or
                        // directly through setwzOk. "4" or "8" opens chat with the apply and end
                        // times. "5" opens details only. Any other status, for example "3",
                        // registers the dialogue and then opens chat.
                        if (qbcInterrogationAdapter.getData().get(position).getConsultStatus().equals("2")) {
                            if (QBCAppConfig.useDetailJiezhen()) {
                                QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(getContext(), QBCInterrogationDetailsActivity.class, qbcInterrogationAdapter.getData().get(position).getConsultStatus(), qbcInterrogationAdapter.getData().get(position).getId(), qbcInterrogationAdapter.getData().get(position).serviceCode, qbcInterrogationAdapter.getData().get(position).consultNo);
                            } else {
                                setwzOk(qbcInterrogationAdapter.getData().get(position).getId(), qbcInterrogationAdapter.getData().get(position).getDialogueId());
                            }

                        } else if (qbcInterrogationAdapter.getData().get(position).getConsultStatus().equals("4")
                                || qbcInterrogationAdapter.getData().get(position).getConsultStatus().equals("8")) {
                            // Passes the dialogue id, apply time, end time, the literal "1", the
                            // applicant's name and the row id to the chat screen.
                            QBCChatActivity.toChatActivityWithDialoguleIdwithTime(qbcInterrogationAdapter.getData().get(position).getDialogueId(), qbcInterrogationAdapter.getData().get(position).getApplyTime(), qbcInterrogationAdapter.getData().get(position).getEndTime(), "1", qbcInterrogationAdapter.getData().get(position).getApplyRealname(), qbcInterrogationAdapter.getData().get(position).getId(), getActivity(), QBCChatActivity.class);
                        } else if (qbcInterrogationAdapter.getData().get(position).getConsultStatus().equals("5")) {//已经取消的订单不能进入患病聊天
                            QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(getContext(), QBCInterrogationDetailsActivity.class, qbcInterrogationAdapter.getData().get(position).getConsultStatus(), qbcInterrogationAdapter.getData().get(position).getId(), qbcInterrogationAdapter.getData().get(position).serviceCode, qbcInterrogationAdapter.getData().get(position).consultNo);
                        } else {
                            // The success and fail callbacks open the chat the same way, so a
                            // failed IM registration still lets the doctor into the conversation.
                            QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid(), qbcInterrogationAdapter.getData().get(position).getDialogueId(), new ImSingleBean.ImDataCallbackInterface() {
                                @Override
                                public void success(String params) {
                                    QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(qbcInterrogationAdapter.getData().get(position).getDialogueId(), getActivity(), QBCChatActivity.class, 1);
                                }

                                @Override
                                public void fail(String params) {
                                    QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(qbcInterrogationAdapter.getData().get(position).getDialogueId(), getActivity(), QBCChatActivity.class, 1);
                                }
                            });
                        }
                        break;
                    case R.id.tuifei://退费
                        // Refund routing. With no audit status (null or "") and withInRefundRange
                        // "true", it applies. With audit "-1", "99" or "2", it applies again.
                        // Anything else goes to details. For example, audit "" with range "false"
                        // fails both tests and opens details.
                        if (TextUtils.isEmpty(qbcInterrogationAdapter.getData().get(position).getAuditStatus()) && "true".equals(qbcInterrogationAdapter.getData().get(position).getWithInRefundRange())) {
                            TuiFei_sq(qbcInterrogationAdapter.getData().get(position).getId(), qbcInterrogationAdapter.getData().get(position).getServiceCode(), qbcInterrogationAdapter.getData().get(position).consultNo);
                        } else if ("-1".equals(qbcInterrogationAdapter.getData().get(position).getAuditStatus()) || "99".equals(qbcInterrogationAdapter.getData().get(position).getAuditStatus()) || "2".equals(qbcInterrogationAdapter.getData().get(position).getAuditStatus())) {
                            TuiFei_sq(qbcInterrogationAdapter.getData().get(position).getId(), qbcInterrogationAdapter.getData().get(position).getServiceCode(), qbcInterrogationAdapter.getData().get(position).consultNo);
                        } else {
                            // The extra keys below are read by name in the receiving activity, so
                            // a key renamed on one side breaks the hand-off. "TUiFei" marks this
                            // launch as coming from the refund button.
                            Intent intent = new Intent(getContext(), QBCInterrogationDetailsActivity.class);
                            intent.putExtra("TUiFei", "TuifEI");
                            intent.putExtra("getConsultStatus", qbcInterrogationAdapter.getData().get(position).getConsultStatus());
                            intent.putExtra("getId", qbcInterrogationAdapter.getData().get(position).getId());
                            intent.putExtra("getNo", qbcInterrogationAdapter.getData().get(position).consultNo);
                            // This passes the row's serviceCode, not the tab's. In the
                            // CONTINUATION_CONSULT tab the two can differ.
                            intent.putExtra("Interrogation_lx", qbcInterrogationAdapter.getData().get(position).getServiceCode());
                            startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        // Registers this fragment on the event bus, so UpdateMsg receives the UpdateWenzhen events
        // that this fragment and other screens post.
        eventBusRegister();
    }

    @Override
    protected void initView() {
        // The dialog opened here is dismissed by initData's callbacks on either outcome.
        showProgressDialog();
    }

    @Override
    public void initData() {
        // Type 100 becomes "" so that no status filter is sent; any other value is sent as its
        // digits, for example 4 → "4".
        String curtype = Type + "";
        if (Type == 100) {
            curtype = "";
        }
        //续方列表同时查询快速开方的数据
        String jiekouserviceCode = serviceCode;
        // Compared with equals on the field, so serviceCode must be set. When it matches, both
        // codes are sent as one comma-separated value.
        if(jiekouserviceCode.equals("CONTINUATION_CONSULT")){
            jiekouserviceCode = "CONTINUATION_CONSULT,QUICK_PRESCRIPTION";
        }
        // The request is asynchronous. The callbacks read pageIndex when they run, so a refresh or
        // load-more that changes it in between affects how the result is applied.
        qbcWenZhen_presenter.wenzhenlist(pageIndex, PAGE_SIZE, curtype, jiekouserviceCode, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo.toString());
                dismissProgressDialog();
                // A failed later page is requested again on the next load-more.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Both indicators are finished because either a pull-to-refresh or a load-more may
                // have started this request.
                qbc_gzs_SmartRefreshLayout.finishRefresh();
                qbc_gzs_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object netResult) throws JSONException {
                dismissProgressDialog();
                qbc_gzs_SmartRefreshLayout.finishRefresh();
                qbc_gzs_SmartRefreshLayout.finishLoadMore();
                String datajson = netResult.toString();
                QBCWenzhenlistBean wenzhenlistBean = null;
                // If the response text does not parse into QBCWenzhenlistBean, the list is cleared
                // and the method returns, leaving the load-more switch as it was.
                try {
                    wenzhenlistBean = GsonUtils.getGson().fromJson(datajson, QBCWenzhenlistBean.class);
                } catch (Exception e) {
                    qbcInterrogationAdapter.setNewData(null);
                    return;
                }
                // Page 1 replaces the rows, so a refresh drops stale entries; later pages are
                // appended to what is already shown.
                if (pageIndex == 1) {
                    qbcInterrogationAdapter.setNewData(wenzhenlistBean.getList());
                } else {
                    qbcInterrogationAdapter.addData(wenzhenlistBean.getList());
                }
                // The total page count is derived from the total count. The factor 1.0 forces
                // floating division: count 23 with PAGE_SIZE 10 gives ceil(2.3) = 3, while 23/10
                // in ints would give 2. A count of 0 gives 0 pages.
                int page = (int) Math.ceil(wenzhenlistBean.getCount() * 1.0 / PAGE_SIZE);

                // Load-more is turned off once the current page reaches the last page. With 3
                // pages it is off at pageIndex 3; with 0 pages it is already off at page 1.
                if (pageIndex >= page) {
                    qbc_gzs_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_gzs_SmartRefreshLayout.setEnableLoadMore(true);
                }
                // Redraws the list after the data has been replaced or appended.
                qbcInterrogationAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initListener() {
        qbc_gzs_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request, and initData's error callback
                // steps it back when the failed page was beyond the first.
                pageIndex++;
                initData();
            }
        });
        qbc_gzs_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from page 1, so the next result replaces the
                // whole list.
                pageIndex = 1;
                initData();
            }
        });
    }

    /**
     * 问诊取消
     */
    private void setwzOff(QBCCancelBody qbcCancelBody) {
        // Sends the cancel with the reason chosen in the popup and the row id. A failure only
        // shows the server's message, and the list is left as it was.
        showProgressDialog();
        qbcWenZhen_presenter.cancel(qbcCancelBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo.toString());
            }

            @Override
            public void showNetResult(Object netResult) throws JSONException {
                dismissProgressDialog();
                // This fragment also subscribes to UpdateWenzhen, so a successful cancel reloads
                // its own list from the first page.
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
            }
        });
    }


    /**
     * 问诊接诊
     */
    private void setwzOk(String id, final String dialogueId) {
        // Accepts the consultation with its id and dialogue id. On success it reloads the list,
        // registers the dialogue with IM and then opens the chat.
        showProgressDialog();
        qbcWenZhen_presenter.admissions(id, dialogueId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo.toString());
            }

            @Override
            public void showNetResult(Object netResult) throws JSONException {
                dismissProgressDialog();
                // Posted before the IM registration, so the list reloads whether or not that
                // registration succeeds.
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid(), dialogueId, new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                        QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(dialogueId, getActivity(), QBCChatActivity.class, 1);
                    }

                    @Override
                    public void fail(String params) {
                        QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(dialogueId, getActivity(), QBCChatActivity.class, 1);
                    }
                });
            }
        });
    }

    /**
     * 更新消息
     *
     * @param updateMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(QBCEvent.UpdateWenzhen updateMsg) {
        try {
            pageIndex = 1;
            initData();
        } catch (Exception e) {

        }
    }

    /**
     * 小结 获取电子病历
     *
     * @param id
     */
    private void getXiaoJieData(String id, String no) {
        // Fetches the record for the consultation and opens the prescription list only when
        // "prescribeGroupNoList" parses into at least one number. Every other case shows the same
        // toast: a missing key, empty text, an empty array such as "[]", or a request error.
        showProgressDialog();
        qbcwEnzhenxiaojie_presenter.recordsget(id, no, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("未获取到电子处方信息");
            }

            @Override
            public void showNetResult(Object netResult) throws JSONException {
                dismissProgressDialog();
                String datajson = netResult.toString();
                ArrayList<String> stringList = new ArrayList<>();
                // The JSONObject constructor throws JSONException when the text is not an object,
                // and showNetResult declares that exception.
                JSONObject mJSONObject = new JSONObject(datajson);
                if (mJSONObject.has("prescribeGroupNoList")) {//处方单号
                    // getString returns the array as JSON text, which Gson then parses into a list
                    // of strings; a value like ["A1","A2"] gives two entries.
                    String prescribeGroupNoList = mJSONObject.getString("prescribeGroupNoList");
                    if (!TextUtils.isEmpty(prescribeGroupNoList)) {
                        if (!StringUtils.isBlank(prescribeGroupNoList)) {
                            List<String> mstrs = GsonUtils.getGson().fromJson(prescribeGroupNoList, new TypeToken<List<String>>() {
                            }.getType());
                            if (mstrs != null) {
                                stringList.addAll(mstrs);
                            }
                        }
                        // stringList is created above and never reassigned, so the size test alone
                        // decides between opening the list and the toast.
                        if (stringList != null && stringList.size() > 0) {
                            QBCDianzichufangListActivity.toActivityQBCDianzichufangListActivity(getContext(), QBCDianzichufangListActivity.class, stringList);
                        } else {
                            ToastCenterUtils.toastCentershow("未获取到电子处方信息");
                        }
                    } else {
                        ToastCenterUtils.toastCentershow("未获取到电子处方信息");
                    }
                } else {
                    ToastCenterUtils.toastCentershow("未获取到电子处方信息");
                }

            }
        });
    }

    /**
     * 取消退费申请
     *
     * @param id
     */
    private void TuiFei_qx(String id) {
        // Withdraws a refund application for the given id. On success it only closes the dialog
        // and posts no list reload.
        showProgressDialog();
        qbcWenZhen_presenter.TuiFei_QX(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object netResult) throws JSONException {
                dismissProgressDialog();

            }
        });
    }

    /**
     * 申请退费
     *
     * @param id
     */
    private void TuiFei_sq(final String id, final String code, String consultNo) {

        // When is_shirenmin_zuhu is set, the doctor's advice for the consultation is checked first
        // and a refund is refused if advice exists. Otherwise, and in the else branch, the same
        // reason popup is shown.
        if (QBCAppConfig.is_shirenmin_zuhu) {//查看开立医嘱
            showProgressDialog();
            qbcWenZhen_presenter.doctorsAdvice(consultNo, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(errorInfo);
                }

                @Override
                public void showNetResult(Object netResult) throws JSONException {
                    dismissProgressDialog();
                    // The exist value is trimmed and lower-cased before comparison, so " TRUE "
                    // counts as existing advice and blocks the refund.
                    QBCdoctorsAdviceBody mQBCdoctorsAdviceBody = GsonUtils.getGson().fromJson(netResult.toString(), QBCdoctorsAdviceBody.class);
                    if (mQBCdoctorsAdviceBody.exist.trim().toLowerCase().equals("true")) {
                        ToastCenterUtils.toastCentershow("患者已开具医嘱，无法发起退款申请");
                    } else {


                        // getContext() is cast to Activity, so this fragment must be attached to
                        // an Activity host for the popup to be built.
                        QBCBootom_TuiFei_Pop qbcBootom_tuiFei_pop = new QBCBootom_TuiFei_Pop((Activity) getContext(), new QBCBootom_TuiFei_Pop.IQBCBootom_Click() {
                            @Override
                            public void setData(QBCCancelBody listBean) {
                                // A null body from the popup means no reason was chosen, and only
                                // a prompt is shown.
                                if (listBean != null) {
                                    //可直接退费的服务项走直接退费接口
                                    if (QBCAppConfig.canZhijieTuifei(code)) {
                                        // canZhijieTuifei, applied to the row's service code
                                        // captured as code, decides between an immediate refund
                                        // and a refund application that awaits audit. Both send
                                        // the reason key, reason remark and row id.
                                        qbcWenZhen_presenter.TuiFei_zhijietuifei(listBean.cancelKey, listBean.cancelRemark, id, new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showErrorInfo(String errorInfo) {
                                                dismissProgressDialog();
                                                ToastCenterUtils.toastCentershow(errorInfo);
                                            }

                                            @Override
                                            public void showNetResult(Object netResult) throws JSONException {
                                                dismissProgressDialog();
                                                // Posting UpdateWenzhen reloads this list from page
                                                // 1, so the row's refund state is refreshed.
                                                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                                            }
                                        });
                                    } else {
                                        qbcWenZhen_presenter.TuiFei_sq(listBean.cancelKey, listBean.cancelRemark, id, new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showErrorInfo(String errorInfo) {
                                                dismissProgressDialog();
                                                ToastCenterUtils.toastCentershow(errorInfo);
                                            }

                                            @Override
                                            public void showNetResult(Object netResult) throws JSONException {
                                                dismissProgressDialog();
                                                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                                            }
                                        });
                                    }
                                } else {
                                    ToastCenterUtils.toastCentershow("请选择退费原因");
                                }

                            }
                        });
                        qbcBootom_tuiFei_pop.showPopupWindow();
                    }
                }
            });

        } else {
            // Without the advice check, the reason popup opens at once, and what it returns is
            // handled the same way as in the branch above.
            QBCBootom_TuiFei_Pop qbcBootom_tuiFei_pop = new QBCBootom_TuiFei_Pop((Activity) getContext(), new QBCBootom_TuiFei_Pop.IQBCBootom_Click() {
                @Override
                public void setData(QBCCancelBody listBean) {
                    if (listBean != null) {
                        // Chooses the immediate refund or the refund application by the row's
                        // service code, as in the branch above.
                        if (QBCAppConfig.canZhijieTuifei(code)) {
                            qbcWenZhen_presenter.TuiFei_zhijietuifei(listBean.cancelKey, listBean.cancelRemark, id, new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(errorInfo);
                                }

                                @Override
                                public void showNetResult(Object netResult) throws JSONException {
                                    dismissProgressDialog();
                                    // A successful immediate refund reloads this list through the
                                    // UpdateWenzhen event.
                                    EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                                }
                            });
                        } else {
                            qbcWenZhen_presenter.TuiFei_sq(listBean.cancelKey, listBean.cancelRemark, id, new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(errorInfo);
                                }

                                @Override
                                public void showNetResult(Object netResult) throws JSONException {
                                    dismissProgressDialog();
                                    // A successful refund application likewise reloads the list,
                                    // so the row picks up its new audit status.
                                    EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                                }
                            });
                        }
                    } else {
                        ToastCenterUtils.toastCentershow("请选择退费原因");
                    }

                }
            });
            qbcBootom_tuiFei_pop.showPopupWindow();
        }


    }
}
