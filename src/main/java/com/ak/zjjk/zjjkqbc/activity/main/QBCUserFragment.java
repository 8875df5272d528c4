/*
 * Builds the user profile screen as one vertical list that has no rows of its own, only two header
 * views. The first header shows the avatar, name, organisation and department, plus a QR icon. The
 * second header holds a nested one-column list of menu labels. Each time the fragment resumes or
 * the user pulls to refresh, initData rebuilds the menu from the QBCAppConfig flags, refetches the
 * user profile with the stored token, saves it and repaints the header. A tap on a menu row opens
 * the screen that matches the label's exact text, and an UpdateYS_UserInfo event repaints the
 * header from stored data.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.caozuosp.QBCcaoZuoShiPinActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCKuaijiehuifuActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginStates;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLogin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfo_PingtaiBean;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetRwmActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetYqysActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySteDataActivity;
import com.ak.zjjk.zjjkqbc.activity.shiping.QBCShiPingActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.wxapi.WinXinPay;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Nested-list profile page; the header widgets are looked up from inflated header layouts, not
 * from the fragment's own layout.
 */
public class QBCUserFragment extends QBCCommonFragment {
    RecyclerView qbc_my_3_RecyclerView;
    RecyclerView qbc_my_data_RecyclerView;
    QBCUserView_2Adapter qbcUserView_2Adapte_3;
    /**
     * Menu labels in display order, filled by menudata and given to qbcUserView_2Adapte_3; the
     * same strings are matched in the click handler and in QBCUserView_2Adapter.convert, so a
     * label must be renamed in all three places at once.
     */
    List<String> list_3 = new ArrayList<>();
    TextView qbc_gzt_sjh;
    TextView qbc_my_zcv;
    QBCUserHeadView qbc_gzt_tx;
    SmartRefreshLayout mSmartRefreshLayout;
    AutoRelativeLayout qbc_gzt_txly;
    ImageView qbc_my_rwm;

