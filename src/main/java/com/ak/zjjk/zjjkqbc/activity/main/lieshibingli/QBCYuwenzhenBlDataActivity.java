/*
 * Shows a pre-consultation record: patient name, sex, age and department, plus five history
 * fields. onCreate calls initCreate() and then, only if the intent carries "id", calls getdata().
 * That method shows a progress dialog, requests the detail through the presenter, parses the
 * result and calls setdata(). Without an id no request is made. The copy button stores the loaded
 * record as JSON in a static config field and keeps the screen open.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.github.lazylibrary.util.StringUtils;

import org.json.JSONException;

public class QBCYuwenzhenBlDataActivity extends QBCCommonAppCompatActivity {

        String id;

        /**
         * Stays null until the detail response is parsed. The copy button checks it, but setdata()
         * assumes it is set.
         */
        QBCLsblDataBean curQBCLsblDataBean;
        TextView qbc_jws;
        TextView qbc_xbs;
        TextView qbc_gms;
        TextView qbc_tz;
        TextView qbc_zs;
        TextView fuyong;
        TextView name;
        TextView sex;
        TextView age;
        TextView dept;

        QBCLiShi_Presenter qbcLiShi_presenter;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_yuwenzhen_qbcls_bl_data);
            qbcLiShi_presenter = new QBCLiShi_Presenter(this);

            initCreate();
            if (getIntent().hasExtra("id")) {
                id = getIntent().getStringExtra("id");
                getdata();
            }
        }

        @Override
        protected void init() {

        }

        @Override
        protected void initView() {
            fuyong=(TextView)findViewById(R.id.fuyong) ;
            qbc_jws=(TextView)findViewById(R.id.qbc_jws) ;
            qbc_xbs=(TextView)findViewById(R.id.qbc_xbs) ;
            qbc_gms=(TextView)findViewById(R.id.qbc_gms) ;
            qbc_tz=(TextView)findViewById(R.id.qbc_tz) ;
            qbc_zs=(TextView)findViewById(R.id.qbc_zs) ;
            name=(TextView)findViewById(R.id.name);
            sex=(TextView)findViewById(R.id.sex);
            age=(TextView)findViewById(R.id.age);
            dept=(TextView)findViewById(R.id.dept);
        }

        @Override
        protected void initData() {

        }

        @Override
        protected void initListener() {

            fuyong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the history screen, this stores the JSON in a shared static field
                    // instead of posting an event, and the screen stays open. With no record
                    // loaded the previous value is kept and no success is shown.
                    if (curQBCLsblDataBean!=null){
                        QBCAppConfig.Yuwenzhen_singleStr=GsonUtils.getGson().toJson(curQBCLsblDataBean);
                        ToastCenterUtils.toastCentershow("复制成功");
                    }
                }
            });
        }

        private void getdata() {
            // The progress dialog is dismissed on both success and error. On error no message is
            // shown and the views keep their layout text.
            showProgressDialog();
            qbcLiShi_presenter.getPreconsultDetail(id, new SubscriberNetWork<Object>() {

                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    // The response is read through toString() and parsed with Gson into the same
                    // bean type that the history screen uses.
                    QBCLsblDataBean qbcLsblDataBean = GsonUtils.getGson().fromJson(o.toString(), QBCLsblDataBean.class);
                    curQBCLsblDataBean = qbcLsblDataBean;
                    setdata();
                }
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                }
            });
        }

        /**
         * Called only from getdata() after curQBCLsblDataBean is assigned. Gender and age go
         * through QBCUserUtil for display, while name and department are set as they arrive. The
         * five history fields show "--" when blank.
         */
        public void setdata() {

            name.setText(curQBCLsblDataBean.getPatientName());
            sex.setText(QBCUserUtil.getsex(  curQBCLsblDataBean.getPatientGender()));
            age.setText(QBCUserUtil.getage(  curQBCLsblDataBean.getPatientAge()));
            dept.setText(curQBCLsblDataBean.getDeptName());

            String noserushistory="--";
            if (StringUtils.isBlank(curQBCLsblDataBean.getPastIllRecord())){
                qbc_jws.setText(noserushistory);
            }else {
                qbc_jws.setText(curQBCLsblDataBean.getPastIllRecord());
            }


            if (StringUtils.isBlank(curQBCLsblDataBean.getNowIllRecord())){
                qbc_xbs.setText(noserushistory);
            }else {
                qbc_xbs.setText(curQBCLsblDataBean.getNowIllRecord());
            }


            if (StringUtils.isBlank(curQBCLsblDataBean.getAllergyHistory())){
                qbc_gms.setText(noserushistory);
            }else {
                qbc_gms.setText(curQBCLsblDataBean.getAllergyHistory());
            }


            if (StringUtils.isBlank(curQBCLsblDataBean.getLifeSignsExam())){
                qbc_tz.setText(noserushistory);
            }else {
                qbc_tz.setText(curQBCLsblDataBean.getLifeSignsExam());
            }


            if (StringUtils.isBlank(curQBCLsblDataBean.getMainDescribe())){
                qbc_zs.setText(noserushistory);
            }else {
                qbc_zs.setText(curQBCLsblDataBean.getMainDescribe());
            }


        }

        /**
         * Opens clazz with the record id. The pre-consultation screen loads nothing unless this
         * extra is present.
         */
        public static void toActivitywithid(@NonNull Context context, @NonNull Class<?> clazz, String id) {
            Intent intent = new Intent(context, clazz);
            intent.putExtra("id", id);
            context.startActivity(intent);
        }


    }
