/*
 * Binds each team member to an item_add_member row showing name, title, role, signed-patient
 * count, organization and an avatar. It also registers the onv view as a child-click target, which
 * is what lets the activity's item-child listener receive taps.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

import android.support.annotation.Nullable;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCDoctorTeamItemBean;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

public class QBCLIGongRenYuanAdapter extends BaseQuickAdapter<QBCDoctorTeamItemBean.ListBean, BaseViewHolder> {
    public QBCLIGongRenYuanAdapter(@Nullable List<QBCDoctorTeamItemBean.ListBean> data) {
        super(R.layout.item_add_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCDoctorTeamItemBean.ListBean item) {
        // Only taps on the onv view reach the activity's OnItemChildClickListener; taps elsewhere
        // on the row are not forwarded.
        helper.addOnClickListener(R.id. onv);
        helper.setText(R.id.tv_dept_name, item.getName() != null ? item.getName() : "")
                .setText(R.id.tv_sign, item.getTitleName() != null ? item.getTitleName() : "");
        // leadFlag "1" gives 队长 and any other non-empty value gives 成员. An empty or null flag
        // leaves the label empty, so the row shows "()".
        String shenfen = "";
        if (!StringUtils.isEmpty(item.getLeadFlag())) {
            if (item.getLeadFlag().equals("1")) {
                shenfen = "队长";
            } else {
                shenfen = "成员";
            }
        }
        // With a sign count of 5 this reads "签约5人".
        helper.setText(R.id.tv_qyuanye, "签约" + item.getSignCount() + "人");
        helper.setText(R.id.tv_jig, "所属机构：" + item.getOrgName());
        helper.setText(R.id.tv_dept_position, "(" + shenfen + ")");
        QBCUserHeadView qbcUserHeadView=helper.getView(R.id.UserHeadView);
        qbcUserHeadView.setheadview(item.getName(),"");
    }
}
