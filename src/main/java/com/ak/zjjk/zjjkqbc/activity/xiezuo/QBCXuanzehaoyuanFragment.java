/*
 * Lets the user pick a doctor and an appointment slot for a collaboration or remote-consultation
 * request, then moves the host apply activity to its next page. initData asks the tenant which
 * organizations are allowed. It then either loads the user's own organization automatically
 * through getJiGou, or fills an organization picker through xz_JIGuo and main. Every refresh,
 * load-more, department pick, search or organization pick funnels into getYIShen, which pages
 * doctors into the adapter using the inherited pageIndex and PAGE_SIZE. The chosen doctor, slot
 * and organization are shared with QBCXiezuo_ApplyActivity through its static fields.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo;

import android.app.Activity;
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
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter.QBCXuanzehaoyuanAdapter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCHaoYuan_shiJIan_1Bean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCJiGuoBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCKeShiBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCShiJianDataBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCYiShenBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_XZSQ_ks;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_XzHy;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class QBCXuanzehaoyuanFragment extends QBCCommonFragment {
    RecyclerView xzsq_RecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * Issues the tenant-range, organization-list, grouped-organization and doctor-list requests;
     * it is built in onCreateView before any of them run.
     */
    QBCXieZhuo_Presenter qbcXieZhuo_presenter;

    /**
     * Service type sent with every doctor-list request; init sets it to COOP_CONSULT.
     */
    String serviceCode;
    String acceptDeptId;
    /**
     * Department filter for getYIShen; it starts empty and is replaced by the code of the
     * department picked in the department popup.
     */
    String deptCode;
    QBCXuanzehaoyuanAdapter qbcXuanzehaoyuanAdapter;
    List<QBCYiShenBean> qbcYiShenALL;
    /**
     * Organization code sent with doctor queries once an organization is known: the parent code of
     * the matched organization in getJiGou, or the picked organization's own code in the picker
     * callback.
     */
    String GetOrgCode;

    TextView jiuzhen_username;
    TextView jiuzhen_other;
    TextView textView_qbks;
    EditText et_search_ys;
    AutoLinearLayout rl_top;

    /**
     * Non-null means an organization has been chosen; the refresh, load-more, search and
     * department handlers use it to decide between GetOrgCode and an empty code.
     */
    QBCJiGuoBean qbcJiGuoBean;
    QBCBootom_JiGou qbcBootom_jiGou;
    /**
     * Static list of pickable organizations, appended to by main and handed to the organization
     * picker; onCreateView replaces it so groups from an earlier fragment are not added twice.
     */
    private static ArrayList<QBCGetJiGouListBean> Alljg;
    QBCBootom_List_Pop_XZSQ_ks qbcBootom_list_pop_xzsq_ks;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.qbc_fragment_xuanzehaoyuan, container, false);
        qbcXieZhuo_presenter = new QBCXieZhuo_Presenter(getContext());
        try {
            TextView jigoutitle = view.findViewById(R.id.jigoutitle);
            jigoutitle.setText("协作机构:");
            if (QBCAppConfig.is_shirenmin_zuhu) {
                jigoutitle.setText("远程会诊机构:");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        xzsq_RecyclerView = view.findViewById(R.id.xzsq_RecyclerView);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        rl_top = view.findViewById(R.id.rl_top);
        jiuzhen_username = view.findViewById(R.id.jiuzhen_username);
        jiuzhen_other = view.findViewById(R.id.jiuzhen_other);
        textView_qbks = view.findViewById(R.id.qbks);
        et_search_ys = view.findViewById(R.id.et_search);
        // Clears the selections shared with the apply activity so a newly created fragment starts
        // with no doctor, slot or organization chosen.
        QBCXiezuo_ApplyActivity.qbcYiShenBean = null;
        QBCXiezuo_ApplyActivity.ShiJianBean = null;
        QBCXiezuo_ApplyActivity.jiGuoBean = null;
        QBCXiezuo_ApplyActivity.qbcHaoYuanShiJIan1Bean = null;
        Alljg = new ArrayList<>();
        initCreate();

        return view;
    }

    @Override
    protected void init() {
        // Starting values for the query parameters that getYIShen reads: no department, the
        // consultation service code and an empty doctor cache.
        acceptDeptId = "";
        serviceCode = "COOP_CONSULT";
        qbcYiShenALL = new ArrayList<>();
        deptCode = "";
    }

    @Override
    protected void initView() {

        // Starts with no data; getYIShen replaces it with setNewData on page 1 and appends with
        // addData on later pages.
        qbcXuanzehaoyuanAdapter = new QBCXuanzehaoyuanAdapter(null);
        qbcXuanzehaoyuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the slot popup for the tapped doctor; its callback stores the doctor, the
                // time bean and the slot bean in the apply activity's static fields.
                QBCBootom_XzHy qbcBootom_xzHy = new QBCBootom_XzHy(getActivity(), new QBCBootom_XzHy.IQBCBootom_onTask() {
                    @Override
                    public void setOnIQBCBootom_onTask(QBCShiJianDataBean.Bean bean, QBCHaoYuan_shiJIan_1Bean HaoYuanShiJIan1Bean) {
                        // The doctor is looked up by the captured position when the slot is
                        // confirmed, not when the row was tapped.
                        QBCXiezuo_ApplyActivity.qbcYiShenBean = qbcXuanzehaoyuanAdapter.getData().get(position);
                        QBCXiezuo_ApplyActivity.ShiJianBean = bean;
                        QBCXiezuo_ApplyActivity.qbcHaoYuanShiJIan1Bean = HaoYuanShiJIan1Bean;
                        // Both a doctor and a time are needed before moving on; otherwise a toast
                        // asks for them, and its wording depends on the tenant flag.
                        if (QBCXiezuo_ApplyActivity.qbcYiShenBean != null && QBCXiezuo_ApplyActivity.ShiJianBean != null) {
                            setbinglixinxi();
                        } else {
                            if (QBCAppConfig.is_shirenmin_zuhu) {
                                ToastCenterUtils.toastCentershow("请选择远程会诊医生和号源时间");
                            } else {
                                ToastCenterUtils.toastCentershow("请选择协作医生和号源时间");
                            }

                        }


                    }
                });
                qbcBootom_xzHy.setData(qbcXuanzehaoyuanAdapter.getData().get(position));
                qbcBootom_xzHy.showPopupWindow();

            }
        });
        xzsq_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xzsq_RecyclerView.setAdapter(qbcXuanzehaoyuanAdapter);

    }

    @Override
    protected void initData() {
        //判断是否是全部机构
        findOneByTenant();
    }

    @Override
    protected void initListener() {

        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1, so getYIShen replaces the list rather than
                // appending to it.
                pageIndex = 1;

                if (qbcJiGuoBean != null) {
                    getYIShen(GetOrgCode);
                } else {
                    getYIShen("");
                }
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before the request; if the request fails, getYIShen undoes the
                // increment.
                pageIndex = pageIndex + 1;
                if (qbcJiGuoBean != null) {
                    getYIShen(GetOrgCode);
                } else {
                    getYIShen("");
                }


            }
        });


        textView_qbks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The department popup returns the picked department as a JSON string, which is
                // parsed into QBCKeShiBean; picking one resets to page 1 and reloads with that
                // department code.
                qbcBootom_list_pop_xzsq_ks = new QBCBootom_List_Pop_XZSQ_ks(getActivity(), new QBCBootom_List_Pop_XZSQ_ks.IQBCBootom_Click() {
                    @Override
                    public void setData(String listBean) {
                        QBCKeShiBean qbcKeShiBean = GsonUtils.getGson().fromJson(listBean, QBCKeShiBean.class);
                        textView_qbks.setText(qbcKeShiBean.getDeptName());
                        deptCode = qbcKeShiBean.getDeptCode();
                        pageIndex = 1;
                        if (qbcJiGuoBean != null) {
                            getYIShen(GetOrgCode);
                        } else {
                            getYIShen("");
                        }
                    }
                });
                // The department list is fetched for GetOrgCode, so the popup only opens after an
                // organization has been chosen.
                if (qbcJiGuoBean != null) {
                    qbcBootom_list_pop_xzsq_ks.getdata(GetOrgCode, "");
                    qbcBootom_list_pop_xzsq_ks.showPopupWindow();
                }
            }
        });

        et_search_ys.addTextChangedListener(new TextWatcher() {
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
        et_search_ys.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on the keyboard's search action or on an Enter key event; the typed
                // text is read inside getYIShen, and returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    et_search_ys.clearFocus();
                    hideKeyboard();
                    pageIndex = 1;
                    if (qbcJiGuoBean != null) {
                        getYIShen(GetOrgCode);
                    } else {
                        getYIShen("");
                    }
                    return true;
                }
                return false;
            }
        });


        // Organization picker used when the tenant restricts the range; it is filled in xz_JIGuo
        // and opened by tapping the organization label.
        qbcBootom_jiGou = new QBCBootom_JiGou((Activity) getContext(), new QBCBootom_JiGou.IQBCBootom_JG() {
            @Override
            public void setData(QBCGetJiGouListBean listBean) {
                GetOrgCode = listBean.getOrgCode();
                // The picked code is stored as the parent org code, and qbcJiGuoBean becomes
                // non-null, so later refreshes reuse GetOrgCode.
                qbcJiGuoBean = new QBCJiGuoBean();
                qbcJiGuoBean.setParentOrgCode(GetOrgCode);
                // Clears doctors from the previous organization at once instead of waiting for the
                // new response.
                if (qbcXuanzehaoyuanAdapter != null) {
                    qbcXuanzehaoyuanAdapter.setNewData(null);
                    qbcXuanzehaoyuanAdapter.notifyDataSetChanged();
                }
                jiuzhen_username.setText(listBean.getOrgName());
                getYIShen(GetOrgCode);
            }
        });
    }

    /**
     * Casts the host activity, so this fragment must be hosted by QBCXiezuo_ApplyActivity; page 1
     * of its ViewPager is the next step of the request.
     */
    public void setbinglixinxi() {
        ((QBCXiezuo_ApplyActivity) getActivity()).setVpitem(1);
    }


    /**
     * Loads the organization list, finds the entry whose org code equals the logged-in user's, and
     * loads doctors for that entry's parent organization.
     */
    private void getJiGou() {
        showProgressDialog();
        qbcXieZhuo_presenter.ownwer_list(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                dismissProgressDialog();
                List<QBCJiGuoBean> qbcJiGuoBeanList = new Gson().fromJson(response.toString(), new TypeToken<List<QBCJiGuoBean>>() {
                }.getType());
                if (qbcJiGuoBeanList != null) {
                    // Only the first entry with org code "0" is removed; the loop breaks right
                    // after removing it, which also avoids skipping an element after the shift.
                    for (int i = 0; i < qbcJiGuoBeanList.size(); i++) {
                        if (qbcJiGuoBeanList.get(i).getOrgCode().equals("0")) {
                            //去掉机构编码为0的机构
                            qbcJiGuoBeanList.remove(i);
                            break;
                        }

                    }
                }
                if (qbcJiGuoBeanList != null) {
                    // There is no break, so if several entries match, the last one wins; if none
                    // match, qbcJiGuoBean keeps its previous value.
                    for (int i = 0; i < qbcJiGuoBeanList.size(); i++) {
                        if (qbcJiGuoBeanList.get(i).getOrgCode().equals(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgCode())) {
                            qbcJiGuoBean = qbcJiGuoBeanList.get(i);
                            QBCXiezuo_ApplyActivity.jiGuoBean = qbcJiGuoBean;
                        }

                    }
                }

                // With no match and no earlier choice, no doctors are requested and the label
                // keeps its layout text.
                if (qbcJiGuoBean != null) {
                    //已经选择机构
                    jiuzhen_username.setText(qbcJiGuoBean.getParentOrgName());
                    GetOrgCode = qbcJiGuoBean.getParentOrgCode();
                    getYIShen(qbcJiGuoBean.getParentOrgCode());
                }

            }
        });
    }

    /**
     * Requests one page of doctors for the given organization, filtered by department and by the
     * trimmed search text, then updates the list and the load-more state.
     */
    private void getYIShen(String getOrgCode) {
        showProgressDialog();
        qbcXieZhuo_presenter.config_list(deptCode, et_search_ys.getText().toString().trim(), serviceCode, getOrgCode, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                // Rolls back the load-more increment so the next pull asks for the same page
                // again; page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                QBCYiShenBean qbcYiShenBean = GsonUtils.getGson().fromJson(response.toString(), QBCYiShenBean.class);

                if (pageIndex == 1) {
                    qbcXuanzehaoyuanAdapter.setNewData(qbcYiShenBean.getList());
                } else {
                    qbcXuanzehaoyuanAdapter.addData(qbcYiShenBean.getList());
                }
                // Total pages from the server count; for example, with a count of 25 and a
                // PAGE_SIZE of 10, ceil(2.5) is 3, so load-more stays on for pages 1 and 2 and is
                // turned off on page 3; a count of 0 gives 0 pages and turns it off at once.
                int page = (int) Math.ceil(qbcYiShenBean.getCount() * (double) 1 / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
                qbcXuanzehaoyuanAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Asks the tenant settings whether collaboration is open to all organizations; a range type of
     * "0", or any error, falls back to getJiGou.
     */
    private void findOneByTenant() {
        qbcXieZhuo_presenter.findOneByTenant(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                getJiGou();

            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                QBCFindOneByTenantBean qbcFindOneByTenantBean = GsonUtils.getGson().fromJson(response.toString(), QBCFindOneByTenantBean.class);
                // Any other range type limits the choice to the organizations under the returned
                // range code, and the label prompts the user to pick one.
                if ("0".equals(qbcFindOneByTenantBean.getCoopRangeType())) {
                    getJiGou();
                } else {
                    jiuzhen_username.setText("请选择");
                    xz_JIGuo(qbcFindOneByTenantBean.getRangeOrgCode());

                }

            }
        });
    }

    /**
     * Loads the grouped organizations for the range code, flattens them into Alljg through main,
     * passes them to the picker and only then makes the label open it.
     */
    private void xz_JIGuo(String getRangeOrgCode) {
        qbcXieZhuo_presenter.xz_JIGuo(getRangeOrgCode, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);

            }

            @Override
            public void showNetResult(Object response) throws JSONException {
                main(response.toString());
                qbcBootom_jiGou.getdata(Alljg);
                jiuzhen_username.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qbcBootom_jiGou.showPopupWindow();
                    }
                });


            }
        });
    }


    /**
     * Parses a JSON object whose keys are group names and whose values are arrays of
     * organizations, appending every organization to the static Alljg.
     */
    public static void main(String s) {
        JSONObject jsonInfo = JSONObject.parseObject(s);
        Set<Map.Entry<String, Object>> infoSet = jsonInfo.entrySet();
        for (Iterator<Map.Entry<String, Object>> iter = infoSet.iterator(); iter.hasNext(); ) {
            Map.Entry entry = iter.next();
            List<QBCGetJiGouListBean> listBeans = GsonUtils.getGson().fromJson(entry.getValue().toString(), new TypeToken<List<QBCGetJiGouListBean>>() {
            }.getType());
            // The first organization of each group carries the group name, or "-" when the key is
            // empty, so the picker can show a header above the group.
            if (listBeans != null && listBeans.size() > 0) {
                if (TextUtils.isEmpty(entry.getKey().toString())) {
                    listBeans.get(0).setName("-");
                } else {
                    listBeans.get(0).setName(entry.getKey().toString());
                }

            }
            // Appends without clearing, so each call adds to whatever Alljg already holds.
            Alljg.addAll(listBeans);

        }


    }


}
