/*
 * Supplies the hooks of QBCStudioJsonListActivity for collaboration records: title text, the keys
 * each row shows, how one page is fetched and what a tap opens. loadPage builds a paging body for
 * QBCXieZuo_Presenter.PaiBan_Data and hands it the subscriber it was given.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.main.QBCJsonListAdapter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudioJsonListActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCPaiBanDataBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_detialActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.alibaba.fastjson.JSONObject;

/**
 * 协作排班：按号源列出协作（会诊）记录（zj-coop/coopDiagnosisRec/list），点一条打开协作详情。
 */
public class QBCXiezuo_PaibanActivity extends QBCStudioJsonListActivity {

    @Override
    protected String getTitleText() {
        // The title switches on the static QBCAppConfig.is_shirenmin_zuhu flag.
        return QBCAppConfig.is_shirenmin_zuhu ? "会诊排班" : "协作排班";
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"sourceNum", "patientName|applyDoctorName", "applyOrgName|createTime"};
    }

    @Override
    protected void loadPage(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        QBCPaiBanDataBody body = new QBCPaiBanDataBody();
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        // A new presenter is made per request, and the subscriber passed in receives the page
        // result.
        new QBCXieZhuo_Presenter(this).PaiBan_Data(body, subscriberNetWork);
    }

    @Override
    protected void onItemClick(JSONObject item) {
        // Only the row's "id" is passed on, read through QBCJsonListAdapter.value.
        QBCXiezuo_workplat_detialActivity.toActivityQBCXiezuo_workplat_detialActivity(this, QBCXiezuo_workplat_detialActivity.class, QBCJsonListAdapter.value(item, "id"));
    }
}
