/*
 * Builds the request bodies for an examination and lab-test ordering flow inside a chat, and sends
 * them to the API server with RxJava. Each method gets a token header map and fills a body from
 * the logged-in user's stored info, the caller's arguments and, where set, the consult number of
 * the static dialogue bean in QBCAppConfig. It then maps the result through QBCHttpResultStrFunc,
 * runs the call on the io scheduler and delivers it to the given subscriber on the Android main
 * thread. The lookups for specimens, body parts, campuses and items supply the selections that
 * addJCJY_srm turns into one prescription with one detail row per chosen item. No results are
 * returned or cached; the only state read besides the Context is QBCAppConfig's static fields and
 * tenant flags.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.content.Context;
import android.text.TextUtils;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCCollectedaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJcjymodifyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCNewPrescriptionaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCRepiceaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianxiebingliBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.alibaba.fastjson.JSONObject;
import com.github.lazylibrary.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCKaichufang_Presenter_srm {
    /**
     * Context used on every call to read the stored user info and to build the token header map.
     */
    public Context mContext;

    public QBCKaichufang_Presenter_srm(Context curContext) {
        mContext = curContext;
    }

    /**
     * 检查检验 修改检查检验
     *
     * @param stringList
     * @param consultNo
     * @param compareT
     * @param newFlag
     * @param subscriberNetWork
     */
    public void jcjymodify_srm(List<String> stringList, String consultNo, String compareT, String newFlag, SubscriberNetWork<Object> subscriberNetWork) {
        // The header map is rebuilt on each call, so it uses whatever token the stored session
        // holds at that moment.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJcjymodifyBody qbcJcjymodifyBody = new QBCJcjymodifyBody();
        qbcJcjymodifyBody.recipeMasterIds = stringList;
        qbcJcjymodifyBody.compareT = compareT;
        qbcJcjymodifyBody.newFlag = newFlag;
        qbcJcjymodifyBody.consultNo = consultNo;
        // The organisation always comes from the logged-in user, not from the caller.
        qbcJcjymodifyBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().jcjymodify_srm(qbcJcjymodifyBody, headmap);
        // Nothing is returned; the result or error reaches only the subscriber. subscribeOn(io)
        // keeps the network call off the main thread, observeOn(mainThread) lets the subscriber
        // update views, and onBackpressureDrop discards items the subscriber has not requested
        // instead of buffering them.
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取标本
     *
     * @param itemRowId
     * @param pageSize
     * @param pageIndex
     * @param clinicName
     * @param subscriberNetWork
     */
    public void getBiaoBen(String itemRowId, int pageSize, int pageIndex, String clinicName, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetBiaoBenBody_srm qbcGetBiaoBenBody = new QBCGetBiaoBenBody_srm();
        qbcGetBiaoBenBody.pageIndex = pageIndex;
        qbcGetBiaoBenBody.pageSize = pageSize;
        qbcGetBiaoBenBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // The caller's clinicName is sent as the free-text search term.
        qbcGetBiaoBenBody.searchText = clinicName;
        qbcGetBiaoBenBody.itemRowId = itemRowId;
        // With no active dialogue bean, consultNo keeps the body's default and the call still goes
        // out.
        if (QBCAppConfig.qbcGetdialogueBean_single != null) {
            qbcGetBiaoBenBody.consultNo = QBCAppConfig.qbcGetdialogueBean_single.getConsultNo();
        }
        // Same scheduling chain as jcjymodify_srm.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getBiaoBen_srm(qbcGetBiaoBenBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取部位
     *
     * @param pageSize
     * @param pageIndex
     * @param clinicName
     * @param typeName          为空时不按部位编码过滤
     * @param subscriberNetWork
     */
    public void getBuWei_srm(int pageSize, int pageIndex, String clinicName, String typeName, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Body-part lookup reuses the specimen body type, filling partCode instead of itemRowId.
        QBCGetBiaoBenBody_srm qbcGetBuWeiBody = new QBCGetBiaoBenBody_srm();
        qbcGetBuWeiBody.pageIndex = pageIndex;
        qbcGetBuWeiBody.pageSize = pageSize;
        qbcGetBuWeiBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcGetBuWeiBody.searchText = clinicName;
        if (!StringUtils.isBlank(typeName)) {
            qbcGetBuWeiBody.partCode = typeName;
        }
        if (QBCAppConfig.qbcGetdialogueBean_single != null) {
            qbcGetBuWeiBody.consultNo = QBCAppConfig.qbcGetdialogueBean_single.getConsultNo();
        }
        // Same scheduling chain as jcjymodify_srm.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getBuWei_srm(qbcGetBuWeiBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取院区
     *
     * @param pageSize
     * @param pageIndex
     * @param subscriberNetWork
     */
    public void gatYuanQV(int pageSize, int pageIndex, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCYQBody_srm bean = new QBCYQBody_srm();
        // The body carries only the logged-in user's organisation code.
        bean.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().gatYQ_SRM(bean, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取检查检验
     *
     * @param visitNo
     * @param subOrgCode
     * @param subjectClassCode
     * @param pageSize
     * @param pageIndex
     * @param clinicName
     * @param subscriberNetWork
     */
    public void getJCJY_SRM(String visitNo, String subOrgCode, String subjectClassCode, int pageSize, int pageIndex, String clinicName, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJcJyBody bean = new QBCJcJyBody();
        bean.visitNo = visitNo;
        bean.subOrgCode = subOrgCode;
        // subjectClassCode is sent in the body's subjectClass field.
        bean.subjectClass = subjectClassCode;
        bean.pageIndex = pageIndex;
        bean.pageSize = pageSize;
        bean.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        bean.searchText = clinicName;
        // The same user id is sent as both userId and doctorId.
        bean.userId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        bean.doctorId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        // consultNo is filled only while a dialogue is active, as in the other lookups.
        if (QBCAppConfig.qbcGetdialogueBean_single != null) {
            bean.consultNo = QBCAppConfig.qbcGetdialogueBean_single.getConsultNo();
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getJCJY_SRM(bean, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 新增检查检验
     *
     * @param mantebing
     * @param SQ
     * @param mudi
     * @param mQBCGetdialogueBean
     * @param qbcAddJianchaBeans
     * @param mQBCTianxiebingliBeanList
     * @param subscriberNetWork
     * @param fuzhuzhenduan
     */
    public void addJCJY_srm(QBCCancel_listBean mantebing, QBC_YQBean.ListBean SQ, String mudi, QBCGetdialogueBean mQBCGetdialogueBean, List<QBCAddJianchaBean_srm> qbcAddJianchaBeans, List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList, SubscriberNetWork<Object> subscriberNetWork, List<QBCDictlistBean.ListBean> fuzhuzhenduan) {
        // Assembles one prescription for all selected items and sends it in a single request.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCNewPrescriptionaddBody mNewaddBody = new QBCNewPrescriptionaddBody();

        // A blank HIS staff number is sent as an empty string instead of the stored value.
        if (StringUtils.isBlank(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo())) {
            mNewaddBody.setVisitDoctorHisNo("");
        } else {
            mNewaddBody.setVisitDoctorHisNo(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo());
        }
        mNewaddBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        mNewaddBody.prescriptionInfoNewReqs = new ArrayList();
        mNewaddBody.prescriptionInfoNewReqs.clear();
        // The class of the whole order depends only on the first item's type: 1 gives "E", 2 gives
        // "D", 6 gives "I", any other type gives "". For example, items of types 2 then 1 produce
        // class "D". The list must hold at least one item, otherwise get(0) throws before any
        // request is made.
        String recipeClass = "";
        if (qbcAddJianchaBeans.get(0).getType() == 1) {
            recipeClass = "E";
        } else if (qbcAddJianchaBeans.get(0).getType() == 2) {
            recipeClass = "D";
        } else if (qbcAddJianchaBeans.get(0).getType() == 6) {
            recipeClass = "I";
        }
        mNewaddBody.setRecipeClass(recipeClass);
        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        // sourceType comes from static config; it later also fills recipeSourceDetail.
        mNewaddBody.sourceType = QBCAppConfig.QBC_Kaifang_sourceType;
        // A null dialogue bean leaves all patient and consult fields unset.
        if (mQBCGetdialogueBean != null) {
            mNewaddBody.consultId = mQBCGetdialogueBean.getId();
            mNewaddBody.applicantUid = mQBCGetdialogueBean.getApplyUid();
            mNewaddBody.patientPhone = mQBCGetdialogueBean.getPatientPhone();
            mNewaddBody.patientUid = mQBCGetdialogueBean.getPatientId();
            mNewaddBody.patientName = mQBCGetdialogueBean.getPatientName();
            mNewaddBody.patientGender = mQBCGetdialogueBean.getPatientGender();
            mNewaddBody.patientAge = mQBCGetdialogueBean.getPatientAge();
            mNewaddBody.patientIdCardNo = mQBCGetdialogueBean.getPatientIdCardNo();
        }

        if (mQBCTianxiebingliBeanList != null) {
            // The first entry is treated as the diagnosis: its template type becomes icdCode and
            // its content icdName. Each later entry is routed by template type ("1", "2", "3",
            // "4", "10", "11", "12") to one record field. Other types are ignored, and a repeated
            // type overwrites the earlier content. Every entry after the first needs a non-null
            // template type.
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if (i == 0) {
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                } else {            //诊断不传进去
                    if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")) {
                        mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                    } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")) {
                        mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")) {
                        mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                    } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")) {
                        mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                    } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")) {
                        mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                    } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")) {
                        mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                    } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")) {
                        mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }
                }

                //证型诊断
                if (mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")) {
                    // These title checks run for every entry, the first included, so one entry can
                    // fill both an ICD field and a TCM diagnosis field. Each entry needs a
                    // non-null title.
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                }

                if (mQBCTianxiebingliBeanList.get(i).title.equals("证型")) {
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }


                if ((QBCAppConfig.is_shengzhongyi_zuhu) && (mQBCTianxiebingliBeanList.get(i).title.equals("诊断状态"))) {
                    // Read only under the shengzhongyi tenant flag; a matching entry must have a
                    // non-null extend.
                    mNewaddBody.diagStatus = mQBCTianxiebingliBeanList.get(i).extend.getIcd10Code();
                }
            }

        }
        //new类赋值结束

        QBCRepiceaddBody mQBCRepiceaddBody = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mNewaddBody), QBCRepiceaddBody.class);

        // The body above is copied by a Gson round trip, so only fields whose JSON names match
        // carry over. A null dialogue bean leaves the consult fields below unset.
        if (mQBCGetdialogueBean != null) {
            // Consult number and service code exist only on the target body, so they are set after
            // the copy.
            mQBCRepiceaddBody.setConsultNo(mQBCGetdialogueBean.getConsultNo());
            mQBCRepiceaddBody.consultServiceCode = mQBCGetdialogueBean.getServiceCode();
        }
        // The doctor's ID card number comes from the stored user info, not from the copied body.
        mQBCRepiceaddBody.visitDoctorIdCardNo = QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo();


        // The visiting doctor is the prescribing doctor; name, title and uid are copied from the
        // doctor fields of the copied body.
        mQBCRepiceaddBody.visitDoctorName = mQBCRepiceaddBody.doctorName;
        mQBCRepiceaddBody.visitDoctorTitle = mQBCRepiceaddBody.doctorTitle;
        mQBCRepiceaddBody.visitDoctorUid = mQBCRepiceaddBody.doctorUid;
        mQBCRepiceaddBody.visitTime = mQBCRepiceaddBody.visitTime;
        mQBCRepiceaddBody.visitDoctorHisNo = mQBCRepiceaddBody.visitDoctorHisNo;

        // recipeSourceDetail repeats the configured sourceType, and recipeSource is fixed at "1".
        mQBCRepiceaddBody.recipeSourceDetail = mQBCRepiceaddBody.sourceType;
        mQBCRepiceaddBody.recipeSource = "1";
        // When a source prescription is held in config, its prescription and group numbers are
        // linked; its getData() must then be non-null.
        if (QBCAppConfig.appQBCGYSQBean != null) {
            mQBCRepiceaddBody.originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
            mQBCRepiceaddBody.originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
        }
        // patientId repeats the patient uid taken from the dialogue bean.
        mQBCRepiceaddBody.patientId = mQBCRepiceaddBody.patientUid;
        if (mQBCGetdialogueBean != null) {
            mQBCRepiceaddBody.applyUid = mQBCGetdialogueBean.getApplyUid();
        }
        // The dialogue's extendJson is parsed with fastjson, and only applyGuid and applyIdCardNo
        // are copied; a missing key leaves its field unset. Text that is not a JSON object makes
        // parseObject throw, and no request is sent.
        String extendJson = mQBCGetdialogueBean != null ? mQBCGetdialogueBean.getExtendJson() : null;
        if (!StringUtils.isBlank(extendJson)) {
            JSONObject mJSONObject = JSONObject.parseObject(extendJson);
            if (mJSONObject.containsKey("applyGuid")) {
                mQBCRepiceaddBody.applyGuid = mJSONObject.getString("applyGuid");
            }
            if (mJSONObject.containsKey("applyIdCardNo")) {
                mQBCRepiceaddBody.applyIdCardNo = mJSONObject.getString("applyIdCardNo");
            }

        }

        // The request always carries exactly one recipe info entry, which holds every selected
        // item.
        mQBCRepiceaddBody.recipeInfoDTOList = new ArrayList<>();

        QBCRepiceaddBody.PrescriptionInfoNewReqsBean recipeInfoDTOListBean = new QBCRepiceaddBody.PrescriptionInfoNewReqsBean();
        // The class is taken from the copied body, so it matches the top-level class the request
        // sends.
        recipeInfoDTOListBean.recipeClass = mQBCRepiceaddBody.recipeClass;
        // The campus chosen for the whole order, if any, supplies the sub-organisation code and
        // name.
        if (SQ != null) {
            recipeInfoDTOListBean.hisSubOrgCode = SQ.getSubOrgCode();
            recipeInfoDTOListBean.hisSubOrgName = SQ.getDeptClassName();
        }
        // When mantebing is given, it supplies the opsp disease code and name for the recipe.
        if (mantebing != null) {
            recipeInfoDTOListBean.opspDiseCode = mantebing.getOpspDiseCode();
            recipeInfoDTOListBean.opspDiseName = mantebing.getOpspDiseName();
        }

        // recipeType is fixed at "1" for these orders.
        recipeInfoDTOListBean.recipeType = "1";
        recipeInfoDTOListBean.recipeDetailDTOLinkedList = new ArrayList<>();
        // One detail row is built per selected item, in list order. getJCBW(), getJCBB() and JCJC
        // must be non-null for every item; only getZX() is null-checked.
        for (int j = 0; j < qbcAddJianchaBeans.size(); j++) {
            QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean prescriptionRecipeDetailReqsBean = new QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean();
            prescriptionRecipeDetailReqsBean.checkPartCode = qbcAddJianchaBeans.get(j).getJCBW().getPartCode();
            prescriptionRecipeDetailReqsBean.checkPartName = qbcAddJianchaBeans.get(j).getJCBW().getPartName();


            // Cost is quantity times unit price in decimal arithmetic. For example, price "15" and
            // sl "2" give "30". A blank price gives "0". A price that is not numeric text, such as
            // "null", fails to parse and is caught as "0".
            try {
                if (TextUtils.isEmpty(qbcAddJianchaBeans.get(j).JCJC.getPrice())) {
                    prescriptionRecipeDetailReqsBean.cost = "0";
                } else {
                    BigDecimal cost_single = new BigDecimal(qbcAddJianchaBeans.get(j).JCJC.getPrice());
                    prescriptionRecipeDetailReqsBean.cost = cost_single.multiply(new BigDecimal(Integer.parseInt(qbcAddJianchaBeans.get(j).sl))).toPlainString();
                }
            } catch (Exception e) {
                prescriptionRecipeDetailReqsBean.cost = "0";
                e.printStackTrace();
            }
            // The executing department comes from the selected item record.
            prescriptionRecipeDetailReqsBean.execDeptCode = qbcAddJianchaBeans.get(j).JCJC.getExDeptCode();
            prescriptionRecipeDetailReqsBean.execDeptName = qbcAddJianchaBeans.get(j).JCJC.getExDeptName();
            // A per-item campus, when chosen, sets that row's sub-organisation; otherwise the row
            // leaves it unset.
            if (qbcAddJianchaBeans.get(j).getZX() != null) {
                prescriptionRecipeDetailReqsBean.hisSubOrgCode = qbcAddJianchaBeans.get(j).getZX().getSubOrgCode();
                prescriptionRecipeDetailReqsBean.hisSubOrgName = qbcAddJianchaBeans.get(j).getZX().getDeptClassName();
            }

            prescriptionRecipeDetailReqsBean.itemCode = qbcAddJianchaBeans.get(j).JCJC.getItemCode();
            prescriptionRecipeDetailReqsBean.itemName = qbcAddJianchaBeans.get(j).JCJC.getItemName();
            // The raw price text is sent as itemPrice, but a blank price or the literal "null" in
            // any case (for example "NULL") is replaced by "".
            prescriptionRecipeDetailReqsBean.itemPrice = qbcAddJianchaBeans.get(j).JCJC.getPrice();

            if (StringUtils.isBlank(qbcAddJianchaBeans.get(j).JCJC.getPrice()) || qbcAddJianchaBeans.get(j).JCJC.getPrice().toLowerCase().equals("null")) {
                prescriptionRecipeDetailReqsBean.itemPrice = "";
            }
            // sl is parsed again here without a catch, so text such as "" or "1.5" throws and no
            // request is sent, even though the cost block above turned the same failure into "0".
            prescriptionRecipeDetailReqsBean.setItemQuantity(Integer.parseInt(qbcAddJianchaBeans.get(j).sl));
            // The unit is fixed at "次" for every item.
            prescriptionRecipeDetailReqsBean.itemUnit = "次";
            prescriptionRecipeDetailReqsBean.sampleCode = qbcAddJianchaBeans.get(j).getJCBB().getSampleCode();
            prescriptionRecipeDetailReqsBean.sampleName = qbcAddJianchaBeans.get(j).getJCBB().getSampleName();

            // The check-out code and name are copied as stored on the item, with no checks.
            prescriptionRecipeDetailReqsBean.checkOutCode = qbcAddJianchaBeans.get(j).checkOutCode;
            prescriptionRecipeDetailReqsBean.checkOutName = qbcAddJianchaBeans.get(j).checkOutName;
            if (QBCAppConfig.is_shengertong_zuhu || QBCAppConfig.is_nanpi_zuhu) {
                // The remark is sent only for the shengertong and nanpi tenants.
                prescriptionRecipeDetailReqsBean.physicRemark = qbcAddJianchaBeans.get(j).getBeiZhu();
            }
            if ((QBCAppConfig.is_nanpi_zuhu)
                    && (!StringUtils.isBlank(GsonUtils.getGson().toJson(qbcAddJianchaBeans.get(j).getJCJC().extParam)))
                    && (!StringUtils.isBlank(qbcAddJianchaBeans.get(j).getJCJC().extParam.toString()))
                    && (qbcAddJianchaBeans.get(j).getJCJC().extParam != "")) {

                // extParam is converted by serializing it with Gson and reading it back as
                // extParamBean, so only fields whose JSON names match carry over.
                prescriptionRecipeDetailReqsBean.extParam = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(qbcAddJianchaBeans.get(j).getJCJC().extParam), QBCCollectedaddBody.extParamBean.class);

            }
            try {
                // If reading the self-pay flag throws, the error is printed and selfFlag keeps its
                // default; the row is still added.
                prescriptionRecipeDetailReqsBean.selfFlag = qbcAddJianchaBeans.get(j).getZiFei();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recipeInfoDTOListBean.recipeDetailDTOLinkedList.add(prescriptionRecipeDetailReqsBean);
        }
        if (QBCAppConfig.appQBCGYSQBean != null) {
            // The same source prescription numbers are repeated at recipe level.
            recipeInfoDTOListBean.originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
            recipeInfoDTOListBean.originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
        }
        recipeInfoDTOListBean.rationalUseDrugsText = "";
        // Under the shengzhongyi tenant, insuranceType is the patient's insurance value from
        // config when ordering under insurance, otherwise "0".
        if (QBCAppConfig.is_shengzhongyi_zuhu) {
            if (QBCAppConfig.is_yibao_kaifang) {
                //是医保
                recipeInfoDTOListBean.insuranceType = QBCAppConfig.huanzheyibao;

            } else {
                recipeInfoDTOListBean.insuranceType = "0";
                //不是医保
            }
        }

        // This runs after the tenant branch, so when useYIzhu() is true it overrides the "0" set
        // above with the config value.
        if (QBCAppConfig.useYIzhu()) {
            recipeInfoDTOListBean.insuranceType = QBCAppConfig.huanzheyibao;
        }
        mQBCRepiceaddBody.recipeInfoDTOList.add(recipeInfoDTOListBean);
        // The purpose text goes to inspectGoal for class "E" and to examineGoal for class "D"; for
        // "I" or "" it is not sent.
        if ("E".equals(recipeClass)) {
            mQBCRepiceaddBody.inspectGoal = mudi;
        } else if ("D".equals(recipeClass)) {
            mQBCRepiceaddBody.examineGoal = mudi;
        }

        // Auxiliary diagnoses are joined with commas and the trailing comma is removed. For
        // example, names A and B with codes X and Y give "A,B" and "X,Y". A null name or code is
        // appended as the text "null". A null or empty list leaves both fields unset rather than
        // "".
        if (fuzhuzhenduan != null) {

            if (fuzhuzhenduan.size() != 0) {
                mQBCRepiceaddBody.auxiliaryDiagnosisName = "";
                mQBCRepiceaddBody.auxiliaryDiagnosisCode = "";

                for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                    mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName + fuzhuzhenduan.get(i).getIcd10Name() + ",";
                    mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode + fuzhuzhenduan.get(i).getIcd10Code() + ",";
                }
                if (mQBCRepiceaddBody.auxiliaryDiagnosisName.endsWith(",")) {
                    mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName.substring(0, mQBCRepiceaddBody.auxiliaryDiagnosisName.length() - 1);
                }
                if (mQBCRepiceaddBody.auxiliaryDiagnosisCode.endsWith(",")) {
                    mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode.substring(0, mQBCRepiceaddBody.auxiliaryDiagnosisCode.length() - 1);
                }
            }
        }

        // Same scheduling chain as the lookups; the server's reply to the new order reaches only
        // the subscriber.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().addJCJY_srm(mQBCRepiceaddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
