package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_one_bt;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_TianjiayaopinPop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

/**
 * Drug-stock checks used when adding medicines to a prescription.
 */
public class QBCTianjiayaopinFragment extends QBCCommonFragment {

    /**
     * Must be non-null before kucun_shenger or kucun_nanpi runs. Each entry needs getMyaopindata()
     * and a count.
     */
    List<QBCYaopinxiangqingBean> yaopinList;

    QBCChufang_TianjiayaopinPop mQBCChufang_TianjiayaopinPop;

    /**
     * 单个药品库存检查，库存足够时打开药品详情
     */
    public void kucun_shenger_one(final QBCYaopinxiangqingBean mQBCPhysicInfoABean) {
        // A blank pharmacy hisOrgCode stops here, before any progress dialog or request.
        if (StringUtils.isBlank(QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode)) {
            ToastCenterUtils.toastCentershow("请去配置药房hisOrgCode");
            return;
        }
        showProgressDialog();
        QBCphysicinventoryBody mQBCphysicinventoryBody = new QBCphysicinventoryBody();
        // consultNo is only sent when a dialogue is active. Otherwise the request goes without it.
        if (QBCAppConfig.qbcGetdialogueBean_single != null) {
            mQBCphysicinventoryBody.setConsultNo(QBCAppConfig.qbcGetdialogueBean_single.getConsultNo());
        }
        mQBCphysicinventoryBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode());
        ArrayList<QBCphysicinventoryBody.PhysicInventoryReqsBean> mPhysicInventoryReqsBeans = new ArrayList<>();
        // Runs exactly once, wrapping the single drug in the same list format the batch check
        // uses.
        for (int i = 0; i < 1; i++) {
            QBCYaopinxiangqingBean qbcYaopinxiangqingBean = mQBCPhysicInfoABean;
            QBCphysicinventoryBody.PhysicInventoryReqsBean mPhysicInventoryReqsBean = new QBCphysicinventoryBody.PhysicInventoryReqsBean();
            mPhysicInventoryReqsBean.setPhysicName(qbcYaopinxiangqingBean.getMyaopindata().getPhysicName());
            mPhysicInventoryReqsBean.setPhysicCode(qbcYaopinxiangqingBean.getMyaopindata().getPhysicCode());
            // Asks only whether one unit is in stock, not the prescribed count.
            mPhysicInventoryReqsBean.setDrugAmount("1");
            mPhysicInventoryReqsBean.setPackSpec(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec());
            mPhysicInventoryReqsBeans.add(mPhysicInventoryReqsBean);
        }
        mQBCphysicinventoryBody.setPhysicInventoryReqs(mPhysicInventoryReqsBeans);
        ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.physicinventory(mQBCphysicinventoryBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                // The progress dialog is closed on both the result path and the error path.
                dismissProgressDialog();
                String datajson = o.toString();
                QBCMsgBean mQBCMsgBean = GsonUtils.getGson().fromJson(datajson, QBCMsgBean.class);
                // Only these two codes stop the flow and show the server message in a one-button
                // popup. Any other code counts as success.
                if (mQBCMsgBean.code.equals("29941") || mQBCMsgBean.code.equals("29966")) {
                    QBCBasePop_one_bt zjjkPop = new QBCBasePop_one_bt(getActivity());
                    zjjkPop.neirong.setText("" + mQBCMsgBean.message);
                    zjjkPop.queding.setText("确认");

                    zjjkPop.showPopupWindow();
                    zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                zjjkPop.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            zjjkPop.dismiss();
                        }
                    });
                    return;
                }
                // The add-drug popup must already be assigned before a success response arrives,
                // because it is closed before the detail page opens.
                mQBCChufang_TianjiayaopinPop.dismiss();
                QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }
        });

    }

    /**
     * 药品列表库存检查，库存足够时开方
     */
    public void kucun_shenger() {
        // A blank pharmacy hisOrgCode stops here, before any progress dialog or request.
        if (StringUtils.isBlank(QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode)) {
            ToastCenterUtils.toastCentershow("请去配置药房hisOrgCode");
            return;
        }
        showProgressDialog();
        QBCphysicinventoryBody mQBCphysicinventoryBody = new QBCphysicinventoryBody();
        if (QBCAppConfig.qbcGetdialogueBean_single != null) {
            mQBCphysicinventoryBody.setConsultNo(QBCAppConfig.qbcGetdialogueBean_single.getConsultNo());
        }
        mQBCphysicinventoryBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode());
        ArrayList<QBCphysicinventoryBody.PhysicInventoryReqsBean> mPhysicInventoryReqsBeans = new ArrayList<>();
        for (int i = 0; i < yaopinList.size(); i++) {
            QBCYaopinxiangqingBean qbcYaopinxiangqingBean = yaopinList.get(i);
            QBCphysicinventoryBody.PhysicInventoryReqsBean mPhysicInventoryReqsBean = new QBCphysicinventoryBody.PhysicInventoryReqsBean();
            mPhysicInventoryReqsBean.setPhysicName(qbcYaopinxiangqingBean.getMyaopindata().getPhysicName());
            mPhysicInventoryReqsBean.setPhysicCode(qbcYaopinxiangqingBean.getMyaopindata().getPhysicCode());
            // Sends the prescribed count string as entered. The server decides whether it is
            // enough.
            mPhysicInventoryReqsBean.setDrugAmount(qbcYaopinxiangqingBean.getPhysicCounts());
            mPhysicInventoryReqsBean.setPackSpec(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec());
            mPhysicInventoryReqsBeans.add(mPhysicInventoryReqsBean);
        }
        mQBCphysicinventoryBody.setPhysicInventoryReqs(mPhysicInventoryReqsBeans);
        ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.physicinventory(mQBCphysicinventoryBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                QBCMsgBean mQBCMsgBean = GsonUtils.getGson().fromJson(datajson, QBCMsgBean.class);
                if (mQBCMsgBean.code.equals("29941")||mQBCMsgBean.code.equals("29966")) {
                    QBCBasePop_one_bt zjjkPop = new QBCBasePop_one_bt(getActivity());
                    zjjkPop.neirong.setText("" + mQBCMsgBean.message);
                    zjjkPop.queding.setText("确认");

                    zjjkPop.showPopupWindow();
                    zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                zjjkPop.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            zjjkPop.dismiss();
                        }
                    });
                    return;
                }
                openRp();
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }
        });
    }

    /**
     * 按药品逐一比对库存数量，全部足够时开方
     */
    public void kucun_nanpi() {
        // A blank pharmacy hisOrgCode stops here, before any progress dialog or request.
        if (StringUtils.isBlank(QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode)) {
            ToastCenterUtils.toastCentershow("请去配置药房hisOrgCode");
            return;
        }
        showProgressDialog();
        QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
        mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode());
        ArrayList<QBCprescribepilistBody.PhysicListBean> physicListBeans = new ArrayList<>();
        for (int i = 0; i < yaopinList.size(); i++) {
            QBCYaopinxiangqingBean qbcYaopinxiangqingBean = yaopinList.get(i);
            QBCprescribepilistBody.PhysicListBean mPhysicListBean = new QBCprescribepilistBody.PhysicListBean();
            mPhysicListBean.setPhysicCode(qbcYaopinxiangqingBean.getMyaopindata().getPhysicCode());
            mPhysicListBean.platDrugCode = qbcYaopinxiangqingBean.getMyaopindata().getPlatPhysicCode();

            // The pharmacy hisOrgCode is sent as the performing department for every drug.
            mPhysicListBean.setPerformDeptCode(QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode);
            physicListBeans.add(mPhysicListBean);
        }
        mQBCprescribepilistBody.setPhysicList(physicListBeans);
        // Uses a fresh presenter instead of the host's, so this path does not cast the activity.
        QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(getActivity());
        qbcKaichufang_presenter.prescribepilist(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                List<QBCprescribepilistBean> curdatas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCprescribepilistBean>>() {
                }.getType());
                boolean cango = true;
                String errorinfo = "";
                // If yaopinList is empty, the loop does not run and openRp is called directly.
                for (int i = 0; i < yaopinList.size(); i++) {
                    QBCYaopinxiangqingBean mQBCPhysicInfoABean = yaopinList.get(i);
                    double counts_kc = 0;
                    if (curdatas != null && curdatas.size() > 0) {
                        for (int j = 0; j < curdatas.size(); j++) {
                            // If several entries share the physicCode, the last one that parses
                            // wins. A drug missing from the response keeps a stock of 0.
                            if (curdatas.get(j).getPhysicCode().equals(mQBCPhysicInfoABean.getMyaopindata().getPhysicCode())) {
                                String quantity = curdatas.get(j).getQuantity();
                                try {
                                    // An unparseable quantity leaves counts_kc at its previous
                                    // value, which is 0 if no earlier entry matched.
                                    counts_kc = Double.parseDouble(quantity);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                    int counts = 0;
                    String physicCounts = mQBCPhysicInfoABean.getPhysicCounts();
                    try {
                        // An unparseable count leaves counts at 0, so that drug passes unless its
                        // stock value is negative.
                        counts = Integer.parseInt(physicCounts);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Written as a negated <= so that a NaN stock value also blocks. For example,
                    // 3 ordered against a quantity of "2.5" gives 3 <= 2.5, which is false, so the
                    // prescription is blocked.
                    if (!(counts <= counts_kc)) {
                        cango = false;
                        errorinfo =mQBCPhysicInfoABean.getMyaopindata().physicName;
                        // Stops at the first short drug, so the toast names only that one.
                        break;
                    }
                }
                if (cango) {
                    openRp();
                } else {
                    ToastCenterUtils.toastCentershow(errorinfo + "库存不足");
                }
            }
        });
    }
}
