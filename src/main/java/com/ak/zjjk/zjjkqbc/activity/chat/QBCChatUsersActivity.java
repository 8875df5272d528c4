/*
 * Lists the members of a chat in a vertical RecyclerView. A caller opens it through
 * toActivitywithdata, which puts a QBCPlanuserlistbdBean under the "data" extra; init reads it
 * back and initData turns it into the member list. When the bean's dialogueMemberBo reads as a
 * QBCFuwuBean, service-object entries come first, with family members tagged, followed by doctors.
 * Otherwise the plan's own dialogue list is shown with the service object added at the top.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class QBCChatUsersActivity extends QBCCommonAppCompatActivity {
    RecyclerView qbc_RecyclerView;

    QBCChatUsersAdapter mQBCChatUsersAdapter;
    QBCPlanuserlistbdBean curQBCPlanuserlistbdBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before initCreate so that initView can find qbc_RecyclerView in it.
        setContentView(R.layout.qbc_activity_chat_users);

        initCreate();

    }

    @Override
    protected void init() {
        // initData reads this bean with no null check, so it relies on the extra that
        // toActivitywithdata always puts.
        if (getIntent().hasExtra("data")) {
            curQBCPlanuserlistbdBean = (QBCPlanuserlistbdBean) getIntent().getSerializableExtra("data");
        }

    }

    @Override
    protected void initView() {
        qbc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);

    }

    @Override
    protected void initData() {
        // The adapter starts empty; setNewData in either branch below supplies the list.
        mQBCChatUsersAdapter = new QBCChatUsersAdapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCChatUsersAdapter);

        List<QBCPlanuserlistbdBean.DialogueDoctorListBean> dialogueDoctorList = new ArrayList<>();
        List<QBCPlanuserlistbdBean.DialogueDoctorListBean> dialogueDoctorList_ys = new ArrayList<>();
        List<QBCPlanuserlistbdBean.DialogueDoctorListBean> dialogueDoctorList_hz = new ArrayList<>();

        QBCFuwuBean mQBCFuwuBean = null;
        try {
            // dialogueMemberBo is converted by writing it to JSON and parsing it back as a
            // QBCFuwuBean; if the member object is null Gson yields null, and a parse failure is
            // caught, and both cases lead to the else branch.
            mQBCFuwuBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(curQBCPlanuserlistbdBean.dialogueMemberBo), QBCFuwuBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mQBCFuwuBean != null) {
            dialogueDoctorList_ys = mQBCFuwuBean.doctorList;
            dialogueDoctorList_hz = mQBCFuwuBean.patientList;
            if (dialogueDoctorList_hz != null) {
                //非患者本人且已实名认证的成员，名字后加“-家属”
                for (int i = 0; i < dialogueDoctorList_hz.size(); i++) {
                    if (!dialogueDoctorList_hz.get(i).getValue().equals("PATIENT")) {
                        if (!dialogueDoctorList_hz.get(i).getRealVerified().equals("0"))
                            dialogueDoctorList_hz.get(i).setDoctorName(dialogueDoctorList_hz.get(i).getDoctorName() + "-家属");
                    }
                }
                // Service-object entries are added before doctors, so they sit at the top of the
                // list.
                dialogueDoctorList.addAll(dialogueDoctorList_hz);
            }
            if (dialogueDoctorList_ys != null) {
                dialogueDoctorList.addAll(dialogueDoctorList_ys);
            }
            mQBCChatUsersAdapter.setNewData(dialogueDoctorList);
        }else{
            //一般服务包也要添加用户
            dialogueDoctorList = curQBCPlanuserlistbdBean.getDialogueDoctorList();
            // A synthetic entry labelled 服务对象 and named from getServiceObjectName is inserted at
            // index 0, so the service object shows first even without a member list.
            QBCPlanuserlistbdBean.DialogueDoctorListBean mDialogueDoctorListBean = new QBCPlanuserlistbdBean.DialogueDoctorListBean();
            mDialogueDoctorListBean.setLabel("服务对象");
            mDialogueDoctorListBean.setDoctorName(curQBCPlanuserlistbdBean.getServiceObjectName());
            dialogueDoctorList.add(0, mDialogueDoctorListBean);
            mQBCChatUsersAdapter.setNewData(dialogueDoctorList);
        }




    }

    @Override
    protected void initListener() {

    }

    /**
     * The bean travels as an extra and is read back in init with getSerializableExtra and a cast.
     */
    public static void toActivitywithdata(@NonNull Context context, QBCPlanuserlistbdBean mQBCPlanuserlistbdBean) {
        Intent intent = new Intent(context, QBCChatUsersActivity.class);
        intent.putExtra("data", mQBCPlanuserlistbdBean);
        context.startActivity(intent);

    }
}
