package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCJiwangyongyaoBean;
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
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

public class QBCTianjiayaopinFragment extends QBCCommonFragment {
    QBCBootom_xiyaoyaofangPop mQBCBootom_xiyaoyaofangPop;
    TextView yaofang_name;
    AutoLinearLayout yaofangly;
    AutoLinearLayout yaofangstyle;
    ImageView yaofang_iv;
    QBCXiongkeyaofang_Adapter qbcXiongkeyaofang_adapter;

    List<QBCYaopinxiangqingBean> yaopinList;

    String tips = "药品种类已达最大值";

    /**
     * Upper limit on drug kinds per prescription, checked by canadd().
     */
    int maxY = 25;

    /**
     * Loads the pharmacy list for the current page and wires the selection popup. The tenant-based
     * visibility still applies when the popup is null, but then no request is sent and no click
     * handler is set.
     */
    public void getyaofangapi_jiwanggouyao() {

        //部分租户隐藏药房选择
        if (QBCAppConfig.is_xiongke_zuhu||QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            yaofangly.setVisibility(View.GONE);
        } else if (QBCAppConfig.is_shirenmin_zuhu) {
            yaofangly.setVisibility(View.VISIBLE);
            yaofang_name.setTextColor(getActivity().getResources().getColor(R.color.text_color_999));
        }

        if (mQBCBootom_xiyaoyaofangPop == null) {
            return;
        }
        QBCorgBody mQBCorgBody = new QBCorgBody();
        mQBCorgBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptName();
        mQBCorgBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptCode();
        mQBCorgBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgName();
        mQBCorgBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgCode();
        mQBCorgBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getTenantId();

        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());
        mQBCKaichufang_Presenter.orglist(mQBCorgBody, new SubscriberNetWork<Object>() {

            @Override
            public void showErrorInfo(String errorInfo) {
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                List<QBCorg_Bean> curdatas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCorg_Bean>>() {
                }.getType());

                // Page type 7 uses the Chinese patent medicine filter. The Huayou tenant with
                // dual-channel type "1" uses the dual-channel filter. Everything else uses the
                // Western medicine filter.
                if (QBCAppConfig.pagetType==7) {
                    curdatas = QBCAppConfig.getyaofang_zhongchengyao(curdatas);
                } else {
                    if (QBCAppConfig.is_huayou_zuhu&&QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")){
                        curdatas = QBCAppConfig.getyaofang_shuangtongdao(curdatas);
                    }else {
                        curdatas = QBCAppConfig.getyaofang_xiyao(curdatas);
                    }
                }

                List<QBCZhongyao_Type_Bean> mQBCZhongyao_Type_Beans = new ArrayList<>();
                for (int i = 0; i < curdatas.size(); i++) {

                    QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean();
                    mQBCZhongyao_Type_Bean.name = curdatas.get(i).pharmacyOrgName;
                    mQBCZhongyao_Type_Bean.physicClass = curdatas.get(i).pharmacyOrgCode;
                    mQBCZhongyao_Type_Bean.hisOrgCode = curdatas.get(i).hisOrgCode;
                    mQBCZhongyao_Type_Bean.icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;
                    mQBCZhongyao_Type_Beans.add(mQBCZhongyao_Type_Bean);
                }
                // Fills the popup with one entry per pharmacy. The pharmacy code goes into
                // physicClass, and every entry shares the same icon.
                mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setNewData(mQBCZhongyao_Type_Beans);

                yaofang_iv.setVisibility(View.GONE);
                // The arrow is hidden and this no-op replaces any earlier click listener, so
                // tapping the row opens nothing from here.
                yaofangstyle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // The first returned pharmacy becomes the default selection. An empty list leaves
                // the previous QBC_Kaifang_Yaofang untouched.
                if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 0) {
                    QBCAppConfig.QBC_Kaifang_Yaofang.label = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).name);
                    QBCAppConfig.QBC_Kaifang_Yaofang.value = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).physicClass);
                    QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).hisOrgCode);
                }

                //开方界面带入的处方购药的具体值

                QBCJiwangyongyaoBean curQBCJiwangyongyaoBean = GsonUtils.getGson().fromJson(((QBCKaichufangActivity) getActivity()).jiwangyongyaostr, QBCJiwangyongyaoBean.class);

                // The pharmacy carried in from the prescription screen replaces the default
                // first-list entry chosen above. Either branch copies its three fields as they
                // are.
                if (!StringUtils.isEmpty(curQBCJiwangyongyaoBean.hisOrgCode) && !StringUtils.isEmpty(curQBCJiwangyongyaoBean.orgName) && !StringUtils.isEmpty(curQBCJiwangyongyaoBean.orgCode)) {
                    QBCAppConfig.QBC_Kaifang_Yaofang.value = (curQBCJiwangyongyaoBean.orgCode);
                    QBCAppConfig.QBC_Kaifang_Yaofang.label = (curQBCJiwangyongyaoBean.orgName);
                    QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = (curQBCJiwangyongyaoBean.hisOrgCode);
                } else {
                    QBCAppConfig.QBC_Kaifang_Yaofang.value = (curQBCJiwangyongyaoBean.orgCode);
                    QBCAppConfig.QBC_Kaifang_Yaofang.label = (curQBCJiwangyongyaoBean.orgName);
                    QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = (curQBCJiwangyongyaoBean.hisOrgCode);
                }


                // The label is set from the shared config, so it also reflects a pharmacy restored
                // elsewhere.
                if (yaofang_name != null) {
                    yaofang_name.setText("" + QBCAppConfig.QBC_Kaifang_Yaofang.label);
                }

                if (qbcXiongkeyaofang_adapter != null) {
                    qbcXiongkeyaofang_adapter.setNewData(mQBCZhongyao_Type_Beans);
                }
            }
        });

        mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // Tapping the pharmacy already in use only closes the popup. The match is by name,
                // so drug data is kept.
                if (QBCAppConfig.QBC_Kaifang_Yaofang.label.equals((mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).name))) {
                    mQBCBootom_xiyaoyaofangPop.dismiss();
                    return;
                }

                QBCBasePop mQBCBasePop = new QBCBasePop(getActivity());
                mQBCBasePop.showPopupWindow();
                // With no drugs entered, the switch happens at once without asking. The confirm
                // dialog is shown and then dismissed straight away.
                if (yaopinList == null || yaopinList.size() == 0) {
                    mQBCBasePop.dismiss();
                    QBCAppConfig.QBC_Kaifang_Yaofang.label = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).name);
                    QBCAppConfig.QBC_Kaifang_Yaofang.value = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).physicClass);
                    QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).hisOrgCode);
                    if (yaofang_name != null) {
                        yaofang_name.setText("" + QBCAppConfig.QBC_Kaifang_Yaofang.label);
                    }
                    // Save the new pharmacy before the drug list is cleared and redrawn.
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
                        QBCAppConfig.QBC_Kaifang_Yaofang.label = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).name);
                        QBCAppConfig.QBC_Kaifang_Yaofang.value = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).physicClass);
                        QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).hisOrgCode);
                        if (yaofang_name != null) {
                            yaofang_name.setText("" + QBCAppConfig.QBC_Kaifang_Yaofang.label);
                        }
                        setSP_yaofang();
                        mQBCBootom_xiyaoyaofangPop.dismiss();
                        // Switching pharmacies drops every drug already entered, which is what the
                        // dialog text warns about.
                        yaopinList.clear();
                        setRpinYaopin();
                    }
                });

            }
        });

    }


    /**
     * The choice is stored under a key made from the page type plus the prescription type,
     * together with wz_id. This keeps each combination and each consultation separate.
     */
    public void setSP_yaofang() {
        if (QBCAppConfig.QBC_Kaifang_Yaofang != null)
            SPUtils.put(getActivity(), "setSP_yaofang" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type, QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(QBCAppConfig.QBC_Kaifang_Yaofang));

    }

    /**
     * Restores the saved pharmacy into QBC_Kaifang_Yaofang and shows its label. A blank or
     * unparsable stored value leaves the current pharmacy as it is.
     */
    public void getSP_yaofang(TextView mtv) {
        try {
            String cun_str = (String) SPUtils.get(getActivity(), "setSP_yaofang" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type, QBCKaichufangActivity.wz_id, "");
            if (!StringUtils.isBlank(cun_str))
                QBCAppConfig.QBC_Kaifang_Yaofang = GsonUtils.getGson().fromJson(cun_str, QBCYaoFangBean.class);
            if (mtv != null)
                mtv.setText("" + QBCAppConfig.QBC_Kaifang_Yaofang.label);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // The cached drug list is reloaded even when parsing the stored pharmacy failed.
        getyaopin_huancun();
    }

    /**
     * Returns false and shows the tip once the list holds maxY entries. For example, with 25 drugs
     * already present, a 26th is refused. A null list always allows adding.
     */
    public boolean canadd() {
        boolean canadd = true;
        if (yaopinList != null && yaopinList.size() >= maxY) {
            canadd = false;
            ToastCenterUtils.toastCentershow(tips);
        }
        return canadd;
    }
}
