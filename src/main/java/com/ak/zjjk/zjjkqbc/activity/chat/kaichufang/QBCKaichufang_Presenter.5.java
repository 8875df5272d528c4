package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;
import android.content.Context;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.alibaba.fastjson.JSONObject;
import com.github.lazylibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Builds a prescription request from the consult, the filled-in record entries and the drug lines,
 * and submits it. mContext must be set before any call, because the user info and request headers
 * are read from it.
 */
public class QBCKaichufang_Presenter {
    public Context mContext;


    /**
     * 开处方
     */
    public void prescriptionadd(QBCCancel_listBean mantebing_content, String continueFlag, String continueRecipeId, String continueSourceId, String continueApplyRecId, String applicationIdCardNo, String diagnosisType, List<QBCCollectedaddBody> mQBCCollectedaddBodys,
                                String[] remark, List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> itemdata, String recipeClass, SubscriberNetWork<Object> subscriberNetWork,QBCGetdialogueBean mQBCGetdialogueBean, List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList, String helijson,List<QBCDictlistBean.ListBean> fuzhuzhenduan) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCNewPrescriptionaddBody mNewaddBody = new QBCNewPrescriptionaddBody();
        // A blank or whitespace-only HIS staff number is sent as an empty string.
        if(StringUtils.isBlank(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo())){
            mNewaddBody.setVisitDoctorHisNo("");
        }else{
            mNewaddBody.setVisitDoctorHisNo(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo());
        }
        // Sends each line's frequency as its frequency name. This runs before itemdata is attached
        // in the branch without collected bodies.
        for(int i=0; i<itemdata.size(); i++){
            itemdata.get(i).setFrequencyName(itemdata.get(i).getFrequency());
        }
        mNewaddBody.continueFlag = continueFlag;
        mNewaddBody.continueRecipeId = continueRecipeId;
        mNewaddBody.continueSourceId = continueSourceId;
        mNewaddBody.continueApplyRecId = continueApplyRecId;
        mNewaddBody.applicationIdCardNo = applicationIdCardNo;
        mNewaddBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        mNewaddBody.prescriptionInfoNewReqs = new ArrayList<>();
        mNewaddBody.prescriptionInfoNewReqs.clear();
        mNewaddBody.setRecipeClass(recipeClass);
        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        mNewaddBody.sourceType = QBCAppConfig.QBC_Kaifang_sourceType;

        if (mQBCGetdialogueBean!=null){
            mNewaddBody.consultId = mQBCGetdialogueBean.getId();
            mNewaddBody.applicantUid = mQBCGetdialogueBean.getApplyUid();

            mNewaddBody.patientPhone = mQBCGetdialogueBean.getPatientPhone();
            mNewaddBody.patientUid = mQBCGetdialogueBean.getPatientId();
            mNewaddBody.patientName = mQBCGetdialogueBean.getPatientName();
            mNewaddBody.patientGender = mQBCGetdialogueBean.getPatientGender();
            mNewaddBody.patientAge = mQBCGetdialogueBean.getPatientAge();
            mNewaddBody.patientIdCardNo = mQBCGetdialogueBean.getPatientIdCardNo();
        }

        if (mQBCTianxiebingliBeanList!=null){
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                // The first entry is always the ICD diagnosis: its templateType is the code and
                // its content is the name. Later entries are routed by templateType, and unknown
                // types are ignored.
                if (i==0){//icd
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                }else{
                    if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")){//主描述
                        mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")){//现病史
                        mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")){//过敏史
                        mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")){//生命体征
                        mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")){//辅助检查
                        mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")){//处理意见
                        mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")){//既往史
                        mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }
                }


