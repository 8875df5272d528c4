/*
 * Screen listing service scenes with their patients, filtered by platform labels chosen in a
 * bottom popup. initData attaches the scene adapter, starts an auto refresh and builds the label
 * popup. Every refresh calls getqbcdata with the current labels list. The popup's confirm button
 * rebuilds labels from the checked entries, updates the header text and refreshes again. Tapping a
 * patient in an expanded scene opens that patient's info screen. initListener dereferences the
 * adapter created in initData, so initData must run first.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.biaoqian_list.QBCBiaoQianCouinttBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCBiaoQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCPatientQBC_SearchActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCUserservicelistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCfuwuzhongxin_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QBCFuwuzhongxinListActivity extends QBCCommonAppCompatActivity {
    TextView biaoqian_tv;
    AutoRelativeLayout rl_search;
    AutoRelativeLayout rl_biaoqian;
    RecyclerView qbc_RecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;

    QBCBootom_List_Pop_RecycleView mQBCBootom_List_Pop_RecycleView;

    QBCFuwuzhongxinAdapter mQBCFuwuzhongxinAdapter;
    /**
     * Defaults to "0" unless the intent carries a "type" extra; it is handed to the adapter to
     * control the selection icons.
     */
    String type = "0";
    /**
     * Label codes picked in the popup. The confirm handler rewrites this list and getqbcdata reads
     * it, so the first load goes out with an empty list.
     */
    List<String> labels = new ArrayList<>();
    QBCfuwuzhongxin_Presenter mQBCfuwuzhongxin_Presenter;

    public static void toActivitywithType(@NonNull Context context, String type) {
        Intent intent = new Intent(context, QBCFuwuzhongxinListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_fuwuzhongxin_list);
        initCreate();
    }

    @Override
    protected void init() {
        // Without the extra, type keeps "0".
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        mQBCfuwuzhongxin_Presenter = new QBCfuwuzhongxin_Presenter(this);
    }


    @Override
    protected void initView() {
        biaoqian_tv = (TextView) findViewById(R.id.biaoqian_tv);
        rl_search = (AutoRelativeLayout) findViewById(R.id.rl_search);
        rl_biaoqian = (AutoRelativeLayout) findViewById(R.id.rl_biaoqian);
        qbc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);

        // Turns off nested scrolling on the outer list.
        qbc_RecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        // Starts with no data, so the base class's noDataView shows until the first result
        // arrives.
        mQBCFuwuzhongxinAdapter = new QBCFuwuzhongxinAdapter(null);
        mQBCFuwuzhongxinAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCFuwuzhongxinAdapter);
        // Type is set before any data arrives, so the first bind already uses it.
        mQBCFuwuzhongxinAdapter.setType(type);
        // The auto refresh leads to getqbcdata through the refresh listener; lmalllist then builds
        // the popup and requests its labels.
        qbc_SmartRefreshLayout.autoRefresh();
        lmalllist();
    }

    @Override
    protected void initListener() {
        rl_biaoqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is created in lmalllist from initData, so it must exist before this
                // click can work.
                mQBCBootom_List_Pop_RecycleView.showPopupWindow();
            }
        });
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen with type "0" rather than this screen's type.
                QBCPatientQBC_SearchActivity.toActivitywithType(QBCFuwuzhongxinListActivity.this, "0");
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Every refresh, whether pulled, automatic or after confirm, reloads using
                // whatever labels holds at that moment.
                getqbcdata();
            }
        });
        mQBCFuwuzhongxinAdapter.setOnTwoSelClickListener(new QBCFuwuzhongxinAdapter.OnTwoSelClickListener() {
            @Override
            public void OnTwoSelClickListener(int postion, int partentpostion, View view) {
                // Resolves the outer scene first, then the patient inside it. For example, (1, 4)
                // reads getData().get(4).getMdatas().get(1) and passes that patient's archive id
                // and id.
                QBCPatientInfoActivity.toActivitywithid(QBCFuwuzhongxinListActivity.this, mQBCFuwuzhongxinAdapter.getData().get(partentpostion).getMdatas().get(postion).getPatientArchiveId(), mQBCFuwuzhongxinAdapter.getData().get(partentpostion).getMdatas().get(postion).getId());
            }
        });
    }

    public void getqbcdata() {
        mQBCfuwuzhongxin_Presenter.userservicelist(labels, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                // Stops the refresh spinner on failure too, and leaves the current rows unchanged.
                qbc_SmartRefreshLayout.finishRefresh();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                String datajson = o.toString();
                // The result is parsed as a JSON array of scene beans.
                List<QBCUserservicelistBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCUserservicelistBean>>() {
                }.getType());
                for (int i = 0; i < list.size(); i++) {
                    // Converts each scene's raw patientList into the Mdatas the nested adapter
                    // binds from. This has to happen before setNewData, or the expanded rows would
                    // have nothing to show.
                    list.get(i).setMdatas(QBCUserUtil.getQBCPatientInfoqbcs(list.get(i).patientList));

                }
                // Replaces every row with the new beans, so expanded and check flags come from the
                // fresh objects rather than the previous ones.
                mQBCFuwuzhongxinAdapter.setNewData(list);

            }


        });

    }

    private void lmalllist() {
        mQBCBootom_List_Pop_RecycleView = new QBCBootom_List_Pop_RecycleView(this);
        // Sets the popup title to the platform-label text and shows the labels in a one-column
        // grid.
        mQBCBootom_List_Pop_RecycleView.content.setText("平台标签");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mQBCBootom_List_Pop_RecycleView.mRecyclerView.setLayoutManager(gridLayoutManager);
        // The check adapter starts empty and is filled once the label request returns.
        final QBC_FuwuzhongxinCheckAdapter mQBC_FuwuzhongxinCheckAdapter = new QBC_FuwuzhongxinCheckAdapter(null);
        mQBCBootom_List_Pop_RecycleView.mRecyclerView.setAdapter(mQBC_FuwuzhongxinCheckAdapter);
        QBCBiaoQian_Presenter qbcBiaoQian_presenter = new QBCBiaoQian_Presenter(QBCFuwuzhongxinListActivity.this);
        qbcBiaoQian_presenter.lmalllist(new SubscriberNetWork<Object>() {
                                            // Errors are ignored, so the popup stays empty.
                                            @Override
                                            public void showErrorInfo(String s) {
                                            }

                                            @Override
                                            public void showNetResult(Object o) throws JSONException {

                                                String datajson = o.toString();
                                                JSONObject data = new JSONObject(datajson);

                                                List<QBCBiaoQianCouinttBean.Bean> listBeans = new ArrayList<>();
                                                // The platformLabelList key must be present; an
                                                // empty value leaves listBeans as an empty list.
                                                if (!TextUtils.isEmpty(data.getString("platformLabelList"))) {
                                                    listBeans = GsonUtils.getGson().fromJson(data.getString("platformLabelList"), new TypeToken<List<QBCBiaoQianCouinttBean.Bean>>() {
                                                    }.getType());
                                                }

                                                mQBC_FuwuzhongxinCheckAdapter.setNewData(listBeans);
                                            }


                                        }

        );

        mQBCBootom_List_Pop_RecycleView.fl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQBCBootom_List_Pop_RecycleView.dismiss();
                // labels is cleared and rebuilt from scratch, so unchecked labels drop out.
                labels.clear();
                List<String> shownames = new ArrayList<>();
                // Walks every group and each of its detail entries, collecting the code and name
                // of every entry whose isIS is true, in group-then-detail order.
                for (int i = 0; i < mQBC_FuwuzhongxinCheckAdapter.getData().size(); i++) {
                    for (int j = 0; j < mQBC_FuwuzhongxinCheckAdapter.getData().get(i).getDetailList().size(); j++) {
                        if (mQBC_FuwuzhongxinCheckAdapter.getData().get(i).getDetailList().get(j).isIS()) {
                            labels.add(mQBC_FuwuzhongxinCheckAdapter.getData().get(i).getDetailList().get(j).getLabelCode());
                            shownames.add(mQBC_FuwuzhongxinCheckAdapter.getData().get(i).getDetailList().get(j).getLabelName());
                        }
                    }
                }
                // With nothing selected, the header shows the "please select" prompt.
                if (labels.size() == 0) {
                    biaoqian_tv.setText("平台标签：请选择");
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (String s : shownames) {
                        sb.append(s).append(",");
                    }
                    // Drops the trailing comma. For example, names A and B build "A,B," and
                    // display as "A,B".
                    String s = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
                    biaoqian_tv.setText("平台标签：" + s);
                }

                // Triggers the refresh listener, which reloads the scenes using the new labels.
                qbc_SmartRefreshLayout.autoRefresh();
            }
        });
    }
}
