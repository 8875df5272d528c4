/*
 * Fills in the three hooks of QBCStudioJsonListActivity (title, row keys, page loader) for the
 * industry news list; fetching, paging and rendering are done by that base class.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.hangyezixun;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudioJsonListActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;

/**
 * 行业资讯列表（urm-edu/v2/content/information/simple/list）。
 */
public class QBCZiXungActivity extends QBCStudioJsonListActivity {

    @Override
    protected String getTitleText() {
        return "行业资讯";
    }

    @Override
    protected String[] getKeys() {
        // Each entry names the JSON keys read for one slot of a row; how the pipe-joined
        // alternatives are resolved is decided by QBCStudioJsonListActivity.
        return new String[]{"title", "summary|source", "publishTime|createTime"};
    }

    @Override
    protected void loadPage(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        // The page index and size from the base class are passed straight to the presenter, which
        // sends the result to the given subscriber.
        new QBCStudio_Presenter(this).getzixungList(pageIndex, pageSize, subscriberNetWork);
    }
}
