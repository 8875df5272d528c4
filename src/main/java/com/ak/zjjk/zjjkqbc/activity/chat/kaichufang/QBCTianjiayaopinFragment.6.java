package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yizhuleixing.QBCmantebing_BiaotiAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yizhuleixing.QBCyizhuleixing_BiaotiAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yizhuleixing.QBCyizhuleixing_BiaotiBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.AutoLineFeedLayoutManager;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetYizhuBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_mantebing;
import com.ak.zjjk.zjjkqbc.pop.QBCFrequenyBean;
import com.ak.zjjk.zjjkqbc.pop.QBCUsageBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

public class QBCTianjiayaopinFragment extends QBCCommonFragment {

    RecyclerView qbc_RecyclerView;

    List<QBCYaopinchufangRpBean> chufangRpList;
    List<QBCYaopinchufangRpBean> chufangRpList_Zhuanhuan;


    List<QBCYaopinxiangqingBean> yaopinList;

    QBCTianjiayaopinAdapter mQBCTianjiayaopinAdapter;

    TextWatcher textWatcher;

    // index of the prescription item whose text is being edited
    public int cureditclick = 0;


    //慢特病弹窗
    AutoLinearLayout mantebingly;
    TextView mantebing_bitian;
    //接收
    QBCCancel_listBean mantebing;
    TextView mantebing_neirong;
    RecyclerView mantebing_RecyclerView;
    QBCBootom_List_Pop_mantebing qbcBootom_list_pop_mantebing;


    AutoLinearLayout xiongkeyizhuleixingly;
    boolean yizhuleixing_hongdian = false;
    //用医保的时候必填的选项
    TextView xiongkeyizhuleixing_bitian;

    //用医保 医嘱
    RecyclerView yizhu_RecyclerView;


    boolean mantebing_hongdian = false;


