/*
 * Group-send history list built on QBCStudioJsonListActivity, which does the paging and row
 * rendering. The title bar's right button opens the compose screen. Through the EventBus
 * subscription, a posted UpdateOff event sends the list back to page 1 and reloads it.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCfuwuzhongxin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudioJsonListActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群发历史（QBCfuwuzhongxin_Presenter.qfLslist）；标题右侧“群发”打开群发页，发送成功（UpdateOff）后刷新。
 */
public class QBCSendHistoryActivity extends QBCStudioJsonListActivity {

    public static void toActivityQBCSendHistoryActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    @Override
    protected String getTitleText() {
        return "群发历史";
    }

    @Override
    protected String[] getKeys() {
        // Keys for the three slots of each row; how the pipe-joined alternatives are chosen is up
        // to QBCStudioJsonListActivity.
        return new String[]{"title|content", "receiverNames|patientNames|massTypeName", "createTime|sendTime"};
    }

    @Override
    protected void initView() {
        // super.initView must run first, because it assigns title_view before the right button is
        // configured below.
        super.initView();
        // Without this registration UpdateOff is never delivered and the list would not refresh
        // after a send.
        eventBusRegister();
        title_view.getRightTv().setVisibility(View.VISIBLE);
        title_view.getRightTv().setText("群发");
        title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCQungSendActivity.toActivityQBCQungSendActivity(QBCSendHistoryActivity.this, QBCQungSendActivity.class);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateOff(QBCEvent.UpdateOff event) {
        // Resetting to page 1 before getData makes the reload replace the list instead of adding a
        // page.
        pageIndex = 1;
        getData();
    }

    @Override
    protected void loadPage(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        new QBCfuwuzhongxin_Presenter(this).qfLslist(pageIndex, pageSize, subscriberNetWork);
    }
}
