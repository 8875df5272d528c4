/*
 * Shows one inpatient visit. onCreate reads patientId, visitNo, Type and id from the launching
 * Intent into fields. getData() then fills five header rows from the admission-record JSON, and a
 * fixed three-row menu opens detail screens with those same identifiers. The static launcher is
 * what writes the four extras.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Inpatient visit page: the admission head record (QBCZhenLiao_Presenter.ruyuan) and a menu of
 * 出院小结 / 检验记录 / 检查记录 for the same patientId and visitNo.
 */
public class QBCZhuYuanActivity extends QBCCommonAppCompatActivity {

    QBCTitleView qbcTitleView;
    RecyclerView recyclerView;
    TextView zy_tv1, zy_tv2, zy_tv3, zy_tv4, zy_tv5;
    QBCZhenLiao_Presenter qbcZhenLiao_presenter;
    /**
     * These start as empty strings, but onCreate overwrites them with getStringExtra, which yields
     * null for any extra the launcher did not put.
     */
    String patientId = "";
    String visitNo = "";
    String Type = "";
    String id = "";

    /**
     * Writes the four extras under the keys that onCreate reads back: ID becomes patientId, NoID
     * becomes visitNo, and Type and id keep their names. cls is the class that is started.
     */
    public static void toActivityQBCZhuYuanActivity(@NonNull Context context, @NonNull Class<?> cls, String ID, String NoID, String Type, String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("ID", ID);
        intent.putExtra("NoID", NoID);
        intent.putExtra("Type", Type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_zhuyuan);
        // The presenter and the extras are set before initCreate(), because getData() and the menu
        // click handler both read them.
        qbcZhenLiao_presenter = new QBCZhenLiao_Presenter(this);
        patientId = getIntent().getStringExtra("ID");
        visitNo = getIntent().getStringExtra("NoID");
        Type = getIntent().getStringExtra("Type");
        id = getIntent().getStringExtra("id");
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        qbcTitleView = (QBCTitleView) findViewById(R.id.title_view);
        qbcTitleView.getTvTitle().setText("住院记录");
        recyclerView = (RecyclerView) findViewById(R.id.zljl_RecyclerView);
        zy_tv1 = (TextView) findViewById(R.id.zy_tv1);
        zy_tv2 = (TextView) findViewById(R.id.zy_tv2);
        zy_tv3 = (TextView) findViewById(R.id.zy_tv3);
        zy_tv4 = (TextView) findViewById(R.id.zy_tv4);
        zy_tv5 = (TextView) findViewById(R.id.zy_tv5);
    }

    @Override
    protected void initData() {
        // The menu order is fixed. If these add calls are reordered, the position checks in
        // onItemClick must be changed to match.
        List<String> stringList = new ArrayList<>();
        // Positions: 0 discharge summary, 1 lab records, 2 examination records.
        stringList.add("出院小结");
        stringList.add("检验记录");
        stringList.add("检查记录");
        QBCZhenLiaoDataAdapter qbcZhenLiaoDataAdapter = new QBCZhenLiaoDataAdapter(stringList);
        qbcZhenLiaoDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    // The discharge summary receives only patientId and visitNo, while the lab and
                    // examination screens also receive Type and id.
                    QBCZhuYuanDataActivity.toActivityQBCZhuYuanDataActivity(QBCZhuYuanActivity.this, QBCZhuYuanDataActivity.class, patientId, visitNo);
                } else if (position == 1) {
                    QBCJianChaJlLuActivity.toActivityQBCJianChaJlLuActivity(QBCZhuYuanActivity.this, QBCJianChaJlLuActivity.class, patientId, visitNo, Type, id);
                } else if (position == 2) {
                    QBCJianCaJLActivity.toActivityQBCJianCaJLActivity(QBCZhuYuanActivity.this, QBCJianCaJLActivity.class, patientId, visitNo, Type, id);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(qbcZhenLiaoDataAdapter);
        getData();
    }

    private void getData() {
        // Requests the admission record for this patientId and visitNo. On error it only shows a
        // centred toast, and the header rows keep their layout text.
        qbcZhenLiao_presenter.ruyuan(patientId, visitNo, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // The reply's toString() must be JSON object text, or the constructor throws
                // JSONException out of showNetResult. optString returns an empty string for a
                // missing key, so each label still shows. For example, patientName A with
                // patientSexName B gives zy_tv2 the text 就诊人：A   B, with three spaces.
                JSONObject object = new JSONObject(o.toString());
                zy_tv1.setText("入院时间：" + object.optString("inTime"));
                zy_tv2.setText("就诊人：" + object.optString("patientName") + "   " + object.optString("patientSexName"));
                zy_tv3.setText("医院：" + object.optString("orgName"));
                zy_tv4.setText("科室：" + object.optString("deptName"));
                zy_tv5.setText("诊断：" + object.optString("diagnoseName"));
            }
        });
    }

    @Override
    protected void initListener() {
    }
}
