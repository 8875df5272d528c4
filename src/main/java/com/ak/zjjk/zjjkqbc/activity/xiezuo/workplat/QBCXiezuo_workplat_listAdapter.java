/*
 * Fills one list row for each collaborative-consultation record. It first hides the optional
 * views, then shows the date line, the status label and the action buttons chosen by the record's
 * status code "0" to "3". It ends with the patient line and the doctor on the other side of the
 * consultation. When QBCAppConfig.is_shirenmin_zuhu is set, the type label and button labels
 * switch to remote-consultation wording. Taps on four child views go to the hosting screen as
 * item-child clicks, told apart by view id.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.graphics.Color;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Binds QBCcoopDiagnosisReclistBean.ListBean items to the qbc_xiezuo_listdata_adapter layout, one
 * row per item.
 */
public class QBCXiezuo_workplat_listAdapter extends BaseQuickAdapter<QBCcoopDiagnosisReclistBean.ListBean, AutoViewHolder> {

    /**
     * Both constructors bind to the same row layout and take the given list as the adapter's data.
     */
    public QBCXiezuo_workplat_listAdapter(List<QBCcoopDiagnosisReclistBean.ListBean> data, String serviceCode) {
        super(R.layout.qbc_xiezuo_listdata_adapter, data);
    }

    public QBCXiezuo_workplat_listAdapter(List<QBCcoopDiagnosisReclistBean.ListBean> data) {
        super(R.layout.qbc_xiezuo_listdata_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCcoopDiagnosisReclistBean.ListBean item) {
        // BaseQuickAdapter forwards a tap to its item-child click listener only for ids registered
        // here, so a new button needs its id added in the same way.
        helper.addOnClickListener(R.id.onv);
        helper.addOnClickListener(R.id.qbc_wz_off);
        helper.addOnClickListener(R.id.qbc_wz_ok);
        helper.addOnClickListener(R.id.qbc_wz_dzbl);
        /*
          问诊类型
         */
        helper.setGone(R.id.wz_sp, true);
        // The default label is written first and then overwritten when the tenant flag is set, so
        // the flag check must stay after it.
        helper.setText(R.id.wz_sp, "协作问诊");

        if (QBCAppConfig.is_shirenmin_zuhu) {
            helper.setText(R.id.wz_sp, "远程会诊");
        }

        // Rows are recycled, so every optional view is hidden here before the status branches run.
        // Without this, a row reused from another status would keep that status's buttons, dates
        // or cancel details.
        helper.setGone(R.id.wz_tw, false);
        helper.setGone(R.id.wz_fr, false);
        helper.setGone(R.id.wz_yy, false);

        helper.setGone(R.id.qbc_wz_zt, false);
        helper.setGone(R.id.qbc_wz_data_tv_jzr, false);
        helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);
        helper.setGone(R.id.qbc_wz_data_tv_bq, false);
        helper.setGone(R.id.qbc_wz_data_tv_qx, false);
        helper.setGone(R.id.qbc_wz_data_tv_didan, false);

        helper.setGone(R.id.qbc_wz_off, false);
        helper.setGone(R.id.qbc_wz_ok, false);

        // 号源时间
        helper.setText(R.id.qbc_wz_data_tv_haoyuan, "号源时间：" + QBCBeanUtil.getString(item.getSourceNum()));
        // The source-time line is shown for every record, whatever its status.
        helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);

