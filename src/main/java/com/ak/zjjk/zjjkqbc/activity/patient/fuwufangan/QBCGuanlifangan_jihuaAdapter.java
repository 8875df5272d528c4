/*
 * Renders a schedule of plan entries: each list entry shows a day description, a start date and a
 * status label above a column of task rows built from the entry's detail list. Each task row gets
 * one of three click listeners. The choice depends on the shared canclick flag and on whether the
 * logged-in user's uid is among the row's executor doctor ids. A click dispatches on
 * execServiceType and execServiceCode to an H5 page via QBCUrlH5Config.toBrowser, or to
 * QBCJKTXActivity, passing the archive id from the patient bean. Some executor paths also report
 * execution through querenfangan, which posts an EventBus refresh on success.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCJKWJBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCJKTXActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCQuestionaireaddsendBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCfuwuzhongxin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Adapter over QBCUserpreviewlistBean entries using the zhuanbingjihuadapter item layout. All
 * rendering happens in convert, which reads the two fields below on every bind rather than caching
 * them per row. The task rows inside each entry are plain inflated views, not adapter items, so
 * their clicks are wired by hand.
 */
public class QBCGuanlifangan_jihuaAdapter extends BaseQuickAdapter<QBCUserpreviewlistBean, BaseViewHolder> {
    /**
     * Selects the listener family for task rows. While false, every row gets the third listener,
     * which opens pages without sending bizId or reporting execution. When true, rows are split
     * between the executor and non-executor listeners by the uid check in convert. It starts
     * false, so rows bound before setCanclick(true) use the third listener until the rebind that
     * setter triggers.
     */
    boolean canclick = false;
    /**
     * Patient bean whose id becomes archiveId in every service page map. It may stay null, in
     * which case convert passes an empty archiveId string instead of skipping the key.
     */
    QBCPatientsimplegetBean mQBCPatientsimplegetBean;

    /**
     * The item layout is fixed for all entries; the data list feeds getData(), whose size convert
     * compares with the row position to decide the bottom connector line.
     */
    public QBCGuanlifangan_jihuaAdapter(@Nullable List<QBCUserpreviewlistBean> data) {
        super(R.layout.zhuanbingjihuadapter, data);
    }

    /**
     * Returns the flag last set; reading it triggers no redraw.
     */
    public boolean isCanclick() {
        return canclick;
    }

    /**
     * Changing the flag rebinds every visible entry through notifyDataSetChanged. Listeners are
     * attached in convert, so without the rebind a row bound under the old value would keep its
     * old listener.
     */
    public void setCanclick(boolean canclick) {
        this.canclick = canclick;
        notifyDataSetChanged();
    }

    /**
     * Returns the bean last set, which may be null.
     */
    public QBCPatientsimplegetBean getmQBCPatientsimplegetBean() {
        return mQBCPatientsimplegetBean;
    }