                // This title check also runs for the first entry, so the ICD entry can fill the
                // Chinese-medicine diagnosis fields too.
                if (mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")){//中医诊断名称
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;

                }
                if (mQBCTianxiebingliBeanList.get(i).title.equals("证型")){
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }
                if (QBCAppConfig.is_shengzhongyi_zuhu) {
                    // An entry with this title must have a non-null extend.
                    if (mQBCTianxiebingliBeanList.get(i).title.equals("诊断状态")){
                        mNewaddBody.diagStatus =  mQBCTianxiebingliBeanList.get(i).extend.getIcd10Code();

                    }
                }

            }
        }

        // With collected bodies, one request entry is built per body. Otherwise a single entry is
        // built from itemdata, remark and mantebing_content.
        if (mQBCCollectedaddBodys!=null){
            for (int i = 0; i < mQBCCollectedaddBodys.size(); i++) {
                QBCCollectedaddBody curQBCCollectedaddBody = mQBCCollectedaddBodys.get(i);
                QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();



                mQBCPrescriptionaddBody.continueFlag = continueFlag;
                // recipeType is "2" outside the hospital and "1" inside it.
                if (!QBCAppConfig.kaifangisyuannei()){//医院外
                    mQBCPrescriptionaddBody.recipeType = "2";
                }else{
                    mQBCPrescriptionaddBody.recipeType = "1";
                }
                mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;
                mQBCPrescriptionaddBody.continueSourceId = continueSourceId;
                mQBCPrescriptionaddBody.continueApplyRecId = continueApplyRecId;
                mQBCPrescriptionaddBody.remarks = remark;
                mQBCPrescriptionaddBody.tcmDosageCode = curQBCCollectedaddBody.tcmDosageCode;
                mQBCPrescriptionaddBody.tcmDosageFormCode = curQBCCollectedaddBody.tcmDosageFormCode;
                mQBCPrescriptionaddBody.tcmDosageFormName = curQBCCollectedaddBody.tcmDosageFormName;
                mQBCPrescriptionaddBody.tcmDosageName = curQBCCollectedaddBody.tcmDosageName;
                mQBCPrescriptionaddBody.tcmFrequencyCode = curQBCCollectedaddBody.tcmFrequencyCode;
                mQBCPrescriptionaddBody.tcmFrequencyName = curQBCCollectedaddBody.tcmFrequencyName;
                mQBCPrescriptionaddBody.tcmMakingDurationCode = curQBCCollectedaddBody.tcmMakingDurationCode;
                mQBCPrescriptionaddBody.tcmMakingDurationName = curQBCCollectedaddBody.tcmMakingDurationName;
                mQBCPrescriptionaddBody.tcmMakingFireCode = curQBCCollectedaddBody.tcmMakingFireCode;
                mQBCPrescriptionaddBody.tcmMakingFireName = curQBCCollectedaddBody.tcmMakingFireName;
                mQBCPrescriptionaddBody.tcmMakingQuantity = curQBCCollectedaddBody.tcmMakingQuantity;
                mQBCPrescriptionaddBody.tcmMakingSoakCode = curQBCCollectedaddBody.tcmMakingSoakCode;
                mQBCPrescriptionaddBody.tcmMakingSoakName = curQBCCollectedaddBody.tcmMakingSoakName;
                mQBCPrescriptionaddBody.tcmMakingWayCode = curQBCCollectedaddBody.tcmMakingWayCode;
                mQBCPrescriptionaddBody.tcmMakingWayName = curQBCCollectedaddBody.tcmMakingWayName;
                // For this tenant, a blank making-way code defaults to "1", and a blank name is
                // sent as an empty string.
                if (QBCAppConfig.is_shirenmin_zuhu){
                    if (StringUtils.isBlank(curQBCCollectedaddBody.tcmMakingWayCode)){
                        mQBCPrescriptionaddBody.tcmMakingWayCode = "1";
                    }
                    if (StringUtils.isBlank(curQBCCollectedaddBody.tcmMakingWayName)){
                        mQBCPrescriptionaddBody.tcmMakingWayName = "";
                    }
                }
                mQBCPrescriptionaddBody.tcmMedicineUsage = curQBCCollectedaddBody.tcmMedicineUsage;
                mQBCPrescriptionaddBody.tcmPresTypeCode = curQBCCollectedaddBody.tcmPresTypeCode;
                mQBCPrescriptionaddBody.tcmPresTypeName = curQBCCollectedaddBody.tcmPresTypeName;
                mQBCPrescriptionaddBody.tcmUsageQuantity = curQBCCollectedaddBody.tcmUsageQuantity;
                mQBCPrescriptionaddBody.tcmUsageQuantityName = curQBCCollectedaddBody.tcmUsageQuantityName;
                mQBCPrescriptionaddBody.tcmUsageTimesCode = curQBCCollectedaddBody.tcmUsageTimesCode;
                mQBCPrescriptionaddBody.tcmUsageTimesName = curQBCCollectedaddBody.tcmUsageTimesName;
                mQBCPrescriptionaddBody.tcmUsageWayCode = curQBCCollectedaddBody.tcmUsageWayCode;
                mQBCPrescriptionaddBody.tcmUsageWayName = curQBCCollectedaddBody.tcmUsageWayName;
                mQBCPrescriptionaddBody.tcmDosageWeight = curQBCCollectedaddBody.tcmDosageWeight;
                mQBCPrescriptionaddBody.tcmDrugAmountWeight = curQBCCollectedaddBody.tcmDrugAmountWeight;
                mQBCPrescriptionaddBody.tcmProcessModeCode = curQBCCollectedaddBody.tcmProcessModeCode;
                mQBCPrescriptionaddBody.tcmProcessModeName = curQBCCollectedaddBody.tcmProcessModeName;
                mQBCPrescriptionaddBody.tcmMakingFireCode = curQBCCollectedaddBody.tcmMakingFireCode;
                mQBCPrescriptionaddBody.tcmMakingFireName = curQBCCollectedaddBody.tcmMakingFireName;
                mQBCPrescriptionaddBody.tcmMakingPlanCode = curQBCCollectedaddBody.tcmMakingPlanCode;
                mQBCPrescriptionaddBody.tcmMakingPlanName = curQBCCollectedaddBody.tcmMakingPlanName;
                mQBCPrescriptionaddBody.weight = curQBCCollectedaddBody.weight;
                mQBCPrescriptionaddBody.remark = curQBCCollectedaddBody.remark;
                // This replaces the remark array set from the remark parameter above, so each
                // entry carries only its own body's remark.
                mQBCPrescriptionaddBody.remarks = new String[1];
                mQBCPrescriptionaddBody.remarks[0] = curQBCCollectedaddBody.remark;

                // mQBCZhongyao_ALLBean must be non-null for every collected body.
                if (curQBCCollectedaddBody.mQBCZhongyao_ALLBean.mantebing_content!=null){
                    mQBCPrescriptionaddBody.opspDiseCode = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.mantebing_content.getOpspDiseCode();
                    mQBCPrescriptionaddBody.opspDiseName = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.mantebing_content.getOpspDiseName();

                }


                if (QBCAppConfig.useYIzhu()){
                    mQBCPrescriptionaddBody.insuranceType = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.huanzheyibao;
                }
                // When a pharmacy is chosen, every detail line of this body is stamped with the
                // pharmacy's dict code and value as its exec dept. Those objects belong to the
                // caller.
                if (curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang!=null){
                    if (curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs()!=null){
                        for (int z = 0; z < curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs().size(); z++) {
                            curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs().get(z).execDeptCode = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.getDictCode();
                            curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs().get(z).execDeptName = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.getDictValue();
                        }
                    }
                    mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs());
                    // qbCorg_bean may be missing. Any exception stops the remaining assignments,
                    // so earlier pharmacy fields can be set while later ones stay unset.
                    try {
                        mQBCPrescriptionaddBody.qbcPharmacyCode = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgCode;
                        mQBCPrescriptionaddBody.pharmacyCode = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.hisOrgCode;
                        mQBCPrescriptionaddBody.pharmacyName = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgName;
                    }catch (Exception e){

                    }
                }else{
                    mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs());
                }
                mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);
            }
        }else{
            QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();
            mQBCPrescriptionaddBody.continueFlag = continueFlag;
            if (!QBCAppConfig.kaifangisyuannei()){//医院外
                mQBCPrescriptionaddBody.recipeType = "2";
            }else{
                mQBCPrescriptionaddBody.recipeType = "1";
            }
            mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;
            mQBCPrescriptionaddBody.continueSourceId = continueSourceId;
            mQBCPrescriptionaddBody.continueApplyRecId = continueApplyRecId;
            mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(itemdata);
            mQBCPrescriptionaddBody.remarks = remark;
            if (mantebing_content!=null){
                mQBCPrescriptionaddBody.opspDiseCode = mantebing_content.getOpspDiseCode();
                mQBCPrescriptionaddBody.opspDiseName = mantebing_content.getOpspDiseName();

            }
            // insuranceType is "0" unless prescribing under insurance. The useYIzhu check below
            // runs afterwards, so it wins when both apply.
            if (QBCAppConfig.is_shengzhongyi_zuhu) {
                if (QBCAppConfig.is_yibao_kaifang){
                    mQBCPrescriptionaddBody.insuranceType =QBCAppConfig.huanzheyibao;
                }else{
                    mQBCPrescriptionaddBody.insuranceType = "0";
                }


            }
            if (QBCAppConfig.useYIzhu()){
                mQBCPrescriptionaddBody.insuranceType = QBCAppConfig.huanzheyibao;
            }
            mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);
        }

        // Converts the body by a Gson JSON round trip, so only fields with matching JSON names
        // reach QBCRepiceaddBody. The result is a new object graph, so changes to itemdata or the
        // collected bodies after this line are not sent.
        QBCRepiceaddBody mQBCRepiceaddBody = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mNewaddBody),QBCRepiceaddBody.class);
        mQBCRepiceaddBody.setConsultNo(mQBCGetdialogueBean.getConsultNo());
        mQBCRepiceaddBody.consultServiceCode = mQBCGetdialogueBean.getServiceCode();
        mQBCRepiceaddBody.visitDoctorIdCardNo = QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo();
        mQBCRepiceaddBody.visitDoctorName = mQBCRepiceaddBody.doctorName;
        mQBCRepiceaddBody.visitDoctorTitle = mQBCRepiceaddBody.doctorTitle;
        mQBCRepiceaddBody.visitDoctorUid = mQBCRepiceaddBody.doctorUid;
        mQBCRepiceaddBody.visitTime = mQBCRepiceaddBody.visitTime;
        mQBCRepiceaddBody.visitDoctorHisNo = mQBCRepiceaddBody.visitDoctorHisNo;

        mQBCRepiceaddBody.recipeSourceDetail = mQBCRepiceaddBody.sourceType;
        // Source is "1" for a local prescription and "2" for a continued one. A null continueFlag
        // throws here.
        mQBCRepiceaddBody.recipeSource = "1";//recipeSource      String         处方来源：1-本地，2-续方

        if (continueFlag.equals("1")){
            mQBCRepiceaddBody.recipeSource = "2";//recipeSource      String         处方来源：1-本地，2-续方
        }
        // The original prescription numbers are copied only when this bean exists, and its
        // getData() must then be non-null.
        if (QBCAppConfig.appQBCGYSQBean != null) {
            mQBCRepiceaddBody.originalPrescribeNo =  QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
            mQBCRepiceaddBody.originalPrescribeGroupNo =   QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
        }

        mQBCRepiceaddBody.patientId =   mQBCRepiceaddBody.patientUid;
        mQBCRepiceaddBody.applyUid =   mQBCGetdialogueBean.getApplyUid();
        String extendJson = mQBCGetdialogueBean.getExtendJson();
        // Only applyGuid and applyIdCardNo are taken from the extend JSON, and each only if the
        // key is present. Non-blank text must parse as a JSON object.
        if (!StringUtils.isBlank(extendJson)){
            JSONObject mJSONObject = JSONObject.parseObject(extendJson);
            if (mJSONObject.containsKey("applyGuid")){
                mQBCRepiceaddBody.applyGuid =   mJSONObject.getString("applyGuid");
            }
            if (mJSONObject.containsKey("applyIdCardNo")){
                mQBCRepiceaddBody.applyIdCardNo =    mJSONObject.getString("applyIdCardNo");
            }
        }

        // Both names now refer to the same list. Changes made through recipeInfoDTOList also show
        // under prescriptionInfoNewReqs, and each entry's detail list is aliased the same way.
        mQBCRepiceaddBody.recipeInfoDTOList = mQBCRepiceaddBody.prescriptionInfoNewReqs;
        for (int i = 0; i < mQBCRepiceaddBody.recipeInfoDTOList.size(); i++) {
            mQBCRepiceaddBody.recipeInfoDTOList.get(i).recipeDetailDTOLinkedList = mQBCRepiceaddBody.recipeInfoDTOList.get(i).prescriptionRecipeDetailReqs;
            mQBCRepiceaddBody.recipeInfoDTOList.get(i).recipeClass = mQBCRepiceaddBody.recipeClass;
            if (QBCAppConfig.appQBCGYSQBean != null) {
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
            }
            mQBCRepiceaddBody.recipeInfoDTOList.get(i).rationalUseDrugsText = helijson;

            // Dual-channel type "2" replaces each entry's pharmacy, including one taken from the
            // chosen pharmacy during the first pass.
            if (QBCAppConfig.QBC_Shuangtongdao_Type.equals("2")) {
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).miChannelFlag = QBCAppConfig.QBC_Shuangtongdao_Type;
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).pharmacyCode = QBCAppConfig.QBC_Jiwangyongyao_sourceOrgCode;
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).pharmacyName = QBCAppConfig.QBC_Jiwangyongyao_sourceOrgName;
            }
        }
        mQBCRepiceaddBody.rationalUseDrugsText = helijson;

        // This stays an empty string when no auxiliary diagnoses are given. In that case
        // auxiliaryDiagnosisName and auxiliaryDiagnosisCode keep whatever came through the
        // conversion.
        mQBCRepiceaddBody.auxiliaryDiagnosisNameJson = "";
         if (fuzhuzhenduan!=null&&fuzhuzhenduan.size()!=0){
             mQBCRepiceaddBody.auxiliaryDiagnosisName = "";
             mQBCRepiceaddBody.auxiliaryDiagnosisCode = "";
             List<QBCFuzhuzhenduanJsonBody> mQBCFuzhuzhenduanJsonBodys = new ArrayList<>();
             for (int i=0;i<fuzhuzhenduan.size();i++){
                 mQBCFuzhuzhenduanJsonBodys.add(new QBCFuzhuzhenduanJsonBody(fuzhuzhenduan.get(i).auxiliaryDiagnosisNamePrefix,fuzhuzhenduan.get(i).auxiliaryDiagnosisNameSuffix,fuzhuzhenduan.get(i).getIcd10Code(),fuzhuzhenduan.get(i).getIcd10Name()));
                 // Names and codes are joined with commas in list order. For example, codes c1 and
                 // c2 give "c1,c2" once the trailing comma is removed. A null code is appended as
                 // "null".
                 mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName + fuzhuzhenduan.get(i).getIcd10Name()+",";
                 mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode + fuzhuzhenduan.get(i).getIcd10Code()+",";
             }
             mQBCRepiceaddBody.auxiliaryDiagnosisNameJson = GsonUtils.getGson().toJson(mQBCFuzhuzhenduanJsonBodys);
             if (mQBCRepiceaddBody.auxiliaryDiagnosisName.endsWith(",")){
                 mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName.substring(0, mQBCRepiceaddBody.auxiliaryDiagnosisName.length()-1);
             }
             if (mQBCRepiceaddBody.auxiliaryDiagnosisCode.endsWith(",")){
                 mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode.substring(0, mQBCRepiceaddBody.auxiliaryDiagnosisCode.length()-1);
             }
         }

        if (mQBCTianxiebingliBeanList!=null){
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                // Prefix and suffix come only from the first entry, matching the ICD fields set
                // from it earlier.
                if (i==0){//icd
                    mQBCRepiceaddBody.icdNamePrefix = mQBCTianxiebingliBeanList.get(i).icdNamePrefix;
                    mQBCRepiceaddBody.icdNameSuffix = mQBCTianxiebingliBeanList.get(i).icdNameSuffix;
                }

            }
        }

        // The top-level values always come from the parameter, even when per-entry values came
        // from each collected body.
        if (mantebing_content!=null){
            mQBCRepiceaddBody.opspDiseCode = mantebing_content.getOpspDiseCode();
            mQBCRepiceaddBody.opspDiseName = mantebing_content.getOpspDiseName();

        }


        // The same dual-channel override is applied at the top level.
        if (QBCAppConfig.QBC_Shuangtongdao_Type.equals("2")) {
            mQBCRepiceaddBody.miChannelFlag = QBCAppConfig.QBC_Shuangtongdao_Type;
            mQBCRepiceaddBody.pharmacyCode = QBCAppConfig.QBC_Jiwangyongyao_sourceOrgCode;
            mQBCRepiceaddBody.pharmacyName = QBCAppConfig.QBC_Jiwangyongyao_sourceOrgName;
        }


        Observable<QBCHttpResult<Object>> httpResultObservable =
                QBCHttpUtil.getApiServer().prescriptionadd(   mQBCRepiceaddBody,headmap);
        // The request runs on the io scheduler and results are delivered to subscriberNetWork on
        // the main thread. Excess emissions are dropped, not buffered.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);


    }

}
