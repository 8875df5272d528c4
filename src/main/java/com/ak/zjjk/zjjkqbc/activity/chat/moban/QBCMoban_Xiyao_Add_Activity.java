/*
 * Edits one western or Chinese-patent medicine prescription template: new when the "data" extra is
 * absent, otherwise a modification of that template. toYaopinxiangqing converts the template's
 * existing drugs into yaopinList, which backs the on-screen list. The add button opens the drug
 * search pop-up, and both picking a drug and tapping a row's modify button open
 * QBCKaichufang_yaopinxiangqingActivity. That screen's result comes back through
 * QBCEvent.UpdateYaopinChufang, where xiugaipostion decides between appending and replacing. save
 * validates the drugs, maps yaopinList into request details and sends collectedadd or
 * collectedmodify; on success it posts QBCEvent.UpdateChufangMoban and closes.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCCollectedaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaopinxiangqingBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcycfBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcyypBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_TianjiayaopinPop;
import com.ak.zjjk.zjjkqbc.pop.QBCFrequenyBean;
import com.ak.zjjk.zjjkqbc.pop.QBCUsageBean;
import com.ak.zjjk.zjjkqbc.utils.QBCApplicationHelper;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 西药 / 中成药处方模板的新建与修改：填模板名，从药品搜索弹框选药并在用药详情页填用法用量
 * （结果经 QBCEvent.UpdateYaopinChufang 回到本页），保存为常用处方（collectedadd / collectedmodify），
 * 成功后发 QBCEvent.UpdateChufangMoban 让模板列表刷新。extra "data" 为要修改的模板，没有则为新建。
 */
