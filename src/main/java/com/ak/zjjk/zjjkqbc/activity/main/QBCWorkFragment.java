/*
 * Builds and shows the doctor workbench menu and routes each tapped entry to its screen. getMenu
 * fetches the menu JSON and caches it in SPUtils, and then setMenu rebuilds the list from that
 * cache on both success and failure, so a failed request still shows the last saved menu. setMenu
 * writes to two lists: the device-filtered, sorted QBCAppConfig.QBCAPPMenuBeans and the static
 * mQBCAPPMenuBeans that feeds the adapter. onResume and pull-to-refresh run four status requests,
 * and each one stores a flag or count on the adapter and redraws it. Taps on child entries open
 * the entry's path when it has one, and otherwise pick a screen by resource code.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCBingli_MobanActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCChufang_MobanActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCLogisticsActivity;
import com.ak.zjjk.zjjkqbc.activity.logistics.pingjia.QBCPinJIaActivity;
import com.ak.zjjk.zjjkqbc.activity.main.daigou.DaiGouShenQingActivity;
import com.ak.zjjk.zjjkqbc.activity.main.daigou.QBCDaiGouPeiZhiActivity;
import com.ak.zjjk.zjjkqbc.activity.main.fenzhen.QBCFenZhenDataActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCHuanZheActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe.QBCJiuzhenjuanzheActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing.QBCLvyuetixingActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.QBCZhuanJIeActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCISQianMingBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCQueryTeamInfoByDoctorIdBean;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyTeamActivity;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCGeXuyueTypeBean;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCXuYue_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCXuyuetixingActivity;
import com.ak.zjjk.zjjkqbc.activity.main.yaopin.QBCFuzhujueceActivity;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.QBCYunZhenShiActivity;
import com.ak.zjjk.zjjkqbc.activity.main.zhaomu.QBCMyZhaoMuActivity;
import com.ak.zjjk.zjjkqbc.activity.manbing.qbcmb.QBCMbPatientListActivity_New;
import com.ak.zjjk.zjjkqbc.activity.mypinjia.QBCMyPinJiaActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCFuwufanganYaoqingActivity;
import com.ak.zjjk.zjjkqbc.activity.pingjia.QBCPinJiaActivity;
import com.ak.zjjk.zjjkqbc.activity.setpaiban.QBCSETPaiBanActivity;
import com.ak.zjjk.zjjkqbc.activity.setpaiban.QBCXKPaiBanActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCServiceActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.biangengtixing.QBCBiangengtixingActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.chufang.QBCPrescriptionActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.deathinfo.DeathinfoActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.hangyezixun.QBCZiXungActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCSendHistoryActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCFauditActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.yaopin.QBCYaopinmuluActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCYongYaoNoActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCXiezuo_ApplyActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCXiezuo_PaibanActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_listActivity;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXuanJiaoActivity;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCCharsActivity;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCYaoDianOrderZiQvActivity;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCYuanfanghuodongActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.wxapi.WinXinPay;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.hbzjjkinfo.unifiedplatform.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class QBCWorkFragment extends QBCCommonFragment {

    /**
     * Created in onCreateView with no data. setMenu gives it its list, and the status requests set
     * its flags and counts before calling notifyDataSetChanged.
     */
    QBCWorkDataAdapter qbcWorkDataAdapter;
    RecyclerView qbc_gzt_RecyclerView;
    /**
     * Pull-to-refresh host. Load-more is turned off in initListener, and getMenu ends any refresh
     * it shows on both success and error.
     */
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Static, so every instance of this fragment shares it. setMenu clears it and refills it with
     * the same objects held in QBCAppConfig.QBCAPPMenuBeans, so later in-place changes to those
     * entries also show in this list.
     */
    public static List<QBCAPPMenuBean> mQBCAPPMenuBeans = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The adapter and both views are assigned before initCreate runs, so any listener or
        // request it sets off finds them already set.
        View view = inflater.inflate(R.layout.qbc_fragment_work, container, false);
        // The no-data layout is used as the adapter's empty view, so the screen shows it until
        // setMenu supplies a non-empty list.
        qbcWorkDataAdapter = new QBCWorkDataAdapter(null);
        View noDataView = View.inflate(getContext(), R.layout.qbc_gongzuotai_nodata, null);
        qbcWorkDataAdapter.setEmptyView(noDataView);
        qbc_gzt_RecyclerView = view.findViewById(R.id.qbc_gzt_RecyclerView);
        mSmartRefreshLayout = view.findViewById(R.id.mSmartRefreshLayout);
        qbc_gzt_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_gzt_RecyclerView.setAdapter(qbcWorkDataAdapter);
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

        // Loads the menu once when the fragment's data is first set up. The status badges are
        // fetched separately in onResume.
        getMenu();
    }

    /**
     * Fires one request for the app menu. Both callbacks end the refresh or load-more animation
     * first, then rebuild the menu through setMenu.
     */
    public void getMenu() {
        QBCStudio_Presenter mQBCStudio_Presenter = new QBCStudio_Presenter(getActivity());
        mQBCStudio_Presenter.appget(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // On error the cache is left as it was, so setMenu rebuilds from the last menu
                // that was saved successfully, or from an empty string if none was ever saved.
                setMenu();
            }

            @Override
            public void showNetResult(Object json) throws JSONException {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                String mjson = json.toString();
                // The raw response is saved before it is parsed. setMenu reads only this cache and
                // never the response itself.
                SPUtils.put(getActivity(), "QBCAPPMenuBeans", "QBCAPPMenuBeans", mjson);
                setMenu();
            }
        });
    }

    /**
     * Rebuilds both menu lists from the cached JSON. It filters the entries by device, sorts them
     * by sortNo, keeps only top-level "AN-D-M" entries, trims the AN-D-M9 and AN-D-M8 children,
     * and then hands the result to the adapter.
     */
    public void setMenu() {
        try {
            String mjson = (String) SPUtils.get(getActivity(), "QBCAPPMenuBeans", "QBCAPPMenuBeans", "");
            // The config list is reset before parsing. If parsing or sorting throws, the catch
            // below swallows the error and the list keeps whatever had been added so far, which is
            // nothing if the cached string could not be turned into a list.
            QBCAppConfig.QBCAPPMenuBeans = new ArrayList<>();
            List<QBCAPPMenuBean> QBCAPPMenuBeans = GsonUtils.getGson().fromJson(mjson, new TypeToken<List<QBCAPPMenuBean>>() {
            }.getType());
            for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
                // A top-level entry is kept when its resourceDesc is empty or contains the current
                // deviceType(). Its children go through the same test, and the survivors replace
                // its children list in place.
                if (StringUtils.isEmpty(QBCAPPMenuBeans.get(i).resourceDesc) || QBCAPPMenuBeans.get(i).resourceDesc.contains(QBCAppConfig.deviceType())) {
                    if (QBCAPPMenuBeans.get(i).getChildren() != null && QBCAPPMenuBeans.get(i).getChildren().size() > 0) {
                        List<QBCAPPMenuBean.ChildrenBean> mChildrenBeans = new ArrayList<>();
                        for (int j = 0; j < QBCAPPMenuBeans.get(i).getChildren().size(); j++) {
                            if (StringUtils.isEmpty(QBCAPPMenuBeans.get(i).getChildren().get(j).resourceDesc) || QBCAPPMenuBeans.get(i).getChildren().get(j).resourceDesc.contains(QBCAppConfig.deviceType())) {
                                mChildrenBeans.add(QBCAPPMenuBeans.get(i).getChildren().get(j));
                            }
                        }
                        QBCAPPMenuBeans.get(i).setChildren(mChildrenBeans);
                    }
                    QBCAppConfig.QBCAPPMenuBeans.add(QBCAPPMenuBeans.get(i));
                }
            }
            // Sorts in ascending numeric order of sortNo parsed as a long, so "3" comes before
            // "10", which a plain string comparison would put in the other order. A sortNo that
            // does not parse as a number throws, and the catch then abandons all remaining
            // sorting.
            Collections.sort(QBCAppConfig.QBCAPPMenuBeans, new Comparator<QBCAPPMenuBean>() {
                @Override
                public int compare(QBCAPPMenuBean o1, QBCAPPMenuBean o2) {
                    return (Long.parseLong(o1.getSortNo()) > Long.parseLong(o2.getSortNo())) ? 1 : (Long.parseLong(o1.getSortNo()) < Long.parseLong(o2.getSortNo())) ? -1 : 0;
                }

            });
            // Each kept entry's children are sorted the same way, but only when the list is
            // non-empty. Entries with null or empty children are left as they are.
            for (int i = 0; i < QBCAppConfig.QBCAPPMenuBeans.size(); i++) {
                if (QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren() != null && QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren().size() > 0) {
                    Collections.sort(QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren(), new Comparator<QBCAPPMenuBean.ChildrenBean>() {
                        @Override
                        public int compare(QBCAPPMenuBean.ChildrenBean o1, QBCAPPMenuBean.ChildrenBean o2) {
                            return (Long.parseLong(o1.getSortNo()) > Long.parseLong(o2.getSortNo())) ? 1 : (Long.parseLong(o1.getSortNo()) < Long.parseLong(o2.getSortNo())) ? -1 : 0;
                        }
                    });
                }
            }

        } catch (Exception e1) {

        }
        // From here on the code runs even when parsing failed, so with an empty config list the
        // shown list ends up holding only the built-in service-order entry, and only when
        // hashulimenu allows it.
        mQBCAPPMenuBeans.clear();
        if (QBCAppConfig.QBCAPPMenuBeans != null && QBCAppConfig.QBCAPPMenuBeans.size() > 0) {
            for (int i = 0; i < QBCAppConfig.QBCAPPMenuBeans.size(); i++) {
                // Only top-level entries whose resourceCode contains "AN-D-M" are shown. AN-D-M9
                // is added only when it has at least one child, and every other matching code is
                // added as it is.
                if (QBCAppConfig.QBCAPPMenuBeans.get(i).getResourceCode().contains("AN-D-M")) {
                    if (QBCAppConfig.QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-M9")) {
                        List<QBCAPPMenuBean.ChildrenBean> childrenBeanList = QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren();
                        if (childrenBeanList != null && childrenBeanList.size() > 0) {
                            for (int j = 0; j < childrenBeanList.size(); j++) {
                                // Drops the AN-D-M9-002 child when hasmdtmenu is false for this
                                // activity. The removal changes the shared config entry, not a
                                // copy of it.
                                if (childrenBeanList.get(j).getResourceCode().equals("AN-D-M9-002") && !QBCAppConfig.hasmdtmenu(getActivity())) {
                                    childrenBeanList.remove(j);
                                }
                            }
                            mQBCAPPMenuBeans.add(QBCAppConfig.QBCAPPMenuBeans.get(i));
                        }
                    } else {
                        mQBCAPPMenuBeans.add(QBCAppConfig.QBCAPPMenuBeans.get(i));
                    }
                }
            }

        }
        // A built-in menu entry with code AN-D-M8 and one child AN-D-M8-001. The blocks below use
        // it to insert that child into a server-sent AN-D-M8 entry, or to append the whole entry
        // when the server sent none.
        String json = "{\"parentCode\":\"0\",\"resourceCode\":\"AN-D-M8\",\"name\":\"服务订单\",\"id\":\"1714528893146988547\",\"resourceType\":\"BUTTON\",\"resourceIcon\":\"\",\"resourceDesc\":\"\",\"grantFlag\":1,\"resourceStatus\":1,\"redirectType\":\"N\",\"path\":\"\",\"platform\":\"AN\",\"app\":\"COD-D\",\"sortNo\":0,\"children\":[{\"parentCode\":\"AN-D-M8\",\"resourceCode\":\"AN-D-M8-001\",\"name\":\"服务订单\",\"id\":\"1714528893151182849\",\"resourceType\":\"MENU\",\"resourceIcon\":\"https://cdn.example/business/real/20231018141833_845971\",\"resourceDesc\":\"\",\"grantFlag\":1,\"resourceStatus\":1,\"redirectType\":\"N\",\"path\":\"\",\"platform\":\"AN\",\"app\":\"COD-D\",\"sortNo\":1}]}";
        QBCAPPMenuBean mQBCAPPMenuBean = GsonUtils.getGson().fromJson(json, QBCAPPMenuBean.class);
        // Set to true when the config list already has an AN-D-M8 entry. It decides whether the
        // built-in entry is appended after the loop.
        boolean hashuli = false;
        try {
            if (QBCAppConfig.QBCAPPMenuBeans != null && QBCAppConfig.QBCAPPMenuBeans.size() > 0) {
                for (int i = 0; i < QBCAppConfig.QBCAPPMenuBeans.size(); i++) {
                    if (QBCAppConfig.QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-M8")) {
                        hashuli = true;
                        List<QBCAPPMenuBean.ChildrenBean> childrenBeanList = QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren();
                        if (childrenBeanList != null && childrenBeanList.size() > 0) {
                            // Removes the first server-sent AN-D-M8-001 child and puts the
                            // built-in child at index 0 when hashulimenu is true. For example,
                            // children [AN-D-M8-001, X] become [built-in AN-D-M8-001, X], or just
                            // [X] when hashulimenu is false.
                            for (int j = 0; j < childrenBeanList.size(); j++) {
                                if (childrenBeanList.get(j).getResourceCode().equals("AN-D-M8-001")) {
                                    childrenBeanList.remove(j);
                                    break;
                                }
                            }
                            // This step runs only when the server entry had at least one child. An
                            // AN-D-M8 entry with null or empty children keeps them unchanged, yet
                            // still sets hashuli to true.
                            if (QBCAppConfig.hashulimenu(getActivity())) {
                                childrenBeanList.add(0, mQBCAPPMenuBean.getChildren().get(0));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Appends the whole built-in entry at the end of the shown list only when the server sent
        // no AN-D-M8 entry and hashulimenu is true. Because of hashuli, the service-order entry
        // never appears twice.
        if (QBCAppConfig.hashulimenu(getActivity()) && hashuli == false) {
            mQBCAPPMenuBeans.add(mQBCAPPMenuBean);
        }
        // Passes the static list to the adapter, which from then on works on the same object that
        // setMenu clears and refills on the next call.
        qbcWorkDataAdapter.setNewData(mQBCAPPMenuBeans);

    }

    @Override
    protected void initListener() {
        // Only pull-to-refresh is supported. A refresh reloads the menu and re-runs the four badge
        // requests that onResume also makes.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMenu();
                IS_QianMing();
                IS_GongWei();
                fdsSignSubstituteRecFindNum();
                gwNums();
            }
        });
        qbcWorkDataAdapter.setmInterfaceCallBack(new QBCWorkDataAdapter.InterfaceCallBack() {

            @Override
            public void mInterfaceCallBack(int postion, int childpostion) {
                // Reads the code and path of the tapped child from the adapter's current data.
                // Both positions must point at an existing child.
                String code = qbcWorkDataAdapter.getData().get(postion).getChildren().get(childpostion).getResourceCode();
                String url = qbcWorkDataAdapter.getData().get(postion).getChildren().get(childpostion).getPath();
                // A path longer than one character takes priority over the resource code. A null
                // or one-character path falls through to the code dispatch below.
                if (url != null && url.length() > 1) {
                    // A comma-separated path first fetches a login token for the current doctor.
                    // The part before the comma and the part after it plus the encoded token then
                    // go to WinXinPay.gosmallapp.
                    if (url.contains(",")) {
                        String[] strings = url.split(",");
                        QBCMain_Presenter main_presenter = new QBCMain_Presenter(getActivity());
                        showProgressDialog();
                        LogintokenBody mLogintokenBody = new LogintokenBody();

                        // Every field in the token body comes from the stored QBCUserInfoBean,
                        // except owner, which is fixed, and the patient fields, which are all
                        // empty strings. data is serialized to a JSON string before the request is
                        // sent.
                        mLogintokenBody.owner = "JYT";
                        mLogintokenBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName();
                        mLogintokenBody.phone = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getPhone();
                        mLogintokenBody.data = "";

                        //data 部分
                        LogintokenBody.dataBean mdataBean = new LogintokenBody.dataBean();
                        mdataBean.authUser = new LogintokenBody.AuthUser();
                        mdataBean.authUser.realName = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName();
                        mdataBean.authUser.cardNo = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getCardNo();
                        mdataBean.authUser.cardType = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getCardType();
                        mdataBean.authUser.nation = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getNation();
                        mdataBean.authUser.nationName = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getNationName();
                        mdataBean.authUser.areaCode = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getAreaCode();
                        mdataBean.authUser.areaName = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getAreaName();
                        mdataBean.authUser.areaDetails = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getAreaDetails();
                        mdataBean.authUser.patientPhone = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getPhone();
                        mdataBean.authUser.realVerified = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealVerified();
                        mdataBean.authUser.uid = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid();

                        mdataBean.patientInfo = new LogintokenBody.PatientInfo();
                        mdataBean.patientInfo.id = "";
                        mdataBean.patientInfo.patientAge = "";
                        mdataBean.patientInfo.patientIdCardNo = "";
                        mdataBean.patientInfo.patientRealName = "";
                        mdataBean.patientInfo.patientRelation = "";
                        mdataBean.patientInfo.patientRelationName = "";
                        mdataBean.patientInfo.patientNation = "";
                        mdataBean.patientInfo.patientPhone = "";
                        mdataBean.patientInfo.patientAreaCode = "";
                        mdataBean.patientInfo.patientAreaName = "";
                        mdataBean.patientInfo.patientAreaDetails = "";
                        mdataBean.patientInfo.patientBirthday = "";
                        mdataBean.patientInfo.patientGender = "";
                        mdataBean.patientInfo.patientNationName = "";

                        mLogintokenBody.data = GsonUtils.getGson().toJson(mdataBean);
                        main_presenter.tokenget(mLogintokenBody, new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String errorInfo) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(errorInfo);
                            }

                            @Override
                            public void showNetResult(Object json) throws JSONException {
                                dismissProgressDialog();
                                String mjson = json.toString();
                                try {
                                    // The token JSON is URL-encoded as UTF-8 so it can be appended
                                    // to the path. If encoding throws, the raw JSON is used.
                                    mjson = URLEncoder.encode(mjson, "UTF-8");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String path = "";
                                try {
                                    // For a path such as "a," the split drops the trailing empty
                                    // string and leaves one element, so strings[1] throws. The
                                    // catch then leaves path as an empty string, and gosmallapp
                                    // still runs with "a".
                                    path = strings[1] + mjson;
                                } catch (Exception e) {
                                }
                                WinXinPay mWinXinPay = new WinXinPay(getActivity());
                                mWinXinPay.gosmallapp(strings[0], path, getActivity());
                            }
                        });
                    } else
                    if (url.contains("IPAD:")) {
                        // Every "IPAD:" marker is removed from the path, and the rest opens
                        // through the pad variant of the H5 browser. Any other path opens through
                        // the normal browser.
                        url = url.replaceAll("IPAD:", "");
                        Map<String, Object> map = new HashMap<>();
                        QBCUrlH5Config.toBrowserPad(getActivity(), QBCFileUrlUtil.getH5Url(url), map);
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        QBCUrlH5Config.toBrowser(getActivity(), QBCFileUrlUtil.getH5Url(url), map);
                    }
                } else if (code.equals("AN-D-M1-001")) {//宣教
                    QBCXuanJiaoActivity.toActivityQBCXuanJiaoActivity(getContext(), QBCXuanJiaoActivity.class);
                } else if (code.equals("AN-D-M1-002")) {//发送记录
                    QBCSendHistoryActivity.toActivityQBCSendHistoryActivity(getContext(), QBCSendHistoryActivity.class);
                } else if (code.equals("AN-D-M1-003")) {//问卷
                    QBCWJActivity.toActivityQBCWJActivity("0", getContext(), QBCWJActivity.class);
                } else if (code.equals("AN-D-M1-004")) {//服务方案邀请
                    QBCFuwufanganYaoqingActivity.toActivity(getContext(), QBCFuwufanganYaoqingActivity.class);
                } else if (code.equals("AN-D-M1-005")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("orgCode", QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgCode());
                    map.put("deptCode", QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptCode());
                    // Opens a relative H5 route directly, without getH5Url, and passes the
                    // doctor's orgCode and deptCode in the parameter map.
                    QBCUrlH5Config.toBrowser(getActivity(), "/qbc/supplementary-record-type", map);
                } else if (code.equals("AN-D-M1-006")) {
                    QBCMyZhaoMuActivity.toActivity(getContext(), QBCMyZhaoMuActivity.class);
                } else if (code.equals("AN-D-M2-001")) {//图文问诊
                    // Several codes open QBCInterrogationActivity and differ only in the string
                    // argument from "0" to "9". A new code of this kind needs its own branch with
                    // its own value.
                    QBCInterrogationActivity.toActivityQBCInterrogationActivity(getContext(), QBCInterrogationActivity.class, "0");
                } else if (code.equals("AN-D-M2-005")) {//视频问诊
                    QBCInterrogationActivity.toActivityQBCInterrogationActivity(getContext(), QBCInterrogationActivity.class, "1");
                } else if (code.equals("AN-D-M2-002")) {//处方
                    QBCPrescriptionActivity.toActivityQBCPrescriptionActivity(getContext(), QBCPrescriptionActivity.class);
                } else if (code.equals("AN-D-M2-003")) {//服务单
                    QBCServiceActivity.toActivityQBCServiceActivity(getContext(), QBCServiceActivity.class);
                } else if (code.equals("AN-D-M3-001")) {//审方
                    QBCCFauditActivity.toActivityQBCCFauditActivity(getContext(), QBCCFauditActivity.class);
                } else if (code.equals("AN-D-M3-010")) {//审方
                    QBCCFauditActivity.toActivityQBCCFauditActivity(getContext(), QBCCFauditActivity.class);
                } else if (code.equals("AN-D-M3-002")) {//点击扫码
                    RxPermissionsUtil.requestCamera(getActivity(), new RxPermissionsUtil.CameraObserver(getActivity()) {
                        @Override
                        public void granted() {
                            super.granted();
                            // Scan_Type is set to "1" before the scanner opens, and only after
                            // camera permission is granted. The AN-D-M1-008 branch below opens the
                            // scanner with a label argument instead and leaves Scan_Type
                            // unchanged.
                            QBCAppConfig.Scan_Type = "1";
                            ZJJKQBCScanQrcodeActivity.toActivity(getActivity());
                        }
                    });
                } else if (code.equals("AN-D-M3-003")) {//订单处理
                    startActivity(new Intent(getContext(),
                            QBCYaoDianOrderZiQvActivity.class));
                } else if (code.equals("AN-D-M3-004")) {//物流中心
                    startActivity(new Intent(getContext(),
                            QBCLogisticsActivity.class));
                } else if (code.equals("AN-D-M3-005")) {
                    QBCCharsActivity.toActivity(getContext(), QBCCharsActivity.class);
                } else if (code.equals("AN-D-M2-004")) {//处方模板
                    QBCChufang_MobanActivity.toActivity(getContext(), QBCChufang_MobanActivity.class);
                } else if (code.equals("AN-D-M3-006")) {
                    QBCInterrogationActivity.toActivityQBCInterrogationActivity(getContext(), QBCInterrogationActivity.class, "2");
                } else if (code.equals("AN-D-M2-006")) {
                    QBCInterrogationActivity.toActivityQBCInterrogationActivity(getContext(), QBCInterrogationActivity.class, "4");
                } else if (code.equals("AN-D-M3-007")) {//用药不良
                    QBCYongYaoNoActivity.toActivity(getContext(), QBCYongYaoNoActivity.class);
                } else if (code.equals("AN-D-M3-008")) {
                    QBCInterrogationActivity.toActivityQBCInterrogationActivity(getContext(), QBCInterrogationActivity.class, "3");
                } else if (code.equals("AN-D-M2-007")) {//协作申请
                    QBCXiezuo_ApplyActivity.toActivity(getActivity(), QBCXiezuo_ApplyActivity.class);
                } else if (code.equals("AN-D-M2-008")) {//协作工作台
                    QBCXiezuo_workplat_listActivity.toActivity(getActivity(), QBCXiezuo_workplat_listActivity.class);
                } else if (code.equals("AN-D-M4-002")) {//协作排班
                    QBCXiezuo_PaibanActivity.toActivity(getActivity(), QBCXiezuo_PaibanActivity.class);
                } else if (code.equals("AN-D-M5-001")) {//患者列表
                    QBCMbPatientListActivity_New.toActivitywithType(getActivity(), "0");
                } else if (code.equals("AN-D-M5-002")) {
                    QBCMbPatientListActivity_New.toActivitywithType(getActivity(), "1");
                } else if (code.equals("AN-D-M5-005")) {
                    QBCMbPatientListActivity_New.toActivitywithType(getActivity(), "2");
                } else if (code.equals("AN-D-M5-003")) {//慢病统计
                    // This branch and the AN-D-M8-001 branch ignore the menu path, because it was
                    // empty or one character to reach here, and open a fixed H5 route through
                    // getH5Url.
                    url = "/chronic/chronic-statistics-home";
                    Map<String, Object> map = new HashMap<>();
                    QBCUrlH5Config.toBrowser(getActivity(), QBCFileUrlUtil.getH5Url(url), map);
                } else if (code.equals("AN-D-M2-009")) {//云诊室
                    QBCYunZhenShiActivity.toActivity(getActivity(), QBCYunZhenShiActivity.class);
                } else if (code.equals("AN-D-M2-010")) {
                    QBCInterrogationActivity.toActivityQBCInterrogationActivity(getContext(), QBCInterrogationActivity.class, "5");
                } else if (code.equals("AN-D-M2-014")) {
                    QBCInterrogationActivity.toActivityQBCInterrogationActivity(getContext(), QBCInterrogationActivity.class, "6");
                } else if (code.equals("AN-D-M2-015")) {
                    QBCInterrogationActivity.toActivityQBCInterrogationActivity(getContext(), QBCInterrogationActivity.class, "7");
                } else if (code.equals("AN-D-M2-016")) {//药品目录
                    QBCYaopinmuluActivity.toActivity(getContext(), QBCYaopinmuluActivity.class);
                } else if (code.equals("AN-D-M2-011")) {//评价
                    QBCPinJiaActivity.toActivity(getContext(), QBCPinJiaActivity.class);
                } else if (code.equals("AN-D-M2-013")) {//病历模板
                    QBCBingli_MobanActivity.toActivitywithData(getActivity(), "0");
                } else if (code.equals("AN-D-M6-001")) {//行业资讯
                    QBCZiXungActivity.toActivity(getContext(), QBCZiXungActivity.class);
                } else if (code.equals("AN-D-M7-002")) {//我的患者
                    QBCHuanZheActivity.toActivity(getContext(), QBCHuanZheActivity.class);
                } else if (code.equals("AN-D-M7-003")) {//履约提醒
                    QBCLvyuetixingActivity.toActivity(getContext(), QBCLvyuetixingActivity.class);
                } else if (code.equals("AN-D-M7-009")) {//变更提醒
                    QBCBiangengtixingActivity.toActivity(getContext(), QBCBiangengtixingActivity.class);
                } else if (code.equals("AN-D-M7-010")) {//离世患者
                    DeathinfoActivity.toActivity(getActivity(), DeathinfoActivity.class);
                } else if (code.equals("AN-D-M4-006")) {
                    QBCYuanfanghuodongActivity.toActivity(getContext(), QBCYuanfanghuodongActivity.class);
                } else if (code.equals("AN-D-M4-007")) {//分诊
                    QBCFenZhenDataActivity.toActivity(getContext(), QBCFenZhenDataActivity.class);
                } else if (code.equals("AN-D-M3-009")) {//评价
                    QBCPinJIaActivity.toActivity(getContext(), QBCPinJIaActivity.class);
                } else if (code.equals("AN-D-M7-007")) {//转接
                    // Does not navigate straight away. ISZhuanJie first checks the doctor's teams
                    // and opens the transfer screen only when the check passes.
                    ISZhuanJie();
                } else if (code.equals("AN-D-M8-001")) {//服务订单
                    url = "/nurse/serve-list?tabIndex=1";
                    Map<String, Object> map = new HashMap<>();
                    QBCUrlH5Config.toBrowser(getActivity(), QBCFileUrlUtil.getH5Url(url), map);
                } else if (code.equals("AN-D-M7-008")) {//续约提醒
                    // Fetches the renewal type from the server before it opens the reminder
                    // screen, so the screen always gets the current type.
                    IS_XuYueType();
                } else if (code.equals("AN-D-M9-001")) {//排班
                    // The QBCAppConfig.is_xiongke_zuhu flag chooses which of the two scheduling
                    // screens opens for the same menu code.
                    if (QBCAppConfig.is_xiongke_zuhu) {
                        startActivity(new Intent(getContext(), QBCXKPaiBanActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), QBCSETPaiBanActivity.class));
                    }
                } else if (code.equals("AN-D-M7-012")) {//辅助决策
                    QBCFuzhujueceActivity.toActivity(getContext(), QBCFuzhujueceActivity.class, "0");
                } else if (code.equals("AN-D-M7-013")) {//辅助决策
                    QBCFuzhujueceActivity.toActivity(getContext(), QBCFuzhujueceActivity.class, "1");
                } else if (code.equals("AN-D-M7-016")) {//评价管理
                    QBCMyPinJiaActivity.toActivity(getContext(), QBCMyPinJiaActivity.class);
                } else if (code.equals("AN-D-M7-015")) {//我的团队
                    QBCMyTeamActivity.toActivity(getContext(), QBCMyTeamActivity.class, "0");
                } else if (code.equals("AN-D-M7-017")) {
                    QBCMyTeamActivity.toActivity(getContext(), QBCMyTeamActivity.class, "1");
                } else if (code.equals("AN-D-M3-011")) {//代购申请
                    DaiGouShenQingActivity.toActivity(getActivity(), DaiGouShenQingActivity.class);
                } else if (code.equals("AN-D-M3-012")) {//代购配置
                    QBCDaiGouPeiZhiActivity.toActivity(getActivity(), QBCDaiGouPeiZhiActivity.class);
                } else if (code.equals("AN-D-M2-017")) {
                    QBCInterrogationActivity.toActivityQBCInterrogationActivity(getContext(), QBCInterrogationActivity.class, "8");
                } else if (code.equals("AN-D-M2-019")) {
                    QBCInterrogationActivity.toActivityQBCInterrogationActivity(getContext(), QBCInterrogationActivity.class, "9");
                } else if (code.equals("AN-D-M7-019")) {//就诊患者
                    Intent it = new Intent(getContext(), QBCJiuzhenjuanzheActivity.class);
                    it.putExtra("TYPE", "1");
                    // Uses the host activity to start the screen and passes the extra "TYPE" set
                    // to "1".
                    getActivity().startActivity(it);
                } else if (code.equals("AN-D-M1-008")) {//服务权益核销
                    RxPermissionsUtil.requestCamera(getActivity(), new RxPermissionsUtil.CameraObserver(getActivity()) {
                        @Override
                        public void granted() {
                            super.granted();
                            ZJJKQBCScanQrcodeActivity.toActivity(getActivity(),"服务权益核销");
                        }
                    });
                } else if (code.equals("AN-D-M4-011")) {//远程教育
                    String path="";
                    try {
                        // The doctor's real name is URL-encoded as UTF-8 for the query string. If
                        // encoding throws, docName is sent empty, while docId always carries the
                        // uid.
                        path= URLEncoder.encode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName(), "UTF-8");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    QBCUrlH5Config.toBrowser(getActivity(), QBCUrlH5Config.web_yuanchengjiaoyu+"?docId="+QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid()+"&docName="+path, null);
                }else {
                    // Any code with no matching branch and no usable path only shows a toast.
                    ToastCenterUtils.toastCentershow("该模块功能暂未开放");
                }
            }
        });


    }


    /**
     * Re-runs the four badge requests each time the fragment resumes, so the signature,
     * public-health and count badges reflect changes made on other screens. The menu itself is not
     * reloaded here.
     */
    @Override
    public void onResume() {
        super.onResume();
        IS_QianMing();
        IS_GongWei();
        fdsSignSubstituteRecFindNum();
        gwNums();
    }


    /**
     * Allows the transfer screen only for a team leader. The transfer activity opens with "1" when
     * any team entry has leadFlag "2", and a null or empty list or no such entry shows a toast. On
     * error the progress dialog closes and nothing else happens.
     */
    private void ISZhuanJie() {
        QBCJiaQian_Presenter qbcJiaQian_presenter = new QBCJiaQian_Presenter(getContext());
        showProgressDialog();
        qbcJiaQian_presenter.gettuandui(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object json) throws JSONException {
                dismissProgressDialog();
                List<QBCQueryTeamInfoByDoctorIdBean.ListBean> list = GsonUtils.getGson().fromJson(json.toString(), new TypeToken<List<QBCQueryTeamInfoByDoctorIdBean.ListBean>>() {
                }.getType());
                boolean is = false;
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // An entry with an empty leadFlag is skipped. Setting the flag stays true
                        // once any entry matches.
                        if (!StringUtils.isEmpty(list.get(i).getLeadFlag()) && list.get(i).getLeadFlag().equals("2")) {
                            is = true;
                        }
                    }
                    if (is) {
                        QBCZhuanJIeActivity.QBCZhuanJIeActivitytoActivity(getContext(), QBCZhuanJIeActivity.class, "1");
                    } else {
                        ToastCenterUtils.toastCentershow("家庭医生团队长有权访问");
                    }
                } else {
                    ToastCenterUtils.toastCentershow("家庭医生团队长有权访问");
                }
            }
        });
    }

    /**
     * Marks the adapter as signed when the server returns a non-empty doctor signature image URL,
     * and as unsigned when the URL is null or empty. On error the flag keeps its previous value.
     */
    private void IS_QianMing() {
        QBCJiaQian_Presenter qbcJiaQian_presenter = new QBCJiaQian_Presenter(getContext());
        showProgressDialog();
        qbcJiaQian_presenter.IS_QianMing(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object json) throws JSONException {
                dismissProgressDialog();
                QBCISQianMingBean qbcisQianMingBean = GsonUtils.getGson().fromJson(json.toString(), QBCISQianMingBean.class);
                if (TextUtils.isEmpty(qbcisQianMingBean.getDoctorSignImageUrl())) {
                    qbcWorkDataAdapter.IS_QYANMING = false;
                } else {
                    qbcWorkDataAdapter.IS_QYANMING = true;
                }
                qbcWorkDataAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets the adapter's IS_GONGWEI from the raw response text: false when the text contains the
     * character "0", true otherwise. For example, "0" gives false and "1" gives true.
     */
    private void IS_GongWei() {
        QBCJiaQian_Presenter qbcJiaQian_presenter = new QBCJiaQian_Presenter(getContext());
        showProgressDialog();
        qbcJiaQian_presenter.IS_GongWei(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object json) throws JSONException {
                dismissProgressDialog();
                if (json.toString().contains("0")) {
                    qbcWorkDataAdapter.IS_GONGWEI = false;
                } else {
                    qbcWorkDataAdapter.IS_GONGWEI = true;
                }
                qbcWorkDataAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Copies the "status0" value as a string into the adapter's daiqianshenhe count. When the key
     * is missing, the previous count is kept but the adapter still redraws.
     */
    private void fdsSignSubstituteRecFindNum() {
        QBCJiaQian_Presenter qbcJiaQian_presenter = new QBCJiaQian_Presenter(getContext());
        showProgressDialog();
        qbcJiaQian_presenter.fdsSignSubstituteRecFindNum(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object json) throws JSONException {
                dismissProgressDialog();
                JSONObject jsonInfo = JSONObject.parseObject(json.toString());
                if (jsonInfo.containsKey("status0")) {
                    qbcWorkDataAdapter.daiqianshenhe = jsonInfo.getString("status0");
                }
                qbcWorkDataAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Copies syncFailedNum into lvyuetongbu and gwUnCompleteNum into lvyuebuqian on the adapter.
     * Each key is checked on its own, so a missing key leaves that count at its previous value.
     */
    private void gwNums() {
        QBCJiaQian_Presenter qbcJiaQian_presenter = new QBCJiaQian_Presenter(getContext());
        showProgressDialog();
        qbcJiaQian_presenter.gwNums(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object json) throws JSONException {
                dismissProgressDialog();
                dismissProgressDialog();
                JSONObject jsonInfo = JSONObject.parseObject(json.toString());
                if (jsonInfo.containsKey("syncFailedNum")) {
                    qbcWorkDataAdapter.lvyuetongbu = jsonInfo.getString("syncFailedNum");
                }
                if (jsonInfo.containsKey("gwUnCompleteNum")) {
                    qbcWorkDataAdapter.lvyuebuqian = jsonInfo.getString("gwUnCompleteNum");
                }
                qbcWorkDataAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches the renewal type and opens QBCXuyuetixingActivity with it in the "type" extra. An
     * error shows the server message instead and does not navigate.
     */
    private void IS_XuYueType() {
        showProgressDialog();
        QBCXuYue_Presenter qbcXuYue_presenter = new QBCXuYue_Presenter(getContext());
        qbcXuYue_presenter.getQianYue_type(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object json) throws JSONException {
                dismissProgressDialog();
                String jsonString = json.toString();
                QBCGeXuyueTypeBean qbcGeXuyueTypeBean = GsonUtils.getGson().fromJson(jsonString, QBCGeXuyueTypeBean.class);
                Intent intent = new Intent(getContext(), QBCXuyuetixingActivity.class);
                intent.putExtra("type", qbcGeXuyueTypeBean.getRenewType());
                startActivity(intent);
            }
        });
    }
}
