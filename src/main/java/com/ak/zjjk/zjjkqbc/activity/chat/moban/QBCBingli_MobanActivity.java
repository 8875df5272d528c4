/*
 * Lists the doctor's medical-record templates page by page, filtered by the search box, in one of
 * two modes read from the "type" extra. In pick mode ("1"), tapping a row posts that row as JSON
 * in a QBCEvent.FuyongBL and closes the screen. In manage mode (any other value), rows open
 * QBCMoban_Bingli_Add_Activity for editing, the bottom button opens it empty, and each row's
 * delete button asks for confirmation before calling templatedelete. Refresh, search edits, a
 * successful delete and a QBCEvent.UpdateChufangMoban all reload from page 1, while load-more
 * appends the next page. initView reads type, so init must have run before it.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsblDataBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 病历模板。type "1"（从填写病历进入）：点一个模板即以 QBCEvent.FuyongBL 把它带回病历页并关闭；
 * type "0"（工作台进入）：模板管理，可新建、修改（QBCMoban_Bingli_Add_Activity）、删除。
 * 列表按模板名搜索、分页，收到 QBCEvent.UpdateChufangMoban 时刷新。
 */
public class QBCBingli_MobanActivity extends QBCCommonAppCompatActivity {
    QBCTitleView title_view;
    EditText et_search;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    TextView bottom_tv;
    QBCBingli_MobanAdapter mQBCBingli_MobanAdapter;
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    /**
     * Defaults to "0" (manage mode) and stays so when the extra is absent; only the exact string
     * "1" switches to pick mode.
     */
    String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_bingli_moban);
        initCreate();
    }

    @Override
    protected void init() {
        eventBusRegister();
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        // toActivitywithData puts the extra even when its argument is null, and this null check
        // keeps the default in that case.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    protected void initView() {
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        title_view.getTvTitle().setText("病历模板");
        et_search = (EditText) findViewById(R.id.et_search);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        bottom_tv = (TextView) findViewById(R.id.bottom_tv);
        // Pick mode hides both the new-template button and the per-row delete button, so rows can
        // only be chosen there.
        bottom_tv.setVisibility("1".equals(type) ? View.GONE : View.VISIBLE);
        // Starts with no data; getData fills it when the first response arrives.
        mQBCBingli_MobanAdapter = new QBCBingli_MobanAdapter(null);
        mQBCBingli_MobanAdapter.setShowshanchu(!"1".equals(type));
        mQBCBingli_MobanAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCBingli_MobanAdapter);
    }

    @Override
    protected void initData() {
        pageIndex = 1;
        getData();
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 so the response replaces the list instead of
                // appending to it.
                pageIndex = 1;
                getData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request; showErrorInfo steps it back if this page fails.
                pageIndex++;
                getData();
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
                // Every text change, including each keystroke, starts a new page-1 query with the
                // trimmed text.
                pageIndex = 1;
                getData();
            }
        });
        bottom_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCMoban_Bingli_Add_Activity.toActivitywithData(QBCBingli_MobanActivity.this, null);
            }
        });
        mQBCBingli_MobanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is whatever getData last set
                // or appended.
                QBCLsblDataBean bean = mQBCBingli_MobanAdapter.getData().get(position);
                if ("1".equals(type)) {
                    // The template is sent as Gson JSON with an empty second argument, and then
                    // this screen closes.
                    EventBus.getDefault().post(new QBCEvent.FuyongBL(GsonUtils.getGson().toJson(bean), ""));
                    finish();
                } else {
                    // Editing opens the same editor as the new button, but passes the bean so the
                    // editor loads that template.
                    QBCMoban_Bingli_Add_Activity.toActivitywithData(QBCBingli_MobanActivity.this, bean);
                }
            }
        });
        mQBCBingli_MobanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Child clicks come from the row's delete button; nothing is deleted until the
                // pop-up's confirm button is pressed.
                if (view.getId() == R.id.shanchu_tv) {
                    final QBCBasePop mQBCBasePop = new QBCBasePop(QBCBingli_MobanActivity.this);
                    mQBCBasePop.neirong.setText("确定删除该病历模板");
                    mQBCBasePop.queding.setText("删除");
                    mQBCBasePop.close.setText("取消");
                    mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mQBCBasePop.dismiss();
                            // The id is read from the row at the clicked position when confirm is
                            // pressed, not when the pop-up opened.
                            templatedelete(mQBCBingli_MobanAdapter.getData().get(position).getId());
                        }
                    });
                    mQBCBasePop.showPopupWindow();
                }
            }
        });
    }

    /**
     * QBCMoban_Xiyao_Add_Activity posts this event after a successful save; any such event reloads
     * this list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateChufangMoban(QBCEvent.UpdateChufangMoban event) {
        pageIndex = 1;
        getData();
    }

    /**
     * 按模板名（同时作首字母）分页查询本人的病历模板；第 1 页替换列表，取满总数后不再加载。
     */
    private void getData() {
        String key = et_search.getText().toString().trim();
        // The trimmed search text fills two query slots and the other four filters are sent empty;
        // an empty search box queries with empty strings.
        qbcKaichufang_presenter.gettemplatelist("", "", "", "", key, key, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Undoes the increment made by load-more so the next attempt asks for the same
                // page. For example, a failure on page 3 sets pageIndex back to 2, and the next
                // load-more requests page 3 again. A failure on page 1 leaves pageIndex at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                List<QBCLsblDataBean> list = new ArrayList<>();
                int count = 0;
                // A response without a non-null "list" yields an empty list, and one without
                // "count" leaves count at 0.
                JSONObject mJSONObject = JSONObject.parseObject(o.toString());
                if (mJSONObject != null) {
                    if (mJSONObject.containsKey("list") && mJSONObject.get("list") != null) {
                        list = GsonUtils.getGson().fromJson(mJSONObject.getString("list"), new TypeToken<List<QBCLsblDataBean>>() {
                        }.getType());
                    }
                    if (mJSONObject.containsKey("count")) {
                        count = mJSONObject.getIntValue("count");
                    }
                }
                // Page 1 replaces the adapter's data, which also clears the results of an earlier
                // search; later pages are appended.
                if (pageIndex == 1) {
                    mQBCBingli_MobanAdapter.setNewData(list);
                } else {
                    mQBCBingli_MobanAdapter.addData(list);
                }
                // Load-more stays enabled only while pages remain. With count 25 and a page size
                // of 10, page is ceil(2.5) = 3: load-more is allowed after pages 1 and 2 and
                // turned off once page 3 arrives. A count of 0 gives 0 pages and turns it off at
                // once.
                int page = (int) Math.ceil(count * 1.0 / PAGE_SIZE);
                qbc_SmartRefreshLayout.setEnableLoadMore(pageIndex < page);
            }
        });
    }

    private void templatedelete(String id) {
        // Both callbacks dismiss the dialog shown here, whether the delete succeeds or fails.
        showProgressDialog();
        qbcKaichufang_presenter.templatedelete(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("删除成功");
                // Reloads from page 1 rather than removing the row locally, so the list matches
                // the server after the delete.
                pageIndex = 1;
                getData();
            }
        });
    }

    /**
     * type "1" 选模板带回病历页，"0" 管理模板。
     */
    public static void toActivitywithData(Context context, String type) {
        // type may be null; the extra is still put, and init then keeps the "0" default.
        Intent intent = new Intent(context, QBCBingli_MobanActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
