/*
 * Shows the logged-in user's profile from the stored QBCUserInfoBean without any network call.
 * onCreate finds the views and then calls initCreate, and initData fills the head view and five
 * labelled lines. Nothing in this class reloads the values after initData, so a change saved
 * elsewhere, such as a new phone, shows when the screen is opened again.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;

/**
 * 个人资料: the stored profile of the logged-in doctor (avatar, name, phone, organisation,
 * department, title).
 */
public class QBCMySteDataActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    QBCUserHeadView qbc_gzt_tx_QBCUserHeadView;
    TextView tv_name, tv_phone, tv_org, tv_dept, tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcmy_ste_data);
        title_view = findViewById(R.id.title_view);
        qbc_gzt_tx_QBCUserHeadView = findViewById(R.id.qbc_gzt_tx_QBCUserHeadView);
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        tv_org = findViewById(R.id.tv_org);
        tv_dept = findViewById(R.id.tv_dept);
        tv_title = findViewById(R.id.tv_title);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        title_view.getTvTitle().setText("个人资料");
    }

    @Override
    protected void initData() {
        // Reads the stored user once and uses it for every field below.
        QBCUserInfoBean bean = QBCUserInfoBean.getQBCUserInfoBean(this);
        // The head view gets the real name together with the avatar URL that QBCFileUrlUtil builds
        // from the stored avatar value.
        qbc_gzt_tx_QBCUserHeadView.setheadview(bean.getRealName(), QBCFileUrlUtil.getUrl(bean.getAvatar()));
        // Each line is a fixed label followed by QBCBeanUtil.getString of the value, so a stored
        // department 内科 shows "科室：内科".
        tv_name.setText("姓名：" + QBCBeanUtil.getString(bean.getRealName()));
        tv_phone.setText("手机号：" + QBCBeanUtil.getString(bean.getPhone()));
        tv_org.setText("机构：" + QBCBeanUtil.getString(bean.getOrgName()));
        tv_dept.setText("科室：" + QBCBeanUtil.getString(bean.getDeptName()));
        tv_title.setText("职称：" + QBCBeanUtil.getString(bean.getTitleName()));
    }

    @Override
    protected void initListener() {

    }

    public static void toActivityQBCMySteDataActivity(@NonNull Context context, @NonNull Class<?> cls) {
        // cls is the class to open; no extras are passed.
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }
}
