/*
 * Binds each QBCCFauditBean.ListBean into a qbc_cfsh_data_adapter row for prescription review. The
 * row shows the check state, the dual-sign state, patient and doctor details, and either a nested
 * drug list or a herbal-prescription block. BaseQuickAdapter calls convert for every bound row,
 * and each call builds fresh one-item child adapters for that item. The pageType field is read
 * both while binding and inside the detail-click handler, so changing it through setPageType
 * rebinds every row. Dual-signing appears only when QBCAppConfig.is_shuangqian is set.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCZhongyaoTianjiayaopin_xiangqingAdapter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCCFauditAdapter extends BaseQuickAdapter<QBCCFauditBean.ListBean, AutoViewHolder> {
    Context context;
    /**
     * Defaults to 0. Any non-zero value hides the opinion button and makes the detail click pass
     * role code "2" instead of "1".
     */
    int pageType = 0;

    public QBCCFauditAdapter(List<QBCCFauditBean.ListBean> data, Context context) {
        super(R.layout.qbc_cfsh_data_adapter, data);
        this.context = context;
    }

    public int getPageType() {
        return pageType;
    }

    /**
     * notifyDataSetChanged makes every visible row run convert again, so rows already on screen
     * pick up the new mode.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCCFauditBean.ListBean item) {
        // The check icon follows item.isCheck(). A pending dual-sign state below replaces this
        // icon.
        if (item.isCheck()) {
            helper.setImageResource(R.id.qbc_gzt_tx, R.mipmap.qbc_icon_cf_ok);
        } else {
            helper.setImageResource(R.id.qbc_gzt_tx, R.mipmap.qbc_icon_cf_off);
        }
        //处方双签
        helper.setGone(R.id.qbc_shuangqian, false);
        // Rows are recycled, so these visibilities are reset to defaults first. Otherwise a row
        // could keep the dual-sign views of the item it showed before.
        helper.setGone(R.id.shenhe_ly, true);
        helper.setGone(R.id.qbc_shuangqian_state, false);
        if (item.dualSignState.equals("1")) {
            //p:双签状态 1待双签 2双签完成
            helper.setText(R.id.qbc_shuangqian_state, "双签状态:待双签");
            // While a dual-sign is pending, the review layout is hidden and the status text is
            // shown.
            helper.setGone(R.id.shenhe_ly, false);
            helper.setGone(R.id.qbc_shuangqian_state, true);
            helper.setImageResource(R.id.qbc_gzt_tx, R.mipmap.qbc_wj_ok_off);
        } else if (item.dualSignState.equals("2")) {
            //p:双签状态 1待双签 2双签完成
            helper.setText(R.id.qbc_shuangqian_state, "双签状态:双签完成");
            helper.setGone(R.id.qbc_shuangqian_state, true);
        } else {
            // With no dual-sign state, the dual-sign button appears only when the config flag is
            // on and recipeClass is "A".
            if (QBCAppConfig.is_shuangqian && "A".equals(item.recipeClass)) {
                helper.setGone(R.id.qbc_shuangqian, true);
            }
        }
        helper.addOnClickListener(R.id.qbc_shuangqian);
        // The opinion button shows only when rationalUseDrugsText is non-blank and pageType is 0.
        // For example, text present with pageType 1 ends hidden.
        if (!StringUtils.isBlank(item.rationalUseDrugsText)) {
            helper.setGone(R.id.qbc_cfsh_yj, true);
        } else {
            helper.setGone(R.id.qbc_cfsh_yj, false);
        }
        if (pageType != 0) {
            helper.setGone(R.id.qbc_cfsh_yj, false);
        }
        // These views only forward their clicks to the item-child click listener that the host
        // sets on this adapter.
        helper.addOnClickListener(R.id.qbc_cfsh_yj);
        helper.addOnClickListener(R.id.qbc_gzt_tx);
        helper.addOnClickListener(R.id.qbc_cfsh_btg);
        helper.addOnClickListener(R.id.qbc_cfsh_tg);
        // The nested list holds only the bound item. Nested scrolling is turned off so the outer
        // list handles all scrolling.
        RecyclerView recyclerView = helper.getView(R.id.cfsh_RecyclerView);
        List<QBCCFauditBean.ListBean> list = new ArrayList<>();
        list.add(item);
        QBCFaudit_YaopinListAdapter adapter = new QBCFaudit_YaopinListAdapter(list);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The child list has one element, so position is always 0. Role code "1" goes with
                // pageType 0 and "2" with any other value.
                String juesetype = pageType == 0 ? "1" : "2";
                // Falls back to "1" when the item has no prescribeType.
                String prescribeType = "1";
                if (!StringUtils.isBlank(list.get(position).prescribeType)) {
                    prescribeType = list.get(position).prescribeType;
                }
                QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(mContext,
                        QBCPrescriptionDetailsActivity.class, juesetype, list.get(position).getRecipeId(), list.get(position).prescribeNo, list.get(position).getPrescribeGroupNo(), prescribeType);
            }
        });


        // With drugTypeAmout 3 this gives "共3种药品,".
        String mount = "共" + QBCBeanUtil.getString(item.getDrugTypeAmout()) + "种药品,";
        helper.setText(R.id.mount, mount);

        if (item != null) {
            String visitDeptName = "";
            String patientName = "";
            String icdName = "";
            String recipeTime = "";
            String visitDoctorName = "";

            if (!StringUtils.isBlank(item.getVisitDeptName())) {
                visitDeptName = item.getVisitDeptName();
            }
            if (!StringUtils.isBlank(item.getPatientName())) {
                patientName = item.getPatientName();
            }
            if (!StringUtils.isBlank(item.getIcdName())) {
                icdName = item.getIcdName();
            }
            if (!StringUtils.isBlank(item.getRecipeTime())) {
                recipeTime = item.getRecipeTime();
            }
            // This check comes after recipeTime, so a non-blank prescribeTime wins over it.
            if (!StringUtils.isBlank(item.prescribeTime)) {
                recipeTime = item.prescribeTime;
            }
            if (!StringUtils.isBlank(item.getVisitDoctorName())) {
                visitDoctorName = item.getVisitDoctorName();
            }
            helper.setText(R.id.qbc_patient_name, patientName);
            helper.setText(R.id.qbc_patient_sex, QBCUserUtil.getsex(item.getPatientGender()));
            helper.setText(R.id.qbc_patient_age, QBCUserUtil.getage(item.getPatientAge()));
            // Blank parts stay empty, so a blank department with icdName "X" shows " | X".
            helper.setText(R.id.qbc_wz_data_tv_bq, visitDeptName + " | " + icdName);
            helper.setText(R.id.qbc_cf_yisheng, "开单医生: " + visitDoctorName);
            helper.setText(R.id.qbc_cf_time, "开单时间: " + recipeTime);


        }

        //中药处方
        AutoLinearLayout zhongyaoly = helper.getView(R.id.zhongyaoly);
        // The herbal block lists one row in a single-column grid. That row is built from the
        // item's drug name, dosage, unit and usage.
        RecyclerView mRecyclerView = helper.getView(R.id.yaopinrv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        List<QBCPhysiclistBean.ListBean> mlists = new ArrayList<>();
        mlists.clear();
        QBCPhysiclistBean.ListBean mListBean = new QBCPhysiclistBean.ListBean();
        mListBean.zhongyao_jiliang = item.getDrugDosage();
        mListBean.zhongyao_yongfa = new QBCCancel_listBean();
        mListBean.zhongyao_yongfa.setDictValue(item.getUsageName());
        mListBean.setPhysicName(item.getDrugName());
        mListBean.setDoseUnitName(item.getDrugDosageUnit());
        mlists.add(mListBean);
        QBCZhongyaoTianjiayaopin_xiangqingAdapter mQBCTianjiayaopinAdapter = new QBCZhongyaoTianjiayaopin_xiangqingAdapter(mlists);
        mRecyclerView.setAdapter(mQBCTianjiayaopinAdapter);

        TextView jifutv = helper.getView(R.id.jifutv);
        String jifu_str = item.tcmUsageQuantityName;
        String meiji_str = item.tcmDosageWeight + "g";
        String zongzhongliang_str = item.tcmDrugAmountWeight + "g";
        jifutv.setText("剂付:" + jifu_str + "  每剂:" + meiji_str + "  总重量:" + zongzhongliang_str);
        jifutv.setText("剂付:" + jifu_str );
        // Reads back the text just set and colours only the "剂付:" label. The text starts with that
        // label, so the span covers characters 0 to 3.
        String jifutvText = jifutv.getText().toString();
        SpannableString spannableString = new SpannableString(jifutvText);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), jifutvText.indexOf("剂付:"), jifutvText.indexOf("剂付:")+"剂付:".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        jifutv.setText(spannableString);

        String yongfa = "用法:" + item.tcmMedicineUsage;
        helper.setText(R.id.yongfa_tv, yongfa);
        helper.setText(R.id.beizhu_tv, "备注:" + QBCBeanUtil.getString(item.remark));
        helper.setText(R.id.qbc_zhongyao_type, QBCBeanUtil.getString(item.tcmDosageFormName));
        try {
            helper.setGone(R.id.qbc_zhongyao_type, !StringUtils.isBlank(item.tcmDosageFormName));
        } catch (Exception ignored) {
        }
        // Only recipeClass "C" shows the herbal block. A blank value or any other class shows the
        // nested drug list instead.
        if (StringUtils.isBlank(item.recipeClass) || !item.recipeClass.equals("C")) {
            recyclerView.setVisibility(View.VISIBLE);
            zhongyaoly.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            zhongyaoly.setVisibility(View.VISIBLE);
        }


    }
}
