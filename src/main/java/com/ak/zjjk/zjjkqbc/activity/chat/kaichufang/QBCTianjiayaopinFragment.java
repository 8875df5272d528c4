package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.xiongkeyaofang.QBCXiongkeyaofang_Adapter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_mantebing;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_xiyaoyaofangPop;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_TianjiayaopinPop;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.pop.QBCorg_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCEditTextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

public class QBCTianjiayaopinFragment extends QBCCommonFragment {
    QBCChufang_TianjiayaopinPop mQBCChufang_TianjiayaopinPop;

    QBCBootom_xiyaoyaofangPop mQBCBootom_xiyaoyaofangPop;
    ImageView yaofang_iv;
    TextView yaofang_name;
    AutoLinearLayout yaofangstyle, yaofangstylexiongke,yaofangly;
    AutoLinearLayout zifeibtly, yibaobtly;
    AutoLinearLayout mantebingly;
    AutoLinearLayout bottom_ly;
    TextView shangyibu_tv;
    TextView shenhe_tv;
    AutoLinearLayout rl_top;
    QBCTianjiayaopinAdapter mQBCTianjiayaopinAdapter;
    AutoLinearLayout leixingly;
    RecyclerView qbc_RecyclerView, qbc_RecyclerView_xiongke;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    EditText mcurEditText;
    public int curclick = 0;
    public int cureditclick = 0;
    public int xiugaipostion = 0;
    public int xiugaichildpostion = 0;
    String tips = "药品种类已达最大值";

    QBCBootom_List_Pop_mantebing qbcBootom_list_pop_mantebing;

    QBCCancel_listBean mantebing;
    public String recipeClass = "A";

    AutoLinearLayout jiuezhenrenly;

    TextView jiuzhen_leixing, jiuzhen_username, jiuzhen_other;
    TextWatcher textWatcher;

    TextView yibaobttv;

    ImageView yibaobtiv;
    ImageView zifeibtiv;

    AutoLinearLayout yizhuleixingly;

    AutoLinearLayout xiongkeyizhuleixingly;
    RecyclerView yizhu_RecyclerView, mantebing_RecyclerView;
    boolean yizhuleixing_hongdian = false;
    boolean mantebing_hongdian = false;
    TextView mantebing_neirong, xiongkeyizhuleixing_bitian, mantebing_bitian;
    QBCXiongkeyaofang_Adapter qbcXiongkeyaofang_adapter;

    int maxY = 25;