public class QBCMoban_Xiyao_Add_Activity extends QBCCommonAppCompatActivity {
    QBCTitleView title_view;
    EditText moban_name_et;
    TextView yaofang_tv;
    TextView tianjia_tv;
    TextView baocun_tv;
    RecyclerView qbc_RecyclerView;
    QBCMoban_Xiyao_Add_Adapter mQBCMoban_Xiyao_Add_Adapter;
    /**
     * Drug search pop-up, built once in initView and reused for every add; its adapter's item
     * click is wired in initListener.
     */
    QBCChufang_TianjiayaopinPop mQBCChufang_TianjiayaopinPop;
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    /**
     * Template being modified, or null for a new one. It decides the title, whether initData
     * preloads drugs, and which save request is sent.
     */
    QBCgetcycfBean.ListBean mdata;
    /**
     * Drugs of the template in display order. Every add, replace and delete changes this list and
     * then notifies the adapter, and save builds its request from it.
     */
    List<QBCYaopinxiangqingBean> yaopinList = new ArrayList<>();
    /**
     * 正在修改的药品位置；-1 表示下一个用药详情结果是新增。
     */
    int xiugaipostion = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_moban_xiyao_add);
        initCreate();
    }

    @Override
    protected void init() {
        eventBusRegister();
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        // getSerializableExtra returns null when the extra was put as null, which selects
        // new-template mode.
        mdata = (QBCgetcycfBean.ListBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        title_view.getTvTitle().setText(mdata == null ? "新建模板" : "修改模板");
        moban_name_et = (EditText) findViewById(R.id.moban_name_et);
        yaofang_tv = (TextView) findViewById(R.id.yaofang_tv);
        tianjia_tv = (TextView) findViewById(R.id.tianjia_tv);
        baocun_tv = (TextView) findViewById(R.id.baocun_tv);
        qbc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        mQBCMoban_Xiyao_Add_Adapter = new QBCMoban_Xiyao_Add_Adapter(yaopinList);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCMoban_Xiyao_Add_Adapter);
        mQBCChufang_TianjiayaopinPop = new QBCChufang_TianjiayaopinPop(this);
        mQBCChufang_TianjiayaopinPop.setmBiaoti("药品", true);
    }

    @Override
    protected void initData() {
        // A blank pharmacy label in QBCAppConfig hides the line instead of showing an empty
        // pharmacy.
        yaofang_tv.setText("药房：" + QBCBeanUtil.getString(QBCAppConfig.QBC_Kaifang_Yaofang.label));
        yaofang_tv.setVisibility(StringUtils.isBlank(QBCAppConfig.QBC_Kaifang_Yaofang.label) ? View.GONE : View.VISIBLE);
        if (mdata != null) {
            // Same fallbacks as QBCMoban_XiyaoAdapter: templateName, else
            // recipeMasterTemplateName, and medicines, else recipeDetailRecOneRespList.
            String name = StringUtils.isBlank(mdata.getTemplateName()) ? mdata.getRecipeMasterTemplateName() : mdata.getTemplateName();
            moban_name_et.setText(name == null ? "" : name);
            List<QBCgetcyypBean.ListBean> medicines = mdata.getMedicines() != null ? mdata.getMedicines() : mdata.getRecipeDetailRecOneRespList();
            if (medicines != null) {
                for (int i = 0; i < medicines.size(); i++) {
                    // Each template drug becomes an editable detail, so it can be changed and
                    // saved through the same path as newly added drugs.
                    yaopinList.add(toYaopinxiangqing(medicines.get(i)));
                }
            }
        }
        // Called even in new mode, when yaopinList is still empty.
        mQBCMoban_Xiyao_Add_Adapter.setNewData(yaopinList);
    }

    @Override
    protected void initListener() {
        tianjia_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the pop-up to page 1 and reloads before showing, so each opening requests
                // the first page again.
                mQBCChufang_TianjiayaopinPop.pageIndex = 1;
                mQBCChufang_TianjiayaopinPop.getdata();
                mQBCChufang_TianjiayaopinPop.showPopupWindow();
            }
        });
        mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QBCPhysiclistBean.ListBean listBean = mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.getData().get(position);
                // Rejects a drug already in this template by physic code. For example, picking
                // code X while a row already holds X shows the duplicate toast and opens nothing.
                // A drug with a null code skips this check.
                for (int i = 0; i < yaopinList.size(); i++) {
                    if (listBean.getPhysicCode() != null && listBean.getPhysicCode().equals(yaopinList.get(i).getMyaopindata().getPhysicCode())) {
                        ToastCenterUtils.toastCentershow("药品已重复");
                        return;
                    }
                }
                QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
                mQBCPhysicInfoABean.setMyaopindata(listBean);
                // The drug's outpatient default dosage becomes the bean's initial single dose.
                mQBCPhysicInfoABean.setPhysicCijiliang(listBean.getOutpatientDefaultDosage());
                mQBCChufang_TianjiayaopinPop.dismiss();
                // Clears any leftover modify position so the coming result is appended rather than
                // written over an existing row.
                xiugaipostion = -1;
                // 重复药品已在上面按本模板检查，这里用不做处方查重的入口。
                QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(QBCMoban_Xiyao_Add_Activity.this, mQBCPhysicInfoABean, "0", "");
            }
        });
        mQBCMoban_Xiyao_Add_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.yaopinxiangqing_shanchu) {
                    final QBCBasePop mQBCBasePop = new QBCBasePop(QBCMoban_Xiyao_Add_Activity.this);
                    mQBCBasePop.neirong.setText("确定删除该药品");
                    mQBCBasePop.queding.setText("删除");
                    mQBCBasePop.close.setText("取消");
                    mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mQBCBasePop.dismiss();
                            // Removes by the position captured when the button was tapped; no
                            // request is sent, and the change reaches the server only through
                            // save.
                            yaopinList.remove(position);
                            mQBCMoban_Xiyao_Add_Adapter.notifyDataSetChanged();
                        }
                    });
                    mQBCBasePop.showPopupWindow();
                } else if (view.getId() == R.id.yaopinxiangqing_xiugai) {
                    // Remembers the row so UpdateYaopinChufang replaces it; the row's current
                    // quantity is passed along with the bean.
                    xiugaipostion = position;
                    QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(QBCMoban_Xiyao_Add_Activity.this, yaopinList.get(position), "1", yaopinList.get(position).getPhysicCounts());
                }
            }
        });
        baocun_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * 用药详情页的结果：没有正在修改的药品时新增一条，否则替换那一条。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateYaopinChufang(QBCEvent.UpdateYaopinChufang mQBCEvent) {
        // The result arrives as JSON in the event message; a null or empty message parses to null
        // and returns without touching the list or xiugaipostion.
        QBCYaopinxiangqingBean bean = GsonUtils.getGson().fromJson(mQBCEvent.getMsg(), QBCYaopinxiangqingBean.class);
        if (bean == null) {
            return;
        }
        // If rows were deleted so xiugaipostion is no longer below the size (for example 3 with
        // only 3 rows left), the result is appended instead of calling set out of range.
        if (xiugaipostion >= 0 && xiugaipostion < yaopinList.size()) {
            yaopinList.set(xiugaipostion, bean);
        } else {
            yaopinList.add(bean);
        }
        // Reset after every result, so the next result is appended unless modify is tapped again.
        xiugaipostion = -1;
        mQBCMoban_Xiyao_Add_Adapter.notifyDataSetChanged();
        // 用药详情页不自己关闭，由收到结果的页面关到自己为止。
        QBCApplicationHelper.getInstance().finishToActivity(QBCMoban_Xiyao_Add_Activity.class, true);
    }

    /**
     * 模板中的一条药品转成用药详情（药品信息、用法、频次、天数、单次剂量、数量）。
     */
    QBCYaopinxiangqingBean toYaopinxiangqing(QBCgetcyypBean.ListBean medicine) {
        // Inverse of the mapping in save: each field read here is written back there. For example,
        // itemQuantity goes into packSpec, and platDrugCode goes into the standard dictionary
        // entry's physic code.
        QBCPhysiclistBean.ListBean listBean = new QBCPhysiclistBean.ListBean();
        listBean.setPhysicName(medicine.getItemName());
        listBean.setPhysicCode(medicine.getItemCode());
        listBean.setPhysicSpec(medicine.getItemSpec());
        listBean.setFactoryName(medicine.getFactoryName());
        listBean.setPhysicPrice(medicine.getItemPrice());
        listBean.setPackUnitName(medicine.drugAmountUnit);
        listBean.setPhysicUnitName(medicine.getItemUnit());
        listBean.setPackSpec(medicine.getItemQuantity());
        listBean.setDoseUnitName(medicine.getDosageUnit());
        QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean sysStd = new QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean();
        sysStd.setPhysicCode(medicine.getPlatDrugCode());
        listBean.setSysStdPhysicDictResp(sysStd);
        // selfFlag is copied only when present, so a null leaves the new bean's own default in
        // place.
        if (medicine.selfFlag != null) {
            listBean.selfFlag = medicine.selfFlag;
        }
        QBCYaopinxiangqingBean bean = new QBCYaopinxiangqingBean();
        bean.setMyaopindata(listBean);
        QBCFrequenyBean.ListBean frequeny = new QBCFrequenyBean.ListBean();
        frequeny.setFreqMemo(medicine.getFrequency());
        frequeny.setFreqDescribeCode(medicine.getFrequencyCode());
        bean.setPhysicFrequeny(frequeny);
        QBCUsageBean.ListBean usage = new QBCUsageBean.ListBean();
        usage.setUsageCode(medicine.getUsageCode());
        usage.setUsageName(medicine.getUsageName());
        bean.setPhysicUsage(usage);
        bean.setPhysicDays(medicine.getDayCount());
        bean.setPhysicCijiliang(medicine.getDrugDosage());
        bean.setPhysicCijiliangdanwei(medicine.getDrugDosageUnit());
        bean.setPhysicCounts(medicine.drugAmount);
        return bean;
    }

    /**
     * 模板名与药品都必填；药品的用法、频次须填全。
     */
    void save() {
        // Checks run in order: name, at least one drug, then each drug's usage and frequency
        // codes. The first failure shows its toast, and nothing is sent.
        final String name = moban_name_et.getText().toString().trim();
        if (StringUtils.isBlank(name)) {
            ToastCenterUtils.toastCentershow("请输入模板名称");
            return;
        }
        if (yaopinList.size() == 0) {
            ToastCenterUtils.toastCentershow("请添加药品");
            return;
        }
        List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> details = new ArrayList<>();
        for (int i = 0; i < yaopinList.size(); i++) {
            QBCYaopinxiangqingBean item = yaopinList.get(i);
            // A drug lacking a usage code or a frequency code stops the whole save, even when
            // earlier drugs were complete. Other fields, such as days or dose, are sent as they
            // are.
            if (item.getPhysicUsage() == null || StringUtils.isBlank(item.getPhysicUsage().getUsageCode())
                    || item.getPhysicFrequeny() == null || StringUtils.isBlank(item.getPhysicFrequeny().getFreqDescribeCode())) {
                ToastCenterUtils.toastCentershow("请完善药品信息");
                return;
            }
            QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean detail = new QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean();
            detail.physicRemark = item.getMyaopindata().physicRemark;
            detail.setDayCount(item.getPhysicDays());
            detail.setDrugAmount(item.getPhysicCounts());
            detail.setDrugDosage(item.getPhysicCijiliang());
            detail.setDrugDosageUnit(item.getPhysicCijiliangdanwei());
            detail.setFrequency(item.getPhysicFrequeny().getFreqMemo());
            detail.setFrequencyCode(item.getPhysicFrequeny().getFreqDescribeCode());
            detail.setItemName(item.getMyaopindata().getPhysicName());
            detail.setItemCode(item.getMyaopindata().getPhysicCode());
            detail.setPlatDrugCode(item.getMyaopindata().getSysStdPhysicDictResp().getPhysicCode());
            detail.setUsageName(item.getPhysicUsage().getUsageName());
            detail.setUsageCode(item.getPhysicUsage().getUsageCode());
            detail.setItemSpec(item.getMyaopindata().getPhysicSpec());
            detail.setDosageUnit(item.getMyaopindata().getDoseUnitName());
            detail.setDrugAmountUnit(item.getMyaopindata().getPackUnitName());
            detail.setItemPrice(item.getMyaopindata().getPhysicPrice());
            detail.selfFlag = item.getMyaopindata().selfFlag;
            detail.insuranceStr = item.getMyaopindata().getInsuranceStr();
            detail.insuranceType = item.getMyaopindata().getInsuranceType();
            detail.setFactoryName(item.getMyaopindata().getFactoryName());
            try {
                // packSpec is a string: "12.0" becomes 12, and a null or non-numeric value is
                // caught and sent as 0.
                detail.setItemQuantity((int) Double.parseDouble(item.getMyaopindata().getPackSpec()));
            } catch (Exception e) {
                detail.setItemQuantity(0);
            }
            detail.setItemUnit(item.getMyaopindata().getPhysicUnitName());
            details.add(detail);
        }
        // Recipe class is "B" when QBCAppConfig.pagetType is 7 and "A" otherwise; the same value
        // is sent for both add and modify.
        String recipeClass = QBCAppConfig.pagetType == 7 ? "B" : "A";
        // One subscriber serves both add and modify. On success it posts UpdateChufangMoban so
        // template lists reload, then closes. On failure it keeps the screen open with its edits
        // and shows the error text.
        SubscriberNetWork<Object> subscriber = new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("模板保存成功");
                EventBus.getDefault().post(new QBCEvent.UpdateChufangMoban("", ""));
                finish();
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }
        };
        // Shown before the request and dismissed in both callbacks.
        showProgressDialog();
        // mdata decides the request: add for a new template, otherwise modify with the existing
        // template's id.
        if (mdata == null) {
            qbcKaichufang_presenter.collectedadd(null, details, name, recipeClass, subscriber);
        } else {
            qbcKaichufang_presenter.collectedmodify(null, details, name, recipeClass, mdata.getId(), subscriber);
        }
    }

    /**
     * 打开模板编辑；mdata 为 null 时新建。
     */
    public static void toActivitywithData(Context mContext, QBCgetcycfBean.ListBean mdata) {
        // A null mdata is still put as the extra; init then reads null and the screen opens in new
        // mode.
        Intent mIntent = new Intent(mContext, QBCMoban_Xiyao_Add_Activity.class);
        mIntent.putExtra("data", mdata);
        mContext.startActivity(mIntent);
    }
}
