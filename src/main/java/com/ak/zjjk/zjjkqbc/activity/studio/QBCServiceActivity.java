/*
 * Lists the logged-in doctor's service configurations and lets each be switched. initData loads
 * the rows through QBCStudio_Presenter.uid_ffgl and replaces the adapter data. A tap on a switch
 * builds a QBCModifyFwglBody from the tapped row with one flag flipped and sends it through
 * modify_fwgl. On success the whole list is fetched again, so the toggles show what the server
 * stored rather than a local guess. onRestart repeats the fetch, which covers returning from the
 * schedule screen.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.setpaiban.QBCSETPaiBanActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;

import java.util.List;

/**
 * 服务管理：医生的各项问诊服务及开关（urm-consult/doctor/config/list/uid）。
 * 点开关改服务的开启状态（续方还可改自动续方），点接诊时间进接诊时间设置。
 */
public class QBCServiceActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    RecyclerView qbc_RecyclerView;
    QBCFwglAdapter mAdapter;
    QBCStudio_Presenter mPresenter;

    /**
     * Starts whatever class the caller passes; nothing limits it to this activity.
     */
    public static void toActivityQBCServiceActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_service);
        initCreate();
    }

    @Override
    protected void init() {
        // mPresenter is created here and mAdapter in initView. initData and initListener use both,
        // so they can only run after these two steps.
        mPresenter = new QBCStudio_Presenter(this);
    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        title_view.getTvTitle().setText("服务管理");
        // Starts empty; initData fills it through setNewData.
        mAdapter = new QBCFwglAdapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        showProgressDialog();
        mPresenter.uid_ffgl(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The result's toString text is parsed as a JSON array of QBCFtglBean, and
                // setNewData replaces every row with it.
                List<QBCFtglBean> list = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCFtglBean>>() {
                }.getType());
                mAdapter.setNewData(list);
            }
        });
    }

    private void modify(QBCModifyFwglBody body) {
        showProgressDialog();
        mPresenter.modify_fwgl(body, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // Reloads from the server instead of patching the row. On failure the list is left
                // as it was, so the old flag values stay on screen.
                initData();
            }
        });
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every field is copied first so the request always carries the row's current
                // values. Only the flag that belongs to the tapped view is changed below.
                QBCFtglBean item = mAdapter.getData().get(position);
                QBCModifyFwglBody body = new QBCModifyFwglBody();
                body.id = item.getId();
                body.serviceCode = item.getServiceCode();
                body.enabledFlag = item.getEnabledFlag();
                body.automaticContinuationFlag = item.getAutomaticContinuationFlag();
                if (view.getId() == R.id.fwgl_tw || view.getId() == R.id.fwgl_fz) {
                    // Flips "1" to "0"; any other value, null included, becomes "1". Example: a
                    // row with enabledFlag "0" sends "1".
                    body.enabledFlag = "1".equals(item.getEnabledFlag()) ? "0" : "1";
                    modify(body);
                } else if (view.getId() == R.id.fwgl_zdxf) {
                    // Auto-renewal can only change while the service is enabled. A tap on a
                    // disabled row is ignored without a message.
                    if (!"1".equals(item.getEnabledFlag())) {
                        return;
                    }
                    body.automaticContinuationFlag = "1".equals(item.getAutomaticContinuationFlag()) ? "0" : "1";
                    modify(body);
                } else if (view.getId() == R.id.tv_jzsj_fz || view.getId() == R.id.tv_jzsj_tw) {
                    // Opens the schedule screen; onRestart reloads the list when the user comes
                    // back.
                    startActivity(new Intent(QBCServiceActivity.this, QBCSETPaiBanActivity.class));
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the list again whenever the activity returns to the foreground, so changes made
        // on other screens show up.
        initData();
    }
}
