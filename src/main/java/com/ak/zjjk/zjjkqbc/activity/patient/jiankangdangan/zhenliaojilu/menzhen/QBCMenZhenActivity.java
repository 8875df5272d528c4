package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.menzhen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCHuLianWanDataBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCJianCaJLActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCJianChaJlLuActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCZhenLiaoDataAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCZhenLiao_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCMenZhenActivity extends QBCCommonAppCompatActivity {
    RecyclerView recyclerView;
    QBCTitleView qbcTitleView;
    TextView mz_tv1, mz_tv2, mz_tv3, mz_tv4, mz_tv5,mz_tv6;
    /**
     * Taken from the "ID" extra; visitNo below comes from "NoID".
     */
    String patientId = "";
    String visitNo = "";
    String Type = "";
    String id = "";
    QBCZhenLiao_Presenter qbcZhenLiao_presenter;
    /**
     * Null until a success callback sets it; onItemClick checks it before opening the prescription
     * screen.
     */
    String DATA;
    String consultNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_menzhen);
        // The presenter, the extras and the title view are all in place before initCreate runs.
        qbcZhenLiao_presenter=new QBCZhenLiao_Presenter(this);
        patientId = getIntent().getStringExtra("ID");
        visitNo = getIntent().getStringExtra("NoID");
        Type = getIntent().getStringExtra("Type");
        id = getIntent().getStringExtra("id");
        consultNo = getIntent().getStringExtra("consultNo");
        qbcTitleView=findViewById(R.id.title_view);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.zljl_RecyclerView);
        mz_tv1 = (TextView) findViewById(R.id.mz_tv1);
        mz_tv2 = (TextView) findViewById(R.id.mz_tv2);
        mz_tv3 = (TextView) findViewById(R.id.mz_tv3);
        mz_tv4 = (TextView) findViewById(R.id.mz_tv4);
        mz_tv5 = (TextView) findViewById(R.id.mz_tv5);
        mz_tv6 = (TextView) findViewById(R.id.mz_tv6);
    }

    @Override
    protected void initData() {
        List<String> stringList = new ArrayList<>();
        stringList.add("开药信息");
        stringList.add("检验记录");
        stringList.add("检查记录");
        // The service-type label and the changed title appear only under this tenant flag, and
        // only for internet-hospital visits.
        if (QBCAppConfig.is_shirenmin_zuhu&&!TextUtils.isEmpty(consultNo)) {
            //人民医院
            mz_tv6.setVisibility(View.VISIBLE);
            mz_tv6.setText("服务类型："+getIntent().getStringExtra("TypeName"));
            qbcTitleView.getTvTitle().setText("互联网医院详情");
        }
        QBCZhenLiaoDataAdapter qbcZhenLiaoDataAdapter = new QBCZhenLiaoDataAdapter(stringList);

        qbcZhenLiaoDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow stringList order: 0 is prescriptions, 1 is lab records, 2 is
                // exam records.
                if (position == 0) {
                    //开药记录
                    if (!TextUtils.isEmpty(DATA)) {
                        QBCKaiYaoXinXiActivity.toQBCKaiYaoXinXiActivity(QBCMenZhenActivity.this, QBCKaiYaoXinXiActivity.class, DATA,consultNo);
                    }
                }
                if (position == 1) {
                    // Type and id are read again from the Intent; they hold the same values as the
                    // fields set in onCreate.
                    QBCJianChaJlLuActivity.toActivityQBCJianChaJlLuActivity(QBCMenZhenActivity.this, QBCJianChaJlLuActivity.class
                            , patientId, visitNo,
                            getIntent().getStringExtra("Type"),
                            getIntent().getStringExtra("id"));
                } else if (position == 2) {
                    QBCJianCaJLActivity.toActivityQBCJianCaJLActivity(QBCMenZhenActivity.this, QBCJianCaJLActivity.class
                            , patientId, visitNo,
                            getIntent().getStringExtra("Type"),
                            getIntent().getStringExtra("id"));
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(qbcZhenLiaoDataAdapter);
        // The same consultNo test is used by QBCKaiYaoXinXiActivity to pick its parsing branch, so
        // the two screens agree on the shape of DATA.
        if (TextUtils.isEmpty(consultNo)) {
            getData();
        } else {
            getHlwData();
        }
    }


    @Override
    protected void initListener() {

    }

    public static void toActivityQBCMenZhenActivity(@NonNull Context context, @NonNull Class<?> cls, String ID, String NoID, String Type, String id,String consultNo) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("ID", ID);
        intent.putExtra("NoID", NoID);
        intent.putExtra("Type", Type);
        intent.putExtra("id", id);
        intent.putExtra("consultNo", consultNo);
        context.startActivity(intent);
    }
    /**
     * Same as the overload above, plus the "TypeName" extra that fills the service-type label.
     */
    public static void toActivityQBCMenZhenActivity(@NonNull Context context, @NonNull Class<?> cls, String ID, String NoID, String Type, String id,String consultNo,String TypeName) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("ID", ID);
        intent.putExtra("NoID", NoID);
        intent.putExtra("Type", Type);
        intent.putExtra("id", id);
        intent.putExtra("consultNo", consultNo);
        intent.putExtra("TypeName", TypeName);
        context.startActivity(intent);
    }

    private void getData() {
        qbcZhenLiao_presenter.medical(patientId, visitNo, new SubscriberNetWork() {

            @Override
            public void showNetResult(Object o) throws JSONException {
                // The raw string is kept as DATA because QBCKaiYaoXinXiActivity reads its
                // "clinicRecipeDetailResps" field directly.
                String s = o.toString();
                QBCMenZhenBean qbcMenZhenBean = GsonUtils.getGson().fromJson(s, QBCMenZhenBean.class);
                mz_tv1.setText(qbcMenZhenBean.getVisitTime());
                mz_tv2.setText("就诊人：" + qbcMenZhenBean.getPatientName() + "   " + qbcMenZhenBean.getPatientSexName());
                mz_tv3.setText("医院：" + qbcMenZhenBean.getOrgName());
                mz_tv4.setText("科室：" + qbcMenZhenBean.getDeptName());
                mz_tv5.setText("诊断：" + qbcMenZhenBean.getDiagnoseName());
                DATA = s;
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
            }
        });
    }


    private void getHlwData() {
        qbcZhenLiao_presenter.getHuLianWanData(consultNo, new SubscriberNetWork() {

            @Override
            public void showNetResult(Object o) throws JSONException {
                QBCHuLianWanDataBean qbcHuLianWanDataBean = GsonUtils.getGson().fromJson(o.toString(), QBCHuLianWanDataBean.class);
                qbcHuLianWanDataBean.getDiagnosisRecOneResp().getAuxiliaryDiagnosisNameJson();
                mz_tv1.setText(qbcHuLianWanDataBean.getDiagnosisRecOneResp().getVisitTime());
                mz_tv2.setText("就诊人：" + qbcHuLianWanDataBean.getDiagnosisRecOneResp().getPatientName() + "   " + QBCUserUtil.getsex(qbcHuLianWanDataBean.getDiagnosisRecOneResp().getPatientGender()));
                mz_tv3.setText("医院：" + qbcHuLianWanDataBean.getDiagnosisRecOneResp().getOrgName());
                mz_tv4.setText("科室：" + qbcHuLianWanDataBean.getDiagnosisRecOneResp().getDeptName());
                // Joins the non-empty ICD, Chinese-medicine and auxiliary diagnosis names with
                // commas. For example, ICD "A" alone gives "诊断：A,", which is trimmed to "诊断：A".
                String zheduan = "诊断：";
                if (!TextUtils.isEmpty(qbcHuLianWanDataBean.getDiagnosisRecOneResp().getIcdName())) {
                    zheduan += qbcHuLianWanDataBean.getDiagnosisRecOneResp().getIcdName() + ",";
                }
                if (!TextUtils.isEmpty(qbcHuLianWanDataBean.getDiagnosisRecOneResp().getChiDiagnosisName())) {
                    zheduan += qbcHuLianWanDataBean.getDiagnosisRecOneResp().getChiDiagnosisName() + ",";
                }
                if (!TextUtils.isEmpty(qbcHuLianWanDataBean.getDiagnosisRecOneResp().getAuxiliaryDiagnosisName())) {
                    zheduan += qbcHuLianWanDataBean.getDiagnosisRecOneResp().getAuxiliaryDiagnosisName();
                }
                // Removes a single trailing comma left when the last non-empty name was not the
                // auxiliary one; with all three names empty the label stays "诊断：".
                if (!TextUtils.isEmpty(zheduan)&&zheduan.substring(zheduan.length() - 1, zheduan.length()).equals(",")) {
                    zheduan = zheduan.substring(0, zheduan.length() - 1);
                }
                mz_tv5.setText(zheduan);
                // Only the prescription list is serialized, giving the array shape that the
                // non-empty consultNo branch of QBCKaiYaoXinXiActivity parses.
                DATA = GsonUtils.getGson().toJson(qbcHuLianWanDataBean.getPrescribeInfoList());
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                // On failure DATA keeps its previous value, so the prescription entry stays
                // inactive if no request has succeeded.
                ToastCenterUtils.toastCentershow(errorInfo);
            }
        });
    }
}
