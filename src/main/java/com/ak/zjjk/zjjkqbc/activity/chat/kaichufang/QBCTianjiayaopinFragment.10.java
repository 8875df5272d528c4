package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_biaoti_onebt;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.alibaba.fastjson.JSONObject;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.github.lazylibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Drug-adding page of the prescribing flow. It expects to be hosted by QBCKaichufangActivity,
 * which it casts getActivity() to and from which it reads the dialogue, diagnosis and continuation
 * data.
 */
public class QBCTianjiayaopinFragment extends QBCCommonFragment{
    List<QBCYaopinchufangRpBean> chufangRpList;

    QBCCancel_listBean mantebing;

    List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs;

    List<QBCYaopinxiangqingBean> yaopinList;

    /**
     * The two hongdian flags switch on the related required-field checks in openRp().
     */
    boolean yizhuleixing_hongdian = false;

    boolean mantebing_hongdian = false;

    /**
     * Sent unchanged as the recipe class in both the xiezuo and pre-review requests.
     */
    public String recipeClass = "A";//处方类型

    //处方笺提交
    public void openRp() {
        // The pharmacy label is required only when kaifangisyuannei() is true, unless the tenant
        // flag is set and QBC_Shuangtongdao_Type is "1". A blank label then stops submission
        // before any drug is looked at.
        if ((QBCAppConfig.kaifangisyuannei() && (!QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu || !QBCAppConfig.QBC_Shuangtongdao_Type.equals("1"))) && StringUtils.isBlank(QBCAppConfig.QBC_Kaifang_Yaofang.label)) {
            ToastCenterUtils.toastCentershow("请去配置药房信息");
        } else {

            // The detail list is recreated on each call, so pressing submit again does not append
            // drugs twice.
            prescriptionRecipeDetailReqs = new ArrayList<>();

            if (yaopinList == null || yaopinList.size() == 0) {
                ToastCenterUtils.toastCentershow("请添加药品");

            } else {
                boolean cango = true;
                //药品信息全 判断

                if (yaopinList != null && yaopinList.size() != 0) {

                    for (int i = 0; i < yaopinList.size(); i++) {
                        QBCYaopinxiangqingBean qbcYaopinxiangqingBean = yaopinList.get(i);
                        // Every drug is checked with no early exit. A missing usage or frequency
                        // object throws, and the catch treats that the same as a blank code.
                        try {
                            if (StringUtils.isBlank(qbcYaopinxiangqingBean.getPhysicUsage().getUsageCode()) || StringUtils.isBlank(qbcYaopinxiangqingBean.getPhysicFrequeny().getFreqDescribeCode())) {
                                cango = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            cango = false;
                        }

                    }

                }

                // Details are built only after every drug passed the usage and frequency check. A
                // single incomplete drug blocks the whole prescription.
                if (cango == true) {
                    showProgressDialog();
                    for (int i = 0; i < yaopinList.size(); i++) {
                        QBCYaopinxiangqingBean qbcYaopinxiangqingBean = yaopinList.get(i);
                        QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean mPrescriptionRecipeDetailReqsBean = new QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean();
                        mPrescriptionRecipeDetailReqsBean.physicRemark = qbcYaopinxiangqingBean.getMyaopindata().physicRemark;


                        mPrescriptionRecipeDetailReqsBean.setDayCount(qbcYaopinxiangqingBean.getPhysicDays());
                        mPrescriptionRecipeDetailReqsBean.setDrugAmount(qbcYaopinxiangqingBean.getPhysicCounts());
                        mPrescriptionRecipeDetailReqsBean.setDrugDosage(qbcYaopinxiangqingBean.getPhysicCijiliang());
                        mPrescriptionRecipeDetailReqsBean.setDrugDosageUnit(qbcYaopinxiangqingBean.getPhysicCijiliangdanwei());
                        mPrescriptionRecipeDetailReqsBean.setFrequency(qbcYaopinxiangqingBean.getPhysicFrequeny().getFreqMemo());
                        mPrescriptionRecipeDetailReqsBean.setFrequencyCode(qbcYaopinxiangqingBean.getPhysicFrequeny().getFreqDescribeCode());
                        mPrescriptionRecipeDetailReqsBean.setItemName(qbcYaopinxiangqingBean.getMyaopindata().getPhysicName());
                        mPrescriptionRecipeDetailReqsBean.setItemCode(qbcYaopinxiangqingBean.getMyaopindata().getPhysicCode());
                        mPrescriptionRecipeDetailReqsBean.setPlatDrugCode(qbcYaopinxiangqingBean.getMyaopindata().getSysStdPhysicDictResp().getPhysicCode());
                        mPrescriptionRecipeDetailReqsBean.setUsageName(qbcYaopinxiangqingBean.getPhysicUsage().getUsageName());
                        mPrescriptionRecipeDetailReqsBean.setUsageCode(qbcYaopinxiangqingBean.getPhysicUsage().getUsageCode());
                        mPrescriptionRecipeDetailReqsBean.setItemSpec(qbcYaopinxiangqingBean.getMyaopindata().getPhysicSpec());
                        String physic_spec = qbcYaopinxiangqingBean.getMyaopindata().getPhysicSpec();
                        QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getMinDose());
                        QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getDoseUnitName());
                        QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec());
                        QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getPhysicUnitName());
                        QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getPackUnitName());

                        mPrescriptionRecipeDetailReqsBean.setItemSpec(physic_spec);

                        mPrescriptionRecipeDetailReqsBean.setDosageUnit(qbcYaopinxiangqingBean.getMyaopindata().getDoseUnitName());


                        mPrescriptionRecipeDetailReqsBean.setDrugAmountUnit(qbcYaopinxiangqingBean.getMyaopindata().getPackUnitName());
                        mPrescriptionRecipeDetailReqsBean.setItemPrice(qbcYaopinxiangqingBean.getMyaopindata().getPhysicPrice());
                        mPrescriptionRecipeDetailReqsBean.selfFlag = qbcYaopinxiangqingBean.getMyaopindata().selfFlag;
                        mPrescriptionRecipeDetailReqsBean.insuranceStr = qbcYaopinxiangqingBean.getMyaopindata().getInsuranceStr();
                        mPrescriptionRecipeDetailReqsBean.insuranceType = qbcYaopinxiangqingBean.getMyaopindata().getInsuranceType();


                        mPrescriptionRecipeDetailReqsBean.setFactoryName(qbcYaopinxiangqingBean.getMyaopindata().getFactoryName());
                        try {
                            // packSpec goes through Double first, so "10.5" becomes 10 and "20"
                            // becomes 20. A null or non-numeric spec throws and is sent as 0
                            // instead of aborting the submission.
                            mPrescriptionRecipeDetailReqsBean.setItemQuantity((int) Double.parseDouble(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec()));
                        } catch (Exception e) {
                            mPrescriptionRecipeDetailReqsBean.setItemQuantity(0);
                        }
                        mPrescriptionRecipeDetailReqsBean.setItemUnit(qbcYaopinxiangqingBean.getMyaopindata().getPhysicUnitName());

                        prescriptionRecipeDetailReqs.add((mPrescriptionRecipeDetailReqsBean));
                    }

