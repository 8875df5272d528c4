package com.ak.zjjk.zjjkqbc.activity.setpaiban;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudioJsonListActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;

/**
 * 医生的在线接诊时间（排班）列表（urm-consult/work/schedule/page）。
 */
public class QBCSETPaiBanActivity extends QBCStudioJsonListActivity {

    @Override
    protected String getTitleText() {
        return "接诊时间";
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"serviceName|workDate", "startTime|timeRange|workTypeName", "workDate|createTime"};
    }

    @Override
    protected void loadPage(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        new QBCStudio_Presenter(this).getjianzjiezheng(pageIndex, pageSize, subscriberNetWork);
    }
}
