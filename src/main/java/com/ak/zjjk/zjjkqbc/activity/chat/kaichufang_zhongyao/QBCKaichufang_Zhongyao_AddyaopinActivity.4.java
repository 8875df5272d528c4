package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCphysicinventoryBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescribepilistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescribepilistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCqueryPresItemRelateBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCqueryPresItemRelateBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_Kaiyao_Pop_ALL;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

/**
 * Screen for adding drugs to yaopinList and filling the usage items. A drug is picked from search
 * results and appended only if the 50-drug cap, the duplicate physicCode check, and the stock or
 * insurance checks chosen by the QBCAppConfig tenant flags all pass.
 */
public class QBCKaichufang_Zhongyao_AddyaopinActivity extends QBCCommonAppCompatActivity {
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    EditText yaopin_et;

    AutoLinearLayout changyongyaopinly;
    AutoLinearLayout quedingly;

    QBCZhongyao_Addyaopin_bottomAdapter mQBCZhongyao_Addyaopin_bottomAdapter = new QBCZhongyao_Addyaopin_bottomAdapter(null);
    List<QBCPhysiclistBean.ListBean> yaopinList = new ArrayList<>();

    AutoLinearLayout changyongjiliangly;

    EditText mcurEditText_yongfa;
    /**
     * Set to -1 until a usage field gains focus.
     */
    int cureditclick_yongfa = -1;
    TextWatcher textWatcher_yongfa;
    QBCZhongyao_Changyongcijiliang_bottomAdapter mQBCZhongyao_Changyongcijiliang_bottomAdapter = new QBCZhongyao_Changyongcijiliang_bottomAdapter(null);
    EditText mcurEditText_yaopinshuliang;
    QBCZhongyao_YFYLAdapter mQBCZhongyao_YFYLAdapter;
    QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean;
    /**
     * "0" turns on the stock rule in the first and last add branches.
     */
    String moban_type = "0";
    String yaodianCode = "";
    String physicClass = "";
    /**
     * Result page for the drug search; every new query or focus gain resets it to 1.
     */
    int yaopinIndex = 1;

