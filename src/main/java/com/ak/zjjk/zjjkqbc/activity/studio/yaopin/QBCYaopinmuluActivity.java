/*
 * Searchable, paged drug catalogue list. initData first looks up the organisation and stores a
 * tenant id in QBCAppConfig, then getqbcdata loads page 1. Pull-to-refresh, load-more, the
 * keyboard search action and the search button each set the shared pageIndex and then call
 * getqbcdata. getqbcdata picks one of two catalogue requests by the is_shirenmin_zuhu flag and
 * sends the search text with pageIndex and PAGE_SIZE. It then replaces or appends the adapter's
 * rows and switches load-more on or off from the returned total count.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yaopin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.rxandroid.exception.ApiException;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCPatient_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;

/**
 * 名    称 : 药品目录
 */
public class QBCYaopinmuluActivity extends QBCCommonAppCompatActivity {

    /**
     * Search bar container; setSearchView looks up its input field and clear icon inside it.
     */
    View serachView;
    EditText serach_et;
    /**
     * Search button beside the bar, wired in setSearchView.
     */
    TextView sousuotv;

    QBCYaopinmuluAdapter mQBCYaopinmuluAdapter;
    RecyclerView qbc_RecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_yaopinmulu_list);
        initCreate();
    }

    QBCPatient_Presenter mQBCPatient_Presenter;

    @Override
    protected void init() {
        mQBCPatient_Presenter = new QBCPatient_Presenter(this);
    }

    @Override
    protected void initView() {
        // sousuotv must be found before setSearchView runs, because that method attaches
        // sousuotv's click listener.
        sousuotv = findViewById(R.id.sousuotv);
        serachView = findViewById(R.id.search_view);
        setSearchView(serachView);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);

        qbc_RecyclerView.setNestedScrollingEnabled(false);
        // Starts with no data. Rows arrive once initData's lookup finishes, and noDataView shows
        // while the list is empty.
        mQBCYaopinmuluAdapter = new QBCYaopinmuluAdapter(null);
        mQBCYaopinmuluAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCYaopinmuluAdapter);
    }

    @Override
    protected void initData() {
        // Global value in QBCAppConfig, visible to other screens that read it.
        QBCAppConfig.QBC_Kaifang_Type = "2";
        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(this);
        // The first page is requested only after the org lookup stores QBC_Xufang_preTenantId. If
        // the lookup fails or parsing throws, a message is shown and nothing loads until the user
        // refreshes or searches.
        mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object obj) throws JSONException {
                String datajson = obj.toString();
                try {
                    QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                    // Stored in QBCAppConfig before page 1 is requested, so the catalogue request
                    // always follows a successful lookup.
                    QBCAppConfig.QBC_Xufang_preTenantId=mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                    pageIndex = 1;
                    getqbcdata();
                } catch (Exception e) {
                    // Any failure while parsing or reading the response ends here with the default
                    // network message, including a missing sysStdOrgDictResp.
                    showErrorInfo(ApiException.webdefault);
                }

            }
        });

    }

    /**
     * Uses qbc_SmartRefreshLayout, so it depends on initView having assigned that field first.
     */
    @Override
    protected void initListener() {

        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the result replaces the list instead of
                // appending.
                pageIndex = 1;
                getqbcdata();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; showErrorInfo steps it back if the page fails.
                pageIndex++;
                getqbcdata();
            }
        });
    }


    public void getqbcdata() {
        // A new presenter is made on each call. Both branches below share the same response
        // handling and differ only in which request they send.
        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(this);
        // is_shirenmin_zuhu selects physiclist over physiclistall. Both requests take the current
        // search text, pageIndex and PAGE_SIZE.
        if (QBCAppConfig.is_shirenmin_zuhu) {
            mQBCKaichufang_Presenter.physiclist(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String msg) {
                    // Both finish calls run whatever gesture started the request, so the refresh
                    // or load-more animation always ends.
                    qbc_SmartRefreshLayout.finishRefresh();
                    qbc_SmartRefreshLayout.finishLoadMore();
                    // Undoes the load-more increment, so the next load-more asks for the same page
                    // again. Page 1 is never stepped below 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }

                @Override
                public void showNetResult(Object obj) throws JSONException {
                    qbc_SmartRefreshLayout.finishRefresh();
                    qbc_SmartRefreshLayout.finishLoadMore();
                    String datajson = obj.toString();
                    QBCPhysiclistBean mQBCPhysiclistBean = GsonUtils.getGson().fromJson(datajson, QBCPhysiclistBean.class);
                    // Page 1 replaces the rows; this covers the first load, a refresh and a new
                    // search. Later pages append.
                    if (pageIndex == 1) {
                        mQBCYaopinmuluAdapter.setNewData(mQBCPhysiclistBean.getList());
                    } else {
                        mQBCYaopinmuluAdapter.addData(mQBCPhysiclistBean.getList());
                    }
                    // Total pages is count / PAGE_SIZE rounded up, and the 1.0 makes the division
                    // floating-point. For example, count 45 and PAGE_SIZE 20 give 3, so load-more
                    // turns off once page 3 is shown. Count 0 gives 0 pages, so load-more is off
                    // after page 1.
                    int page = (int) Math.ceil((mQBCPhysiclistBean.getCount() * 1.0 / PAGE_SIZE));
                    if (pageIndex >= page) {
                        qbc_SmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        qbc_SmartRefreshLayout.setEnableLoadMore(true);
                    }
                }
            }, serach_et.getText().toString(), pageIndex, PAGE_SIZE);

        } else {
            // Same handling as the physiclist branch above, for the other catalogue request.
            mQBCKaichufang_Presenter.physiclistall(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String msg) {
                    qbc_SmartRefreshLayout.finishRefresh();
                    qbc_SmartRefreshLayout.finishLoadMore();
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }

                @Override
                public void showNetResult(Object obj) throws JSONException {
                    qbc_SmartRefreshLayout.finishRefresh();
                    qbc_SmartRefreshLayout.finishLoadMore();
                    String datajson = obj.toString();
                    QBCPhysiclistBean mQBCPhysiclistBean = GsonUtils.getGson().fromJson(datajson, QBCPhysiclistBean.class);
                    if (pageIndex == 1) {
                        mQBCYaopinmuluAdapter.setNewData(mQBCPhysiclistBean.getList());
                    } else {
                        mQBCYaopinmuluAdapter.addData(mQBCPhysiclistBean.getList());
                    }
                    int page = (int) Math.ceil((mQBCPhysiclistBean.getCount() * 1.0 / PAGE_SIZE));
                    if (pageIndex >= page) {
                        qbc_SmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        qbc_SmartRefreshLayout.setEnableLoadMore(true);
                    }
                }
            }, serach_et.getText().toString(), pageIndex, PAGE_SIZE);

        }


    }

    public void setSearchView(View mSearchView) {
        serach_et = mSearchView.findViewById(R.id.et_search);
        serach_et.setHint("请输入药品名称或拼音首字母");
        ImageView ivClear = mSearchView.findViewById(R.id.iv_clear);

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empties the field; the list reloads on the next search or refresh.
                serach_et.setText("");
            }
        });
        serach_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The soft keyboard reports IME_ACTION_SEARCH and may pass a null event, so the
                // event is null-checked before its hardware Enter key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    serach_et.clearFocus();
                    hideKeyboard();
                    // A new search always starts at page 1, so its results replace the current
                    // list.
                    pageIndex = 1;
                    getqbcdata();
                    // Returning true consumes the search action; any other action returns false
                    // and keeps its default handling.
                    return true;
                }
                return false;
            }
        });
        // Runs the same search as the keyboard action.
        sousuotv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serach_et.clearFocus();
                hideKeyboard();
                pageIndex = 1;
                getqbcdata();
            }
        });
    }


}
