package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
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
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

public class QBCTianjiayaopinFragment extends QBCCommonFragment {
    AutoLinearLayout yaofangstyle;
    TextView yaofang_name;
    ImageView yaofang_iv;
    QBCBootom_xiyaoyaofangPop mQBCBootom_xiyaoyaofangPop;
    QBCXiongkeyaofang_Adapter qbcXiongkeyaofang_adapter;
    
    /**
     * This list is cleared whenever the pharmacy changes. A switch asks for confirmation only
     * while it is non-empty.
     */
    List<QBCYaopinxiangqingBean>           yaopinList;

    /**
     * Loads the pharmacies of the user's organisation into the pharmacy picker,
     * restores the stored selection and handles switching to another pharmacy.
     */
    public void getyaofangapi_yuanwai() {

        // Without the picker popup, nothing is loaded and no listeners are set.
        if (mQBCBootom_xiyaoyaofangPop != null) {
            QBCorgBody mQBCorgBody = new QBCorgBody();
            mQBCorgBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptName();
            mQBCorgBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptCode();
            mQBCorgBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgName();
            mQBCorgBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgCode();
            mQBCorgBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getTenantId();

            QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());
            mQBCKaichufang_Presenter.orglist(mQBCorgBody, new SubscriberNetWork<Object>() {

                @Override
                public void showErrorInfo(String code) {
                    // When the load fails, the label still shows the previously stored pharmacy.
                    // The update is posted to the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getSP_yaofang(yaofang_name);
                        }
                    });


                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    List<QBCorg_Bean> curdatas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCorg_Bean>>() {
                    }.getType());

                    // The raw list is filtered differently depending on pagetType, and only the
                    // filtered entries reach the picker.
                    if (QBCAppConfig.pagetType == 7) {
                        curdatas = QBCAppConfig.getyaofang_zhongchengyao(curdatas);
                    } else {
                        curdatas = QBCAppConfig.getyaofang_yuanwaixiyao(curdatas);
                    }

                    List<QBCZhongyao_Type_Bean> mQBCZhongyao_Type_Beans = new ArrayList<>();
                    for (int i = 0; i < curdatas.size(); i++) {
                        QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean();
                        mQBCZhongyao_Type_Bean.name = curdatas.get(i).pharmacyOrgName;
                        // physicClass holds the pharmacy org code. The stored selection is matched
                        // on this field.
                        mQBCZhongyao_Type_Bean.physicClass = curdatas.get(i).pharmacyOrgCode;
                        mQBCZhongyao_Type_Bean.hisOrgCode = curdatas.get(i).hisOrgCode;
                        mQBCZhongyao_Type_Bean.icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;
                        mQBCZhongyao_Type_Beans.add(mQBCZhongyao_Type_Bean);
                    }

                    mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setNewData(mQBCZhongyao_Type_Beans);

                    if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() <= 1) {
                        yaofang_iv.setVisibility(View.GONE);
                        // setOnClickListener replaces the listener, so an empty one stops a
                        // listener set by an earlier load from still opening the picker when there
                        // are zero or one pharmacies.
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

                    // The stored key joins pagetType and QBC_Kaifang_Type. For example, pagetType
                    // 7 and type 2 give "setSP_yaofang72", so each combination keeps its own
                    // choice.
                    String cun_str = (String) SPUtils.get(getActivity(), "setSP_yaofang" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type, QBCKaichufangActivity.wz_id, "");

                    // Nothing is stored yet, so the first pharmacy is chosen and saved. If the
                    // list is empty, QBC_Kaifang_Yaofang keeps whatever it held before.
                    if (StringUtils.isBlank(cun_str)) {
                        if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 0) {
                            QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).name;
                            QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).physicClass;
                            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).hisOrgCode;
                            setSP_yaofang();
                        }
                    } else {

                        QBCYaoFangBean curQBCYaoFangBean = GsonUtils.getGson().fromJson(cun_str, QBCYaoFangBean.class);
                        boolean baohan = false;
                        if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 0) {
                            for (int i = 0; i < mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size(); i++) {
                                // The loop does not break, so if codes repeat, the last matching
                                // entry wins and setSP_yaofang runs once per match.
                                if (curQBCYaoFangBean.value.equals(mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).physicClass )) {
                                    baohan = true;
                                    QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).name;
                                    QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).physicClass;
                                    QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).hisOrgCode;
                                    setSP_yaofang();
                                }
                            }
                        }

                        // The stored pharmacy is no longer in the list, so the first entry
                        // replaces it and is saved over the old value.
                        if (!baohan) {
                            if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 0) {
                                QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).name;
                                QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).physicClass;
                                QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).hisOrgCode;
                                setSP_yaofang();
                            }
                        }


                    }


                    // This runs after the selection is settled, so the label reflects the choice
                    // just saved.
                    getSP_yaofang(yaofang_name);
                    if (qbcXiongkeyaofang_adapter != null) {
                        // The second adapter receives the same list instance as the picker.
                        qbcXiongkeyaofang_adapter.setNewData(mQBCZhongyao_Type_Beans);
                    }

                }
            });


            // The listener is attached before the request returns, so until then it works on
            // whatever data the adapter already holds.
            mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Pharmacies are compared by display name, not code. Tapping the current one
                    // only closes the picker.
                    if (QBCAppConfig.QBC_Kaifang_Yaofang.label.equals(mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).name)) {
                        mQBCBootom_xiyaoyaofangPop.dismiss();
                    } else {

                        // The dialog is always shown first. When no drugs are held it is dismissed
                        // at once and the switch happens without asking, so the confirm button
                        // below can only be pressed while yaopinList is non-null and non-empty.
                        final QBCBasePop mQBCBasePop = new QBCBasePop(getActivity());
                        mQBCBasePop.showPopupWindow();
                        if (yaopinList == null || yaopinList.size() == 0) {
                            mQBCBasePop.dismiss();


                            // Selection, label and stored value are updated together, then the
                            // drug list is cleared before setRpinYaopin runs.
                            QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).name;
                            QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).physicClass;
                            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).hisOrgCode;
                            if (yaofang_name != null) {
                                yaofang_name.setText("" + QBCAppConfig.QBC_Kaifang_Yaofang.label);
                            }
                            setSP_yaofang();
                            mQBCBootom_xiyaoyaofangPop.dismiss();


                            if (yaopinList != null) {
                                yaopinList.clear();
                            }

                            setRpinYaopin();

                        }
                        mQBCBasePop.neirong.setText("切换药房将清空本地药品数据，是否确定切换？");
                        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                mQBCBasePop.dismiss();


                                QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).name;
                                QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).physicClass;
                                QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).hisOrgCode;
                                if (yaofang_name != null) {
                                    yaofang_name.setText("" + QBCAppConfig.QBC_Kaifang_Yaofang.label);
                                }
                                setSP_yaofang();
                                mQBCBootom_xiyaoyaofangPop.dismiss();

                                // No null check is needed here: the dialog stays open only when
                                // yaopinList holds at least one entry.
                                yaopinList.clear();

                                setRpinYaopin();
                            }
                        });
                    }


                }
            });

        }
    }

   }
