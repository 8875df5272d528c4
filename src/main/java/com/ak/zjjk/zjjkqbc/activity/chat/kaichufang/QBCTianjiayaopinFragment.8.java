package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;
import android.util.Log;
import android.view.WindowManager;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCApplicationHelper;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCTianjiayaopinFragment extends QBCCommonFragment {

    List<QBCYaopinxiangqingBean> yaopinList;
    List<QBCYaopinchufangRpBean> chufangRpList;

    List<QBCYaopinchufangRpBean> chufangRpList_Zhuanhuan;
    List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs;


    QBCTianjiayaopinAdapter mQBCTianjiayaopinAdapter;

    public void kaifangNew() {
        // The useKucunjiekou flag wins over every tenant check below. openRp is reached directly
        // when kaifangisyuannei is false for is_shirenmin_zuhu or QBC_LQ; otherwise only
        // is_nanpi_zuhu goes through kucun_nanpi.
        if (QBCAppConfig.useKucunjiekou()) {
            kucun_shenger();
        } else {
            if (QBCAppConfig.is_shirenmin_zuhu && !QBCAppConfig.kaifangisyuannei()) {
                openRp();
            } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_LQ) && !QBCAppConfig.kaifangisyuannei()) {
                openRp();
            } else {
                if (QBCAppConfig.is_nanpi_zuhu) {
                    kucun_nanpi();
                } else {
                    openRp();
                }
            }
        }
    }

    /*******************************************科增添加处方*********************************************/
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole host window, so the fragment must be attached to an activity
        // when this is called.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    //修改position
    public int xiugaipostion = 0;
    public int xiugaichildpostion = 0;

    //添加药品或修改用法后更新处方
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateYaopinChufang(QBCEvent.UpdateYaopinChufang mQBCEvent) {
        // Any failure, such as a bad JSON message or a stale position, is only logged; the list
        // stays unchanged and the screen does not return to QBCKaichufangActivity.
        try {
            // Type "0" appends a new drug; type "1" edits the drug at xiugaipostion /
            // xiugaichildpostion.
            if (mQBCEvent.getType().equals("0")) {
                QBCYaopinxiangqingBean mQBCPhysicInfoABean = GsonUtils.getGson().fromJson(mQBCEvent.getMsg(), QBCYaopinxiangqingBean.class);
                yaopinList.add(mQBCPhysicInfoABean);
                setRpinYaopin();
                QBCApplicationHelper.getInstance().finishToActivity(QBCKaichufangActivity.class, true);
            } else if (mQBCEvent.getType().equals("1")) {
                QBCYaopinxiangqingBean mQBCPhysicInfoABean = GsonUtils.getGson().fromJson(mQBCEvent.getMsg(), QBCYaopinxiangqingBean.class);
                // When chufangRpList was last built by setRpinYaopin, its groups hold the same
                // objects as yaopinList, so these edits also reach yaopinList before it is
                // regrouped and saved.
                if (chufangRpList != null && chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion) != null) {
                    chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setMyaopindata(mQBCPhysicInfoABean.getMyaopindata());
                    chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setPhysicCijiliang(mQBCPhysicInfoABean.getPhysicCijiliang());
                    chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setPhysicCijiliangdanwei(mQBCPhysicInfoABean.getPhysicCijiliangdanwei());
                    chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setPhysicCounts(mQBCPhysicInfoABean.getPhysicCounts());
                    chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setPhysicDays(mQBCPhysicInfoABean.getPhysicDays());
                    chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setPhysicFrequeny(mQBCPhysicInfoABean.getPhysicFrequeny());
                    chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setPhysicUsage(mQBCPhysicInfoABean.getPhysicUsage());
                }
                setRpinYaopin();
                QBCApplicationHelper.getInstance().finishToActivity(QBCKaichufangActivity.class, true);
            }
        } catch (Exception e) {
            Log.e("UpdateYaopinChufang: ", e.toString());
        }

    }


    //药品按每5个一组分到处方中
    public void setRpinYaopin() {
        chufangRpList_Zhuanhuan = new ArrayList<>();

        QBCYaopinchufangRpBean mQBCYaopinchufangRpBean = new QBCYaopinchufangRpBean();
        mQBCYaopinchufangRpBean.yaopinList = new ArrayList<>();
        mQBCYaopinchufangRpBean.content = "";
        for (int i = 0; i < yaopinList.size(); i++) {
            mQBCYaopinchufangRpBean.yaopinList.add(yaopinList.get(i));

            if (mQBCYaopinchufangRpBean.yaopinList.size() == 5) {
                QBCYaopinchufangRpBean addQBCYaopinchufangRpBean = new QBCYaopinchufangRpBean();
                addQBCYaopinchufangRpBean.yaopinList = new ArrayList<>();
                addQBCYaopinchufangRpBean.content = "";
                // The working list is cleared and reused for the next group, so each finished
                // group gets its own copy of the references.
                for (int ii = 0; ii < mQBCYaopinchufangRpBean.yaopinList.size(); ii++) {
                    addQBCYaopinchufangRpBean.yaopinList.add(mQBCYaopinchufangRpBean.yaopinList.get(ii));
                }
                chufangRpList_Zhuanhuan.add(addQBCYaopinchufangRpBean);
                mQBCYaopinchufangRpBean.yaopinList.clear();
            } else {
                // A partial group is only flushed on the last drug; a full group has already been
                // flushed above.
                if (i == yaopinList.size() - 1) {
                    QBCYaopinchufangRpBean addQBCYaopinchufangRpBean = new QBCYaopinchufangRpBean();
                    addQBCYaopinchufangRpBean.yaopinList = new ArrayList<>();
                    addQBCYaopinchufangRpBean.content = "";
                    for (int ii = 0; ii < mQBCYaopinchufangRpBean.yaopinList.size(); ii++) {
                        addQBCYaopinchufangRpBean.yaopinList.add(mQBCYaopinchufangRpBean.yaopinList.get(ii));
                    }
                    chufangRpList_Zhuanhuan.add(addQBCYaopinchufangRpBean);
                }
            }
        }

        // Group texts are copied by index from the old groups before chufangRpList is cleared
        // below, so this must stay ahead of the clear. New groups beyond the old count keep "".
        String lastContent = "";
        for (int i = 0; i < chufangRpList.size(); i++) {
            // This always takes the first old group's text, so only that one survives when no
            // drugs are left.
            lastContent = chufangRpList.get(0).content;
            if (i < chufangRpList_Zhuanhuan.size()){
                chufangRpList_Zhuanhuan.get(i).content = chufangRpList.get(i).content;
            }
        }
        chufangRpList.clear();
        for (int i = 0; i < chufangRpList_Zhuanhuan.size(); i++) {
            chufangRpList.add(chufangRpList_Zhuanhuan.get(i));
        }
        // With no drugs there are no groups; one empty group is kept so the adapter still has a
        // row, carrying over the first group's text.
        if(chufangRpList == null || chufangRpList.size() == 0 ){
            QBCYaopinchufangRpBean rpBean = new QBCYaopinchufangRpBean();
            rpBean.content = lastContent;
            chufangRpList.add(rpBean);
        }

        //保存药品和处方列表
        setSP(yaopinList, chufangRpList);
        mQBCTianjiayaopinAdapter.notifyDataSetChanged();
    }

    private void setSPOFF() {

        // Keys must be built exactly as in setSP and getSP, otherwise the cleared entry is a
        // different one from the saved entry.
        SPUtils.put(getActivity(), "yaopinList" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type + QBCAppConfig.QBC_Kaifang_Yaofang.value + "", QBCKaichufangActivity.wz_id, "");
        SPUtils.put(getActivity(), "chufangRpList" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type + QBCAppConfig.QBC_Kaifang_Yaofang.value + "", QBCKaichufangActivity.wz_id, "");
    }

    /**
     * Keys combine the current page and prescription type settings with wz_id, so each combination
     * keeps its own draft. A null list leaves its stored value untouched.
     */
    private void setSP(List<QBCYaopinxiangqingBean> cun_yaopinList, List<QBCYaopinchufangRpBean> cun_chufangRpList) {
        if (cun_yaopinList != null) {
            SPUtils.put(getActivity(), "yaopinList" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type + QBCAppConfig.QBC_Kaifang_Yaofang.value + "", QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(cun_yaopinList));
        }
        if (cun_chufangRpList != null) {
            SPUtils.put(getActivity(), "chufangRpList" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type + QBCAppConfig.QBC_Kaifang_Yaofang.value + "", QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(cun_chufangRpList));
        }
    }

    private void getSP() {
        String yaopinList_str = (String) SPUtils.get(getActivity(), "yaopinList" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type + QBCAppConfig.QBC_Kaifang_Yaofang.value + "", QBCKaichufangActivity.wz_id, "");
        String chufangRpList_str = (String) SPUtils.get(getActivity(), "chufangRpList" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type + QBCAppConfig.QBC_Kaifang_Yaofang.value + "", QBCKaichufangActivity.wz_id, "");

        // An empty stored string parses to null, which the checks below treat like an empty list.
        List<QBCYaopinxiangqingBean> cun_yaopinList = GsonUtils.getGson().fromJson(yaopinList_str, new TypeToken<List<QBCYaopinxiangqingBean>>() {
        }.getType());
        List<QBCYaopinchufangRpBean> cun_chufangRpList = GsonUtils.getGson().fromJson(chufangRpList_str, new TypeToken<List<QBCYaopinchufangRpBean>>() {
        }.getType());
        if (cun_yaopinList != null && cun_yaopinList.size() != 0) {
            yaopinList = new ArrayList<>();
            yaopinList.addAll(cun_yaopinList);
        } else {
            yaopinList = new ArrayList<>();
        }

        // chufangRpList must already be non-null here. With nothing stored it is reset to a single
        // blank group, matching what setRpinYaopin keeps when there are no drugs.
        if (cun_chufangRpList != null && cun_chufangRpList.size() != 0) {
            chufangRpList.clear();
            chufangRpList.addAll(cun_chufangRpList);
        } else {
            chufangRpList.clear();
            chufangRpList.add(new QBCYaopinchufangRpBean());
        }

    }

    /*******************************************科增添加处方*********************************************/
    public String recipeClass = "A";

    //保存处方
    public void saveRp(String Content) {
        // This local list is filled and sent, not the field of the same name.
        List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs = new ArrayList<>();
        if (yaopinList == null || yaopinList.size() == 0) {
            ToastCenterUtils.toastCentershow("请添加药品");
        } else {

            // Every drug must have a usage code and a frequency code. A missing usage or frequency
            // object throws, and that also counts as incomplete, so nothing is sent.
            boolean cango = true;
            if (yaopinList != null && yaopinList.size() != 0) {
                for (int i = 0; i < yaopinList.size(); i++) {
                    QBCYaopinxiangqingBean qbcYaopinxiangqingBean = yaopinList.get(i);
                    try {
                        if (StringUtils.isBlank(qbcYaopinxiangqingBean.getPhysicUsage().getUsageCode()) ||
                                StringUtils.isBlank(qbcYaopinxiangqingBean.getPhysicFrequeny().getFreqDescribeCode())) {
                            cango = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        cango = false;
                    }
                }
            }

            if (cango) {


                // Both callbacks below dismiss this dialog.
                showProgressDialog();
                for (int i = 0; i < yaopinList.size(); i++) {
                    QBCYaopinxiangqingBean qbcYaopinxiangqingBean = yaopinList.get(i);
                    QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean mPrescriptionRecipeDetailReqsBean = new QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean();

                    //备注用法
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
                    String physicSpec = qbcYaopinxiangqingBean.getMyaopindata().getPhysicSpec();
                    String item_minDose = QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getMinDose());
                    String item_minUnit = QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getDoseUnitName());
                    String item_Spec = QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec());
                    String item_minUnit1 = QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getPhysicUnitName());
                    String item_MinOUnit = QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getPackUnitName());

                    mPrescriptionRecipeDetailReqsBean.setItemSpec(physicSpec);
                    mPrescriptionRecipeDetailReqsBean.setDosageUnit(qbcYaopinxiangqingBean.getMyaopindata().getDoseUnitName());
                    mPrescriptionRecipeDetailReqsBean.setDrugAmountUnit(qbcYaopinxiangqingBean.getMyaopindata().getPackUnitName());
                    mPrescriptionRecipeDetailReqsBean.setItemPrice(qbcYaopinxiangqingBean.getMyaopindata().getPhysicPrice());
                    mPrescriptionRecipeDetailReqsBean.selfFlag = qbcYaopinxiangqingBean.getMyaopindata().selfFlag;
                    mPrescriptionRecipeDetailReqsBean.insuranceStr = qbcYaopinxiangqingBean.getMyaopindata().getInsuranceStr();
                    mPrescriptionRecipeDetailReqsBean.insuranceType = qbcYaopinxiangqingBean.getMyaopindata().getInsuranceType();
                    mPrescriptionRecipeDetailReqsBean.setFactoryName(qbcYaopinxiangqingBean.getMyaopindata().getFactoryName());

                    // The pack spec is parsed as a number and truncated, so "10.5" gives 10; a
                    // value that is null or not numeric gives 0.
                    try {
                        mPrescriptionRecipeDetailReqsBean.setItemQuantity((int) Double.parseDouble(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec()));
                    } catch (Exception e) {
                        mPrescriptionRecipeDetailReqsBean.setItemQuantity(0);
                    }
                    mPrescriptionRecipeDetailReqsBean.setItemUnit(qbcYaopinxiangqingBean.getMyaopindata().getPhysicUnitName());

                    prescriptionRecipeDetailReqs.add(mPrescriptionRecipeDetailReqsBean);

                }
                //保存
                ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.collectedadd(null, prescriptionRecipeDetailReqs, Content, recipeClass, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("处方保存成功");
                    }

                    @Override
                    public void showErrorInfo(String errorinfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("" + errorinfo);
                    }
                });
            } else {
                ToastCenterUtils.toastCentershow("请完善药品信息");

            }
        }

    }

    /*******************************************科增添加处方*********************************************/
}
