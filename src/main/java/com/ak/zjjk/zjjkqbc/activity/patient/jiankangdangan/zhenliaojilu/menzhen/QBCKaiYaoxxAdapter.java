/*
 * Fills one row per prescription detail bean, with the drug name alone and four Chinese-labelled
 * fields beneath it.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.menzhen;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * One prescribed drug per row: name, usage, frequency, dose and days.
 */
public class QBCKaiYaoxxAdapter extends BaseQuickAdapter<QBCMenZhenBean.ClinicRecipeDetailRespsBean, AutoViewHolder> {

    public QBCKaiYaoxxAdapter(@Nullable List<QBCMenZhenBean.ClinicRecipeDetailRespsBean> data) {
        super(R.layout.qbc_kaiyaoxx_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCMenZhenBean.ClinicRecipeDetailRespsBean item) {
        helper.setText(R.id.ky_name, item.getItemName());
        helper.setText(R.id.ky_usage, "用法：" + item.getUsageName());
        helper.setText(R.id.ky_freq, "频次：" + item.getPhysicFreq());
        // Dose and unit are concatenated with no separator. For example, physicDosage "2" and
        // physicDosageUnit "片" give 剂量：2片. A null value is printed as the text null.
        helper.setText(R.id.ky_dosage, "剂量：" + item.getPhysicDosage() + item.getPhysicDosageUnit());
        helper.setText(R.id.ky_days, "天数：" + item.getPhysicDays());
    }
}
