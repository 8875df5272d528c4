/*
 * Builds and submits herbal prescriptions for the current visit inside QBCKaichufangActivity. The
 * groups in datas are cached in SharedPreferences under a key made from the visit id wz_id and
 * three QBCAppConfig type flags. getSP restores them in initData, setshowView saves them after
 * each add, edit or delete, and setSPOFF clears them once the signature is reported. New and
 * edited groups arrive as JSON through the EventBus handler UpdateYaopinChufang_Zhongyao.
 * Submission runs openRp, optional pre-review, gokaifang (optional engineasyncengine check, then
 * prescriptionadd), caSign, caSign_true and updateCa, which schedules a chat refresh and finishes
 * the activity. The chosen pharmacy lives in the shared QBCAppConfig.QBC_Kaifang_Yaofang, and the
 * yibao/zifei mode in isyibao and QBCAppConfig.is_yibao_kaifang; both are persisted per visit.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCCollectedaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCEngineasyncengineBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPrescriptionaddBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianxiebingliAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianxiebingliBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaoFangBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCcamodifyNewBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescriptionconfiggetBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_biaoti_onebt;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_biaotiandx;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_AddZhongyaoPop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_AddZhongyaoPop_huayou;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_Base;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_zhongyaoyaofangPop;
import com.ak.zjjk.zjjkqbc.pop.QBCCenter_ListPop;
import com.ak.zjjk.zjjkqbc.pop.QBCHeliyongyaoAdapter;
import com.ak.zjjk.zjjkqbc.pop.QBCTianxieChufangPop;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.pop.QBCorg_Bean;
import com.ak.zjjk.zjjkqbc.pop.QBCorg_ExtendBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

//中药
public class QBCKaichufang_ZhongyaoFragment extends QBCCommonFragment {
    /**
     * Prescription groups for this visit. Every add, replace and delete mutates this list in place
     * and then only calls notifyDataSetChanged, so the row adapter is expected to keep reading the
     * list handed to it in initData. Its emptiness also gates switching between yibao and zifei
     * and switching pharmacy: both are refused while any group exists.
     */
    List<QBCZhongyao_ALLBean> datas = new ArrayList<>();
    RecyclerView qbc_RecyclerView_zhenduan;
    RecyclerView qbc_RecyclerView_rp;
    RecyclerView qbc_RecyclerView_yp_all;
    QBCTianxiebingliAdapter mQBCTianxiebingliAdapter;
    QBCZhongyaoTianjiayaopinAdapter mQBCZhongyaoTianjiayaopinAdapter;
    QBCZhongyaoTianjiayaopin_xiangqing_allAdapter mQBCZhongyaoTianjiayaopin_xiangqing_allAdapter;
    /**
     * Consultation id copied from the activity's dialogue bean in initData; keeps its initial
     * value when that bean is null.
     */
    String wenzhenid = "";
    AutoLinearLayout ly_tianjia;
    TextView tips2;
    /**
     * Presenter for the config, collectedadd, prescriptionadd and camodify calls. getyaofangapi
     * builds its own presenter, and prereviewdo, engineasyncengine and autocheck go through the
     * activity's presenter instead.
     */
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    /**
     * Kept in a field so its own selection callback can dismiss it after storing the picked
     * pharmacy.
     */
    QBCBootom_List_Pop_Base qbcBootom_list_pop_base;
    /**
     * The same list object as the activity's mQBCTianxiebingliBeanList, assigned in initData.
     * prescriptionadd receives it, and the preview in caSign searches it for the entries titled
     * 中医诊断 and 证型.
     */
    public List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList;
    AutoLinearLayout rl_top;
    AutoLinearLayout yaofangly;
    TextView shangyibu_tv;
    ImageView yaofang_iv;
    TextView yaofang_name;
    TextView heji_price;
    AutoLinearLayout tianjiayaopinly;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    TextView jiuzhen_username;
    TextView jiuzhen_other;
    QBCTitleView title_view;
    TextView shenhe_tv;
    TextView kuaisukaifang;
    AutoLinearLayout yizhuleixingly;
    AutoLinearLayout yibaobtly;
    AutoLinearLayout zifeibtly;
    TextView yibaobttv;
    ImageView yibaobtiv;
    ImageView zifeibtiv;
    /**
     * Bottom popup for choosing the pharmacy. Its adapter data is also the list a stored pharmacy
     * choice is checked against in getyaofangapi.
     */
    QBCBootom_zhongyaoyaofangPop mQBCBootom_xiyaoyaofangPop;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before anything else so UpdateYaopinChufang_Zhongyao can receive groups
        // posted back by the add and edit screens.
        eventBusRegister();
        View view = inflater.inflate(R.layout.qbc_activity_zhongyao_qbckaichufang_fragment, container, false);
        yaofang_name = view.findViewById(R.id.yaofang_name);
        yaofangly = view.findViewById(R.id.yaofangly);
        // The pharmacy row and its arrow start hidden. The row is shown only under
        // useNewZhongyaoUI(), and the arrow only after getyaofangapi finds two or more pharmacies.
        yaofangly.setVisibility(View.GONE);
        yaofang_iv = view.findViewById(R.id.yaofang_iv);
        yaofang_iv.setVisibility(View.GONE);
        // Must exist before getyaofangapi runs just below, because that method does nothing while
        // this field is null.
        mQBCBootom_xiyaoyaofangPop = new QBCBootom_zhongyaoyaofangPop(getActivity());
        if (QBCAppConfig.useNewZhongyaoUI()) {
            yaofangly.setVisibility(View.VISIBLE);
            getyaofangapi();
        }

        qbcKaichufang_presenter = new QBCKaichufang_Presenter(getActivity());
        qbc_RecyclerView_zhenduan = view.findViewById(R.id.qbc_RecyclerView_zhenduan);
        qbc_RecyclerView_rp = view.findViewById(R.id.qbc_RecyclerView_rp);
        qbc_RecyclerView_yp_all = view.findViewById(R.id.qbc_RecyclerView_yp_all);
        ly_tianjia = view.findViewById(R.id.ly_tianjia);
        tips2 = view.findViewById(R.id.tips2);
        tips2.setVisibility(View.GONE);
        // Under this tenant flag, tips2 shows for patients aged 6 or younger: age "6" shows it and
        // "7" hides it. Any failure, such as a non-numeric age or a host activity of another type,
        // lands in the empty catch and leaves tips2 hidden as set above.
        try {
            if (QBCAppConfig.is_shengeryuan_zuhu) {
                //是省儿的
                if (Integer.parseInt(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientAge()) > 6) {
                    tips2.setVisibility(View.GONE);
                } else {
                    tips2.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

        }

        rl_top = view.findViewById(R.id.rl_top);
        shangyibu_tv = view.findViewById(R.id.shangyibu_tv);
        heji_price = view.findViewById(R.id.heji_price);
        tianjiayaopinly = view.findViewById(R.id.tianjiayaopinly);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        // Both the load-more and the pull-to-refresh gestures are disabled, so neither gesture
        // starts a refresh on this layout.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        title_view = view.findViewById(R.id.title_view);
        shenhe_tv = view.findViewById(R.id.shenhe_tv);
        kuaisukaifang = view.findViewById(R.id.kuaisukaifang);
        jiuzhen_username = view.findViewById(R.id.jiuzhen_username);
        jiuzhen_other = view.findViewById(R.id.jiuzhen_other);
        initCreate();

        // The yibao/zifei toggle views are bound only under this tenant flag. setyibaoui
        // dereferences them, so it may only run after this block has bound them.
        if (QBCAppConfig.is_shengzhongyi_zuhu) {
            yibaobttv = view.findViewById(R.id.yibaobttv);
            yizhuleixingly = view.findViewById(R.id.yizhuleixingly);
            yibaobtly = view.findViewById(R.id.yibaobtly);
            zifeibtly = view.findViewById(R.id.zifeibtly);
            yibaobtiv = view.findViewById(R.id.yibaobtiv);
            zifeibtiv = view.findViewById(R.id.zifeibtiv);
            yizhuleixingly.setVisibility(View.GONE);
            // Restores the stored mode, which is true when nothing is stored. setyibaoui then
            // draws it, may force zifei, and writes the result back.
            getyibaoleixingSP();
            //默认用医保
            setyibaoui();
            yizhuleixingly.setVisibility(View.VISIBLE);
            yibaobtly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While datas holds any group, the switch is refused with a toast. A null or
                    // empty list lets setyibaoui redraw, persist and publish the new mode.
                    if (datas == null || datas.size() == 0) {
                        isyibao = true;
                        setyibaoui();
                    } else {
                        ToastCenterUtils.toastCentershow("请清空项目后再进行切换");
                    }

                }
            });
            zifeibtly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (datas == null || datas.size() == 0) {
                        isyibao = false;
                        setyibaoui();
                    } else {
                        ToastCenterUtils.toastCentershow("请清空项目后再进行切换");
                    }

                }
            });
        }
        return view;
    }

    /**
     * Loads the pharmacy list for the logged-in user's org and department and fills the picker
     * popup. It then settles QBCAppConfig.QBC_Kaifang_Yaofang: the stored choice if its code is
     * still offered, otherwise the first pharmacy. On a request error it only shows whatever
     * choice is already stored. The item-click listener is attached right after the request is
     * sent, so it does not wait for the response.
     */
    public void getyaofangapi() {
        if (mQBCBootom_xiyaoyaofangPop != null) {
            QBCorgBody mQBCorgBody = new QBCorgBody();
            mQBCorgBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptName();
            mQBCorgBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptCode();
            mQBCorgBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgName();
            mQBCorgBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgCode();
            mQBCorgBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getTenantId();
            QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());
            mQBCKaichufang_Presenter.orglist(mQBCorgBody, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    // runOnUiThread keeps the label update on the main thread, whichever thread
                    // delivers the error.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getSP_yaofang(yaofang_name);
                        }
                    });
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    List<QBCorg_Bean> curdatas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCorg_Bean>>() {
                    }.getType());
                    //根据处方做药房的处理
                    curdatas = QBCAppConfig.getyaofang_zhongyao(curdatas);
                    List<QBCZhongyao_Type_Bean> mQBCZhongyao_Type_Beans = new ArrayList<>();
                    // Each pharmacy becomes a picker entry whose physicClass holds the pharmacy
                    // org code, with hisOrgCode carried alongside. The restore logic below and the
                    // click listener copy that code into QBC_Kaifang_Yaofang.value.
                    for (int i = 0; i < curdatas.size(); i++) {
                        QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean();
                        mQBCZhongyao_Type_Bean.name = curdatas.get(i).pharmacyOrgName;
                        mQBCZhongyao_Type_Bean.physicClass = curdatas.get(i).pharmacyOrgCode;
                        mQBCZhongyao_Type_Bean.hisOrgCode = curdatas.get(i).hisOrgCode;
                        mQBCZhongyao_Type_Bean.icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;
                        mQBCZhongyao_Type_Beans.add(mQBCZhongyao_Type_Bean);
                    }
                    mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setNewData(mQBCZhongyao_Type_Beans);
                    // With zero or one pharmacy, the arrow is hidden and tapping the row does
                    // nothing. With two or more, the popup opens only while datas is empty;
                    // otherwise a toast refuses the switch.
                    if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() <= 1) {
                        yaofang_iv.setVisibility(View.GONE);
                        yaofangly.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //不可点击
                            }
                        });
                    } else {
                        yaofang_iv.setVisibility(View.VISIBLE);
                        yaofangly.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (datas == null || datas.size() == 0) {
                                    mQBCBootom_xiyaoyaofangPop.showPopupWindow();
                                } else {
                                    ToastCenterUtils.toastCentershow("已添加药品,无法切换药房");
                                }
                            }
                        });
                    }

                    //药房列表获取成功后，恢复或默认选中药房
                    String cun_str = (String) SPUtils.get(getActivity(), "setSP_yaofang" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type, QBCKaichufangActivity.wz_id, "");
                    // When nothing is stored yet, the first pharmacy is chosen and saved. For
                    // example, with pharmacies [A, B] and an empty store, A becomes the choice.
                    if (StringUtils.isBlank(cun_str)) {
                        if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 0) {
                            QBCAppConfig.QBC_Kaifang_Yaofang.label = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0)).name;
                            QBCAppConfig.QBC_Kaifang_Yaofang.value = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0)).physicClass;
                            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0)).hisOrgCode;
                            setSP_yaofang();
                        }
                    } else {
                        // A stored choice is kept only if its value matches some entry's
                        // physicClass; its label and hisOrgCode are then refreshed from the new
                        // list. The loop does not stop at a match, so with duplicate codes the
                        // last match wins. Example: stored B with list [A, B] keeps B, while
                        // stored B with list [A, C] falls through to A below.
                        QBCYaoFangBean curQBCYaoFangBean = GsonUtils.getGson().fromJson(cun_str, QBCYaoFangBean.class);
                        boolean baohan = false;
                        if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 0) {
                            for (int i = 0; i < mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size(); i++) {
                                //切换过
                                if (curQBCYaoFangBean.value.equals(mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).physicClass)) {
                                    baohan = true;
                                    QBCAppConfig.QBC_Kaifang_Yaofang.label = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i)).name;
                                    QBCAppConfig.QBC_Kaifang_Yaofang.value = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i)).physicClass;
                                    QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i)).hisOrgCode;
                                    setSP_yaofang();
                                }
                            }
                        }
                        if (!baohan && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 0) {

                            QBCAppConfig.QBC_Kaifang_Yaofang.label = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0)).name;
                            QBCAppConfig.QBC_Kaifang_Yaofang.value = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0)).physicClass;
                            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0)).hisOrgCode;
                            setSP_yaofang();
                        }
                    }

                    // getSP_yaofang rereads what was just saved, replaces the global with it and
                    // shows its label. If nothing was stored, the label of the previous global is
                    // shown.
                    getSP_yaofang(yaofang_name);
                }
            });
            // Picking a pharmacy updates the shared choice, saves it, refreshes the label and
            // closes the popup. The entry is read with getData().get(i) at click time, so it
            // follows the latest list set on the adapter.
            mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    QBCAppConfig.QBC_Kaifang_Yaofang.label = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i)).name;
                    QBCAppConfig.QBC_Kaifang_Yaofang.value = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i)).physicClass;
                    QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i)).hisOrgCode;
                    setSP_yaofang();
                    getSP_yaofang(yaofang_name);
                    mQBCBootom_xiyaoyaofangPop.dismiss();
                }
            });

        }

    }

    /**
     * Replaces QBCAppConfig.QBC_Kaifang_Yaofang with the stored JSON when any is stored, then
     * shows its label. A null label appears as the text "null" because of the string
     * concatenation. Malformed JSON is caught before setText runs, so both the global and the text
     * stay unchanged.
     */
    public void getSP_yaofang(TextView mtv) {
        try {
            String cun_str = (String) SPUtils.get(getActivity(), "setSP_yaofang" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type, QBCKaichufangActivity.wz_id, "");
           if (!StringUtils.isBlank(cun_str)) {
               QBCAppConfig.QBC_Kaifang_Yaofang = GsonUtils.getGson().fromJson(cun_str, QBCYaoFangBean.class);
           }
           if (mtv != null)
                mtv.setText("" + QBCAppConfig.QBC_Kaifang_Yaofang.label);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Persists the shared pharmacy choice as JSON under the key that getSP_yaofang and
     * getyaofangapi read. Nothing is written while the global is null.
     */
    public void setSP_yaofang() {
        if (QBCAppConfig.QBC_Kaifang_Yaofang != null)
            SPUtils.put(getActivity(), "setSP_yaofang" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type, QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(QBCAppConfig.QBC_Kaifang_Yaofang));
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Without a dialogue bean on the activity, the patient header is left unfilled and
        // wenzhenid keeps its initial value.
        if (((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean != null) {
            wenzhenid = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getId();
            jiuzhen_username.setText(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientName());
            jiuzhen_other.setText(QBCUserUtil.getsex(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientGender()) + " " + QBCUserUtil.getage(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientAge()));
        }
        // A plain assignment, so this fragment shares the activity's list, and entries the
        // activity edits later are what prescriptionadd and the preview see.
        mQBCTianxiebingliBeanList = ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList;
        mQBCTianxiebingliAdapter = new QBCTianxiebingliAdapter(null);
        qbc_RecyclerView_zhenduan.setLayoutManager(new LinearLayoutManager(getActivity()));
        qbc_RecyclerView_zhenduan.setAdapter(mQBCTianxiebingliAdapter);
        //不占满全屏
        qbc_RecyclerView_zhenduan.setNestedScrollingEnabled(false);
        mQBCZhongyaoTianjiayaopinAdapter = new QBCZhongyaoTianjiayaopinAdapter(null);
        qbc_RecyclerView_rp.setLayoutManager(new LinearLayoutManager(getActivity()));
        qbc_RecyclerView_rp.setAdapter(mQBCZhongyaoTianjiayaopinAdapter);
        //不占满全屏
        qbc_RecyclerView_rp.setNestedScrollingEnabled(false);
        // getSP must fill datas before setNewData(datas) below, so groups cached for this visit
        // appear on the first draw.
        getSP();

        mQBCZhongyaoTianjiayaopin_xiangqing_allAdapter = new QBCZhongyaoTianjiayaopin_xiangqing_allAdapter(null);
        qbc_RecyclerView_yp_all.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        qbc_RecyclerView_yp_all.setAdapter(mQBCZhongyaoTianjiayaopin_xiangqing_allAdapter);
        //不占满全屏
        qbc_RecyclerView_yp_all.setNestedScrollingEnabled(false);


        // Hands the list itself to the row adapter. Later code in this class only notifies this
        // adapter and does not call setNewData on it again.
        mQBCZhongyaoTianjiayaopinAdapter.setNewData(datas);


        prescriptionconfigget();
    }

    /**
     * Draws the two radio icons from isyibao. When QBCAppConfig.huanzheyibao is "0", it overrides
     * to zifei and greys the yibao option; that check runs after the first branch, so it wins. The
     * final value is stored by setyibaoleixingSP and published as QBCAppConfig.is_yibao_kaifang.
     * Example: stored true with huanzheyibao "0" ends as false and is persisted as false.
     */
    public void setyibaoui() {
        if (isyibao) {
            yibaobtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuanlan));
            zifeibtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuankong));
        } else {
            yibaobtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuankong));
            zifeibtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuanlan));
        }
        if (QBCAppConfig.huanzheyibao.equals("0")) {
            //这种情况下不能显示用医保
            isyibao = false;
            yibaobtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbc_login_null));
            zifeibtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuanlan));
            yibaobttv.setTextColor(getContext().getResources().getColor(R.color.qbc_text_777));
        }
        setyibaoleixingSP();
        QBCAppConfig.is_yibao_kaifang = isyibao;

    }

    /**
     * Stores isyibao under "yibaoleixing_zy" plus QBC_Kaifang_Type, QBC_Shuangtongdao_Type and
     * QBC_Yaopin_Xianghe_Type, scoped by wz_id. getyibaoleixingSP must build the identical key.
     */
    private void setyibaoleixingSP() {
        SPUtils.put(getActivity(), "yibaoleixing_zy" + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id, isyibao);
    }

    /**
     * Reads the stored mode, defaulting to true (the yibao option) when nothing is stored for this
     * key and visit.
     */
    private void getyibaoleixingSP() {
        isyibao = (boolean) SPUtils.get(getActivity(), "yibaoleixing_zy" + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id, true);
    }

    /**
     * Loads the prescription validity settings into four QBCAppConfig fields. On error they are
     * reset to empty strings, so values from an earlier load are not reused. The progress dialog
     * is dismissed on both paths.
     */
    public void prescriptionconfigget() {
        showProgressDialog();
        qbcKaichufang_presenter.prescriptionconfigget(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                QBCAppConfig.kaifang_orderValidityFlag = "";
                QBCAppConfig.kaifang_orderOtherValidity = "";
                QBCAppConfig.kaifang_checkValidityFlag = "";
                QBCAppConfig.kaifang_checkOtherValidity = "";
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                QBCprescriptionconfiggetBean mQBCprescriptionconfiggetBean = GsonUtils.getGson().fromJson(datajson, QBCprescriptionconfiggetBean.class);
                QBCAppConfig.kaifang_orderValidityFlag = mQBCprescriptionconfiggetBean.getOrderValidityFlag();
                QBCAppConfig.kaifang_orderOtherValidity = mQBCprescriptionconfiggetBean.getOrderOtherValidity();
                QBCAppConfig.kaifang_checkValidityFlag = mQBCprescriptionconfiggetBean.getCheckValidityFlag();
                QBCAppConfig.kaifang_checkOtherValidity = mQBCprescriptionconfiggetBean.getCheckOtherValidity();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume, so a pharmacy picked for an earlier add or edit does not carry
        // into the next one. The pharmacy-list add path and the yaopinxiangqing_xiugai path set it
        // again right before opening QBCKaichufang_Zhongyao_AddyaopinActivity.
        QBCAppConfig.qbcyaofang_single = null;
        //获得药房信息，缓存
        QBCAppConfig.getzhongyaoyaofang();
    }

    @Override
    protected void initListener() {
        // Switches the activity's pager to page 0; the groups stay in datas and in the cache.
        shangyibu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QBCKaichufangActivity) getActivity()).setVpitem(0);
            }
        });
        title_view.getRightViewGroup().setVisibility(View.VISIBLE);
        title_view.getRightTv().setVisibility(View.VISIBLE);
        title_view.getRightTv().setText("调用历史用药");
        title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCKaichufang_Zhongyao_Lishi_Activity.toActivity(getActivity(), QBCKaichufang_Zhongyao_Lishi_Activity.class);
            }
        });
        // Three add flows. Under useNewZhongyaoUI() a popup is seeded with the current pharmacy.
        // With useZhongyaoleixing() a type-choice popup opens. Otherwise the pharmacies in
        // QBCAppConfig.zhongyaoyaofangs are listed; picking one stores it in qbcyaofang_single and
        // opens QBCKaichufang_Zhongyao_AddyaopinActivity with "0", "0".
        ly_tianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QBCAppConfig.useNewZhongyaoUI()) {
                    QBCBootom_AddZhongyaoPop_huayou mQBCBootom_AddZhongyaoPop = new QBCBootom_AddZhongyaoPop_huayou(getActivity());
                    mQBCBootom_AddZhongyaoPop.setDatas(QBCAppConfig.QBC_Kaifang_Yaofang);
                    mQBCBootom_AddZhongyaoPop.showPopupWindow();
                } else {
                    if (QBCAppConfig.useZhongyaoleixing()) {
                        QBCBootom_AddZhongyaoPop mQBCBootom_AddZhongyaoPop = new QBCBootom_AddZhongyaoPop(getActivity());
                        mQBCBootom_AddZhongyaoPop.showPopupWindow();
                    } else {
                        qbcBootom_list_pop_base = new QBCBootom_List_Pop_Base(getActivity(), new QBCBootom_List_Pop_Base.IQBCBootom_Click() {
                            @Override
                            public void setData(QBCCancel_listBean listBean) {
                                qbcBootom_list_pop_base.dismiss();
                                QBCAppConfig.qbcyaofang_single = listBean;
                                //直接进去
                                QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(getContext(), null, "0", "0");
                            }
                        });
                        qbcBootom_list_pop_base.search_ly.setVisibility(View.GONE);
                        List<QBCCancel_listBean> qbcCancel_listBeans = new ArrayList<>();
                        for (int i = 0; i < QBCAppConfig.zhongyaoyaofangs.size(); i++) {
                            // This branch is reached only when useZhongyaoleixing() is false, so
                            // isadd becomes true and every pharmacy in the list is offered.
                            boolean isadd = false;
                            if (!QBCAppConfig.useZhongyaoleixing()) {
                                //不使用中药类型（西成药也弹框的情况）
                                isadd = true;
                            }
                            if (isadd) {
                                QBCCancel_listBean qbcCancel_listBean = new QBCCancel_listBean();
                                qbcCancel_listBean.setDictValue(QBCAppConfig.zhongyaoyaofangs.get(i).pharmacyOrgName);
                                qbcCancel_listBean.setDictCode(QBCAppConfig.zhongyaoyaofangs.get(i).hisOrgCode);
                                // The dict value holds the pharmacy name and the dict code its
                                // hisOrgCode. Each entry also keeps the raw pharmacy bean and its
                                // extended JSON parsed into QBCorg_ExtendBean.
                                qbcCancel_listBean.qbCorg_extendBean = GsonUtils.getGson().fromJson(QBCAppConfig.zhongyaoyaofangs.get(i).extended, QBCorg_ExtendBean.class);
                                qbcCancel_listBean.qbCorg_bean = QBCAppConfig.zhongyaoyaofangs.get(i);
                                qbcCancel_listBeans.add(qbcCancel_listBean);
                            }

                        }
                        qbcBootom_list_pop_base.setAlllistBeans(qbcCancel_listBeans);
                        qbcBootom_list_pop_base.content.setText("选择药房");
                        qbcBootom_list_pop_base.showPopupWindow();
                    }
                }


            }
        });

        // Row buttons. yaopinxiangqing_shanchu removes the group after confirmation.
        // yaopinxiangqing_xiugai reopens the add screen in mode "2". yaopinxiangqing_baocun asks
        // for a name and passes it to saveRp.
        mQBCZhongyaoTianjiayaopinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.yaopinxiangqing_shanchu) {
                    QBCBasePop mQBCBasePop = new QBCBasePop(getActivity());
                    mQBCBasePop.neirong.setText("确定删除该处方");
                    mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is the one captured when the popup was opened. After
                            // removal, both adapters are notified and setshowView saves the
                            // shorter list.
                            datas.remove(position);
                            mQBCZhongyaoTianjiayaopinAdapter.notifyDataSetChanged();
                            mQBCZhongyaoTianjiayaopin_xiangqing_allAdapter.notifyDataSetChanged();
                            setshowView();
                            mQBCBasePop.dismiss();
                        }
                    });
                    mQBCBasePop.close.setText("取消");
                    mQBCBasePop.queding.setText("删除");
                    mQBCBasePop.queding.setTextColor(getResources().getColor(R.color.qbc_red));
                    mQBCBasePop.showPopupWindow();
                }
                if (view.getId() == R.id.yaopinxiangqing_xiugai) {
                    // Remembered so the type "2" event coming back from the edit screen replaces
                    // this index. The group's own pharmacy becomes qbcyaofang_single for that
                    // screen.
                    curclick_p = position;
                    QBCAppConfig.qbcyaofang_single = mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).curyaofang;
                    QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(getActivity(), mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).mQBCZhongyao_Type_Bean, "2", mQBCZhongyaoTianjiayaopinAdapter.getData().get(position), "0");
                }
                if (view.getId() == R.id.yaopinxiangqing_baocun) {
                    QBCTianxieChufangPop mQBCBasePop = new QBCTianxieChufangPop(getActivity());
                    mQBCBasePop.neirong.setText("填写常用处方名称");
                    mQBCBasePop.mEditText.setHint("请输入处方名称");
                    mQBCBasePop.mEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            //处方名称最多10个字
                            mQBCBasePop.et_num.setText(s.length() + "/10");
                            // Truncation calls setText, which fires afterTextChanged again with
                            // length 10 and only resets the counter, so the watcher does not loop.
                            // Example: pasting 12 characters keeps the first 10 and shows 10/10.
                            if (s.length() > 10) {
                                String newStr = s.toString().substring(0, 10);
                                mQBCBasePop.mEditText.setText(newStr);
                                mQBCBasePop.mEditText.setSelection(newStr.length());
                                mQBCBasePop.et_num.setText(newStr.length() + "/10");
                            }
                        }
                    });
                    mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Blank or whitespace-only names are refused and the popup stays open;
                            // any other name closes it and goes to saveRp together with the row
                            // position.
                            if (StringUtils.isBlank(mQBCBasePop.mEditText.getText().toString())) {
                                ToastCenterUtils.toastCentershow("处方名称不允许为空");
                            } else {
                                mQBCBasePop.dismiss();
                                saveRp(mQBCBasePop.mEditText.getText().toString(), position);
                            }
                        }
                    });
                    mQBCBasePop.showPopupWindow();
                }
            }
        });

        // Opens the type-based screen with the visit id when useZhongyaoleixing() is true.
        // Otherwise it opens the list screen with an empty QBCZhongyao_Type_Bean and mode "1".
        kuaisukaifang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QBCAppConfig.useZhongyaoleixing()) {
                    QBCKaichufang_Zhongyao_KuaisuKaifangActivity.toActivitywithid(getActivity(), QBCKaichufang_Zhongyao_KuaisuKaifangActivity.class, QBCKaichufangActivity.wz_id);
                } else {
                    QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.toActivitywithdata(getActivity(), new QBCZhongyao_Type_Bean("", 0, ""), "1");
                }
            }
        });

        shenhe_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRp();
            }
        });

        // When the activity's isxufang() is true, its QBCZhongyao_ALLBeans replace datas, and a
        // null or empty list just clears it. This copy reaches the cache only at the next
        // setshowView.
        if (((QBCKaichufangActivity) getActivity()).isxufang()) {
            List<QBCZhongyao_ALLBean> cun_chufangRpList = ((QBCKaichufangActivity) getActivity()).QBCZhongyao_ALLBeans;
            if (cun_chufangRpList == null || cun_chufangRpList.size() == 0) {
                datas.clear();
            } else {
                datas.clear();
                datas.addAll(cun_chufangRpList);
            }
        }
    }

    /**
     * Saves group p under the given name through collectedadd with type "C". It maps the group's
     * usage entries and drugs into one QBCCollectedaddBody and one detail list. The mapping
     * repeats the per-group body of openRp, so a field added to one must be added to the other.
     * With an empty datas the request is still sent, with an empty body and no details. datas
     * itself is not changed.
     */
    public void saveRp(String Content, int p) {
        //保存
        List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs = new ArrayList<>();
        showProgressDialog();

        QBCCollectedaddBody curQBCCollectedaddBody = new QBCCollectedaddBody();
        if (datas != null && datas.size() > 0) {
            // Starts at 1 and is replaced from the TCM_COURSE_TREATMENT entry. When that entry is
            // missing or unparseable, drug totals below use a multiplier of 1.
            int fushu_num = 1;
            QBCZhongyao_ALLBean mQBCZhongyao_ALLBean = datas.get(p);
            List<QBCZhongyao_YFYLBean> yfyldatas = mQBCZhongyao_ALLBean.getYfyldatas();
            // This loop must run before the drug loop, because the drug totals use fushu_num found
            // here. Each known dictName copies its dictionary code and value into the matching
            // body fields. QBC_QUZHI and ZHONGLIANG take the free-text content instead, and other
            // names are ignored.
            for (int i = 0; i < yfyldatas.size(); i++) {
                QBCZhongyao_YFYLBean qbcZhongyao_yfylBean = yfyldatas.get(i);
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_COURSE_TREATMENT")) {
                    curQBCCollectedaddBody.setTcmUsageQuantity(qbcZhongyao_yfylBean.contentBean.getDictCode() + "");
                    curQBCCollectedaddBody.setTcmUsageQuantityName(qbcZhongyao_yfylBean.contentBean.getDictValue() + "");
                    try {
                        // Strips 付 from the display value and parses the rest: "7付" gives 7. A
                        // value that still is not an integer after stripping leaves the previous
                        // count.
                        String fushustr = curQBCCollectedaddBody.getTcmUsageQuantityName().replace("付", "");
                        fushu_num = Integer.parseInt(fushustr);
                    } catch (Exception e) {

                    }
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_FREQUENCY")) {
                    curQBCCollectedaddBody.setTcmFrequencyCode(qbcZhongyao_yfylBean.contentBean.getDictCode() + "");
                    curQBCCollectedaddBody.setTcmFrequencyName(qbcZhongyao_yfylBean.contentBean.getDictValue() + "");
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_WAY")) {
                    curQBCCollectedaddBody.setTcmUsageWayCode(qbcZhongyao_yfylBean.contentBean.getDictCode() + "");
                    curQBCCollectedaddBody.setTcmUsageWayName(qbcZhongyao_yfylBean.contentBean.getDictValue() + "");
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_WAY")) {
                    curQBCCollectedaddBody.settcmMakingWayCode(qbcZhongyao_yfylBean.contentBean.getDictCode() + "");
                    curQBCCollectedaddBody.settcmMakingWayName(qbcZhongyao_yfylBean.contentBean.getDictValue() + "");
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_SOAK")) {
                    curQBCCollectedaddBody.setTcmMakingSoakCode(qbcZhongyao_yfylBean.contentBean.getDictCode() + "");
                    curQBCCollectedaddBody.setTcmMakingSoakName(qbcZhongyao_yfylBean.contentBean.getDictValue() + "");
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_DURATION")) {
                    curQBCCollectedaddBody.setTcmMakingDurationCode(qbcZhongyao_yfylBean.contentBean.getDictCode() + "");
                    curQBCCollectedaddBody.setTcmMakingDurationName(qbcZhongyao_yfylBean.contentBean.getDictValue() + "");
                }
                if (qbcZhongyao_yfylBean.dictName.equals("QBC_QUZHI")) {
                    //没有代码
                    curQBCCollectedaddBody.setTcmMakingQuantity(qbcZhongyao_yfylBean.content + "");
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_DOSAGE")) {
                    curQBCCollectedaddBody.setTcmDosageCode(qbcZhongyao_yfylBean.contentBean.getDictCode() + "");
                    curQBCCollectedaddBody.setTcmDosageName(qbcZhongyao_yfylBean.contentBean.getDictValue() + "");
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_TIMES")) {
                    // 每次服用量代码
                    curQBCCollectedaddBody.setTcmUsageTimesCode(qbcZhongyao_yfylBean.contentBean.getDictCode() + "");
                    // 每次服用量名称
                    curQBCCollectedaddBody.setTcmUsageTimesName(qbcZhongyao_yfylBean.contentBean.getDictValue() + "");
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_PLAN")) {
                    curQBCCollectedaddBody.tcmMakingPlanCode = qbcZhongyao_yfylBean.contentBean.getDictCode() + "";
                    curQBCCollectedaddBody.tcmMakingPlanName = qbcZhongyao_yfylBean.contentBean.getDictValue() + "";
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_FIRE")) {
                    curQBCCollectedaddBody.tcmMakingFireCode = qbcZhongyao_yfylBean.contentBean.getDictCode() + "";
                    curQBCCollectedaddBody.tcmMakingFireName = qbcZhongyao_yfylBean.contentBean.getDictValue() + "";
                }
                if (qbcZhongyao_yfylBean.dictName.equals("PROCESS_MODE_DICT")) {
                    curQBCCollectedaddBody.tcmProcessModeCode = qbcZhongyao_yfylBean.contentBean.getDictCode() + "";
                    curQBCCollectedaddBody.tcmProcessModeName = qbcZhongyao_yfylBean.contentBean.getDictValue() + "";
                }
                if (qbcZhongyao_yfylBean.dictName.equals("ZHONGLIANG")) {
                    curQBCCollectedaddBody.weight = qbcZhongyao_yfylBean.content + "";
                }
            }
            List<QBCPhysiclistBean.ListBean> ypdatas = mQBCZhongyao_ALLBean.getYaopinList();
            for (int i = 0; i < ypdatas.size(); i++) {
                QBCPhysiclistBean.ListBean qbcYaopinxiangqingBean = ypdatas.get(i);
                QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean mPrescriptionRecipeDetailReqsBean = new QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean();
                mPrescriptionRecipeDetailReqsBean.insuranceStr = qbcYaopinxiangqingBean.insuranceStr;
                mPrescriptionRecipeDetailReqsBean.insuranceType = qbcYaopinxiangqingBean.insuranceType;
                mPrescriptionRecipeDetailReqsBean.selfFlag = qbcYaopinxiangqingBean.selfFlag;
                mPrescriptionRecipeDetailReqsBean.setItemName(qbcYaopinxiangqingBean.getPhysicName());
                mPrescriptionRecipeDetailReqsBean.setItemCode(qbcYaopinxiangqingBean.getPhysicCode());
                mPrescriptionRecipeDetailReqsBean.setPlatDrugCode(qbcYaopinxiangqingBean.getSysStdPhysicDictResp().getPhysicCode());
                mPrescriptionRecipeDetailReqsBean.setDosageUnit(qbcYaopinxiangqingBean.getDoseUnitName());
                mPrescriptionRecipeDetailReqsBean.setItemSpec(qbcYaopinxiangqingBean.getPhysicSpec());
                mPrescriptionRecipeDetailReqsBean.setItemPrice(qbcYaopinxiangqingBean.getPhysicPrice());
                mPrescriptionRecipeDetailReqsBean.setFactoryName(qbcYaopinxiangqingBean.getFactoryName());
                try {
                    // The pack spec truncated to an int: "1.5" gives 1, and a non-numeric or null
                    // spec gives 0.
                    mPrescriptionRecipeDetailReqsBean.setItemQuantity((int) (Double.parseDouble(qbcYaopinxiangqingBean.getPackSpec())));
                } catch (Exception e) {
                    mPrescriptionRecipeDetailReqsBean.setItemQuantity(0);
                }

                mPrescriptionRecipeDetailReqsBean.setItemUnit(qbcYaopinxiangqingBean.getPhysicUnitName());
                if (qbcYaopinxiangqingBean.zhongyao_yongfa != null) {
                    mPrescriptionRecipeDetailReqsBean.setUsageCode(qbcYaopinxiangqingBean.zhongyao_yongfa.getDictCode());
                    mPrescriptionRecipeDetailReqsBean.setUsageName(qbcYaopinxiangqingBean.zhongyao_yongfa.getDictValue());
                }

                mPrescriptionRecipeDetailReqsBean.setDrugDosage(qbcYaopinxiangqingBean.zhongyao_jiliang);
                mPrescriptionRecipeDetailReqsBean.setDrugDosageUnit(qbcYaopinxiangqingBean.getDoseUnitName());
                // The drug amount starts as the per-dose amount and is replaced by dose times
                // fushu_num when the dose is an integer; for example "10" with fushu_num 7 gives
                // "70". A dose such as "2.5" fails parseInt and stays "2.5". The unit is fixed to
                // g either way.
                mPrescriptionRecipeDetailReqsBean.setDrugAmount(qbcYaopinxiangqingBean.zhongyao_jiliang);
                try {
                    String item_all = (Integer.parseInt(qbcYaopinxiangqingBean.zhongyao_jiliang) * fushu_num) + "";
                    mPrescriptionRecipeDetailReqsBean.setDrugAmount(item_all);
                } catch (Exception e) {
                }
                mPrescriptionRecipeDetailReqsBean.setDrugAmountUnit("g");
                prescriptionRecipeDetailReqs.add(mPrescriptionRecipeDetailReqsBean);
            }
            // The group's type bean supplies the dosage form: physicClass as its code and name as
            // its label. Both go through string concatenation, so null values become "null".
            QBCZhongyao_Type_Bean qbcZhongyao_type_bean = mQBCZhongyao_ALLBean.getmQBCZhongyao_Type_Bean();
            curQBCCollectedaddBody.setRemark(mQBCZhongyao_ALLBean.getBeizhu_content());
            curQBCCollectedaddBody.setTcmDosageFormCode(qbcZhongyao_type_bean.physicClass + "");
            curQBCCollectedaddBody.setTcmDosageFormName(qbcZhongyao_type_bean.name + "");
            curQBCCollectedaddBody.setTcmMedicineUsage(mQBCZhongyao_ALLBean.getYongfa_content());
            curQBCCollectedaddBody.tcmDosageWeight = mQBCZhongyao_ALLBean.tcmDosageWeight;
            curQBCCollectedaddBody.tcmDrugAmountWeight = mQBCZhongyao_ALLBean.tcmDrugAmountWeight;

            // Pharmacy fields are filled only when the group carries its own pharmacy.
            // qbcPharmacyCode takes the pharmacy org code and pharmacyCode the hisOrgCode.
            if (mQBCZhongyao_ALLBean.curyaofang != null) {
                curQBCCollectedaddBody.qbcPharmacyCode = mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgCode;
                curQBCCollectedaddBody.pharmacyCode = mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.hisOrgCode;
                curQBCCollectedaddBody.pharmacyName = mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgName;
            }
        }


        // Success only shows a toast; the group stays in datas and nothing is cached here.
        qbcKaichufang_presenter.collectedadd(curQBCCollectedaddBody, prescriptionRecipeDetailReqs, Content, "C", new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("处方保存成功");
            }

            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("" + s);
            }
        });
    }

    /**
     * Submits all groups. Each becomes its own QBCCollectedaddBody with its own detail list and a
     * link back to the source group, using the same field mapping as saveRp. The bodies then go to
     * prereviewdo when useQianzhishenfang() is true, or straight to gokaifang. With no groups,
     * only a toast is shown.
     */
    public void openRp() {
        if (datas != null && datas.size() != 0) {
            //保存
            List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs = new ArrayList<>();
            showProgressDialog();
            List<QBCCollectedaddBody> mQBCCollectedaddBodys = new ArrayList<>();
            if (datas != null && datas.size() > 0) {
                for (int j = 0; j < datas.size(); j++) {
                    // A fresh detail list per group keeps groups from sharing drugs. After the
                    // loop this variable refers to the last group's list, and that list is what is
                    // passed alongside the bodies below.
                    prescriptionRecipeDetailReqs = new ArrayList<>();
                    QBCZhongyao_ALLBean mQBCZhongyao_ALLBean = datas.get(j);
                    int fushu_num = 1;
                    QBCCollectedaddBody curQBCCollectedaddBody = new QBCCollectedaddBody();
                    List<QBCZhongyao_YFYLBean> yfyldatas = mQBCZhongyao_ALLBean.getYfyldatas();
                    for (int i = 0; i < yfyldatas.size(); i++) {
                        QBCZhongyao_YFYLBean qbcZhongyao_yfylBean = yfyldatas.get(i);
                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_COURSE_TREATMENT")) {
                            curQBCCollectedaddBody.setTcmUsageQuantity(qbcZhongyao_yfylBean.contentBean.getDictCode() + "");
                            curQBCCollectedaddBody.setTcmUsageQuantityName(qbcZhongyao_yfylBean.contentBean.getDictValue() + "");
                            try {
                                String fushustr = curQBCCollectedaddBody.getTcmUsageQuantityName().replace("付", "");
                                fushu_num = Integer.parseInt(fushustr);
                            } catch (Exception e) {

                            }
                        }
                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_FREQUENCY")) {
                            curQBCCollectedaddBody.setTcmFrequencyCode(qbcZhongyao_yfylBean.contentBean.getDictCode() + "");
                            curQBCCollectedaddBody.setTcmFrequencyName(qbcZhongyao_yfylBean.contentBean.getDictValue() + "");
                        }
                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_WAY")) {
                            curQBCCollectedaddBody.setTcmUsageWayCode(qbcZhongyao_yfylBean.contentBean.getDictCode() + "");
                            curQBCCollectedaddBody.setTcmUsageWayName(qbcZhongyao_yfylBean.contentBean.getDictValue() + "");
                        }
                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_WAY")) {
                            curQBCCollectedaddBody.settcmMakingWayCode(qbcZhongyao_yfylBean.contentBean.getDictCode() + "");
                            curQBCCollectedaddBody.settcmMakingWayName(qbcZhongyao_yfylBean.contentBean.getDictValue() + "");
                        }
                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_SOAK")) {
                            curQBCCollectedaddBody.setTcmMakingSoakCode(qbcZhongyao_yfylBean.contentBean.getDictCode() + "");
                            curQBCCollectedaddBody.setTcmMakingSoakName(qbcZhongyao_yfylBean.contentBean.getDictValue() + "");
                        }
                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_DURATION")) {
                            curQBCCollectedaddBody.setTcmMakingDurationCode(qbcZhongyao_yfylBean.contentBean.getDictCode() + "");
                            curQBCCollectedaddBody.setTcmMakingDurationName(qbcZhongyao_yfylBean.contentBean.getDictValue() + "");
                        }
                        if (qbcZhongyao_yfylBean.dictName.equals("QBC_QUZHI")) {
                            //没有代码
                            curQBCCollectedaddBody.setTcmMakingQuantity(qbcZhongyao_yfylBean.content + "");
                        }
                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_DOSAGE")) {
                            curQBCCollectedaddBody.setTcmDosageCode(qbcZhongyao_yfylBean.contentBean.getDictCode() + "");
                            curQBCCollectedaddBody.setTcmDosageName(qbcZhongyao_yfylBean.contentBean.getDictValue() + "");
                        }
                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_TIMES")) {
                            // 每次服用量代码
                            curQBCCollectedaddBody.setTcmUsageTimesCode(qbcZhongyao_yfylBean.contentBean.getDictCode() + "");
                            // 每次服用量名称
                            curQBCCollectedaddBody.setTcmUsageTimesName(qbcZhongyao_yfylBean.contentBean.getDictValue() + "");
                        }
                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_PLAN")) {
                            curQBCCollectedaddBody.tcmMakingPlanCode = qbcZhongyao_yfylBean.contentBean.getDictCode() + "";
                            curQBCCollectedaddBody.tcmMakingPlanName = qbcZhongyao_yfylBean.contentBean.getDictValue() + "";
                        }
                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_FIRE")) {
                            curQBCCollectedaddBody.tcmMakingFireCode = qbcZhongyao_yfylBean.contentBean.getDictCode() + "";
                            curQBCCollectedaddBody.tcmMakingFireName = qbcZhongyao_yfylBean.contentBean.getDictValue() + "";
                        }
                        if (qbcZhongyao_yfylBean.dictName.equals("PROCESS_MODE_DICT")) {
                            curQBCCollectedaddBody.tcmProcessModeCode = qbcZhongyao_yfylBean.contentBean.getDictCode() + "";
                            curQBCCollectedaddBody.tcmProcessModeName = qbcZhongyao_yfylBean.contentBean.getDictValue() + "";
                        }
                        if (qbcZhongyao_yfylBean.dictName.equals("ZHONGLIANG")) {
                            curQBCCollectedaddBody.weight = qbcZhongyao_yfylBean.content + "";
                        }
                    }
                    List<QBCPhysiclistBean.ListBean> ypdatas = mQBCZhongyao_ALLBean.getYaopinList();
                    for (int i = 0; i < ypdatas.size(); i++) {
                        QBCPhysiclistBean.ListBean qbcYaopinxiangqingBean = ypdatas.get(i);
                        QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean mPrescriptionRecipeDetailReqsBean = new QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean();
                        mPrescriptionRecipeDetailReqsBean.insuranceStr = qbcYaopinxiangqingBean.insuranceStr;
                        mPrescriptionRecipeDetailReqsBean.insuranceType = qbcYaopinxiangqingBean.insuranceType;
                        mPrescriptionRecipeDetailReqsBean.selfFlag = qbcYaopinxiangqingBean.selfFlag;
                        mPrescriptionRecipeDetailReqsBean.setItemName(qbcYaopinxiangqingBean.getPhysicName());
                        mPrescriptionRecipeDetailReqsBean.setItemCode(qbcYaopinxiangqingBean.getPhysicCode());
                        mPrescriptionRecipeDetailReqsBean.setPlatDrugCode(qbcYaopinxiangqingBean.getSysStdPhysicDictResp().getPhysicCode());
                        mPrescriptionRecipeDetailReqsBean.setDosageUnit(qbcYaopinxiangqingBean.getDoseUnitName());
                        mPrescriptionRecipeDetailReqsBean.setItemSpec(qbcYaopinxiangqingBean.getPhysicSpec());
                        mPrescriptionRecipeDetailReqsBean.setItemPrice(qbcYaopinxiangqingBean.getPhysicPrice());
                        mPrescriptionRecipeDetailReqsBean.setFactoryName(qbcYaopinxiangqingBean.getFactoryName());
                        try {
                            mPrescriptionRecipeDetailReqsBean.setItemQuantity((int) (Double.parseDouble(qbcYaopinxiangqingBean.getPackSpec())));
                        } catch (Exception e) {
                            mPrescriptionRecipeDetailReqsBean.setItemQuantity(0);
                        }

                        mPrescriptionRecipeDetailReqsBean.setItemUnit(qbcYaopinxiangqingBean.getPhysicUnitName());
                        if (qbcYaopinxiangqingBean.zhongyao_yongfa != null) {
                            mPrescriptionRecipeDetailReqsBean.setUsageCode(qbcYaopinxiangqingBean.zhongyao_yongfa.getDictCode());
                            mPrescriptionRecipeDetailReqsBean.setUsageName(qbcYaopinxiangqingBean.zhongyao_yongfa.getDictValue());
                        }

                        mPrescriptionRecipeDetailReqsBean.setDrugDosage(qbcYaopinxiangqingBean.zhongyao_jiliang);
                        mPrescriptionRecipeDetailReqsBean.setDrugDosageUnit(qbcYaopinxiangqingBean.getDoseUnitName());
                        mPrescriptionRecipeDetailReqsBean.setDrugAmount(qbcYaopinxiangqingBean.zhongyao_jiliang);
                        try {
                            String item_all = (Integer.parseInt(qbcYaopinxiangqingBean.zhongyao_jiliang) * fushu_num) + "";
                            mPrescriptionRecipeDetailReqsBean.setDrugAmount(item_all);
                        } catch (Exception e) {
                        }
                        mPrescriptionRecipeDetailReqsBean.setDrugAmountUnit("g");
                        prescriptionRecipeDetailReqs.add(mPrescriptionRecipeDetailReqsBean);
                    }
                    QBCZhongyao_Type_Bean qbcZhongyao_type_bean = mQBCZhongyao_ALLBean.getmQBCZhongyao_Type_Bean();
                    curQBCCollectedaddBody.setRemark(mQBCZhongyao_ALLBean.getBeizhu_content());
                    curQBCCollectedaddBody.setTcmDosageFormCode(qbcZhongyao_type_bean.physicClass + "");
                    curQBCCollectedaddBody.setTcmDosageFormName(qbcZhongyao_type_bean.name + "");
                    curQBCCollectedaddBody.setTcmMedicineUsage(mQBCZhongyao_ALLBean.getYongfa_content());
                    curQBCCollectedaddBody.tcmDosageWeight = mQBCZhongyao_ALLBean.tcmDosageWeight;
                    curQBCCollectedaddBody.tcmDrugAmountWeight = mQBCZhongyao_ALLBean.tcmDrugAmountWeight;
                    curQBCCollectedaddBody.mQBCZhongyao_ALLBean = mQBCZhongyao_ALLBean;
                    if (mQBCZhongyao_ALLBean.curyaofang != null) {
                        curQBCCollectedaddBody.qbcPharmacyCode = mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgCode;
                        curQBCCollectedaddBody.pharmacyCode = mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.hisOrgCode;
                        curQBCCollectedaddBody.pharmacyName = mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgName;
                    }
                    curQBCCollectedaddBody.setPrescriptionRecipeDetailReqs(prescriptionRecipeDetailReqs);
                    mQBCCollectedaddBodys.add(curQBCCollectedaddBody);
                }
            }

            String continueFlag = "0";
            String continueRecipeId = "";
            // Kept in a field so the preview in caSign can rebuild these prescriptions after the
            // asynchronous add call has returned.
            mQBCCollectedaddBodys_bingli = mQBCCollectedaddBodys;
            // Pre-review result handling. State "0" continues to gokaifang at once. Any other
            // state shows the info text, and its OK button continues only when the state is "1";
            // otherwise it just closes. A response without a state key stops the flow after the
            // progress dialog is dismissed.
            if (QBCAppConfig.useQianzhishenfang()) {
                showProgressDialog();
                List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> finalPrescriptionRecipeDetailReqs = prescriptionRecipeDetailReqs;
                ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.prereviewdo(null, continueFlag, continueRecipeId, "", "", "", "2", mQBCCollectedaddBodys,
                        new String[0], finalPrescriptionRecipeDetailReqs, "C", new SubscriberNetWork<Object>() {
                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();
                                //state为0时直接开方
                                String datajson = o.toString();
                                JSONObject mJSONObject = JSONObject.parseObject(datajson);
                                if (mJSONObject.containsKey("state")) {
                                    if (mJSONObject.getString("state").equals("0")) {
                                        gokaifang(continueFlag, continueRecipeId, mQBCCollectedaddBodys, finalPrescriptionRecipeDetailReqs);
                                    } else {
                                        QBCBasePop_biaoti_onebt qbcBasePop_one_bt = new QBCBasePop_biaoti_onebt(getActivity());
                                        qbcBasePop_one_bt.biaoti_tv.setText("温馨提示");
                                        qbcBasePop_one_bt.neirong.setText(mJSONObject.getString("info"));
                                        qbcBasePop_one_bt.queding.setText("确定");
                                        qbcBasePop_one_bt.queding.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                qbcBasePop_one_bt.dismiss();
                                                if (mJSONObject.getString("state").equals("1")) {
                                                    gokaifang(continueFlag, continueRecipeId, mQBCCollectedaddBodys, finalPrescriptionRecipeDetailReqs);
                                                }
                                            }
                                        });
                                        qbcBasePop_one_bt.showPopupWindow();
                                    }
                                }
                            }

                            @Override
                            public void showErrorInfo(String s) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow("" + s);
                            }
                        }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList, ""
                        , ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
            } else {
                gokaifang(continueFlag, continueRecipeId, mQBCCollectedaddBodys, prescriptionRecipeDetailReqs);
            }
        } else {
            ToastCenterUtils.toastCentershow("请添加处方");
        }
    }

    /**
     * When HELIYONGYAO_Type is "0", engineasyncengine runs first. A "" or "[]" result goes
     * straight to prescriptionadd; any other result is listed in a popup whose button calls
     * prescriptionadd with that result attached. For other values, prescriptionadd runs directly.
     * Each successful add continues to caSign. The activity's shenfang_heliyongyao is reset here
     * and set when results exist, and updateCa skips autocheck while it is set.
     */
    private void gokaifang(String continueFlag, String continueRecipeId, List<QBCCollectedaddBody> mQBCCollectedaddBodys, List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs) {

        if (QBCAppConfig.HELIYONGYAO_Type.equals("0")) {

            ((QBCKaichufangActivity) getActivity()).shenfang_heliyongyao = false;
            List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> finalPrescriptionRecipeDetailReqs = prescriptionRecipeDetailReqs;
            ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.engineasyncengine(continueFlag, continueRecipeId, "", "", "", "1",
                    mQBCCollectedaddBodys, new String[0], finalPrescriptionRecipeDetailReqs, "C", new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            String datajson = o.toString();

                            if (datajson == null || datajson.equals("") || datajson.equals("[]")) {
                                showProgressDialog();
                                qbcKaichufang_presenter.prescriptionadd(null, continueFlag, continueRecipeId, "", "", "", "2", mQBCCollectedaddBodys,
                                        new String[0], finalPrescriptionRecipeDetailReqs, "C", new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showNetResult(Object o) throws JSONException {
                                                dismissProgressDialog();
                                                String datajson = o.toString();
                                                QBCPrescriptionaddBean mQBCPrescriptionaddBean = GsonUtils.getGson().fromJson(datajson, QBCPrescriptionaddBean.class);
                                                caSign(mQBCPrescriptionaddBean);
                                            }

                                            @Override
                                            public void showErrorInfo(String s) {
                                                dismissProgressDialog();
                                                ToastCenterUtils.toastCentershow("" + s);
                                            }
                                        }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, mQBCTianxiebingliBeanList, ""
                                        , ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
                            } else {
                                ((QBCKaichufangActivity) getActivity()).shenfang_heliyongyao = true;
                                //有结果则跳出弹框
                                List<String> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<String>>() {
                                }.getType());
                                List<QBCEngineasyncengineBean> QBCEngineasyncengineBeans = new ArrayList<>();
                                for (int i = 0; i < listBeans.size(); i++) {
                                    QBCEngineasyncengineBean mQBCEngineasyncengineBean = GsonUtils.getGson().fromJson(listBeans.get(i), QBCEngineasyncengineBean.class);
                                    QBCEngineasyncengineBeans.add(mQBCEngineasyncengineBean);
                                }
                                QBCHeliyongyaoAdapter mQBCHeliyongyaoAdapter = new QBCHeliyongyaoAdapter(null);
                                QBCCenter_ListPop mQBCCenter_ListPop = new QBCCenter_ListPop(getActivity());
                                mQBCCenter_ListPop.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                mQBCCenter_ListPop.mRecyclerView.setAdapter(mQBCHeliyongyaoAdapter);
                                mQBCHeliyongyaoAdapter.setNewData(QBCEngineasyncengineBeans);
                                mQBCCenter_ListPop.showPopupWindow();
                                mQBCCenter_ListPop.queding.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mQBCCenter_ListPop.dismiss();
                                        showProgressDialog();
                                        // Passes datajson, the engine result, in the argument
                                        // where the other prescriptionadd calls pass an empty
                                        // string.
                                        qbcKaichufang_presenter.prescriptionadd(null, continueFlag, continueRecipeId, "", "", "", "2", mQBCCollectedaddBodys,
                                                new String[0], finalPrescriptionRecipeDetailReqs, "C", new SubscriberNetWork<Object>() {
                                                    @Override
                                                    public void showNetResult(Object o) throws JSONException {
                                                        dismissProgressDialog();
                                                        String datajson = o.toString();
                                                        QBCPrescriptionaddBean mQBCPrescriptionaddBean = GsonUtils.getGson().fromJson(datajson, QBCPrescriptionaddBean.class);
                                                        caSign(mQBCPrescriptionaddBean);
                                                    }

                                                    @Override
                                                    public void showErrorInfo(String s) {
                                                        dismissProgressDialog();
                                                        ToastCenterUtils.toastCentershow("" + s);
                                                    }
                                                }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, mQBCTianxiebingliBeanList, datajson
                                                , ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
                                    }
                                });
                                // Any entry with severity "9" hides the continue button and its
                                // divider, so this popup offers no way to send; otherwise both are
                                // shown.
                                boolean showqueding = true;
                                for (int i = 0; i < QBCEngineasyncengineBeans.size(); i++) {
                                    if (QBCEngineasyncengineBeans.get(i).severity.equals("9")) {
                                        showqueding = false;
                                    }
                                }
                                if (showqueding) {
                                    mQBCCenter_ListPop.lineshu.setVisibility(View.VISIBLE);
                                    mQBCCenter_ListPop.queding.setVisibility(View.VISIBLE);
                                } else {
                                    mQBCCenter_ListPop.lineshu.setVisibility(View.GONE);
                                    mQBCCenter_ListPop.queding.setVisibility(View.GONE);
                                }
                                mQBCCenter_ListPop.queding.setText("继续发送审核");
                                mQBCCenter_ListPop.queding.setTextColor(getResources().getColor(R.color.qbc_main));


                            }
                        }

                        @Override
                        public void showErrorInfo(String s) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow("" + s);
                        }
                    }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList
                    , ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);

        } else {
            // Without the engine step, the bodies and detail list go straight to prescriptionadd,
            // and a successful add continues to caSign.
            showProgressDialog();
            qbcKaichufang_presenter.prescriptionadd(null, continueFlag, continueRecipeId, "", "", "", "2", mQBCCollectedaddBodys,
                    new String[0], prescriptionRecipeDetailReqs, "C", new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            String datajson = o.toString();
                            QBCPrescriptionaddBean mQBCPrescriptionaddBean = GsonUtils.getGson().fromJson(datajson, QBCPrescriptionaddBean.class);
                            caSign(mQBCPrescriptionaddBean);
                        }

                        @Override
                        public void showErrorInfo(String s) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow("" + s);
                        }
                    }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, mQBCTianxiebingliBeanList, ""
                    , ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
        }
    }

    /**
     * With the tenant flag on and isxiezuo() false, it asks for confirmation before signing and
     * offers a preview. Otherwise it signs at once through caSign_true.
     */
    private void caSign(QBCPrescriptionaddBean mQBCPrescriptionaddBean) {
        if (QBCAppConfig.is_shengeryuan_zuhu && !((QBCKaichufangActivity) QBCKaichufang_ZhongyaoFragment.this.getActivity()).isxiezuo()) {
            QBCBasePop_biaotiandx mQBCBasePop_biaotiandx = new QBCBasePop_biaotiandx(getActivity());
            mQBCBasePop_biaotiandx.showPopupWindow();
            mQBCBasePop_biaotiandx.neirong.setText("确定发送药师审核?发送后将无法修改");
            mQBCBasePop_biaotiandx.queding.setText("确定");
            mQBCBasePop_biaotiandx.queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mQBCBasePop_biaotiandx.dismiss();
                    showProgressDialog();
                    caSign_true(mQBCPrescriptionaddBean);
                }
            });
            mQBCBasePop_biaotiandx.close.setText("预览处方");
            mQBCBasePop_biaotiandx.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview rebuilds one CfdataGetBean per body in
                    // mQBCCollectedaddBodys_bingli. Patient data comes from the dialogue bean and
                    // department and org from the logged-in user. It then opens
                    // QBCPrescriptionDetailsActivity in mode "100".
                    List<CfdataGetBean> list = new ArrayList<>();
                    for (int i = 0; i < mQBCCollectedaddBodys_bingli.size(); i++) {
                        QBCCollectedaddBody qbcCollectedaddBody = mQBCCollectedaddBodys_bingli.get(i);
                        CfdataGetBean mCfdataGetBean = new CfdataGetBean();
                        try {
                            // Takes the names from the mQBCTianxiebingliBeanList entries titled
                            // 中医诊断 and 证型. Any failure is ignored and leaves those names unset.
                            for (int z = 0; z < mQBCTianxiebingliBeanList.size(); z++) {
                                if (mQBCTianxiebingliBeanList.get(z).title.equals("中医诊断")) {
                                    mCfdataGetBean.chiDiagnosisName = mQBCTianxiebingliBeanList.get(z).content;
                                }
                                if (mQBCTianxiebingliBeanList.get(z).title.equals("证型")) {
                                    mCfdataGetBean.tcmDiagnoseName = mQBCTianxiebingliBeanList.get(z).content;
                                }
                            }
                        } catch (Exception e) {
                        }

                        mCfdataGetBean.setPatientName(((QBCKaichufangActivity) QBCKaichufang_ZhongyaoFragment.this.getActivity()).mQBCGetdialogueBean.getPatientName());
                        mCfdataGetBean.setPatientAge(((QBCKaichufangActivity) QBCKaichufang_ZhongyaoFragment.this.getActivity()).mQBCGetdialogueBean.getPatientAge());
                        mCfdataGetBean.setPatientGender(((QBCKaichufangActivity) QBCKaichufang_ZhongyaoFragment.this.getActivity()).mQBCGetdialogueBean.getPatientGender());
                        mCfdataGetBean.setVisitDeptName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptName());
                        mCfdataGetBean.setOrgName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgName());
                        // Converts request detail beans into response detail beans with a Gson
                        // round trip, so only fields whose JSON names match in both classes carry
                        // over.
                        List<CfdataGetBean.PrescriptionDetailRecRespsBean> curprescriptionDetailRecResps = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(qbcCollectedaddBody.getPrescriptionRecipeDetailReqs()), new TypeToken<List<CfdataGetBean.PrescriptionDetailRecRespsBean>>() {
                        }.getType());
                        mCfdataGetBean.prescriptionDetailRecResps = new ArrayList<>();
                        for (int j = 0; j < curprescriptionDetailRecResps.size(); j++) {
                            mCfdataGetBean.prescriptionDetailRecResps.add(curprescriptionDetailRecResps.get(j));
                        }

                        mCfdataGetBean.tcmMedicineUsage = qbcCollectedaddBody.tcmMedicineUsage;
                        mCfdataGetBean.tcmDosageFormName = qbcCollectedaddBody.tcmDosageFormName;
                        mCfdataGetBean.tcmUsageQuantityName = qbcCollectedaddBody.tcmUsageQuantityName;
                        mCfdataGetBean.setRemark(qbcCollectedaddBody.getRemark());
                        mCfdataGetBean.setPrescribeClass("C");
                        list.add(mCfdataGetBean);
                    }
                    QBCPrescriptionDetailsActivity.toActivityYulanbingli(getContext(), QBCPrescriptionDetailsActivity.class, "100", list);
                }
            });

        } else {
            caSign_true(mQBCPrescriptionaddBean);
        }
    }

    private void caSign_true(QBCPrescriptionaddBean mQBCPrescriptionaddBean) {
        // CANSHUFENFA_CA picks the signing utility. With "0", QBCNewYwqUtils first checks for a
        // certificate; the JSON in its callback supplies certSubjectId, which is signed with the
        // new ids as type "2", and result code 0 moves on to updateCa. Otherwise YwqUtils checks
        // synchronously for a downloaded certificate and signs the uniqueIds. If no certificate is
        // found on that path, nothing further happens.
        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
            //QBCNewYwqUtils 签名
            showProgressDialog();
            QBCNewYwqUtils.existsCert(getActivity(), new QBCNewYwqUtils.QBCCaCallBack() {
                @Override
                public void CallBack(int code, String msg) {
                    // fail shows the message and closes the dialog, ok goes on to sign, and any
                    // other code only closes the dialog.
                    if (code == QBCNewYwqUtils.fail) {
                        ToastCenterUtils.toastCentershow(msg);
                        dismissProgressDialog();
                    } else if (code == QBCNewYwqUtils.ok) {
                        String datajson = msg;
                        QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);
                        QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                        mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                        mQBCCasignBody.diagnosisId = mQBCPrescriptionaddBean.diagnosisId;
                        mQBCCasignBody.recipeMasterIds = mQBCPrescriptionaddBean.getRecipeMasterIds();
                        mQBCCasignBody.prescriptionMasterIds = mQBCPrescriptionaddBean.getPrescriptionMasterIds();
                        mQBCCasignBody.type = "2";
                        QBCNewYwqUtils.caCert(getActivity(), mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                            @Override
                            public void CallBack(int code, String msg) {
                                dismissProgressDialog();
                                if (code == 0) {
                                    updateCa(mQBCPrescriptionaddBean);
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
            //YwqUtils 签名
            dismissProgressDialog();
            Boolean existsCertWithDown = YwqUtils.existsCertWithDown(getActivity());
            if (existsCertWithDown) {
                ArrayList<String> uniqueIds = (ArrayList<String>) mQBCPrescriptionaddBean.getUniqueIds();
                YwqUtils.certsigns(getActivity(), uniqueIds, new YwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        if (code == 0) {
                            updateCa(mQBCPrescriptionaddBean);
                        } else {
                            ToastCenterUtils.toastCentershow("" + msg);
                            // A failed signature goes back through caSign only in the
                            // confirm-popup case, where the popup shows again.
                            if (QBCAppConfig.is_shengeryuan_zuhu && !((QBCKaichufangActivity) QBCKaichufang_ZhongyaoFragment.this.getActivity()).isxiezuo()) {
                                caSign(mQBCPrescriptionaddBean);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Reports the signature with caFlag "3", the new prescription ids and the consultation. On
     * success, autocheck is requested for each prescriptionCANewRespList entry, and for the
     * top-level object, whose autoCheckFlag is "1", unless gokaifang set shenfang_heliyongyao.
     * autocheck results are ignored. It then schedules the chat refresh and the closing of the
     * activity. On error it only shows a toast.
     */
    private void updateCa(QBCPrescriptionaddBean mQBCPrescriptionaddBean) {
        showProgressDialog();
        QBCcamodifyNewBody mQBCcamodifyNewBody = new QBCcamodifyNewBody();
        mQBCcamodifyNewBody.setCaFlag("3");
        mQBCcamodifyNewBody.compareT = mQBCPrescriptionaddBean.compareT;
        mQBCcamodifyNewBody.newFlag = mQBCPrescriptionaddBean.newFlag;
        mQBCcamodifyNewBody.consultNo = ((QBCKaichufangActivity) QBCKaichufang_ZhongyaoFragment.this.getActivity()).mQBCGetdialogueBean.getConsultNo();
        mQBCcamodifyNewBody.consultId = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getId();
        mQBCcamodifyNewBody.setRecipeMasterIds(mQBCPrescriptionaddBean.getRecipeMasterId());
        mQBCcamodifyNewBody.setPrescriptionMasterIds(mQBCPrescriptionaddBean.getPrescriptionMasterIds());
        qbcKaichufang_presenter.camodify(mQBCcamodifyNewBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {

                // The first autocheck pass is wrapped, so a malformed response cannot prevent the
                // handlers below from being scheduled.
                try {
                    JSONObject mJsonObject = JSONObject.parseObject(o.toString());
                    if (mJsonObject.containsKey("prescriptionCANewRespList")) {
                        JSONArray prescriptionCANewRespList = mJsonObject.getJSONArray("prescriptionCANewRespList");
                        for (int i = 0; i < prescriptionCANewRespList.size(); i++) {
                            JSONObject jsonObject = prescriptionCANewRespList.getJSONObject(i);
                            if (jsonObject.containsKey("autoCheckFlag") && jsonObject.getString("autoCheckFlag").equals("1") && !((QBCKaichufangActivity) getActivity()).shenfang_heliyongyao) {
                                ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.autocheck(jsonObject,
                                        new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showNetResult(Object o) throws JSONException {

                                            }

                                            @Override
                                            public void showErrorInfo(String s) {

                                            }
                                        });

                            }
                        }
                    }
                } catch (Exception e) {

                }
                // Timing chain. 2000 ms after the response, two handlers are set up.
                // QBCEvent.UpdateChat is posted 500 ms later, 2.5 s in total. At 1000 ms, 3 s in
                // total, the dialog is dismissed, the cached groups are cleared and the activity
                // finishes, so the chat event goes out first.
                Handler mHandler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        Handler refreshChatHandler = new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                EventBus.getDefault().post(new QBCEvent.UpdateChat("", ""));
                                return false;
                            }
                        });
                        Handler finishHandler = new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                dismissProgressDialog();
                                // Clearing before finish means reopening this visit starts with no
                                // groups: the empty stored string parses to null in getSP, which
                                // then clears datas.
                                setSPOFF();
                                QBCKaichufang_ZhongyaoFragment.this.getActivity().finish();
                                return false;
                            }
                        });
                        refreshChatHandler.sendEmptyMessageDelayed(0, 500);
                        finishHandler.sendEmptyMessageDelayed(0, 1000);
                        return false;
                    }
                });
                mHandler.sendEmptyMessageDelayed(0, 2000);
                try {
                    JSONObject mJsonObject = JSONObject.parseObject(o.toString());
                    if (mJsonObject.containsKey("autoCheckFlag") && mJsonObject.getString("autoCheckFlag").equals("1") && !((QBCKaichufangActivity) getActivity()).shenfang_heliyongyao) {
                        ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.autocheck(mJsonObject,
                                new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showNetResult(Object o) throws JSONException {

                                    }

                                    @Override
                                    public void showErrorInfo(String s) {

                                    }
                                });

                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s.toString());
            }
        });
    }

    /**
     * Receives groups from the add and edit screens on the main thread. Types "0" and "1" append.
     * Type "2" replaces the group at curclick_p, the index saved by yaopinxiangqing_xiugai. Both
     * adapters are then notified and setshowView persists datas. Any exception, such as bad JSON,
     * is swallowed and the refresh is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateYaopinChufang_Zhongyao(QBCEvent.UpdateYaopinChufang_Zhongyao event) {
        try {
            if (event.getType().equals("0") || event.getType().equals("1")) {
                QBCZhongyao_ALLBean mQBCZhongyao_ALLBean = GsonUtils.getGson().fromJson(event.getMsg(), QBCZhongyao_ALLBean.class);
                datas.add(mQBCZhongyao_ALLBean);
            } else if (event.getType().equals("2")) {
                datas.remove(curclick_p);
                QBCZhongyao_ALLBean mQBCZhongyao_ALLBean = GsonUtils.getGson().fromJson(event.getMsg(), QBCZhongyao_ALLBean.class);
                datas.add(curclick_p, mQBCZhongyao_ALLBean);
            }
            mQBCZhongyaoTianjiayaopinAdapter.notifyDataSetChanged();
            mQBCZhongyaoTianjiayaopin_xiangqing_allAdapter.notifyDataSetChanged();
            setshowView();
        } catch (Exception e) {

        }
    }

    /**
     * Overwrites this visit's cached groups with an empty string. It is called only from the
     * finish handler in updateCa.
     */
    private void setSPOFF() {
        SPUtils.put(getActivity(), "chufangRpList_zy" + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id, "");
    }

    /**
     * Saves the groups as JSON under "chufangRpList_zy" plus the three type flags, scoped by
     * wz_id. A null list writes nothing. getSP and setSPOFF must use the same key.
     */
    private void setSP(List<QBCZhongyao_ALLBean> cun_chufangRpList) {
        if (cun_chufangRpList != null) {
            SPUtils.put(getActivity(), "chufangRpList_zy" + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(cun_chufangRpList));
        }
    }

    /**
     * A missing entry reads as the empty default, which Gson parses to null, so datas is cleared.
     * A non-empty list replaces the contents of datas in place, keeping the list object the row
     * adapter holds.
     */
    private void getSP() {
        String chufangRpList_str = (String) SPUtils.get(getActivity(), "chufangRpList_zy" + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id, "");
        List<QBCZhongyao_ALLBean> cun_chufangRpList = GsonUtils.getGson().fromJson(chufangRpList_str, new TypeToken<List<QBCZhongyao_ALLBean>>() {
        }.getType());
        if (cun_chufangRpList == null || cun_chufangRpList.size() == 0) {
            datas.clear();
        } else {
            datas.clear();
            datas.addAll(cun_chufangRpList);
        }
    }

    /**
     * Only persists datas. Callers notify the adapters themselves before calling it.
     */
    public void setshowView() {
        setSP(datas);
    }

    /**
     * Bodies of the latest submission, set in openRp and read by the preview in caSign.
     */
    List<QBCCollectedaddBody> mQBCCollectedaddBodys_bingli;
    /**
     * Index of the group being edited, set by yaopinxiangqing_xiugai and used by the type "2"
     * event to replace that row.
     */
    int curclick_p = 0;
    /**
     * true selects the yibao option and false the zifei option, as drawn by setyibaoui. It is
     * restored per visit under the tenant flag and otherwise keeps its initial false.
     */
    public boolean isyibao = false;
}
