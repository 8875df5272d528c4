/*
 * Picker screen that runs in one of two modes, chosen by the "Type" intent extra. With "1" it
 * loads the department list in one request and filters it locally as the user types. Otherwise it
 * pages through diagnoses from the server, sending a new request for each text change, search
 * action, refresh or load-more. Tapping an item serialises it to JSON under the "data" extra and
 * finishes with result code 1538 for a department or 1618 for a diagnosis. Overlapping diagnosis
 * requests are ordered by zhenDuanSeq, so only the newest response changes the list or the page
 * counter.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCZhenDuanBinQvActivity extends QBCCommonAppCompatActivity {
    QBCTitleView qbcTitleView;
    EditText et_search;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView mRecyclerView;
    QBCRuYuanPOPAdapter qbcRuYuanPOPAdapter;
    /**
     * Full department list from the last getKeShi response; the filter always searches this list,
     * never the filtered one on screen. Until the response arrives it is the empty list created in
     * initData.
     */
    List<QBCGetKeShiBean> ALL;
    QBCRySq_Presenter qbcRySq_presenter;
    QBCZhuzhenduanAdapter qbcZhuzhenduanAdapter;
    /**
     * Incremented once per diagnosis request. A callback acts only if its captured value still
     * equals this, so a slow reply to an earlier keystroke cannot overwrite newer results.
     */
    private int zhenDuanSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhen_duan_bin_qv);
        qbcTitleView = (QBCTitleView) findViewById(R.id.title_view);
        // The presenter takes this activity as its context, which provides the token headers and
        // organisation code for every request.
        qbcRySq_presenter = new QBCRySq_Presenter(this);

        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        mRecyclerView = findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        et_search = findViewById(R.id.et_search);
    }

    @Override
    protected void initData() {
        // Mode check; the same test is repeated in the listeners, so both modes share one layout
        // and one search box.
        if ("1".equals(getIntent().getStringExtra("Type"))) {
            ALL = new ArrayList<>();
            qbcRuYuanPOPAdapter = new QBCRuYuanPOPAdapter(null);
            qbcRuYuanPOPAdapter.setEmptyView(noDataView);
            qbcRuYuanPOPAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent mIntent = new Intent();
                    String Data = GsonUtils.getGson().toJson(qbcRuYuanPOPAdapter.getData().get(position));
                    mIntent.putExtra("data", Data);
                    // 1538 tells the caller a department was picked; the item travels as JSON, not
                    // as a Parcelable.
                    setResult(1538, mIntent);
                    finish();
                }
            });
            mRecyclerView.setAdapter(qbcRuYuanPOPAdapter);
            // Pull-to-refresh and load-more are both off because the whole department list arrives
            // in one response.
            qbc_SmartRefreshLayout.setEnableLoadMore(false);
            qbc_SmartRefreshLayout.setEnableRefresh(false);
            getKeShi();

            qbcTitleView.getTvTitle().setText("病区科室列表");
        } else {
            qbcZhuzhenduanAdapter = new QBCZhuzhenduanAdapter(null);
            qbcZhuzhenduanAdapter.setEmptyView(noDataView);
            qbcZhuzhenduanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent mIntent = new Intent();
                    String Data = GsonUtils.getGson().toJson(qbcZhuzhenduanAdapter.getData().get(position));
                    mIntent.putExtra("data", Data);
                    setResult(1618, mIntent);
                    finish();
                }
            });
            mRecyclerView.setAdapter(qbcZhuzhenduanAdapter);

            qbcTitleView.getTvTitle().setText("诊断列表");
            // The first diagnosis page is requested with empty search text.
            showProgressDialog();
            getZhenDuan("");
            et_search.setHint("请输入诊断名称或其首字母搜索");
        }
    }

    @Override
    protected void initListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or a hardware Enter key. The event can be
                // null for IME actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    et_search.clearFocus();
                    // Any failure while hiding the keyboard is swallowed, so the search still
                    // runs.
                    try {
                        ((InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(et_search
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {

                    }
                    // The department list is filtered locally; only the diagnosis list is searched remotely
                    if (!"1".equals(getIntent().getStringExtra("Type"))) {
                        showProgressDialog();
                        // A fresh search starts again at page 1, so its results replace the list
                        // instead of being appended.
                        pageIndex = 1;
                        getZhenDuan(et_search.getText().toString());
                    }
                    return true;
                }

                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In department mode, empty text restores the full list. Otherwise each department
                // whose name contains the text (case-sensitive) is kept; e.g. with ALL = [内科, 外科],
                // typing 外 shows only 外科.
                if ("1".equals(getIntent().getStringExtra("Type"))) {
                    if (TextUtils.isEmpty(s.toString())) {
                        qbcRuYuanPOPAdapter.setNewData(ALL);
                    } else if (ALL != null) {
                        List<QBCGetKeShiBean> showlist = new ArrayList<>();
                        showlist.clear();
                        for (int i = 0; i < ALL.size(); i++) {
                            if (ALL.get(i).getDeptName().contains(s.toString())) {
                                showlist.add(ALL.get(i));
                            }
                        }
                        qbcRuYuanPOPAdapter.setNewData(showlist);
                    }
                } else {
                    // In diagnosis mode every edit sends a request. The sequence check in
                    // getZhenDuan discards replies to earlier keystrokes.
                    pageIndex = 1;
                    getZhenDuan(s.toString());
                }
            }
        });
        // Refresh reloads page 1 with the current search text; it can only fire in diagnosis mode,
        // because department mode disables it.
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getZhenDuan(et_search.getText().toString());
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; if that request fails and is
                // still the latest, getZhenDuan rolls it back.
                pageIndex = pageIndex + 1;
                getZhenDuan(et_search.getText().toString());
            }
        });

    }

    /**
     * 病区科室
     */
    private void getKeShi() {
        // The response is a JSON array parsed straight into QBCGetKeShiBean objects; it replaces
        // ALL and is shown unfiltered, whatever is already typed.
        showProgressDialog();
        qbcRySq_presenter.getkeshi(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                ALL = GsonUtils.getGson()
                        .fromJson(datajson, new TypeToken<List<QBCGetKeShiBean>>() {
                        }
                                .getType());
                qbcRuYuanPOPAdapter.setNewData(ALL);
            }
        });
    }

    /**
     * 诊断列表
     *
     * @param name
     */
    private void getZhenDuan(String name) {
        // Captures the page and sequence number at send time, so each callback can tell whether it
        // still answers the newest request.
        final int requestPage = pageIndex;
        final int seq = ++zhenDuanSeq;
        qbcRySq_presenter.dictlist("", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
                // Both indicators are stopped whichever gesture started the request, and even for
                // stale replies, so no spinner is left running.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Undoes a load-more step only for the newest request. For example, if loading
                // page 3 fails, pageIndex goes back to 2, so the next load-more asks for page 3
                // again. A failed page-1 request needs no rollback.
                if (seq == zhenDuanSeq && requestPage > 1) {
                    pageIndex = requestPage - 1;
                }
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Stale replies end here. For the newest request pageIndex still equals
                // requestPage, because every change to it comes just before a new request.
                if (seq != zhenDuanSeq) {
                    return;
                }
                String datajson = o.toString();
                QBCDictlistBean mQBCDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCDictlistBean.class);
                // Page 1 replaces the adapter's data; later pages are appended.
                if (pageIndex == 1) {
                    qbcZhuzhenduanAdapter.setNewData(mQBCDictlistBean.getList());
                } else {
                    qbcZhuzhenduanAdapter.addData(mQBCDictlistBean.getList());
                }


                // Total pages is count divided by PAGE_SIZE, rounded up. For example, count 45
                // with PAGE_SIZE 20 gives 3, so load-more switches off once page 3 is shown. A
                // count of 0 gives 0 pages, so it is off from the start.
                int page = (int) Math.ceil(mQBCDictlistBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
            }
        }, name, pageIndex, PAGE_SIZE);
    }
}
