/*
 * Shows one or more e-prescription records stacked in a scrolling column. init reads the
 * prescription ids from the "ids" extra and turns an absent list into an empty one. initData then
 * sends one getDzbl request per id. Each successful reply is parsed into QBCdzblBean and inflated
 * into its own block, which is appended to dzbl_ly. The requests run at the same time, so blocks
 * are added in the order replies arrive, not the order of the ids.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCdzblBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 协作电子病历：按传入的处方 id 逐个取病历（zj-coop/prescription/get），每份病历显示一块。
 */
public class QBCXzDzBlActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    LinearLayout dzbl_ly;
    /**
     * Never null after init, so the loop in initData can run directly on it.
     */
    List<String> ids;
    QBCXiezuo_workplat_Presenter mPresenter;

    public static void toADZBLActivity(Context context, Class<?> cls, List<String> ids) {
        Intent intent = new Intent(context, cls);
        // The list is copied into an ArrayList because putStringArrayListExtra takes only that
        // type.
        intent.putStringArrayListExtra("ids", new ArrayList<>(ids));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_xz_dzbl);
        initCreate();
    }

    @Override
    protected void init() {
        ids = getIntent().getStringArrayListExtra("ids");
        // With no extra the list is empty, so no request is sent and the column stays empty.
        if (ids == null) {
            ids = new ArrayList<>();
        }
        mPresenter = new QBCXiezuo_workplat_Presenter(this);
    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        dzbl_ly = findViewById(R.id.dzbl_ly);
        title_view.getTvTitle().setText("电子病历");
    }

    @Override
    protected void initData() {
        // One request per id, e.g. three ids give three requests and, if all succeed, three
        // blocks.
        for (int i = 0; i < ids.size(); i++) {
            getDzbl(ids.get(i));
        }
    }

    private void getDzbl(String id) {
        showProgressDialog();
        mPresenter.getDzbl(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                QBCdzblBean bean = GsonUtils.getGson().fromJson(o.toString(), QBCdzblBean.class);
                // A reply that parses to null adds no block, and no message is shown for it.
                if (bean != null) {
                    addBingli(bean);
                }
            }
        });
    }

    private void addBingli(QBCdzblBean bean) {
        // A fresh item view is inflated for each record, so blocks never share views.
        View view = View.inflate(this, R.layout.qbc_item_xz_dzbl, null);
        TextView dzbl_patient = view.findViewById(R.id.dzbl_patient);
        TextView dzbl_visit = view.findViewById(R.id.dzbl_visit);
        TextView dzbl_content = view.findViewById(R.id.dzbl_content);
        // The header line is name, gender and age separated by two spaces. Here gender and age go
        // to QBCUserUtil as received, without QBCBeanUtil.getString.
        dzbl_patient.setText(QBCBeanUtil.getString(bean.getPatientName()) + "  " + QBCUserUtil.getsex(bean.getPatientGender())
                + "  " + QBCUserUtil.getage(bean.getPatientAge()));
        dzbl_visit.setText("科室：" + QBCBeanUtil.getString(bean.getVisitDeptName()) + "    医生：" + QBCBeanUtil.getString(bean.getVisitDoctorName())
                + "\n就诊时间：" + QBCBeanUtil.getString(bean.getRecipeTime()));
        // Each labelled section is on its own line, so an empty field still shows its label with
        // nothing after it.
        String content = "主诉：" + QBCBeanUtil.getString(bean.getMainDescribe())
                + "\n现病史：" + QBCBeanUtil.getString(bean.getNowIllRecord())
                + "\n既往史：" + QBCBeanUtil.getString(bean.getPastIllRecord())
                + "\n过敏史：" + QBCBeanUtil.getString(bean.getAllergyHistory())
                + "\n体格检查：" + QBCBeanUtil.getString(bean.getLifeSignsExam())
                + "\n辅助检查：" + QBCBeanUtil.getString(bean.getHealthChecks())
                + "\n诊断：" + QBCBeanUtil.getString(bean.getIcdName())
                + "\n中医诊断：" + QBCBeanUtil.getString(bean.getChiDiagnosisName())
                + "\n处理意见：" + QBCBeanUtil.getString(bean.getHealthCure());
        dzbl_content.setText(content);
        // Blocks are only ever added, never cleared, so the column grows with each successful
        // reply.
        dzbl_ly.addView(view);
    }

    @Override
    protected void initListener() {

    }
}
