/*
 * Lists the stored messages of one message box, ten at a time from the local store behind
 * QBCImSingleBean. The user can mark messages read one by one or all at once, and each tapped
 * message opens a destination picked by its template code. Every page is appended to alllists, the
 * single list the adapter shows, by a Handler that reads from offset alllists.size() 600 ms after
 * a load-more pull. A tap marks the message read, then starts another screen, opens an H5 page
 * through QBCUrlH5Config, or first fetches a record through a presenter and decides from its
 * status. The case-record path chains wdflag, wenzhengetData, ca_check and click_jinbingli,
 * handing the fetched dialogue along through the field mQBCGetdialogueBean.
 */
package com.ak.zjjk.zjjkqbc.activity.main.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatNameBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatPresenter;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCMessagesreceivergetBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.QBCPatient_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.fenzhen.QBCFenZhenDataActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe.QBCJiuZhenHuanZheActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.QBCZhuanJIeActivity;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCDaiBanTaskActivity;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCFinDOnE1Bean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCFinPne_JieYueBean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCFindOne_zhuanjieBean;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.QBCYunZhenShiActivity;
import com.ak.zjjk.zjjkqbc.activity.mypinjia.QBCMyPinJiaDataActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCPatientJiankangdanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.pingjia.QBCPinJiaDataActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCISSiWangBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.chufang.QBCPrescriptionActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCFauditActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_detialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisRecgetBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCActivitylistByIdBean;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCYuanfanghuodongHistoryActivity;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCYuanfanghuodongPresenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.GetSingleDialogueBean;
import com.example.myim.bean.MSGparamJoBean;
import com.example.myim.bean.MSGpullPushListBean;
import com.github.lazylibrary.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Screen shown with layout qbc_activity_messageinfo; showProgressDialog, dismissProgressDialog,
 * noDataView, eventBusRegister and initCreate are not declared here and come from
 * QBCCommonAppCompatActivity.
 */
public class QBCMessageinfoActivity extends QBCCommonAppCompatActivity {

    QBCTitleView titleView;
    RecyclerView rvContent;
    SmartRefreshLayout easyRefreshLayout;


    /**
     * Kept as a field because the scroll listener reads findLastVisibleItemPosition from it after
     * setup.
     */
    LinearLayoutManagerWrapper manager;


    /**
     * Wraps alllists itself, so additions to that list or changes to its items appear only after
     * notifyDataSetChanged is called.
     */
    QBCMessageinfoAdapter adapter;

