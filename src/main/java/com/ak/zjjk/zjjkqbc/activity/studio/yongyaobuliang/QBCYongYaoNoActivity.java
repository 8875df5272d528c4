/*
 * Reuses the shared JSON list screen by supplying its title, display keys and page loader;
 * loadPage forwards each page request with its index and size to
 * QBCStudio_Presenter.get_YaoPinNOList.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudioJsonListActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;

/**
 * 医生上报的药品不良反应记录（urm-special/drug/report/app/list）。
 */
public class QBCYongYaoNoActivity extends QBCStudioJsonListActivity {

    @Override
    protected String getTitleText() {
        return "药品不良反应";
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"patientName", "drugName|physicName|reactionName", "reportTime|createTime"};
    }

    @Override
    protected void loadPage(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        // A new presenter is created for each page load and given this activity as its context.
        new QBCStudio_Presenter(this).get_YaoPinNOList(pageIndex, pageSize, subscriberNetWork);
    }
}
