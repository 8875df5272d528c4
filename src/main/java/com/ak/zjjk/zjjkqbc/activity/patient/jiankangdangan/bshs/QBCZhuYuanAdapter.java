/*
 * Binds each hospital stay record into a qbc_jkda_zy_adapter row, choosing the data source and the
 * visible fields by QBCAppConfig flags. When isPxDangan() holds, the row is filled from a
 * QBCZhuaYuanBean.ListBean parsed from the item's DATA JSON; otherwise the item's own getters fill
 * it, with is_shengertong_zuhu and is_nanpi_zuhu hiding some fields. In either case is_shisan_zuhu
 * adds an online or offline badge driven by visitType.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCAllZhuYuanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZhuaYuanBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCZhuYuanAdapter extends BaseQuickAdapter<QBCAllZhuYuanBean, AutoViewHolder> {


    public QBCZhuYuanAdapter(@Nullable List<QBCAllZhuYuanBean> data) {
        super(R.layout.qbc_jkda_zy_adapter,data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCAllZhuYuanBean item) {

        helper.addOnClickListener(R.id.onv);
        // Rows are recycled, so the badge is hidden on every bind; without this a reused row could
        // keep the badge of an earlier item.
        helper.setGone(R.id.jilu_xianxiazhuangtai, false);

        if (QBCAppConfig.isPxDangan()){
            // The JSON in DATA is parsed on each bind; tv_1, tv_3, tv_4 and tv_7 are hidden in
            // this layout and pxjigou is shown for the organisation name.
            QBCZhuaYuanBean.ListBean zhuyuanitem = GsonUtils.getGson().fromJson(item.getDATA(), QBCZhuaYuanBean.ListBean.class);
            helper.setGone(R.id.tv_1, false);
            helper.setText(R.id.pxjigou, "就诊机构：" + zhuyuanitem.orgName);
            helper.setGone(R.id.pxjigou, true);
            helper.setText(R.id.tv_2, "住院号：" + zhuyuanitem.visitNo);
            helper.setGone(R.id.tv_3, false);
            helper.setGone(R.id.tv_4, false);
            helper.setText(R.id.tv_5, "科室：" + zhuyuanitem.deptName);
            helper.setText(R.id.tv_6, "医生：" + zhuyuanitem.visitStaffName);
            helper.setGone(R.id.tv_7, false);
            helper.setText(R.id.tv_8, "就诊时间：" + zhuyuanitem.visitTime);
        }else{


            // This tenant hides name and diagnosis and uses a shorter time label.
            if (QBCAppConfig.is_shengertong_zuhu){
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_3, false);
                helper.setText(R.id.tv_8, "时间：" + item.getJiuZhengShiJIan());
            }else{
                // Both outcomes set tv_1 and tv_3 explicitly, so a recycled row never keeps
                // visibility from a previous item; tv_1 appears only when the name is non-empty.
                helper.setGone(R.id.tv_3, true);
                helper.setText(R.id.tv_3, "诊断：" + item.getZhenDuang());
                helper.setText(R.id.tv_8, "就诊时间：" + item.getJiuZhengShiJIan());
                if (!TextUtils.isEmpty(item.getName())){
                    helper.setText(R.id.tv_1, item.getName());
                    helper.setGone(R.id.tv_1, true);
                }else{
                    helper.setGone(R.id.tv_1, false);
                }
            }
            // Runs after the block above, so its hides override the tv_3 shown there; tv_6 and
            // tv_7 still receive text below but stay hidden.
            if (QBCAppConfig.is_nanpi_zuhu){
                helper.setGone(R.id.tv_3, false);
                helper.setGone(R.id.tv_6, false);
                helper.setGone(R.id.tv_7, false);
            }

            helper.setText(R.id.tv_2, "住院号：" + item.getZhuYuan_Id());
            helper.setText(R.id.tv_4, "费别：" + item.getFeiBie());
            helper.setText(R.id.tv_5, "科室：" + item.getKeshi());
            helper.setText(R.id.tv_6, "医生：" + item.getYiShen());
            helper.setText(R.id.tv_7, "床号：" + item.getChuangHao());
        }



        // Checked outside both branches, so the badge can appear whatever data source filled the
        // row.
        if(QBCAppConfig.is_shisan_zuhu){
            TextView jilu_xianxiazhuangtai= ((TextView)helper.getView(R.id.jilu_xianxiazhuangtai));
            // "1" and "0" each select a label and a background drawable; any other visitType,
            // including null, leaves the badge hidden as set at the start of convert.
            if("1".equals( item.visitType)) {
                helper.setGone(R.id.jilu_xianxiazhuangtai, true);
                jilu_xianxiazhuangtai.setText("线上");
                jilu_xianxiazhuangtai.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_main_999));
            }
            if("0".equals( item.visitType)) {
                helper.setGone(R.id.jilu_xianxiazhuangtai, true);
                jilu_xianxiazhuangtai.setText("线下");
                jilu_xianxiazhuangtai.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_lv_999));
            }
        }


    }
}
