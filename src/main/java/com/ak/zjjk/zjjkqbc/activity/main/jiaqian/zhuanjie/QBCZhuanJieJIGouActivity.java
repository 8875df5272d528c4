/*
 * Lets the user pick a referral organisation and hands it back to the calling screen. On start it
 * asks the server which list mode applies. When the response's referralManage is "1", type becomes
 * "1" and organisations are searched on the server page by page. Otherwise one full list is
 * fetched, the user's own organisation is put first, and the search field filters that list
 * locally by name. Both modes feed the same adapter, and tapping a row's child view ends the
 * activity with the chosen organisation as JSON.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCReferralOrgBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCReferralOrgPageBean;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCGeXuyueTypeBean;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCXuYue_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCZhuanJieJIGouActivity extends QBCCommonAppCompatActivity {
    QBCJiaQian_Presenter qbcJiaQian_presenter;
    SmartRefreshLayout qbc_smartRefreshLayout;
    RecyclerView recycler_view;
    QBCZhuanJieJiGouAdapter qbcZhuanJieJiGouAdapter;
    EditText editText;
    /**
     * Unfiltered list from the last full fetch in local mode; both filter listeners always search
     * this list, not what the adapter currently shows.
     */
    List<QBCReferralOrgBean> ListData;
    /**
     * Reused buffer for local filter results, cleared before each filter pass.
     */
    List<QBCReferralOrgBean> List_ss;
    AutoRelativeLayout editText_AutoRelativeLayout;
    /**
     * "1" selects server-side paged search and any other value selects the local full list; it is
     * set only from the mode response in getQianYue_type.
     */
    public String type = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbczhuan_jie_jigou);
        initCreate();
    }

    @Override
    protected void init() {
        qbcJiaQian_presenter = new QBCJiaQian_Presenter(this);
        ListData = new ArrayList<>();
        List_ss = new ArrayList<>();

    }

    @Override
    protected void initView() {
        qbc_smartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        recycler_view = findViewById(R.id.recycler_view);
        // The adapter starts with no data, so the empty view shows until a response fills the
        // list.
        qbcZhuanJieJiGouAdapter = new QBCZhuanJieJiGouAdapter(null);
        qbcZhuanJieJiGouAdapter.setEmptyView(noDataView);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(qbcZhuanJieJiGouAdapter);
        editText = findViewById(R.id.editText);
        editText_AutoRelativeLayout = findViewById(R.id.editText_AutoRelativeLayout);
        // Making the container focusable in touch mode lets it hold focus instead of the search
        // field.
        editText_AutoRelativeLayout.setFocusable(true);
        editText_AutoRelativeLayout.setFocusableInTouchMode(true);
        // Load more stays off until a paged response reports further pages.
        qbc_smartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Fetches the mode flag and only then loads the list, so getdata sees the final type. If this
     * request fails, a toast is shown and no list is loaded at all.
     */
    private void getQianYue_type() {
        showProgressDialog();
        QBCXuYue_Presenter qbcXuYue_presenter = new QBCXuYue_Presenter(QBCZhuanJieJIGouActivity.this);
        qbcXuYue_presenter.getQianYue_type(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String elect = o.toString();
                QBCGeXuyueTypeBean qbcGeXuyueTypeBean = GsonUtils.getGson().fromJson(elect, QBCGeXuyueTypeBean.class);
                if ("1".equals(qbcGeXuyueTypeBean.referralManage)) {
                    type = "1";
                }
                // getdata runs here even when the flag is absent or not "1", leaving type at "0".
                getdata();
            }
        });

    }

    @Override
    protected void initData() {
        getQianYue_type();
    }

    @Override
    protected void initListener() {
        qbc_smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull to refresh always restarts at page 1, which getdata treats as replacing
                // the list.
                pageIndex = 1;
                getdata();
            }
        });
        qbc_smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only reachable in paged mode, because local mode keeps load more disabled.
                pageIndex = pageIndex + 1;
                getdata();
            }
        });

        qbcZhuanJieJiGouAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent();
                // The tapped organisation is serialised from the adapter's current data, so with a
                // filter active the position indexes the filtered list. The caller receives it
                // under "data" with result code 10241.
                String Data = GsonUtils.getGson().toJson(qbcZhuanJieJiGouAdapter.getData().get(position));
                mIntent.putExtra("data", Data);
                QBCZhuanJieJIGouActivity.this.setResult(10241, mIntent);
                finish();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Live filtering runs only in local mode; paged mode searches through the editor
                // action instead.
                if (!type.equals("1")) {
                    if (ListData != null && ListData.size() > 0) {
                        // A blank query restores the full list. Otherwise only organisations whose
                        // name contains the typed text as a case-sensitive substring are kept.
                        if (StringUtils.isBlank(String.valueOf(editText.getText()))) {
                            if (qbcZhuanJieJiGouAdapter != null) {
                                qbcZhuanJieJiGouAdapter.setNewData(ListData);
                                qbcZhuanJieJiGouAdapter.notifyDataSetChanged();
                            }
                        } else {
                            List_ss.clear();
                            for (int i = 0; i < ListData.size(); i++) {
                                if (ListData.get(i).getOrgName().contains(editText.getText())) {
                                    List_ss.add(ListData.get(i));
                                }
                            }
                            if (qbcZhuanJieJiGouAdapter != null) {
                                qbcZhuanJieJiGouAdapter.setNewData(List_ss);
                                qbcZhuanJieJiGouAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (type.equals("1")) {
                    // In paged mode every editor action, whatever its id or key, reloads page 1
                    // with the current text. It then returns false, so the event is not consumed.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    }
                    pageIndex = 1;
                    getdata();
                } else {
                    // Local mode applies the same filter as typing on Search or Enter and consumes
                    // the action by returning true; other actions fall through to false.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                        if (ListData != null && ListData.size() > 0) {
                            if (StringUtils.isBlank(String.valueOf(editText.getText()))) {
                                if (qbcZhuanJieJiGouAdapter != null) {
                                    qbcZhuanJieJiGouAdapter.setNewData(ListData);
                                    qbcZhuanJieJiGouAdapter.notifyDataSetChanged();
                                }
                            } else {
                                List_ss.clear();
                                for (int i = 0; i < ListData.size(); i++) {
                                    if (ListData.get(i).getOrgName().contains(editText.getText())) {
                                        List_ss.add(ListData.get(i));
                                    }
                                }
                                if (qbcZhuanJieJiGouAdapter != null) {
                                    qbcZhuanJieJiGouAdapter.setNewData(List_ss);
                                    qbcZhuanJieJiGouAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Loads organisations for the current mode, reading the shared pageIndex and the search field
     * text.
     */
    private void getdata() {
        if (type.equals("1")) {
            showProgressDialog();
            // The trimmed search text is the server-side query; an empty field is sent as an empty
            // string.
            qbcJiaQian_presenter.getallJIGouList(editText.getText().toString().trim(), pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    // Errors stop the refresh and load-more indicators and step a failed later
                    // page back; the current list stays and no message is shown.
                    dismissProgressDialog();
                    qbc_smartRefreshLayout.finishRefresh();
                    qbc_smartRefreshLayout.finishLoadMore();
                    if (pageIndex > 1) {
                        pageIndex = pageIndex - 1;
                    }
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    qbc_smartRefreshLayout.finishRefresh();
                    qbc_smartRefreshLayout.finishLoadMore();
                    QBCReferralOrgPageBean mQBCReferralOrgPageBean = GsonUtils.getGson().fromJson(o.toString(), QBCReferralOrgPageBean.class);
                    List<QBCReferralOrgBean> list = mQBCReferralOrgPageBean.getList();
                    // Page 1 replaces the rows and later pages append, so callers must set
                    // pageIndex before calling getdata.
                    if (pageIndex == 1) {
                        qbcZhuanJieJiGouAdapter.setNewData(list);
                    } else {
                        qbcZhuanJieJiGouAdapter.addData(list);
                    }

                    // Total pages is count divided by PAGE_SIZE, rounded up. With 25 results and a
                    // page size of 10 that gives 3, so load more stays on after pages 1 and 2 and
                    // turns off on page 3. A count of 0 gives 0 pages and disables it at once.
                    int page = (int) Math.ceil(mQBCReferralOrgPageBean.getCount() * 1.0 / PAGE_SIZE);
                    if (pageIndex >= page) {
                        qbc_smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        qbc_smartRefreshLayout.setEnableLoadMore(true);
                    }

                }
            });

        } else {
            showProgressDialog();
            // The whole list arrives in one response, so paging is switched off before the
            // request.
            qbc_smartRefreshLayout.setEnableLoadMore(false);
            qbcJiaQian_presenter.getJIGouList(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    qbc_smartRefreshLayout.finishRefresh();
                    qbc_smartRefreshLayout.finishLoadMore();
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    qbc_smartRefreshLayout.finishRefresh();
                    qbc_smartRefreshLayout.finishLoadMore();
                    // Here the response is a bare JSON array, unlike the page object parsed in
                    // paged mode.
                    List<QBCReferralOrgBean> list = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCReferralOrgBean>>() {
                    }.getType());
                    // The user's own organisation is always offered first
                    QBCReferralOrgBean bean = new QBCReferralOrgBean();
                    bean.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(QBCZhuanJieJIGouActivity.this).getOrgCode());
                    bean.setOrgName(QBCUserInfoBean.getQBCUserInfoBean(QBCZhuanJieJIGouActivity.this).getOrgName());
                    list.add(0, bean);
                    // ListData is refilled in place, so the filter listeners keep working on the
                    // same list object; the adapter is given the fetched list itself.
                    ListData.clear();
                    ListData.addAll(list);
                    qbcZhuanJieJiGouAdapter.setNewData(list);
                    qbcZhuanJieJiGouAdapter.notifyDataSetChanged();
                }
            });
        }

    }
}