    /**
     * Reads the intent extras and creates the shared patient presenter before initCreate, so
     * boxcode and qbcPatient_presenter are already set when anything initCreate triggers runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_messageinfo);
        // The default is set again here and replaced only when the intent carries a gopageType
        // extra.
        gopageType = "0";
        if (getIntent().hasExtra("gopageType")) {
            gopageType = getIntent().getStringExtra("gopageType");
        }
        eventBusRegister();
        // Every store query, the read call in initData and the mark-all action filter by this
        // value; with no boxcode extra it becomes null and overwrites the empty-string default of
        // the field.
        boxcode = getIntent().getStringExtra("boxcode");
        // One presenter is shared by getfindOne, getfindvOne_jieyue and getfindvOne_ZhuanJie; the
        // other lookups in this class build a fresh presenter for each call.
        qbcPatient_presenter = new QBCPatient_Presenter(this);
        initCreate();

    }


    private String gopageType = "0";

    /**
     * Binds the views, loads the first page into alllists and attaches the adapter; initListener
     * later reads adapter, titleView and easyRefreshLayout, so these must already be set.
     */
    @Override
    protected void initView() {
        titleView = findViewById(R.id.title_view);
        rvContent = findViewById(R.id.rv_content);
        easyRefreshLayout = findViewById(R.id.easy_refresh_layout);
        // The title changes only when a boxname extra is supplied; otherwise the title from the
        // layout stays.
        if (getIntent().hasExtra("boxname")) {
            titleView.getTvTitle().setText(getIntent().getStringExtra("boxname"));
        }

        // First page: at most mlimit (10) messages from offset moffect (0) for this box. Later
        // pages come from the handler, which uses the current list size as the offset.
        List<MSGpullPushListBean> chalist = QBCImSingleBean.getInstance().getdballMSGList(boxcode, mlimit, moffect);
        // Copied into alllists one item at a time, so the adapter holds this activity's own list
        // and not the list object returned by the store.
        for (int i = 0; i < chalist.size(); i++) {
            alllists.add(chalist.get(i));
        }

        manager = new LinearLayoutManagerWrapper(QBCMessageinfoActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        adapter = new QBCMessageinfoAdapter(alllists);
        // noDataView comes from the base class and stands in for the list while alllists is empty,
        // for example for a box with no stored messages.
        adapter.setEmptyView(noDataView);
        rvContent.setAdapter(adapter);


        // Turns the title bar's right text into the mark-all-read button, whose click handler is
        // set in initListener.
        titleView.getRightViewGroup().setVisibility(View.VISIBLE);
        titleView.getRightTv().setVisibility(View.VISIBLE);
        titleView.getRightTv().setText("全部已读");


    }


    @Override
    protected void initData() {
        try {
            // Reports this one box as read for the current user's uid and identType. Both
            // callbacks are empty, so the result is never shown to the user. An exception thrown
            // while the call is built is only printed.
            QBCImSingleBean.getInstance().MSGsetRead(QBCUserInfoBean.getQBCUserInfoBean(this).getUid(), QBCAppConfig.identType, new String[]{boxcode}, new ImSingleBean.ImDataCallbackInterface() {
                @Override
                public void success(String params) {

                }

                @Override
                public void fail(String params) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks one message read, writes it back to the local store with saveOneXTMSGList, then
     * redraws the list. A tap passes the very object held by the adapter, so its row changes at
     * once. The mark-all action passes objects read fresh from the store, so the save is what
     * keeps their flag.
     */
    public void setonmsgread(MSGpullPushListBean itemList) {
        itemList.setReadFlag(1);
        QBCImSingleBean.getInstance().saveOneXTMSGList(itemList);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void init() {

    }


    @Override
    protected void initListener() {

        // Mark-all-read has three steps. First, every message of the box is read from the store
        // without paging and saved with readFlag 1. Second, the items already loaded in alllists
        // are flagged so the visible rows change. Third, an UpdateMsg event is posted for other
        // screens that subscribe to QBCEvent.
        titleView.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<MSGpullPushListBean> lists = QBCImSingleBean.getInstance().getdballMSGList(boxcode);
                // The flag is set here and then again inside setonmsgread for each item, which
                // also saves the item and redraws the list.
                for (int i = 0; i < lists.size(); i++) {
                    lists.get(i).setReadFlag(1);
                }
                for (MSGpullPushListBean bean_item : lists) {
                    // Each save has its own try, so a failure on one message is printed and the
                    // loop goes on with the rest.
                    try {
                        setonmsgread(bean_item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Needed for the rows on screen, because the objects saved above were read
                // separately from the store and are not the items in alllists.
                for (int i = 0; i < alllists.size(); i++) {
                    alllists.get(i).setReadFlag(1);
                }


                adapter.notifyDataSetChanged();

                // Posted with an empty string; any subscriber decides for itself what to refresh.
                EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
            }
        });


        // Pull-to-refresh is turned off, so load-more is the only gesture here, and the handler
        // ends its animation.
        easyRefreshLayout.setEnableRefresh(false);
        //刷新，加载时间监听
        easyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is not read at once; the handler reads it 600 ms later. The message
                // code 0 is not checked by the handler.
                handler.sendEmptyMessageDelayed(0, 600);
            }
        });


        // Row taps take the item from the adapter's data at the tapped position, which is the
        // alllists list given to the adapter.
        adapter.setOnItemClickListener(new AutoQuickAdapter.OnItemClickListenerAuto() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Any exception in the branches below, for example a message with no paramJo,
                    // is caught by the outer catch, which closes a progress dialog already shown and
                    // shows a toast; the tap then has no other effect beyond what already ran.
                    MSGpullPushListBean bean_itemList = (MSGpullPushListBean) adapter.getData().get(position);
                    if (bean_itemList != null) {
                        // The message is marked read before any routing. A message with a blank or
                        // unknown template, or one whose lookup fails later, still ends up shown
                        // as read.
                        setonmsgread(bean_itemList);
                        // A blank template code leaves nothing to route, so the tap ends here
                        // after marking the message read.
                        if (StringUtils.isBlank(bean_itemList.getTmplCode())) {
                            return;
                        }


                        // From here the method is a chain of template-code comparisons. Each
                        // branch starts a screen directly, opens an H5 path with an optional
                        // parameter map, or fetches a record first and decides in its callback. A
                        // code matched by no branch falls through to the final else.
                        if (bean_itemList.getTmplCode().equals("B_RECEIVE_REMIND") || bean_itemList.getTmplCode().equals("B_RECEIVE_REMIND_QUICK")) {
                            QBCDaiBanTaskActivity.toActivitywithdata(QBCMessageinfoActivity.this);
                        } else if (bean_itemList.getTmplCode().equals("B_CONSULT_REMIND_DATE_DOCTOR")) {
                            QBCDaiBanTaskActivity.toActivitywithdata(QBCMessageinfoActivity.this);
                        } else if (bean_itemList.getTmplCode().equals("B_COOP_RECEIVE_REFERRAL_RECEIVE")) {
                            //跳转到协作办理中的list
                            String linkMsgUrl = "/cooperation/receive-referral";
                            // The path is relative; QBCUrlH5Config.toBrowser gets the bare path
                            // and a null map because this page needs no parameters.
                            QBCUrlH5Config.toBrowser(QBCMessageinfoActivity.this, linkMsgUrl, null);
                        } else if (bean_itemList.getTmplCode().equals("B_GW_RELEASE_REMIND")) {
                            //解约超时提醒
                            String linkMsgUrl = "/doctor/rescission";
                            QBCUrlH5Config.toBrowser(QBCMessageinfoActivity.this, linkMsgUrl, null);
                        } else if (bean_itemList.getTmplCode().equals("B_COOP_RECEIVE_REFERRAL_APPLY") || bean_itemList.getTmplCode().equals("B_COOP_RECEIVE_REFERRAL_ACCEPT")) {
                            //双向转诊申请通知、双向转诊申请处理通知   跳转到双向转诊详情
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            // paramJo is dereferenced without a check, so a message without
                            // paramJo throws here and ends in the outer catch.
                            String id = mparamJoBean.dualReferralId;//  双向转诊id
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", id);
                            String linkMsgUrl = "/cooperation/initiate-referral-detail";
                            QBCUrlH5Config.toBrowser(QBCMessageinfoActivity.this, linkMsgUrl, map);


                        } else if (bean_itemList.getTmplCode().equals("B_MTA_FINISH_NOTICE")) {
                            //医技服务结束通知 1结束通知   跳转到RUI的医技服务记录
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            String id = mparamJoBean.id;  //id
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", id);
                            // Type "1" here and type "2" in B_MTA_APPLY_SUCCESS_NOTICE send the
                            // same id to the same page; only the type value tells the two notices
                            // apart.
                            map.put("type", "1");
                            String linkMsgUrl = "/qbc/medical-tech-info";
                            QBCUrlH5Config.toBrowser(QBCMessageinfoActivity.this, linkMsgUrl, map);


                        } else if (bean_itemList.getTmplCode().equals("B_RECIPEL_APPROVED_QUICK")) {
                            //您开的处方药已配送，请在配送登记平台点击签收！   跳转到易保记录列表
                            String linkMsgUrl = QBCAppConfig.ApiUrls.h5Url() + "/qbc/yibao-record";
                            // Unlike the other H5 branches, this path is already prefixed with the
                            // h5Url() base before it reaches toBrowser.
                            QBCUrlH5Config.toBrowser(QBCMessageinfoActivity.this, linkMsgUrl, null);
                        } else if (bean_itemList.getTmplCode().equals("B_MTA_APPLY_SUCCESS_NOTICE")) {
                            //医技服务申请成功通知  跳转到RUI的电子病历的检查结果信息;
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            String id = mparamJoBean.id;  //id
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", id);
                            map.put("type", "2");
                            String linkMsgUrl = "/qbc/medical-tech-info";
                            QBCUrlH5Config.toBrowser(QBCMessageinfoActivity.this, linkMsgUrl, map);


                        } else if (bean_itemList.getTmplCode().equals("B_COOP_DIAGNOSIS_START")) {
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            String id = mparamJoBean.diagnosisId;  //id
                            // The dialog shown here is closed in both network callbacks, so the
                            // next tap starts with no dialog open.
                            showProgressDialog();
                            QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter = new QBCXiezuo_workplat_Presenter(QBCMessageinfoActivity.this);
                            mQBCXiezuo_workplat_Presenter.coopDiagnosisRecget(id, new SubscriberNetWork() {
                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    dismissProgressDialog();
                                    String datajson = o.toString();
                                    QBCcoopDiagnosisRecgetBean mQBCcoopDiagnosisRecgetBean = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisRecgetBean.class);

                                    // Status selects the outcome: "1" (not yet accepted) opens the
                                    // workplat detail for this diagnosis id, "2" and "3" show
                                    // ended or cancelled toasts, and any other status does nothing
                                    // more once the dialog is closed.
                                    if (mQBCcoopDiagnosisRecgetBean.getStatus().equals("2")) {
                                        ToastCenterUtils.toastCentershow("问诊已结束");
                                    } else if (mQBCcoopDiagnosisRecgetBean.getStatus().equals("1")) {
                                        //未接单
                                        //进入协作平台预问诊详情
                                        QBCXiezuo_workplat_detialActivity.toActivityQBCXiezuo_workplat_detialActivity(
                                                QBCMessageinfoActivity.this, QBCXiezuo_workplat_detialActivity.class, id);
                                    } else if (mQBCcoopDiagnosisRecgetBean.getStatus().equals("3")) {
                                        //已取消
                                        ToastCenterUtils.toastCentershow("问诊已取消");
                                    }

                                }

                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    ToastCenterUtils.toastCentershow(errorInfo.toString());
                                    dismissProgressDialog();
                                }
                            });


                        } else if (bean_itemList.getTmplCode().equals("B_SCAN_CODE_TO_JOIN_DOCTOR")) {
                            //扫码入组团队聊天
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            // patient_uid stays empty when paramJo or its patientUid is missing;
                            // the branch then stops with a toast before any dialog is shown.
                            String patient_uid = "";
                            if (mparamJoBean != null) {
                                if (!StringUtils.isBlank(mparamJoBean.patientUid)) {
                                    patient_uid = mparamJoBean.patientUid;
                                }
                            }
                            if (StringUtils.isBlank(patient_uid)) {
                                ToastCenterUtils.toastCentershow("未获取到患者id");
                                return;
                            }
                            // paramJo cannot be null by this point, because a null paramJo leaves
                            // patient_uid blank and the branch has already returned.
                            String patient_name = "";
                            if (!StringUtils.isBlank(mparamJoBean.patientName)) {
                                patient_name = mparamJoBean.patientName;
                            }
                            showProgressDialog();
                            // Chat name data holds an empty first field, the doctor's real name
                            // and the patient name; it is sent as JSON together with the dialogue
                            // request below.
                            QBCChatNameBean mQBCChatNameBean = new QBCChatNameBean("",QBCUserInfoBean.getQBCUserInfoBean(QBCMessageinfoActivity.this).getRealName(),patient_name);
                            // Asks the IM layer for a GRAPHIC_CONSULT dialogue between the
                            // doctor's uid and the patient uid, with a fixed service title and an
                            // empty last argument. The progress dialog is closed in both
                            // callbacks.
                            QBCImSingleBean.getInstance().
                                    createNewDialogue_rule(
                                            QBCUserInfoBean.getQBCUserInfoBean(QBCMessageinfoActivity.this).getUid(),
                                            patient_uid, "咨询服务", GsonUtils.getGson().toJson(mQBCChatNameBean), "GRAPHIC_CONSULT", "",
                                            new ImSingleBean.ImDataCallbackInterface() {
                                                @Override
                                                public void success(String params) {
                                                    dismissProgressDialog();
                                                    // The success payload is JSON; only its dialogueId
                                                    // is used, to open QBCChatActivity on that dialogue.
                                                    GetSingleDialogueBean mGetSingleDialogueBean = GsonUtils.getGson().fromJson(params, GetSingleDialogueBean.class);
                                                    String dialogueId = mGetSingleDialogueBean.getDialogueId();
                                                    QBCChatActivity.toChatActivityWithDialoguleId(dialogueId, QBCMessageinfoActivity.this, QBCChatActivity.class);
                                                }


                                                @Override
                                                public void fail(String params) {
                                                    dismissProgressDialog();
                                                    ToastCenterUtils.toastCentershow(params);
                                                }
                                            });
                        } else if (bean_itemList.getTmplCode().equals("B_DIAGNOSIS_REMIND")) {
                            //待办跳到签字动作
                            QBCDaiBanTaskActivity.toActivitywithdata(QBCMessageinfoActivity.this);
                        } else if (bean_itemList.getTmplCode().equals("B_RECIPEL_APPROVED") || bean_itemList.getTmplCode().equals("B_RECIPEL_APPROVED_REFUSE")) {
                            //您有一张处方药已审核，请及时查看！
                            //跳到药方列表
                            QBCPrescriptionActivity.toActivityQBCPrescriptionActivity(QBCMessageinfoActivity.this, QBCPrescriptionActivity.class);
                        } else if (bean_itemList.getTmplCode().equals("B_BUY_SERVICE_SCHEME_REMIND")) {
                            //您的理疗处方有新评论
                        } else if (bean_itemList.getTmplCode().equals("B_INDUSTRY_INFO")) {
                            //行业资讯
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            Map<String, Object> map = new HashMap<>();
                            // pageType "4" travels with the H5 address built by
                            // QBCFileUrlUtil.getH5Url from the message's own url.
                            map.put("pageType", "4");//4-行业医疗资讯
                            QBCUrlH5Config.toBrowser(QBCMessageinfoActivity.this, QBCFileUrlUtil.getH5Url(mparamJoBean.url), map);
                        } else if (bean_itemList.getTmplCode().equals("B_HOSPITAL_ACTIVITIES_NEW")) {
                            //医院管理员发布活动信息

                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            showProgressDialog();
                            QBCYuanfanghuodongPresenter mQBCYuanfanghuodong_Presenter = new QBCYuanfanghuodongPresenter(QBCMessageinfoActivity.this);
                            // Fetches the activity record by paramJo.id. On success it passes the
                            // activity's id, the whole parsed bean and the marker type
                            // hospitalactivity to the /render-article page.
                            mQBCYuanfanghuodong_Presenter.activityget(mparamJoBean.id, new SubscriberNetWork() {
                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    dismissProgressDialog();
                                    String datajson = o.toString();
                                    QBCActivitylistByIdBean mQBCActivitylistByIdBean = GsonUtils.getGson().fromJson(datajson, QBCActivitylistByIdBean.class);
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", mQBCActivitylistByIdBean.id);
                                    map.put("activity_data", mQBCActivitylistByIdBean);
                                    map.put("type", "hospitalactivity");

                                    QBCUrlH5Config.toBrowser(QBCMessageinfoActivity.this, "/render-article", map);

                                }

                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(errorInfo);
                                }
                            });
                        } else if (bean_itemList.getTmplCode().equals("B_HOSPITAL_ACTIVITIES_USER_STATUS_NOTICE")) {
//平台管理员审核通过通知活动中心
                            QBCYuanfanghuodongHistoryActivity.toActivity(QBCMessageinfoActivity.this, QBCYuanfanghuodongHistoryActivity.class);
                        } else if (bean_itemList.getTmplCode().equals("B_PATIENT_COMMENT_REMIND")) {
                            //评价提醒

                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            // Joining with "" turns a null consultId into the text "null" instead
                            // of throwing, so the evaluation screen always receives a string.
                            String consultId = "" + mparamJoBean.consultId;  //id

                            String id = consultId;//评分跳转到绩效评价页面
                            QBCPinJiaDataActivity.toActivityQBCPinJiaDataActivity(QBCMessageinfoActivity.this, QBCPinJiaDataActivity.class, id);

                        } else if (bean_itemList.getTmplCode().equals("B_CASE_RECEPTION_BEFORE_NOTICE")) {
                            //接诊之前通知、咨询接待通知
                            QBCYunZhenShiActivity.toActivity(QBCMessageinfoActivity.this, QBCYunZhenShiActivity.class);

                        } else if (bean_itemList.getTmplCode().equals("B_SIGN_VISIT_REMIND")) {
                            //签约到访诊提醒
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            // The second argument is the fixed value "1"; the other four come from
                            // paramJo in the order idCardNo, orgCode, visitNo, dataType.
                            QBCJiuZhenHuanZheActivity.toActivity(QBCMessageinfoActivity.this, QBCJiuZhenHuanZheActivity.class,
                                    mparamJoBean.idCardNo,
                                    "1",
                                    mparamJoBean.orgCode,
                                    mparamJoBean.visitNo,
                                    mparamJoBean.dataType

                            );
                        } else if (bean_itemList.getTmplCode().equals("B_3H7TI2OMIYZU")) {
                            //签约抢单提醒

                            QBCYunZhenShiActivity.toActivitywithtype(QBCMessageinfoActivity.this, QBCYunZhenShiActivity.class, "3");
                            //发起签约时通知抢单医生
                        } else if (bean_itemList.getTmplCode().equals("B_VIDEO_RECEPTION_NOTICE")) {
                            //视频接待提醒
                            QBCYunZhenShiActivity.toActivity(QBCMessageinfoActivity.this, QBCYunZhenShiActivity.class);

                        } else if (bean_itemList.getTmplCode().equals("B_CASE_RECEPTION_AFTER_NOTICE")) {
                            //服务完成成功后咨询接待通知
                            QBCYunZhenShiActivity.toActivitywithtype(QBCMessageinfoActivity.this, QBCYunZhenShiActivity.class, "1");
                        } else if (bean_itemList.getTmplCode().equals("B_RECIPEL_APPROVED_REMIND")) {
                            //处方待审方
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            // The mode argument is "1" here and for dual-sign complete, and "0"
                            // for pharmacist rejection and dual-sign pending. id and sourceType
                            // are turned into text with + "", and prescribeGroupNo is passed as
                            // is.
                            QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCMessageinfoActivity.this, QBCPrescriptionDetailsActivity.class, "1", mparamJoBean.id + "", mparamJoBean.sourceType + "", mparamJoBean.prescribeGroupNo);
                        } else if (bean_itemList.getTmplCode().equals("B_PHARMACIST_REVIEW_REJECTION")) {
                            //处方驳回
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCMessageinfoActivity.this, QBCPrescriptionDetailsActivity.class, "0", mparamJoBean.id + "", mparamJoBean.sourceType + "", mparamJoBean.prescribeGroupNo);
                        } else if (bean_itemList.getTmplCode().equals("B_RECIPEL_DUAL_SIGN_COMPLETE")) {
                            //双签-已完成
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCMessageinfoActivity.this, QBCPrescriptionDetailsActivity.class, "1", mparamJoBean.id + "", mparamJoBean.sourceType + "", mparamJoBean.prescribeGroupNo);
                        } else if (bean_itemList.getTmplCode().equals("B_RECIPEL_DUAL_SIGN_REMIND")) {
                            //双签-待审核
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCMessageinfoActivity.this, QBCPrescriptionDetailsActivity.class, "0", mparamJoBean.id + "", mparamJoBean.sourceType + "", mparamJoBean.prescribeGroupNo);
                        } else if (bean_itemList.getTmplCode().equals("B_SIGN_REMIND")) {
                            // The tap only starts the lookup; getfindOne decides from the
                            // application status whether to open the application page or show a
                            // toast for its final state.
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();


                            //签约申请详情
                            getfindOne(mparamJoBean.id);


                        } else if (bean_itemList.getTmplCode().equals("B_PERFORME_EVALUATION")) {
                            //您的服务被评分了
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            QBCMyPinJiaDataActivity.toActivityQBCPinJiaDataActivity(QBCMessageinfoActivity.this, QBCMyPinJiaDataActivity.class, mparamJoBean.bizId, mparamJoBean.archiveId, mparamJoBean.servicePackItemId);
                        } else if (bean_itemList.getTmplCode().equals("B_RELEASE_REMIND")) {
                            //您的患者申请解约了
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            // The release request is looked up first; the to-do screen opens only
                            // while the request is still pending.
                            getfindvOne_jieyue(mparamJoBean.id);
                        } else if (bean_itemList.getTmplCode().equals("B_REFERRAL_REMIND")) {
                            //转接处理提醒
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            // The referral is looked up first; the referral screen then opens in
                            // all cases, in a mode that depends on its status.
                            getfindvOne_ZhuanJie(mparamJoBean.id);
                        } else if (bean_itemList.getTmplCode().equals("B_REFERRAL_AGREE")) {
                            //转接同意
                        } else if (bean_itemList.getTmplCode().equals("B_COOP_FZ_RECEIVE_REFERRAL_RECEIVE")) {
                            //您有一条新的分诊处理结果待处理
                            QBCFenZhenDataActivity.toActivity(QBCMessageinfoActivity.this, QBCFenZhenDataActivity.class);
                        } else if (bean_itemList.getTmplCode().equals("B_PATIENT_RECRUIT_APPLY_NOTICE")) {
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            showProgressDialog();
                            QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCMessageinfoActivity.this);
                            // Loads the patient by the id card number in paramJo and opens the
                            // health-record screen with the parsed QBCPatientsimplegetBean; a
                            // failure shows the error text and closes the dialog.
                            mQBCPatientInfo_Presenter.cardinfoget(mparamJoBean.patientIdCardNo, new SubscriberNetWork() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    ToastCenterUtils.toastCentershow(errorInfo);

                                    dismissProgressDialog();
                                }

                                @Override
                                public void showNetResult(Object o) throws JSONException {


                                    dismissProgressDialog();
                                    String datajson = o.toString();
                                    QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                                    QBCPatientJiankangdanganActivity.toActivitywithinfo(QBCMessageinfoActivity.this, mQBCPatientsimplegetBean);
                                }
                            });

                        } else if (bean_itemList.getTmplCode().equals("B_STAFF_CANCEL_APPLY")) {
                            //您有一条新的销户处理结果待处理
                            QBCCFauditActivity.toActivityQBCCFauditActivity(QBCMessageinfoActivity.this, QBCCFauditActivity.class, "1");
                        } else if (bean_itemList.getTmplCode().equals("B_PHARMACIST_CANCEL_REVIEW")) {
                            //处方审方销户处理提醒
                            QBCPrescriptionActivity.toActivityQBCPrescriptionActivity(QBCMessageinfoActivity.this, QBCPrescriptionActivity.class, "4");
                        } else if (bean_itemList.getTmplCode().equals("B_PHARMACIST_CANCEL_REJECTION")) {
                            //处方审方销户处理提醒
                            QBCPrescriptionActivity.toActivityQBCPrescriptionActivity(QBCMessageinfoActivity.this, QBCPrescriptionActivity.class);
                        } else if (bean_itemList.getTmplCode().equals("B_REFERRAL_REFUSE")) {
                            //转接拒绝
                        } else if (bean_itemList.getTmplCode().equals("B_REFUND_APPLY_AUDIT_SUCCESS")) {
                            //退费
                            Intent intent = new Intent(QBCMessageinfoActivity.this, QBCInterrogationDetailsActivity.class);
                            // The details screen receives a fixed marker value under TUiFei and
                            // the message's consultId under getId.
                            intent.putExtra("TUiFei", "TuifEI");
                            intent.putExtra("getId", bean_itemList.getParamJo().consultId);
                            QBCMessageinfoActivity.this.startActivity(intent);
                        } else if (bean_itemList.getTmplCode().equals("B_CASE_RECEPTION_AFTER_FINISH_CONSULT")) {
                            //视频服务完成后补写病例
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            // Starts the write-up path for a finished video service, which
                            // continues only if the server reports the record can still be
                            // written.
                            wdflag(mparamJoBean.id);
                        } else if (bean_itemList.getTmplCode().equals("B_PATIENT_DEATH")) {
                            //居民死亡通知
                            fdsPatientDeathRec(bean_itemList.getParamJo().id);
                        } else {
                            // Fallback for every other template, including those listed above with
                            // empty branches not reaching here: opens paramJo.url when it is not
                            // blank, with an empty map. Errors here are caught locally and
                            // printed, so they never reach the outer toast.
                            try {
                                MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                                Map<String, Object> map = new HashMap<>();
                                if (!StringUtils.isBlank(mparamJoBean.url)) {
                                    QBCUrlH5Config.toBrowser(QBCMessageinfoActivity.this, QBCFileUrlUtil.getH5Url(mparamJoBean.url), map);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow("消息已失效");
                }


            }
        });

        // A tap on a child view inside a row opens the dialer for that message's relative phone
        // number; ACTION_DIAL only fills in the number and places no call itself.
        adapter.setOnItemChildClickListener(new AutoQuickAdapter.OnItemChildClickListenerAuto() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //拨打电话
                MSGpullPushListBean bean_itemList = (MSGpullPushListBean) adapter.getData().get(position);
                MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();

                // The number is appended to tel: unchanged; a null relativesPhone gives the text
                // tel:null.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mparamJoBean.relativesPhone));
                QBCMessageinfoActivity.this.startActivity(intent);

                return false;
            }
        });

        // This listener only records positions; paging itself is driven by the load-more listener
        // and not by scrolling.
        rvContent.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stores the last visible adapter position rather than a count of items, updated
                // on every scroll step.
                visibleItemCount = manager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Last visible adapter position set by the scroll listener; it starts at 0 before any
     * scrolling.
     */
    int visibleItemCount;

    /**
     * First step of the write-up path: asks whether the consultation with this id can still be
     * written up. writeFlag is lower-cased before the compare, so "True" and "TRUE" also pass; any
     * other value ends the path with a toast. This dialog is closed before wenzhengetData shows
     * its own.
     */
    public void wdflag(String lishiwenzhen_id) {
        showProgressDialog();
        QBCChatPresenter presenter = new QBCChatPresenter(this);
        presenter.wdflag(lishiwenzhen_id, new SubscriberNetWork() {

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();

                QBCMessagesreceivergetBean messagesreceivergetBean = GsonUtils.getGson().fromJson(datajson, QBCMessagesreceivergetBean.class);
                if (messagesreceivergetBean.writeFlag.toLowerCase().equals("true")) {
                    wenzhengetData(lishiwenzhen_id);
                } else {
                    ToastCenterUtils.toastCentershow("病历已无法补写");
                }


            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }
        });
    }

  //获取问诊数据
    private void wenzhengetData(String lishiwenzhen_id) {
        // Second step: loads the dialogue data for the consultation, with an empty second
        // argument, and continues to the CA check with type "4" on success.
        showProgressDialog();
        QBCStudio_Presenter qbcStudio_presenter=new QBCStudio_Presenter(this);
        qbcStudio_presenter.wenzhengetData(lishiwenzhen_id, "", new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                // QBCAppConfig.writeFlag is static app-wide state, so "1" stays set after this
                // screen closes and is visible to other screens.
                QBCAppConfig.writeFlag = "1";
                // Must be stored before ca_check runs, because click_jinbingli reads this field
                // and shows a toast instead of opening the record while it is null.
                mQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCGetdialogueBean.class);
                //CA校验后进入门诊病历
                ca_check("4");
            }
        });
    }

    QBCPatient_Presenter qbcPatient_presenter;
    /**
     * Box id from the intent, used by every store query and as the only box sent to MSGsetRead.
     */
    String boxcode = "";
    /**
     * Page size for every read from the local store, on the first page and in the handler.
     */
    int mlimit = 10;
    /**
     * Offset for the first page only; later pages start at alllists.size().
     */
    int moffect = 0;
    /**
     * The single list shown by the adapter. It only grows: pages are appended and nothing is ever
     * removed.
     */
    List<MSGpullPushListBean> alllists = new ArrayList<>();

    /**
     * Created in a field initializer, so it is bound to the main thread, and the store read and
     * adapter update below run there. Example: after a first page of 10, the next message reads up
     * to 10 rows from offset 10. A short page of 4 rows is appended but leaves load-more on; only
     * a page of 0 rows turns it off, and it stays off for the life of the screen.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Offsetting by the loaded count and not by moffect keeps pages from repeating, as
            // long as the stored rows for the box keep their order between reads.
            List<MSGpullPushListBean> ll = QBCImSingleBean.getInstance().getdballMSGList(boxcode, mlimit, alllists.size());


            List<MSGpullPushListBean> lldao = new ArrayList<>();

            for (int i = 0; i < ll.size(); i++) {
                lldao.add(ll.get(i));
            }

            alllists.addAll(lldao);
            adapter.notifyDataSetChanged();
            //需要自己结束刷新和加载动作，只有加载更多，没有刷新
            easyRefreshLayout.finishLoadMore();
            // Refresh is disabled, so only finishLoadMore ends a running animation; finishRefresh
            // is called as well.
            easyRefreshLayout.finishRefresh();
            if (lldao.size() == 0) {
                easyRefreshLayout.setEnableLoadMore(false);
            }

            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Looks up the signing application by id and acts on applyStatus. "1" opens the application
     * detail H5 page with applyId. "2", "3", "4" and "9" show cancelled, agreed, refused and
     * expired toasts. Any other value, null included, shows the expired-message toast. Putting the
     * constant first in equals keeps a null status from throwing.
     */
    private void getfindOne(String id) {
        showProgressDialog();
        qbcPatient_presenter.getfindOne(id, new SubscriberNetWork() {

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();

                QBCFinDOnE1Bean qbcFinDOnE1Bean = GsonUtils.getGson().fromJson(o.toString(), QBCFinDOnE1Bean.class);
                if ("1".equals(qbcFinDOnE1Bean.getApplyStatus())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("applyId", qbcFinDOnE1Bean.getId());
                    String linkMsgUrl = "/doctor/sign-application-detail";
                    QBCUrlH5Config.toBrowser(QBCMessageinfoActivity.this, linkMsgUrl, map);
                } else if ("2".equals(qbcFinDOnE1Bean.getApplyStatus())) {
                    ToastCenterUtils.toastCentershow("患者申请签约已取消");
                } else if ("3".equals(qbcFinDOnE1Bean.getApplyStatus())) {
                    ToastCenterUtils.toastCentershow("患者申请签约已同意");
                } else if ("4".equals(qbcFinDOnE1Bean.getApplyStatus())) {
                    ToastCenterUtils.toastCentershow("患者申请签约已拒绝");
                } else if ("9".equals(qbcFinDOnE1Bean.getApplyStatus())) {
                    ToastCenterUtils.toastCentershow("患者申请签约已失效");
                } else {
                    ToastCenterUtils.toastCentershow("消息已失效");
                }
            }

        });
    }


    /**
     * Same pattern for a release request. Status "0" opens the to-do screen with the page code
     * P1-013. "1", "2", "3" and "9" show agreed, refused, cancelled and expired toasts, and any
     * other value shows the expired-message toast.
     */
    private void getfindvOne_jieyue(String id) {
        showProgressDialog();
        qbcPatient_presenter.getfindvOne_jieyue(id, new SubscriberNetWork() {

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();

                QBCFinPne_JieYueBean qbcFinDOnE1Bean = GsonUtils.getGson().fromJson(o.toString(), QBCFinPne_JieYueBean.class);
                if ("0".equals(qbcFinDOnE1Bean.getStatus())) {
                    //待处理
                    String code = "P1-013";
                    QBCDaiBanTaskActivity.toActivitywithdatagopage(QBCMessageinfoActivity.this, code);
                } else if ("1".equals(qbcFinDOnE1Bean.getStatus())) {
                    ToastCenterUtils.toastCentershow("患者申请解约已同意");
                } else if ("2".equals(qbcFinDOnE1Bean.getStatus())) {
                    ToastCenterUtils.toastCentershow("患者申请解约已拒绝");
                } else if ("3".equals(qbcFinDOnE1Bean.getStatus())) {
                    ToastCenterUtils.toastCentershow("患者申请解约已取消");
                } else if ("9".equals(qbcFinDOnE1Bean.getStatus())) {
                    ToastCenterUtils.toastCentershow("患者申请解约已失效");
                } else {
                    ToastCenterUtils.toastCentershow("消息已失效");
                }
            }

        });
    }

    /**
     * Always opens QBCZhuanJIeActivity with the parsed referral serialized back to JSON under
     * DATA. Type is "2" while the referral status is "0" (still requested) and "0" for every other
     * status, null included.
     */
    private void getfindvOne_ZhuanJie(String id) {
        showProgressDialog();
        qbcPatient_presenter.getfindvOne_ZhuanJie(id, new SubscriberNetWork() {

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();


                QBCFindOne_zhuanjieBean qbcFindOne_zhuanjieBean = GsonUtils.getGson().fromJson(o.toString(), QBCFindOne_zhuanjieBean.class);
                if ("0".equals(qbcFindOne_zhuanjieBean.getReferralStatus()) )
                {
                    //转接申请中
                    Intent intent=new Intent(QBCMessageinfoActivity.this,QBCZhuanJIeActivity.class);
                    intent.putExtra("Type","2");
                    intent.putExtra("DATA",GsonUtils.getGson().toJson(qbcFindOne_zhuanjieBean));
                    QBCMessageinfoActivity.this.startActivity(intent);

                }else
                {
                    Intent intent=new Intent(QBCMessageinfoActivity.this,QBCZhuanJIeActivity.class);
                    intent.putExtra("Type","0");
                    intent.putExtra("DATA",GsonUtils.getGson().toJson(qbcFindOne_zhuanjieBean));
                    QBCMessageinfoActivity.this.startActivity(intent);
                }

            }

        });
    }
    /**
     * Checks whether the resident's death is already registered. enabledFlag "1" ends with a
     * toast. Any other value opens the death-registration H5 page with the archive id as
     * residentId, the message's id and Type "1", meaning register.
     */
    private void fdsPatientDeathRec(String ID) {
        showProgressDialog();
        QBCStudio_Presenter qbcStudio_presenter=new QBCStudio_Presenter(this);
        qbcStudio_presenter.fdsPatientDeathRec(ID, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                QBCISSiWangBean qbcisSiWangBean = GsonUtils.getGson().fromJson(datajson, QBCISSiWangBean.class);

                if ("1".equals(qbcisSiWangBean.getEnabledFlag())) {
                    //已登记状态 1-已登记 0-未登记
                    ToastCenterUtils.toastCentershow("居民死亡登记已完成");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    String residentId = qbcisSiWangBean.getArchiveId();
                    map.put("residentId", residentId);
                    map.put("id", ID);
                    map.put("Type", "1");//1-死亡登记  2-死亡详情
                    QBCUrlH5Config.toBrowser(QBCMessageinfoActivity.this, "/doctor/death-registration", map);
                }

            }

        });
    }

    //===========进病历相关的===================================================================================================================================

    QBCGetdialogueBean mQBCGetdialogueBean;


    /**
     * CA校验后按mType执行，4为门诊病历
     */
    private void ca_check(String mType) {
        // The dual-channel type in QBCAppConfig is reset to "0" on every call before the check,
        // whichever branch follows.
        QBCAppConfig.QBC_Shuangtongdao_Type = "0";
        // When app_allow is set, the CA check is skipped and type "4" goes straight to the record.
        // Of the types "0" to "5", only "4" has any action beyond closing the progress dialog, in
        // every branch.
        if (QBCAppConfig.app_allow) {
            if (mType.equals("0")) {
            }
            if (mType.equals("1")) {
            }
            if (mType.equals("2")) {
            }
            if (mType.equals("3")) {
            }
            if (mType.equals("4")) {
                click_jinbingli();
            }
            if (mType.equals("5")) {
            }
        } else {
            // CANSHUFENFA_CA "0" selects the local certificate check through QBCNewYwqUtils. Any
            // other value first calls cadatacheck on the server and then checks the downloaded
            // certificate with YwqUtils.
            if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                showProgressDialog();
                QBCNewYwqUtils.existsCert(QBCMessageinfoActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        // fail shows the message and closes the dialog; ok runs the type's action;
                        // any other code only closes the dialog.
                        if (code == QBCNewYwqUtils.fail) {
                            ToastCenterUtils.toastCentershow(msg);
                            dismissProgressDialog();

                        } else if (code == QBCNewYwqUtils.ok) {
                            if (mType.equals("0")) {
                            }
                            if (mType.equals("1")) {

                                dismissProgressDialog();
                            }
                            if (mType.equals("2")) {

                                dismissProgressDialog();
                            }
                            if (mType.equals("3")) {

                                dismissProgressDialog();
                            }
                            if (mType.equals("4")) {
                                click_jinbingli();
                                dismissProgressDialog();
                            }
                            if (mType.equals("5")) {

                                dismissProgressDialog();
                            }


                        } else {

                            dismissProgressDialog();
                        }
                    }
                });
            } else {
                showProgressDialog();
                QBCMain_Presenter mQBCMain_Presenter = new QBCMain_Presenter(this);
                mQBCMain_Presenter.cadatacheck(new SubscriberNetWork() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();

                        // The dialog is already closed above. When no certificate is found here,
                        // the method ends with no toast and no new screen.
                        Boolean existsCertWithDown = YwqUtils.existsCertWithDown(QBCMessageinfoActivity.this);
                        if (existsCertWithDown) {
                            if (mType.equals("0")) {
                            }
                            if (mType.equals("1")) {
                            }
                            if (mType.equals("2")) {
                            }
                            if (mType.equals("3")) {
                            }
                            if (mType.equals("4")) {
                                click_jinbingli();
                                dismissProgressDialog();
                            }
                            if (mType.equals("5")) {
                                dismissProgressDialog();
                            }
                        }

                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        ToastCenterUtils.toastCentershow(errorInfo);
                        dismissProgressDialog();
                    }
                });
            }
        }

    }

    /**
     * 门诊病历
     */
    private void click_jinbingli() {
        // Relies on the dialogue that wenzhengetData fetched. It opens QBCKaichufangActivity with
        // that dialogue's id, the bean itself and mode 4, and shows a toast when nothing was
        // fetched.
        if (mQBCGetdialogueBean != null) {
            QBCKaichufangActivity.toActivitywithdata(QBCMessageinfoActivity.this, mQBCGetdialogueBean.getDialogueId(), mQBCGetdialogueBean,4);
        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");

        }
    }
}
