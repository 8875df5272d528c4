/*
 * Shows a paged list of orders filtered by the status code in the "logistics" argument, with
 * pull-to-refresh and load-more driving getData through the shared pageIndex. Taps on item
 * children do one of several things: expand details, reveal a decrypted ID number, open an
 * appraisal, or act on the order by its status. For status "121" the fragment also asks the server
 * for groups of orders that can be merged. The main method turns that answer into a count on the
 * hebing button, or it picks the next screen for one order. A UpdateFaHuo event on the EventBus
 * reloads the first page.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.logistics.pingjia.QBCYaopinPinJiaDataActivity;
import com.ak.zjjk.zjjkqbc.activity.logistics.pingjia.QBCextendBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCDecryptBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.yddy.GetYAOListBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_jiuzhenhao_onebt;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCEncodingUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCLogisticsFragment extends QBCCommonFragment {
    /**
     * Status code taken from the "logistics" argument; it is the only status sent by getData, and
     * onResume and onRefresh compare it with "121" to decide whether merge groups are fetched.
     */
    String Id;
    TextView hebing;
    RecyclerView qbc_wl_RecyclerView;
    QBCYlogisticsAdapter qbcYlogisticsAdapter;
    SmartRefreshLayout SmartRefreshLayout;
    QBCLogIstics_Presenter qbcLogIstics_presenter;
    QBCStudio_Presenter qbcStudio_presenter;
    /**
     * The Bundle is empty, so a caller must put a "logistics" string into it before the view is
     * created, otherwise Id stays null and that null is sent as the status filter.
     */
    public static QBCLogisticsFragment newInstance() {
        QBCLogisticsFragment fragment = new QBCLogisticsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void init() {
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getData();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logistics, container, false);
        // Presenters and Id are set before the adapter and its click handler are built, because
        // those handlers use them on the first tap.
        qbcLogIstics_presenter=new QBCLogIstics_Presenter(getContext());
        qbcStudio_presenter=new QBCStudio_Presenter(getContext());
        Id= getArguments().getString("logistics");
        // Registration is what lets UpdateFaHuo below receive events.
        eventBusRegister();
        hebing=(TextView)view.findViewById(R.id.hebing);
        qbc_wl_RecyclerView=(RecyclerView) view.findViewById(R.id.qbc_wl_RecyclerView);
        SmartRefreshLayout=(SmartRefreshLayout)view.findViewById(R.id.qbc_ydddzq_SmartRefreshLayout);
        // The adapter starts with no data and shows noDataView until getData supplies a page.
        qbcYlogisticsAdapter = new QBCYlogisticsAdapter(null, getContext());
        qbcYlogisticsAdapter .setEmptyView(noDataView);
        qbc_wl_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbcYlogisticsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the item's isData flag and sends two payload notifications, so only the
                // toggle and the detail area are rebound rather than the whole row.
                if (view.getId() == R.id.qbc_yaodian_xx) {
                    if ( qbcYlogisticsAdapter.getData().get(position).isData()) {
                        qbcYlogisticsAdapter.getData().get(position).setIsData(false);
                    } else {
                        qbcYlogisticsAdapter.getData().get(position).setIsData(true);
                    }
                    qbcYlogisticsAdapter.notifyItemChanged(position, R.id.qbc_yaodian_xx);
                    qbcYlogisticsAdapter.notifyItemChanged(position, R.id.qbc_yaodian_Data);
                }else if (view.getId()==R.id.yddy_huifu){
                    // Opens the appraisal detail for the first entry of the item's appraise list,
                    // so the list must hold at least one entry.
                    QBCYaopinPinJiaDataActivity.toActivityQBCPinJiaDataActivity(getContext(),QBCYaopinPinJiaDataActivity.class,qbcYlogisticsAdapter.getData().get(position).getAppraiseList().get(0).getId());
                }else if (view.getId()==R.id.sfzh_ar){
                    // A shown ID number is hidden at once; a hidden one is shown, and the server
                    // is only asked to decrypt the visit card number when SFZH has not been filled
                    // yet.
                    if (qbcYlogisticsAdapter.getData().get(position).isIs_sfz()){
                        qbcYlogisticsAdapter.getData().get(position).setIs_sfz(false);
                        qbcYlogisticsAdapter.notifyItemChanged(position, R.id.sfzh_ar);
                    }else {
                        if (TextUtils.isEmpty(qbcYlogisticsAdapter.getData().get(position).getSFZH())){
                            showProgressDialog();
                            qbcStudio_presenter.desensitizationDecrypt(qbcYlogisticsAdapter.getData().get(position).getVisitCardNo(), "", new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(errorInfo);
                                }

                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    dismissProgressDialog();
                                    String datajson = result.toString();
                                    // The decrypted number is cached in SFZH, so later toggles on
                                    // this row take the branch that skips the request.
                                    QBCDecryptBody mQBCDecryptBody=GsonUtils.getGson().fromJson(datajson,QBCDecryptBody.class);
                                    qbcYlogisticsAdapter.getData().get(position).setSFZH(mQBCDecryptBody.idCardNo);
                                    qbcYlogisticsAdapter.getData().get(position).setIs_sfz(true);
                                    qbcYlogisticsAdapter.notifyItemChanged(position, R.id.sfzh_ar);
                                }
                            });
                        }else {
                            qbcYlogisticsAdapter.getData().get(position).setIs_sfz(true);
                            qbcYlogisticsAdapter.notifyItemChanged(position, R.id.sfzh_ar);
                        }
                    }
                }else {
                    // All other children depend on the order status: "121" handles the send button
                    // and the visit-number popup, while "190" and "122" both open the logistics
                    // detail with the express number and company.
                    if (qbcYlogisticsAdapter.getData().get(position).getOrderStatus().equals("121")) {
                        if (view.getId() == R.id.yddy_smfy) {
                            GetYAOListBean.ListBean listBean = (GetYAOListBean.ListBean) adapter.getData().get(position);
                            // The send button first asks whether other orders share this recipient
                            // before any send screen is opened.
                            getshuliang_data(listBean);
                        }
                        if (view.getId() == R.id.jzh) {
                            GetYAOListBean.ListBean item= (GetYAOListBean.ListBean)adapter.getData().get(position);
                            QBCBasePop_jiuzhenhao_onebt mQBCBasePop_jiuzhenhao_onebt = new QBCBasePop_jiuzhenhao_onebt(getActivity());
                            mQBCBasePop_jiuzhenhao_onebt.showPopupWindow();
                            String datajson = null;
                            try {
                                // Concatenating with "" turns a null extended value into the text
                                // "null", which Gson parses to null, and the check below then
                                // skips filling the popup.
                                datajson = item.getExtended() + "";
                            } catch (Exception e) {

                                e.printStackTrace();
                            }
                            QBCextendBean qbcDinDanBean = GsonUtils.getGson().fromJson(datajson, QBCextendBean.class);
                            if (qbcDinDanBean != null) {
                                mQBCBasePop_jiuzhenhao_onebt.neirong.setText(qbcDinDanBean.patientName    + "  " + QBCUserUtil.getage(qbcDinDanBean.patientAge) + "  " + QBCUserUtil.getsex(qbcDinDanBean.patientGender));
                                mQBCBasePop_jiuzhenhao_onebt.jzh.setText(qbcDinDanBean.cardNo);
                                ImageView txm   = mQBCBasePop_jiuzhenhao_onebt.txm;
                                // The barcode is drawn at 250 by 100 dp converted to pixels; if it
                                // cannot be built, the popup image is left as it is.
                                Bitmap qrBitmap = QBCEncodingUtils.createBarcode(qbcDinDanBean.cardNo,    ScreenUtils.dip2px(250), ScreenUtils.dip2px(100));
                                if (qrBitmap   != null) {
                                    txm.setImageBitmap(qrBitmap);
                                }
                            }
                        }
                    }
                    else if(qbcYlogisticsAdapter.getData().get(position).getOrderStatus().equals("190")){
                        QBCLogisticsDataActivity.toActivityQBCLogisticsDataActivity(qbcYlogisticsAdapter.getData().get(position).getExpressDeliveryNo(),qbcYlogisticsAdapter.getData().get(position).getExpressDelivery(),getContext(),QBCLogisticsDataActivity.class);
                    }
                    else if(qbcYlogisticsAdapter.getData().get(position).getOrderStatus().equals("122")){
                        QBCLogisticsDataActivity.toActivityQBCLogisticsDataActivity(qbcYlogisticsAdapter.getData().get(position).getExpressDeliveryNo(),qbcYlogisticsAdapter.getData().get(position).getExpressDelivery(),getContext(),QBCLogisticsDataActivity.class);
                    }
                }

            }
        });
        qbc_wl_RecyclerView.setAdapter(qbcYlogisticsAdapter);
        initCreate();
        return view;
    }

    @Override
    protected void initListener() {
        hebing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty orderCode opens the merge screen with no order preselected.
                Intent intent = new Intent(getContext(), QBCHeBingActivity.class);
                intent.putExtra("orderCode", "");
                getActivity().startActivity(intent);
            }
        });
        SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before loading and is rolled back in getData if the
                // request fails.
                pageIndex = pageIndex + 1;
                initData();
            }
        });
        SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, and for status "121" it also refreshes the
                // merge count on hebing.
                pageIndex = 1;
                initData();
               if ("121".equals(Id)){
                 getshuliang();
               }
            }
        });

    }

    /**
     * Requests page pageIndex of PAGE_SIZE rows for the single status Id, with "" and the list
     * "1", "4" as the other filters.
     */
    private void getData() {
        List<String> stringList=new ArrayList<>();
        stringList.add(Id);
        List<String>stringList1=new ArrayList<>();
        stringList1.add("1");
        stringList1.add("4");
        showProgressDialog();
        qbcLogIstics_presenter.getYaoLIst(pageIndex,PAGE_SIZE,stringList,"",stringList1, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                // Undoes the page advance made by load-more; page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
                // Both finish calls run because the request may have come from either gesture.
                SmartRefreshLayout.finishRefresh();
                SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                SmartRefreshLayout.finishRefresh();
                SmartRefreshLayout.finishLoadMore();
                String datajson = result.toString();
               GetYAOListBean getYAOListBean= GsonUtils.getGson().fromJson(datajson,GetYAOListBean.class);//将字符串数据转成实体类的对象
                // Page 1 replaces the list, so refreshes and event reloads drop stale rows, while
                // later pages append.
                if (pageIndex==1){
                    qbcYlogisticsAdapter.setNewData(getYAOListBean.getList());
                }else {
                    qbcYlogisticsAdapter.addData(getYAOListBean.getList());
                }
                // Example: count 25 with PAGE_SIZE 10 gives ceil(2.5) = 3, so load-more stays on
                // until page 3 is loaded; count 0 gives 0 and turns it off on page 1.
                int  page=(int) Math.ceil(getYAOListBean.getCount()*1.0/PAGE_SIZE);
                if(pageIndex>=page){
                // pageIndex为加载页数，page为总页面数
                    SmartRefreshLayout.setEnableLoadMore(false);//没有更多数据
                }
                else
                {
                    SmartRefreshLayout.setEnableLoadMore(true);//有更多数据
                }
                qbcYlogisticsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Delivered on the main thread, so the reload can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFaHuo(QBCEvent.UpdateFaHuo event) {
        pageIndex = 1;
        initData();
    }
    /**
     * Looks up orders with the same address, name and phone as the tapped order; on an error, or
     * on an empty or "{}" answer, it goes straight to the single-send screen for this order,
     * otherwise main decides in mode 1.
     */
    protected void getshuliang_data(GetYAOListBean.ListBean listBean) {
        showProgressDialog();
        qbcLogIstics_presenter.mergeLogistics_data(listBean.getReceiveAddress(),listBean.getReceiveName(),listBean.getReceivePhone(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                QBCWuSendActivity.toActivityQBCWuSendActivity(getContext(), QBCWuSendActivity.class,listBean.getId());

            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                if (!TextUtils.isEmpty(result.toString())&&!"{}".equals(result.toString())){
                    main(result.toString(),1,listBean);
                }else {
                    dismissProgressDialog();
                    QBCWuSendActivity.toActivityQBCWuSendActivity(getContext(), QBCWuSendActivity.class,listBean.getId());
                }
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the merge count is refreshed after returning from the merge or
        // send screens.
        if ("121".equals(Id)){
            getshuliang();
        }
    }
    /**
     * Fetches all merge groups and passes them to main in mode 0, which only updates the hebing
     * button.
     */
    protected void getshuliang() {
        showProgressDialog();
        qbcLogIstics_presenter.mergeLogistics(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                main(result.toString(),0,null);
            }

        });
    }
    /**
     * Treats each key of the JSON object as one group whose value is a list of orders, and builds
     * a QBCHBBean from that list; for example {"a":[o1,o2],"b":[o3]} yields two beans. In mode 1 a
     * group with more than one order opens the merge screen prefilled from listBean, and otherwise
     * the single-send screen for listBean opens; mode 0 needs no listBean.
     */
    public void main(String jsonString,int  mode,GetYAOListBean.ListBean listBean) {
        List<QBCHBBean> All=new ArrayList<>();
        JSONObject jsonInfo = JSONObject.parseObject(jsonString);
        Iterator<Map.Entry<String, Object>> iter = jsonInfo.entrySet().iterator();
        while (iter.hasNext()) {
            QBCHBBean qbchbBean=new QBCHBBean();
            Map.Entry entry = iter.next();
            List<GetYAOListBean.ListBean> listBeans = GsonUtils.getGson().fromJson(entry.getValue().toString(), new TypeToken<List<GetYAOListBean.ListBean>>() {}.getType());
            // For an empty key or empty list the name and address stay unset, but the bean is
            // still added and counted.
            if (listBeans != null && listBeans.size() > 0&&!TextUtils.isEmpty(entry.getKey().toString())) {
                  qbchbBean.setNAME(listBeans.get(0).getReceiveName()+"    "+listBeans.get(0).getReceivePhone());
                  qbchbBean.setString(listBeans.get(0).getReceiveAddress());
            }
            if (mode==1){
                if (listBeans.size() > 1) {
                    Intent intent = new Intent(getContext(), QBCHeBingActivity.class);
                    intent.putExtra("orderCode", listBean.getOrderCode());
                    intent.putExtra("receiveAddress", listBean.getReceiveAddress());
                    intent.putExtra("receiveName", listBean.getReceiveName());
                    intent.putExtra("receivePhone", listBean.getReceivePhone());
                    getActivity().startActivity(intent);
                } else {
                    QBCWuSendActivity.toActivityQBCWuSendActivity(getContext(), QBCWuSendActivity.class,listBean.getId());
                }
            }
            qbchbBean.setData(listBeans);
            All.add(qbchbBean);
        }
       // In mode 0 the button shows the number of groups, and it is hidden when there are none.
       if (mode==0){
           hebing.setVisibility(View.VISIBLE);
           hebing.setText("合并发货（"+All.size()+")");
           if (All.size()==0){
               hebing.setVisibility(View.GONE);
           }
       }
    }


}
