/*
 * Shows the doctor's favourite drugs as a paged list and lets them open a drug's details or remove
 * it from favourites. Pages come from QBCKaichufang_Presenter.getscyp using the base class's
 * pageIndex and PAGE_SIZE. Pull-to-refresh and the UpdateShoucangyaopin event reset pageIndex to
 * 1, and load-more increments it; each reply then replaces or appends the adapter data. Tapping an
 * item's content looks the drug up by name and code and opens the detail screen. Tapping its
 * right-hand view asks for confirmation, removes the favourite on the server, deletes the row
 * locally and posts an event for other lists.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaopinxiangqingBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCShoucangyaopinFragment extends QBCCommonFragment {

    RecyclerView            mRecyclerView;
    SmartRefreshLayout      qbc_SmartRefreshLayout;
    AutoRelativeLayout rl_search;
    /**
     * Holds the rows of the current list, accumulated across pages. Removals edit its data list in
     * place.
     */
    QBCShoucangCehuayaopinAdapter mQBCChangyongyaopinAdapter;
    /**
     * Shared presenter for paging and removal. getypdata builds its own presenter from the
     * activity instead.
     */
    QBCKaichufang_Presenter qbcKaichufang_presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.qbc_fragment_changyongyaopin, container, false);
        // The view lookups below must come before initCreate(), because the overridden hooks
        // dereference these fields.
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(getContext());
        mRecyclerView = view.findViewById(R.id.qbc_RecyclerView);
        rl_search = view.findViewById(R.id.rl_search);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);

        initCreate();
        return view;
    }

    @Override
    protected void init() {
        //注册
        eventBusRegister();
        // Starts with no data, so noDataView is displayed until the first page arrives.
        mQBCChangyongyaopinAdapter = new QBCShoucangCehuayaopinAdapter(null);
        mQBCChangyongyaopinAdapter.setEmptyView(noDataView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCChangyongyaopinAdapter);
    }

    @Override
    protected void initView() {

        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the reply replace the list rather than append to it.
                pageIndex = 1;
                initData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; showErrorInfo steps it back if the
                // request fails.
                pageIndex++;
                initData();
            }
        });
    }
    /**
     * Delivered on the main thread because it touches views. It only runs while the subscription
     * made in init() is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update(QBCEvent.UpdateShoucangyaopin event) {
        try {
            pageIndex = 1;
            initData();
        } catch (Exception e) {

        }
    }
    @Override
    protected void initData() {
        getData_getcyyp();
    }

    @Override
    protected void initListener() {
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCKuaisukaifang_SCYPSearchActivity.toActivity(getActivity(), QBCKuaisukaifang_SCYPSearchActivity.class);
            }
        });
        mQBCChangyongyaopinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row has two tappable children. "right" removes the favourite and "content"
                // opens the drug details.
                if (view.getId() == R.id.right) {
                    QBCBasePop mQBCBasePop = new QBCBasePop(getActivity());
                    mQBCBasePop.neirong.setText("确定取消收藏该药品？");
                    mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the position captured when the popup was built to pick the row
                            // to remove.
                            removedrug(mQBCChangyongyaopinAdapter.getData().get(position));
                            mQBCBasePop.dismiss();
                        }
                    });
                    mQBCBasePop.close.setText("取消");
                    mQBCBasePop.queding.setText("确定");
                    mQBCBasePop.queding.setTextColor(getResources().getColor(R.color.qbc_main));
                    mQBCBasePop.showPopupWindow();
                } else if (view.getId() == R.id.content) {
                    // The lookup is keyed on the row's item name and code, not on the favourite
                    // record itself.
                    getypdata(mQBCChangyongyaopinAdapter.getData().get(position).getItemName(), mQBCChangyongyaopinAdapter.getData().get(position).getItemCode());
                }

            }
        });
    }

    public void getypdata(String ypname, String ypcode) {
        showProgressDialog();
        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getActivity());
        // Only the first match in the reply is used. An empty or missing list means the drug can
        // no longer be found, and a "removed from sale" toast is shown instead.
        mQBCKaichufang_Presenter.physiclistone(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String desc) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(desc);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                String datajson = data.toString();

                QBCPhysiclistBean mQBCDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCPhysiclistBean.class);
                if (mQBCDictlistBean != null && mQBCDictlistBean.getList() != null && mQBCDictlistBean.getList().size() != 0) {
                    QBCPhysiclistBean.ListBean listBean = mQBCDictlistBean.getList().get(0);

                    QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
                    mQBCPhysicInfoABean.setMyaopindata(listBean);//药品基本信息

                    // The drug's outpatient default dosage becomes the initial per-dose amount on
                    // the detail screen.
                    mQBCPhysicInfoABean.setPhysicCijiliang(listBean.getOutpatientDefaultDosage());//次剂量
                    QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(),mQBCPhysicInfoABean);
                } else {
                    ToastCenterUtils.toastCentershow("该药品已经下架，请重新选择");
                }

            }
        }, ypname, ypcode, 1,1);
    }

    //获取收藏药品
    private void getData_getcyyp() {
        showProgressDialog();
        // The three leading filters are empty, so the whole favourites list is paged.
        qbcKaichufang_presenter.getscyp("",  "", "", pageIndex,   PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String desc) {
                dismissProgressDialog();
                // Rolls back the increment from load-more so the next attempt asks for the same
                // page. For example, a failed page 3 leaves pageIndex at 2. Page 1 is never
                // decremented, so the index stays at 1 or above.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Both indicators are finished because the request may have come from either a
                // refresh or a load-more gesture.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = data.toString();

                QBCgetcyypBean mQBCgetcyypBean = GsonUtils.getGson().fromJson(datajson, QBCgetcyypBean.class);
                List<QBCgetcyypBean.ListBean> list = mQBCgetcyypBean.getList();
                // Page 1 replaces the whole list, which covers refresh and event reloads. Later
                // pages append.
                if (pageIndex == 1) {
                    mQBCChangyongyaopinAdapter.setNewData(list);
                } else {
                    mQBCChangyongyaopinAdapter.addData(list);
                }
                // Total pages is count divided by PAGE_SIZE, rounded up. With count 25 and a page
                // size of 10, that gives ceil(2.5) = 3, so load-more stays on through page 2 and
                // turns off at page 3. A count of 0 gives 0 pages, which turns load-more off on
                // page 1.
                int page = (int) Math.ceil(mQBCgetcyypBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
                mQBCChangyongyaopinAdapter.notifyDataSetChanged();

            }
        });
    }


    /**
     * 取消收藏药品
     */
    private void removedrug(QBCgetcyypBean.ListBean mdata) {
        showProgressDialog();
        qbcKaichufang_presenter.removedrug(mdata, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String desc) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(desc);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();

                // Matches by item code rather than by the tapped position, and removes only the
                // first match.
                for (int i = 0; i < mQBCChangyongyaopinAdapter.getData().size(); i++) {
                    if (mQBCChangyongyaopinAdapter.getData().get(i).getItemCode().equals(mdata.getItemCode())) {
                        mQBCChangyongyaopinAdapter.getData().remove(i);
                        break;
                    }
                }
                ToastCenterUtils.toastCentershow("已取消收藏");
                mQBCChangyongyaopinAdapter.notifyDataSetChanged();
                // Posts a different event type from the one this fragment subscribes to. Other
                // lists can refresh without this fragment reloading itself.
                EventBus.getDefault().post(
                        new QBCEvent.UpdateShoucangyaopin_changyongyaopin(""));
            }
        });
    }
}
