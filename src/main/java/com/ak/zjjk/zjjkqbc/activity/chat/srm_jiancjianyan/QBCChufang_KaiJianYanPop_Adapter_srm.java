/*
 * Binds each check row into the qbc_kaijianyan_pop item layout with its name. Depending on
 * QBCAppConfig tenant flags, it hides the executing department and price lines or fills them in,
 * and it registers the onv view for clicks so the owner's child-click listener fires.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCChufang_KaiJianYanPop_Adapter_srm extends BaseQuickAdapter<QBCJianChalistBean_srm.ListBean, AutoViewHolder> {

    public QBCChufang_KaiJianYanPop_Adapter_srm(@Nullable List<QBCJianChalistBean_srm.ListBean> data) {
        super(R.layout.qbc_kaijianyan_pop, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCJianChalistBean_srm.ListBean item) {
        // Without this registration, a tap on onv would not reach an OnItemChildClickListener.
        helper.addOnClickListener(R.id.onv);
        helper.setText(R.id.name, item.getItemName());

        // setGone(id, false) hides a view and setGone(id, true) shows it, so these four tenants
        // see neither line.
        if(QBCAppConfig.is_shengertong_zuhu||QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu
                ||QBCAppConfig.is_nanpi_zuhu||QBCAppConfig.is_tangshanshirenmin_zuhu){

            helper.setGone(R.id.jg,false);
            helper.setGone(R.id.yq,false);

        }else{

            helper.setGone(R.id.jg,true);
            helper.setGone(R.id.yq,true);


            try {
                helper.setText(R.id.yq,"执行科室："+item.getExDeptName());
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                helper.setText(R.id.jg,"单价：" + QBCDecimalFormat.format(item.getPrice()) + "元/次");

                // This tenant gets the row's own unit in place of the fixed per-time suffix.
                if(QBCAppConfig.is_shengzhongyi_zuhu){
                    helper.setText(R.id.jg,"单价：" + QBCDecimalFormat.format(item.getPrice()) + "元/"+ item.getUnit());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Runs after the branch above, so for these two flags the department line is hidden even
        // where it was just shown and filled.
        if (QBCAppConfig.is_shengzhongyi_zuhu||QBCAppConfig.is_shirenmin_zuhu){
                helper.setGone(R.id.yq,false);
        }

    }
}
