/*
 * Shows the record list for the programId passed in the launching intent, with a collapsible
 * filter panel for status, patient name and phone. initData starts two independent requests:
 * getDict loads the status options and getList loads the rows into QBCBaoMinAdapter. The picker
 * lists, the filter fields and pageIndex are shared between the requests and the click handlers.
 * Row taps can dial the patient, change the row's status and then reload the list, or fetch
 * patient info and open the health record screen.
 */
package com.ak.zjjk.zjjkqbc.activity.main.zhaomu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCPatientJiankangdanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCBaoMinActivity extends QBCCommonAppCompatActivity {
    QBCBaoMinAdapter qbcBaoMinAdapter;
    RecyclerView recyclerview;
    SmartRefreshLayout smartRefreshLayout;
    QBCZaoMu_Presenter qbcZaoMu_presenter;

    ImageView qbc_zhankai_iv;
    AutoLinearLayout shaixuantoply, shaixuancontently;
    EditText shaixuanname, shaixuanphone;
    TextView shaixuanzhuangtai, shaixuanchaxun;
    /**
     * These filter values go with each list request. status stays null until a status is picked,
     * and name and phone are read again from the inputs on every getList call.
     */
    String status, patientName, patientPhone;
    TextView Name;
    /**
     * These are the status options for changing a row's status. alldictlistBeans holds the same
     * options plus an extra first entry, used only by the filter picker, so each picker indexes
     * its own list directly.
     */
    List<QBCCancel_listBean> dictlistBeans = new ArrayList<>();
    List<QBCCancel_listBean> alldictlistBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcbao_min);
        initCreate();
    }

    /**
     * Creates the presenter and adapter and finds the list views. initView uses recyclerview,
     * smartRefreshLayout and the adapter set here, so this must run first.
     */
    @Override
    protected void init() {
        // load all records in a single page
        PAGE_SIZE = 99999;
        qbcZaoMu_presenter = new QBCZaoMu_Presenter(this);
        qbcBaoMinAdapter = new QBCBaoMinAdapter(null);
        // noDataView comes from the base class. The adapter shows it whenever its data is empty,
        // including before the first response, since it starts with null data.
        qbcBaoMinAdapter.setEmptyView(noDataView);
        recyclerview = (RecyclerView) findViewById(R.id.recycleview);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
    }

    @Override
    protected void initView() {
        qbc_zhankai_iv = (ImageView) findViewById(R.id.qbc_zhankai_iv);
        shaixuantoply = (AutoLinearLayout) findViewById(R.id.shaixuantoply);
        shaixuancontently = (AutoLinearLayout) findViewById(R.id.shaixuancontently);
        shaixuanname = (EditText) findViewById(R.id.shaixuanname);
        shaixuanphone = (EditText) findViewById(R.id.shaixuanphone);
        shaixuanzhuangtai = (TextView) findViewById(R.id.shaixuanzhuangtai);
        shaixuanchaxun = (TextView) findViewById(R.id.shaixuanchaxun);
        // The filter panel starts collapsed, and the arrow icon is kept in step with it:
        // qbci_xiala_s while hidden and qbc_i_xiala while shown. Each tap on the header flips
        // both.
        shaixuancontently.setVisibility(View.GONE);
        qbc_zhankai_iv.setImageDrawable(getResources().getDrawable(R.mipmap.qbci_xiala_s));
        shaixuantoply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shaixuancontently.getVisibility() == View.GONE) {
                    shaixuancontently.setVisibility(View.VISIBLE);
                    qbc_zhankai_iv.setImageDrawable(getResources().getDrawable(R.mipmap.qbc_i_xiala));
                } else {
                    shaixuancontently.setVisibility(View.GONE);
                    qbc_zhankai_iv.setImageDrawable(getResources().getDrawable(R.mipmap.qbci_xiala_s));
                }
            }
        });
        Name = (TextView) findViewById(R.id.Name);
        // The title comes from the "name" extra. If the extra is missing, null is passed, which
        // setText shows as empty text.
        Name.setText(getIntent().getStringExtra("name"));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(qbcBaoMinAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to page 1 so the response replaces the rows instead of
                // appending, and it also reloads the status options.
                pageIndex = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * Both requests start together and finish independently, so a status picker opened before
     * getDict replies has no options.
     */
    @Override
    protected void initData() {
        getDict();
        getList();
    }

    /**
     * Fetches the PATIENT_RECRUIT_APPLY_STATUS options. Errors are ignored, so both lists keep
     * their previous contents, which are empty on first load.
     */
    public void getDict() {
        QBCStudio_Presenter qbcWenZhen_presenter = new QBCStudio_Presenter(QBCBaoMinActivity.this);
        qbcWenZhen_presenter.cancel_list("PATIENT_RECRUIT_APPLY_STATUS", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // The JSON is parsed twice so the two fields hold separate lists; inserting the
                // extra entry into alldictlistBeans below leaves dictlistBeans unchanged.
                String datajson = o.toString();
                dictlistBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {
                }.getType());
                alldictlistBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {
                }.getType());
                // The extra entry, with an empty code, goes in at index 0, so every real option in
                // the filter picker sits one position later than in dictlistBeans.
                QBCCancel_listBean allQBCCancel_listBean = new QBCCancel_listBean("全部","");
                alldictlistBeans.add(0,allQBCCancel_listBean);
            }
        });
    }

    /**
     * Requests the rows using the current filter, pageIndex and PAGE_SIZE. Both callbacks dismiss
     * the progress dialog and end any refresh or load-more animation, so the indicator stops after
     * either reply.
     */
    public void getList() {
        hideKeyboard();
        showProgressDialog();
        // The inputs are trimmed, so a field holding only spaces is sent as an empty string.
        patientName = shaixuanname.getText().toString().trim();
        patientPhone = shaixuanphone.getText().toString().trim();
        qbcZaoMu_presenter.my_zhaomu_jilu(status, patientName, patientPhone, getIntent().getStringExtra("programId"), pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                String datajson = o.toString();
                QBCZhaoMuJiluBean qbcMyZaoMuBean = com.blankj.utilcode.util.GsonUtils.getGson().fromJson(datajson, QBCZhaoMuJiluBean.class);
                // Page 1 replaces the rows; any later page is appended to what the adapter already
                // holds.
                if (pageIndex == 1) {
                    qbcBaoMinAdapter.setNewData(qbcMyZaoMuBean.getList());
                } else {
                    qbcBaoMinAdapter.addData(qbcMyZaoMuBean.getList());
                }
                // Total pages come from the server count. For example, a count of 250 with
                // PAGE_SIZE 99999 gives ceil(0.0025) = 1, so page 1 covers everything and
                // load-more is turned off. A count of 0 gives 0 pages, which also turns it off.
                int page = (int) Math.ceil(qbcMyZaoMuBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
                qbcBaoMinAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initListener() {
        // The query uses the filter inputs as they are now. Picking a status alone does not reload
        // the list.
        shaixuanchaxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getList();
            }
        });
        shaixuanzhuangtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels are built in alldictlistBeans order, so the picker's options1 is a direct
                // index into that list.
                List<String> mlist = new ArrayList<>();
                for (int i = 0; i < alldictlistBeans.size(); i++) {
                    mlist.add(alldictlistBeans.get(i).getDictValue());
                }
                OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(QBCBaoMinActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        QBCCancel_listBean qbcCancel_listBean = alldictlistBeans.get(options1);
                        shaixuanzhuangtai.setText(qbcCancel_listBean.getDictValue());
                        // Only the code is kept for the next query; the label is shown in the
                        // filter field.
                        status = qbcCancel_listBean.getDictCode();
                    }
                }).build();
                optionsPickerView.setPicker(mlist);
                optionsPickerView.show();
            }
        });
        // Child clicks arrive here only for the ids QBCBaoMinAdapter registers: onv, tv_1 and
        // tv_4. position indexes the adapter's current data.
        qbcBaoMinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {


            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.onv) {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in and places no
                        // call itself. Any failure, such as no app handling the intent, is caught
                        // and logged.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + qbcBaoMinAdapter.getData().get(position).getPatientPhone());
                        intent.setData(data);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (view.getId() == R.id.tv_4) {
                    // This picker uses dictlistBeans, which lacks the filter's extra first entry,
                    // so options1 maps straight to a real status.
                    List<String> mlist = new ArrayList<>();
                    for (int i = 0; i < dictlistBeans.size(); i++) {
                        mlist.add(dictlistBeans.get(i).getDictValue());
                    }
                    OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(QBCBaoMinActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            QBCCancel_listBean qbcCancel_listBean = dictlistBeans.get(options1);
                            showProgressDialog();
                            // Sends the chosen code with the row id. On success getList reloads
                            // the rows and its callbacks dismiss the progress dialog; on error the
                            // dialog is dismissed here.
                            qbcZaoMu_presenter.applyStatusEdit(qbcCancel_listBean.getDictCode(), qbcBaoMinAdapter.getData().get(position).getId(), new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                }

                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    getList();
                                }
                            });
                        }
                    }).build();
                    optionsPickerView.setPicker(mlist);
                    optionsPickerView.show();
                }
                if (view.getId() == R.id.tv_1) {
                    // Looks up patient info by the row's ID card number, then opens the health
                    // record screen with the parsed bean. A failure shows its message in a centred
                    // toast.
                    String patientIdCardNo = qbcBaoMinAdapter.getData().get(position).getPatientIdCardNo();
                    showProgressDialog();
                    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCBaoMinActivity.this);
                    mQBCPatientInfo_Presenter.cardinfoget(patientIdCardNo, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String s) {
                            ToastCenterUtils.toastCentershow(s);
                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            String datajson = o.toString();
                            QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                            QBCPatientJiankangdanganActivity.toActivitywithinfo(QBCBaoMinActivity.this, mQBCPatientsimplegetBean);
                        }
                    });
                }

            }
        });
    }

}
