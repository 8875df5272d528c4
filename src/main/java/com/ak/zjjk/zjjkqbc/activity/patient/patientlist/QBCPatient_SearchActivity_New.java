/*
 * Patient search screen: text typed into the search box, or a tapped history tag, is sent to one
 * of three paged server queries, and the results fill a RecyclerView inside a pull-to-refresh
 * layout. getData reads three pieces of shared state: selectType, pageIndex and the trimmed search
 * text. Every path that starts a fresh search sets pageIndex to 1 first, load-more increments it,
 * and a failed load-more rolls it back. Search history is kept per login uid in a greenDAO table,
 * and setlishi redraws it as tags after each insert or clear. The adapter is created in initData,
 * so it must exist before initListener attaches its item click listener.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCSqliteConfig;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCpatientLishisousuoBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.greendao.qbcdao.QBCpatientLishisousuoBeanDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.json.JSONException;

/**
 * 搜索页面
 */

public class QBCPatient_SearchActivity_New extends QBCCommonAppCompatActivity {


    View serachView;
    EditText serach_et;
    RecyclerView qbc_RecyclerView;
    ImageView qingchulishi;
    AutoLinearLayout lishily;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCPatientSearchListAdapter mQBCPatientSearchListAdapter;
    QBCfuwuzhongxin_Presenter mQBCfuwuzhongxin_Presenter;
    TagFlowLayout qbc_TagFlowLayout_lishi;
    TextView qbchuanzhebiaotitv, huanzhebiaotitv,quanburenquntv;
    /**
     * Selects the query getData sends: 0 for patientserverpage, 1 for patientmanagepage, 2 for
     * patientall. It also selects which title tab is highlighted. Any other value makes getData
     * send nothing.
     */
    int selectType = 0;