                    //处方组装
                    String[] array = new String[chufangRpList.size()];
                    for (int i = 0; i < chufangRpList.size(); i++) {
                        array[i] = chufangRpList.get(i).content;
                    }

                    boolean kaidan = true;
                    // Each Rp in which any drug has physicDays of 7 or more must carry non-blank
                    // content. A days value that fails to parse counts as 0 and adds no
                    // requirement, so "7" forces content but "abc" or null does not.
                    for(int i=0;i< chufangRpList.size();i++){
                        QBCYaopinchufangRpBean item = chufangRpList.get(i);
                        if(item.yaopinList!=null){
                            for(int j=0;j<item.yaopinList.size();j++){
                                String physicDaysstr = item.yaopinList.get(j).getPhysicDays();
                                int physicDays = 0;
                                try{
                                    physicDays = Integer.parseInt(physicDaysstr);
                                }catch (Exception ee){

                                }
                                if(physicDays >= 7){
                                    if( StringUtils.isBlank(item.content)){
                                        kaidan= false;
                                    }
                                }
                            }
                        }
                    }

                    // Every early exit after showProgressDialog() dismisses it again, so no failed
                    // check leaves the dialog on screen.
                    if(!kaidan){
                        ToastCenterUtils.toastCentershow("请填写补充说明");
                        dismissProgressDialog();
                    }else {

                        // The chronic-disease choice is enforced only when the feature is enabled
                        // and mantebing_hongdian is set.
                        if (QBCAppConfig.useMantebingXiyao() && mantebing_hongdian && mantebing == null) {
                            ToastCenterUtils.toastCentershow("请选择慢特病");
                            dismissProgressDialog();
                            return;
                        }


                        //处方医嘱
                        if (QBCAppConfig.useYIzhu() && yizhuleixing_hongdian) {
                            if (QBCAppConfig.huanzheyibao.equals("")) {
                                ToastCenterUtils.toastCentershow("请选择医嘱类型");
                                dismissProgressDialog();
                                return;
                            } else if (QBCAppConfig.huanzheyibao.equals("2") || QBCAppConfig.huanzheyibao.equals("3")) {
                                if (mantebing == null) {
                                    ToastCenterUtils.toastCentershow("请选择慢特病");
                                    dismissProgressDialog();
                                    return;
                                }
                            } else {
                                mantebing = null;
                            }
                        }
                        // Outside xufang the request carries continueFlag "0" and empty
                        // continuation ids. Inside it, all four ids come from the host activity.
                        String continueFlag = "0";
                        String continueRecipeId = "";
                        String continueSourceId = "";
                        String continueApplyRecId = "";
                        String applicationIdCardNo = "";
                        if (((QBCKaichufangActivity) getActivity()).isxufang()) {
                            continueFlag = "1";
                            continueSourceId = ((QBCKaichufangActivity) getActivity()).yizhuId;//续方来源id
                            continueRecipeId = ((QBCKaichufangActivity) getActivity()).zhenyizhuId;//原处方id
                            continueApplyRecId = ((QBCKaichufangActivity) getActivity()).continueApplyRecId;
                            applicationIdCardNo = ((QBCKaichufangActivity) getActivity()).applicationIdCardNo;
                        }

                        // These final copies exist because the anonymous callbacks below capture
                        // them, and the originals are reassigned in the xufang branch.
                        final String finalContinueFlag = continueFlag;
                        final String finalContinueRecipeId = continueRecipeId;
                        final String finalContinueSourceId = continueSourceId;
                        final String finalcontinueApplyRecId = continueApplyRecId;
                        final String finalapplicationIdCardNo = applicationIdCardNo;


                        // Branches are tried in this order: xiezuo first, then the pre-review
                        // route, then direct gokaifang. A xiezuo activity never goes through
                        // pre-review.
                        if (((QBCKaichufangActivity) getActivity()).isxiezuo()) {
                            showProgressDialog();
                            ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.
                                    prescriptionadd_xz(
                                            finalContinueFlag,
                                            finalContinueRecipeId,
                                            "1",
                                            null,
                                            array,
                                            prescriptionRecipeDetailReqs,
                                            recipeClass,
                                            new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showNetResult(Object o) throws JSONException {
                                            dismissProgressDialog();

                                            //发送处方笺卡片
                                            SendContentBody mSendContentBody = new SendContentBody();
                                            // The card text defaults to the collaboration label,
                                            // and the shirenmin tenant overrides it. appSence,
                                            // coopId and dialogueId identify the card.
                                            mSendContentBody.text = "[协作处方]";
                                            if(QBCAppConfig.is_shirenmin_zuhu){
                                                mSendContentBody.text = "[远程会诊病历]";
                                            }
                                            mSendContentBody.appSence = "repice";
                                            mSendContentBody.coopId = ((QBCKaichufangActivity) getActivity()).diagnosisId;
                                            mSendContentBody.dialogueId = ((QBCKaichufangActivity) getActivity()).dialogid;
                                            String content = GsonUtils.getGson().toJson(mSendContentBody);
                                            QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, ((QBCKaichufangActivity) getActivity()).dialogid, "43", content,
                                                    "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                                                        @Override
                                                        public void success(String params) {


                                                            // Tells message lists to refresh after the card
                                                            // reaches the dialogue.
                                                            EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
                                                        }

                                                        @Override
                                                        public void fail(String params) {


                                                        }
                                                    });

                                            // finish() runs right after imsend is dispatched and
                                            // does not wait for the IM success or fail callback.
                                            // The UpdateMsg event is posted only on success.
                                            getActivity().finish();
                                        }

                                        @Override
                                        public void showErrorInfo(String error) {
                                            dismissProgressDialog();
                                            // Server errors are shown as they come. The page stays
                                            // open so the user can retry.
                                            ToastCenterUtils.toastCentershow(error + "");

                                        }
                                    },
                                            ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean,
                                            ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList,
                                            ((QBCKaichufangActivity) getActivity()).diagnosisId
                                    );

                        }else if (QBCAppConfig.useQianzhishenfang()) {
                            showProgressDialog();
                            ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.
                                    prereviewdo(
                                            mantebing,
                                            finalContinueFlag,
                                            finalContinueRecipeId,
                                            finalContinueSourceId,
                                            finalcontinueApplyRecId,
                                            finalapplicationIdCardNo,
                                            "1",
                                            null,
                                            array,
                                            prescriptionRecipeDetailReqs,
                                            recipeClass,
                                            new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showNetResult(Object o) throws JSONException {
                                            dismissProgressDialog();
                                            String datajson = o.toString();

                                            JSONObject mJSONObject = JSONObject.parseObject(datajson);
                                            // A response without a "state" key does nothing
                                            // further: the dialog is already dismissed and nothing
                                            // is submitted. State "0" submits at once, and any
                                            // other state shows the info popup first.
                                            if (mJSONObject.containsKey("state")) {
                                                if (mJSONObject.getString("state").equals("0")) {
                                                    //直接提交
                                                    gokaifang(finalContinueFlag, finalContinueRecipeId, finalContinueSourceId, finalcontinueApplyRecId, finalapplicationIdCardNo, array);
                                                } else {
                                                    //提示信息，state为1时确认后提交
                                                    QBCBasePop_biaoti_onebt qbcBasePop_one_bt = new QBCBasePop_biaoti_onebt(getActivity());
                                                    qbcBasePop_one_bt.biaoti_tv.setText("温馨提示");
                                                    qbcBasePop_one_bt.neirong.setText(mJSONObject.getString("info"));
                                                    qbcBasePop_one_bt.queding.setText("确定");
                                                    qbcBasePop_one_bt.queding.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            qbcBasePop_one_bt.dismiss();
                                                            // Confirming the popup submits only when state is
                                                            // "1". For every other state it just closes.
                                                            if (mJSONObject.getString("state").equals("1")) {
                                                                gokaifang(finalContinueFlag, finalContinueRecipeId, finalContinueSourceId, finalcontinueApplyRecId, finalapplicationIdCardNo, array);
                                                            } else {
                                                                //不能提交
                                                            }

                                                        }
                                                    });
                                                    qbcBasePop_one_bt.showPopupWindow();
                                                }
                                            }

                                        }

                                        @Override
                                        public void showErrorInfo(String error) {
                                            dismissProgressDialog();
                                            ToastCenterUtils.toastCentershow(error + "");

                                        }
                                    },
                                            ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean,
                                            ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList,
                                            "",
                                            ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan
                                    );
                        } else {
                            // Without pre-review the prescription is submitted directly.
                            gokaifang(finalContinueFlag, finalContinueRecipeId, finalContinueSourceId, finalcontinueApplyRecId, finalapplicationIdCardNo, array);
                        }

                    }

                } else {
                    ToastCenterUtils.toastCentershow("请完善药品信息");

                }
            }
        }
    }

}
