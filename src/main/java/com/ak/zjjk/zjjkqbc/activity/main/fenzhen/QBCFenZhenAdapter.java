/*
 * Binds each referral record to one list row, filling labelled text fields and choosing which
 * action buttons show. The tab value fzStatus, passed in at construction, decides the layout. "0"
 * shows a triage action, or an accept button plus a reject button when the is_nantong_zuhu flag is
 * set. Any other value shows a status label and a button for the record's next step. Clicks on
 * tv_ok and tv_jujue go to the owner's item-child listener, while completed rows wire their own
 * info-page links.
 */
package com.ak.zjjk.zjjkqbc.activity.main.fenzhen;

import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QBCFenZhenAdapter extends AutoQuickAdapter<QBCFenZhenBean.ListBean,AutoViewHolder>{
    /**
     * Fixed for the adapter's life, so every row is laid out for this one tab value.
     */
    String FzStatus;
    public QBCFenZhenAdapter(List<QBCFenZhenBean.ListBean> data ,String fzStatus) {
        super(R.layout.qbc_fenzhen_adapter,data);
        this.FzStatus =fzStatus;
    }
    @Override
    protected void convert(AutoViewHolder helper, QBCFenZhenBean.ListBean item) {
        // Registering both children lets the owner's child-click listener tell the two buttons
        // apart by view id.
        helper.addOnClickListener(R.id.tv_ok);
        helper.addOnClickListener(R.id.tv_jujue);
        helper.setText(R.id.tv_1,"发起机构："+item.getApplyOrgName());
        // Stays empty for any applyType other than "1", "2" or "3", so the row then shows only the
        // label prefix.
        String zuanzhen="";

        if ("1".equals(item.getApplyType())) {
            zuanzhen="门诊转诊";
        }else if ("2".equals(item.getApplyType())) {
            zuanzhen="住院转诊";
        }else if ("3".equals(item.getApplyType())) {
            zuanzhen="患者管理";
        }

        helper.setText(R.id.tv_2,"转诊类型："+zuanzhen);
        helper.setText(R.id.tv_3,"创建时间："+item.getCreateTime());
        helper.setText(R.id.tv_4,"就诊人："+item.getPatientName());
        helper.setText(R.id.tv_5,"转诊科室："+item.getApplyDeptName());
        // The text is reset on each bind because rows are recycled; the branches below may
        // overwrite it.
        TextView textview = helper.getView(R.id.tv_ok);
        textview.setText("进行分诊");

        TextView tv_zt = helper.getView(R.id.tv_zt);

        TextView jujue = helper.getView(R.id.tv_jujue);
        // Hidden on every bind so a recycled row does not keep the reject button; only the
        // pending-tab branch with the flag set shows it again.
        jujue.setVisibility(View.GONE);

        TextView tv_huanzhexinxi = helper.getView(R.id.tv_huanzhexinxi);
        TextView tv_kuozhanxinxi = helper.getView(R.id.tv_kuozhanxinxi);

        // Both info links start hidden on each bind, and only a completed record with the matching
        // permission makes one visible.
        tv_kuozhanxinxi.setVisibility(View.GONE);

        tv_huanzhexinxi.setVisibility(View.GONE);
        // Comparing against the literal first means a null tab value falls to the else branch
        // instead of throwing.
        if ("0".equals(FzStatus)) {

            textview.setVisibility(View.VISIBLE);
            tv_zt.setVisibility(View.GONE);
            if (QBCAppConfig.is_nantong_zuhu) {
                textview.setText("     接 收     ");
                jujue.setVisibility(View.VISIBLE);
            }

        }else{
            // In the triaged tab the action button stays hidden unless the status is "0" or "1";
            // for example, status "2" shows only the label plus any permitted links.
            textview.setVisibility(View.GONE);
            tv_zt.setVisibility(View.VISIBLE);
            // Left empty for unknown status values, so the label then shows blank text.
            String type="";
            if ("0".equals(item.getStatus())) {
                type="待接收";
                textview.setVisibility(View.VISIBLE);
                textview.setText(" 确认接收 ");
            }else if ("1".equals(item.getStatus())) {
                type="已接收";

                textview.setVisibility(View.VISIBLE);
                textview.setText(" 患者到院 ");

            }else if ("2".equals(item.getStatus())) {
                type="已完成";

                if (QBCAppConfig.has_fz_huanzhexinxi_permission()) {
                    tv_huanzhexinxi.setVisibility(View.VISIBLE);
                    // The listener captures this row's item; because the view is hidden on every
                    // bind, a listener left on a recycled row cannot be reached until this branch
                    // sets a new one.
                    tv_huanzhexinxi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String,Object> map = new HashMap<>();
                            // Only the record id is passed, in a map handed to toBrowser with the
                            // page path.
                            map.put("id",item.getId());
                            QBCUrlH5Config.toBrowser(mContext,"/qbc/edit-paitent-info",map);
                        }
                    });
                }
                if (QBCAppConfig.has_fz_buchongxinxi_permission()) {
                    tv_kuozhanxinxi.setVisibility(View.VISIBLE);
                    tv_kuozhanxinxi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String,Object> map = new HashMap<>();
                            map.put("id",item.getId());
                            QBCUrlH5Config.toBrowser(mContext,"/qbc/referral-supply-detail-info",map);
                        }
                    });
                }

            }else if ("3".equals(item.getStatus())) {
                type="已取消";
            }

            tv_zt.setText(type);
        }

    }
}
