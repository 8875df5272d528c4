package com.ak.zjjk.zjjkqbc.activity.yddy;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCDinDanBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

/**
 * Pharmacy self-pickup orders (药店订单自取). Each row shows the order number, the card number
 * (masked, or decrypted when is_sfz), the drug lines (expandable, isData) and the total. Child
 * clicks: qbc_yaodian_xx (expand), yddy_smfy (scan to dispense / open the order), yddy_huifu
 * (the appraisal), sfzh_ar (show the card number).
 */
public class QBCYaoDianOrderZiQvAdapter extends BaseQuickAdapter<GetYAOListBean.ListBean, AutoViewHolder> {

    /**
     * Card number scanned by the caller; when set, the dispense button opens the order instead of
     * the scanner.
     */
    String code = "";

    public QBCYaoDianOrderZiQvAdapter(List<GetYAOListBean.ListBean> data, Context context) {
        super(R.layout.qbc_yddy_adapter, data);
        mContext = context;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    protected void convert(AutoViewHolder helper, GetYAOListBean.ListBean item) {
        helper.addOnClickListener(R.id.qbc_yaodian_xx);
        helper.addOnClickListener(R.id.yddy_smfy);
        helper.addOnClickListener(R.id.yddy_huifu);
        helper.addOnClickListener(R.id.sfzh_ar);
        helper.setGone(R.id.qbc_daiban_ok, false);
        // No delivery label or prescription number on this list; dispensing only while 待取药 (121).
        helper.setGone(R.id.fayao_tyupe, false);
        helper.setGone(R.id.ddyp_bh, false);
        helper.setGone(R.id.yddy_smfy, "121".equals(item.getOrderStatus()));
        // Status as 物流中心 and 待办 show it: 已完成 (190) in grey, else 待取药 (this list holds pickups only) in red.
        helper.setTextColor(R.id.qbc_yddy_zt, Color.parseColor("190".equals(item.getOrderStatus()) ? "#999999" : "#FF4C4C"));
        helper.setText(R.id.qbc_yddy_zt, "190".equals(item.getOrderStatus()) ? "已完成" : "待取药");

        helper.setText(R.id.yddy_bianhao, "订单编号：" + QBCBeanUtil.getString(item.getOrderCode()));
        helper.setText(R.id.yddy_smfy, StringUtils.isBlank(code) ? "扫码发药" : "发药");
        if (item.isIs_sfz()) {
            helper.setText(R.id.wlps_sfh, "身份证号: " + QBCBeanUtil.getString(item.getSFZH()));
        } else {
            helper.setText(R.id.wlps_sfh, "身份证号: " + QBCBeanUtil.getString(item.get_visitCardNo()));
        }
        helper.setGone(R.id.yddy_huifu, item.getAppraiseList() != null && item.getAppraiseList().size() > 0);
        helper.setGone(R.id.qbc_yaodian_Data, item.isData());
        helper.setText(R.id.qbc_yaodian_xx, item.isData() ? "收起" : "详情");

        int shangpinshuliang = 0;
        if (item.getDetail() != null) {
            for (int i = 0; i < item.getDetail().size(); i++) {
                try {
                    shangpinshuliang = shangpinshuliang + Integer.parseInt(item.getDetail().get(i).getProductQuantity());
                } catch (Exception e) {
                }
            }
            RecyclerView qbbc_yddy_RecyclerView = helper.getView(R.id.qbbc_yddy_RecyclerView);
            qbbc_yddy_RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            qbbc_yddy_RecyclerView.setAdapter(new QBCYaoDianOrderZiQvYaoPinAdapter(mContext, item.getDetail()));
            // 详情 lines (patient, diagnosis, doctor, time) from the first detail's business data, as 待办's pickup branch.
            QBCDinDanBean qbcDinDanBean = item.getDetail().size() > 0 ? GsonUtils.getGson().fromJson(item.getDetail().get(0).getBusinessData(), QBCDinDanBean.class) : null;
            if (qbcDinDanBean != null) {
                helper.setText(R.id.wlps_fayao_1, "就  诊  人：" + QBCBeanUtil.getString(qbcDinDanBean.getPatientName()));
                helper.setText(R.id.wlps_fayao_2, "主诊断：" + QBCBeanUtil.getString(qbcDinDanBean.getIcdName()));
                helper.setText(R.id.wlps_fayao_3, "开单医生：" + QBCBeanUtil.getString(qbcDinDanBean.getDoctorName()) + "  " + QBCBeanUtil.getString
                        (qbcDinDanBean.getDoctorTitle()) + "  " + QBCBeanUtil.getString(qbcDinDanBean.getDeptName()));
                helper.setText(R.id.wlps_fayao_4, "开单时间：" + QBCBeanUtil.getString(qbcDinDanBean.getRecipeTime()));
            }
        }
        helper.setText(R.id.yddy_ddje, "共" + shangpinshuliang + "件商品，" + "合计：" + "¥" + QBCBeanUtil.getString(QBCDecimalFormat.format(item.getAmount())));
    }
}
