/*
 * Bottom popup for shipping one order by express. onCreatePopupView builds the views and requests
 * the carrier list, which is reshaped per tenant flag before it fills the list. setData must run
 * after that, since it uses those views: it shows the receiver, fetches the sender and wires the
 * two buttons. Picking a carrier sets qbcCancel_listBean and HujiaoKuaidi_Url. The order button
 * builds a QBCWuLiuBody and sends it through WuLis_xd, whose reply fills the tracking number
 * field. The confirm button then sends that number through delivery, which reports success to the
 * host callback.
 */
package com.ak.zjjk.zjjkqbc.pop;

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
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCDDFaHuBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCDiZiDataBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCGetJJRBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCLogIstics_Presenter;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCOrderDataBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCWuLiuBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCYjtBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCYjtBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCwindowBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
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

public class QBCBootom_DDFS extends BasePopupWindow {
    public ImageView close;
    public TextView queding;
    public TextView neirong;
    /**
     * Built from the picked carrier's dict code in the item click handler and reset to empty on
     * each pick.
     */
    public String HujiaoKuaidi_Url = "";
    QBCStudio_Presenter qbcStudio_presenter;
    /**
     * The carrier picked in the list, or null before any pick. The order and confirm handlers read
     * its dict code, and the confirm handler also reads its value.
     */
    QBCCancel_listBean qbcCancel_listBean;
    QBCBootomDDfsAdapter qbcBootomDDfsAdapter;
    public RecyclerView mRecyclerView;
    /**
     * Order button. It is found at the end of onCreatePopupView, greyed and disabled after a
     * successful order, and enabled again when a carrier is picked.
     */
    AutoRelativeLayout qbc_xd;
    /**
     * Tracking number field. WuLis_xd fills it from the order reply, and the confirm button reads
     * it. It is an EditText, so the number can also be typed in.
     */
    private EditText qbc_kd_ddh;
    QBCYjtBean qbcYjtBean;
    /**
     * Sender details from the latest getorg_fsr reply in setData. It stays null until that reply
     * arrives, and the order button refuses to continue while it is null.
     */
    QBCGetJJRBean MqbcGetJJRBean;
    QBCLogIstics_Presenter qbcLogIstics_presenter;
    private TextView yfxx_tv1;
    private TextView yfxx_tv2;
    private TextView yfxx_tv3;
    private TextView dd_shr_tv1;
    private TextView dd_shr_tv2;
    private TextView dd_shr_tv3;
    /**
     * Host activity, used for the progress dialog and for reading the user's org code.
     */
    QBCCommonAppCompatActivity activity;
    /**
     * The context is cast to QBCCommonAppCompatActivity, so passing any other Activity throws
     * ClassCastException here.
     */
    public QBCBootom_DDFS(Activity context, IQBCBootom_onTask iqbcBootom_onTask) {
        super(context);
        this.iqbcBootom_onTask = iqbcBootom_onTask;
        activity=(QBCCommonAppCompatActivity) context;
        setPopupWindowFullScreen(true);
    }
    /**
     * Remark text for the order. It is reset to empty at the start of each order on the
     * shengeryuan path, so a window number left from an earlier click can't pass the blank check.
     */
    String physicWindowName="";
    /**
     * Host callback. It is called with 1 after the delivery request succeeds.
     */
    IQBCBootom_onTask iqbcBootom_onTask;

    /**
     * Lets the host react when the popup finishes a task. The only value passed here is 1, for
     * shipped.
     */
    public interface IQBCBootom_onTask {
        public void setOnIQBCBootom_onTask(int type);
    }


    @Override
    protected Animation initShowAnimation() {
        // Scale goes from 0 to 1 on both axes, pivoted at the view's right edge (x = 1) and top (y
        // = 0). The popup therefore grows out of its top-right corner while fading in, and slows
        // down as it ends.
        AnimationSet set = new AnimationSet(true);
        Animation scaleAnimation = getScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        set.addAnimation(scaleAnimation);
        Animation alphaAnimation = getDefaultAlphaAnimation();
        set.addAnimation(alphaAnimation);
        set.setInterpolator(new DecelerateInterpolator());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // Returning null supplies no Animator, so only the Animation set above is given for
        // showing.
        return null;
    }


