/*
 * Shows the doctor's patients as a paged list, with a total count and a name search. The shared
 * state is pageIndex from the base fragment and patientName. Each load goes through the refresh
 * listener, which resets to page 1 and fetches the count and the page. The list is loaded on
 * start, after a search and after an UpdateHZ_List event. Load-more advances pageIndex first and
 * steps it back if the request fails. getData chooses between the plain list and the search
 * request by whether patientName is blank, and turns load-more on or off from the returned count.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 患者 tab: the doctor's managed patients (getMyHuanZhe), the patient count (usergetcount) and a
 * name search (pmscanlist). A tap opens the patient's record.
 */
public class QBCPatientFragment extends QBCCommonFragment {

    QBCPatient_Presenter qbcPatient_presenter;
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView rv_content;
    EditText et_search;
    TextView tv_count;
    PatientAdapter adapter;
    /**
     * Empty means no search. A non-blank value sends getData to pmscanlist instead of
     * getMyHuanZhe.
     */
    String patientName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_patient, container, false);
        mSmartRefreshLayout = view.findViewById(R.id.mSmartRefreshLayout);
        rv_content = view.findViewById(R.id.rv_content);
        et_search = view.findViewById(R.id.et_search);
        tv_count = view.findViewById(R.id.tv_count);
        qbcPatient_presenter = new QBCPatient_Presenter(getActivity());
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        // Registers for events so that UpdateHZ_List below is delivered.
        eventBusRegister();
        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data. noDataView is shown until a page arrives, and also when a page is
        // empty.
        adapter = new PatientAdapter(null);
        adapter.setEmptyView(noDataView);
        rv_content.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                QBCMyPatientListBean.ListBean bean = adapter.getData().get(position);
                // Falls back to id when patientId is blank. For example, patientId "" and id "42"
                // opens the record for "42".
                String id = StringUtils.isBlank(bean.getPatientId()) ? bean.getId() : bean.getPatientId();
                QBCPatientInfoActivity.toActivitywithid(getActivity(), id);
            }
        });
    }

    @Override
    protected void initData() {
        // Shows the refresh header. The load itself is done by the OnRefreshListener set in
        // initListener.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes getData replace the list instead of appending to it.
                pageIndex = 1;
                getCount();
                getData();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request. The error handler in getData steps it back.
                pageIndex++;
                getData();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled. Returning false for other actions leaves them to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    // The text is trimmed, so searching with blank text clears the filter and
                    // reloads the unfiltered list.
                    patientName = et_search.getText().toString().trim();
                    mSmartRefreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    private void getCount() {
        // Errors are ignored, so the count text keeps its previous value.
        qbcPatient_presenter.usergetcount(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                JSONObject jsonObject = new JSONObject(o.toString());
                // Uses "total" if present, then "count", then "0". For example, {"count":12} shows
                // 患者总数：12.
                tv_count.setText("患者总数：" + jsonObject.optString("total", jsonObject.optString("count", "0")));
            }
        });
    }

    private void getData() {
        SubscriberNetWork<Object> subscriber = new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Undoes the increment from load-more. If loading page 3 fails, pageIndex goes
                // back to 2 and the next load-more asks for page 3 again. A failed refresh stays
                // on page 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                QBCMyPatientListBean bean = GsonUtils.getGson().fromJson(o.toString(), QBCMyPatientListBean.class);
                // Page 1 replaces the data, even with a null list. Later pages append only a
                // non-null list.
                if (pageIndex == 1) {
                    adapter.setNewData(bean.getList());
                } else if (bean.getList() != null) {
                    adapter.addData(bean.getList());
                }
                // Example with PAGE_SIZE 10: count 25 gives ceil(2.5) = 3 pages, so load-more
                // stays on while pageIndex is 1 or 2. Count 0 gives 0 pages and turns load-more
                // off.
                int page = (int) Math.ceil(bean.getCount() * 1.0 / PAGE_SIZE);
                mSmartRefreshLayout.setEnableLoadMore(pageIndex < page);
            }
        };
        // The current search term applies to every page and to refreshes until the search text is
        // changed.
        if (StringUtils.isBlank(patientName)) {
            qbcPatient_presenter.getMyHuanZhe(pageIndex, PAGE_SIZE, subscriber);
        } else {
            qbcPatient_presenter.pmscanlist(pageIndex, PAGE_SIZE, patientName, subscriber);
        }
    }

    /**
     * A patient unbound or a signing ended elsewhere: reloads the count and page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateHZ_List(QBCEvent.UpdateHZ_List event) {
        // Keeps the current search term, so a filtered list is reloaded with the same filter.
        pageIndex = 1;
        getCount();
        getData();
    }

    static class PatientAdapter extends BaseQuickAdapter<QBCMyPatientListBean.ListBean, AutoViewHolder> {

        PatientAdapter(List<QBCMyPatientListBean.ListBean> data) {
            super(R.layout.qbc_patient_fragment_adapter, data);
        }

        @Override
        protected void convert(AutoViewHolder helper, QBCMyPatientListBean.ListBean item) {
            QBCUserHeadView headView = helper.getView(R.id.qbc_patient_icon);
            // Passes both the name and the avatar URL built by QBCFileUrlUtil to the head view.
            headView.setheadview(item.getPatientName(), QBCFileUrlUtil.getUrl(item.getAvatar()));
            helper.setText(R.id.patient_name, QBCBeanUtil.getString(item.getPatientName()));
            helper.setText(R.id.patient_sex, QBCUserUtil.getsex(item.getPatientGender()));
            // A blank age shows nothing. Otherwise 岁 is appended, so "35" shows as 35岁.
            helper.setText(R.id.patient_age, StringUtils.isBlank(item.getPatientAge()) ? "" : item.getPatientAge() + "岁");
        }
    }
}
