package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCCollectedaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.github.lazylibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Screen for adding herbal drugs to a prescription. saveRp turns one filled-in prescription into a
 * named template request.
 */
public class QBCKaichufang_Zhongyao_AddyaopinActivity extends QBCCommonAppCompatActivity {

    QBCKaichufang_Presenter qbcKaichufang_presenter;
    //诊断页面内用药频次用法等多个数据
    List<QBCZhongyao_YFYLBean> yfyldatas = new ArrayList<QBCZhongyao_YFYLBean>();
    //当前处方的处方类别。用于区别西药、草药和中成药相当于分类的id
    String physicClass="";
    //用于修改处方。此时id不为空
    public String id="";

    //选择处方模板保存
    public void saveRp(String Content, QBCZhongyao_ALLBean mQBCZhongyao_ALLBean){
        // A blank template name only shows a toast; nothing is sent and no progress dialog
        // appears.
        if(StringUtils.isBlank(Content)){
            ToastCenterUtils.toastCentershow("模板名称不能为空");
        }else{
            List<QBCPhysiclistBean.ListBean> ypdatas=mQBCZhongyao_ALLBean.getYaopinList();
            // The single bean is wrapped in a list so the body can be read as the first entry.
            List<QBCZhongyao_ALLBean> datas=new ArrayList<>();
            datas.add(mQBCZhongyao_ALLBean);
            List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs = new ArrayList<>();
            showProgressDialog();
            // The dose count defaults to 1 so that, without a course entry, each drug's total
            // equals its per-dose weight.
            int fushu_num=1;
            QBCCollectedaddBody curQBCCollectedaddBody=new QBCCollectedaddBody();
            if (datas != null && datas.size() > 0) {
                // This local list, not the field with the same name, is the one read here.
                List<QBCZhongyao_YFYLBean> yfyldatas = datas.get(0).getYfyldatas();
                for (int i = 0; i < yfyldatas.size(); i++) {
                    QBCZhongyao_YFYLBean qbcZhongyao_yfylBean = yfyldatas.get(i);
                    // Each dictName is tested on its own, so a name matching none of these is
                    // ignored. If a name appears twice, the later entry overwrites the earlier
                    // one.
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_COURSE_TREATMENT")) {//付数
                        curQBCCollectedaddBody.setTcmUsageQuantity(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmUsageQuantityName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                        try {
                            // The count comes from the display name with "付" removed, so "7付"
                            // parses to 7. Any other text fails to parse and leaves the count at
                            // 1.
                            String fushustr=curQBCCollectedaddBody.getTcmUsageQuantityName().replace("付","");
                            fushu_num=Integer.parseInt(fushustr);
                        }catch (Exception e){}
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_FREQUENCY")) {//频次
                        curQBCCollectedaddBody.setTcmFrequencyCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmFrequencyName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_WAY")) {//用法
                        curQBCCollectedaddBody.setTcmUsageWayCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmUsageWayName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_WAY")) {//制法
                        curQBCCollectedaddBody.settcmMakingWayCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.settcmMakingWayName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_SOAK")) {//泡
                        curQBCCollectedaddBody.setTcmMakingSoakCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmMakingSoakName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_DURATION")) {//制法时长
                        curQBCCollectedaddBody.setTcmMakingDurationCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmMakingDurationName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    // The portion count and the total weight below come from the free-text
                    // content, not from a dictionary entry.
                    if (qbcZhongyao_yfylBean.dictName.equals("QBC_QUZHI")) {//取制
                        curQBCCollectedaddBody.setTcmMakingQuantity(""+ qbcZhongyao_yfylBean.content);
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_DOSAGE")) {//剂量
                        curQBCCollectedaddBody.setTcmDosageCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmDosageName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_TIMES")) {//次数
                        curQBCCollectedaddBody.setTcmUsageTimesCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmUsageTimesName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_PLAN")) {//制法方案
                        curQBCCollectedaddBody.tcmMakingPlanCode=""+qbcZhongyao_yfylBean.contentBean.getDictCode();
                        curQBCCollectedaddBody.tcmMakingPlanName=""+qbcZhongyao_yfylBean.contentBean.getDictValue();
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_FIRE")) {//火候
                        curQBCCollectedaddBody.tcmMakingFireCode=""+qbcZhongyao_yfylBean.contentBean.getDictCode();
                        curQBCCollectedaddBody.tcmMakingFireName=""+qbcZhongyao_yfylBean.contentBean.getDictValue();
                    }

                    if (qbcZhongyao_yfylBean.dictName.equals("PROCESS_MODE_DICT")) {//加工方式
                        curQBCCollectedaddBody.tcmProcessModeCode=""+qbcZhongyao_yfylBean.contentBean.getDictCode();
                        curQBCCollectedaddBody.tcmProcessModeName=""+qbcZhongyao_yfylBean.contentBean.getDictValue();
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("ZHONGLIANG")) {//总量
                        curQBCCollectedaddBody.weight=""+ qbcZhongyao_yfylBean.content;
                    }

                }
                // This loop must run after the usage loop above, because it reads the dose count
                // that loop sets.
                for (int i=0;i<ypdatas.size();i++){
                    QBCPhysiclistBean.ListBean qbcYaopinxiangqingBean = ypdatas.get(i);
                    QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean mPrescriptionRecipeDetailReqsBean = new QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean();
                    mPrescriptionRecipeDetailReqsBean.selfFlag=qbcYaopinxiangqingBean.selfFlag;
                    mPrescriptionRecipeDetailReqsBean.setItemName(qbcYaopinxiangqingBean.getPhysicName());
                    mPrescriptionRecipeDetailReqsBean.setItemCode(qbcYaopinxiangqingBean.getPhysicCode());
                    mPrescriptionRecipeDetailReqsBean.setPlatDrugCode(qbcYaopinxiangqingBean.getSysStdPhysicDictResp().getPhysicCode());
                    mPrescriptionRecipeDetailReqsBean.setDosageUnit(qbcYaopinxiangqingBean.getDoseUnitName());
                    mPrescriptionRecipeDetailReqsBean.setItemSpec(qbcYaopinxiangqingBean.getPhysicSpec());
                    mPrescriptionRecipeDetailReqsBean.setItemPrice(qbcYaopinxiangqingBean.getPhysicPrice());
                    mPrescriptionRecipeDetailReqsBean.setFactoryName(qbcYaopinxiangqingBean.getFactoryName());
                    try {
                        // The pack spec is parsed as a decimal and then truncated, so "2.5"
                        // becomes 2. Text that cannot be parsed sends 0.
                        mPrescriptionRecipeDetailReqsBean.setItemQuantity((int)Double.parseDouble(qbcYaopinxiangqingBean.getPackSpec()));
                    }catch (Exception e){
                        mPrescriptionRecipeDetailReqsBean.setItemQuantity(0);
                    }
                    mPrescriptionRecipeDetailReqsBean.setItemUnit(qbcYaopinxiangqingBean.getPhysicUnitName());
                    // Usage fields are filled only when a usage was chosen for this drug;
                    // otherwise they keep the bean's defaults.
                    if(qbcYaopinxiangqingBean.zhongyao_yongfa!=null) {
                        mPrescriptionRecipeDetailReqsBean.setUsageCode(qbcYaopinxiangqingBean.zhongyao_yongfa.getDictCode());
                        mPrescriptionRecipeDetailReqsBean.setUsageName(qbcYaopinxiangqingBean.zhongyao_yongfa.getDictValue());
                    }
                    mPrescriptionRecipeDetailReqsBean.setDrugDosage(qbcYaopinxiangqingBean.zhongyao_jiliang);
                    mPrescriptionRecipeDetailReqsBean.setDrugDosageUnit(qbcYaopinxiangqingBean.getDoseUnitName());
                    mPrescriptionRecipeDetailReqsBean.setDrugAmount(qbcYaopinxiangqingBean.zhongyao_jiliang);
                    try {
                        // Total drug amount is the per-dose weight times the number of doses, so
                        // "10" with a course value of "7付" gives "70". If either value is not a
                        // plain integer, the amount stays as the per-dose weight set just above.
                        String item_all=""+(Integer.parseInt(qbcYaopinxiangqingBean.zhongyao_jiliang)*fushu_num);
                        mPrescriptionRecipeDetailReqsBean.setDrugAmount(item_all);
                    }catch (Exception e){}
                    // The amount unit is always "g", whatever the drug's own dose unit.
                    mPrescriptionRecipeDetailReqsBean.setDrugAmountUnit("g");
                    prescriptionRecipeDetailReqs.add(mPrescriptionRecipeDetailReqsBean);
                }
                QBCZhongyao_Type_Bean qbcZhongyao_type_bean=datas.get(0).getmQBCZhongyao_Type_Bean();
                curQBCCollectedaddBody.setRemark(datas.get(0).getBeizhu_content());
                // The dosage form code comes from the selected type bean's physicClass, not from
                // this activity's physicClass field.
                curQBCCollectedaddBody.setTcmDosageFormCode(""+qbcZhongyao_type_bean.physicClass);
                curQBCCollectedaddBody.setTcmDosageFormName(""+qbcZhongyao_type_bean.name);
                curQBCCollectedaddBody.setTcmMedicineUsage(datas.get(0).getYongfa_content());
                curQBCCollectedaddBody.tcmDosageWeight=datas.get(0).tcmDosageWeight;
                curQBCCollectedaddBody.tcmDrugAmountWeight=datas.get(0).tcmDrugAmountWeight;
            }

            //药房信息
            if(QBCAppConfig.qbcyaofang_single!=null) {
                curQBCCollectedaddBody.qbcPharmacyCode = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgCode;
                curQBCCollectedaddBody.pharmacyCode = QBCAppConfig.qbcyaofang_single.qbCorg_bean.hisOrgCode;
                curQBCCollectedaddBody.pharmacyName = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgName;
            }


            // A blank id creates a new template. Otherwise the template with this id is modified.
            // Both paths send the same body, drug list, name and "C".
            if(StringUtils.isBlank(id)) {
                qbcKaichufang_presenter.collectedadd(curQBCCollectedaddBody,prescriptionRecipeDetailReqs, Content, "C", new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object queryMedicationListResponse) throws JSONException {
                        // Both callbacks dismiss the progress dialog shown before the body was
                        // built, so the dialog closes on success and on error.
                        QBCKaichufang_Zhongyao_AddyaopinActivity.this.dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("处方保存成功");
                        // On success, an UpdateChufangMoban event is posted so subscribers can
                        // react before this screen finishes.
                        EventBus.getDefault().post(new QBCEvent.UpdateChufangMoban("",""));
                        QBCKaichufang_Zhongyao_AddyaopinActivity.this.finish();
                    }

                    @Override
                    public void showErrorInfo(String error) {
                        QBCKaichufang_Zhongyao_AddyaopinActivity.this.dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(""+error);
                    }
                });
            }else{
                qbcKaichufang_presenter.collectedmodify(curQBCCollectedaddBody,prescriptionRecipeDetailReqs, Content, "C",id, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object queryMedicationListResponse) throws JSONException {
                        QBCKaichufang_Zhongyao_AddyaopinActivity.this.dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("处方保存成功");
                        EventBus.getDefault().post(new QBCEvent.UpdateChufangMoban("",""));
                        QBCKaichufang_Zhongyao_AddyaopinActivity.this.finish();
                    }

                    @Override
                    public void showErrorInfo(String error) {
                        QBCKaichufang_Zhongyao_AddyaopinActivity.this.dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(""+error);
                    }
                });
            }
        }
    }
}