    /**
     * Rebinds all entries because each task row's listener captures the archive id at bind time.
     * Rows bound before this call would otherwise keep the empty or previous archiveId in their
     * service maps.
     */
    public void setmQBCPatientsimplegetBean(QBCPatientsimplegetBean mQBCPatientsimplegetBean) {
        this.mQBCPatientsimplegetBean = mQBCPatientsimplegetBean;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds one plan entry: clears and refills the task row container, then sets the connector
     * lines, the texts and the status label. Each row listener captures the item, the row index,
     * formState and archiveIdCopy as they are at this bind. At click time it reads the detail list
     * again by index to get ids, codes and the status.
     */
    @Override
    protected void convert(BaseViewHolder helper, QBCUserpreviewlistBean item) {
        // The empty default keeps the archiveId key present, as an empty string, in service maps
        // when no patient bean has been set.
        String archiveId = "";
        if (mQBCPatientsimplegetBean != null) {
            archiveId = mQBCPatientsimplegetBean.getId();
        }

        // Container that receives one inflated view per task detail of this entry.
        AutoLinearLayout mview = helper.getView(R.id.wenjuanly);
        // View holders are recycled across entries, so task rows left from a previous bind are
        // dropped first. Without this, rows would pile up each time a holder is reused.
        mview.removeAllViews();
        // A null or empty detail list leaves the container empty; the connector lines, texts and
        // status label below are still set.
        if (item.getDetailList() != null && item.getDetailList().size() > 0) {
            for (int i = 0; i < item.getDetailList().size(); i++) {
                // Each task row is a new view inflated with no parent. It is attached to the
                // container only at the end of the iteration, after its text and listener are set.
                View inflate = View.inflate(mContext, R.layout.zhuanbingjihuacontent, null);

                // Final copy of the loop index for the anonymous listeners, which look the detail
                // up again by this index when clicked rather than holding the detail object.
                final int detailIndex = i;

                // Status text view and content name text view of this task row.
                TextView tianxie_state = inflate.findViewById(R.id.tianxie_state);
                TextView zhuanbingjihuaxiangqing_neirong = inflate.findViewById(R.id.zhuanbingjihuaxiangqing_neirong);
                zhuanbingjihuaxiangqing_neirong.setText(item.getDetailList().get(i).getExecContentName());
                // The status description is shown as given; its color is decided next.
                tianxie_state.setText(item.getDetailList().get(i).getStatusDesc());
                // Red is the default color for every row. Only a status description containing the
                // marker 已执行 switches it to the qbc_text_wenzhen color.
                tianxie_state.setTextColor(mContext.getResources().getColor(R.color.qbc_red));
                // The try guards the contains call. A null status description throws inside it,
                // the exception is swallowed, and the text stays red.
                try {
                    if (item.getDetailList().get(i).getStatusDesc().contains("已执行")) {
                        tianxie_state.setTextColor(mContext.getResources().getColor(R.color.qbc_text_wenzhen));
                    }
                } catch (Exception e) {
                }


                // form_states becomes 1 only when the detail status, passed through
                // QBCBeanUtil.getString, equals "1"; any other value leaves 0. Service branches
                // use it to choose between the record id (getQuestionnaireRlatId) and the exec
                // content id.
                int form_states = 0;
                if (QBCBeanUtil.getString(item.getDetailList().get(i).getStatus()).equals("1")) {
                    form_states = 1;
                }
                // Final copies so the listener classes can capture the values computed for this
                // row; formState is fixed at bind time even if the detail status changes later.
                final int formState = form_states;
                // Captured archive id; a later setmQBCPatientsimplegetBean call reaches this row
                // only through the rebind it triggers.
                final String archiveIdCopy = archiveId;


                // Three listener variants follow: canclick with a uid match (executor), canclick
                // without a match, and canclick off. They share the routing codes but differ in
                // the map keys they send, in whether bizId is included and in whether execution is
                // reported through querenfangan.
                if (canclick) {
                    // Ends true only if some executor entry's doctor id equals the current user's
                    // uid; an empty or failed exec set list leaves it false.
                    boolean hasquanxian = false;
                    // Starts as an empty list so a failed conversion below leaves the loop with
                    // nothing to check.
                    List<QBCUserpreviewlistBean.DetailListBean.ExecSetListBean> mExecSetListBeans = new ArrayList<>();
                    try {
                        // Round-trips the exec set list through Gson to get a typed List of
                        // ExecSetListBean from whatever the getter returns. If the getter yields
                        // null, toJson gives "null" and fromJson returns null, which the loop
                        // condition handles. Parse errors are caught and the empty list from above
                        // stays.
                        mExecSetListBeans = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(item.getDetailList().get(i).getExecSetList()), new TypeToken<List<QBCUserpreviewlistBean.DetailListBean.ExecSetListBean>>() {
                        }.getType());
                    } catch (Exception e) {
                    }
                    // The null check sits in the loop condition, so a null conversion result skips
                    // the loop instead of throwing on size().
                    for (int j = 0; mExecSetListBeans != null && j < mExecSetListBeans.size(); j++) {
                        // Compares each entry's doctor id with the uid of the logged-in user from
                        // QBCUserInfoBean. The first match sets hasquanxian and breaks; later
                        // entries are not examined. Example: doctor ids [A, B] and uid B give a
                        // match on the second entry.
                        if (mExecSetListBeans.get(j).getDoctorId().equals(QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid())) {
                            hasquanxian = true;
                            break;
                        }
                    }

                    // Executor listener. It is the only variant that sends bizId to service pages,
                    // attaches a serialized QBCJKWJBean and planUserTaskDetailId to generic
                    // questionnaires, and calls querenfangan for articles, alerts and the service
                    // fallback.
                    if (hasquanxian) {
                        inflate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type and code default to empty strings so the equals chains
                                // below are never called on null. A blank type matches none of the
                                // four type branches, and the click does nothing.
                                String execServiceType = "";
                                String execServiceCode = "";
                                // Only a value that StringUtils.isBlank rejects replaces the empty
                                // default; the same rule is applied to the code next.
                                if (!StringUtils.isBlank(item.getDetailList().get(detailIndex).getExecServiceType())) {
                                    execServiceType = item.getDetailList().get(detailIndex).getExecServiceType();
                                }
                                if (!StringUtils.isBlank(item.getDetailList().get(detailIndex).getExecServiceCode())) {
                                    execServiceCode = item.getDetailList().get(detailIndex).getExecServiceCode();
                                }

                                //问卷
                                if (execServiceType.equals("questionnaire")) {
                                    // Three questionnaire codes bypass the generic form page. A
                                    // status of "1" opens an absolute URL built from the H5 base
                                    // plus the record id, and any other status shows a centered
                                    // toast. The return stops the generic questionnaire handling
                                    // below.
                                    if (execServiceCode.equals("copdSelfScreen")) {
                                        if ("1".equals(item.getDetailList().get(detailIndex).getStatus())) {
                                            // Full-URL mode: path and query are concatenated here,
                                            // so toBrowser receives a null map. With h5Url()
                                            // returning a base B and record id 42, the page opened
                                            // is B/chronic/copd-self-screen-questionnaire?id=42.
                                            QBCUrlH5Config.toBrowser(mContext, QBCAppConfig.ApiUrls.h5Url() + "/chronic/copd-self-screen-questionnaire?id=" + item.getDetailList().get(detailIndex).getQuestionnaireRlatId(), null);
                                        }else{
                                            // Rows not yet done (status other than "1") are not
                                            // opened for this code; only the toast is shown.
                                            ToastCenterUtils.toastCentershow("请在电脑端查看");
                                        }
                                        return;
                                    }
                                    // Same status rule as the previous code, for the baseline
                                    // questionnaire page.
                                    if (execServiceCode.equals("copdBaseline")) {
                                        if ("1".equals(item.getDetailList().get(detailIndex).getStatus())) {
                                            QBCUrlH5Config.toBrowser(mContext, QBCAppConfig.ApiUrls.h5Url() + "/chronic/copd-baseline-questionnaire?id=" + item.getDetailList().get(detailIndex).getQuestionnaireRlatId(), null);
                                        }else{
                                            ToastCenterUtils.toastCentershow("请在电脑端查看");
                                        }
                                        return;
                                    }
                                    // Same status rule again, routed to the epworth page.
                                    if (execServiceCode.equals("drowsiness")) {
                                        if ("1".equals(item.getDetailList().get(detailIndex).getStatus())) {
                                            QBCUrlH5Config.toBrowser(mContext, QBCAppConfig.ApiUrls.h5Url() + "/chronic/epworth?id=" + item.getDetailList().get(detailIndex).getQuestionnaireRlatId(), null);
                                        }else{
                                            ToastCenterUtils.toastCentershow("请在电脑端查看");
                                        }
                                        return;
                                    }

                                    // Generic questionnaire: opens /render-form with a parameter
                                    // map whose contents depend on the detail status.
                                    Map<String, Object> map = new HashMap<>();
                                    // The bean carries the exec content id and the questionnaire
                                    // record id. It is serialized to a JSON string and passed
                                    // under the QBCJKWJBean key in both status cases.
                                    QBCJKWJBean mQBCJKWJBean = new QBCJKWJBean();
                                    mQBCJKWJBean.setId(item.getDetailList().get(detailIndex).getExecContentId());
                                    mQBCJKWJBean.setEduMessagesReceiverId(item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    String jsoncontent = GsonUtils.getGson().toJson(mQBCJKWJBean);
                                    // Status "1": id is the record id with editType 0 and pageType
                                    // 2. Any other status, null included, uses the exec content id
                                    // with editType 1 and pageType 3, and adds the detail id as
                                    // planUserTaskDetailId. Example: status "0", content C, detail
                                    // D gives {id=C, editType=1, pageType=3, Data="",
                                    // QBCJKWJBean=json, planUserTaskDetailId=D}.
                                    if ("1".equals(item.getDetailList().get(detailIndex).getStatus())) {
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        map.put("editType", "0");
                                        map.put("pageType", "2");
                                        map.put("Data", "");
                                        map.put("QBCJKWJBean", jsoncontent);
                                    } else {
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        map.put("editType", "1");
                                        map.put("pageType", "3");
                                        map.put("Data", "");
                                        map.put("QBCJKWJBean", jsoncontent);
                                        map.put("planUserTaskDetailId", item.getDetailList().get(detailIndex).getId());
                                    }
                                    // Relative route with a map. There is no return, but the later
                                    // type checks cannot match because execServiceType equals only
                                    // one literal.
                                    QBCUrlH5Config.toBrowser(mContext, "/render-form", map);
                                }
                                //科普文章
                                if (execServiceType.equals("information")) {
                                    // Article: opens /render-article for the exec content id with
                                    // editType 0, pageType 2 and empty Data and qbcGetdialogueBean
                                    // values, then reports execution.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    map.put("editType", "0");
                                    map.put("pageType", "2");
                                    map.put("Data", "");
                                    map.put("qbcGetdialogueBean", "");
                                    QBCUrlH5Config.toBrowser(mContext, "/render-article", map);

                                    //回调接口告诉后台执行状态
                                    String bizId = item.getDetailList().get(detailIndex).getId();
                                    // Report body: staff type as execIdentity, uid as
                                    // executorUserId and the detail id as planUserTaskDetailId. It
                                    // is built after the page launch, so the report is requested
                                    // on every click, whether or not the article is then read.
                                    QBCQuestionaireaddsendBody qbcQuestionaireaddsendBody = new QBCQuestionaireaddsendBody();
                                    qbcQuestionaireaddsendBody.execIdentity = QBCUserInfoBean.getQBCUserInfoBean(mContext).getStaffType();
                                    qbcQuestionaireaddsendBody.executorUserId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
                                    qbcQuestionaireaddsendBody.planUserTaskDetailId = bizId;
                                    // The page launch above does not depend on this call's result.
                                    // Success posts the refresh event, and failure shows the error
                                    // text.
                                    querenfangan(qbcQuestionaireaddsendBody);
                                }
                                //提醒
                                if (execServiceType.equals("alert")) {
                                    // Alert: the execution report is issued before QBCJKTXActivity
                                    // is started, using the same three body fields as the article
                                    // branch.
                                    String bizId = item.getDetailList().get(detailIndex).getId();
                                    QBCQuestionaireaddsendBody qbcQuestionaireaddsendBody = new QBCQuestionaireaddsendBody();
                                    qbcQuestionaireaddsendBody.execIdentity = QBCUserInfoBean.getQBCUserInfoBean(mContext).getStaffType();
                                    qbcQuestionaireaddsendBody.executorUserId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
                                    qbcQuestionaireaddsendBody.planUserTaskDetailId = bizId;
                                    querenfangan(qbcQuestionaireaddsendBody);

                                    // Passes the exec content id and the detail's imageUrl, which
                                    // is read as a field rather than through a getter.
                                    QBCJKTXActivity.toActivityQBCJKTXActivity(mContext, item.getDetailList().get(detailIndex).getExecContentId(), item.getDetailList().get(detailIndex).imageUrl);
                                }
                                //服务
                                if (execServiceType.equals("service")) {
                                    // The detail id becomes bizId for every service page in this
                                    // listener, and is reported by the fallback at the end of the
                                    // chain.
                                    String bizId = item.getDetailList().get(detailIndex).getId();
                                    // Each matched service code opens its own page and returns.
                                    // MB_001 adds type "0" next to archiveId and bizId.
                                    if (execServiceCode.equals("MB_001")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        map.put("type", "0");
                                        // formState 1 sends detail="1" with the record id;
                                        // otherwise only the exec content id is sent, with no
                                        // detail key in this listener. Example: record R gives
                                        // {archiveId, bizId, type=0, detail=1, id=R}; content C
                                        // gives {archiveId, bizId, type=0, id=C}.
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        // The return ends the click, so no later code is tested
                                        // once one matches.
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                        return;
                                    }
                                    // Same map as MB_001 without the type key, routed to the
                                    // screening follow-up page.
                                    if (execServiceCode.equals("MB_002")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-follow-up", map);
                                        return;
                                    }
                                    //MB_003	高血压慢病随访
                                    if (execServiceCode.equals("MB_003")) {
                                        // Hypertension follow-up page; keys are archiveId and
                                        // bizId, plus either detail=1 with the record id or the
                                        // content id alone.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/hypertension-follow-up", map);
                                        return;
                                    }
                                    //MB_004	糖尿病慢病随访
                                    if (execServiceCode.equals("MB_004")) {
                                        // Same key rule, diabetes follow-up route. Example:
                                        // formState 1 with record R yields detail=1 and id=R.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/diabetes-follow-up", map);
                                        return;
                                    }
                                    //MB_005	冠心病慢病随访
                                    if (execServiceCode.equals("MB_005")) {
                                        // Heart-disease follow-up route with the shared rule; the
                                        // else branch leaves detail unset in this listener.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/heart-disease-follow-up", map);
                                        return;
                                    }
                                    //MB_006	脑卒中慢病随访
                                    if (execServiceCode.equals("MB_006")) {
                                        // Stroke follow-up route. archiveId comes from the copy
                                        // captured at bind time, so a patient change only shows
                                        // here after a rebind.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/stroke-disease-follow-up", map);
                                        return;
                                    }
                                    //MB_007	COPD慢病随访
                                    if (execServiceCode.equals("MB_007")) {
                                        // COPD follow-up route with the same archiveId, bizId and
                                        // id selection.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/copd-disease-follow-up", map);
                                        return;
                                    }
                                    //MB_008	高血压
                                    if (execServiceCode.equals("MB_008")) {
                                        // High-blood-pressure route with the shared key rule;
                                        // bizId is the detail id taken at click time.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-blood-pressure", map);
                                        return;
                                    }
                                    //MB_009	糖尿病
                                    if (execServiceCode.equals("MB_009")) {
                                        // Diabetes route; the record id is used only when
                                        // formState is 1, and the content id otherwise.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/diabetes", map);
                                        return;
                                    }
                                    //MB_010	脑卒中
                                    if (execServiceCode.equals("MB_010")) {
                                        // Apoplexy route, same keys as the other single-page
                                        // codes.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/apoplexy", map);
                                        return;
                                    }
                                    //MB_011	冠心病
                                    if (execServiceCode.equals("MB_011")) {
                                        // Coronary heart disease route, same keys.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/coronary-heart-disease", map);
                                        return;
                                    }
                                    //MB_012	COPD
                                    if (execServiceCode.equals("MB_012")) {
                                        // COPD disease route, same keys.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/copd-disease", map);
                                        return;
                                    }
                                    // MB_041 routes to the chronic-nephrosis page with the shared
                                    // key rule and returns; in this chain it is tested right after
                                    // MB_012.
                                    if (execServiceCode.equals("MB_041")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/chronic-nephrosis", map);
                                        return;
                                    }
                                    //MB_013	慢性肾病随访
                                    if (execServiceCode.equals("MB_013")) {
                                        // CKD follow-up route, same keys; reached only when none
                                        // of the earlier codes matched.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/ckd-follow-up", map);
                                        return;
                                    }
                                    //MB_014	并发症随访
                                    if (execServiceCode.equals("MB_014")) {
                                        // Complication follow-up route, same keys.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/complication-follow-up", map);
                                        return;
                                    }
                                    // MB_015 reuses the high-screening-detail page of MB_001 with
                                    // type "1". MB_016, MB_017, MB_028, MB_029 and MB_030 do the
                                    // same with types 2, 5, 3, 4 and 6.
                                    if (execServiceCode.equals("MB_015")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        map.put("type", "1");
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                        return;
                                    }
                                    // Screening detail with type "2"; otherwise identical to
                                    // MB_015.
                                    if (execServiceCode.equals("MB_016")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        map.put("type", "2");
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                        return;
                                    }
                                    // Screening detail with type "5"; MB_018 onward route to
                                    // separate pages again.
                                    if (execServiceCode.equals("MB_017")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        map.put("type", "5");
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                        return;
                                    }
                                    //MB_018	饮食
                                    if (execServiceCode.equals("MB_018")) {
                                        // Eat route, same keys as the single-page codes.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/eat", map);
                                        return;
                                    }
                                    //MB_019	运动
                                    if (execServiceCode.equals("MB_019")) {
                                        // Sports route, same keys.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/sports", map);
                                        return;
                                    }
                                    //MB_020	心理
                                    if (execServiceCode.equals("MB_020")) {
                                        // Psychological route, same keys.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/psychological", map);
                                        return;
                                    }
                                    //MB_041	中医
                                    if (execServiceCode.equals("MB_041")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/chineseMedicine", map);
                                        return;
                                    }
                                    //MB_021	睡眠评估
                                    if (execServiceCode.equals("MB_021")) {
                                        // Sleep assessment route, same keys.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/sleep-assessment", map);
                                        return;
                                    }
                                    //MB_022	高血压分层
                                    if (execServiceCode.equals("MB_022")) {
                                        // Grading pages for MB_022 to MB_027 add a fixed labelCode
                                        // after the id choice, one distinct code per page, 0030001
                                        // through 0030006 in code order.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030001");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/highbloodpressure-grade", map);
                                        return;
                                    }
                                    //MB_023	糖尿病分层
                                    if (execServiceCode.equals("MB_023")) {
                                        // Diabetes grading page, labelCode 0030002, otherwise the
                                        // shared key rule.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030002");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/diabetes-grade", map);
                                        return;
                                    }
                                    //MB_024	冠心病分层
                                    if (execServiceCode.equals("MB_024")) {
                                        // Coronary-heart grading page, labelCode 0030003.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030003");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/coronary-heart-grade", map);
                                        return;
                                    }
                                    //MB_025	脑卒中分层
                                    if (execServiceCode.equals("MB_025")) {
                                        // Apoplexy grading page, labelCode 0030004.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030004");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/apoplexy-grade", map);
                                        return;
                                    }
                                    //MB_026	COPD分层
                                    if (execServiceCode.equals("MB_026")) {
                                        // COPD grading page, labelCode 0030005.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030005");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/copd-disease-grade", map);
                                        return;
                                    }
                                    //MB_027	慢性肾病分层
                                    if (execServiceCode.equals("MB_027")) {
                                        // Nephropathy grading page, labelCode 0030006, the last of
                                        // the labelled codes.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030006");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/nephropathy-grade", map);
                                        return;
                                    }
                                    // Screening detail with type "3".
                                    if (execServiceCode.equals("MB_028")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        map.put("type", "3");
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                        return;
                                    }
                                    // Screening detail with type "4".
                                    if (execServiceCode.equals("MB_029")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        map.put("type", "4");
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                        return;
                                    }
                                    // Screening detail with type "6"; after this the chain falls
                                    // through to the generic health-info handling.
                                    if (execServiceCode.equals("MB_030")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("bizId", bizId);
                                        map.put("type", "6");
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                        return;
                                    }

                                    // Any other service code, blank included, falls through to
                                    // here. It uses the record id as historyId for the health-info
                                    // page and reports execution only when that id is present.
                                    String historyId = (item.getDetailList().get(detailIndex)).getQuestionnaireRlatId();
                                    // A blank record id shows the centered toast, and no page
                                    // opens and no report is sent.
                                    if (StringUtils.isBlank(historyId)) {
                                        ToastCenterUtils.toastCentershow("请在电脑端查看");
                                    } else {
                                        // Example: record id H gives the route
                                        // /health-plan/health-info with {historyId=H}, followed by
                                        // an execution report for the detail id.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("historyId", historyId);
                                        QBCUrlH5Config.toBrowser(mContext, "/health-plan/health-info", map);
                                        //回调接口告诉后台执行状态
                                        QBCQuestionaireaddsendBody qbcQuestionaireaddsendBody = new QBCQuestionaireaddsendBody();
                                        // Same report body as the article and alert branches, with
                                        // bizId as planUserTaskDetailId.
                                        qbcQuestionaireaddsendBody.execIdentity = QBCUserInfoBean.getQBCUserInfoBean(mContext).getStaffType();
                                        qbcQuestionaireaddsendBody.executorUserId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
                                        qbcQuestionaireaddsendBody.planUserTaskDetailId = bizId;
                                        querenfangan(qbcQuestionaireaddsendBody);
                                        return;
                                    }
                                }
                            }
                        });
                    } else {
                        // Non-executor listener for canclick rows. It uses the same routing codes,
                        // but service maps carry no bizId and add detail="2" when formState is not
                        // 1, except for MB_041. Generic questionnaires omit QBCJKWJBean and
                        // planUserTaskDetailId and use pageType 4, and no path calls querenfangan.
                        inflate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Empty defaults again keep the equals chains off null; an unknown
                                // or blank type leaves the click without effect.
                                String execServiceType = "";
                                String execServiceCode = "";
                                if (!StringUtils.isBlank(item.getDetailList().get(detailIndex).getExecServiceType())) {
                                    execServiceType = item.getDetailList().get(detailIndex).getExecServiceType();
                                }
                                if (!StringUtils.isBlank(item.getDetailList().get(detailIndex).getExecServiceCode())) {
                                    execServiceCode = item.getDetailList().get(detailIndex).getExecServiceCode();
                                }

                                //问卷
                                if (execServiceType.equals("questionnaire")) {
                                    // The special questionnaire codes behave exactly as in the
                                    // executor listener: open the full URL when status is "1",
                                    // otherwise toast, then return.
                                    if (execServiceCode.equals("copdSelfScreen")) {
                                        if ("1".equals(item.getDetailList().get(detailIndex).getStatus())) {
                                            QBCUrlH5Config.toBrowser(mContext, QBCAppConfig.ApiUrls.h5Url() + "/chronic/copd-self-screen-questionnaire?id=" + item.getDetailList().get(detailIndex).getQuestionnaireRlatId(), null);
                                        } else {
                                            ToastCenterUtils.toastCentershow("请在电脑端查看");
                                        }
                                        return;
                                    }
                                    // Baseline questionnaire under the same status rule.
                                    if (execServiceCode.equals("copdBaseline")) {
                                        if ("1".equals(item.getDetailList().get(detailIndex).getStatus())) {
                                            QBCUrlH5Config.toBrowser(mContext, QBCAppConfig.ApiUrls.h5Url() + "/chronic/copd-baseline-questionnaire?id=" + item.getDetailList().get(detailIndex).getQuestionnaireRlatId(), null);
                                        } else {
                                            ToastCenterUtils.toastCentershow("请在电脑端查看");
                                        }
                                        return;
                                    }
                                    // Epworth page under the same status rule.
                                    if (execServiceCode.equals("drowsiness")) {
                                        if ("1".equals(item.getDetailList().get(detailIndex).getStatus())) {
                                            QBCUrlH5Config.toBrowser(mContext, QBCAppConfig.ApiUrls.h5Url() + "/chronic/epworth?id=" + item.getDetailList().get(detailIndex).getQuestionnaireRlatId(), null);
                                        } else {
                                            ToastCenterUtils.toastCentershow("请在电脑端查看");
                                        }
                                        return;
                                    }

                                    // Generic questionnaire without the serialized bean. Status
                                    // "1" views the record with editType 0 and pageType 2. Any
                                    // other status uses the content id with editType 1 and
                                    // pageType 4. Example: status "0", content C gives {id=C,
                                    // editType=1, pageType=4, Data=""}.
                                    Map<String, Object> map = new HashMap<>();
                                    if ("1".equals(item.getDetailList().get(detailIndex).getStatus())) {
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        map.put("editType", "0");
                                        map.put("pageType", "2");
                                        map.put("Data", "");
                                    } else {
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        map.put("editType", "1");
                                        map.put("pageType", "4");
                                        map.put("Data", "");
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/render-form", map);
                                }
                                //科普文章
                                if (execServiceType.equals("information")) {
                                    // Article opened with the same map as the executor listener,
                                    // but nothing is reported.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    map.put("editType", "0");
                                    map.put("pageType", "2");
                                    map.put("Data", "");
                                    map.put("qbcGetdialogueBean", "");
                                    QBCUrlH5Config.toBrowser(mContext, "/render-article", map);
                                }
                                //提醒
                                if (execServiceType.equals("alert")) {
                                    // Alert opens QBCJKTXActivity directly; there is no execution
                                    // report in this listener.
                                    QBCJKTXActivity.toActivityQBCJKTXActivity(mContext, item.getDetailList().get(detailIndex).getExecContentId(), item.getDetailList().get(detailIndex).imageUrl);
                                }
                                //服务
                                if (execServiceType.equals("service")) {
                                    // Service codes open the same pages as the executor listener
                                    // without bizId. MB_001 keeps type "0".
                                    if (execServiceCode.equals("MB_001")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        // Example: formState 0 and content C give {archiveId,
                                        // type=0, detail=2, id=C}; formState 1 and record R give
                                        // {archiveId, type=0, detail=1, id=R}.
                                        map.put("type", "0");
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                        return;
                                    }
                                    // Screening follow-up route; archiveId, detail and id only.
                                    if (execServiceCode.equals("MB_002")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-follow-up", map);
                                        return;
                                    }
                                    //MB_003	高血压慢病随访
                                    if (execServiceCode.equals("MB_003")) {
                                        // Hypertension follow-up; detail is "1" or "2" by
                                        // formState.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/hypertension-follow-up", map);
                                        return;
                                    }
                                    //MB_004	糖尿病慢病随访
                                    if (execServiceCode.equals("MB_004")) {
                                        // Diabetes follow-up with the same two-way detail value.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/diabetes-follow-up", map);
                                        return;
                                    }
                                    //MB_005	冠心病慢病随访
                                    if (execServiceCode.equals("MB_005")) {
                                        // Heart-disease follow-up, same map rule.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/heart-disease-follow-up", map);
                                        return;
                                    }
                                    //MB_006	脑卒中慢病随访
                                    if (execServiceCode.equals("MB_006")) {
                                        // Stroke follow-up, same map rule.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/stroke-disease-follow-up", map);
                                        return;
                                    }
                                    //MB_007	COPD慢病随访
                                    if (execServiceCode.equals("MB_007")) {
                                        // COPD follow-up, same map rule.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/copd-disease-follow-up", map);
                                        return;
                                    }
                                    //MB_008	高血压
                                    if (execServiceCode.equals("MB_008")) {
                                        // High-blood-pressure page; no bizId, so the page gets no
                                        // task detail id from this listener.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-blood-pressure", map);
                                        return;
                                    }
                                    //MB_009	糖尿病
                                    if (execServiceCode.equals("MB_009")) {
                                        // Diabetes page, same map rule.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/diabetes", map);
                                        return;
                                    }
                                    //MB_010	脑卒中
                                    if (execServiceCode.equals("MB_010")) {
                                        // Apoplexy page, same map rule.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/apoplexy", map);
                                        return;
                                    }
                                    //MB_011	冠心病
                                    if (execServiceCode.equals("MB_011")) {
                                        // Coronary heart disease page, same map rule.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/coronary-heart-disease", map);
                                        return;
                                    }
                                    //MB_012	COPD
                                    if (execServiceCode.equals("MB_012")) {
                                        // COPD disease page, same map rule.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/copd-disease", map);
                                        return;
                                    }
                                    // MB_041 opens chronic-nephrosis, and here the else branch
                                    // sets no detail value, so formState 0 gives only {archiveId,
                                    // id=C}.
                                    if (execServiceCode.equals("MB_041")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/chronic-nephrosis", map);
                                        return;
                                    }
                                    //MB_013	慢性肾病随访
                                    if (execServiceCode.equals("MB_013")) {
                                        // CKD follow-up page with detail "1" or "2".
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/ckd-follow-up", map);
                                        return;
                                    }
                                    //MB_014	并发症随访
                                    if (execServiceCode.equals("MB_014")) {
                                        // Complication follow-up page, same rule.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/complication-follow-up", map);
                                        return;
                                    }
                                    // Screening detail with type "1" and the two-way detail value;
                                    // MB_016, MB_017 and MB_028 to MB_030 vary only the type.
                                    if (execServiceCode.equals("MB_015")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("type", "1");
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                        return;
                                    }
                                    // Type "2" variant.
                                    if (execServiceCode.equals("MB_016")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("type", "2");
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                        return;
                                    }
                                    // Type "5" variant.
                                    if (execServiceCode.equals("MB_017")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("type", "5");
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                        return;
                                    }
                                    //MB_018	饮食
                                    if (execServiceCode.equals("MB_018")) {
                                        // Eat page, same map rule.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/eat", map);
                                        return;
                                    }
                                    //MB_019	运动
                                    if (execServiceCode.equals("MB_019")) {
                                        // Sports page, same map rule.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/sports", map);
                                        return;
                                    }
                                    //MB_020	心理
                                    if (execServiceCode.equals("MB_020")) {
                                        // Psychological page, same map rule.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/psychological", map);
                                        return;
                                    }
                                    //MB_041	中医
                                    if (execServiceCode.equals("MB_041")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/chineseMedicine", map);
                                        return;
                                    }
                                    //MB_021	睡眠评估
                                    if (execServiceCode.equals("MB_021")) {
                                        // Sleep assessment page, same map rule.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/sleep-assessment", map);
                                        return;
                                    }
                                    //MB_022	高血压分层
                                    if (execServiceCode.equals("MB_022")) {
                                        // Grading pages add their labelCode after the id and
                                        // detail choice; 0030001 here.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030001");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/highbloodpressure-grade", map);
                                        return;
                                    }
                                    //MB_023	糖尿病分层
                                    if (execServiceCode.equals("MB_023")) {
                                        // labelCode 0030002 for the diabetes grading page.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030002");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/diabetes-grade", map);
                                        return;
                                    }
                                    //MB_024	冠心病分层
                                    if (execServiceCode.equals("MB_024")) {
                                        // labelCode 0030003 for the coronary-heart grading page.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030003");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/coronary-heart-grade", map);
                                        return;
                                    }
                                    //MB_025	脑卒中分层
                                    if (execServiceCode.equals("MB_025")) {
                                        // labelCode 0030004 for the apoplexy grading page.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030004");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/apoplexy-grade", map);
                                        return;
                                    }
                                    //MB_026	COPD分层
                                    if (execServiceCode.equals("MB_026")) {
                                        // labelCode 0030005 for the COPD grading page.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030005");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/copd-disease-grade", map);
                                        return;
                                    }
                                    //MB_027	慢性肾病分层
                                    if (execServiceCode.equals("MB_027")) {
                                        // labelCode 0030006 for the nephropathy grading page.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        map.put("labelCode", "0030006");
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/nephropathy-grade", map);
                                        return;
                                    }
                                    // Type "3" screening detail.
                                    if (execServiceCode.equals("MB_028")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("type", "3");
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                        return;
                                    }
                                    // Type "4" screening detail.
                                    if (execServiceCode.equals("MB_029")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("type", "4");
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                        return;
                                    }
                                    // Type "6" screening detail.
                                    if (execServiceCode.equals("MB_030")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("archiveId", archiveIdCopy);
                                        map.put("type", "6");
                                        if (formState == 1) {
                                            map.put("detail", "1");
                                            map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                        } else {
                                            map.put("detail", "2");
                                            map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                        }
                                        QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                        return;
                                    }
                                    // Fallback for other service codes, as in the executor
                                    // listener but without the execution report.
                                    String historyId = (item.getDetailList().get(detailIndex)).getQuestionnaireRlatId();
                                    if (StringUtils.isBlank(historyId)) {
                                        ToastCenterUtils.toastCentershow("请在电脑端查看");
                                    } else {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("historyId", historyId);
                                        // Only the page opens; the return is the last statement
                                        // either way.
                                        QBCUrlH5Config.toBrowser(mContext, "/health-plan/health-info", map);
                                        return;
                                    }
                                }
                            }
                        });
                    }

                } else {
                    // Listener used when canclick is false. The special questionnaire codes open
                    // whatever the status, and generic questionnaires use editType 2 and pageType
                    // 4 with the content id. Service maps carry no bizId, and MB_001 sends no type
                    // key. No path reports execution.
                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same empty defaults as the other listeners; a blank type matches
                            // nothing.
                            String execServiceType = "";
                            String execServiceCode = "";
                            if (!StringUtils.isBlank(item.getDetailList().get(detailIndex).getExecServiceType())) {
                                execServiceType = item.getDetailList().get(detailIndex).getExecServiceType();
                            }
                            if (!StringUtils.isBlank(item.getDetailList().get(detailIndex).getExecServiceCode())) {
                                execServiceCode = item.getDetailList().get(detailIndex).getExecServiceCode();
                            }

                            //问卷
                            if (execServiceType.equals("questionnaire")) {
                                // No status check, unlike the other two listeners: the page opens
                                // even for an unfinished row, with the record id passed through
                                // QBCBeanUtil.getString before concatenation.
                                if (execServiceCode.equals("copdSelfScreen")) {
                                    QBCUrlH5Config.toBrowser(mContext, QBCAppConfig.ApiUrls.h5Url() + "/chronic/copd-self-screen-questionnaire?id=" + QBCBeanUtil.getString(item.getDetailList().get(detailIndex).getQuestionnaireRlatId()), null);
                                    return;
                                }
                                // Baseline questionnaire, opened without a status check.
                                if (execServiceCode.equals("copdBaseline")) {
                                    QBCUrlH5Config.toBrowser(mContext, QBCAppConfig.ApiUrls.h5Url() + "/chronic/copd-baseline-questionnaire?id=" + QBCBeanUtil.getString(item.getDetailList().get(detailIndex).getQuestionnaireRlatId()), null);
                                    return;
                                }
                                // Epworth page, opened without a status check.
                                if (execServiceCode.equals("drowsiness")) {
                                    QBCUrlH5Config.toBrowser(mContext, QBCAppConfig.ApiUrls.h5Url() + "/chronic/epworth?id=" + QBCBeanUtil.getString(item.getDetailList().get(detailIndex).getQuestionnaireRlatId()), null);
                                    return;
                                }

                                // The status is ignored: every generic questionnaire opens with
                                // the exec content id, editType 2 and pageType 4, for example
                                // {id=C, editType=2, pageType=4, Data=""}.
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                map.put("editType", "2");
                                map.put("pageType", "4");
                                map.put("Data", "");
                                QBCUrlH5Config.toBrowser(mContext, "/render-form", map);
                            }
                            //科普文章
                            if (execServiceType.equals("information")) {
                                // Article opened with the same map as in the other listeners.
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                map.put("editType", "0");
                                map.put("pageType", "2");
                                map.put("Data", "");
                                map.put("qbcGetdialogueBean", "");
                                QBCUrlH5Config.toBrowser(mContext, "/render-article", map);
                            }
                            //提醒
                            if (execServiceType.equals("alert")) {
                                // Alert opens the activity with the content id and imageUrl,
                                // unreported.
                                QBCJKTXActivity.toActivityQBCJKTXActivity(mContext, item.getDetailList().get(detailIndex).getExecContentId(), item.getDetailList().get(detailIndex).imageUrl);
                            }
                            //服务
                            if (execServiceType.equals("service")) {
                                // MB_001 here sends no type key; the map holds archiveId, detail
                                // and id only. Example: formState 0 and content C give {archiveId,
                                // detail=2, id=C}.
                                if (execServiceCode.equals("MB_001")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    return;
                                }
                                // Screening follow-up page with the two-way detail value.
                                if (execServiceCode.equals("MB_002")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-follow-up", map);
                                    return;
                                }
                                //MB_003	高血压慢病随访
                                if (execServiceCode.equals("MB_003")) {
                                    // Hypertension follow-up, same rule as the non-executor
                                    // listener.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/hypertension-follow-up", map);
                                    return;
                                }
                                //MB_004	糖尿病慢病随访
                                if (execServiceCode.equals("MB_004")) {
                                    // Diabetes follow-up, same rule.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/diabetes-follow-up", map);
                                    return;
                                }
                                //MB_005	冠心病慢病随访
                                if (execServiceCode.equals("MB_005")) {
                                    // Heart-disease follow-up, same rule.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/heart-disease-follow-up", map);
                                    return;
                                }
                                //MB_006	脑卒中慢病随访
                                if (execServiceCode.equals("MB_006")) {
                                    // Stroke follow-up, same rule.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/stroke-disease-follow-up", map);
                                    return;
                                }
                                //MB_007	COPD慢病随访
                                if (execServiceCode.equals("MB_007")) {
                                    // COPD follow-up, same rule.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/copd-disease-follow-up", map);
                                    return;
                                }
                                //MB_008	高血压
                                if (execServiceCode.equals("MB_008")) {
                                    // High-blood-pressure page; archiveId is the bind-time copy.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/high-blood-pressure", map);
                                    return;
                                }
                                //MB_009	糖尿病
                                if (execServiceCode.equals("MB_009")) {
                                    // Diabetes page, same rule.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/diabetes", map);
                                    return;
                                }
                                //MB_010	脑卒中
                                if (execServiceCode.equals("MB_010")) {
                                    // Apoplexy page, same rule.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/apoplexy", map);
                                    return;
                                }
                                //MB_011	冠心病
                                if (execServiceCode.equals("MB_011")) {
                                    // Coronary heart disease page, same rule.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/coronary-heart-disease", map);
                                    return;
                                }
                                //MB_012	COPD
                                if (execServiceCode.equals("MB_012")) {
                                    // COPD disease page, same rule.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/copd-disease", map);
                                    return;
                                }
                                // MB_041 opens chronic-nephrosis with no detail value in the else
                                // branch, matching the other two listeners.
                                if (execServiceCode.equals("MB_041")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/chronic-nephrosis", map);
                                    return;
                                }
                                //MB_013	慢性肾病随访
                                if (execServiceCode.equals("MB_013")) {
                                    // CKD follow-up page, detail "1" or "2".
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/ckd-follow-up", map);
                                    return;
                                }
                                //MB_014	并发症随访
                                if (execServiceCode.equals("MB_014")) {
                                    // Complication follow-up page, same rule.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/complication-follow-up", map);
                                    return;
                                }
                                // Type "1" screening detail; this listener keeps the type key for
                                // these screening codes even though MB_001 dropped it.
                                if (execServiceCode.equals("MB_015")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    map.put("type", "1");
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    return;
                                }
                                // Type "2" screening detail.
                                if (execServiceCode.equals("MB_016")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    map.put("type", "2");
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    return;
                                }
                                // Type "5" screening detail.
                                if (execServiceCode.equals("MB_017")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    map.put("type", "5");
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    return;
                                }
                                //MB_018	饮食
                                if (execServiceCode.equals("MB_018")) {
                                    // Eat page, same rule.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/eat", map);
                                    return;
                                }
                                //MB_019	运动
                                if (execServiceCode.equals("MB_019")) {
                                    // Sports page, same rule.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/sports", map);
                                    return;
                                }
                                //MB_020	心理
                                if (execServiceCode.equals("MB_020")) {
                                    // Psychological page, same rule.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/psychological", map);
                                    return;
                                }
                                //MB_041	中医
                                if (execServiceCode.equals("MB_041")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/chineseMedicine", map);
                                    return;
                                }
                                //MB_021	睡眠评估
                                if (execServiceCode.equals("MB_021")) {
                                    // Sleep assessment page, same rule.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/sleep-assessment", map);
                                    return;
                                }
                                //MB_022	高血压分层
                                if (execServiceCode.equals("MB_022")) {
                                    // labelCode 0030001 after the detail and id choice.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    map.put("labelCode", "0030001");
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/highbloodpressure-grade", map);
                                    return;
                                }
                                //MB_023	糖尿病分层
                                if (execServiceCode.equals("MB_023")) {
                                    // labelCode 0030002.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    map.put("labelCode", "0030002");
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/diabetes-grade", map);
                                    return;
                                }
                                //MB_024	冠心病分层
                                if (execServiceCode.equals("MB_024")) {
                                    // labelCode 0030003.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    map.put("labelCode", "0030003");
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/coronary-heart-grade", map);
                                    return;
                                }
                                //MB_025	脑卒中分层
                                if (execServiceCode.equals("MB_025")) {
                                    // labelCode 0030004.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    map.put("labelCode", "0030004");
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/apoplexy-grade", map);
                                    return;
                                }
                                //MB_026	COPD分层
                                if (execServiceCode.equals("MB_026")) {
                                    // labelCode 0030005.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    map.put("labelCode", "0030005");
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/copd-disease-grade", map);
                                    return;
                                }
                                //MB_027	慢性肾病分层
                                if (execServiceCode.equals("MB_027")) {
                                    // labelCode 0030006.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    map.put("labelCode", "0030006");
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/nephropathy-grade", map);
                                    return;
                                }
                                // Type "3" screening detail.
                                if (execServiceCode.equals("MB_028")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    map.put("type", "3");
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    return;
                                }
                                // Type "4" screening detail.
                                if (execServiceCode.equals("MB_029")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    map.put("type", "4");
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    return;
                                }
                                // Type "6" screening detail.
                                if (execServiceCode.equals("MB_030")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("archiveId", archiveIdCopy);
                                    map.put("type", "6");
                                    if (formState == 1) {
                                        map.put("detail", "1");
                                        map.put("id", item.getDetailList().get(detailIndex).getQuestionnaireRlatId());
                                    } else {
                                        map.put("detail", "2");
                                        map.put("id", item.getDetailList().get(detailIndex).getExecContentId());
                                    }
                                    QBCUrlH5Config.toBrowser(mContext, "/chronic/high-screening-detail", map);
                                    return;
                                }
                                // Fallback: a blank record id gives a toast, and otherwise the
                                // health-info page opens with historyId, with no report.
                                String historyId = (item.getDetailList().get(detailIndex)).getQuestionnaireRlatId();
                                if (StringUtils.isBlank(historyId)) {
                                    ToastCenterUtils.toastCentershow("请在电脑端查看");
                                } else {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("historyId", historyId);
                                    QBCUrlH5Config.toBrowser(mContext, "/health-plan/health-info", map);
                                    return;
                                }
                            }
                        }
                    });
                }
                // The row is attached once its listener is set, so rows appear in detail-list
                // order.
                mview.addView(inflate);
            }
        }

        // Connector lines link consecutive entries. The last position hides the bottom line, and
        // position 0 hides the top line. Example: three entries show positions 0, 1 and 2.
        // Position 0 hides top, 2 hides bottom and 1 shows both. A single entry hides both lines.
        if (helper.getPosition() == getData().size() - 1) {
            helper.setVisible(R.id.linebottom, false);
        } else {
            helper.setVisible(R.id.linebottom, true);
        }
        if (helper.getPosition() == 0) {
            helper.setVisible(R.id.linetop, false);
        } else {
            helper.setVisible(R.id.linetop, true);
        }
        // Day description and start date are shown as given by the bean.
        helper.setText(R.id.jihua_tianshu, item.getDateDetailDescription());
        helper.setText(R.id.jihua_shijian, item.getStartDate());
        // Status codes "0" to "3" map to four fixed labels. A blank status or any other code
        // leaves the label empty. The checks are separate ifs, but the codes are distinct, so at
        // most one matches.
        String status = "";
        if (!StringUtils.isBlank(item.getStatus())) {
            if (item.getStatus().equals("0")) {
                status = "未开始";
            }
            if (item.getStatus().equals("1")) {
                status = "已开始";
            }
            if (item.getStatus().equals("2")) {
                status = "已过期";
            }
            if (item.getStatus().equals("3")) {
                status = "已停止";
            }
        }
        helper.setText(R.id.jihua_zhuangtai, status);
    }

    /**
     * Reports execution of one task detail through a new QBCfuwuzhongxin_Presenter created for
     * each call. Callers in the executor listener fill execIdentity, executorUserId and
     * planUserTaskDetailId before calling.
     */
    public void querenfangan(QBCQuestionaireaddsendBody qbcQuestionaireaddsendBody) {
        QBCfuwuzhongxin_Presenter qbCfuwuzhongxin_presenter = new QBCfuwuzhongxin_Presenter(mContext);
        // planutdexec receives the body and a SubscriberNetWork callback whose two overrides
        // handle the error text and the result.
        qbCfuwuzhongxin_presenter.planutdexec(qbcQuestionaireaddsendBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                // Failure: the message from the network layer is shown in a centered toast, and no
                // refresh event is posted.
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // Success: posts UpdateFangan with an empty string on the default EventBus so
                // subscribers can reload the plan; the response object itself is not used.
                EventBus.getDefault().post(new QBCEvent.UpdateFangan(""));
            }
        });
    }
}
