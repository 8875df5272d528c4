/*
 * Binds each refund request to four text rows, putting a label before each value and turning the
 * audit status code into a readable word.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 退费记录：申请时间、原因、审核状态和审核说明。
 */
public class QBCTuiFeiJiLuAdapter extends BaseQuickAdapter<QBCTuiFeiJiLuBean, AutoViewHolder> {

    public QBCTuiFeiJiLuAdapter(@Nullable List<QBCTuiFeiJiLuBean> data) {
        super(R.layout.qbc_tuifei_jilu_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCTuiFeiJiLuBean item) {
        // Each value goes through QBCBeanUtil.getString before it is joined to its label.
        helper.setText(R.id.tuifei_time, "申请时间：" + QBCBeanUtil.getString(item.getCreateTime()));
        helper.setText(R.id.tuifei_reason, "退费原因：" + QBCBeanUtil.getString(item.getApplyReason()));
        // The status row has no label prefix, only the mapped status name.
        helper.setText(R.id.tuifei_status, getStatusName(item.getAuditStatus()));
        helper.setText(R.id.tuifei_remark, "审核说明：" + QBCBeanUtil.getString(item.getAuditRemark()));
    }

    //0 待审核，1 已同意，2 已拒绝，99 已撤销
    private String getStatusName(String auditStatus) {
        if ("0".equals(auditStatus)) {
            return "待审核";
        } else if ("1".equals(auditStatus)) {
            return "已同意";
        } else if ("2".equals(auditStatus)) {
            return "已拒绝";
        } else if ("99".equals(auditStatus)) {
            return "已撤销";
        }
        // Each check calls equals on the literal, so a null code or an unlisted code such as "3"
        // matches no branch. It is then shown as QBCBeanUtil.getString returns it.
        return QBCBeanUtil.getString(auditStatus);
    }
}