    public QBCUserFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_user, container, false);
        qbc_my_data_RecyclerView = view.findViewById(R.id.qbc_my_data_RecyclerView);
        mSmartRefreshLayout = view.findViewById(R.id.mSmartRefreshLayout);

        // Profile header, inflated on its own so it can be added as the outer adapter's first
        // header view.
        View HeadView = LayoutInflater.from(getContext()).inflate(R.layout.qbc_uses_adapter, container, false);
        qbc_gzt_tx = HeadView.findViewById(R.id.qbc_gzt_tx_QBCUserHeadView);
        qbc_my_rwm = HeadView.findViewById(R.id.qbc_my_rwm);
        qbc_gzt_txly = HeadView.findViewById(R.id.qbc_gzt_tx);
        qbc_gzt_sjh = HeadView.findViewById(R.id.qbc_gzt_sjh);
        qbc_my_zcv = HeadView.findViewById(R.id.qbc_my_zcv);


        View HeadView_3 = LayoutInflater.from(getContext()).inflate(R.layout.qbc_my_2, container, false);
        qbc_my_3_RecyclerView = HeadView_3.findViewById(R.id.qbc_my_2_RecyclerView);
        // The QR icon shows only when the app type equals QBC_SET; INVISIBLE keeps its space in
        // the header layout, so the rest of the header does not shift.
        if(QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SET)){
            qbc_my_rwm.setVisibility(View.VISIBLE);
        }else {
            qbc_my_rwm.setVisibility(View.INVISIBLE);
        }


        // Built over list_3 before menudata has run; real rows appear once initData calls
        // setNewData.
        qbcUserView_2Adapte_3 = new QBCUserView_2Adapter(list_3);
        GridLayoutManager manager2_3 = new GridLayoutManager(getActivity(), 1);
        manager2_3.setOrientation(RecyclerView.VERTICAL);
        qbc_my_3_RecyclerView.setLayoutManager(manager2_3);
        qbc_my_3_RecyclerView.setAdapter(qbcUserView_2Adapte_3);


        // Null data means the outer list shows only the two headers added below, in the order they
        // are added: profile first, menu second.
        QBCUserDataAdapter qbcUserDataAdapter = new QBCUserDataAdapter(null);
        qbcUserDataAdapter.addHeaderView(HeadView);
        qbcUserDataAdapter.addHeaderView(HeadView_3);
        qbc_my_data_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_my_data_RecyclerView.setAdapter(qbcUserDataAdapter);
        qbcUserView_2Adapte_3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position comes from the inner menu adapter, which has no headers, so it indexes
                // getData directly; dispatch is by the label text, not by its position.
                if(qbcUserView_2Adapte_3.getData().get(position).equals("处方签名")||qbcUserView_2Adapte_3.getData().get(position).equals("签章设置")){
                    // Both labels lead to the same signing screen; CANSHUFENFA_CA equal to "0"
                    // picks YwqActivity from yiwangqianUtils, and any other value picks the one
                    // from yiwangqianUtils_beijing.
                    if(QBCAppConfig.CANSHUFENFA_CA.equals("0")){
                        YwqActivity.toActivity(getActivity(),YwqActivity.class);
                    }else {
                        com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils_beijing.YwqActivity.toActivity(getActivity(), com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils_beijing.YwqActivity.class);

                    }
                }else  if(qbcUserView_2Adapte_3.getData().get(position).equals("邀请医生")){
                    QBCMySetYqysActivity.toActivityQBCMySteYqysActivity(getActivity(),QBCMySetYqysActivity.class);
                }else  if(qbcUserView_2Adapte_3.getData().get(position).equals("快捷回复")){
                    QBCKuaijiehuifuActivity.toActivity(getActivity(),QBCKuaijiehuifuActivity.class);
                }else if(qbcUserView_2Adapte_3.getData().get(position).equals("设置")){
                    QBCMySetActivity.toActivityQBCMySteActivity(getActivity(),QBCMySetActivity.class);
                }else if(qbcUserView_2Adapte_3.getData().get(position).equals("操作视频")){

                    // Either tenant flag opens QBCShiPingActivity; all other tenants get
                    // QBCcaoZuoShiPinActivity.
                    if(QBCAppConfig.is_shirenmin_zuhu||QBCAppConfig.is_xiongke_zuhu){
                        QBCShiPingActivity.toActivity(getContext(),QBCShiPingActivity.class);
                    }else {
                        QBCcaoZuoShiPinActivity.toActivity(getActivity(), QBCcaoZuoShiPinActivity.class);
                    }

                }else if(qbcUserView_2Adapte_3.getData().get(position).equals("劳务钱包")){
                    // The H5 pages take a relative path that QBCFileUrlUtil.getH5Url resolves into
                    // a full URL, and an empty parameter map.
                    String url = "/nurse/wallet";
                    Map<String, Object> map = new HashMap<>();
                    QBCUrlH5Config.toBrowser(getActivity(), QBCFileUrlUtil.getH5Url(url), map);
                }else if(qbcUserView_2Adapte_3.getData().get(position).equals("服务电子签名")){
                    String url = "/nurse/signature";
                    Map<String, Object> map = new HashMap<>();
                    QBCUrlH5Config.toBrowser(getActivity(), QBCFileUrlUtil.getH5Url(url), map);
                }else if(qbcUserView_2Adapte_3.getData().get(position).equals("我的积分")){
                    String url = "/qbc/my-points";
                    Map<String, Object> map = new HashMap<>();
                    QBCUrlH5Config.toBrowser(getActivity(), QBCFileUrlUtil.getH5Url(url), map);


                }else if(qbcUserView_2Adapte_3.getData().get(position).equals("领用耗材")){
                  /*扫一扫*/
                    RxPermissionsUtil.requestCamera(getActivity(), new RxPermissionsUtil.CameraObserver(getActivity()) {
                        // The scanner opens only from granted(), after the camera permission is
                        // given; super.granted() runs first so the base observer's own handling is
                        // kept.
                        @Override
                        public void granted() {
                            super.granted();
                            ZJJKQBCScanQrcodeActivity.toActivity(getActivity());
                        }
                    });
                }else if(qbcUserView_2Adapte_3.getData().get(position).equals("联系客服")){
                    /*打开企业微信客服*/
                    new WinXinPay(getActivity()).goqiyeapp(getActivity());
                }

            }
        });
        // Runs after every header view is found: init registers for events, initView fills the
        // header from stored data, and initListener wires refresh and clicks.
        init();
        initView();
        initListener();

        return view;
    }

    /**
     * Rebuilds list_3 from scratch so repeated calls never duplicate rows. For example, a
     * non-test, CA-enabled xiongke tenant with no other permissions, app type not QBC_GZL and not
     * pingxiang gets only the signing label "签章设置", the quick-reply label and the settings label,
     * in that order.
     */
    public void  menudata(){

        list_3.clear();
        if (QBCAppConfig.has_yaoqing_permission()) {
            list_3.add("邀请医生");
        }
        // The signing entry needs both a non-test login and CA in use; the tenant flag then
        // chooses which of the two signing labels is shown.
        if(!QBCLoginStates.isTest(getActivity())&&QBCAppConfig.useCA()){
            if(QBCAppConfig.is_xiongke_zuhu) {
                list_3.add("签章设置");
            }else {
                list_3.add("处方签名");
            }
        }
        list_3.add("快捷回复");
        if (QBCAppConfig.has_UserVideo_permission()) {
            list_3.add("操作视频");
        }
        // The wallet entry sits inside the same check as the e-signature entry, so it can appear
        // only with it, and not for the hengshuisiyuan tenant.
        if (QBCAppConfig.hashulimenu(getActivity())) {
            list_3.add("服务电子签名");
            if(!QBCAppConfig.is_hengshuisiyuan_zuhu) {
                list_3.add("劳务钱包");
            }
        }

        if (QBCAppConfig.has_wodejifen_permission()) {
            list_3.add("我的积分");
        }
        if(QBCAppConfig.getappType().equals(QBCAppConfig.QBC_GZL)) {
            list_3.add("联系客服");
        }

        // Settings is added unconditionally, so the menu always has at least the quick-reply and
        // settings rows.
        list_3.add("设置");


        if (QBCAppConfig.is_pingxiang_zuhu) {
            list_3.add("领用耗材");
        }

    }


    @Override
    protected void init() {
        // Registration is what lets UpdateYS_UserInfo receive events.
        eventBusRegister();

    }

    @Override
    protected void initView() {
        // Reads the stored user info; any exception is caught and the header keeps whatever it
        // showed before.
        try {
        qbc_my_zcv.setText(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgName() + " | " + QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptName());
        qbc_gzt_tx.setheadview(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getRealName(), QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getAvatar());
        qbc_gzt_sjh.setText(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getRealName());
        }catch (Exception e){
            
        }

    }

    /**
     * Runs on the main thread because it touches views, and it repaints the header from the stored
     * info without a network call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateYS_UserInfo(QBCEvent.UpdateYS_UserInfo event) {
        try {
        qbc_my_zcv.setText(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgName() + " | " + QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptName());

        qbc_gzt_tx.setheadview(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getRealName(), QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getAvatar());


        qbc_gzt_sjh.setText(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getRealName());
        }catch (Exception e){
            
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-running initData on every resume re-evaluates permissions and profile data that may
        // have changed on other screens.
        initData();
    }

    @Override
    protected void initData() {
        menudata();
        // Hands the freshly rebuilt list_3 to the menu adapter so it redraws.
        qbcUserView_2Adapte_3.setNewData(list_3);
        QBCLogin_Presenter mQBCLogin_Presenter = new QBCLogin_Presenter(getActivity());
        // The token is read before the request because the saved user bean is rebuilt from the
        // response and has to get this token back.
        String token = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getToken();
        mQBCLogin_Presenter.userget(token, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                // Both callbacks end the refresh animation and dismiss the progress dialog, so a
                // pull-to-refresh always stops spinning.
                mSmartRefreshLayout.finishRefresh();
                dismissProgressDialog();
                String datajson = o.toString();
                QBCUserInfo_PingtaiBean mQBCUserInfo_PingtaiBean = GsonUtils.getGson().fromJson(datajson, QBCUserInfo_PingtaiBean.class);
                QBCUserInfo_PingtaiBean.setQBCUserInfo_PingtaiBean(getActivity(), mQBCUserInfo_PingtaiBean);
                // Converts the platform bean to QBCUserInfoBean by a JSON round trip, which copies
                // the fields that share names; the token is then set on it before saving.
                QBCUserInfoBean mQBCUserInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCUserInfo_PingtaiBean), QBCUserInfoBean.class);
                mQBCUserInfoBean.setToken(token);
                QBCUserInfoBean.setQBCUserInfoBean(getActivity(), mQBCUserInfoBean);

                qbc_my_zcv.setText(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgName() + " | " + QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptName());

                qbc_gzt_tx.setheadview(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getRealName(), QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getAvatar());


                qbc_gzt_sjh.setText(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getRealName());
            }

            @Override
            public void showErrorInfo(String json) {
                mSmartRefreshLayout.finishRefresh();
                dismissProgressDialog();

                // On failure the header is redrawn from previously stored user info, so it stays
                // populated offline.
                qbc_my_zcv.setText(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgName() + " | " + QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptName());


                qbc_gzt_tx.setheadview(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getRealName(), QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getAvatar());


                qbc_gzt_sjh.setText(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getRealName());


            }
        });

    }


    @Override
    protected void initListener() {
        // Only pull-to-refresh is used; the list has no paged data to load.
        mSmartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh rebuilds the menu and refetches the profile, the same as a resume.
                initData();
            }
        });
        // Tapping the avatar area opens the profile data screen.
        qbc_gzt_txly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCMySteDataActivity.toActivityQBCMySteDataActivity(getContext(),QBCMySteDataActivity.class);
            }
        });
        qbc_my_rwm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCMySetRwmActivity.toActivityQBCMySetRwmActivity(getActivity(),QBCMySetRwmActivity.class);
            }
        });
    }


}
