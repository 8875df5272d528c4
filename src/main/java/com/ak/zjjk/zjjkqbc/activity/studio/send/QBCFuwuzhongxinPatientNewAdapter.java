/*
 * Binds one patient row inside a group: it shows or hides the selection icon by mode and draws it
 * checked or unchecked, then fills the name and avatar, sex and age, the added time and a colored
 * activation badge.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

public class QBCFuwuzhongxinPatientNewAdapter extends BaseQuickAdapter<QBCQunFaBean.PatientListBean, AutoViewHolder> {

    /**
     * Same mode convention as the group adapter, which sets it right after creating this adapter.
     */
    public String type = "1";

    public QBCFuwuzhongxinPatientNewAdapter(List<QBCQunFaBean.PatientListBean> data) {
        super(R.layout.qbc_item_qbcfwzx_sel_patient, data);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCQunFaBean.PatientListBean item) {

        // 类型为 0 或 2 时显示选择框
        if(type.equals("0")||type.equals("2")){
            helper.setGone(R.id.sel_iv, false);
        }else {
            helper.setGone(R.id.sel_iv, true);
        }
        // Uses separate on and off icons without tinting, unlike the group-level icon.
        if (item.check) {
            helper.setImageResource(R.id.sel_iv,
                    R.mipmap.qbc_icon_cf_ok);
        } else {
            helper.setImageResource(R.id.sel_iv,
                    R.mipmap.qbc_icon_cf_off);
        }

        QBCUserHeadView mQBCUserHeadView = helper.getView(R.id.qbc_headview);
        // A blank or missing name becomes an empty string for both the label and the avatar.
        String name = "";
        if(!StringUtils.isBlank(item.getServiceObjectName())){
            name = item.getServiceObjectName();
        }
        helper.setText(R.id.qbc_patient_name, name);
        mQBCUserHeadView.setheadview(name, "");
        helper.setText(R.id.qbc_patient_sexage,
                QBCUserUtil.getsex(item.getGender()) + " " + QBCUserUtil.getage(item.getAge()));
        helper.setText(R.id.qbc_patient_time, "添加于:"+QBCBeanUtil.getString(item.getCreateTime()));
        // Only an activeStatus of exactly "1" counts as activated; null, blank or any other value
        // leaves 未激活 with code "0".
        String states = "未激活";
        String statesCode = "0";
        if(!StringUtils.isBlank(item.getActiveStatus())){
            if(item.getActiveStatus().equals("1")){
                states = "已激活";
                statesCode = "1";
            }
        }
        TextView jihuostates = helper.getView(R.id.jihuostates);
        // Text color and background drawable are switched as a pair, so a recycled row never mixes
        // the two styles.
        if(statesCode.equals("0")){
            jihuostates.setTextColor(mContext.getResources().getColor(R.color.qbc_hz_weijihuo));
            jihuostates.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_hz_weijihuo_5dp));
        }else{
            jihuostates.setTextColor(mContext.getResources().getColor(R.color.qbc_hz_jihuo));
            jihuostates.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_hz_jihuo_5dp));
        }
        jihuostates.setText(states);
    }


}