    /**
     * Colours the chosen tab in the main colour and the other two in grey, then resets to the
     * first page. The search runs again only when the trimmed field is non-empty, so switching
     * tabs with an empty box only changes the highlight.
     */
    public void setSelectType(int type) {
        selectType = type;
        if (selectType == 0) {
            qbchuanzhebiaotitv.setTextColor(getResources().getColor(R.color.qbc_main));
            huanzhebiaotitv.setTextColor(getResources().getColor(R.color.text_color_333));
            quanburenquntv.setTextColor(getResources().getColor(R.color.text_color_333));
        }
        if (selectType == 1) {
            qbchuanzhebiaotitv.setTextColor(getResources().getColor(R.color.text_color_333));
            huanzhebiaotitv.setTextColor(getResources().getColor(R.color.qbc_main));
            quanburenquntv.setTextColor(getResources().getColor(R.color.text_color_333));
        }
        if (selectType == 2) {
            qbchuanzhebiaotitv.setTextColor(getResources().getColor(R.color.text_color_333));
            huanzhebiaotitv.setTextColor(getResources().getColor(R.color.text_color_333));
            quanburenquntv.setTextColor(getResources().getColor(R.color.qbc_main));
        }
        // Page 1 makes the next successful response replace the list instead of appending to it.
        pageIndex = 1;
        if(!TextUtils.isEmpty(serach_et.getText().toString().trim())){
            showProgressDialog();
            getData();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_patient_search2);
        mQBCfuwuzhongxin_Presenter = new QBCfuwuzhongxin_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        qbchuanzhebiaotitv = findViewById(R.id.qbchuanzhebiaotitv);
        huanzhebiaotitv = findViewById(R.id.huanzhebiaotitv);
        quanburenquntv = findViewById(R.id.quanburenquntv);
        // The all-population tab is hidden unless the config grants the permission, so type 2 can
        // only be chosen through that visible tab.
        quanburenquntv.setVisibility(View.GONE);
        if (QBCAppConfig.has_quanbusousuo_permission()) {
            quanburenquntv.setVisibility(View.VISIBLE);
        }
        qbchuanzhebiaotitv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectType(0);
            }
        });

        huanzhebiaotitv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectType(1);
            }
        });
        quanburenquntv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectType(2);
            }
        });
        qingchulishi = findViewById(R.id.qingchulishi);
        lishily = findViewById(R.id.lishily);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        qbc_RecyclerView.setNestedScrollingEnabled(false);
        qbc_TagFlowLayout_lishi = findViewById(R.id.tagflowlayout);
        serachView = findViewById(R.id.search_view);
        // Must run before setSelectType below, because setSelectType reads serach_et, which
        // setSearchView assigns.
        setSearchView(serachView);
        lishily.setVisibility(View.VISIBLE);
        qbc_SmartRefreshLayout.setVisibility(View.VISIBLE);
        setSelectType(0);
    }

    @Override
    protected void initData() {
        setlishi();
        // The adapter starts with no data. It is only attached to the RecyclerView inside a
        // successful response, so the empty view can appear only after a search has answered.
        mQBCPatientSearchListAdapter = new QBCPatientSearchListAdapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Queries the history rows whose Loginid equals the current user's uid and builds a new
     * TagAdapter over them on every call. The final list is captured by getView and by the tag
     * click listener, so tag positions index this snapshot until the next redraw.
     */
    public void setlishi() {
        final List<QBCpatientLishisousuoBean> mQBCpatientLishisousuoBeans = QBCSqliteConfig.
                getDaoSession().getQBCpatientLishisousuoBeanDao().queryBuilder().where
                (QBCpatientLishisousuoBeanDao.Properties.Loginid.eq(QBCUserInfoBean.getQBCUserInfoBean(this).getUid())).list();
        TagAdapter mTagAdapter = new TagAdapter<QBCpatientLishisousuoBean>(mQBCpatientLishisousuoBeans) {
            @Override
            public View getView(FlowLayout parent, int position, QBCpatientLishisousuoBean o) {
                View flowView = View.inflate(QBCPatient_SearchActivity_New.this, R.layout.qbc_flow_item_lishi, null);
                TextView flowtv = flowView.findViewById(R.id.flow_tv);
                // Reads the captured list by position; it holds the same item as the parameter o.
                flowtv.setText(mQBCpatientLishisousuoBeans.get(position).getContentText());
                return flowView;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView view1 = view.findViewById(R.id.flow_tv);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView view1 = view.findViewById(R.id.flow_tv);
            }
        };
        qbc_TagFlowLayout_lishi.setMaxSelectCount(0);
        qbc_TagFlowLayout_lishi.setAdapter(mTagAdapter);
        qbc_TagFlowLayout_lishi.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Setting the text fires the watcher in setSearchView, which for non-blank text
                // sets pageIndex to 1 and calls getData. The call below then requests that same
                // page again. A tag tap does not write a new history entry.
                serach_et.setText(mQBCpatientLishisousuoBeans.get(position).getContentText());
                getData();
                return false;
            }
        });
    }

    @Override
    protected void initListener() {
        mQBCPatientSearchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Records the tapped patient's name as a history entry, then opens the detail
                // screen by archive id.
                setLiSi(mQBCPatientSearchListAdapter.getData().get(position).getPatientName());
                QBCPatientInfoActivity.toActivitywithid(QBCPatient_SearchActivity_New.this,
                        mQBCPatientSearchListAdapter.getData().get(position).getPatientArchiveId());
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts from page 1, so the response replaces the current
                // list.
                pageIndex = 1;
                getData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before requesting it. If the request fails, showErrorInfo
                // steps back so the same page is retried next time.
                pageIndex++;
                getData();
            }
        });
        qingchulishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCBasePop mQBCBasePop = new QBCBasePop(QBCPatient_SearchActivity_New.this);
                mQBCBasePop.neirong.setText("是否清空历史搜索记录");
                mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // deleteAll removes the history rows of every login, not only the current
                        // uid's rows that setlishi shows.
                        QBCSqliteConfig.getDaoSession().getQBCpatientLishisousuoBeanDao().deleteAll();
                        setlishi();
                        mQBCBasePop.dismiss();
                    }
                });
                mQBCBasePop.showPopupWindow();

            }
        });
    }

    /**
     * Binds the search box. The clear icon empties the field, the text watcher runs a live search
     * on each change, and the keyboard search or enter key runs a search that is also saved to
     * history.
     */
    public void setSearchView(final View mSearchView) {
        serach_et = mSearchView.findViewById(R.id.et_search);
        final ImageView ivClear = mSearchView.findViewById(R.id.iv_clear);

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Blank input, including whitespace only, shows the history and hides the results.
                // getData is not called here, so the previous results stay in the adapter while
                // hidden.
                if (StringUtils.isBlank(String.valueOf(serach_et.getText()))) {
                    ivClear.setVisibility(View.GONE);
                    lishily.setVisibility(View.VISIBLE);
                    qbc_SmartRefreshLayout.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    lishily.setVisibility(View.GONE);
                    qbc_SmartRefreshLayout.setVisibility(View.VISIBLE);
                    // Each non-blank edit restarts at page 1 so the new query's results replace
                    // the old ones.
                    pageIndex = 1;
                    getData();
                }
            }
        });
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For IME actions the KeyEvent can be null, hence the null check before reading
                // the key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    serach_et.clearFocus();
                    hideKeyboard();
                    /** 判断是否有输入 */
                    if (!TextUtils.isEmpty(serach_et.getText().toString().trim())) {
                        /** 搜索 */
                        pageIndex = 1;
                        getData();
                        // History is only written on an explicit search, not on every keystroke
                        // from the watcher.
                        setLiSi(serach_et.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Sends one request according to selectType, passing the current page, PAGE_SIZE and the
     * trimmed search text. All three callbacks treat the result the same way: the JSON is parsed
     * into QBCpmpatientBean, page 1 replaces the list and later pages append, and load-more stays
     * enabled only while pages remain. Branch 2 also copies some fields before display.
     */
    private void getData() {
        if (selectType == 0) {
            mQBCfuwuzhongxin_Presenter.patientserverpage(pageIndex, PAGE_SIZE,
                    serach_et.getText().toString().trim(), new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String s) {
                            dismissProgressDialog();
                            // Undoes the increment from onLoadMore, so a failed page is requested
                            // again next time. Page 1 is never lowered.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            // Both finish calls end whichever spinner, refresh or load-more,
                            // started this request.
                            qbc_SmartRefreshLayout.finishRefresh();
                            qbc_SmartRefreshLayout.finishLoadMore();
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            qbc_SmartRefreshLayout.finishRefresh();
                            qbc_SmartRefreshLayout.finishLoadMore();
                            String datajson = o.toString();
                            QBCpmpatientBean mQBCpmpatientlistBean = GsonUtils.getGson().fromJson(datajson, QBCpmpatientBean.class);
                            // The adapter is attached on every response. This is the first point
                            // at which the list and its empty view become visible in the
                            // RecyclerView.
                            qbc_RecyclerView.setAdapter(mQBCPatientSearchListAdapter);
                            mQBCPatientSearchListAdapter.setEmptyView(noDataView);

                            // Load-more is disabled first and re-enabled below only when more
                            // pages remain.
                            qbc_SmartRefreshLayout.setEnableLoadMore(false);
                            if (pageIndex == 1) {
                                mQBCPatientSearchListAdapter.setNewData(mQBCpmpatientlistBean.getList());
                            } else {
                                mQBCPatientSearchListAdapter.addData(mQBCpmpatientlistBean.getList());
                            }
                            // Gives the total page count. For example, a count of 45 with a page
                            // size of 20 gives ceil(2.25) = 3, so load-more is disabled once
                            // pageIndex reaches 3. A count of 0 gives 0 pages, which also disables
                            // it on page 1.
                            int page = (int) Math.ceil(mQBCpmpatientlistBean.getCount() * 1.0 / PAGE_SIZE);
                            if (pageIndex >= page) {
                                qbc_SmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                qbc_SmartRefreshLayout.setEnableLoadMore(true);
                            }

                        }
                    });
        }

        // Same handling as type 0, but it queries patientmanagepage.
        if (selectType == 1) {
            mQBCfuwuzhongxin_Presenter.patientmanagepage(pageIndex, PAGE_SIZE,
                    serach_et.getText().toString().trim(), new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String s) {
                            dismissProgressDialog();
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            qbc_SmartRefreshLayout.finishRefresh();
                            qbc_SmartRefreshLayout.finishLoadMore();
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            qbc_SmartRefreshLayout.finishRefresh();
                            qbc_SmartRefreshLayout.finishLoadMore();
                            String datajson = o.toString();
                            QBCpmpatientBean mQBCpmpatientlistBean = GsonUtils.getGson().fromJson(datajson, QBCpmpatientBean.class);
                            qbc_RecyclerView.setAdapter(mQBCPatientSearchListAdapter);
                            mQBCPatientSearchListAdapter.setEmptyView(noDataView);

                            qbc_SmartRefreshLayout.setEnableLoadMore(false);
                            if (pageIndex == 1) {
                                mQBCPatientSearchListAdapter.setNewData(mQBCpmpatientlistBean.getList());
                            } else {
                                mQBCPatientSearchListAdapter.addData(mQBCpmpatientlistBean.getList());
                            }
                            int page = (int) Math.ceil(mQBCpmpatientlistBean.getCount() * 1.0 / PAGE_SIZE);
                            if (pageIndex >= page) {
                                qbc_SmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                qbc_SmartRefreshLayout.setEnableLoadMore(true);
                            }

                        }
                    });
        }

        // Same handling as the other types, but it queries patientall and remaps fields before
        // display.
        if (selectType == 2) {
            mQBCfuwuzhongxin_Presenter.patientall(pageIndex, PAGE_SIZE,
                    serach_et.getText().toString().trim(), new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String s) {
                            dismissProgressDialog();
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            qbc_SmartRefreshLayout.finishRefresh();
                            qbc_SmartRefreshLayout.finishLoadMore();
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            qbc_SmartRefreshLayout.finishRefresh();
                            qbc_SmartRefreshLayout.finishLoadMore();
                            String datajson = o.toString();
                            QBCpmpatientBean mQBCpmpatientlistBean = GsonUtils.getGson().fromJson(datajson, QBCpmpatientBean.class);
                            qbc_RecyclerView.setAdapter(mQBCPatientSearchListAdapter);
                            mQBCPatientSearchListAdapter.setEmptyView(noDataView);

                            qbc_SmartRefreshLayout.setEnableLoadMore(false);
                            // The all-population response carries age, gender, archiveDate and
                            // archiveId, so each is copied into patientAge, patientGender,
                            // joinTime and patientArchiveId. The item click reads
                            // getPatientArchiveId to open the detail screen.
                            for (int i = 0; i < mQBCpmpatientlistBean.getList().size(); i++) {
                                mQBCpmpatientlistBean.getList().get(i).setPatientAge(mQBCpmpatientlistBean.getList().get(i).age);
                                mQBCpmpatientlistBean.getList().get(i).setPatientGender(mQBCpmpatientlistBean.getList().get(i).gender);
                                mQBCpmpatientlistBean.getList().get(i).setJoinTime(mQBCpmpatientlistBean.getList().get(i).archiveDate);
                                mQBCpmpatientlistBean.getList().get(i).setPatientArchiveId(mQBCpmpatientlistBean.getList().get(i).archiveId);
                            }
                            if (pageIndex == 1) {
                                mQBCPatientSearchListAdapter.setNewData(mQBCpmpatientlistBean.getList());
                            } else {
                                mQBCPatientSearchListAdapter.addData(mQBCpmpatientlistBean.getList());
                            }
                            int page = (int) Math.ceil(mQBCpmpatientlistBean.getCount() * 1.0 / PAGE_SIZE);
                            if (pageIndex >= page) {
                                qbc_SmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                qbc_SmartRefreshLayout.setEnableLoadMore(true);
                            }

                        }
                    });
        }


    }


    /**
     * Builds a history row with the current user's uid and the given text, writes it with
     * insertOrReplace, then redraws the tags so the new entry shows at once.
     */
    private void setLiSi(String string) {
        String strclick = string;
        QBCpatientLishisousuoBean mQBCpatientLishisousuoBean = new QBCpatientLishisousuoBean();
        mQBCpatientLishisousuoBean.setLoginid(QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
        mQBCpatientLishisousuoBean.setContentText(strclick);
        QBCSqliteConfig.getDaoSession().getQBCpatientLishisousuoBeanDao().insertOrReplace(mQBCpatientLishisousuoBean);
        setlishi();
    }
}
