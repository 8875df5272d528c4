package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCListTenantBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Tenant (租户) list of the login and home popups. The current tenant (issel) is ticked; a tap on
 * a row is reported as an item-child click of the row.
 */
public class QBCHome_Zuhu_Adapter extends BaseQuickAdapter<QBCListTenantBean, AutoViewHolder> {

    public QBCHome_Zuhu_Adapter(List<QBCListTenantBean> data) {
        super(R.layout.qbc_home_zuhu_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCListTenantBean item) {
        helper.addOnClickListener(R.id.zuhuly);
        String name = "";
        if (item.tenantInfo != null) {
            name = QBCBeanUtil.getString(item.tenantInfo.getProjectName());
        }
        helper.setText(R.id.tv_name, name);
        helper.setTextColor(R.id.tv_name, item.issel ? 0xFF4785FF : 0xFF333333);
        helper.setVisible(R.id.iv_sel, item.issel);
    }
}
