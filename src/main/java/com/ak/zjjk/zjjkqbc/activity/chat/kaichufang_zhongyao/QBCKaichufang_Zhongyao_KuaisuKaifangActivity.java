/*
 * The type list comes either from the server, filtered and remapped, or from the static
 * QBCAppConfig.zhongyao_type_beans; QBCAppConfig.is_xianghe_zuhu decides which. Tapping a type may
 * record it in static QBCAppConfig fields. It then opens the prescription list and closes this
 * screen.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Adapter;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;

import java.util.List;

/**
 * 中药快速开方（区分中药类型时）：先选中药类型（饮片、颗粒等），再进入该类型的常用处方列表
 * （QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity，模式 "1" 供开方使用）。extra "id" 为当前问诊 id。
 */
public class QBCKaichufang_Zhongyao_KuaisuKaifangActivity extends QBCCommonAppCompatActivity {
    QBCTitleView title_view;
    RecyclerView qbc_RecyclerView;
    QBCZhongyao_Type_Adapter mQBCZhongyao_Type_Adapter;
    /**
     * Empty rather than null when the extra is missing.
     */
    String wz_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_zhongyao_kuaisukaifang);
        initCreate();
    }

    @Override
    protected void init() {
        if (getIntent().getStringExtra("id") != null) {
            wz_id = getIntent().getStringExtra("id");
        }
    }

    @Override
    protected void initView() {
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        title_view.getTvTitle().setText("快速开方");
        qbc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        // Starts with no data and initData fills it, so the adapter must exist before initData
        // runs.
        mQBCZhongyao_Type_Adapter = new QBCZhongyao_Type_Adapter(null);
        qbc_RecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        qbc_RecyclerView.setAdapter(mQBCZhongyao_Type_Adapter);
    }

    @Override
    protected void initData() {
        if (QBCAppConfig.is_xianghe_zuhu) {
            new QBCKaichufang_Presenter(this).getDrugsType(new SubscriberNetWork<Object>() {
                // A failed request is ignored and the grid stays empty.
                @Override
                public void showErrorInfo(String errorInfo) {
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    List<QBCZhongyao_Type_Bean> curdatas = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCZhongyao_Type_Bean>>() {
                    }.getType());
                    // Filters the server list through QBCAppConfig.getyaopinleixing with the code
                    // "C".
                    List<QBCZhongyao_Type_Bean> datas = QBCAppConfig.getyaopinleixing(curdatas, "C");
                    for (int i = 0; i < datas.size(); i++) {
                        // Server entries arrive with deptType fields. Each is copied into name and
                        // physicClass, which the click handler and the list screen receive. Every
                        // type gets the same icon.
                        datas.get(i).name = datas.get(i).deptTypeName;
                        datas.get(i).physicClass = datas.get(i).deptTypeClass;
                        datas.get(i).icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;
                    }
                    mQBCZhongyao_Type_Adapter.setNewData(datas);
                }
            });
        } else {
            // The static list is shown as it is, without filtering or remapping.
            mQBCZhongyao_Type_Adapter.setNewData(QBCAppConfig.zhongyao_type_beans);
        }
    }

    @Override
    protected void initListener() {
        mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QBCZhongyao_Type_Bean bean = mQBCZhongyao_Type_Adapter.getData().get(position);
                if (QBCAppConfig.is_xianghe_zuhu) {
                    // In the server-driven mode, the chosen type code and name go into static
                    // QBCAppConfig fields before the list opens, so they outlive this screen; in
                    // the other mode these fields are left unchanged.
                    QBCAppConfig.QBC_Yaopin_Xianghe_Type = bean.deptTypeCode;
                    QBCAppConfig.QBC_Yaopin_Xianghe_Name = bean.name;
                }
                QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.toActivitywithdata(QBCKaichufang_Zhongyao_KuaisuKaifangActivity.this, bean, "1");
                // finish removes this chooser, so going back from the list does not return to it.
                finish();
            }
        });
    }

    /**
     * The caller chooses the target class; the id goes in extra "id", which init reads when the
     * target is this activity.
     */
    public static void toActivitywithid(@NonNull Context context, @NonNull Class<?> cls, String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
