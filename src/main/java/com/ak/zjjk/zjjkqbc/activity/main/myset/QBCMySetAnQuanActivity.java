/*
 * Security settings screen with three rows: change password, open QBCMySetOffActivity, and change
 * phone number. The second row is hidden when QBCAppConfig.is_xiongke_zuhu is set. The current
 * phone number is re-read on every onResume, so after returning from the phone-change page it
 * shows the stored user info's latest value.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class QBCMySetAnQuanActivity extends QBCCommonAppCompatActivity {

    TextView myset_3_tv;
    AutoRelativeLayout myset_1;

    AutoRelativeLayout myset_2;

    AutoRelativeLayout myset_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcmy_an_quan);
        myset_1 = (AutoRelativeLayout) findViewById(R.id.myset_1);
        myset_2 = (AutoRelativeLayout) findViewById(R.id.myset_2);
        myset_3 = (AutoRelativeLayout) findViewById(R.id.myset_3);
        myset_3_tv = (TextView) findViewById(R.id.myset_3_tv);
        initCreate();

    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        //修改密码
        myset_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes "0" as the third argument to the password page.
                QBCMYSetMiMaYZmActivity.toActivityQBCMYSetMiMaActivity(QBCMySetAnQuanActivity.this, QBCMYSetMiMaYZmActivity.class, "0");
            }
        });
        // The row is only hidden; its click listener is still attached below.
        if (QBCAppConfig.is_xiongke_zuhu) {
            myset_2.setVisibility(View.GONE);
        }
        myset_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCMySetOffActivity.toActivityQBCMySetOffActivity(QBCMySetAnQuanActivity.this, QBCMySetOffActivity.class);
            }
        });
        //修改号码
        myset_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCXiuGaiActivity.toActivity(QBCMySetAnQuanActivity.this, QBCXiuGaiActivity.class);
            }
        });


    }

    public static void toActivityQBCMyAnQuanActivity(@NonNull final Context context,
                                                     @NonNull final Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once in onCreate, so a number changed on another page
        // appears when the user comes back.
        QBCUserInfoBean mQBCUserInfoBean = QBCUserInfoBean.getQBCUserInfoBean(this);
        myset_3_tv.setText(mQBCUserInfoBean.getPhone());
    }
}
