/*
 * Shows a paged list of pending items of many kinds in one RecyclerView and sends each row's
 * button taps to the matching server call, pop-up or page. getData fetches a page and tags each
 * item with a row type taken from its scene string. It then replaces or appends the adapter data;
 * initData delays that fetch by 500 ms through mHandler. The click listener built in initView
 * parses each row's extendContent JSON into a type-specific bean before acting. Most server
 * actions end by resetting pageIndex to 1 and reloading, either directly or by posting an EventBus
 * event that this fragment's own subscribers turn into a reload. Prescription approval runs
 * through certificate lookup and signing before updateCa reports the outcome.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatNameBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCJKWJBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCEngineasyncengineBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCcamodifyBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCWuSendActivity;
import com.ak.zjjk.zjjkqbc.activity.main.QBCPatient_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.ZJJKQBCScanQrcodeActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.QBCZhuanJIeActivity;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCManBing_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCUserpreviewlistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCJianKanJianCeActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCQuestionaireaddsendBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCfuwuzhongxin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCDecryptBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCFauditBean;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCheckpassmodifyBean;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCFaudit_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCUpdateFauditBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCUpdate_Tongguo_FauditBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCcancellionaddBody;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuoOneDetialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_detialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_xiaojieActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisReclistBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisRecmodifyBody;
import com.ak.zjjk.zjjkqbc.activity.yddy.GetYAOListBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCTimeQBCBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_biaotiEdit;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_one_bt;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_QianYue;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_onShenhe;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_onTask;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_onTask_Edit;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_zhunZhen_pop;
import com.ak.zjjk.zjjkqbc.pop.QBCCenter_ListPop;
import com.ak.zjjk.zjjkqbc.pop.QBCHeliyongyaoAdapter;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.GetSingleDialogueBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * State shared across methods is the inherited pageIndex, which every reload path resets to 1
 * before calling initData, plus curSence and daiban_Id below. Together with the adapter's list,
 * these make up everything the asynchronous callbacks read back when a reply arrives.
 */
public class QBCAllDaibanFragment extends QBCCommonFragment {

    /**
     * Each row carries a type set in getData and its payload as a JSON string in extendContent.
     * The click listener re-parses that string on every tap, and the waiting-drug branch writes a
     * re-serialized bean back into it.
     */
    QBCDaibanAdapter adapter;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    /**
     * Used only by getData, for the paged list request.
     */
    QBCPatient_Presenter qbcPatient_presenter;
    /**
     * Used only to decrypt a waiting-drug row's visit card number. qbcWenZhen_presenter is a
     * separate instance of the same class that handles the consult and referral calls.
     */
    QBCStudio_Presenter qbcStudio_presenter;//脱敏处理
    /**
     * Carries the consult admit, cancel and tdhandle calls, the referral status changes through
     * SXZZ_modify, and the receive call that follows a referral.
     */
    QBCStudio_Presenter qbcWenZhen_presenter;
    /**
     * Handles prescription review (pass, refuse, dual-sign apply, CA update) and the sign and
     * release refusals and approvals. Built from getActivity() in onCreateView.
     */
    QBCFaudit_Presenter mQBCFaudit_Presenter;
    /**
     * Not built in onCreateView but in init, so it stays null until init has run. The COOP branch
     * of the click listener hands it to onCoopClick.
     */
    QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter;

    /**
     * Sent as the scene filter with every list request. It keeps its empty default when the
     * arguments have no "Type" key or when "Type" is "0".
     */
    private String curSence = "";//场景
    /**
     * Overwritten on every row tap, before the type check. setwzOk and setwzOff read it later,
     * inside their error callbacks, for tdhandle. So it holds the id of whichever row was tapped
     * last at the moment the reply arrives.
     */
    private String daiban_Id = "";

    /**
     * Attaches an empty Bundle, so getArguments() in onCreateView is non-null but has no "Type"
     * key. A fragment created this way therefore lists every scene, with curSence left as "".
     */
    public static QBCAllDaibanFragment newInstance() {
        QBCAllDaibanFragment fragment = new QBCAllDaibanFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, so the returned view is added to the
        // container by the fragment framework.
        View view = inflater.inflate(R.layout.qbc_fragment_alldaiban, container, false);

        // Calls getArguments() without a null check, so the fragment relies on arguments being
        // set, as newInstance does. A "Type" of "0" is treated the same as no filter.
        if (getArguments().containsKey("Type")) {
            if (!getArguments().getString("Type").equals("0")) {
                curSence = getArguments().getString("Type");
            }
        }

        // The list views and three of the presenters are ready before initCreate is called, so
        // anything that call triggers can already use them.
        qbcStudio_presenter = new QBCStudio_Presenter(getContext());
        qbcPatient_presenter = new QBCPatient_Presenter(getContext());
        qbc_RecyclerView = view.findViewById(R.id.qbc_wz_RecyclerView);
        smartRefreshLayout = view.findViewById(R.id.qbc_gzs_SmartRefreshLayout);
        qbcWenZhen_presenter = new QBCStudio_Presenter(getContext());
        mQBCFaudit_Presenter = new QBCFaudit_Presenter(getActivity());

        initCreate();

        return view;
    }

    protected void init() {
        eventBusRegister();
        mQBCXiezuo_workplat_Presenter = new QBCXiezuo_workplat_Presenter(getActivity());
    }

