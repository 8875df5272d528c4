/*
 * Shows a full-screen popup for shipping one or more drug orders: it lists the receiver from the
 * first order, loads that order's sender from the server, and offers a courier list read from the
 * EXPRESS_TYPE dictionary and adjusted by tenant flags. Picking a courier stores it in
 * qbcCancel_listBean and builds HujiaoKuaidi_Url. The order button then sends a QBCWuLiuBody
 * through WuLis_xd, whose reply fills the tracking-number field. The confirm button sends one
 * delivery request per order using that number. The sender result, the chosen courier and the
 * window name are kept in fields shared across these asynchronous callbacks, and setData must run
 * after onCreatePopupView because it uses the views and presenters created there.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCwindowBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.yddy.GetYAOListBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootomDDfsAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom popup that holds the shipping form's views, the selected courier and the fetched sender
 * data between user actions; the owner is told of a finished shipment through IQBCBootom_onTask.
 */
public class  QBCBootom_DDFSHB extends BasePopupWindow {
    public  ImageView  close;
    private TextView dd_shr_tv1, dd_shr_tv2, dd_shr_tv3;
    public TextView neirong;
    private TextView yfxx_tv1, yfxx_tv2, yfxx_tv3;
    public TextView queding;
    public RecyclerView mRecyclerView;
    /**
     * Adapter for the courier list; each item's isok flag marks the single selected courier.
     */
    QBCBootomDDfsAdapter qbcBootomDDfsAdapter;
    QBCStudio_Presenter qbcStudio_presenter;
    QBCLogIstics_Presenter qbcLogIstics_presenter;
    /**
     * Sender details from getorg_fsr; stays null until that request succeeds, and the order button
     * refuses to proceed while it is null.
     */
    QBCGetJJRBean MqbcGetJJRBean;
    /**
     * Currently selected courier entry, set in the item click handler; its dict code becomes
     * expressType and expressDelivery in the requests.
     */
    QBCCancel_listBean qbcCancel_listBean;
    /**
     * Endpoint built from the selected courier's dict code; empty until a courier is picked, and
     * reset to empty at the start of every pick.
     */
    public String HujiaoKuaidi_Url = "";
    /**
     * Pickup window text used as the remark when the shengeryuan tenant flag is on; cleared before
     * each order attempt.
     */
    String physicWindowName = "";
    IQBCBootom_onTask iqbcBootom_onTask;
    AutoRelativeLayout qbc_xd;
    private EditText qbc_kd_ddh;
    /**
     * Last reply from the courier order request, kept after its express number is copied into
     * qbc_kd_ddh.
     */
    QBCYjtBean qbcYjtBean;
    QBCCommonAppCompatActivity activity;