        //待接诊
        if ("0".equals(item.getStatus())) {
            // 订单截至时间
            helper.setGone(R.id.qbc_wz_data_tv_didan, true);
            // The statuses are tested by separate equals checks on string literals, so a null or
            // unknown status matches none. The same date view carries the order deadline here, the
            // service end for "1", the end time for "2" and the cancel time for "3".
            helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getOrderEndDate()));

            //订单状态
            helper.setText(R.id.qbc_wz_zt, "待接诊");
            // Color.parseColor turns the hex string into an ARGB int; a malformed string would
            // throw at bind time.
            helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
            // Only pending records show both the start and the cancel button.
            helper.setGone(R.id.qbc_wz_ok, true);
            helper.setText(R.id.qbc_wz_ok, "开始协作");

            if (QBCAppConfig.is_shirenmin_zuhu) {
                helper.setText(R.id.qbc_wz_ok, "开始会诊");
            }

            helper.setGone(R.id.qbc_wz_off, true);
            helper.setText(R.id.qbc_wz_off, "取消协作");
            if (QBCAppConfig.is_shirenmin_zuhu) {
                helper.setText(R.id.qbc_wz_off, "取消会诊");
            }
        }
        //进行中
        if ("1".equals(item.getStatus())) {
            //订单状态
            helper.setText(R.id.qbc_wz_zt, "进行中");
            helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));

            // 服务截至时间
            helper.setGone(R.id.qbc_wz_data_tv_didan, true);
            // In-progress records get just one button, shown with the "enter room" label.
            helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getServeEndDate()));

            helper.setGone(R.id.qbc_wz_ok, true);
            helper.setText(R.id.qbc_wz_ok, "进入诊室");
        }

        //已完成
        if ("2".equals(item.getStatus())) {
            //订单状态
            helper.setText(R.id.qbc_wz_zt, "已完成");
            helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));

            // The label is set before the button is made visible, and the tenant flag picks the
            // summary wording.
            helper.setText(R.id.qbc_wz_ok, "协作小结");
            if (QBCAppConfig.is_shirenmin_zuhu) {
                helper.setText(R.id.qbc_wz_ok, "会诊小结");
            }
            helper.setGone(R.id.qbc_wz_ok, true);

            // 结束时间
            helper.setGone(R.id.qbc_wz_data_tv_didan, true);
            helper.setText(R.id.qbc_wz_data_tv_didan, "结束时间：" + QBCBeanUtil.getString(item.getEndTime()));
        }

        //已取消
        if ("3".equals(item.getStatus())) {
            //订单状态
            helper.setText(R.id.qbc_wz_zt, "已取消");
            helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));

            // 作废操作人	cancelBy
            helper.setGone(R.id.qbc_wz_data_tv_bq, true);
            // Canceller, reason and cancel time are shown only for status "3", so these views stay
            // hidden for the other statuses.
            helper.setText(R.id.qbc_wz_data_tv_bq, "取消人：" + QBCBeanUtil.getString(item.getCancelBy()));

            // 作废原因 cancelReason
            helper.setGone(R.id.qbc_wz_data_tv_qx, true);
            helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelReason()));

            // 取消时间	cancelTime
            helper.setGone(R.id.qbc_wz_data_tv_didan, true);
            helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));

        }

        //就诊人
        String jzrxx = "就诊人：" + QBCBeanUtil.getString(item.getPatientName()) + "   " + QBCUserUtil.getsex(QBCBeanUtil.getString(item.getPatientGender())) + "   " + QBCUserUtil.getage(QBCBeanUtil.getString(item.getPatientAge()));
        // The patient name, the sex from QBCUserUtil.getsex and the age from QBCUserUtil.getage
        // are joined with three spaces.
        helper.setGone(R.id.qbc_wz_data_tv_jzr, true);
        helper.setText(R.id.qbc_wz_data_tv_jzr, jzrxx);

        // Cleared on every bind so a recycled row shows no earlier text here.
        helper.setText(R.id.qbc_wz_xb, "");

        // 当前用户是申请方时显示接收方医生，否则显示申请方医生
        if (item.getApplyUid().equals(QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid())) {
            // The current user's uid is read from QBCUserInfoBean through mContext on every bind
            // and compared with the record's applicant uid.
            helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(item.getAcceptDoctorName()));
            helper.setText(R.id.qbc_wz_nl, QBCBeanUtil.getString(item.getAcceptOrgName()));

            QBCUserHeadView qbcUserHeadView = helper.getView(R.id.qbc_wz_QBCUserHeadView);
            // The head view gets the doctor's name and an empty second argument in both branches.
            qbcUserHeadView.setheadview(QBCBeanUtil.getString(item.getAcceptDoctorName()), QBCBeanUtil.getString(""));
        } else {
            helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(item.getApplyDoctorName()));
            helper.setText(R.id.qbc_wz_nl, QBCBeanUtil.getString(item.getApplyOrgName()));

            QBCUserHeadView qbcUserHeadView = helper.getView(R.id.qbc_wz_QBCUserHeadView);
            qbcUserHeadView.setheadview(QBCBeanUtil.getString(item.getApplyDoctorName()), QBCBeanUtil.getString(""));
        }

    }

}
