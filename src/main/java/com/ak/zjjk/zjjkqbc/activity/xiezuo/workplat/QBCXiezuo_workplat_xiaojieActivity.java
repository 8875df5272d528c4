/*
 * Shows a read-only summary for one case by reading an "Id" and a "Cfid" from the launching intent
 * and issuing two independent presenter requests. The request keyed by ID fills patient name, age,
 * gender, reason and proposal, and stores the chat session id. The request keyed by Cfid fills the
 * record fields. Click handlers open a detail screen by ID, a chat by the stored session id, or
 * one of two record screens by Cfid, chosen by QBCAppConfig.is_shirenmin_zuhu, which also picks
 * the title and heading texts.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWenzhenxiaojie_srmActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCdzblBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

import org.json.JSONException;

public class QBCXiezuo_workplat_xiaojieActivity extends QBCCommonAppCompatActivity {
    QBCXiezuo_workplat_Presenter qbcXiezuo_workplat_presenter;
    QBCTitleView title_view;
    TextView jws;
    String Cfid;
    TextView xzxj_name, xzxj_nl, xzxj_xb, xzxj_tv1, xzxj_tv2, xzxj_tv3,
            xzxj_tv4, xzxj_tv5, xzxj_tv0, xzxj_sqyy, xzxj_xzjy, xzxj_blxx, xz_cksq;

    AutoLinearLayout lisiliaotian, dianzichufangly;
    TextView xiezuojianyititle;
    /**
     * dialogid starts empty and is set only when the getData response arrives, so a chat click
     * before then passes an empty id.
     */
    String ID, dialogid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_xiezuo_workplat_xiaojie);
        // Created before initCreate(), because getData() and getDzblData() use it without a null
        // check.
        qbcXiezuo_workplat_presenter = new QBCXiezuo_workplat_Presenter(this);
        eventBusRegister();
        initCreate();
    }

    @Override
    protected void init() {
        // Both extras are read only when "Id" is present; otherwise ID and Cfid stay null and are
        // passed to the presenter as null by getData and getDzblData.
        if (this.getIntent().hasExtra("Id")) {
            ID = this.getIntent().getStringExtra("Id");
            Cfid = this.getIntent().getStringExtra("Cfid");
        }
    }

    @Override
    protected void initView() {
        xiezuojianyititle = this.findViewById(R.id.xiezuojianyititle);
        title_view = this.findViewById(R.id.title_view);
        xzxj_tv1 = this.findViewById(R.id.xzxj_tv1);
        xzxj_tv2 = this.findViewById(R.id.xzxj_tv2);
        xzxj_tv3 = this.findViewById(R.id.xzxj_tv3);
        xzxj_tv4 = this.findViewById(R.id.xzxj_tv4);
        xzxj_tv5 = this.findViewById(R.id.xzxj_tv5);
        lisiliaotian = this.findViewById(R.id.lisiliaotian);
        xzxj_name = this.findViewById(R.id.xzxj_name);
        xzxj_nl = this.findViewById(R.id.xzxj_nl);
        xzxj_xb = this.findViewById(R.id.xzxj_xb);
        xzxj_xzjy = this.findViewById(R.id.xzxj_jy);
        xzxj_blxx = this.findViewById(R.id.xzxj_blxx);
        xzxj_sqyy = this.findViewById(R.id.xzxj_sqyy);
        xzxj_tv0 = this.findViewById(R.id.xzxj_tv0);
        jws = this.findViewById(R.id.xzxj_tv_jws);
        dianzichufangly = this.findViewById(R.id.dianzichufangly);
        xz_cksq = this.findViewById(R.id.xz_cksq);
        // The qbc_wz_dzbl label is looked up only in this branch because only this mode relabels
        // it; the other mode keeps its layout text.
        if (QBCAppConfig.is_shirenmin_zuhu) {
            TextView qbc_wz_dzbl = this.findViewById(R.id.qbc_wz_dzbl);
            qbc_wz_dzbl.setText("远程会诊病历");
            title_view.getTvTitle().setText("远程会诊小结");
            xiezuojianyititle.setText("远程会诊建议");
        } else {
            title_view.getTvTitle().setText("协作小结");
            xiezuojianyititle.setText("协作建议");
        }
    }

    @Override
    protected void initData() {
        // The two requests write disjoint views, so their responses may arrive in either order
        // without overwriting each other.
        getData();
        getDzblData();
    }

    @Override
    protected void initListener() {
        xz_cksq.setOnClickListener(view -> {
            QBCXiezuoOneDetialActivity.toActivityQBCXiezuoOneDetialActivity(this, QBCXiezuoOneDetialActivity.class, ID);
        });
        lisiliaotian.setOnClickListener(view -> {
            QBCChatActivity.toChatActivityWithDialoguleId(dialogid, this, QBCChatActivity.class);
        });
        // Cfid is read from the intent again rather than from the field, so this works even when
        // init skipped it for a missing "Id". One path passes Cfid twice with the "XZ" tag, the
        // other wraps it in a single-element list.
        dianzichufangly.setOnClickListener(view -> {
            if (QBCAppConfig.is_shirenmin_zuhu) {
                QBCWenzhenxiaojie_srmActivity.toActivitywithdata(QBCXiezuo_workplat_xiaojieActivity.this, this.getIntent().getStringExtra("Cfid"), "XZ", this.getIntent().getStringExtra("Cfid"));
            } else {
                ArrayList<String> list = new ArrayList<>();
                list.add(this.getIntent().getStringExtra("Cfid"));
                QBCXzDzBlActivity.toADZBLActivity(QBCXiezuo_workplat_xiaojieActivity.this, QBCXzDzBlActivity.class, list);
            }
        });
    }

    private void getData() {
        qbcXiezuo_workplat_presenter.coopDiagnosisRecget(ID, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object ret) throws JSONException {
                QBCcoopDiagnosisRecgetBean qbcXiezuo_workplat_xiaojieBean = GsonUtils.getGson().fromJson(ret.toString(), QBCcoopDiagnosisRecgetBean.class);
                // Saved for the lisiliaotian click handler, which opens the chat with this id.
                dialogid = qbcXiezuo_workplat_xiaojieBean.getSessionId();
                xzxj_name.setText(qbcXiezuo_workplat_xiaojieBean.getPatientName());
                // Raw age and gender go through QBCBeanUtil.getString before QBCUserUtil formats
                // them for display.
                xzxj_nl.setText(QBCUserUtil.getage(QBCBeanUtil.getString(qbcXiezuo_workplat_xiaojieBean.getPatientAge())));
                xzxj_xb.setText(QBCUserUtil.getsex(QBCBeanUtil.getString(qbcXiezuo_workplat_xiaojieBean.getPatientGender())));
                xzxj_sqyy.setText("申请原因：" + qbcXiezuo_workplat_xiaojieBean.getReason());
                // The proposal is written only when non-empty, so a blank value leaves the
                // layout's default text in place.
                if (!TextUtils.isEmpty(qbcXiezuo_workplat_xiaojieBean.getDiagnosisProposal())) {
                    xzxj_xzjy.setText(qbcXiezuo_workplat_xiaojieBean.getDiagnosisProposal());
                }
            }

            // Failures are ignored: the views keep their current text and dialogid keeps its
            // previous value.
            @Override
            public void showErrorInfo(String msg) {

            }
        });
    }

    private void getDzblData() {
        qbcXiezuo_workplat_presenter.getDzbl(Cfid, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object ret) throws JSONException {
                QBCdzblBean dzbl = GsonUtils.getGson().fromJson(ret.toString(), QBCdzblBean.class);
                // Each field is written only when non-empty, so blank values leave the layout's
                // default text rather than a placeholder.
                if (!TextUtils.isEmpty(dzbl.getIcdName()))
                    xzxj_blxx.setText(dzbl.getIcdName());
                if (!TextUtils.isEmpty(dzbl.getNowIllRecord()))
                    xzxj_tv1.setText(dzbl.getNowIllRecord());
                if (!TextUtils.isEmpty(dzbl.getPastIllRecord()))
                    jws.setText(dzbl.getPastIllRecord());
                if (!TextUtils.isEmpty(dzbl.getAllergyHistory()))
                    xzxj_tv2.setText(dzbl.getAllergyHistory());
                if (!TextUtils.isEmpty(dzbl.getLifeSignsExam()))
                    xzxj_tv3.setText(dzbl.getLifeSignsExam());
                if (!TextUtils.isEmpty(dzbl.getHealthChecks()))
                    xzxj_tv4.setText(dzbl.getHealthChecks());
                if (!TextUtils.isEmpty(dzbl.getHealthCure()))
                    xzxj_tv5.setText(dzbl.getHealthCure());
                if (!TextUtils.isEmpty(dzbl.getMainDescribe()))
                    xzxj_tv0.setText(dzbl.getMainDescribe());
            }

            @Override
            public void showErrorInfo(String msg) {

            }
        });
    }

    /**
     * Opens the given activity with the collaboration id and prescription id as extras.
     */
    public static void QBCXiezuo_workplat_xiaojieActivitytoActivity(String id, String Cfid, @NonNull Context context,
                                                                    @NonNull Class<?> aClass) {
        // The caller picks the target class; the "Id" and "Cfid" keys must match those read in
        // init.
        Intent intent = new Intent(context, aClass);
        intent.putExtra("Id", id);
        intent.putExtra("Cfid", Cfid);
        context.startActivity(intent);
    }

}