    @Override
    protected void initListener() {
        yaopin_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The list is capped at 50 drugs. clearFocus sends the field through the
                    // focus-lost branch, which clears the text and hides the result list.
                    if (yaopinList != null && yaopinList.size() >= 50) {
                        ToastCenterUtils.toastCentershow("药品无法继续添加");
                        yaopin_et.clearFocus();
                    } else {
                        changyongyaopinly.setVisibility(View.VISIBLE);
                        changyongjiliangly.setVisibility(View.GONE);
                        yaopinIndex = 1;
                        getypdata(yaopin_et.getText().toString());
                    }
                } else {
                    // setText("") here also fires afterTextChanged below, so losing focus starts
                    // another search with empty text, reset to page 1.
                    yaopin_et.setText("");
                    changyongyaopinly.setVisibility(View.GONE);
                }
            }
        });
        yaopin_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts the search from page 1 with the full current text.
                yaopinIndex = 1;
                getypdata(yaopin_et.getText().toString());
            }
        });
        // Tenant flags are tested in this order and only the first match applies. Every branch
        // rejects a physicCode already in yaopinList; the branches differ only in how stock is
        // checked.
        mQBCZhongyao_Addyaopin_bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The Gson round trip builds a separate ListBean, so setting needshow and the
                // insurance fields on the added drug leaves the search result row in the adapter
                // untouched.
                QBCPhysiclistBean.ListBean listBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCZhongyao_Addyaopin_bottomAdapter.getData().get(position)), QBCPhysiclistBean.ListBean.class);

                QBCqueryPresItemRelateBody mQBCqueryPresItemRelateBody = new QBCqueryPresItemRelateBody();
                mQBCqueryPresItemRelateBody.setInsuranceType(huanzheyibao);
                List<String> itemCodeList = new ArrayList<>();
                itemCodeList.add(listBean.getPhysicCode());
                mQBCqueryPresItemRelateBody.setItemCodeList(itemCodeList);
                if (QBCAppConfig.is_shengzhongyi_zuhu && QBCAppConfig.is_yibao_kaifang) {
                    qbcKaichufang_presenter.queryPresItemRelate(QBCKaichufang_Zhongyao_AddyaopinActivity.this, mQBCqueryPresItemRelateBody, new SubscriberNetWork<Object>() {
                        // A failed lookup adds nothing and shows no message in this branch.
                        @Override
                        public void showErrorInfo(String errorInfo) {
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            // The flags are checked again when the response arrives, so the result
                            // is applied only if both still hold at that moment.
                            if (QBCAppConfig.is_shengzhongyi_zuhu && QBCAppConfig.is_yibao_kaifang) {
                                String datajson = o.toString();
                                List<QBCqueryPresItemRelateBean> listdata = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCqueryPresItemRelateBean>>() {
                                }.getType());

                                // An empty or missing response still overwrites both insurance
                                // fields, with empty strings.
                                String insuranceStr = "";
                                String insuranceType = "";
                                if (listdata != null && listdata.size() > 0) {
                                    insuranceStr = listdata.get(0).getInsuranceStr();
                                    insuranceType = listdata.get(0).getInsuranceType();
                                }
                                listBean.setInsuranceStr(insuranceStr);
                                listBean.setInsuranceType(insuranceType);
                                boolean haslistBean = false;
                                // The duplicate check runs when the response arrives, not when the
                                // row is tapped, so it compares against the list as it stands
                                // after any earlier lookups have added their drugs.
                                for (int i = 0; i < yaopinList.size(); i++) {
                                    if (yaopinList.get(i).getPhysicCode().equals(listBean.getPhysicCode())) {
                                        haslistBean = true;
                                    }
                                }
                                if (haslistBean) {
                                    ToastCenterUtils.toastCentershow("药品已重复");
                                } else if (moban_type.equals("0") && QBCAppConfig.kaifang_needkucun_zy) {
                                    if (StringUtils.isBlank(listBean.getPhysicStock()) || listBean.getPhysicStock().equals("0")) {
                                        ToastCenterUtils.toastCentershow("药品库存不足");
                                    } else {
                                        listBean.needshow = true;
                                        yaopinList.add(listBean);
                                        setyaopinListView();
                                        yaopin_et.setText("");
                                    }
                                } else {
                                    listBean.needshow = true;
                                    yaopinList.add(listBean);
                                    setyaopinListView();
                                    yaopin_et.setText("");
                                }
                            }
                        }
                    });
                } else if (QBCAppConfig.is_shirenmin_zuhu) {
                    boolean haslistBean = false;
                    for (int i = 0; i < yaopinList.size(); i++) {
                        if (yaopinList.get(i).getPhysicCode().equals(listBean.getPhysicCode())) {
                            haslistBean = true;
                        }
                    }
                    if (haslistBean) {
                        ToastCenterUtils.toastCentershow("药品已重复");
                    } else {
                        QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
                        mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(QBCKaichufang_Zhongyao_AddyaopinActivity.this).getOrgCode());
                        ArrayList<QBCprescribepilistBody.PhysicListBean> physicListBeans = new ArrayList<>();
                        QBCprescribepilistBody.PhysicListBean physicListBean = new QBCprescribepilistBody.PhysicListBean();
                        physicListBean.setPhysicCode(listBean.getPhysicCode());
                        physicListBean.setPerformDeptCode(QBCKaichufang_Zhongyao_AddyaopinActivity.this.yaodianCode);
                        physicListBeans.add(physicListBean);
                        mQBCprescribepilistBody.setPhysicList(physicListBeans);
                        qbcKaichufang_presenter.prescribepilist(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String errorInfo) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(errorInfo);
                            }

                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();
                                String datajson = o.toString();
                                List<QBCprescribepilistBean> curdatas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCprescribepilistBean>>() {
                                }.getType());
                                boolean haskucun = false;
                                if (curdatas != null && curdatas.size() > 0) {
                                    String quantity = curdatas.get(0).getQuantity();
                                    // Only the first record's quantity counts. A value that does
                                    // not parse as a number is treated as no stock, and so is a
                                    // value such as "0.0" or a negative one.
                                    try {
                                        if (Double.parseDouble(quantity) > 0) {
                                            haskucun = true;
                                        }
                                    } catch (Exception e) {

                                    }

                                }
                                if (!haskucun) {
                                    ToastCenterUtils.toastCentershow("药品库存不足");
                                } else {
                                    listBean.needshow = true;
                                    yaopinList.add(listBean);
                                    setyaopinListView();
                                    yaopin_et.setText("");
                                }
                            }
                        });
                    }
                } else if (QBCAppConfig.is_hengshuirenmin_zuhu || QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu || QBCAppConfig.is_shengeryuan_zuhu || QBCAppConfig.is_weichang_zuhu || QBCAppConfig.is_hengshui_zuhu) {
                    boolean haslistBean = false;
                    for (int i = 0; i < yaopinList.size(); i++) {
                        if (yaopinList.get(i).getPhysicCode().equals(listBean.getPhysicCode())) {
                            haslistBean = true;
                        }
                    }
                    if (haslistBean) {
                        ToastCenterUtils.toastCentershow("药品已重复");
                    } else {
                        // This writes the shared QBC_Kaifang_Yaofang fields before the inventory
                        // request, so other screens reading them see this pharmacy from now on.
                        if (QBCAppConfig.qbcyaofang_single != null) {
                            QBCAppConfig.QBC_Kaifang_Yaofang.value = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgCode;
                            QBCAppConfig.QBC_Kaifang_Yaofang.label = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgName;
                            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = QBCAppConfig.qbcyaofang_single.qbCorg_bean.hisOrgCode;
                        }
                        QBCphysicinventoryBody mQBCphysicinventoryBody = new QBCphysicinventoryBody();
                        if (QBCAppConfig.qbcGetdialogueBean_single != null) {
                            mQBCphysicinventoryBody.setConsultNo(QBCAppConfig.qbcGetdialogueBean_single.getConsultNo());
                        }
                        mQBCphysicinventoryBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(QBCKaichufang_Zhongyao_AddyaopinActivity.this).getOrgCode());
                        ArrayList<QBCphysicinventoryBody.PhysicInventoryReqsBean> mPhysicInventoryReqsBeans = new ArrayList<>();
                        QBCphysicinventoryBody.PhysicInventoryReqsBean mPhysicInventoryReqsBean = new QBCphysicinventoryBody.PhysicInventoryReqsBean();
                        mPhysicInventoryReqsBean.setPhysicName(listBean.getPhysicName());
                        mPhysicInventoryReqsBean.setPhysicCode(listBean.getPhysicCode());
                        // Inventory is requested for one unit of the chosen drug.
                        mPhysicInventoryReqsBean.setDrugAmount("1");
                        mPhysicInventoryReqsBean.setPackSpec(listBean.getPackSpec());
                        mPhysicInventoryReqsBeans.add(mPhysicInventoryReqsBean);
                        mQBCphysicinventoryBody.setPhysicInventoryReqs(mPhysicInventoryReqsBeans);
                        qbcKaichufang_presenter.physicinventory(mQBCphysicinventoryBody, new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String errorInfo) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(errorInfo);
                            }

                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();
                                // The response body is not inspected. Any successful reply adds
                                // the drug; only the error callback blocks it and shows the server
                                // message.
                                o.toString();

                                listBean.needshow = true;
                                yaopinList.add(listBean);
                                setyaopinListView();
                                yaopin_et.setText("");
                            }
                        });
                    }
                } else {
                    // This branch applies the same duplicate and stock rules as the first branch,
                    // without the insurance lookup.
                    boolean haslistBean = false;
                    for (int i = 0; i < yaopinList.size(); i++) {
                        if (yaopinList.get(i).getPhysicCode().equals(listBean.getPhysicCode())) {
                            haslistBean = true;
                        }
                    }
                    if (haslistBean) {
                        ToastCenterUtils.toastCentershow("药品已重复");
                    } else if (moban_type.equals("0") && QBCAppConfig.kaifang_needkucun_zy) {
                        if (StringUtils.isBlank(listBean.getPhysicStock()) || listBean.getPhysicStock().equals("0")) {
                            ToastCenterUtils.toastCentershow("药品库存不足");
                        } else {
                            listBean.needshow = true;
                            yaopinList.add(listBean);
                            setyaopinListView();
                            yaopin_et.setText("");
                        }
                    } else {
                        listBean.needshow = true;
                        yaopinList.add(listBean);
                        setyaopinListView();
                        yaopin_et.setText("");
                    }
                }
            }
        });
        mQBCZhongyao_Changyongcijiliang_bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mcurEditText_yaopinshuliang != null) {
                    // Tapping a common dosage fills whichever quantity field is currently tracked.
                    // The tap is ignored if none has been tracked yet.
                    mcurEditText_yaopinshuliang.setText(mQBCZhongyao_Changyongcijiliang_bottomAdapter.getData().get(position));
                    hideKeyboard();
                }
            }
        });
        mQBCZhongyao_YFYLAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with uiType 1, or with canclick false, never open the picker.
                if (mQBCZhongyao_YFYLAdapter.getData().get(position).uiType != 1 && mQBCZhongyao_YFYLAdapter.getData().get(position).canclick) {
                    if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
                        String jianyaostr = "";
                        for (int i = 0; i < mQBCZhongyao_YFYLAdapter.getData().size(); i++) {
                            if (mQBCZhongyao_YFYLAdapter.getData().get(i).dictName.equals("TCM_MAKING_WAY")) {
                                jianyaostr = mQBCZhongyao_YFYLAdapter.getData().get(i).content;
                            }
                        }
                        // For the baodingshidiyizhongxinyiyuan tenant with a C01 physicClass, the
                        // frequency cannot be picked until a making way is set. An empty value and
                        // the literal string "null" both count as unset. If several TCM_MAKING_WAY
                        // rows exist, the last one wins.
                        if (mQBCZhongyao_Type_Bean != null && mQBCZhongyao_Type_Bean.physicClass.contains("C01") && mQBCZhongyao_YFYLAdapter.getData().get(position).dictName.equals("TCM_FREQUENCY")) {
                            if (com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmpty(jianyaostr) || jianyaostr.equals("") || jianyaostr.equals("null")) {
                                ToastCenterUtils.toastCentershow("请先选择煎药方式");
                                return;
                            }

                        }
                    }
                    QBCBootom_Kaiyao_Pop_ALL mQBCBootom_Kaiyao_Pop_ALL = new QBCBootom_Kaiyao_Pop_ALL(QBCKaichufang_Zhongyao_AddyaopinActivity.this, new QBCBootom_Kaiyao_Pop_ALL.IQBCBootom_Click() {
                        @Override
                        public void setData(QBCCancel_listBean listBean) {
                            mQBCZhongyao_YFYLAdapter.getData().get(position).contentBean = listBean;
                            mQBCZhongyao_YFYLAdapter.getData().get(position).content = listBean.getDictValue();
                            mQBCZhongyao_YFYLAdapter.notifyItemChanged(position);
                            if (mQBCZhongyao_YFYLAdapter.getData().get(position).dictName.equals("TCM_MAKING_WAY")) {
                                // Choosing a making way recalculates through setshengzhongfushu
                                // for every tenant, not only the Baoding one.
                                setshengzhongfushu();
                            }
                            if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu && (mQBCZhongyao_YFYLAdapter.getData().get(position).dictName.equals("TCM_USAGE_WAY") || mQBCZhongyao_YFYLAdapter.getData().get(position).dictName.equals("TCM_MAKING_WAY"))) {
                                if (mQBCZhongyao_YFYLAdapter.getData().get(position).dictName.equals("TCM_MAKING_WAY")) {
                                    if (mQBCZhongyao_Type_Bean != null && mQBCZhongyao_Type_Bean.physicClass.contains("C01")) {
                                        // A new making way clears the chosen frequency, so the
                                        // rule above forces the frequency to be picked again.
                                        for (int i = 0; i < mQBCZhongyao_YFYLAdapter.getData().size(); i++) {
                                            if (mQBCZhongyao_YFYLAdapter.getData().get(i).dictName.equals("TCM_FREQUENCY")) {
                                                mQBCZhongyao_YFYLAdapter.getData().get(i).content = "";
                                                mQBCZhongyao_YFYLAdapter.getData().get(i).contentBean = new QBCCancel_listBean();
                                            }
                                        }
                                    }
                                }
                                setbaodingui();
                            }
                        }
                    });
                    mQBCBootom_Kaiyao_Pop_ALL.setmQBCZhongyao_Type_Bean(mQBCZhongyao_Type_Bean);
                    mQBCBootom_Kaiyao_Pop_ALL.setYfdata(mQBCZhongyao_YFYLAdapter.getData());
                    // pageIndex is static and shared by every popup instance, so it is reset
                    // before getdata to load from the first page.
                    QBCBootom_Kaiyao_Pop_ALL.pageIndex = 1;
                    mQBCBootom_Kaiyao_Pop_ALL.getdata(mQBCZhongyao_YFYLAdapter.getData().get(position).dictName, yaodianCode);
                    mQBCBootom_Kaiyao_Pop_ALL.setContent(mQBCZhongyao_YFYLAdapter.getData().get(position).title);
                    mQBCBootom_Kaiyao_Pop_ALL.showPopupWindow();
                    hideKeyboard();
                }
            }
        });
        // Writes the edited text back into the usage item currently being edited
        textWatcher_yongfa = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mQBCZhongyao_YFYLAdapter.getData() != null) {
                    // cureditclick_yongfa is -1 until a usage field first gains focus; the watcher
                    // is only attached in that same focus callback, so by the time typing fires
                    // this the index has been set.
                    mQBCZhongyao_YFYLAdapter.getData().get(cureditclick_yongfa).content = s.toString();
                }
            }
        };
        mQBCZhongyao_YFYLAdapter.setOnEdittextClickListener(new QBCZhongyao_YFYLAdapter.OnEdittextClickListener() {
            @Override
            public void OnEdittextClickListener(int postion, boolean mhasFocus, View view) {
                if (mhasFocus) {
                    EditText mEditText = (EditText) view;
                    // Removing before adding keeps one shared watcher from being attached twice
                    // when the same EditText regains focus; the watcher writes into whichever row
                    // gained focus most recently.
                    mEditText.removeTextChangedListener(textWatcher_yongfa);
                    mEditText.addTextChangedListener(textWatcher_yongfa);
                    mcurEditText_yongfa = mEditText;
                    cureditclick_yongfa = postion;
                }
            }
        });
        quedingly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savedata();
            }
        });
    }

    /**
     * This insurance type is sent with every insurance lookup and stays empty unless set
     * elsewhere.
     */
    String huanzheyibao = "";

}
