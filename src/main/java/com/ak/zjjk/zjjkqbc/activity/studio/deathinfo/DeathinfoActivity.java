/*
 * Fills the shared JSON list screen with death records. It supplies the title, the fields shown
 * per row, and the presenter call that loads each page.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.deathinfo;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudioJsonListActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;

/**
 * 团队签约居民的死亡登记记录（urm-familysign/fdsPatientDeathRec/findPage）。
 */
public class DeathinfoActivity extends QBCStudioJsonListActivity {

    @Override
    protected String getTitleText() {
        return "死亡信息";
    }

    @Override
    protected String[] getKeys() {
        // Name, cause and date slots; each one names alternative keys joined by '|'.
        return new String[]{"name|patientName", "deathReason|deathCause|address", "deathDate|deathTime|createTime"};
    }

    @Override
    protected void loadPage(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        new QBCStudio_Presenter(this).fdsPatientDeathRecfindPage(pageIndex, pageSize, subscriberNetWork);
    }
}
