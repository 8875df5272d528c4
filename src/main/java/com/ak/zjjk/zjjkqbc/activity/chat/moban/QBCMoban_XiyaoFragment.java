/*
 * Shows a paged, searchable list of saved western-medicine prescription templates for outpatient
 * or inpatient use, and opens the add or edit screen for them. onCreateView binds the views and
 * reads the yuanType argument before handing off to initCreate; init builds the presenter and
 * registers for events, initData sets up the adapter and loads data, and initListener wires the
 * row buttons, search box, refresh, load-more and add button. Every load goes through
 * getDatay_cycf, which uses the inherited pageIndex and PAGE_SIZE to replace or append rows and to
 * decide whether more pages exist. Before opening the add or edit screen, the chosen pharmacy and
 * visit type are written into static fields of QBCAppConfig rather than passed along. A successful
 * delete posts UpdateChufangMoban, which this fragment also receives and answers by reloading from
 * page 1.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcycfBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_xiyaoyaofangPop;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.pop.QBCorg_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * @describle 模板中西药fragment
 */
public class QBCMoban_XiyaoFragment extends QBCCommonFragment {
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    EditText serach_et;
    QBCKaichufang_Presenter qbcKaichufang_presenter;//开处方提交接口的的p层
    QBCMoban_XiyaoAdapter mQBCMoban_XiyaoAdapter;
    LinearLayout bottom_ly;
    /**
     * Created again on each inpatient add click in getyaofangapi; its adapter holds the pharmacy
     * choices for that click only.
     */
    QBCBootom_xiyaoyaofangPop mQBCBootom_xiyaoyaofangPop;
    /**
     * Overwritten from the "yuanType" argument and copied into QBCAppConfig.QBC_Kaifang_Type
     * before each row action and add click; only "1" triggers the pharmacy lookup.
     */
    public String yuanType = "0";//0：门诊 1 住院

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_moban_xiyao, container, false);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = (RecyclerView) view.findViewById(R.id.qbc_RecyclerView);
        serach_et = (EditText) view.findViewById(R.id.et_search);
        bottom_ly = (LinearLayout) view.findViewById(R.id.bottom_ly);
        // If the flag is set and the layout has no fasongtv view, the resulting exception is only
        // printed, so the screen still opens.
        try {
            TextView fasongtv = (TextView) view.findViewById(R.id.fasongtv);
            if (QBCAppConfig.is_hengshuisiyuan_zuhu) {
                fasongtv.setText("添加药品模板");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        serach_et.setHint("输入模板名称或名称首字母");
        // The fragment must be created with an arguments Bundle, since getArguments() is
        // dereferenced directly; without the key, yuanType keeps its default "0".
        if (getArguments().containsKey("yuanType")) {
            yuanType = getArguments().getString("yuanType");//0门诊，1：住院
        }
        // Runs only after all view fields are bound, because the setup steps use qbc_RecyclerView,
        // serach_et, bottom_ly and the refresh layout.
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        // Pairs with the @Subscribe method UpdateChufangMoban at the end of the class, which
        // reloads the list after a template changes.
        eventBusRegister();
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(getContext());

    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        // Starts with no data; noDataView comes from the base fragment and is shown while the list
        // is empty.
        mQBCMoban_XiyaoAdapter = new QBCMoban_XiyaoAdapter(null);
        mQBCMoban_XiyaoAdapter.setEmptyView(noDataView);//使用默认缺省的布局
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_RecyclerView.setAdapter(mQBCMoban_XiyaoAdapter);
        qbc_RecyclerView.setNestedScrollingEnabled(false);//滑动流畅度
        getDatay_cycf();
    }

    @Override
    protected void initListener() {
        // initData must run before this, since mQBCMoban_XiyaoAdapter is created there and is used
        // here.
        mQBCMoban_XiyaoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Set before either button is handled so the next screen sees the current visit
                // type.
                QBCAppConfig.QBC_Kaifang_Type = yuanType;
                if (view.getId() == R.id.yaopinxiangqing_shanchu) {
                    // Any exception while building the confirm popup is swallowed, so no dialog
                    // appears and nothing is deleted.
                    try {
                        QBCBasePop mQBCBasePop = new QBCBasePop(getActivity());
                        mQBCBasePop.neirong.setText("确定删除该处方");
                        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The row is read only when the user confirms, and deletion is by
                                // that row's id, not its position.
                                QBCgetcycfBean.ListBean listBean = mQBCMoban_XiyaoAdapter.getData().get(position);
                                collecteddelete(listBean.getId());
                                mQBCBasePop.dismiss();
                            }
                        });
                        mQBCBasePop.close.setText("取消");
                        mQBCBasePop.queding.setText("删除");
                        mQBCBasePop.queding.setTextColor(getResources().getColor(R.color.qbc_red));
                        mQBCBasePop.showPopupWindow();
                    } catch (Exception e) {

                    }
                }
                if (view.getId() == R.id.yaopinxiangqing_xiugai) {
                    QBCgetcycfBean.ListBean listBean = mQBCMoban_XiyaoAdapter.getData().get(position);
                    // The edit path fills the same three pharmacy fields as the add path, taken
                    // from the row: qbcPharmacyCode to value, pharmacyName to label, pharmacyCode
                    // to hisOrgCode.
                    QBCAppConfig.QBC_Kaifang_Yaofang.value = listBean.qbcPharmacyCode;
                    QBCAppConfig.QBC_Kaifang_Yaofang.label = listBean.pharmacyName;
                    QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = listBean.pharmacyCode;
                    QBCMoban_Xiyao_Add_Activity.toActivitywithData(getContext(), listBean);
                }
            }
        });
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Fires on the keyboard's search action or an Enter key; event is null for
                // soft-keyboard actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //搜索方法
                    serach_et.clearFocus();
                    hideKeyboard();
                    // Reset to page 1 so the search result replaces the list instead of being
                    // appended.
                    pageIndex = 1;
                    getDatay_cycf();
                    handled = true;
                }
                // Returning false for other actions leaves them to the default handling.
                return handled;
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getDatay_cycf();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; a failed load in getDatay_cycf steps it back again.
                pageIndex += 1;
                getDatay_cycf();
            }
        });
        bottom_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QBCAppConfig.QBC_Kaifang_Type = yuanType;
                getyaofangapi();
            }
        });
    }

    //    药房接口get
    public void getyaofangapi() {
        // Only inpatient ("1") asks the server for pharmacies; any other value clears the pharmacy
        // and opens the add screen directly.
        if (yuanType.equals("1")) {
            mQBCBootom_xiyaoyaofangPop = new QBCBootom_xiyaoyaofangPop(getActivity());
            showProgressDialog();
            QBCorgBody mQBCorgBody = new QBCorgBody();
            // The request body is built from the logged-in user's department, organization and
            // tenant.
            mQBCorgBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptName();
            mQBCorgBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptCode();
            mQBCorgBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgName();
            mQBCorgBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgCode();
            mQBCorgBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getTenantId();
            QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());
            mQBCKaichufang_Presenter.orglist(mQBCorgBody, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    // On failure the add screen is still opened, with the pharmacy fields cleared.
                    QBCAppConfig.QBC_Kaifang_Yaofang.value = "";
                    QBCAppConfig.QBC_Kaifang_Yaofang.label = "";
                    QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = "";
                    QBCMoban_Xiyao_Add_Activity.toActivitywithData(getContext(), null);
                    dismissProgressDialog();
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    String datajson = o.toString();
                    // The response text is parsed as a JSON array of QBCorg_Bean, then narrowed by
                    // QBCAppConfig.getyaofang_xiyao before display.
                    List<QBCorg_Bean> curdatas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCorg_Bean>>() {
                    }.getType());
                    curdatas = QBCAppConfig.getyaofang_xiyao(curdatas);
                    List<QBCZhongyao_Type_Bean> mQBCZhongyao_Type_Beans = new ArrayList<>();
                    // Each pharmacy becomes a popup entry: name from pharmacyOrgName, physicClass
                    // holding pharmacyOrgCode, hisOrgCode copied, and the same icon for all.
                    for (int i = 0; i < curdatas.size(); i++) {
                        QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean();
                        mQBCZhongyao_Type_Bean.name = curdatas.get(i).pharmacyOrgName;
                        mQBCZhongyao_Type_Bean.physicClass = curdatas.get(i).pharmacyOrgCode;
                        mQBCZhongyao_Type_Bean.hisOrgCode = curdatas.get(i).hisOrgCode;
                        mQBCZhongyao_Type_Bean.icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;
                        mQBCZhongyao_Type_Beans.add(mQBCZhongyao_Type_Bean);
                    }
                    mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setNewData(mQBCZhongyao_Type_Beans);
                    // The next step depends on the number of pharmacies: exactly one is selected
                    // automatically and the add screen opens; two or more show the popup and
                    // nothing is selected until a tap; none clears the fields and opens the add
                    // screen.
                    if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() == 1) {
                        QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).name;
                        QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).physicClass;
                        QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).hisOrgCode;
                        QBCMoban_Xiyao_Add_Activity.toActivitywithData(getContext(), null);
                    } else if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 1) {
//                        显示pop
                        mQBCBootom_xiyaoyaofangPop.showPopupWindow();
                    } else {
//                        直接进入

                        QBCAppConfig.QBC_Kaifang_Yaofang.value = "";
                        QBCAppConfig.QBC_Kaifang_Yaofang.label = "";
                        QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = "";
                        QBCMoban_Xiyao_Add_Activity.toActivitywithData(getContext(), null);
                    }
                }
            });
            // A tap writes the chosen pharmacy into the same three fields as the single-result
            // case, closes the popup and opens the add screen.
            mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).name;
                    QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).physicClass;
                    QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).hisOrgCode;
                    mQBCBootom_xiyaoyaofangPop.dismiss();
                    QBCMoban_Xiyao_Add_Activity.toActivitywithData(getContext(), null);
                }
            });
        } else {
            QBCAppConfig.QBC_Kaifang_Yaofang.value = "";
            QBCAppConfig.QBC_Kaifang_Yaofang.label = "";
            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = "";
            QBCMoban_Xiyao_Add_Activity.toActivitywithData(getContext(), null);
        }
    }

    //    删除模板
    private void collecteddelete(String id) {
        showProgressDialog();
        // The success body is ignored; the posted event makes this fragment, and any other
        // subscriber, reload from page 1.
        qbcKaichufang_presenter.collecteddelete(id, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateChufangMoban("", ""));
            }

            @Override
            public void showErrorInfo(String s) {
                ToastCenterUtils.toastCentershow(s.toString());
                dismissProgressDialog();
            }
        });
    }

    //    获取处方信息
    private void getDatay_cycf() {
        showProgressDialog();
        // The trimmed search text fills two parameter slots, matching the hint that the box
        // accepts a template name or its initials; yuanType selects outpatient or inpatient
        // templates.
        qbcKaichufang_presenter.getcycf_yuanneiwai(yuanType, "",
                "A", serach_et.getText().toString().trim(), serach_et.getText().toString().trim(),
                "", pageIndex, PAGE_SIZE
                , new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        ToastCenterUtils.toastCentershow(s.toString());
                        dismissProgressDialog();
                        // A failed load-more steps pageIndex back so the next pull retries the
                        // same page; page 1 is never lowered.
                        if (pageIndex > 1) {
                            pageIndex -= 1;
                        }
                        // Both are finished because this one callback serves refresh, load-more
                        // and search.
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                        String datajson = o.toString();
                        QBCgetcycfBean mQBCgetcycfBean = GsonUtils.getGson().fromJson(datajson, QBCgetcycfBean.class);
                        if (mQBCgetcycfBean != null && mQBCgetcycfBean.getList() != null) {
                            List<QBCgetcycfBean.ListBean> list = mQBCgetcycfBean.getList();
                            // Page 1 replaces the rows (refresh, search, event reload); later
                            // pages are appended.
                            if (pageIndex == 1) {
                                mQBCMoban_XiyaoAdapter.setNewData(list);
                            } else {
                                mQBCMoban_XiyaoAdapter.addData(list);
                            }
                            // Total pages = ceil(count / PAGE_SIZE); with count 25 and a page size
                            // of 10 that is 3, so load-more turns off once pageIndex reaches 3,
                            // and a count of 0 gives 0 pages and turns it off at once.
                            int page = (int) Math.ceil(mQBCgetcycfBean.getCount() * 1.0 / PAGE_SIZE);
                            if (pageIndex >= page) {
                                qbc_SmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                qbc_SmartRefreshLayout.setEnableLoadMore(true);
                            }
                            mQBCMoban_XiyaoAdapter.notifyDataSetChanged();
                        } else {
                            // A missing list clears the rows only on page 1; on later pages the
                            // rows already shown are kept.
                            if (pageIndex == 1) {
                                mQBCMoban_XiyaoAdapter.setNewData(null);
                            }
                        }
                    }
                });
    }

    //模板变更后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateChufangMoban(QBCEvent.UpdateChufangMoban event) {
        // Reloads from page 1 with the current search text.
        pageIndex = 1;
        getDatay_cycf();
    }
}
