/*
 * Shows a paged, searchable list of patients and opens a patient's detail page on tap. The search
 * text, the person-type label codes and qianzistr together form the filter that getData() sends to
 * QBCJiaQian_Presenter.JQ_findPage, along with pageIndex. Pull-to-refresh, a search edit, a
 * returned classification result and an UpdateHZ_List event each reset pageIndex to 1 before
 * querying; load-more advances it instead. A response replaces or extends the adapter's data
 * depending on the page, and its total count sets both the list header and whether load-more stays
 * enabled.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCPatientBenrenFragment extends QBCCommonFragment {

    // 筛选条件
    private String patientName = ""; // 患者姓名
    /**
     * Extra filter sent first to JQ_findPage. It goes to the classification screen as qianziDATA
     * only for the pingxiang tenant, and it is replaced when that screen returns a qianzidata
     * extra.
     */
    private String qianzistr = "";


    RecyclerView rvContent;

    // 搜索区域
    AutoRelativeLayout shaixuanly;
    EditText ss_nr;

    SmartRefreshLayout qbc_SmartRefreshLayout;

    private QBCPatientBenrenqianyueAdapter adapter;

    QBCJiaQian_Presenter qbcJiaQian_presenter;

    /**
     * Label codes picked on the classification screen. They are sent with each query, serialised
     * to JSON as DATA when that screen opens, and rebuilt from its result in onActivityResult.
     */
    private List<String> personTypes;


    private List<String> teamIds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patient_benren, container, false);
        rvContent = (RecyclerView) view.findViewById(R.id.rv_content);
        shaixuanly = (AutoRelativeLayout) view.findViewById(R.id.shaixuanly);
        ss_nr = (EditText) view.findViewById(R.id.ss_nr);
        // Only the QBC_GZL app type widens the hint to cover name, ID number and initials.
        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_GZL)) {
            ss_nr.setHint("搜索姓名、身份证号、首字母");
        }
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        // The presenter and both filter lists are created before initCreate(), so they exist
        // before any handler can call getData().
        qbcJiaQian_presenter = new QBCJiaQian_Presenter(getActivity());
        personTypes = new ArrayList<>();
        teamIds = new ArrayList<>();
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        // Registers for EventBus so that UpdateHZ_List below receives reload events.
        eventBusRegister();
        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        // The adapter starts with no data, so the empty view shows until the first page arrives.
        adapter = new QBCPatientBenrenqianyueAdapter(null);
        adapter.setEmptyView(noDataView);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the archive id from this fragment's adapter field rather than from the
                // callback parameter, which shadows the field's name.
                QBCPatientInfoActivity.toActivitywithid(getActivity(), QBCPatientBenrenFragment.this.adapter.getData().get(position).getArchiveId());
            }
        });
    }

    @Override
    protected void initView() {
        shaixuanly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the classification screen with the current selection; request code 2351 is
                // matched in onActivityResult.
                Intent intent = new Intent(getContext(), QBCRenQungFenLeiActivity.class);
                intent.putExtra("type", "my");
                String Data = GsonUtils.getGson().toJson(personTypes);
                intent.putExtra("DATA", Data);
                if (QBCAppConfig.is_pingxiangzhihuiyiliao_zuhu) {
                    intent.putExtra("qianziDATA", qianzistr);
                }
                startActivityForResult(intent, 2351);
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh triggers the refresh listener, which loads page 1.
        qbc_SmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {

        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances to the next page; showErrorInfo steps it back if the request fails.
                pageIndex = pageIndex + 1;
                getData();
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });
        ss_nr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, restarts from page 1 and removes the old
                // rows first, so earlier results are not shown while the new query runs.
                if (TextUtils.isEmpty(ss_nr.getText().toString())) {
                    patientName = "";
                } else {
                    patientName = ss_nr.getText().toString();
                }
                pageIndex = 1;
                if (adapter != null) {
                    adapter.setNewData(null);
                }
                getData();
            }
        });

        ss_nr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            //点击键盘上的搜索按钮响应的方法
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME search action and a hardware Enter key; event may be null
                // for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {  //判断是否是搜索键或回车键
                    ss_nr.clearFocus();
                    hideKeyboard();
                    //隐藏键盘
                    if (TextUtils.isEmpty(ss_nr.getText().toString())) {
                        patientName = "";
                    } else {
                        patientName = ss_nr.getText().toString();
                    }

                    pageIndex = 1;
                    if (adapter != null) {
                        adapter.setNewData(null);
                    }
                    getData();
                    // Returning true consumes the action; any other action returns false and falls
                    // through to default handling.
                    return true;
                }
                return false;
            }
        });
        setView();
    }


    public void setView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    private void getData() {
        // One callback serves both refresh and load-more, so both finish calls run on every
        // outcome.
        qbcJiaQian_presenter.JQ_findPage(qianzistr, patientName, teamIds, personTypes, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorMsg) {
                ToastCenterUtils.toastCentershow(errorMsg);
                // Rolls back the failed page so the next load-more requests the same page again;
                // page 1 is left as it is.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object object) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String dastr = object.toString();
                // The result arrives as a plain object and is parsed from its string form into
                // QBCPatientNewBean.
                QBCPatientNewBean qbcPatientNewBean = GsonUtils.getGson().fromJson(dastr, QBCPatientNewBean.class);
                // Stores the total for the header; the notifyDataSetChanged at the end redraws it.
                adapter.settop(true, "" + qbcPatientNewBean.getCount());
                if (pageIndex == 1) {
                    adapter.setNewData(qbcPatientNewBean.getList());
                } else {
                    adapter.addData(qbcPatientNewBean.getList());
                }

                // Page count is the total divided by PAGE_SIZE, rounded up. With a total of 45 and
                // a page size of 10, ceil(4.5) gives 5, so load-more turns off once page 5 has
                // loaded. A total of 0 gives 0 pages, which also turns it off.
                int page = (int) Math.ceil(qbcPatientNewBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any intent returned for request 2351 rebuilds the filter.
        if (requestCode == 2351 && data != null) {
            String dataJson = data.getStringExtra("data");

            List<QBCJiaQianFenLeiBean.ListBean> kaBeans = GsonUtils.getGson().fromJson(dataJson, new TypeToken<List<QBCJiaQianFenLeiBean.ListBean>>() {
            }.getType());
            // The previous selection is dropped before the returned labels are added.
            personTypes.clear();
            // qianzistr keeps its old value when the result carries no qianzidata extra.
            if (data.hasExtra("qianzidata")) {
                qianzistr = data.getStringExtra("qianzidata");
            }

            // A non-empty result fills personTypes with each label's code, while an empty or null
            // one leaves it empty. Both paths reload from page 1.
            if (kaBeans != null && kaBeans.size() > 0) {
                for (int i = 0; i < kaBeans.size(); i++) {
                    personTypes.add(kaBeans.get(i).getLabelCode());
                }
                pageIndex = 1;
                getData();
            } else {
                personTypes.clear();
                pageIndex = 1;
                getData();
            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateHZ_List(QBCEvent.UpdateHZ_List event) {
        pageIndex = 1;
        getData();
    }
}
