package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;
import android.os.Handler;
import android.os.Message;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGYSQBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCJiwangyongyaoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetYizhuBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_TianjiayaopinPop;
import com.ak.zjjk.zjjkqbc.pop.QBCFrequenyBean;
import com.ak.zjjk.zjjkqbc.pop.QBCUsageBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCTianjiayaopinFragment extends QBCCommonFragment {
    QBCChufang_TianjiayaopinPop mQBCChufang_TianjiayaopinPop;
    List<QBCYaopinxiangqingBean> yaopinList;

    /**
     * 刷新祥和药品弹窗列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateXiangheyp(QBCEvent.UpdateXiangheyp event) {
        // Clears the popup list and goes back to page 1 before loading again, so the new results
        // replace the old ones instead of being appended. Any exception is only printed.
        try{
            initCreate();
            mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.setNewData(new ArrayList<>());
            // pageIndex is static, so this resets paging for every instance of the popup.
            QBCChufang_TianjiayaopinPop.pageIndex =1;
            mQBCChufang_TianjiayaopinPop.getdata();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Receives a JSON list of prescription detail rows and shows them as the drug list; a blank
     * message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendIMMSG(QBCEvent.FuyongXY event) {
        String json = event.msg;
        if(StringUtils.isBlank(json)){
            return;
        }
        List<CfdataGetBean.PrescriptionDetailRecRespsBean> mCfdataGetBeans = new ArrayList<>();
        mCfdataGetBeans = GsonUtils.getGson().fromJson(json, new TypeToken<List<CfdataGetBean.PrescriptionDetailRecRespsBean>>() {
        }.getType());
        // The rows are wrapped in one CfdataGetBean inside a CfdataGetYizhuBean, so they can go
        // through the same path as a full history record.
        CfdataGetYizhuBean mCfdataGetYizhuBean = new CfdataGetYizhuBean();
        List<CfdataGetBean> CfdataGetBeans = new ArrayList<>();
        CfdataGetBean curCfdataGetBean = new CfdataGetBean();
        curCfdataGetBean.setPrescriptionDetailRecResps(mCfdataGetBeans);
        CfdataGetBeans.add(curCfdataGetBean);
        mCfdataGetYizhuBean.setRecipePrescriptionMasterResps(CfdataGetBeans);
        setlishiyaopin(mCfdataGetYizhuBean);
    }
    /**
     * Sends the CA modify request for the saved prescription, using the consult number and id of
     * the hosting QBCKaichufangActivity. getActivity() is cast to that class, so this fragment
     * must only be attached to it.
     */
    private void updateCa(QBCPrescriptionaddBean mQBCPrescriptionaddBean) {
        showProgressDialog();
        QBCcamodifyNewBody mQBCcamodifyNewBody = new QBCcamodifyNewBody();
        mQBCcamodifyNewBody.setCaFlag("3");
        mQBCcamodifyNewBody.compareT = mQBCPrescriptionaddBean.compareT;
        mQBCcamodifyNewBody.newFlag = mQBCPrescriptionaddBean.newFlag;
        mQBCcamodifyNewBody.consultNo = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getConsultNo();
        mQBCcamodifyNewBody.consultId = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getId();
        mQBCcamodifyNewBody.setRecipeMasterIds(mQBCPrescriptionaddBean.getRecipeMasterId());
        mQBCcamodifyNewBody.setPrescriptionMasterIds(mQBCPrescriptionaddBean.getPrescriptionMasterIds());

        ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.camodify(mQBCcamodifyNewBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {

                // Any failure while parsing or looping is swallowed here, so the delayed chat
                // refresh and the closing of the page below still run even when the response
                // cannot be read.
                try {
                    JSONObject mJsonObject = JSONObject.parseObject(o.toString());
                    if (mJsonObject.containsKey("prescriptionCANewRespList")) {
                        JSONArray prescriptionCANewRespList = mJsonObject.getJSONArray("prescriptionCANewRespList");
                        for (int i = 0; i < prescriptionCANewRespList.size(); i++) {
                            JSONObject jsonObject = prescriptionCANewRespList.getJSONObject(i);
                            // Only entries with autoCheckFlag "1" start an automatic check, one
                            // call per entry; entries without the key are skipped.
                            if (jsonObject.containsKey("autoCheckFlag") && jsonObject.getString("autoCheckFlag").equals("1")) {
                                // 审方
                                if (((QBCKaichufangActivity) getActivity()).shenfang_heliyongyao) {
                                    continue;
                                }

                                ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.autocheck(jsonObject, new SubscriberNetWork<Object>() {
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
                Handler mHandler3 = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        EventBus.getDefault().post(new QBCEvent.UpdateChat("", ""));
                        return false;
                    }
                });
                Handler mHandler2 = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        dismissProgressDialog();
                        setSPOFF();
                        getActivity().finish();
                        return false;
                    }
                });
                // Both delays count from this same moment, so the chat refresh is posted about 500
                // ms before the activity is finished at about 1000 ms; shortening the second delay
                // below the first would finish the activity before UpdateChat is posted.
                mHandler3.sendEmptyMessageDelayed(0, 500);
                mHandler2.sendEmptyMessageDelayed(0, 1000);
                // The success toast shows only when both config values are "1"; otherwise the page
                // closes without a message.
                if (QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")
                        && QBCAppConfig.CANSHUFENFA_SHUANGTONGDAOSHENFANG.equals("1")){
                ToastCenterUtils.toastCentershow("上传成功");
                }
            }

            @Override
            public void showErrorInfo(String s) {
                // On error the dialog is closed and the page stays open, so the user can retry.
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s.toString());
            }
        });
    }

    /**
     * Replaces yaopinList with every detail row of every prescription master, flattened in order.
     * For example, 2 masters with 3 and 1 rows give 4 entries.
     */
    public void setlishiyaopin(CfdataGetYizhuBean mcfdataGetBean) {
        yaopinList.clear();
        CfdataGetYizhuBean cfdataGetBean = mcfdataGetBean;
        for (int i = 0; i < cfdataGetBean.getRecipePrescriptionMasterResps().size(); i++) {
            for (int j = 0; j < cfdataGetBean.getRecipePrescriptionMasterResps().get(i)
                    .getPrescriptionDetailRecResps().size(); j++) {
                CfdataGetBean.PrescriptionDetailRecRespsBean prescriptionDetailRecRespsBean = cfdataGetBean
                        .getRecipePrescriptionMasterResps().get(i).getPrescriptionDetailRecResps().get(j);
                QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
                // The dosage unit fills both the per-dose unit here and doseUnitName below.
                mQBCPhysicInfoABean.setPhysicCijiliangdanwei(prescriptionDetailRecRespsBean.getDrugDosageUnit());
                mQBCPhysicInfoABean.setPhysicCijiliang(prescriptionDetailRecRespsBean.getDrugDosage());
                mQBCPhysicInfoABean.setPhysicDays(prescriptionDetailRecRespsBean.getDayCount());
                QBCUsageBean.ListBean mPhysicUsage = new QBCUsageBean.ListBean();
                mPhysicUsage.setUsageName(prescriptionDetailRecRespsBean.getUsageName());
                mPhysicUsage.setUsageCode(prescriptionDetailRecRespsBean.getUsageCode());
                mQBCPhysicInfoABean.setPhysicUsage(mPhysicUsage);

                QBCFrequenyBean.ListBean mPhysicFrequeny = new QBCFrequenyBean.ListBean();
                mPhysicFrequeny.setFreqMemo(prescriptionDetailRecRespsBean.getFrequency());
                mPhysicFrequeny.setFreqDescribeCode(prescriptionDetailRecRespsBean.getFrequencyCode());
                mQBCPhysicInfoABean.setPhysicFrequeny(mPhysicFrequeny);
                mQBCPhysicInfoABean.setPhysicCounts(prescriptionDetailRecRespsBean.getDrugAmount());
                QBCPhysiclistBean.ListBean mMyaopindata = new QBCPhysiclistBean.ListBean();
                QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean sysStdPhysicDictRespBean = new QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean();
                // The platform drug code is stored twice, in the dictionary bean and as
                // platPhysicCode.
                sysStdPhysicDictRespBean.setPhysicCode(prescriptionDetailRecRespsBean.getPlatDrugCode());
                mMyaopindata.setPhysicName(prescriptionDetailRecRespsBean.getItemName());
                mMyaopindata.setPhysicCode(prescriptionDetailRecRespsBean.getItemCode());
                mMyaopindata.setPhysicPrice(prescriptionDetailRecRespsBean.getItemPrice());
                mMyaopindata.setPhysicSpec(prescriptionDetailRecRespsBean.getItemSpec());
                mMyaopindata.setDoseUnitName(prescriptionDetailRecRespsBean.getDrugDosageUnit());
                mMyaopindata.setPackUnitName(prescriptionDetailRecRespsBean.getDrugAmountUnit());
                mMyaopindata.setFactoryName(prescriptionDetailRecRespsBean.getFactoryName());
                mMyaopindata.setPackSpec(prescriptionDetailRecRespsBean.getItemQuantity());
                mMyaopindata.setPhysicUnitName(prescriptionDetailRecRespsBean.getItemUnit());
                mMyaopindata.physicRemark=prescriptionDetailRecRespsBean.physicRemark;
                mMyaopindata.setPlatPhysicCode(prescriptionDetailRecRespsBean.getPlatDrugCode());
                mMyaopindata.selfFlag=prescriptionDetailRecRespsBean.selfFlag;
                mMyaopindata.insuranceStr=prescriptionDetailRecRespsBean.insuranceStr;
                mMyaopindata.insuranceType=prescriptionDetailRecRespsBean.insuranceType;
                mMyaopindata.setSysStdPhysicDictResp(sysStdPhysicDictRespBean);

                mQBCPhysicInfoABean.setMyaopindata(mMyaopindata);
                yaopinList.add(mQBCPhysicInfoABean);
            }

        }
        // Runs after the list is complete, so it only ever sees the new entries.
        setRpinYaopin();
    }
    /**
     * Builds the drug list from the activity's jiwangyongyaostr JSON and uses each drug's
     * outpatient default dosage, usage, frequency and days.
     */
    public void setjiwangyaopin() {
        yaopinList.clear();
        QBCJiwangyongyaoBean curQBCJiwangyongyaoBean = GsonUtils.getGson().fromJson(((QBCKaichufangActivity) getActivity()).jiwangyongyaostr, QBCJiwangyongyaoBean.class);
        // The source organisation is kept in static QBCAppConfig fields, so it stays set after
        // this fragment is gone until the next call overwrites it.
        QBCAppConfig.QBC_Jiwangyongyao_sourceOrgCode = curQBCJiwangyongyaoBean.sourceOrgCode;
        QBCAppConfig.QBC_Jiwangyongyao_sourceOrgName = curQBCJiwangyongyaoBean.sourceOrgName;
        for (int i = 0; i < curQBCJiwangyongyaoBean.drugList.size(); i++) {

            QBCGYSQBean.DataBean.DrugListBean prescriptionDetailRecRespsBean = curQBCJiwangyongyaoBean.drugList.get(i);
            QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
            mQBCPhysicInfoABean.setPhysicCijiliangdanwei(prescriptionDetailRecRespsBean.outpatientDefaultDosageUnitName);
            mQBCPhysicInfoABean.setPhysicCijiliang(prescriptionDetailRecRespsBean.outpatientDefaultDosage);
            mQBCPhysicInfoABean.setPhysicDays(prescriptionDetailRecRespsBean.outpatientDefaultDay);
            QBCUsageBean.ListBean mPhysicUsage = new QBCUsageBean.ListBean();
            mPhysicUsage.setUsageName(prescriptionDetailRecRespsBean.outpatientDefaultUsageName);
            mPhysicUsage.setUsageCode(prescriptionDetailRecRespsBean.outpatientDefaultUsage);
            mQBCPhysicInfoABean.setPhysicUsage(mPhysicUsage);

            QBCFrequenyBean.ListBean mPhysicFrequeny = new QBCFrequenyBean.ListBean();
            mPhysicFrequeny.setFreqMemo(prescriptionDetailRecRespsBean.outpatientDefaultFrequencyName);
            mPhysicFrequeny.setFreqDescribeCode(prescriptionDetailRecRespsBean.outpatientDefaultFrequency);
            mQBCPhysicInfoABean.setPhysicFrequeny(mPhysicFrequeny);
            mQBCPhysicInfoABean.setPhysicCounts(prescriptionDetailRecRespsBean.getDrugAmount());
            QBCPhysiclistBean.ListBean mMyaopindata = new QBCPhysiclistBean.ListBean();
            mMyaopindata.setPhysicName(prescriptionDetailRecRespsBean.physicName);
            mMyaopindata.setPhysicCode(prescriptionDetailRecRespsBean.physicCode);
            mMyaopindata.setPhysicPrice(prescriptionDetailRecRespsBean.physicPrice);
            mMyaopindata.setPhysicUnitName(prescriptionDetailRecRespsBean.physicUnitName);
            QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean sysStdPhysicDictRespBean=new QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean();
            sysStdPhysicDictRespBean.setPhysicCode(prescriptionDetailRecRespsBean.platPhysicCode);
            mMyaopindata.setPhysicSpec(prescriptionDetailRecRespsBean.physicSpec);
            mMyaopindata.setDoseUnitName(prescriptionDetailRecRespsBean.doseUnitName);
            mMyaopindata.setPackUnitName(prescriptionDetailRecRespsBean.getDrugAmountUnit());
            // A blank drug amount unit falls back to the drug's packUnitName.
            if (StringUtils.isBlank(prescriptionDetailRecRespsBean.getDrugAmountUnit())){
                mMyaopindata.setPackUnitName(prescriptionDetailRecRespsBean.packUnitName);
            }
            mMyaopindata.setFactoryName(prescriptionDetailRecRespsBean.factoryName);
            mMyaopindata.setSysStdPhysicDictResp(sysStdPhysicDictRespBean);

            mQBCPhysicInfoABean.setMyaopindata(mMyaopindata);
            yaopinList.add(mQBCPhysicInfoABean);
        }
        setRpinYaopin();
    }


}
