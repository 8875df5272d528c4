package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.xiongkeyaofang.QBCXiongkeyaofang_Adapter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_xiyaoyaofangPop;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.pop.QBCorg_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

public class QBCTianjiayaopinFragment extends QBCCommonFragment {

    ImageView yaofang_iv;
    TextView yaofang_name;
    AutoLinearLayout yaofangstyle;
    QBCBootom_xiyaoyaofangPop mQBCBootom_xiyaoyaofangPop;
    QBCXiongkeyaofang_Adapter qbcXiongkeyaofang_adapter;

    List<QBCYaopinxiangqingBean> yaopinList;

    // Loads the pharmacy list for the current org, fills the picker and keeps the selected pharmacy in sync.
    public void getyaofangapi_xufang() {
        // Without the picker there is nowhere to show the list, so no request is made.
        if (mQBCBootom_xiyaoyaofangPop == null) {
            return;
        }
        QBCorgBody mQBCorgBody = new QBCorgBody();
        mQBCorgBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptName();
        mQBCorgBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptCode();
        mQBCorgBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgName();
        mQBCorgBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgCode();
        mQBCorgBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getTenantId();
        final QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());
        mQBCKaichufang_Presenter.orglist(mQBCorgBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                List<QBCorg_Bean> curdatas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCorg_Bean>>() {
                }.getType());

                // The filters are checked in order. Page type 7 takes precedence over the
                // dual-channel tenant setting, and every other case uses the western-medicine
                // filter.
                if (QBCAppConfig.pagetType == 7) {
                    curdatas = QBCAppConfig.getyaofang_zhongchengyao(curdatas);
                } else if (QBCAppConfig.is_huayou_zuhu && QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")) {
                    curdatas = QBCAppConfig.getyaofang_shuangtongdao(curdatas);
                } else {
                    curdatas = QBCAppConfig.getyaofang_xiyao(curdatas);
                }

                List<QBCZhongyao_Type_Bean> mQBCZhongyao_Type_Beans = new ArrayList<>();
                for (int i = 0; i < curdatas.size(); i++) {
                    QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean();
                    mQBCZhongyao_Type_Bean.name = curdatas.get(i).pharmacyOrgName;
                    // physicClass carries the pharmacy org code. It is the key compared against
                    // QBC_Kaifang_Yaofang.value.
                    mQBCZhongyao_Type_Bean.physicClass = curdatas.get(i).pharmacyOrgCode;
                    mQBCZhongyao_Type_Bean.hisOrgCode = curdatas.get(i).hisOrgCode;
                    mQBCZhongyao_Type_Bean.icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;
                    mQBCZhongyao_Type_Beans.add(mQBCZhongyao_Type_Bean);
                }

                mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setNewData(mQBCZhongyao_Type_Beans);
                // With one entry or none there is no choice to offer, so the arrow is hidden and
                // tapping the row does nothing.
                if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() <= 1) {
                    yaofang_iv.setVisibility(View.GONE);
                    yaofangstyle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else {
                    yaofang_iv.setVisibility(View.VISIBLE);
                    yaofangstyle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mQBCBootom_xiyaoyaofangPop.showPopupWindow();
                        }
                    });
                }

                boolean baohan = false;
                if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 0) {
                    for (int i = 0; i < mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size(); i++) {
                        // The saved pharmacy is matched by code, not by name, and its name and HIS
                        // org code are refreshed from the server entry. If several entries share
                        // the code, the last one wins.
                        if (QBCAppConfig.QBC_Kaifang_Yaofang.value.equals(mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                getData().get(i).physicClass)) {
                            baohan = true;
                            QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                    getData().get(i).name;
                            QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                    getData().get(i).physicClass;
                            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                    getData().get(i).hisOrgCode;
                        }
                    }
                }

                // When the saved code is not in the new list, the first entry becomes the
                // selection. An empty list leaves the previous selection untouched.
                if (!baohan && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 0) {
                    QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                            getData().get(0).name;
                    QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                            getData().get(0).physicClass;
                    QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                            getData().get(0).hisOrgCode;
                }

                if (yaofang_name != null) {
                    yaofang_name.setText(QBCAppConfig.QBC_Kaifang_Yaofang.label + "");
                }

                // The second adapter is given the same entries so both lists show the same
                // pharmacies.
                if (qbcXiongkeyaofang_adapter != null) {
                    qbcXiongkeyaofang_adapter.setNewData(mQBCZhongyao_Type_Beans);
                }

            }

            // Errors are ignored, so the picker and the current selection keep their previous
            // state.
            @Override
            public void showErrorInfo(String errorInfo) {

            }
        });
        // This listener is attached right away, not in the network callback. It reads the adapter
        // data at click time, so the index refers to whatever list was loaded last.
        mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Tapping the entry already selected only closes the picker. This check compares
                // names, while the sync above compares codes.
                if (QBCAppConfig.QBC_Kaifang_Yaofang.label.equals(mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).name)) {
                    mQBCBootom_xiyaoyaofangPop.dismiss();
                } else {
                    final QBCBasePop mQBCBasePop = new QBCBasePop(getActivity());
                    mQBCBasePop.showPopupWindow();

                    // With no drugs added there is nothing to lose, so the switch happens at once
                    // and the confirmation dialog opened just above is closed again.
                    if (yaopinList == null || yaopinList.size()==0) {
                        mQBCBasePop.dismiss();
                        QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                getData().get(i).name;
                        QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                getData().get(i).physicClass;
                        QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                getData().get(i).hisOrgCode;
                        setSP_yaofang();
                        if (yaofang_name != null) {
                            yaofang_name.setText(QBCAppConfig.QBC_Kaifang_Yaofang.label + "");
                        }
                        mQBCBootom_xiyaoyaofangPop.dismiss();
                        if (yaopinList != null) {
                            yaopinList.clear();
                        }
                        setRpinYaopin();
                    }

                    // Otherwise the switch waits for confirmation, because switching the pharmacy
                    // empties the locally added drug list.
                    mQBCBasePop.neirong.setText("切换药房将清空本地药品数据，是否确定切换？");
                    mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index i is the tapped position captured when the dialog opened,
                            // so the entry must still be at that position when confirmation
                            // arrives.
                            mQBCBasePop.dismiss();
                            QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                    getData().get(i).name;
                            QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                    getData().get(i).physicClass;
                            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                    getData().get(i).hisOrgCode;
                            if (yaofang_name != null) {
                                yaofang_name.setText(QBCAppConfig.QBC_Kaifang_Yaofang.label + "");
                            }
                            setSP_yaofang();
                            mQBCBootom_xiyaoyaofangPop.dismiss();
                            yaopinList.clear();
                            setRpinYaopin();
                        }
                    });
                }
            }
        });

    }
}