    /**
     * Shows the soft keyboard on the add-drug popup's search box. It does nothing if the popup or
     * its search field does not exist yet. Returning false leaves the message unconsumed, so the
     * Handler's own handleMessage still runs.
     */
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (mQBCChufang_TianjiayaopinPop!=null&&mQBCChufang_TianjiayaopinPop.et_search!=null) {
                QBCEditTextUtil.showKeyBord(mQBCChufang_TianjiayaopinPop.et_search);
            }
            return false;
        }
    });
    List<QBCTianxiebingliBean> dataList;
    public boolean isyibao = false;
    String leixing = "自费";
    int startY = 0;

    /**
     * 获取药房列表并设置默认药房
     */
    public void getyaofangapi() {
        // The result list and the item click listener both live on this popup's adapter, so
        // without the popup there is nothing to fill.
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
                // On a failed request the list stays as it was, and the label just shows whatever
                // pharmacy is already stored.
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
                // The raw org list is narrowed by QBCAppConfig before display. Which filter
                // applies depends on pagetType and the dual-channel settings.
                if (QBCAppConfig.pagetType == 7) {
                    curdatas = QBCAppConfig.getyaofang_zhongchengyao(curdatas);
                } else {
                    if (QBCAppConfig.is_huayou_zuhu && QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")) {
                        curdatas = QBCAppConfig.getyaofang_shuangtongdao(curdatas);
                    } else {
                        curdatas = QBCAppConfig.getyaofang_xiyao(curdatas);
                    }
                }

                List<QBCZhongyao_Type_Bean> mQBCZhongyao_Type_Beans = new ArrayList<>();

                for (int i = 0; i < curdatas.size(); i++) {
                    QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean();
                    // physicClass carries the pharmacy org code. The saved default is later
                    // matched against this field, not against the name.
                    mQBCZhongyao_Type_Bean.name = curdatas.get(i).pharmacyOrgName;
                    mQBCZhongyao_Type_Bean.physicClass = curdatas.get(i).pharmacyOrgCode;
                    mQBCZhongyao_Type_Bean.hisOrgCode = curdatas.get(i).hisOrgCode;
                    mQBCZhongyao_Type_Bean.icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;

                    mQBCZhongyao_Type_Beans.add(mQBCZhongyao_Type_Bean);
                }

                mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setNewData(mQBCZhongyao_Type_Beans);

                // With zero or one pharmacy the arrow is hidden and the row gets an empty
                // listener. This replaces any earlier listener, so the picker cannot be opened.
                if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() <= 1) {
                    //药房个数小于等于一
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
                //有默认就用默认没有就取最前面 Gson解析
                String cun_str = (String) SPUtils.get(getActivity(), "setSP_yaofang"+QBCAppConfig.pagetType+QBCAppConfig.QBC_Kaifang_Type, QBCKaichufangActivity.wz_id, "");
                // With no saved default, the first pharmacy in the list becomes the default and is
                // saved. If the list is empty, the current selection is left untouched.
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
                            // The loop does not break, so if the code appears more than once, the
                            // last matching entry wins and is saved each time.
                            if (curQBCYaoFangBean.value.equals(mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).physicClass)) {
                                //是包含的
                                baohan = true;
                                QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).name;
                                QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).physicClass;
                                QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).hisOrgCode;
                                setSP_yaofang();
                            }
                        }
                    }
                    // A saved pharmacy that is no longer in the list is replaced by the first
                    // entry, so the selection always points at a listed pharmacy when one exists.
                    if (!baohan) {
                        if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 0) {
                            QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).name;
                            QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).physicClass;
                            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).hisOrgCode;
                            setSP_yaofang();
                        }
                    }
                }
                //显示默认药房
                getSP_yaofang(yaofang_name);
                // The second pharmacy list is given the same entries when its adapter exists.
                if (qbcXiongkeyaofang_adapter!=null){
                    qbcXiongkeyaofang_adapter.setNewData(mQBCZhongyao_Type_Beans);
                }
            }
        });
        // This is set again on each call, replacing the previous listener on the same adapter.
        mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The comparison is by display name. Picking the pharmacy already shown only
                // closes the picker.
                if (QBCAppConfig.QBC_Kaifang_Yaofang.label.equals(mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).name)) {
                    mQBCBootom_xiyaoyaofangPop.dismiss();
                } else {
                    QBCBasePop mQBCBasePop = new QBCBasePop(getActivity());
                    mQBCBasePop.showPopupWindow();

                    // With no drugs added, there is nothing to lose, so the switch happens at once
                    // and the confirm dialog is dismissed right away.
                    if (yaopinList == null || yaopinList.size() == 0) {
                        mQBCBasePop.dismiss();
                        QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).name;
                        QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).physicClass;
                        QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).hisOrgCode;

                        if (yaofang_name != null)
                            yaofang_name.setText(QBCAppConfig.QBC_Kaifang_Yaofang.label + "");
                        setSP_yaofang();
                        mQBCBootom_xiyaoyaofangPop.dismiss();
                        yaopinList.clear();
                        setRpinYaopin();
                    }
                    mQBCBasePop.neirong.setText("切换药房将清空本地药品数据，是否确定切换？");
                    // Switching pharmacy empties the locally added drugs and rebuilds the Rp view.
                    // The user must confirm this first, because drugs chosen for one pharmacy are
                    // not kept.
                    mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mQBCBasePop.dismiss();
                            QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).name;
                            QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).physicClass;
                            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).hisOrgCode;

                            if (yaofang_name != null)
                                yaofang_name.setText(QBCAppConfig.QBC_Kaifang_Yaofang.label + "");
                            setSP_yaofang();
                            mQBCBootom_xiyaoyaofangPop.dismiss();
                            // The list is cleared only after the new pharmacy is stored, so
                            // setRpinYaopin rebuilds against the new selection.
                            yaopinList.clear();
                            setRpinYaopin();
                        }
                    });
                }
            }
        });
    }

    List<QBCYaopinxiangqingBean> yaopinList;
    List<QBCYaopinchufangRpBean> chufangRpList_Zhuanhuan;
    List<QBCYaopinchufangRpBean> chufangRpList;
    List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs;

}