    @Override
    protected void initView() {


        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (chufangRpList != null) {
                    // The null check only covers a missing list. cureditclick must be a valid
                    // index into chufangRpList, or this throws IndexOutOfBoundsException on every
                    // keystroke. initData seeds one item, so index 0 is valid from the start.
                    chufangRpList.get(cureditclick).content = s.toString();
                }

            }
        };


        if (QBCAppConfig.useMantebingXiyao()) {

            qbcBootom_list_pop_mantebing =
                    new QBCBootom_List_Pop_mantebing(getActivity(), new QBCBootom_List_Pop_mantebing.IQBCBootom_Click() {


                        @Override
                        public void setData(QBCCancel_listBean listBean) {
                            mantebing = listBean;
                            setmantebingview();

                        }
                    });
            qbcBootom_list_pop_mantebing.content.setText("选择慢特病");


            mantebingly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qbcBootom_list_pop_mantebing.showPopupWindow();
                }
            });
            // The row stays hidden and optional until the lookup returns a non-empty list.
            mantebing_bitian.setVisibility(View.GONE);
            mantebing_hongdian = false;
            mantebingly.setVisibility(View.GONE);

            if (QBCAppConfig.qbcGetdialogueBean_single != null) {
                String patientIdCardNo = QBCAppConfig.qbcGetdialogueBean_single.getPatientIdCardNo();
                QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
                mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode());
                mQBCprescribepilistBody.setIdCardNo(patientIdCardNo);
                mQBCprescribepilistBody.consultNo = QBCAppConfig.qbcGetdialogueBean_single.getConsultNo();
                QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(getActivity());
                qbcKaichufang_presenter.opspdise(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        String json = o.toString();
                        // A blank response only clears the required flag. The row keeps the GONE
                        // state set before the request.
                        if (StringUtils.isBlank(json)) {
                            mantebing_bitian.setVisibility(View.GONE);
                            mantebing_hongdian = false;
                        } else {
                            List<QBCCancel_listBean> listBeans =
                                    GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCCancel_listBean>>() {
                                    }.getType());
                            // A non-empty list makes the row visible and marks it required through
                            // mantebing_hongdian.
                            if (listBeans != null && listBeans.size() > 0) {
                                mantebing_bitian.setVisibility(View.VISIBLE);
                                mantebing_hongdian = true;
                                mantebingly.setVisibility(View.VISIBLE);
                                if (QBCAppConfig.is_shirenmin_zuhu) {
                                    try {
                                        // The item is preselected only when the list holds exactly
                                        // one entry whose code is "*". Any exception here,
                                        // including a null code, is caught and printed, and the
                                        // selection stays empty.
                                        if (listBeans.size() == 1 && listBeans.get(0).getOpspDiseCode().equals("*")) {
                                            mantebing = listBeans.get(0);
                                            setmantebingview();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else {
                                mantebing_bitian.setVisibility(View.GONE);
                                mantebing_hongdian = false;
                                mantebingly.setVisibility(View.GONE);
                            }

                            // The popup receives the parsed list on every non-blank response, even
                            // when it is null or empty, so an old list never lingers.
                            qbcBootom_list_pop_mantebing.setAlllistBeans(listBeans);
                        }

                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {

                    }
                });
            }

        }

        // This block runs after the popup block, so when both are enabled its reset of mantebing
        // wins unless a later response sets it again.
        if (QBCAppConfig.useYIzhu()) {
            // The required marker is shown at once, but yizhuleixing_hongdian only turns true once
            // insurance types arrive.
            xiongkeyizhuleixing_bitian.setVisibility(View.VISIBLE);
            yizhuleixing_hongdian = false;
            xiongkeyizhuleixingly.setVisibility(View.GONE);
            // The selection and the static huanzheyibao are reset first, so nothing chosen on an
            // earlier screen carries into this one. This also drops any choice the popup block
            // above may have made.
            mantebing = null;
            QBCAppConfig.huanzheyibao = "";
            mantebing_RecyclerView.setVisibility(View.GONE);
            if (QBCAppConfig.qbcGetdialogueBean_single != null) {
                // The adapter starts with no data, so the empty view set below is shown until the
                // response fills it.
                QBCmantebing_BiaotiAdapter mQBCmantebing_BiaotiAdapter = new QBCmantebing_BiaotiAdapter(null);
                AutoLineFeedLayoutManager gridLayoutManager_mantebing = new AutoLineFeedLayoutManager();
                mantebing_RecyclerView.setLayoutManager(gridLayoutManager_mantebing);
                mantebing_RecyclerView.setAdapter(mQBCmantebing_BiaotiAdapter);
                // The empty view is centred and spans the full width.
                View inflate = View.inflate(getContext(), R.layout.qbc_mantebing_nodata, null);
                AutoRelativeLayout.LayoutParams mLayoutParams = new AutoRelativeLayout.LayoutParams
                        (AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
                mLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                inflate.setLayoutParams(mLayoutParams);
                mQBCmantebing_BiaotiAdapter.setEmptyView(inflate);
                mQBCmantebing_BiaotiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                        // This is single-select with toggle. Tapping the checked item clears all
                        // items and leaves mantebing null. Tapping another item clears all, then
                        // checks only that one.
                        mantebing = null;
                        if (mQBCmantebing_BiaotiAdapter.getData().get(position).ischeck) {
                            for (int i = 0; i < mQBCmantebing_BiaotiAdapter.getData().size(); i++) {
                                mQBCmantebing_BiaotiAdapter.getData().get(i).ischeck = false;
                            }
                        } else {
                            for (int i = 0; i < mQBCmantebing_BiaotiAdapter.getData().size(); i++) {
                                mQBCmantebing_BiaotiAdapter.getData().get(i).ischeck = false;
                            }
                            mQBCmantebing_BiaotiAdapter.getData().get(position).ischeck = true;
                            mantebing = mQBCmantebing_BiaotiAdapter.getData().get(position);
                        }
                        mQBCmantebing_BiaotiAdapter.notifyDataSetChanged();


                    }
                });


                String patientIdCardNo = QBCAppConfig.qbcGetdialogueBean_single.getPatientIdCardNo();
                QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
                mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode());
                mQBCprescribepilistBody.setIdCardNo(patientIdCardNo);
                mQBCprescribepilistBody.consultNo = QBCAppConfig.qbcGetdialogueBean_single.getConsultNo();
                QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(getActivity());
                qbcKaichufang_presenter.opspdise(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        String json = o.toString();
                        if (StringUtils.isBlank(json)) {

                        } else {
                            List<QBCCancel_listBean> listBeans =
                                    GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCCancel_listBean>>() {
                                    }.getType());
                            mQBCmantebing_BiaotiAdapter.setNewData(listBeans);

                        }

                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {

                    }
                });

                QBCyizhuleixing_BiaotiAdapter mQBCyizhuleixing_BiaotiAdapter = new QBCyizhuleixing_BiaotiAdapter(null);
                // Insurance types are laid out two per row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                yizhu_RecyclerView.setLayoutManager(gridLayoutManager);
                yizhu_RecyclerView.setAdapter(mQBCyizhuleixing_BiaotiAdapter);
                mQBCyizhuleixing_BiaotiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // Same single-select rule as the list above. huanzheyibao is "" whenever
                        // no type is checked.
                        QBCAppConfig.huanzheyibao = "";

                        if (mQBCyizhuleixing_BiaotiAdapter.getData().get(position).ischeck) {
                            for (int i = 0; i < mQBCyizhuleixing_BiaotiAdapter.getData().size(); i++) {
                                mQBCyizhuleixing_BiaotiAdapter.getData().get(i).ischeck = false;
                            }
                        } else {
                            for (int i = 0; i < mQBCyizhuleixing_BiaotiAdapter.getData().size(); i++) {
                                mQBCyizhuleixing_BiaotiAdapter.getData().get(i).ischeck = false;
                            }
                            mQBCyizhuleixing_BiaotiAdapter.getData().get(position).ischeck = true;
                            QBCAppConfig.huanzheyibao = mQBCyizhuleixing_BiaotiAdapter.getData().get(position).insuranceType;
                        }
                        mQBCyizhuleixing_BiaotiAdapter.notifyDataSetChanged();
                        // The list is hidden first and shown again only for types "2" and "3", so
                        // any other choice, or none, hides it.
                        mantebing_RecyclerView.setVisibility(View.GONE);
                        if (QBCAppConfig.huanzheyibao.equals("2") || QBCAppConfig.huanzheyibao.equals("3")) {
                            mantebing_RecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                });

                // Only this request shows the progress dialog. Both the success and error
                // callbacks dismiss it, so neither path leaves it open.
                showProgressDialog();
                // The same request body as the lookup above is reused.
                qbcKaichufang_presenter.insurancetype(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        QBCTianjiayaopinFragment.this.dismissProgressDialog();
                        String json = o.toString();
                        if (StringUtils.isBlank(json)) {
                        } else {
                            xiongkeyizhuleixingly.setVisibility(View.VISIBLE);
                            yizhuleixing_hongdian = true;
                            List<QBCyizhuleixing_BiaotiBean> listBeans =
                                    GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCyizhuleixing_BiaotiBean>>() {
                                    }.getType());
                            // With exactly one type, it is applied silently and the row is hidden
                            // again. The adapter still receives the list below, but nothing in it
                            // is marked checked.
                            if (listBeans != null && listBeans.size() == 1) {

                                xiongkeyizhuleixingly.setVisibility(View.GONE);
                                QBCAppConfig.huanzheyibao = listBeans.get(0).insuranceType;

                            }

                            // The default is applied only when several types came back and none
                            // was chosen, which covers the single-type case above. If several are
                            // named "普通", the last one wins.
                            if (QBCAppConfig.huanzheyibao.equals("") && listBeans != null && listBeans.size() > 1) {
                                for (int i = 0; i < listBeans.size(); i++) {
                                    // A type named "普通" is checked and its code becomes
                                    // huanzheyibao.
                                    if (listBeans.get(i).insuranceTypeName.equals("普通")) {
                                        listBeans.get(i).ischeck = true;
                                        QBCAppConfig.huanzheyibao = listBeans.get(i).insuranceType;
                                    }
                                }
                            }
                            mQBCyizhuleixing_BiaotiAdapter.setNewData(listBeans);
                        }

                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        QBCTianjiayaopinFragment.this.dismissProgressDialog();

                    }
                });
            }


        }


    }

    /**
     * A null mantebing leaves the previous text in place. A null name is shown as the text "null".
     */
    public void setmantebingview() {
        if (mantebing != null) {
            mantebing_neirong.setText("" + mantebing.getOpspDiseName());
        }
    }


    @Override
    protected void initData() {

        yaopinList = new ArrayList<>();
        // The list always starts with one empty Rp item, so cureditclick's default of 0 points at
        // something before the user adds more.
        chufangRpList = new ArrayList<>();
        chufangRpList_Zhuanhuan = new ArrayList<>();
        chufangRpList.add(new QBCYaopinchufangRpBean());
        // QBCAppConfig.chufangRpList holds the same list instance as the adapter and the text
        // watcher, so edits made here show through that static field without copying.
        QBCAppConfig.chufangRpList = chufangRpList;
        mQBCTianjiayaopinAdapter = new QBCTianjiayaopinAdapter(chufangRpList);
        if (mQBCTianjiayaopinAdapter != null) {
            // getActivity() is cast to QBCKaichufangActivity here and below. Hosting this fragment
            // in any other activity throws ClassCastException.
            mQBCTianjiayaopinAdapter.patientAge = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientAge();
        }
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        qbc_RecyclerView.setAdapter(mQBCTianjiayaopinAdapter);

        qbc_RecyclerView.setNestedScrollingEnabled(false);


        if (((QBCKaichufangActivity) getActivity()).isxufang()) {

            CfdataGetYizhuBean cfdataGetBean = ((QBCKaichufangActivity) getActivity()).cfdataGetBean;
            if (cfdataGetBean != null) {

                // Each saved detail row is rebuilt into the beans the adapter uses. The dosage
                // unit feeds both the dose unit and DoseUnitName. PlatDrugCode feeds both the
                // standard dictionary code and platPhysicCode.
                for (int i = 0; i < cfdataGetBean.getPlatformPrescribeDetail().size(); i++) {
                    CfdataGetBean.PrescriptionDetailRecRespsBean prescriptionDetailRecRespsBean = cfdataGetBean.getPlatformPrescribeDetail().get(i);
                    QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
                    mQBCPhysicInfoABean.setPhysicCijiliangdanwei(prescriptionDetailRecRespsBean.getDrugDosageUnit());
                    mQBCPhysicInfoABean.setPhysicCijiliang(prescriptionDetailRecRespsBean.getDrugDosage());
                    mQBCPhysicInfoABean.setPhysicDays(prescriptionDetailRecRespsBean.getDayCount());
                    QBCUsageBean.ListBean mPhysicUsage = new QBCUsageBean.ListBean();
                    mPhysicUsage.setUsageName(prescriptionDetailRecRespsBean.getUsageName());
                    mPhysicUsage.setUsageCode(prescriptionDetailRecRespsBean.getUsageCode());
                    mQBCPhysicInfoABean.setPhysicUsage(mPhysicUsage);
                    QBCFrequenyBean.ListBean mPhysicFrequeny = new QBCFrequenyBean.ListBean();
                    mPhysicFrequeny.setFreqMemo(prescriptionDetailRecRespsBean.getFrequency());
                    mPhysicFrequeny.setFreqDescribeCode(prescriptionDetailRecRespsBean.getFrequencyCode());
                    mQBCPhysicInfoABean.setPhysicFrequeny(mPhysicFrequeny);
                    mQBCPhysicInfoABean.setPhysicCounts(prescriptionDetailRecRespsBean.getDrugAmount());

                    QBCPhysiclistBean.ListBean mMyaopindata = new QBCPhysiclistBean.ListBean();
                    QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean sysStdPhysicDictRespBean = new QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean();
                    sysStdPhysicDictRespBean.setPhysicCode(prescriptionDetailRecRespsBean.getPlatDrugCode());

                    mMyaopindata.setPhysicName(prescriptionDetailRecRespsBean.getItemName());
                    mMyaopindata.setPhysicCode(prescriptionDetailRecRespsBean.getItemCode());
                    mMyaopindata.setPhysicPrice(prescriptionDetailRecRespsBean.getItemPrice());
                    mMyaopindata.setPhysicSpec(prescriptionDetailRecRespsBean.getItemSpec());
                    mMyaopindata.setDoseUnitName(prescriptionDetailRecRespsBean.getDrugDosageUnit());
                    mMyaopindata.setPackUnitName(prescriptionDetailRecRespsBean.getDrugAmountUnit());
                    mMyaopindata.setFactoryName(prescriptionDetailRecRespsBean.getFactoryName());
                    mMyaopindata.setPackSpec(prescriptionDetailRecRespsBean.getItemQuantity());
                    mMyaopindata.setPhysicUnitName(prescriptionDetailRecRespsBean.getItemUnit());

                    mMyaopindata.physicRemark = prescriptionDetailRecRespsBean.physicRemark;//备注
                    mMyaopindata.setPlatPhysicCode(prescriptionDetailRecRespsBean.getPlatDrugCode());
                    mMyaopindata.selfFlag = prescriptionDetailRecRespsBean.selfFlag;
                    mMyaopindata.insuranceStr = prescriptionDetailRecRespsBean.insuranceStr;
                    mMyaopindata.insuranceType = prescriptionDetailRecRespsBean.insuranceType;

                    mMyaopindata.setSysStdPhysicDictResp(sysStdPhysicDictRespBean);
                    mQBCPhysicInfoABean.setMyaopindata(mMyaopindata);
                    yaopinList.add(mQBCPhysicInfoABean);
                }
                // This runs only when cfdataGetBean is present. With no saved record, yaopinList
                // stays empty.
                setRpinYaopin();
            }


        }

        if (((QBCKaichufangActivity) getActivity()).isbianji()) {
            CfdataGetYizhuBean cfdataGetBean = ((QBCKaichufangActivity) getActivity()).cfdataGetBean;
            setlishiyaopin(cfdataGetBean);
        }

        if (((QBCKaichufangActivity) getActivity()).isjiwangyongyao()) {
            setjiwangyaopin();
        }


        if (QBCAppConfig.is_xiongke_zuhu) {
            // When isjiwangyongyao() is true, setjiwangyaopin() has already run above, so here it
            // runs a second time. The limit of 5 applies only otherwise.
            if (((QBCKaichufangActivity) getActivity()).isjiwangyongyao()) {
                setjiwangyaopin();
            } else {
                // These replace the defaults of 25 and the general message for this tenant.
                maxY = 5;
                tips = "每个处方不得超过5种药品";
            }

        }

    }


    public void getyaopin_huancun() {
        getSP();
        setRpinYaopin();
    }

    String tips = "药品种类已达最大值";

    /**
     * This is the default cap on drug kinds, paired with tips. Both are lowered together for the
     * xiongke tenant.
     */
    int maxY = 25;

}