    @Override
    public View getClickToDismissView() {
        // The whole popup view is handed back as the click-to-dismiss view.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View popupView = createPopupById(R.layout.qbc_pop_bottom_ddfs);
        // AutoUtils scales the inflated layout's sizes before any child view is looked up.
        AutoUtils.auto(popupView);
        qbcStudio_presenter = new QBCStudio_Presenter(getContext());
        qbcLogIstics_presenter = new QBCLogIstics_Presenter(getContext());
        dd_shr_tv1 = popupView.findViewById(R.id.dd_shr_tv1);
        dd_shr_tv2 = popupView.findViewById(R.id.dd_shr_tv2);
        dd_shr_tv3 = popupView.findViewById(R.id.dd_shr_tv3);
        yfxx_tv1 = popupView.findViewById(R.id.yfxx_tv1);
        yfxx_tv3 = popupView.findViewById(R.id.yfxx_tv3);
        yfxx_tv2 = popupView.findViewById(R.id.yfxx_tv2);
        close = popupView.findViewById(R.id.close);
        queding = popupView.findViewById(R.id.queding);
        neirong = popupView.findViewById(R.id.content);
        // The close icon dismisses only when the popup is showing, so a late tap after dismissal
        // does nothing.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        RecyclerView ddfs_b_RecyclerView = popupView.findViewById(R.id.ddfs_b_RecyclerView);
        ddfs_b_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data. Items arrive when the cancel_list reply calls
        // setNewData.
        qbcBootomDDfsAdapter = new QBCBootomDDfsAdapter(null);
        qbcBootomDDfsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HujiaoKuaidi_Url = "";
                // Single choice: every item's isok is cleared before the tapped one is set. The
                // order button checks isok to know a carrier was picked.
                for (int i = 0; i < qbcBootomDDfsAdapter.getData().size(); i++) {
                    qbcBootomDDfsAdapter.getData().get(i).setIsok(false);
                }
                qbcBootomDDfsAdapter.getData().get(position).setIsok(true);
                qbcBootomDDfsAdapter.notifyDataSetChanged();
                qbcCancel_listBean = null;
                // Restores the order button, which WuLis_xd greys and disables after a successful
                // order, so an order can be placed with the newly picked carrier.
                qbc_xd.setBackgroundResource(R.drawable.qbc_bg_main_999);
                qbc_xd.setClickable(true);
                qbc_xd.setEnabled(true);
                qbcCancel_listBean = qbcBootomDDfsAdapter.getData().get(position);
                // For example, a carrier with code jdl gives the microservices base URL followed
                // by /express/express/jdl.
                HujiaoKuaidi_Url = QBCAppConfig.ApiUrls.microservicesUrl() + "/express/express/" + qbcCancel_listBean.getDictCode();
            }
        });
        ddfs_b_RecyclerView.setAdapter(qbcBootomDDfsAdapter);
        // Carrier list request; on error a toast is shown and the list stays empty.
        qbcStudio_presenter.cancel_list("EXPRESS_TYPE", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String error) {
                ToastCenterUtils.toastCentershow(error);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                // The reply's toString is parsed as a JSON array of QBCCancel_listBean. A null
                // result leaves showlistBeans null, which each branch below checks before use,
                // except the first, which ignores the server list.
                List<QBCCancel_listBean> showlistBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {
                }.getType());

                List<QBCCancel_listBean> listBeans = new ArrayList<>();
                // For any of these tenant flags the server list is not used, and the only choice
                // shown is one fixed entry with dict code jdl.
                if (QBCAppConfig.is_hengshuirenmin_zuhu || QBCAppConfig.is_tangshanshirenmin_zuhu || QBCAppConfig.is_hengshuisiyuan_zuhu||QBCAppConfig.is_aiwanhongfeng_zuhu||QBCAppConfig.is_pingxiangrenmin_zuhu||QBCAppConfig.is_nanpi_zuhu||QBCAppConfig.is_weichang_zuhu) {
                    QBCCancel_listBean jd = new QBCCancel_listBean();
                    jd.setDictValue("京东物流");
                    jd.setDictCode("jdl");
                    jd.setDictName("EXPRESS_TYPE");
                    jd.setCreateBy("1514784731387535362");
                    jd.setExtend("1");
                    jd.setEnabledFlag("1");
                    jd.setSpellCode("jdl");
                    jd.setId("99658956564398617");
                    jd.setSortNo("0");
                    jd.setCreateTime("2022-05-13\u00a011:54:54");
                    jd.setUpdateBy("1514784731387535362");
                    jd.setUpdateTime("2022-05-13\u00a011:54:54");
                    listBeans.add(jd);
                } else if (QBCAppConfig.is_shirenmin_zuhu) {
                    if (showlistBeans != null) {
                        for (int i = 0; i < showlistBeans.size(); i++) {
                            // For this tenant an entry is dropped when its code equals JDL or its
                            // value equals the same carrier name used for the fixed jdl entry.
                            // Every other entry is kept in server order.
                            if (!showlistBeans.get(i).getDictCode().equals("JDL") && !showlistBeans.get(i).getDictValue().equals("京东物流")) {
                                listBeans.add(showlistBeans.get(i));
                            }
                        }
                    }
                } else if (QBCAppConfig.is_shengzhongyi_zuhu) {
                    if (showlistBeans != null) {
                        for (int i = 0; i < showlistBeans.size(); i++) {
                            // Only the display value of the matching entry is changed. Its dict
                            // code stays as the server sent it, so the order request still uses
                            // the server's code.
                            if (showlistBeans.get(i).getDictValue().equals("顺丰速运")) {
                                showlistBeans.get(i).setDictValue("顺丰-医寄通");
                            }
                        }
                        listBeans.addAll(showlistBeans);
                    }
                } else if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
                    if (showlistBeans != null) {
                        listBeans.addAll(showlistBeans);
                    }
                    listBeans.clear();
                    boolean is_jd=true;
                    for (int i = 0; i < listBeans.size(); i++) {
                        if (listBeans.get(i).getDictCode().equals("jdl")) {
                            is_jd=false;
                        }
                    }
                // Adds the fixed jdl entry when no jdl code was found in listBeans.
                if (is_jd){
                    QBCCancel_listBean jd = new QBCCancel_listBean();
                    jd.setDictValue("京东物流");
                    jd.setDictCode("jdl");
                    jd.setDictName("EXPRESS_TYPE");
                    jd.setCreateBy("1514784731387535362");
                    jd.setExtend("1");
                    jd.setEnabledFlag("1");
                    jd.setSpellCode("jdl");
                    jd.setId("99658956564398617");
                    jd.setSortNo("0");
                    jd.setCreateTime("2022-05-13\u00a011:54:54");
                    jd.setUpdateBy("1514784731387535362");
                    jd.setUpdateTime("2022-05-13\u00a011:54:54");
                    listBeans.add(jd);
                }
                    // Appends a fixed entry with code yjt under the same display value the server
                    // may use. Choosing it sends yjt as expressType and puts yjt at the end of
                    // HujiaoKuaidi_Url.
                    QBCCancel_listBean sf = new QBCCancel_listBean();
                    sf.setDictValue("顺丰速运");
                    sf.setDictCode("yjt");
                    sf.setDictName("EXPRESS_TYPE");
                    sf.setCreateBy("1514784731387535362");
                    sf.setExtend("1");
                    sf.setEnabledFlag("1");
                    sf.setSpellCode("yjt");
                    sf.setId("99658956564398617");
                    sf.setSortNo("0");
                    sf.setCreateTime("2022-05-13\u00a011:54:54");
                    sf.setUpdateBy("1514784731387535362");
                    sf.setUpdateTime("2022-05-13\u00a011:54:54");
                    listBeans.add(sf);

                }else {
                    // Tenants with none of the flags above get the server list unchanged, or an
                    // empty list when the reply parsed to null.
                    if (showlistBeans != null) {
                        listBeans.addAll(showlistBeans);
                    }
                }
                qbcBootomDDfsAdapter.setNewData(listBeans);
                qbcBootomDDfsAdapter.notifyDataSetChanged();
            }
        });
        // The order button and tracking field are looked up here, before the popup view is
        // returned, so they are set before any item click or setData call can use them.
        qbc_xd = popupView.findViewById(R.id.qbc_xd);
        qbc_kd_ddh = popupView.findViewById(R.id.qbc_kd_ddh);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Needs the views from onCreatePopupView. Each call rebinds both button listeners to the given
     * order, so the latest order passed in is the one acted on.
     */
    public void setData(QBCOrderDataBean qbcOrderDataBean) {
        dd_shr_tv1.setText(qbcOrderDataBean.getReceiveName());
        dd_shr_tv2.setText(qbcOrderDataBean.getReceivePhone());
        dd_shr_tv3.setText(qbcOrderDataBean.getReceiveAddress());
        // Fetches the sender for the order's drug store and tenant. The order button can't place
        // an order until this reply has set MqbcGetJJRBean. On error only a toast is shown, and
        // the field keeps its earlier value.
        qbcLogIstics_presenter.getorg_fsr(qbcOrderDataBean.getDrugStoreCode(), qbcOrderDataBean.getTenantId(), new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String error) {
                ToastCenterUtils.toastCentershow(error);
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
        qbc_xd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no receive data the click does nothing, and no toast is shown.
                if (qbcOrderDataBean.getReceiveData() != null) {
                    boolean is_kuiadi = false;
                    // Scans the whole list for an isok item instead of testing qbcCancel_listBean.
                    for (int i = 0; i < qbcBootomDDfsAdapter.getData().size(); i++) {
                        if (qbcBootomDDfsAdapter.getData().get(i).isIsok()) {
                            is_kuiadi = true;
                        }
                    }
                    if (is_kuiadi) {
                        if (MqbcGetJJRBean == null) {
                            ToastCenterUtils.toastCentershow("未获取到寄件人信息");
                            return;
                        }
                        // The order's receiveData is a JSON string holding the receiver's
                        // province, city and county names. The street address, name and phone come
                        // from the order itself.
                        QBCDiZiDataBean qbcDiZiDataBean = GsonUtils.getGson().fromJson(qbcOrderDataBean.getReceiveData(), QBCDiZiDataBean.class);
                        final QBCWuLiuBody qbcWuLiuBody = new QBCWuLiuBody();
                        QBCWuLiuBody.ConsigneeInfo consigneeInfo = new QBCWuLiuBody.ConsigneeInfo();
                        consigneeInfo.address = (qbcOrderDataBean.getReceiveAddress());
                        consigneeInfo.city = (qbcDiZiDataBean.getCityAreaName());
                        consigneeInfo.district = (qbcDiZiDataBean.getCountyAreaName());
                        consigneeInfo.name = (qbcOrderDataBean.getReceiveName());
                        consigneeInfo.phone = (qbcOrderDataBean.getReceivePhone());
                        consigneeInfo.province = (qbcDiZiDataBean.getProvinceAreaName());
                        QBCWuLiuBody.PackageInfo packageInfo = new QBCWuLiuBody.PackageInfo();
                        qbcWuLiuBody.packageInfo = packageInfo;
                        // The receiver always pays, and the package info is sent as a new,
                        // unfilled object.
                        qbcWuLiuBody.paidByReceiver = (true);
                        QBCWuLiuBody.SenderInfo senderInfo = new QBCWuLiuBody.SenderInfo();
                        String json = MqbcGetJJRBean.getSenderAreaText();
                        // senderAreaText is a JSON string whose areaName list is read as
                        // [province, city, district]. Province needs at least 1 entry, city 2 and
                        // district 3. A 2-item list sets province and city and leaves district
                        // unset, and a 1-item list sets only the province.
                        QBCGetJJRBean.Data data = GsonUtils.getGson().fromJson(json, QBCGetJJRBean.Data.class);
                        // If senderAreaText parses to null, all three area fields stay unset and
                        // the order is still sent.
                        if (data != null) {
                            if (data.getAreaName() != null && data.getAreaName().size() >= 1) {
                                senderInfo.province = (data.getAreaName().get(0));
                            }
                            if (data.getAreaName() != null && data.getAreaName().size() >= 2) {
                                senderInfo.city = (data.getAreaName().get(1));
                            }
                            if (data.getAreaName() != null && data.getAreaName().size() >= 3) {
                                senderInfo.district = (data.getAreaName().get(2));
                            }

                        }
                        senderInfo.address = (MqbcGetJJRBean.getSenderAddress());
                        senderInfo.name = (MqbcGetJJRBean.getSenderName());
                        senderInfo.phone = (MqbcGetJJRBean.getSenderPhone());
                        qbcWuLiuBody.senderInfo = (senderInfo);
                        qbcWuLiuBody.consigneeInfo = (consigneeInfo);
                        // The carrier code comes from the last picked list item.
                        qbcWuLiuBody.expressType = qbcCancel_listBean.getDictCode();
                        qbcWuLiuBody.orderId = qbcOrderDataBean.getId();
                        // Only the shengeryuan tenant adds extendInformation and a remark with the
                        // window number. Every other tenant sends the body as built so far.
                        if (QBCAppConfig.is_shengeryuan_zuhu) {
                            physicWindowName="";
                            qbcWuLiuBody.extendInformation = new QBCWuLiuBody.ExtendInformation();
                            try {
                                List<QBCOrderDataBean.DetailBean> detail = qbcOrderDataBean.getDetail();
                                // Patient data is read from the first detail line's businessData
                                // JSON. An empty detail list or unparsable JSON throws and is
                                // caught here, leaving the extendInformation fields unset while
                                // the order still goes ahead.
                                JSONObject mJSONObject = JSONObject.parseObject(detail.get(0).getBusinessData());
                                if (mJSONObject != null) {
                                    if (mJSONObject.containsKey("patientName")) {
                                        qbcWuLiuBody.extendInformation.patientName = (mJSONObject.getString("patientName"));
                                    }
                                    if (mJSONObject.containsKey("patientIdCardNo")) {
                                        // The ID card number fills both patientIdentityCardNo and
                                        // takeMedicineIdentityValue. The identity type name below
                                        // is set whenever the JSON parsed.
                                        qbcWuLiuBody.extendInformation.patientIdentityCardNo = (mJSONObject.getString("patientIdCardNo"));
                                        qbcWuLiuBody.extendInformation.takeMedicineIdentityValue = (mJSONObject.getString("patientIdCardNo"));
                                    }
                                    if (mJSONObject.containsKey("patientPhone")) {
                                        qbcWuLiuBody.extendInformation.patientPhone = (mJSONObject.getString("patientPhone"));
                                    }
                                    qbcWuLiuBody.extendInformation.takeMedicineIdentityName = ("身份证号");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            String hisStoreCode = "";
                            try {
                                // A null or unparsable extended value throws and is caught,
                                // leaving hisStoreCode empty, so the else path below runs.
                                JSONObject mJSONObject = JSONObject.parseObject(qbcOrderDataBean.getExtended().toString());
                                if (mJSONObject.containsKey("hisStoreCode")) {
                                    hisStoreCode = (mJSONObject.getString("hisStoreCode"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // For this one store code the window number is fetched from the HIS by
                            // order id and org code before ordering. Other codes use the window
                            // name from the sender bean.
                            if (hisStoreCode.equals("500201")) {
                                activity.showProgressDialog();
                                QBCwindowBody qbCwindowBody = new QBCwindowBody();
                                qbCwindowBody.orderNo = qbcOrderDataBean.getId();
                                qbCwindowBody.orgCode = (QBCUserInfoBean.getQBCUserInfoBean(activity).getOrgCode());
                                qbcLogIstics_presenter.getHisWindowsNo(qbCwindowBody, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showNetResult(Object o) throws JSONException {
                                        // The dialog is dismissed first, so it also closes when
                                        // the reply holds no window number and no order is placed.
                                        activity.dismissProgressDialog();
                                        String datajson = o.toString();
                                        JSONObject curJSONObject = JSONObject.parseObject(datajson);
                                        if (curJSONObject.containsKey("prescriptionNos")) {
                                            qbcWuLiuBody.extendInformation.prescriptionNos = curJSONObject.getString("prescriptionNos");
                                        }
                                        if (curJSONObject.containsKey("windowNo")) {
                                           physicWindowName=(curJSONObject.getString("windowNo"));
                                        }
                                        // With no window number yet, the user is asked by toast to
                                        // retry and nothing is sent. The order goes out only with
                                        // a non-blank window number in the remark.
                                        if (StringUtils.isBlank(physicWindowName)) {
                                            ToastCenterUtils.toastCentershow("正在生成窗口号，请稍后再试");
                                        } else {
                                            qbcWuLiuBody.remark = ("取药窗口号" + physicWindowName);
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
                                // Here the remark is the prefix plus the sender bean's
                                // physicWindowName. If that field is null, string concatenation
                                // writes the text null after the prefix.
                                physicWindowName="取药窗口号" + MqbcGetJJRBean.physicWindowName;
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
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shipping needs both a picked carrier and a non-empty tracking number. Each
                // missing part gets its own toast, and the carrier is checked first.
                if (qbcCancel_listBean != null) {
                    if (!TextUtils.isEmpty(qbc_kd_ddh.getText().toString())) {
                        QBCDDFaHuBody qbcddFaHuBody = new QBCDDFaHuBody();
                        qbcddFaHuBody.expressDelivery = qbcCancel_listBean.getDictCode();
                        // The tracking number is whatever the field holds now: the order reply's
                        // express number or hand-typed text.
                        qbcddFaHuBody.expressDeliveryNo = qbc_kd_ddh.getText().toString();
                        qbcddFaHuBody.expressDeliveryName = qbcCancel_listBean.getDictValue();
                        qbcddFaHuBody.id = qbcOrderDataBean.getId();
                        delivery(qbcddFaHuBody);
                    } else {
                        ToastCenterUtils.toastCentershow("请呼叫发货");
                    }

                } else {
                    ToastCenterUtils.toastCentershow("请选择发货快递");
                }
            }
        });

    }

    private void getkuiadi(QBCYjtBody qbcYjtBody) {
        qbcLogIstics_presenter.yjt_xd(HujiaoKuaidi_Url, qbcYjtBody, new SubscriberNetWork<Object>() {


            @Override
            public void showErrorInfo(String error) {
                ToastCenterUtils.toastCentershow(error);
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

    private void WuLis_xd(final QBCWuLiuBody qbcbody) {
        // The progress dialog is shown before the request and dismissed on both the success and
        // error paths.
        activity.showProgressDialog();

        qbcLogIstics_presenter.WuLis_xd(qbcbody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String error) {
                activity.dismissProgressDialog();
                ToastCenterUtils.toastCentershow(error);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                activity.dismissProgressDialog();
                String datajson = o.toString();
                // The reply is parsed as QBCYjtBean. Its express number goes into the tracking
                // field, so the confirm button can ship right away.
                QBCYjtBean qbcGetJJRBean = GsonUtils.getGson().fromJson(datajson, QBCYjtBean.class);
                qbcYjtBean = qbcGetJJRBean;
                qbc_kd_ddh.setText(qbcGetJJRBean.getExpressNo());
                // Greying and disabling the button blocks another order for the same choice.
                // Picking a carrier in the list enables it again.
                qbc_xd.setBackgroundResource(R.drawable.qbc_bg_ddd_999);
                qbc_xd.setClickable(false);
                qbc_xd.setEnabled(false);
            }
        });
    }


    private void delivery(QBCDDFaHuBody qbcddFaHuBody) {
        // On success the toast confirms shipment and the host callback gets type 1. The popup is
        // not dismissed here. On error only the message is shown.
        qbcLogIstics_presenter.delivery(qbcddFaHuBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String error) {
                ToastCenterUtils.toastCentershow(error);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                ToastCenterUtils.toastCentershow("已发货");
                iqbcBootom_onTask.setOnIQBCBootom_onTask(1);
            }
        });

    }
}