    protected void initView() {

        // The adapter starts with no data. The inherited noDataView shows until getData supplies
        // rows. Every tap on a child view of a row comes through the single listener set here.
        adapter = new QBCDaibanAdapter(null);
        adapter.setEmptyView(noDataView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The row id is stored first so the consult error handlers can reach it later.
                // Each branch below repeats adapter.getData().get(position) to read the same row.
                daiban_Id = adapter.getData().get(position).getId();
                // The row type chosen in getData picks exactly one of the branches in this else-if
                // chain. A type not listed here makes the tap do nothing.
                if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.ZHUANJIE) {
                    switch (view.getId()) {
                        case R.id.qbc_wz_off:
                            // The id sent to the server comes from the parsed extendContent bean,
                            // not from the row id kept in daiban_Id. Each action waits for the
                            // pop-up's confirm button before calling out.
                            String str = adapter.getData().get(position).getExtendContent();
                            QBCZhuanJieBean item = GsonUtils.getGson().fromJson(str, QBCZhuanJieBean.class);
                            QBCBasePop qbcBasePop = new QBCBasePop(getActivity());
                            qbcBasePop.neirong.setText("确认拒绝转介申请?");
                            qbcBasePop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    refuseReferralApply(item.getId());
                                    qbcBasePop.dismiss();
                                }
                            });
                            qbcBasePop.showPopupWindow();
                            break;
                        case R.id.qbc_wz_ok:
                            String str_ = adapter.getData().get(position).getExtendContent();
                            QBCZhuanJieBean item_ = GsonUtils.getGson().fromJson(str_, QBCZhuanJieBean.class);
                            QBCBasePop qbcBasePop2 = new QBCBasePop(getActivity());
                            qbcBasePop2.neirong.setText("确认同意转介申请?");
                            qbcBasePop2.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    agreeReferralApply(item_.getId());
                                    qbcBasePop2.dismiss();

                                }
                            });
                            qbcBasePop2.showPopupWindow();
                            break;
                        // The detail screen gets the raw JSON string and "Type" "2" rather than a
                        // parsed bean, so it parses the payload itself.
                        case R.id.onv:
                            Intent intent = new Intent(getContext(), QBCZhuanJIeActivity.class);
                            intent.putExtra("Type", "2");
                            intent.putExtra("DATA", adapter.getData().get(position).getExtendContent());
                            startActivity(intent);
                            break;
                    }
                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.JIEYUE) {
                    switch (view.getId()) {
                        case R.id.qbc_wz_off:
                            // The bottom pop-up collects a reason and passes its text to
                            // OffQJIeYue. The agree button below asks for a plain confirmation
                            // instead.
                            String str = adapter.getData().get(position).getExtendContent();
                            QBCJieYueBean item = GsonUtils.getGson().fromJson(str, QBCJieYueBean.class);
                            QBCBootom_QianYue qbcBootom_QianYue = new QBCBootom_QianYue(getActivity(), new QBCBootom_QianYue.IonClickListener() {
                                @Override
                                public void getdata(String str) {
                                    OffQJIeYue(item.getId(), str);
                                }
                            });
                            qbcBootom_QianYue.showPopupWindow();
                            break;
                        case R.id.qbc_wz_ok:
                            String str_ = adapter.getData().get(position).getExtendContent();
                            QBCJieYueBean item_ = GsonUtils.getGson().fromJson(str_, QBCJieYueBean.class);
                            QBCBasePop qbcBasePop = new QBCBasePop(getActivity());
                            qbcBasePop.neirong.setText("确定要与居民解约吗?");
                            qbcBasePop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    agreeReleaseApply(item_.getId());
                                    qbcBasePop.dismiss();
                                }
                            });
                            qbcBasePop.showPopupWindow();
                            break;
                    }
                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.JIQQIAN) {

                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.HULI) {
                    // No view id is checked here, so any child tap on a nursing row opens the
                    // order page. The orderId is added as a query string and the path is expanded
                    // by getH5Url, with an empty parameter map.
                    String str = adapter.getData().get(position).getExtendContent();
                    QBCHuliBean item = GsonUtils.getGson().fromJson(str, QBCHuliBean.class);
                    String url = "/nurse/nurse-order-detail?orderId=" + item.getOrderId();
                    Map<String, Object> Parmars = new HashMap<>();
                    QBCUrlH5Config.toBrowser(getActivity(), QBCFileUrlUtil.getH5Url(url), Parmars);

                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.QIANYUE) {
                    switch (view.getId()) {
                        case R.id.qbc_wz_off:
                            // Refusing a sign application collects a reason through the same
                            // bottom pop-up used for release rows and hands it to OffQianYue.
                            String str = adapter.getData().get(position).getExtendContent();
                            QBCQianYueBean item = GsonUtils.getGson().fromJson(str, QBCQianYueBean.class);
                            QBCBootom_QianYue qbcBootom_QianYue = new QBCBootom_QianYue(getActivity(), new QBCBootom_QianYue.IonClickListener() {
                                @Override
                                public void getdata(String str) {
                                    OffQianYue(item.getId(), str);
                                }
                            });
                            qbcBootom_QianYue.showPopupWindow();
                            break;
                        case R.id.qbc_wz_ok:
                            String str_ = adapter.getData().get(position).getExtendContent();
                            QBCQianYueBean item_ = GsonUtils.getGson().fromJson(str_, QBCQianYueBean.class);
                            // Agreeing does not call the server here. It opens the application
                            // detail page with the id as "applyId", passing the bare path without
                            // getH5Url.
                            Map<String, Object> map = new HashMap<>();
                            map.put("applyId", item_.getId());
                            QBCUrlH5Config.toBrowser(getActivity(), "/doctor/sign-application-detail", map);
                            break;

                    }

                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.CONSULT_Type) {

                    // One parse serves all three buttons. bean.consultNo is read as a field while
                    // the other values come through getters.
                    String str = adapter.getData().get(position).getExtendContent();
                    QBCWenzhenlistBean.ListBean bean = GsonUtils.getGson().fromJson(str, QBCWenzhenlistBean.ListBean.class);
                    switch (view.getId()) {
                        case R.id.qbc_wz_off:
                            // When QBCAppConfig.useDetailJiezhen() is true, both the off and ok
                            // buttons only open the consult detail page, as the onv button always
                            // does. The actions then happen there instead of from this list.
                            if (QBCAppConfig.useDetailJiezhen()) {
                                QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(getContext(), QBCInterrogationDetailsActivity.class, bean.getConsultStatus(), bean.getId(), "GRAPHIC_CONSULT", bean.consultNo);

                            } else {
                                QBCBootom_onTask qbcBootom_onTask = new QBCBootom_onTask(getActivity(), new QBCBootom_onTask.IQBCBootom_onTask() {
                                    @Override
                                    public void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody) {
                                        // The pop-up builds the cancel body. Only the consult id
                                        // is filled in here before the body goes to setwzOff.
                                        qbcCancelBody.id = bean.getId();
                                        setwzOff(qbcCancelBody);
                                    }
                                });
                                // The consult's service code goes to the pop-up before it is
                                // shown. The close view's listener is attached after
                                // showPopupWindow and only dismisses it.
                                qbcBootom_onTask.setserviceCode(bean.getServiceCode());
                                qbcBootom_onTask.showPopupWindow();
                                qbcBootom_onTask.close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        qbcBootom_onTask.dismiss();
                                    }
                                });
                            }
                            break;
                        case R.id.qbc_wz_ok:
                            if (QBCAppConfig.useDetailJiezhen()) {
                                QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(getContext(), QBCInterrogationDetailsActivity.class, bean.getConsultStatus(), bean.getId(), "GRAPHIC_CONSULT", bean.consultNo);
                            } else {
                                // Admission needs both the consult id and its dialogue id. setwzOk
                                // uses the dialogue id to add the current user to that chat and
                                // open it.
                                setwzOk(bean.getId(), bean.getDialogueId());
                            }
                            break;
                        case R.id.onv:
                            QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(getContext(), QBCInterrogationDetailsActivity.class, bean.getConsultStatus(), bean.getId(), "GRAPHIC_CONSULT", bean.consultNo);
                            break;
                    }
                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.COOP) {
                    String str = adapter.getData().get(position).getExtendContent();
                    QBCcoopDiagnosisReclistBean.ListBean listBean = GsonUtils.getGson().fromJson(str, QBCcoopDiagnosisReclistBean.ListBean.class);
                    // Collaboration rows share their handling with the static onCoopClick. The
                    // fragment's host activity is cast to QBCCommonAppCompatActivity for its
                    // progress dialog methods.
                    onCoopClick((QBCCommonAppCompatActivity) getActivity(), mQBCXiezuo_workplat_Presenter, view, listBean);
                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.RECIPE_Type) {
                    String str = adapter.getData().get(position).getExtendContent();
                    QBCCFauditBean.ListBean bean = GsonUtils.getGson().fromJson(str, QBCCFauditBean.ListBean.class);
                    // The role string passed to the prescription detail page is "1" when
                    // QBC_Jigoujuese is 0 and "2" for any other value. The same field decides
                    // which review path checkpassmodify and checkrefusemodify take.
                    String juesetype;
                    if (QBCAppConfig.QBC_Jigoujuese == 0) {
                        juesetype = "1";
                    } else {
                        juesetype = "2";
                    }

                    // A blank or null prescribeType from the server falls back to "1" before it is
                    // passed on.
                    String prescribeType = "1";
                    if (!StringUtils.isBlank(bean.prescribeType)) {
                        prescribeType = bean.prescribeType;
                    }

                    switch (view.getId()) {

                        case R.id.qbc_shuangqian:
                            // The dual-sign request carries only the prescription group number. On
                            // success dualSignapply posts UpdateChufang, which reloads this list.
                            QBCcancellionaddBody mQBCcancellionaddBody = new QBCcancellionaddBody();
                            mQBCcancellionaddBody.prescribeGroupNo = bean.getPrescribeGroupNo();
                            dualSignapply(mQBCcancellionaddBody);
                            break;

                        case R.id.gongly:
                            // The gongly and onv buttons open the same prescription detail page
                            // with identical arguments.
                            QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(getContext(), QBCPrescriptionDetailsActivity.class, juesetype, bean.getRecipeId(), bean.prescribeNo, bean.getPrescribeGroupNo(), prescribeType);
                            break;

                        case R.id.onv:
                            QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(getContext(), QBCPrescriptionDetailsActivity.class, juesetype, bean.getRecipeId(), bean.prescribeNo, bean.getPrescribeGroupNo(), prescribeType);
                            break;

                        case R.id.qbc_cfsh_tg:
                            // Approval wraps one check request (status "1", the recipe id and the
                            // group number) in a one-element list. checkpassmodify then chooses
                            // between the signing paths from the config flags.
                            QBCUpdate_Tongguo_FauditBody curQBCUpdate_Tongguo_FauditBody = new QBCUpdate_Tongguo_FauditBody();
                            QBCUpdateFauditBody mQBCUpdateFauditBody = new QBCUpdateFauditBody();
                            mQBCUpdateFauditBody.checkStatus = "1";
                            mQBCUpdateFauditBody.id = bean.getRecipeId();
                            mQBCUpdateFauditBody.prescribeGroupNo = bean.getPrescribeGroupNo();
                            curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs = new ArrayList<>();
                            curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.add(mQBCUpdateFauditBody);
                            checkpassmodify(curQBCUpdate_Tongguo_FauditBody);
                            break;
                        case R.id.qbc_cfsh_btg:
                            // Refusal sends status "8". The refuse code, name and free-text remark
                            // come from the cancelKey, cancelRemark and cancelqitaRemark fields
                            // that the review pop-up fills.
                            QBCBootom_onShenhe qbcBootom_onTask = new QBCBootom_onShenhe(getActivity(), new QBCBootom_onShenhe.IQBCBootom_onTask() {
                                @Override
                                public void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody) {
                                    new QBCUpdateFauditBody();
                                    QBCUpdateFauditBody curQBCUpdateFauditBody = new QBCUpdateFauditBody();
                                    curQBCUpdateFauditBody.checkStatus = "8";
                                    curQBCUpdateFauditBody.checkRefuseCode = qbcCancelBody.cancelKey;
                                    curQBCUpdateFauditBody.checkRefuseName = qbcCancelBody.cancelRemark;
                                    curQBCUpdateFauditBody.checkRemark = qbcCancelBody.cancelqitaRemark;
                                    curQBCUpdateFauditBody.id = bean.getRecipeId();
                                    curQBCUpdateFauditBody.prescribeGroupNo = bean.getPrescribeGroupNo();
                                    checkrefusemodify(curQBCUpdateFauditBody);
                                }
                            });
                            qbcBootom_onTask.showPopupWindow();
                            break;
                        case R.id.qbc_cfsh_yj:
                            // rationalUseDrugsText is parsed twice: first as a JSON array of
                            // strings, then each string as its own JSON object. For example,
                            // ["{…}","{…}"] yields two QBCEngineasyncengineBean rows. A null
                            // result becomes an empty list, so the pop-up opens with no rows.
                            List<String> listBeans = GsonUtils.getGson().fromJson(bean.rationalUseDrugsText, new TypeToken<List<String>>() {
                            }.getType());
                            List<QBCEngineasyncengineBean> QBCEngineasyncengineBeans = new ArrayList<>();
                            if (listBeans == null) {
                                listBeans = new ArrayList<>();
                            }
                            for (int i = 0; i < listBeans.size(); i++) {
                                QBCEngineasyncengineBean mQBCEngineasyncengineBean = GsonUtils.getGson().fromJson(listBeans.get(i), QBCEngineasyncengineBean.class);
                                QBCEngineasyncengineBeans.add(mQBCEngineasyncengineBean);
                            }
                            QBCHeliyongyaoAdapter mQBCHeliyongyaoAdapter = new QBCHeliyongyaoAdapter(null);
                            QBCCenter_ListPop mQBCCenter_ListPop = new QBCCenter_ListPop(getActivity());
                            // The centre pop-up's RecyclerView gets a fresh vertical layout
                            // manager and adapter each time, and the parsed list is set as new
                            // data before the pop-up shows.
                            mQBCCenter_ListPop.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            mQBCCenter_ListPop.mRecyclerView.setAdapter(mQBCHeliyongyaoAdapter);
                            mQBCHeliyongyaoAdapter.setNewData(QBCEngineasyncengineBeans);
                            mQBCCenter_ListPop.showPopupWindow();
                            mQBCCenter_ListPop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mQBCCenter_ListPop.dismiss();
                                }
                            });

                            // With showqueding false, the else branch runs: the confirm button and
                            // its divider are hidden and the close view is relabelled, leaving
                            // close as the only visible way out.
                            boolean showqueding = false;

                            if (showqueding) {
                                mQBCCenter_ListPop.lineshu.setVisibility(View.VISIBLE);
                                mQBCCenter_ListPop.queding.setVisibility(View.VISIBLE);

                            } else {
                                mQBCCenter_ListPop.lineshu.setVisibility(View.GONE);
                                mQBCCenter_ListPop.queding.setVisibility(View.GONE);
                            }
                            mQBCCenter_ListPop.close.setText("我知道了");
                            break;

                    }


                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.WAITING_DRUG_Type) {

                    switch (view.getId()) {

                        case R.id.qbc_yaodian_xx:
                            // Flips the row's isData flag, kept on the list bean rather than in
                            // the JSON. notifyDataSetChanged then redraws every row, not just this
                            // one.
                            if (adapter.getData().get(position).isData()) {
                                adapter.getData().get(position).setIsData(false);
                            } else {
                                adapter.getData().get(position).setIsData(true);
                            }
                            adapter.notifyDataSetChanged();
                            break;

                        case R.id.sfzh_ar:
                            // This row's state lives in extendContent JSON. Any change is made on
                            // a parsed copy, serialized back with toJson into the row, and shown
                            // with notifyItemChanged for this position only.
                            String str = adapter.getData().get(position).getExtendContent();
                            GetYAOListBean.ListBean bean = GsonUtils.getGson().fromJson(str, GetYAOListBean.ListBean.class);
                            // When is_sfz is true the flag is cleared locally with no request.
                            // When it is false the number is decrypted first, and the flag still
                            // ends up false.
                            if (bean.isIs_sfz()) {
                                bean.setIs_sfz(false);
                                adapter.getData().get(position).setExtendContent(GsonUtils.getGson().toJson(bean));
                                adapter.notifyItemChanged(position);
                            } else {
                                showProgressDialog();
                                // Decrypts the visit card number, with an empty second argument.
                                // The reply is parsed as QBCDecryptBody and its idCardNo is stored
                                // as SFZH on the bean.
                                qbcStudio_presenter.desensitizationDecrypt(bean.getVisitCardNo(), "", new SubscriberNetWork<Object>() {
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

                                        bean.setSFZH(mQBCDecryptBody.idCardNo);
                                        bean.setIs_sfz(false);
                                        // position is the value captured when the row was tapped.
                                        // The write-back goes to whatever row holds that index
                                        // when the reply arrives.
                                        adapter.getData().get(position).setExtendContent(GsonUtils.getGson().toJson(bean));
                                        adapter.notifyItemChanged(position);

                                    }
                                });
                            }
                            break;
                        default:
                            // Any other child view of a waiting-drug row ends up here.
                            String yaoJson = adapter.getData().get(position).getExtendContent();
                            GetYAOListBean.ListBean yaoBean = GsonUtils.getGson().fromJson(yaoJson, GetYAOListBean.ListBean.class);
                            // Delivery modes "1" and "4" open the send screen with the order id.
                            // Any other value, null included since "1".equals(null) is false, goes
                            // to QR scanning after the camera permission is granted.
                            if ("1".equals(yaoBean.getDeliveryMode()) || "4".equals(yaoBean.getDeliveryMode())) {
                                QBCWuSendActivity.toActivityQBCWuSendActivity(getContext(), QBCWuSendActivity.class, yaoBean.getId());
                            } else {
                                //跳转二维码扫描界面
                                RxPermissionsUtil.requestCamera(getActivity(), new RxPermissionsUtil.CameraObserver(getActivity()) {
                                    @Override
                                    public void granted() {
                                        super.granted();
                                        // Scan_Type is a static value set to "1" just before the
                                        // scanner opens, so the scanner starts with it already
                                        // set.
                                        QBCAppConfig.Scan_Type = "1";
                                        ZJJKQBCScanQrcodeActivity.toActivity(getActivity());
                                    }
                                });
                            }
                            break;

                    }
                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.SERVICE_Type) {
                    String str = adapter.getData().get(position).getExtendContent();
                    // item is a parsed copy. The presets below change it only for this tap and are
                    // never written back to the row.
                    QBCUserpreviewlistBean.DetailListBean item = GsonUtils.getGson().fromJson(str, QBCUserpreviewlistBean.DetailListBean.class);
                    switch (view.getId()) {
                        case R.id.qbc_daiban_ok:
                            // getData maps the five Chronic scenes to SERVICE_Type, so these rows
                            // reach this branch with their original scene string. The presets
                            // below give them a service type and code the dispatch further down
                            // can route. Other service rows keep the server's values.
                            String beanScene = adapter.getData().get(position).getScene();

                            // Follow-up mapping by label: "0020001" becomes MB_002, and "0030001"
                            // to "0030006" become MB_003 to MB_007 and then MB_013. For example,
                            // "0030002" gives MB_004, which later opens the diabetes follow-up
                            // page.
                            if (beanScene.equals("ChronicFollowUp")) {
                                item.execContentName = "健康随访";
                                item.execContentSummary = "请您为患者进行随访，并填写随访表单";
                                item.setExecServiceType("service");
                                if (item.labelCode.equals("0020001")) {
                                    item.setExecServiceCode("MB_002");
                                }
                                if (item.labelCode.equals("0030001")) {
                                    item.setExecServiceCode("MB_003");
                                }
                                if (item.labelCode.equals("0030002")) {
                                    item.setExecServiceCode("MB_004");
                                }
                                if (item.labelCode.equals("0030003")) {
                                    item.setExecServiceCode("MB_005");
                                }
                                if (item.labelCode.equals("0030004")) {
                                    item.setExecServiceCode("MB_006");
                                }
                                if (item.labelCode.equals("0030005")) {
                                    item.setExecServiceCode("MB_007");
                                }
                                if (item.labelCode.equals("0030006")) {
                                    item.setExecServiceCode("MB_013");
                                }
                                // A label list such as "0030001,0030002" equals none of the single
                                // codes above, so only this test sets a code for it, MB_014.
                                // MB_014 opens the complication follow-up page.
                                if (item.labelCode.contains(",")) {
                                    item.setExecServiceCode("MB_014");
                                }
                            }

                            // Grading maps "0030001" to "0030006" onto MB_022 to MB_027. A label
                            // with no match, such as "0020001", keeps whatever code the server
                            // sent.
                            if (beanScene.equals("ChronicGrade")) {
                                item.execContentName = "慢病分级";
                                item.execContentSummary = "请您为患者进行分级";
                                item.setExecServiceType("service");
                                if (item.labelCode.equals("0030001")) {
                                    item.setExecServiceCode("MB_022");
                                }
                                if (item.labelCode.equals("0030002")) {
                                    item.setExecServiceCode("MB_023");
                                }
                                if (item.labelCode.equals("0030003")) {
                                    item.setExecServiceCode("MB_024");
                                }
                                if (item.labelCode.equals("0030004")) {
                                    item.setExecServiceCode("MB_025");
                                }
                                if (item.labelCode.equals("0030005")) {
                                    item.setExecServiceCode("MB_026");
                                }
                                if (item.labelCode.equals("0030006")) {
                                    item.setExecServiceCode("MB_027");
                                }
                            }

                            // Risk assessment maps "0030001" to "0030005" onto MB_008 to MB_012,
                            // and "0030006" onto MB_041. For example, "0030003" gives MB_010,
                            // which opens the apoplexy page.
                            if (beanScene.equals("ChronicRiskAssess")) {
                                String archiveId = adapter.getData().get(position).getArchiveId();
                                item.setExecServiceType("service");
                                item.execContentName = "风险评估";
                                item.execContentSummary = "请您为患者进行风险评估";
                                if (item.labelCode.equals("0030001")) {
                                    item.setExecServiceCode("MB_008");
                                }
                                if (item.labelCode.equals("0030002")) {
                                    item.setExecServiceCode("MB_009");
                                }
                                if (item.labelCode.equals("0030003")) {
                                    item.setExecServiceCode("MB_010");
                                }
                                if (item.labelCode.equals("0030004")) {
                                    item.setExecServiceCode("MB_011");
                                }
                                if (item.labelCode.equals("0030005")) {
                                    item.setExecServiceCode("MB_012");
                                }
                                if (item.labelCode.equals("0030006")) {
                                    item.setExecServiceCode("MB_041");
                                }
                            }

                            // These two scenes only get their scene name as the service type. That
                            // value matches none of the four type branches below, so the ok tap on
                            // such a row makes no call.
                            if (beanScene.equals("ChronicScheme")) {
                                item.setExecServiceType("ChronicScheme");
                            }

                            if (beanScene.equals("ChronicManageAssess")) {
                                item.setExecServiceType("ChronicManageAssess");
                            }

                            // Blank or null values become "" so the equals and startsWith tests
                            // below never run on null.
                            String execServiceType = "";
                            String execServiceCode = "";
                            if (!StringUtils.isBlank(item.getExecServiceType())) {
                                execServiceType = item.getExecServiceType();
                            }
                            if (!StringUtils.isBlank(item.getExecServiceCode())) {
                                execServiceCode = item.getExecServiceCode();
                            }
                            // bizId is the row's own id for the plan task. It travels as
                            // planUserTaskDetailId to the form page and to querenfangan.
                            String bizId = adapter.getData().get(position).getBizId();
                            if (execServiceType.equals("questionnaire")) {

                                // These three questionnaire codes are not opened on the device.
                                // The user only sees a toast, and no request is made.
                                if (execServiceCode.equals("copdSelfScreen")) {
                                    ToastCenterUtils.toastCentershow("请在电脑端查看");
                                } else if (execServiceCode.equals("copdBaseline")) {
                                    ToastCenterUtils.toastCentershow("请在电脑端查看");
                                } else if (execServiceCode.equals("drowsiness")) {
                                    ToastCenterUtils.toastCentershow("请在电脑端查看");
                                } else {
                                    Map<String, Object> map = new HashMap<>();

                                    // The form page receives the content id twice: plain as "id",
                                    // and wrapped in a serialized QBCJKWJBean. editType "1" and
                                    // pageType "3" are sent together with the task id.
                                    QBCJKWJBean mQBCJKWJBean = new QBCJKWJBean();
                                    mQBCJKWJBean.setId(item.getExecContentId());
                                    String jsoncontent = GsonUtils.getGson().toJson(mQBCJKWJBean);

                                    map.put("id", item.getExecContentId());
                                    map.put("editType", "1");
                                    map.put("pageType", "3");
                                    map.put("Data", "");
                                    map.put("QBCJKWJBean", jsoncontent);
                                    map.put("planUserTaskDetailId", bizId);
                                    QBCUrlH5Config.toBrowser(getActivity(), "/render-form", map);
                                }
                            } else if (execServiceType.equals("information")) {

                                // For information and alert items, confirming only marks the task
                                // as done. The body names the current staff type and uid, and
                                // querenfangan's success event reloads the list.
                                QBCQuestionaireaddsendBody qbcQuestionaireaddsendBody = new QBCQuestionaireaddsendBody();
                                qbcQuestionaireaddsendBody.execIdentity = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getStaffType();
                                qbcQuestionaireaddsendBody.executorUserId = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid();
                                qbcQuestionaireaddsendBody.planUserTaskDetailId = bizId;
                                querenfangan(qbcQuestionaireaddsendBody);


                            } else if (execServiceType.equals("alert")) {
                                QBCQuestionaireaddsendBody qbcQuestionaireaddsendBody = new QBCQuestionaireaddsendBody();
                                qbcQuestionaireaddsendBody.execIdentity = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getStaffType();
                                qbcQuestionaireaddsendBody.executorUserId = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid();
                                qbcQuestionaireaddsendBody.planUserTaskDetailId = bizId;
                                querenfangan(qbcQuestionaireaddsendBody);
                            } else if (execServiceType.equals("service")) {
                                // Each service code opens its own H5 page with the content id and
                                // archive id. Several codes share the screening detail page and
                                // differ only by "type": MB_001 sends "0", MB_015 "1", MB_016 "2",
                                // MB_028 "3", MB_029 "4", MB_017 "5" and MB_030 "6".
                                if (execServiceCode.equals("MB_001")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "0");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                                } else if (execServiceCode.equals("MB_002")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-follow-up", map);
                                } else if (execServiceCode.equals("MB_003")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/hypertension-follow-up", map);
                                } else if (execServiceCode.equals("MB_004")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/diabetes-follow-up", map);
                                } else if (execServiceCode.equals("MB_005")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/heart-disease-follow-up", map);
                                } else if (execServiceCode.equals("MB_006")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/stroke-disease-follow-up", map);
                                } else if (execServiceCode.equals("MB_007")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/copd-disease-follow-up", map);
                                } else if (execServiceCode.equals("MB_008")) {//高血压风险
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-blood-pressure", map);
                                } else if (execServiceCode.equals("MB_009")) {//糖尿病风险
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/diabetes", map);
                                } else if (execServiceCode.equals("MB_010")) {//卒中风险
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/apoplexy", map);
                                } else if (execServiceCode.equals("MB_011")) {//心脏病风险
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "5");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/coronary-heart-disease", map);
                                } else if (execServiceCode.equals("MB_012")) {//慢阻肺风险
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "5");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/copd-disease", map);
                                } else if (execServiceCode.equals("MB_041")) {//肾内科肾病
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "5");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/chronic-nephrosis", map);
                                } else if (execServiceCode.equals("MB_013")) {//ckd肾内科随访
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/ckd-follow-up", map);
                                } else if (execServiceCode.equals("MB_014")) {//复合随访
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/complication-follow-up", map);
                                } else if (execServiceCode.equals("MB_015")) {//高血压初筛

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "1");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                                } else if (execServiceCode.equals("MB_016")) {

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "2");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                                } else if (execServiceCode.equals("MB_017")) {

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "5");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                                } else if (execServiceCode.equals("MB_018")) {

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "5");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/eat", map);
                                } else if (execServiceCode.equals("MB_019")) {

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "5");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/sports", map);
                                } else if (execServiceCode.equals("MB_020")) {

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "5");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/psychological", map);
                                } else if (execServiceCode.equals("MB_041")) {

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "5");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/chineseMedicine", map);

                                } else if (execServiceCode.equals("MB_021")) {

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "5");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/sleep-assessment", map);
                                } else if (execServiceCode.equals("MB_022")) {//高血压分级
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("labelCode", "0030001");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/highbloodpressure-grade", map);
                                } else if (execServiceCode.equals("MB_023")) {//糖尿病分级
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("labelCode", "0030002");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/diabetes-grade", map);
                                } else if (execServiceCode.equals("MB_024")) {//冠心病分级
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("labelCode", "0030003");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/coronary-heart-grade", map);
                                } else if (execServiceCode.equals("MB_025")) {//卒中分级
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("labelCode", "0030004");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/apoplexy-grade", map);
                                } else if (execServiceCode.equals("MB_026")) {//copd分级
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("labelCode", "0030005");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/copd-disease-grade", map);
                                } else if (execServiceCode.equals("MB_027")) {//肾病分级
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("labelCode", "0030006");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/nephropathy-grade", map);
                                } else if (execServiceCode.equals("MB_028")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "3");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                                } else if (execServiceCode.equals("MB_029")) {

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "4");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                                } else if (execServiceCode.equals("MB_030")) {

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "6");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                                } else if (execServiceCode.startsWith("gw")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("residentId", adapter.getData().get(position).getArchiveId());
                                    map.put("servicePackItemId", execServiceCode);
                                    QBCUrlH5Config.toBrowser(getActivity(), "/doctor/performance-begin", map);
                                } else if (execServiceCode.startsWith("JC_")) {
                                    // For "JC_" codes the patient's basic record is fetched by
                                    // archive id first. Success marks the task done through
                                    // querenfangan, then opens the monitoring screen for that
                                    // code. JC_001 is a native screen and JC_002 to JC_007 are H5
                                    // pages; other JC_ codes only mark the task done.
                                    showProgressDialog();
                                    QBCManBing_Presenter qbcManBing_presenter = new QBCManBing_Presenter(getActivity());
                                    // execServiceCode is assigned more than once above, so it is
                                    // not effectively final and cannot be captured by the
                                    // anonymous callback. This copy is captured instead.
                                    String finalExecServiceCode = execServiceCode;
                                    qbcManBing_presenter.getMB_BaoCung(adapter.getData().get(position).getArchiveId(), new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showErrorInfo(String s) {
                                            ToastCenterUtils.toastCentershow(s);
                                            dismissProgressDialog();
                                        }

                                        @Override
                                        public void showNetResult(Object o) throws JSONException {
                                            String datajson = o.toString();
                                            QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                                            // The monitoring pages get the patient's uid, ID card
                                            // number, guid, age, name and gender from the fetched
                                            // record, next to the content and archive ids.
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("id", item.getExecContentId());
                                            map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                            map.put("uid", mQBCPatientsimplegetBean.getUid());
                                            map.put("patientIdCardNo", mQBCPatientsimplegetBean.getIdCardNo());
                                            map.put("guid", mQBCPatientsimplegetBean.getGuid());
                                            map.put("patientAge", mQBCPatientsimplegetBean.getPatientAge());
                                            map.put("patientRealName", mQBCPatientsimplegetBean.getPatientName());
                                            map.put("patientGender", mQBCPatientsimplegetBean.getGender());


                                            QBCQuestionaireaddsendBody qbcQuestionaireaddsendBody = new QBCQuestionaireaddsendBody();
                                            qbcQuestionaireaddsendBody.execIdentity = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getStaffType();
                                            qbcQuestionaireaddsendBody.executorUserId = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid();
                                            qbcQuestionaireaddsendBody.planUserTaskDetailId = bizId;
                                            querenfangan(qbcQuestionaireaddsendBody);

                                            if (finalExecServiceCode.equals("JC_001")) {
                                                QBCJianKanJianCeActivity.toActivitywithinfo(getActivity(), mQBCPatientsimplegetBean);
                                            }

                                            if (finalExecServiceCode.equals("JC_002")) {
                                                QBCUrlH5Config.toBrowser(getActivity(), "/health-monitoring/bloodpressure-doctor", map);
                                            }

                                            if (finalExecServiceCode.equals("JC_003")) {
                                                QBCUrlH5Config.toBrowser(getActivity(), "/health-monitoring/bloodsugar-doctor", map);

                                            }

                                            if (finalExecServiceCode.equals("JC_004")) {
                                                QBCUrlH5Config.toBrowser(getActivity(), "/health-monitoring/weightsystem", map);

                                            }

                                            if (finalExecServiceCode.equals("JC_005")) {
                                                QBCUrlH5Config.toBrowser(getActivity(), "/health-monitoring/fat-doctor", map);

                                            }

                                            if (finalExecServiceCode.equals("JC_006")) {
                                                QBCUrlH5Config.toBrowser(getActivity(), "/health-monitoring/uricacid-doctor", map);

                                            }

                                            if (finalExecServiceCode.equals("JC_007")) {
                                                QBCUrlH5Config.toBrowser(getActivity(), "/health-monitoring/waisthip-doctor", map);

                                            }

                                        }
                                    });

                                }

                            }
                            break;
                        case R.id.qbc_daiban_off:
                            // The off button on a service row opens the patient's profile by
                            // archive id and does nothing to the task.
                            QBCPatientInfoActivity.toActivitywithid(getActivity(), adapter.getData().get(position).getArchiveId());
                            break;
                        case R.id.qbc_wz_data_AutoRelativeLayout:
                            // A tap on the row body runs the same type and code dispatch but reads
                            // the server's values only, without the scene presets that the ok
                            // button applies. It has no "gw" or "JC_" branches, so those codes do
                            // nothing here.
                            String execServiceType1 = "";
                            String execServiceCode1 = "";
                            if (!StringUtils.isBlank(item.getExecServiceType())) {
                                execServiceType1 = item.getExecServiceType();
                            }
                            if (!StringUtils.isBlank(item.getExecServiceCode())) {
                                execServiceCode1 = item.getExecServiceCode();
                            }
                            String bizId1 = adapter.getData().get(position).getBizId();
                            if (execServiceType1.equals("questionnaire")) {

                                if (execServiceCode1.equals("copdSelfScreen")) {
                                    ToastCenterUtils.toastCentershow("请在电脑端查看");

                                } else if (execServiceCode1.equals("copdBaseline")) {
                                    ToastCenterUtils.toastCentershow("请在电脑端查看");

                                } else if (execServiceCode1.equals("drowsiness")) {
                                    ToastCenterUtils.toastCentershow("请在电脑端查看");

                                } else {
                                    Map<String, Object> map = new HashMap<>();

                                    QBCJKWJBean mQBCJKWJBean = new QBCJKWJBean();
                                    mQBCJKWJBean.setId(item.getExecContentId());
                                    String jsoncontent = GsonUtils.getGson().toJson(mQBCJKWJBean);

                                    map.put("id", item.getExecContentId());
                                    map.put("editType", "1");
                                    map.put("pageType", "3");
                                    map.put("Data", "");
                                    map.put("QBCJKWJBean", jsoncontent);
                                    map.put("planUserTaskDetailId", bizId1);
                                    QBCUrlH5Config.toBrowser(getActivity(), "/render-form", map);
                                }
                            } else if (execServiceType1.equals("information")) {

                                // Information content opens read-only: editType "0" and pageType
                                // "2", against "1" and "3" for the editable questionnaire form
                                // above.
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getExecContentId());
                                map.put("editType", "0");
                                map.put("pageType", "2");
                                map.put("Data", "");
                                map.put("qbcGetdialogueBean", "");
                                QBCUrlH5Config.toBrowser(getActivity(), "/render-article", map);

                            } else if (execServiceType1.equals("alert")) {
                                // Alert content opens a native screen with its content id and
                                // image URL rather than an H5 page.
                                QBCJKTXActivity.toActivityQBCJKTXActivity(getActivity(), item.getExecContentId(), item.imageUrl);
                            } else if (execServiceType1.equals("service")) {
                                if (execServiceCode1.equals("MB_001")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "0");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                                } else if (execServiceCode1.equals("MB_002")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-follow-up", map);
                                } else if (execServiceCode1.equals("MB_003")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/hypertension-follow-up", map);
                                } else if (execServiceCode1.equals("MB_004")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/diabetes-follow-up", map);
                                } else if (execServiceCode1.equals("MB_005")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/heart-disease-follow-up", map);
                                } else if (execServiceCode1.equals("MB_006")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/stroke-disease-follow-up", map);
                                } else if (execServiceCode1.equals("MB_007")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/copd-disease-follow-up", map);
                                } else if (execServiceCode1.equals("MB_008")) {//高血压风险
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-blood-pressure", map);
                                } else if (execServiceCode1.equals("MB_009")) {//糖尿病风险
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/diabetes", map);
                                } else if (execServiceCode1.equals("MB_010")) {//卒中风险
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/apoplexy", map);
                                } else if (execServiceCode1.equals("MB_011")) {//心脏病风险
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "5");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/coronary-heart-disease", map);
                                } else if (execServiceCode1.equals("MB_012")) {//慢阻肺风险
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "5");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/copd-disease", map);
                                } else if (execServiceCode1.equals("MB_041")) {//肾内科肾病
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "5");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/chronic-nephrosis", map);
                                } else if (execServiceCode1.equals("MB_013")) {//ckd肾内科随访
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/ckd-follow-up", map);
                                } else if (execServiceCode1.equals("MB_014")) {//复合随访
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/complication-follow-up", map);
                                } else if (execServiceCode1.equals("MB_015")) {//高血压初筛

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "1");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                                } else if (execServiceCode1.equals("MB_016")) {

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "2");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                                } else if (execServiceCode1.equals("MB_017")) {

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "5");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                                } else if (execServiceCode1.equals("MB_018")) {

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "5");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/eat", map);
                                } else if (execServiceCode1.equals("MB_019")) {

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "5");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/sports", map);
                                } else if (execServiceCode1.equals("MB_020")) {

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "5");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/psychological", map);
                                } else if (execServiceCode1.equals("MB_041")) {

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "5");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/chineseMedicine", map);

                                } else if (execServiceCode1.equals("MB_021")) {

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "5");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/sleep-assessment", map);
                                } else if (execServiceCode1.equals("MB_022")) {//高血压分级
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("labelCode", "0030001");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/highbloodpressure-grade", map);
                                } else if (execServiceCode1.equals("MB_023")) {//糖尿病分级
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("labelCode", "0030002");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/diabetes-grade", map);
                                } else if (execServiceCode1.equals("MB_024")) {//冠心病分级
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("labelCode", "0030003");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/coronary-heart-grade", map);
                                } else if (execServiceCode1.equals("MB_025")) {//卒中分级
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("labelCode", "0030004");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/apoplexy-grade", map);
                                } else if (execServiceCode1.equals("MB_026")) {//copd分级
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("labelCode", "0030005");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/copd-disease-grade", map);
                                } else if (execServiceCode1.equals("MB_027")) {//肾病分级
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("labelCode", "0030006");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/nephropathy-grade", map);
                                } else if (execServiceCode1.equals("MB_028")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "3");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                                } else if (execServiceCode1.equals("MB_029")) {

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "4");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                                } else if (execServiceCode1.equals("MB_030")) {

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getExecContentId());
                                    map.put("archiveId", adapter.getData().get(position).getArchiveId());
                                    map.put("type", "6");
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/high-screening-detail", map);
                                }

                            }
                            break;

                    }
                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.DualReferral) {
                    String str = adapter.getData().get(position).getExtendContent();
                    // The referral payload drives all three buttons. Its status string selects
                    // both the pop-up labels and the ok behaviour.
                    QBCZhuanZenBean bean = GsonUtils.getGson().fromJson(str, QBCZhuanZenBean.class);

                    switch (view.getId()) {
                        case R.id.sxzz_off:
                            // A reason chosen in the pop-up is sent as status "3" along with the
                            // option's extend value. Success reloads page 1. Unlike the ok path,
                            // no progress dialog is shown during this call.
                            QBCBootom_zhunZhen_pop qbcBootom_zhunZhen_pop = new QBCBootom_zhunZhen_pop(getActivity(), new QBCBootom_zhunZhen_pop.IQBCBootom_onTask() {
                                @Override
                                public void setOnIQBCBootom_onTask(QBCCancel_listBean qbcCancel_listBean) {
                                    qbcWenZhen_presenter.SXZZ_modify(false, bean.getId(), "3", qbcCancel_listBean.getExtend(), new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showErrorInfo(String errorInfo) {
                                            ToastCenterUtils.toastCentershow(errorInfo);
                                        }

                                        @Override
                                        public void showNetResult(Object o) throws JSONException {
                                            pageIndex = 1;
                                            initData();
                                        }
                                    });
                                }
                            });
                            qbcBootom_zhunZhen_pop.setData(bean.getStatus());
                            qbcBootom_zhunZhen_pop.showPopupWindow();

                            // The labels are set after showPopupWindow. Status "0" gets the reject
                            // wording and "1" the cancel wording; any other status keeps the
                            // pop-up's own defaults.
                            if ("0".equals(bean.getStatus())) {
                                qbcBootom_zhunZhen_pop.neirong.setText("拒绝");
                                qbcBootom_zhunZhen_pop.title.setText("拒绝原因");
                            } else if ("1".equals(bean.getStatus())) {
                                qbcBootom_zhunZhen_pop.neirong.setText("取消");
                                qbcBootom_zhunZhen_pop.title.setText("取消原因");
                            }
                            break;
                        case R.id.sxzz_ok:
                            // Status "1" either opens an H5 page, when the CANSHUFENFA_Referral
                            // flag is "1", or sends status "2" straight away. Every other status
                            // goes through zhuanzhen, which sends status "1".
                            if (bean.getStatus().equals("1")) {

                                if (QBCAppConfig.CANSHUFENFA_Referral.equals("1")) {
                                    String archiveId = bean.getPatientId();
                                    String labelCode = "";
                                    String code = bean.labelCode;
                                    String subMbLabelCode = bean.subMbLabelCode;
                                    // The label checks run in order and the first substring match
                                    // wins. A code containing "003" but not "001" or "002" copies
                                    // subMbLabelCode, and no match leaves "". Commas then become
                                    // underscores, so "0030002,0030003" turns into
                                    // "0030002_0030003".
                                    if (code.contains("001")) {
                                        labelCode = "0010001";
                                    } else if (code.contains("002")) {
                                        labelCode = "0020001";
                                    } else if (code.contains("003")) {
                                        labelCode = subMbLabelCode;
                                    }

                                    labelCode = labelCode.replaceAll(",", "_");

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveId);
                                    map.put("labelCode", labelCode);
                                    map.put("scene", "referral");
                                    map.put("detail", "2");
                                    map.put("id", bean.getId());
                                    QBCUrlH5Config.toBrowser(getActivity(), "/chronic/project-informations", map);
                                } else {
                                    showProgressDialog();
                                    qbcWenZhen_presenter.SXZZ_modify(false, bean.getId(), "2", "", new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showErrorInfo(String errorInfo) {
                                            dismissProgressDialog();
                                            ToastCenterUtils.toastCentershow(errorInfo);
                                        }

                                        @Override
                                        public void showNetResult(Object o) throws JSONException {
                                            dismissProgressDialog();
                                            pageIndex = 1;
                                            initData();
                                        }
                                    });
                                }
                            } else {
                                zhuanzhen(bean);
                            }
                            break;
                        case R.id.onv:
                            // The detail page gets only the referral id.
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", bean.getId());
                            QBCUrlH5Config.toBrowser(getActivity(), "/cooperation/initiate-referral-detail", map);
                            break;
                        default:
                            break;
                    }

                } else if (adapter.getData().get(position).getType() == QBCDaiBanTaskActivity.DAIQIANYUE) {
                    String str = adapter.getData().get(position).getExtendContent();
                    // Delegated-sign rows reuse QBCZhuanJieBean only to read the application id
                    // from the JSON.
                    QBCZhuanJieBean item = GsonUtils.getGson().fromJson(str, QBCZhuanJieBean.class);

                    switch (view.getId()) {
                        case R.id.qbc_wz_off:
                            QBCBasePop_biaotiEdit qbcBasePop = new QBCBasePop_biaotiEdit(getActivity());
                            qbcBasePop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The typed reason is sent as entered, even when empty. The
                                    // pop-up closes right after the request starts, without
                                    // waiting for its reply.
                                    String eidtstr = qbcBasePop.editText.getText().toString();
                                    daiqianrefuseSignApply(item.getId(), eidtstr);
                                    qbcBasePop.dismiss();
                                }
                            });
                            qbcBasePop.showPopupWindow();
                            break;

                        case R.id.qbc_wz_ok:
                            // Agreement needs no confirmation pop-up; the request starts on the
                            // first tap.
                            daiqianagreeSignApply(item.getId());
                            break;

                        case R.id.onv:
                            // The id goes in the query string and the path is expanded by
                            // getH5Url, as in the nursing branch.
                            String url = "/qbc/daiqian-detail-info?id=" + item.getId();
                            Map<String, Object> parmars = new HashMap<>();
                            QBCUrlH5Config.toBrowser(getActivity(), QBCFileUrlUtil.getH5Url(url), parmars);
                            break;

                    }
                }
            }
        });
        // The layout manager and the adapter are attached after the listener is in place.
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_RecyclerView.setAdapter(adapter);
    }

    /** 协作 row buttons (详情, 取消协作, 开始协作 / 进入诊室 / 协作小结), shared by 待办 and 协作工作台; changes post Update_XiezuoList. */
    public static void onCoopClick(QBCCommonAppCompatActivity activity, QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter, View view, QBCcoopDiagnosisReclistBean.ListBean listBean) {
        switch (view.getId()) {
            case R.id.qbc_wz_off:
                // Cancelling sends status "3", with the current user's real name as canceller, the
                // reason from the pop-up and the current time as yyyy-MM-dd-style text from
                // QBCDateUtils. Success posts Update_XiezuoList, which reloads every subscribed
                // list, this fragment included.
                QBCBootom_onTask_Edit qbcBootom_onTask = new QBCBootom_onTask_Edit(activity, new QBCBootom_onTask_Edit.IQBCBootom_onTask() {
                    @Override
                    public void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody) {
                        activity.showProgressDialog();
                        QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisRecmodifyBody = new QBCcoopDiagnosisRecmodifyBody();
                        mQBCcoopDiagnosisRecmodifyBody.id = listBean.getId();
                        mQBCcoopDiagnosisRecmodifyBody.cancelBy = QBCUserInfoBean.getQBCUserInfoBean(activity).getRealName();
                        mQBCcoopDiagnosisRecmodifyBody.cancelReason = qbcCancelBody.cancelRemark;
                        mQBCcoopDiagnosisRecmodifyBody.cancelTime = QBCDateUtils.formatCurTime_ymdhms();
                        mQBCcoopDiagnosisRecmodifyBody.status = "3";
                        mQBCXiezuo_workplat_Presenter.coopDiagnosisRecmodify(mQBCcoopDiagnosisRecmodifyBody, new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String errorInfo) {
                                activity.dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(errorInfo);
                            }

                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                activity.dismissProgressDialog();
                                EventBus.getDefault().post(new QBCEvent.Update_XiezuoList(""));
                            }
                        });
                    }
                });
                qbcBootom_onTask.showPopupWindow();
                qbcBootom_onTask.close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        qbcBootom_onTask.dismiss();
                    }
                });
                break;
            case R.id.qbc_wz_ok:
                // Status "0" starts a chain of three calls. The source-time check leads to
                // creating a chat dialogue, whose success leads to marking the record status "1"
                // with that dialogue as its sessionId. The progress dialog stays up across the
                // chain and is closed at whichever step fails or at final success.
                if (listBean.getStatus().equals("0")) {
                    QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisRecmodifyBody = new QBCcoopDiagnosisRecmodifyBody();
                    mQBCcoopDiagnosisRecmodifyBody.id = listBean.getId();
                    activity.showProgressDialog();
                    mQBCXiezuo_workplat_Presenter.coopcheckSourceTime(mQBCcoopDiagnosisRecmodifyBody, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            activity.dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(errorInfo);
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            // The chat title and the opening text both switch wording when the
                            // is_shirenmin_zuhu flag is set.
                            String nickname = "@协作问诊";

                            if (QBCAppConfig.is_shirenmin_zuhu) {
                                nickname = "@远程会诊";
                            }

                            // The chat name bean (title, patient, applying doctor, accepting
                            // doctor) is stored as JSON on the new dialogue. The dialogue is typed
                            // "COOP_CONSULT" and keyed by the record id with the accept and apply
                            // uids.
                            QBCChatNameBean mQBCChatNameBean = new QBCChatNameBean(nickname, listBean.getPatientName(), listBean.getApplyDoctorName(), listBean.getAcceptDoctorName());
                            QBCImSingleBean.getInstance().createNewDialogue_rule_xiezuo(listBean.getId()
                                    , listBean.getAcceptUid()
                                    , listBean.getApplyUid()
                                    , nickname, GsonUtils.getGson().toJson(mQBCChatNameBean)
                                    , "COOP_CONSULT"
                                    , ""
                                    , new ImSingleBean.ImDataCallbackInterface() {
                                        @Override
                                        public void success(String params) {
                                            // The dialogue id from the reply becomes the record's
                                            // sessionId. The same id is used as the target of the
                                            // opening message below.
                                            GetSingleDialogueBean mGetSingleDialogueBean = GsonUtils.getGson().fromJson(params, GetSingleDialogueBean.class);
                                            String dialogueId = mGetSingleDialogueBean.getDialogueId();
                                            QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisRecmodifyBody = new QBCcoopDiagnosisRecmodifyBody();
                                            mQBCcoopDiagnosisRecmodifyBody.id = listBean.getId();
                                            mQBCcoopDiagnosisRecmodifyBody.status = "1";
                                            mQBCcoopDiagnosisRecmodifyBody.sessionId = dialogueId;
                                            mQBCXiezuo_workplat_Presenter.coopDiagnosisRecmodify(mQBCcoopDiagnosisRecmodifyBody, new SubscriberNetWork<Object>() {
                                                @Override
                                                public void showErrorInfo(String errorInfo) {
                                                    activity.dismissProgressDialog();
                                                    ToastCenterUtils.toastCentershow(errorInfo);
                                                }

                                                @Override
                                                public void showNetResult(Object o) throws JSONException {
                                                    activity.dismissProgressDialog();
                                                    QBCXiezuo_workplat_detialActivity.toActivityQBCXiezuo_workplat_detialActivity(activity, QBCXiezuo_workplat_detialActivity.class, listBean.getId());
                                                    EventBus.getDefault().post(new QBCEvent.Update_XiezuoList(""));
                                                }
                                            });

                                            // The opening text message, type "7", is sent as soon
                                            // as the dialogue exists, next to the status update
                                            // rather than after it. Both of its callbacks are
                                            // empty, so a send failure is not reported.
                                            SendContentBody mSendContentBody = new SendContentBody();
                                            mSendContentBody.text = "你好," + listBean.getPatientName() + "的协作问诊已开始";
                                            if (QBCAppConfig.is_shirenmin_zuhu) {
                                                mSendContentBody.text = "你好," + listBean.getPatientName() + "的远程会诊已开始";
                                            }
                                            String content = GsonUtils.getGson().toJson(mSendContentBody);
                                            QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialogueId, "7", content,
                                                    "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                                                        @Override
                                                        public void success(String params) {
                                                        }

                                                        @Override
                                                        public void fail(String params) {

                                                        }
                                                    });
                                        }

                                        @Override
                                        public void fail(String params) {
                                            activity.dismissProgressDialog();
                                            ToastCenterUtils.toastCentershow(params);
                                        }
                                    });
                        }
                    });


                } else if (listBean.getStatus().equals("1")) {
                    // An active record, status "1", opens its detail screen directly. A finished
                    // one, status "2", opens the summary screen with its recipe master id. Other
                    // statuses do nothing.
                    QBCXiezuo_workplat_detialActivity.toActivityQBCXiezuo_workplat_detialActivity(activity, QBCXiezuo_workplat_detialActivity.class, listBean.getId());

                } else if (listBean.getStatus().equals("2")) {
                    QBCXiezuo_workplat_xiaojieActivity.QBCXiezuo_workplat_xiaojieActivitytoActivity(listBean.getId(), listBean.getRecipeMasterId(), activity, QBCXiezuo_workplat_xiaojieActivity.class);
                }
                break;
            case R.id.onv:
                // The detail button always opens the single-record view by id, whatever the
                // status.
                QBCXiezuoOneDetialActivity.toActivityQBCXiezuoOneDetialActivity(activity, QBCXiezuoOneDetialActivity.class, listBean.getId());
                break;
        }
    }


    @Override
    public void initData() {
        // Each call shows the progress dialog and queues one message, and getData runs when it is
        // handled 500 ms later. Earlier messages are not removed, so two calls within that window
        // fetch twice.
        showProgressDialog();
        mHandler.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears isfirst. Each later resume, such as returning from a page
        // opened here, reloads from page 1.
        if (isfirst) {
            isfirst = false;
        } else {
            pageIndex = 1;
            initData();
        }
    }

    @Override
    protected void initListener() {
        // Load-more raises pageIndex before fetching, and getData lowers it again if the request
        // fails. Pull-to-refresh resets it to 1, which makes getData replace the list instead of
        // appending.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                initData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                initData();
            }
        });

    }

    public void querenfangan(QBCQuestionaireaddsendBody qbcQuestionaireaddsendBody) {
        showProgressDialog();
        // A new presenter is built on every call. On success the posted UpdateChufang event comes
        // back to this fragment's own subscriber, which reloads page 1.
        QBCfuwuzhongxin_Presenter qbCfuwuzhongxin_presenter = new QBCfuwuzhongxin_Presenter(getActivity());
        qbCfuwuzhongxin_presenter.planutdexec(qbcQuestionaireaddsendBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
            }
        });
    }


    /**
     * Starts true so that only the first onResume skips the reload.
     */
    boolean isfirst = true;

    /**
     * The message contents are ignored; any message leads to one getData. If the fragment is no
     * longer attached, getActivity() is null and the queued fetch is dropped. The callback returns
     * false, leaving the message to the handler's default handling.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            try {
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            getData();
                        }
                    });
            } catch (Exception e) {
                e.printStackTrace();
            }


            return false;
        }
    });

    private void getData() {
        // The request uses the current pageIndex, the inherited PAGE_SIZE and curSence. The reply
        // decides whether load-more stays enabled.
        qbcPatient_presenter.getDaiBanList(this.pageIndex, PAGE_SIZE, curSence, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                // Undoes the increment made by load-more, so a failed fetch of page 3 leaves
                // pageIndex at 2 and the next attempt asks for page 3 again. Page 1 is never
                // lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Both refresh and load-more are finished on success and failure alike, so neither
                // spinner is left running.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                QBCGetDaiBanListBean getDaiBanListBean = GsonUtils.getGson().fromJson(datajson, QBCGetDaiBanListBean.class);

                // Maps each item's scene string to the row type used by the click listener and,
                // presumably, the adapter. Matching is exact except for "MEDICAL", which is
                // compared after toUpperCase so "medical" also matches. An item with no matching
                // scene keeps whatever type the parsed bean already carries.
                for (int i = 0; i < getDaiBanListBean.getList().size(); i++) {
                    if (getDaiBanListBean.getList().get(i).getScene().equals("consult")) {
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.CONSULT_Type);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("service")) {
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.SERVICE_Type);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("recipe")) {//处方审核
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.RECIPE_Type);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("waitingDrug")) {
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.WAITING_DRUG_Type);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("continuedRecipe")) {
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.CONTINUED_RECIPE_Type);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("coop")) {//协作问诊
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.COOP);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("DualReferral")) {//双向转诊
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.DualReferral);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("sign")) {//签约申请
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.QIANYUE);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("release")) {//解约
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.JIEYUE);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("referral")) {//转介
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.ZHUANJIE);
                    } else if (getDaiBanListBean.getList().get(i).getScene().toUpperCase().equals("MEDICAL")) {//护理服务
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.HULI);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("signSubstitute")) {//待代签
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.DAIQIANYUE);
                    } else if (getDaiBanListBean.getList().get(i).getScene().equals("ChronicFollowUp")
                            || getDaiBanListBean.getList().get(i).getScene().equals("ChronicGrade")
                            || getDaiBanListBean.getList().get(i).getScene().equals("ChronicRiskAssess")
                            || getDaiBanListBean.getList().get(i).getScene().equals("ChronicScheme")
                            || getDaiBanListBean.getList().get(i).getScene().equals("ChronicManageAssess")
                    ) {//服务
                        getDaiBanListBean.getList().get(i).setType(QBCDaiBanTaskActivity.SERVICE_Type);
                    }

                }
                // Page 1 replaces the adapter's data; any later page is appended to it.
                if (pageIndex == 1) {
                    adapter.setNewData(getDaiBanListBean.getList());
                } else {
                    adapter.addData(getDaiBanListBean.getList());
                }
                // The page count is the total count divided by the page size, rounded up. With a
                // count of 45 and a page size of 20, ceil(2.25) gives 3, so load-more stays on for
                // pages 1 and 2 and turns off at 3. A count of 0 gives 0, which turns it off at
                // once.
                int page = (int) Math.ceil(getDaiBanListBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }

                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Admits a consult. On success it closes the dialog, posts UpdateWenzhen, adds the current
     * user to the consult's dialogue and opens the chat. Errors carrying one of eight listed
     * markers are treated as handled elsewhere: the row's task is cleared through tdhandle and the
     * list is reloaded.
     */
    private void setwzOk(String id, String dialogueId) {

        showProgressDialog();
        qbcWenZhen_presenter.admissions(id, dialogueId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // The error text is checked for eight substrings: seven numeric codes and "-1".
                // Text with none of them is shown in full and the dialog closes. Text with any of
                // them goes to the else branch, where the dialog stays up until tdhandle answers.
                if (!errorInfo.toString().contains("26517") && !errorInfo.toString().contains("26518") && !errorInfo.toString().contains("26519")
                        && !errorInfo.toString().contains("26520") && !errorInfo.toString().contains("26522") && !errorInfo.toString().contains("24031") && !errorInfo.toString().contains("10003") && !errorInfo.toString().contains("-1")) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(errorInfo.toString());

                } else {
                    // The trailing marker is cut off before the toast: two characters when the
                    // text contains "-1", otherwise five. So "msg-1" shows "msg", and "msg26517"
                    // also shows "msg".
                    if (errorInfo.toString().contains("-1")) {
                        ToastCenterUtils.toastCentershow(errorInfo.toString().substring(0, errorInfo.toString().length() - 2));
                    } else {
                        ToastCenterUtils.toastCentershow(errorInfo.toString().substring(0, errorInfo.toString().length() - 5));
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            // tdhandle uses daiban_Id, the id of the last tapped row. Both of its
                            // outcomes post UpdateWenzhen and close the dialog, so the list
                            // reloads whatever the result.
                            qbcWenZhen_presenter.tdhandle(daiban_Id, new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                                    dismissProgressDialog();
                                }

                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                                    dismissProgressDialog();
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                // Whether adding the user to the dialogue succeeds or fails, the chat opens with
                // the same dialogue id and flag 1.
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
     * Cancels a consult with the body built by the pop-up. Its error handling matches setwzOk: the
     * same eight markers, the same trimming and the same tdhandle follow-up. Success closes the
     * dialog and posts UpdateWenzhen to reload.
     */
    private void setwzOff(QBCCancelBody qbcCancelBody) {
        showProgressDialog();
        qbcWenZhen_presenter.cancel(qbcCancelBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                if (!errorInfo.toString().contains("26517") && !errorInfo.toString().contains("26518") && !errorInfo.toString().contains("26519")
                        && !errorInfo.toString().contains("26520") && !errorInfo.toString().contains("26522") && !errorInfo.toString().contains("24031") && !errorInfo.toString().contains("10003") && !errorInfo.toString().contains("-1")) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(errorInfo.toString());

                } else {
                    if (errorInfo.toString().contains("-1")) {
                        ToastCenterUtils.toastCentershow(errorInfo.toString().substring(0, errorInfo.toString().length() - 2));
                    } else {
                        ToastCenterUtils.toastCentershow(errorInfo.toString().substring(0, errorInfo.toString().length() - 5));
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            qbcWenZhen_presenter.tdhandle(daiban_Id, new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                                    dismissProgressDialog();
                                }

                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                                    dismissProgressDialog();
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
            }
        });
    }

    /**
     * The refusal path used when QBC_Jigoujuese is not 0. It needs no certificate step, and
     * success posts UpdateChufang to reload.
     */
    public void checkrefusemodify_yaodian(QBCUpdateFauditBody curQBCUpdateFauditBody) {
        showProgressDialog();
        mQBCFaudit_Presenter.checkrefusemodify_yaodian(curQBCUpdateFauditBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo.toString());
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
            }
        });
    }

    /**
     * QBC_Jigoujuese 0 sends the refusal through checkrefusemodify. Any other value goes to the
     * _yaodian variant. Both post UpdateChufang on success.
     */
    public void checkrefusemodify(QBCUpdateFauditBody curQBCUpdateFauditBody) {
        if (QBCAppConfig.QBC_Jigoujuese == 0) {
            showProgressDialog();
            mQBCFaudit_Presenter.checkrefusemodify(curQBCUpdateFauditBody, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    ToastCenterUtils.toastCentershow(errorInfo.toString());
                    dismissProgressDialog();
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                }
            });
        } else {
            checkrefusemodify_yaodian(curQBCUpdateFauditBody);
        }
    }

    /**
     * The approval path for a non-zero QBC_Jigoujuese. It checks for a certificate, reads its
     * certSubjectId from the returned JSON and asks capwd for the credential. The resulting
     * message is the first argument of the approval request. A callback code that is neither ok
     * nor fail only closes the dialog.
     */
    public void checkpassmodify_yaodian(QBCUpdate_Tongguo_FauditBody curQBCUpdate_Tongguo_FauditBody) {
        showProgressDialog();

        QBCNewYwqUtils.existsCert(getActivity(), new QBCNewYwqUtils.QBCCaCallBack() {
            @Override
            public void CallBack(int code, String msg) {
                if (code == QBCNewYwqUtils.fail) {
                    ToastCenterUtils.toastCentershow(msg);
                    dismissProgressDialog();
                } else if (code == QBCNewYwqUtils.ok) {
                    //msg 变成证书 id
                    String datajson = msg;
                    QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);

                    QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                    mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                    QBCNewYwqUtils.capwd(getActivity(), mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                        @Override
                        public void CallBack(int code, String msg) {
                            if (code == QBCNewYwqUtils.fail) {
                                ToastCenterUtils.toastCentershow(msg);
                                dismissProgressDialog();
                            } else if (code == QBCNewYwqUtils.ok) {
                                // The dialog is closed and reopened so that it stays visible for
                                // the approval request that follows.
                                dismissProgressDialog();
                                showProgressDialog();
                                mQBCFaudit_Presenter.checkpassmodify_yaodian(msg, curQBCUpdate_Tongguo_FauditBody, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String errorInfo) {
                                        ToastCenterUtils.toastCentershow(errorInfo.toString());
                                        dismissProgressDialog();
                                    }

                                    @Override
                                    public void showNetResult(Object o) throws JSONException {
                                        dismissProgressDialog();
                                        EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                                    }
                                });
                            }
                        }
                    });
                } else {
                    dismissProgressDialog();
                }
            }
        });

    }

    /**
     * Asks for dual signing by prescription group number. Success posts UpdateChufang, which
     * reloads the list.
     */
    public void dualSignapply(QBCcancellionaddBody mQBCcancellionaddBody) {
        showProgressDialog();
        mQBCFaudit_Presenter.dualSignapply(mQBCcancellionaddBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo.toString());
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
            }
        });

    }

    /**
     * For QBC_Jigoujuese 0, CA flag "0" goes straight to caSign with no id list. Any other flag
     * first submits the approval, collects the uniqueIds the server returns and signs with those.
     * A non-zero QBC_Jigoujuese uses checkpassmodify_yaodian instead.
     */
    public void checkpassmodify(QBCUpdate_Tongguo_FauditBody curQBCUpdate_Tongguo_FauditBody) {
        if (QBCAppConfig.QBC_Jigoujuese == 0) {
            if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                caSign(null, curQBCUpdate_Tongguo_FauditBody);
            } else {
                showProgressDialog();
                mQBCFaudit_Presenter.checkpassmodify(curQBCUpdate_Tongguo_FauditBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        ToastCenterUtils.toastCentershow(errorInfo.toString());
                        dismissProgressDialog();
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();

                        String datajson = o.toString();

                        // The reply is a JSON array of QBCCheckpassmodifyBean. Their uniqueIds are
                        // collected in order, and an empty array passes an empty list to caSign.
                        List<QBCCheckpassmodifyBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCheckpassmodifyBean>>() {
                        }.getType());

                        ArrayList<String> liststr = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            liststr.add(list.get(i).getUniqueId());
                        }

                        caSign(liststr, curQBCUpdate_Tongguo_FauditBody);
                    }
                });
            }
        } else {
            checkpassmodify_yaodian(curQBCUpdate_Tongguo_FauditBody);
        }
    }

    /**
     * Tests the same CA flag as checkpassmodify, so the null id list passed on the "0" path only
     * reaches the branch that never reads it. Both branches call updateCa when signing returns
     * code 0 and toast the message otherwise.
     */
    private void caSign(ArrayList<String> muniqueIds, QBCUpdate_Tongguo_FauditBody curQBCUpdate_Tongguo_FauditBody) {

        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
            showProgressDialog();
            QBCNewYwqUtils.existsCert(getActivity(), new QBCNewYwqUtils.QBCCaCallBack() {
                @Override
                public void CallBack(int code, String msg) {
                    if (code == QBCNewYwqUtils.fail) {
                        ToastCenterUtils.toastCentershow(msg);
                        dismissProgressDialog();
                    } else if (code == QBCNewYwqUtils.ok) {
                        //msg 变成证书 id
                        String datajson = msg;
                        QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);
                        //去签名
                        QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                        mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                        // Signs every recipe id in the approval body with type "3". A
                        // one-prescription approval from the list sends a one-element
                        // recipeMasterIds.
                        mQBCCasignBody.recipeMasterIds = new ArrayList<>();
                        for (int i = 0; i < curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.size(); i++) {
                            mQBCCasignBody.recipeMasterIds.add(curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.get(i).id);
                        }
                        mQBCCasignBody.type = "3";

                        QBCNewYwqUtils.caCert(getActivity(), mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                            @Override
                            public void CallBack(int code, String msg) {
                                // The dialog closes before the result is checked. Only code 0
                                // moves on to updateCa.
                                dismissProgressDialog();
                                if (code == 0) {
                                    updateCa(curQBCUpdate_Tongguo_FauditBody);
                                } else {
                                    ToastCenterUtils.toastCentershow("" + msg);
                                }
                            }
                        });
                    } else {
                        dismissProgressDialog();
                    }
                }
            });
        } else {

            // This branch shows no progress dialog. When existsCertWithDown returns false the
            // method ends with no toast, and signing runs over the uniqueIds returned by the
            // approval request.
            Boolean existsCertWithDown = YwqUtils.existsCertWithDown(getActivity());
            if (existsCertWithDown) {
                YwqUtils.certsigns_shenfang(getActivity(), muniqueIds, new YwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        if (code == 0) {
                            updateCa(curQBCUpdate_Tongguo_FauditBody);
                        } else {
                            ToastCenterUtils.toastCentershow("" + msg);
                        }
                    }
                });
            }

        }
    }

    /**
     * Marks the signed prescriptions with checkCaFlag "3" and sends one id per check request. A
     * reply whose code is "0" posts UpdateChufang. Any other code shows the server message in a
     * one-button pop-up, and the list is not refreshed.
     */
    private void updateCa(QBCUpdate_Tongguo_FauditBody curQBCUpdate_Tongguo_FauditBody) {
        QBCcamodifyBody mQBCcamodifyBody = new QBCcamodifyBody();
        mQBCcamodifyBody.setCheckCaFlag("3");
        mQBCcamodifyBody.setPrescriptionMasterIds(new ArrayList<String>());
        for (int i = 0; i < curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.size(); i++) {
            mQBCcamodifyBody.getPrescriptionMasterIds().add(curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.get(i).id);
        }
        showProgressDialog();
        mQBCFaudit_Presenter.cacheckmodify(mQBCcamodifyBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                QBCTimeQBCBean mQBCTimeQBCBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCBean.class);
                if (mQBCTimeQBCBean.code.equals("0")) {
                    EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                } else {
                    QBCBasePop_one_bt zjjkPop = new QBCBasePop_one_bt(getActivity());
                    zjjkPop.neirong.setText("" + mQBCTimeQBCBean.message);
                    zjjkPop.queding.setText("我知道了");
                    zjjkPop.showPopupWindow();
                    zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                zjjkPop.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            zjjkPop.dismiss();
                        }
                    });
                }
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo.toString());
            }
        });
    }


    /**
     * All five subscribers reset pageIndex to 1 and reload. They run on the main thread because of
     * ThreadMode.MAIN, and only while the registration made in init is in place. The events posted
     * by this fragment's own actions come back here as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(QBCEvent.UpdateWenzhen event) {
        pageIndex = 1;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateDiDian(QBCEvent.UpdateDiDian event) {
        pageIndex = 1;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFaHuo(QBCEvent.UpdateFaHuo event) {
        pageIndex = 1;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateChufang(QBCEvent.UpdateChufang event) {
        pageIndex = 1;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update_XiezuoList(QBCEvent.Update_XiezuoList event) {
        pageIndex = 1;
        initData();
    }

    /**
     * Refuses a sign application with the reason text from the pop-up. Success reloads page 1
     * directly instead of through an event.
     */
    private void OffQianYue(String id, String str) {
        showProgressDialog();
        mQBCFaudit_Presenter.refuseSignApply(id, str, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                pageIndex = 1;
                initData();
            }
        });
    }

    /**
     * Refuses a release application with the given reason. Success reloads page 1 directly.
     */
    private void OffQJIeYue(String id, String str) {
        showProgressDialog();
        mQBCFaudit_Presenter.refuseReleaseApply(id, str, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                pageIndex = 1;
                initData();
            }
        });
    }

    /**
     * 同意解约
     */
    private void agreeReleaseApply(String id) {
        showProgressDialog();
        // Success reloads page 1 directly. Errors show the server text and leave the list as it
        // was.
        mQBCFaudit_Presenter.agreeReleaseApply(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                pageIndex = 1;
                initData();
            }
        });
    }

    /**
     * Agrees to a delegated-sign application. Each call builds its own QBCJiaQian_Presenter, and
     * success reloads page 1.
     */
    private void daiqianagreeSignApply(String Id) {
        showProgressDialog();
        QBCJiaQian_Presenter qbcJiaQian_presenter = new QBCJiaQian_Presenter(getContext());
        qbcJiaQian_presenter.daiqianagreeSignApply(Id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                pageIndex = 1;
                initData();
            }
        });
    }

    /**
     * Refuses a delegated-sign application, sending the typed reason as auditReason. Success
     * reloads page 1.
     */
    private void daiqianrefuseSignApply(String Id, String auditReason) {
        showProgressDialog();
        QBCJiaQian_Presenter qbcJiaQian_presenter = new QBCJiaQian_Presenter(getContext());
        qbcJiaQian_presenter.daiqianrefuseSignApply(Id, auditReason, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                pageIndex = 1;
                initData();
            }
        });
    }

    /**
     * 同意转介申请
     */
    private void agreeReferralApply(String Id) {
        showProgressDialog();
        // A new presenter is built for this single request. Success reloads page 1.
        QBCJiaQian_Presenter qbcJiaQian_presenter = new QBCJiaQian_Presenter(getContext());
        qbcJiaQian_presenter.agreeReferralApply(Id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                pageIndex = 1;
                initData();
            }
        });
    }

    /**
     * 拒绝转介申请
     */
    private void refuseReferralApply(String Id) {
        showProgressDialog();
        QBCJiaQian_Presenter qbcJiaQian_presenter = new QBCJiaQian_Presenter(getContext());
        // Like agreeReferralApply, but for refusal. Errors toast the server text and leave the row
        // in place.
        qbcJiaQian_presenter.refuseReferralApply(Id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                pageIndex = 1;
                initData();
            }
        });
    }

    /**
     * Sends status "1" for the referral and reloads page 1. Afterwards, if the staff type contains
     * "JQYS" or "JQGLY" and the referral type is not "1" (null counts as not "1"), it continues
     * with receive for the same patient.
     */
    private void zhuanzhen(QBCZhuanZenBean bean) {
        showProgressDialog();
        qbcWenZhen_presenter.SXZZ_modify(false, bean.getId(), "1", "", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                pageIndex = 1;
                initData();
                if ((QBCUserInfoBean.getQBCUserInfoBean(getContext()).getStaffType().contains("JQYS")
                        || QBCUserInfoBean.getQBCUserInfoBean(getContext()).getStaffType().contains("JQGLY")) && !"1".equals(bean.getReferralType())) {
                    receive(bean);
                }
            }
        });
    }

    /**
     * Receives the patient by id, then looks up sign information by the patient's ID card number.
     * Only a blank reply opens the family-sign page with takeOverFlag=1; a non-blank reply ends
     * the flow. The progress dialog covers only the second request.
     */
    private void receive(QBCZhuanZenBean bean) {
        QBCPatientInfo_Presenter qbcPatientInfo_presenter = new QBCPatientInfo_Presenter(getContext());
        qbcWenZhen_presenter.receive(bean.getPatientId(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                showProgressDialog();
                qbcPatientInfo_presenter.getjiaqianInfo(bean.getPatientIdCardNo(), new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        String datajson = o.toString();
                        if (StringUtils.isBlank(datajson)) {
                            Map<String, Object> parmar = new HashMap<>();
                            QBCUrlH5Config.toBrowser(getActivity(), "/doctor/sign-family-home?takeOverFlag=1", parmar);
                        }
                    }
                });
            }
        });
    }
}
