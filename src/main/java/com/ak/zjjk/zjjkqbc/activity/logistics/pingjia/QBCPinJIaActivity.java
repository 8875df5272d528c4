/*
 * Fills the hooks of QBCStudioJsonListActivity: the title, the field specs rendered for each row,
 * how to load one page, and what a tap opens.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics.pingjia;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCLogIstics_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.QBCJsonListAdapter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudioJsonListActivity;
import com.alibaba.fastjson.JSONObject;

/**
 * 药品订单的评价列表（zj-infra/external/appraiseRecord/findPage），点一条看详情。
 */
public class QBCPinJIaActivity extends QBCStudioJsonListActivity {

    @Override
    protected String getTitleText() {
        return "患者评价";
    }

    @Override
    protected String[] getKeys() {
        // QBCYaopinPinJiaDataActivity uses the same three specs, so a change here should be
        // matched there to keep the list and the detail consistent.
        return new String[]{"patientName|appraiserName", "appraiseContent|content", "createTime|appraiseTime"};
    }

    @Override
    protected void loadPage(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        new QBCLogIstics_Presenter(this).GetPinJiaList(pageIndex, pageSize, "", subscriberNetWork);
    }

    @Override
    protected void onItemClick(JSONObject item) {
        // The tapped row's "id" becomes the detail screen's only extra.
        QBCYaopinPinJiaDataActivity.toActivityQBCPinJiaDataActivity(this, QBCYaopinPinJiaDataActivity.class, QBCJsonListAdapter.value(item, "id"));
    }
}