    /**
     * The activity is cast to QBCCommonAppCompatActivity because the progress dialog calls need
     * it, so passing any other Activity throws ClassCastException here.
     */
    public QBCBootom_DDFSHB(Activity activity, IQBCBootom_onTask iqbcBootom_onTask) {
        super(activity);
        this.iqbcBootom_onTask = iqbcBootom_onTask;
        this.activity= (QBCCommonAppCompatActivity) activity;
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        //加载展示动画
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales both axes from 0 to 1; pivot type 1 is Animation.RELATIVE_TO_SELF, so the pivot
        // sits at the view's right edge (1f) and top (0f), and the popup grows out of its
        // top-right corner while fading in.
        set.addAnimation(getScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 1f, 1, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // Returning null leaves the show effect to the Animation built in initShowAnimation.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Uses the whole popup root as the tap-to-dismiss view, so taps that the inner views do
        // not consume close the popup.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        // Builds the popup view, creates both presenters, wires the courier list and starts the
        // dictionary request. qbc_xd and qbc_kd_ddh are looked up at the end, which is before any
        // click or network reply can reach the handlers that use them.
        View v = createPopupById(R.layout.qbc_pop_bottom_ddfs);
        AutoUtils.auto(v);
        qbcStudio_presenter = new QBCStudio_Presenter(getContext());
        qbcLogIstics_presenter = new QBCLogIstics_Presenter(getContext());
        dd_shr_tv1 = v.findViewById(R.id.dd_shr_tv1);
        dd_shr_tv2 = v.findViewById(R.id.dd_shr_tv2);
        dd_shr_tv3 = v.findViewById(R.id.dd_shr_tv3);
        yfxx_tv1 = v.findViewById(R.id.yfxx_tv1);
        yfxx_tv3 = v.findViewById(R.id.yfxx_tv3);
        yfxx_tv2 = v.findViewById(R.id.yfxx_tv2);
        close = v.findViewById(R.id.close);
        queding = v.findViewById(R.id.queding);
        neirong = v.findViewById(R.id.content);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard avoids calling dismiss on a popup that is already closed.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.ddfs_b_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbcBootomDDfsAdapter = new QBCBootomDDfsAdapter(null);
        // Makes the selection exclusive. Every item's isok is cleared, the tapped item is set, and
        // the list is redrawn. The tapped entry then becomes the current courier and its endpoint
        // is rebuilt. For example, picking an entry with dict code jdl gives microservicesUrl()
        // followed by /express/express/jdl.
        qbcBootomDDfsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The URL and the selection are cleared first, so nothing from the previous
                // courier is left behind once the new entry is stored.
                HujiaoKuaidi_Url = "";
                for (int i = 0; i < qbcBootomDDfsAdapter.getData().size(); i++) {
                    qbcBootomDDfsAdapter.getData().get(i).setIsok(false);
                }
                qbcBootomDDfsAdapter.getData().get(position).setIsok(true);
                qbcBootomDDfsAdapter.notifyDataSetChanged();
                qbcCancel_listBean = null;
                // Restores the order button, which WuLis_xd greys and disables after a successful
                // order, so a new selection can place an order with the newly picked courier.
                qbc_xd.setBackgroundResource(R.drawable.qbc_bg_main_999);
                qbc_xd.setClickable(true);
                qbc_xd.setEnabled(true);
                qbcCancel_listBean = qbcBootomDDfsAdapter.getData().get(position);
                HujiaoKuaidi_Url = QBCAppConfig.ApiUrls.microservicesUrl() + "/express/express/" + qbcCancel_listBean.getDictCode();
            }
        });
        recyclerView.setAdapter(qbcBootomDDfsAdapter);
        // Loads the EXPRESS_TYPE dictionary. Errors are shown as a toast and leave the list empty,
        // so no courier can be selected.
        qbcStudio_presenter.cancel_list("EXPRESS_TYPE", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // The reply is turned back into its string form and parsed by Gson as a list of
                // dictionary entries. A null result leaves every branch below with only the
                // entries they add themselves.
                String datajson = o.toString();
                List<QBCCancel_listBean> showlistBeans;
                showlistBeans = (List<QBCCancel_listBean>) GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {
                }.getType());
                // listBeans is the list the adapter finally shows; each tenant branch fills it
                // differently, and only one branch runs.
                List<QBCCancel_listBean> listBeans = new ArrayList<>();
                // For this group of seven tenant flags, the server list is ignored and replaced by
                // one fixed entry with dict code jdl.
                if (QBCAppConfig.is_hengshuirenmin_zuhu
                        || QBCAppConfig.is_tangshanshirenmin_zuhu
                        || QBCAppConfig.is_hengshuisiyuan_zuhu
                        || QBCAppConfig.is_aiwanhongfeng_zuhu
                        || QBCAppConfig.is_pingxiangrenmin_zuhu
                        || QBCAppConfig.is_nanpi_zuhu
                        || QBCAppConfig.is_weichang_zuhu) {
                    //这些租户只提供固定的京东物流
                    QBCCancel_listBean connonbeans = new QBCCancel_listBean();
                    connonbeans.setDictValue("京东物流");
                    connonbeans.setDictCode("jdl");
                    connonbeans.setDictName("EXPRESS_TYPE");
                    connonbeans.setCreateBy("1514784731387535362");
                    connonbeans.setExtend("1");
                    connonbeans.setEnabledFlag("1");
                    connonbeans.setSpellCode("jdl");
                    connonbeans.setId("99658956564398617");
                    connonbeans.setSortNo("0");
                    connonbeans.setCreateTime("2022-05-13\u00a011:54:54");
                    connonbeans.setUpdateBy("1514784731387535362");
                    connonbeans.setUpdateTime("2022-05-13\u00a011:54:54");
                    listBeans.add(connonbeans);
                }
                else if (QBCAppConfig.is_shirenmin_zuhu) {
                    if (showlistBeans != null) {
                        for (int i = 0; i < showlistBeans.size(); i++) {
                        if (!showlistBeans.get(i).getDictCode().equals("JDL") && !showlistBeans.get(i).getDictValue().equals("京东物流")) {
                            listBeans.add(showlistBeans.get(i));
                        }
                        }
                    }
                } else if(QBCAppConfig.is_shengzhongyi_zuhu){
                    if (showlistBeans != null) {
                        for (int i = 0; i < showlistBeans.size(); i++) {
                            if (showlistBeans.get(i).getDictValue().equals("顺丰速运")){
                                showlistBeans.get(i).setDictValue("顺丰-医寄通");
                            }

                        }
                        listBeans.addAll(showlistBeans);
                    }
                }
                else if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                    if (showlistBeans != null) {
                        listBeans.addAll(showlistBeans);
                    }
                    // jd stays true only if no entry's dict code equals jdl; any single match
                    // turns it off.
                    boolean jd = true;
                    for (int i = 0; i < listBeans.size() ; i++) {
                        if (listBeans.get(i).getDictCode().equals("jdl")){
                            jd= false;
                        }
                    }
                    if (jd){
                        //字典中没有京东物流时补充一条
                        QBCCancel_listBean connonbeans = new QBCCancel_listBean();
                        connonbeans.setDictValue("京东物流");
                        connonbeans.setDictCode("jdl");
                        connonbeans.setDictName("EXPRESS_TYPE");
                        connonbeans.setCreateBy("1514784731387535362");
                        connonbeans.setExtend("1");
                        connonbeans.setEnabledFlag("1");
                        connonbeans.setSpellCode("jdl");
                        connonbeans.setId("99658956564398617");
                        connonbeans.setSortNo("0");
                        connonbeans.setCreateTime("2022-05-13\u00a011:54:54");
                        connonbeans.setUpdateBy("1514784731387535362");
                        connonbeans.setUpdateTime("2022-05-13\u00a011:54:54");
                        listBeans.add(connonbeans);
                    }

                        // This entry is appended whether or not the list already holds one with
                        // code yjt.
                        QBCCancel_listBean connonbeans = new QBCCancel_listBean();
                        connonbeans.setDictValue("顺丰速运");
                        connonbeans.setDictCode("yjt");
                        connonbeans.setDictName("EXPRESS_TYPE");
                        connonbeans.setCreateBy("1514784731387535362");
                        connonbeans.setExtend("1");
                        connonbeans.setEnabledFlag("1");
                        connonbeans.setSpellCode("yjt");
                        connonbeans.setId("99658956564398617");
                        connonbeans.setSortNo("0");
                        connonbeans.setCreateTime("2022-05-13\u00a011:54:54");
                        connonbeans.setUpdateBy("1514784731387535362");
                        connonbeans.setUpdateTime("2022-05-13\u00a011:54:54");
                        listBeans.add(connonbeans);

                }else {
                    if (showlistBeans != null) {
                        listBeans.addAll(showlistBeans);
                    }
                }
                // Replaces the adapter data, so no entry is marked selected after a reload.
                qbcBootomDDfsAdapter.setNewData(listBeans);
                qbcBootomDDfsAdapter.notifyDataSetChanged();
            }
        });
        qbc_xd = v.findViewById(R.id.qbc_xd);
        qbc_kd_ddh = (EditText) v.findViewById(R.id.qbc_kd_ddh);
        return v;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Only the first order fills the receiver fields and the sender lookup; the whole list is
     * still used for the package count and for the confirm loop. With a null or empty list no
     * listeners are set, so both buttons do nothing.
     */
    public void setData(List<GetYAOListBean.ListBean> listBeans) {
        if (listBeans != null && listBeans.size() > 0) {
            GetYAOListBean.ListBean bean = listBeans.get(0);
            dd_shr_tv1.setText(bean.getReceiveName());
            dd_shr_tv2.setText(bean.getReceivePhone());
            dd_shr_tv3.setText(bean.getReceiveAddress());
            // Loads the sender for the first order's drug store and tenant. The reply is kept in
            // MqbcGetJJRBean and shown in the three sender fields; on failure the field stays
            // null.
            qbcLogIstics_presenter.getorg_fsr(bean.getDrugStoreCode(),bean.getTenantId(), new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    ToastCenterUtils.toastCentershow(s);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    QBCGetJJRBean qbcGetJJRBean = GsonUtils.getGson().fromJson(datajson, QBCGetJJRBean.class);
                    MqbcGetJJRBean = qbcGetJJRBean;
                    yfxx_tv1.setText(qbcGetJJRBean.getSenderName());
                    yfxx_tv2.setText(qbcGetJJRBean.getSenderPhone());
                    yfxx_tv3.setText(qbcGetJJRBean.getSenderAddress());
                }
            });
            // Order button handler. Nothing happens at all when the first order has no receive
            // data. It then requires a selected courier and fetched sender data, builds the
            // logistics body, and goes one of three ways to WuLis_xd depending on the tenant flag
            // and the store code.
            qbc_xd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getReceiveData() != null) {
                        boolean is_kuiadi = false;
                        // Scans every item, so is_kuiadi is true when any item carries isok; the
                        // click handler keeps this to at most one.
                        for (int i = 0; i < qbcBootomDDfsAdapter.getData().size(); i++) {
                            if (qbcBootomDDfsAdapter.getData().get(i).isIsok()) {
                                is_kuiadi = true;
                            }
                        }
                        if (is_kuiadi) {
                            // The sender request is asynchronous, so a fast tap can arrive before
                            // it finishes; the order is refused with a toast in that case.
                            if (MqbcGetJJRBean == null) {
                                ToastCenterUtils.toastCentershow("未获取到寄件人信息");
                                return;
                            }
                            // Receive data is a JSON string holding province, city and county
                            // names for the consignee.
                            QBCDiZiDataBean qbcDiZiDataBean = GsonUtils.getGson().fromJson(bean.getReceiveData(), QBCDiZiDataBean.class);
                            QBCWuLiuBody qbcWuLiuBody = new QBCWuLiuBody();
                            QBCWuLiuBody.ConsigneeInfo consigneeInfo = new QBCWuLiuBody.ConsigneeInfo();
                            consigneeInfo.address=bean.getReceiveAddress();
                            consigneeInfo.city=qbcDiZiDataBean.getCityAreaName();
                            consigneeInfo.district=qbcDiZiDataBean.getCountyAreaName();
                            consigneeInfo.name=bean.getReceiveName();
                            consigneeInfo.phone=bean.getReceivePhone();
                            consigneeInfo.province=qbcDiZiDataBean.getProvinceAreaName();
                            QBCWuLiuBody.PackageInfo packageInfo=new QBCWuLiuBody.PackageInfo();
                            // The package count is the number of orders passed to setData; for
                            // example, three orders give count 3.
                            packageInfo.count=listBeans.size();
                            qbcWuLiuBody.packageInfo=packageInfo;
                            // Shipping is always marked as paid by the receiver.
                            qbcWuLiuBody.paidByReceiver=true;
                            QBCWuLiuBody.SenderInfo senderInfo=new QBCWuLiuBody.SenderInfo();
                            // Sender area text is a JSON object whose areaName list is read by
                            // position: 0 province, 1 city, 2 district. For example, ["P","C"]
                            // sets province and city but no district. A single-element list sets
                            // only the province.
                            String json=MqbcGetJJRBean.getSenderAreaText();
                            // A null JSON string yields null from Gson, which the check below
                            // turns into a sender with no area fields.
                            QBCGetJJRBean.Data data=GsonUtils.getGson().fromJson(json,QBCGetJJRBean.Data.class);
                            if (data!=null){
                                if (data.getAreaName()!=null&&data.getAreaName().size()>=1){
                                    senderInfo.province=data.getAreaName().get(0);
                                }
                                if (data.getAreaName()!=null&&data.getAreaName().size()>=2){
                                    senderInfo.city=data.getAreaName().get(1);
                                }
                                if (data.getAreaName()!=null&&data.getAreaName().size()>=3){
                                    senderInfo.district=data.getAreaName().get(2);
                                }
                            }
                            senderInfo.address=MqbcGetJJRBean.getSenderAddress();
                            senderInfo.name=MqbcGetJJRBean.getSenderName();
                            senderInfo.phone=MqbcGetJJRBean.getSenderPhone();
                            qbcWuLiuBody.senderInfo=senderInfo;
                            qbcWuLiuBody.consigneeInfo=consigneeInfo;
                            // qbcCancel_listBean is not null here, because an item with isok set
                            // can only exist after the click handler has stored it.
                            qbcWuLiuBody.expressType=qbcCancel_listBean.getDictCode();
                            qbcWuLiuBody.orderId=bean.getId();
                            if (QBCAppConfig.is_shengeryuan_zuhu) {
                                //扩展信息处理
                                physicWindowName = "";
                                // Extended information is built from the first detail's business
                                // data. Any failure inside the try, such as an empty detail list
                                // or text that is not JSON, is printed and leaves the remaining
                                // fields unset, and the order still goes on.
                                qbcWuLiuBody.extendInformation = new QBCWuLiuBody.ExtendInformation();
                                try {
                                List<GetYAOListBean.ListBean.DetailBean> detail = bean.getDetail();
                                JSONObject mJSONObject = JSONObject.parseObject(detail.get(0).getBusinessData());
                                if (mJSONObject != null) {
                                    if (mJSONObject.containsKey("patientName")) {
                                        qbcWuLiuBody.extendInformation.patientName = mJSONObject.getString("patientName");
                                    }
                                    if (mJSONObject.containsKey("patientIdCardNo")) {
                                        // The patient ID card number fills both the identity
                                        // number and the take-medicine identity value; the
                                        // identity name label is set only when the business data
                                        // parses to an object.
                                        qbcWuLiuBody.extendInformation.patientIdentityCardNo = mJSONObject.getString("patientIdCardNo");
                                        qbcWuLiuBody.extendInformation.takeMedicineIdentityValue = mJSONObject.getString("patientIdCardNo");
                                    }
                                    if (mJSONObject.containsKey("patientPhone")) {
                                        qbcWuLiuBody.extendInformation.patientPhone = mJSONObject.getString("patientPhone");
                                    }
                                    qbcWuLiuBody.extendInformation.takeMedicineIdentityName = "身份证号";
                                }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // hisStoreCode stays empty when extended data is missing or fails
                                // to parse, and that sends the flow to the else branch below.
                                String hisStoreCode = "";
                                try {
                                    JSONObject mJSONObject = JSONObject.parseObject(bean.getExtended().toString());
                                    if (mJSONObject.containsKey("hisStoreCode")) {
                                        hisStoreCode = mJSONObject.getString("hisStoreCode");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Orders for this store code must first get a window number from
                                // the hospital system; the logistics order is placed only from
                                // inside that reply.
                                if (hisStoreCode.equals("500201")) {
                                    activity.showProgressDialog();
                                    //获取窗口号后生成物流订单
                                    QBCwindowBody qbCwindowBody = new QBCwindowBody();
                                    qbCwindowBody.orderNo = bean.getId();
                                    qbCwindowBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(activity).getOrgCode();
                                    qbcLogIstics_presenter.getHisWindowsNo(qbCwindowBody, new SubscriberNetWork<Object>() {

                                        @Override
                                        public void showNetResult(Object o) throws JSONException {
                                            // The dialog is closed first so it does not stay up
                                            // when the window number turns out to be blank.
                                            activity.dismissProgressDialog();
                                            String datajson = o.toString();
                                            com.alibaba.fastjson.JSONObject curJSONObject = JSONObject.parseObject(datajson);
                                            if (curJSONObject.containsKey("prescriptionNos")) {
                                                qbcWuLiuBody.extendInformation.prescriptionNos = curJSONObject.getString("prescriptionNos");
                                            }
                                            if (curJSONObject.containsKey("windowNo")) {
                                                physicWindowName = curJSONObject.getString("windowNo");
                                            }
                                            // A blank windowNo means the number is not ready yet;
                                            // no order is placed and the user is asked to retry,
                                            // which runs this lookup again.
                                            if (StringUtils.isBlank(physicWindowName)) {
                                                ToastCenterUtils.toastCentershow("正在生成窗口号，请稍后再试");
                                            } else {
                                                // The remark is the fixed prefix followed by the
                                                // number; for example, windowNo 3 gives the prefix
                                                // with 3 appended.
                                                qbcWuLiuBody.remark = "取药窗口号" + physicWindowName;
                                                WuLis_xd(qbcWuLiuBody);
                                            }
                                        }

                                        @Override
                                        public void showErrorInfo(String errorInfo) {
                                            ToastCenterUtils.toastCentershow(errorInfo);
                                            activity.dismissProgressDialog();
                                        }
                                    });
                                } else {

                                    // Takes the window name from the sender reply; by Java string
                                    // concatenation a null name is added as the text null.
                                    physicWindowName = "取药窗口号" + MqbcGetJJRBean.physicWindowName;
                                    qbcWuLiuBody.remark = physicWindowName;
                                    WuLis_xd(qbcWuLiuBody);
                                }
                            } else {
                                WuLis_xd(qbcWuLiuBody);
                            }

                        } else {
                            ToastCenterUtils.toastCentershow("请选择快递！");
                        }

                    }
                }
            });
            // Confirm handler. It needs a selected courier and a non-empty tracking number, either
            // typed in or filled by WuLis_xd, and then sends one delivery request per order, all
            // with the same courier and number.
            queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (qbcCancel_listBean != null) {
                        if (!TextUtils.isEmpty(qbc_kd_ddh.getText().toString())) {
                            boolean next = false;
                            // next turns true only on the final index; for example, with three
                            // orders, k=0 and k=1 send false and k=2 sends true. All requests
                            // start at once, so the flagged one is not always the last to finish.
                            for (int k= 0;k<listBeans.size();k++){
                                GetYAOListBean.ListBean bean=listBeans.get(k);
                                QBCDDFaHuBody qbcddFaHuBody = new QBCDDFaHuBody();
                                qbcddFaHuBody.expressDelivery = qbcCancel_listBean.getDictCode();
                                qbcddFaHuBody.expressDeliveryNo = qbc_kd_ddh.getText().toString();
                                qbcddFaHuBody.expressDeliveryName = qbcCancel_listBean.getDictValue();
                                qbcddFaHuBody.id = bean.getId();
                                if (k==listBeans.size()-1){
                                    next=true;
                                }
                                delivery(qbcddFaHuBody, next);
                            }

                        } else {
                            ToastCenterUtils.toastCentershow("请呼叫发货");
                        }
                    } else {
                        ToastCenterUtils.toastCentershow("请选择发货快递");
                    }

                }
            });

        }
    }


    /**
     * Posts the yjt body to the endpoint built for the selected courier and writes the returned
     * express number into the tracking field. With no courier picked, the URL is the empty string.
     */
    private void getkuiadi(QBCYjtBody qbcYjtBody) {
        qbcLogIstics_presenter.yjt_xd(HujiaoKuaidi_Url, qbcYjtBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                QBCYjtBean qbcGetJJRBean = GsonUtils.getGson().fromJson(datajson, QBCYjtBean.class);
                qbcYjtBean = qbcGetJJRBean;
                qbc_kd_ddh.setText(qbcGetJJRBean.getExpressNo());
            }
        });
    }

    /**
     * Places the logistics order behind a progress dialog that both callbacks dismiss. On success,
     * the returned express number goes into the tracking field and the order button is greyed and
     * disabled, so it cannot be pressed twice until another courier is picked.
     */
    private void WuLis_xd(QBCWuLiuBody qbcbody) {

        activity.showProgressDialog();
        qbcLogIstics_presenter.WuLis_xd(qbcbody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                ToastCenterUtils.toastCentershow(s);
                activity.dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                activity.dismissProgressDialog();
                String datajson = o.toString();
                QBCYjtBean qbcGetJJRBean = GsonUtils.getGson().fromJson(datajson, QBCYjtBean.class);
                qbcYjtBean = qbcGetJJRBean;
                qbc_kd_ddh.setText(qbcGetJJRBean.getExpressNo());
                qbc_xd.setBackgroundResource(R.drawable.qbc_bg_ddd_999);
                qbc_xd.setClickable(false);
                qbc_xd.setEnabled(false);
            }
        });
    }

    private void delivery( QBCDDFaHuBody qbcddFaHuBody, boolean next) {
        // Only the flagged request shows the shipped toast, and only on success.
        qbcLogIstics_presenter.delivery(qbcddFaHuBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                ToastCenterUtils.toastCentershow(s);
            }
            @Override
            public void showNetResult(Object o) throws JSONException {
                if (next) {
                    ToastCenterUtils.toastCentershow("已发货");
                    // Type 1 tells the owner that shipping has been confirmed; errors only show a
                    // toast and never call back.
                    iqbcBootom_onTask.setOnIQBCBootom_onTask(1);
                }
            }
        });
    }


    /**
     * Callback to the popup's owner; the only value this class passes is 1, after a flagged
     * delivery request succeeds.
     */
    public interface IQBCBootom_onTask {
        void setOnIQBCBootom_onTask(int type);
    }
}
