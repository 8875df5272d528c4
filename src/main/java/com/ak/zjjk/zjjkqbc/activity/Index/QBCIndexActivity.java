/*
 * Launch screen that decides where the app goes next. initData asks the presenter for the version
 * info and, whatever the outcome, continues to refreshToken. For a logged-in user, refreshToken
 * first loads the saved tenant terminal and the tenant id into the global QBCAppConfig and
 * CommonConfig fields, then requests a new token for "ZH". Any token in the reply is written back
 * into the stored user info. goMain and goLogin both finish this activity, so pressing back never
 * returns to the launch screen.
 */
package com.ak.zjjk.zjjkqbc.activity.Index;

import android.content.Intent;
import android.os.Bundle;

import com.ak.commonlibrary.config.CommonConfig;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.ipad.PADMainActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginStates;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页：检查版本，已登录时刷新租户token，然后进入首页（已登录）或登录页。
 * 接口失败（如无网络）也继续进入下一页。
 */
public class QBCIndexActivity extends QBCCommonAppCompatActivity {

    /**
     * Created in init and used by initData and refreshToken, so init has to run before either of
     * them.
     */
    QBCIndex_Presenter mQBCIndex_Presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_index);
        initCreate();
    }

    @Override
    protected void init() {
        mQBCIndex_Presenter = new QBCIndex_Presenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The version reply itself is ignored here. Both outcomes lead to refreshToken.
        mQBCIndex_Presenter.getVersionInfo(new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                refreshToken();
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                refreshToken();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * 已登录：恢复租户终端后刷新租户token，再进入首页；未登录：进入登录页
     */
    private void refreshToken() {
        if (!QBCLoginStates.haslogin(this)) {
            goLogin();
            return;
        }
        // The file name and the key are both terminal_zh_sp. When nothing has been saved yet,
        // QBCAppConfig.terminal is the default. The cast assumes any stored value is a String.
        QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
        // The terminal and tenant id are copied into CommonConfig before the refresh request is
        // made.
        CommonConfig.terminal_zh = QBCAppConfig.terminal_zh;
        CommonConfig.tenantId = QBCUserInfoBean.getQBCUserInfoBean(this).getTenantId();
        mQBCIndex_Presenter.tokenrefresh(new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                try {
                    // When the reply has no "token" key, the stored user info is left unchanged.
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    if (mJSONObject.has("token")) {
                        QBCUserInfoBean mQBCUserInfoBean = QBCUserInfoBean.getQBCUserInfoBean(QBCIndexActivity.this);
                        mQBCUserInfoBean.setToken(mJSONObject.getString("token"));
                        // The updated user is saved back, so later reads of the user info see the
                        // new token.
                        QBCUserInfoBean.setQBCUserInfoBean(QBCIndexActivity.this, mQBCUserInfoBean);
                    }
                } catch (JSONException e) {
                    // A parse error is only logged, and the user still goes on to the main screen
                    // with the old token.
                    e.printStackTrace();
                }
                goMain();
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                goMain();
            }
        }, "ZH");
    }

    private void goMain() {
        // ispad() picks the tablet main screen or the phone main screen.
        startActivity(new Intent(this, QBCAppConfig.ispad() ? PADMainActivity.class : QBCMainActivity.class));
        finish();
    }

    private void goLogin() {
        startActivity(new Intent(this, QBCLoginActivity.class));
        finish();
    }
}
