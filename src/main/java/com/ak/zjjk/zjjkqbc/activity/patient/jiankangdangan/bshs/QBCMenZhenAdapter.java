/*
 * Binds one outpatient visit row for each QBCAllMenZhenBean. It shows name, visit time,
 * department, doctor and patient id, each after a fixed Chinese label. PxDangan mode takes these
 * from the item's DATA, parsed into a QBCMenZhenBean.ListBean, and also shows the organisation.
 * Other modes use the item's own getters, and tenant flags hide or rearrange some fields.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCAllMenZhenBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCMenZhenBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCMenZhenAdapter extends BaseQuickAdapter<QBCAllMenZhenBean, AutoViewHolder> {

    public QBCMenZhenAdapter(@Nullable List<QBCAllMenZhenBean> data) {
        super(R.layout.qbc_jkda_mz_adapter, data);
    }


    @Override
    protected void convert(AutoViewHolder helper, QBCAllMenZhenBean item) {
        helper.addOnClickListener(R.id.onv);
        // Hides the online/offline badge on every bind so that a recycled row does not keep it.
        // Only the shisan block below shows it again.
        helper.setGone(R.id.jilu_xianxiazhuangtai, false);//线上线下处理
        if (QBCAppConfig.isPxDangan()) {
            helper.setGone(R.id.tv_1, false);
            QBCMenZhenBean.ListBean menzhenitem = GsonUtils.getGson().fromJson(item.getDATA(), QBCMenZhenBean.ListBean.class);
            helper.setText(R.id.pxjigou, "就诊机构：" + menzhenitem.orgName);
            helper.setGone(R.id.pxjigou, true);
            helper.setText(R.id.tv_5, "就诊时间：" + menzhenitem.visitTime);

            helper.setText(R.id.tv_2, "就诊科室：" + menzhenitem.deptName);
            helper.setText(R.id.tv_3, "就诊医生：" + menzhenitem.visitStaffName);
            helper.setText(R.id.tv_4, "患 者 ID：" + menzhenitem.patientId);
        } else {

            // tv_1 is hidden for shengertong, and also when the name is empty, so no blank line
            // appears.
            if (QBCAppConfig.is_shengertong_zuhu) {
                helper.setGone(R.id.tv_1, false);
            } else {
                if (!TextUtils.isEmpty(item.getName())) {
                    helper.setGone(R.id.tv_1, true);
                    helper.setText(R.id.tv_1, item.getName());
                } else {
                    helper.setGone(R.id.tv_1, false);
                }
            }


            helper.setText(R.id.tv_5, "就诊时间：" + item.getJinzhengshijian());
            helper.setText(R.id.tv_2, "就诊科室：" + item.getKeshi());
            helper.setText(R.id.tv_3, "就诊医生：" + item.getYisheng());
            helper.setText(R.id.tv_4, "患 者 ID：" + item.getHuanzheId());

            // For yanke this runs after the defaults above and overrides them. tv_1 shows the
            // visit time, and tv_5 shows the name under a diagnosis label.
            if (QBCAppConfig.is_yanke_zuhu) {
                helper.setGone(R.id.tv_1, true);
                helper.setText(R.id.tv_1, item.getJinzhengshijian());
                helper.setText(R.id.tv_5, "诊断：" + item.getName());
            }


        }


        if (QBCAppConfig.is_shisan_zuhu) {
            TextView helperView = (TextView) helper.getView(R.id.jilu_xianxiazhuangtai);
            // visitType "1" shows an online badge and "0" shows an offline one. Any other value,
            // or null, leaves the badge hidden by the earlier reset.
            if ("1".equals(item.visitType)) {
                helper.setGone(R.id.jilu_xianxiazhuangtai, true);
                helperView.setText("线上");
                helperView.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_main_999));
            }
            if ("0".equals(item.visitType)) {
                helper.setGone(R.id.jilu_xianxiazhuangtai, true);
                helperView.setText("线下");
                helperView.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_lv_999));
            }
        }


    }


}
