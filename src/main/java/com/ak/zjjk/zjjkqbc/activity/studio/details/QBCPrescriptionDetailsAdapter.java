/*
 * Binds each prescription detail row to a list item. convert picks one of two text formats
 * depending on a QBCAppConfig flag. The showTianshu switch adds a day count to the second format,
 * and changing it rebinds all rows.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCPrescriptionDetailsAdapter extends BaseQuickAdapter<CfdataGetBean.PrescriptionDetailRecRespsBean, AutoViewHolder> {
    /**
     * Read only in the non-flagged format inside convert. It defaults to false, so the day count
     * is hidden until the setter is called.
     */
    boolean showTianshu=false;

    public QBCPrescriptionDetailsAdapter(int layoutResId, List<CfdataGetBean.PrescriptionDetailRecRespsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Uses the module's default row layout.
     */
    public QBCPrescriptionDetailsAdapter(List<CfdataGetBean.PrescriptionDetailRecRespsBean> data) {
        super(R.layout.qbc_prescription_details_adapter, data);
    }

    public boolean isShowTianshu() {
        return showTianshu;
    }

    public void setShowTianshu(boolean showTianshu) {
        this.showTianshu = showTianshu;
        // The rows are rebound here because convert reads showTianshu during binding.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(AutoViewHolder helper, CfdataGetBean.PrescriptionDetailRecRespsBean item) {
        if (QBCAppConfig.is_tangshanshirenmin_zuhu){
            helper.setText(R.id.yaopin_name, item.getItemName());
            // Dosage, unit and "/次" are joined with no space. For example, dosage "2" and unit
            // "mg" give "2mg/次", followed by the frequency name and usage name. The spec goes on
            // its own line above.
            String yaopin_data = "用法：" + item.getDrugDosage() +  item.getDrugDosageUnit()+"/次" + "  " + item.getFrequencyName() + "  " + item.getUsageName() ;
            helper.setText(R.id.yaopin_data, item.getItemSpec() + "\n" + yaopin_data);
        } else {
            String yaopin_data =  item.getUsageName() + "     " + item.getDrugDosage() + item.getDrugDosageUnit()+"/次" + "    " + item.getFrequencyName();
            // With showTianshu set, the line ends with "用药" + dayCount + "天". A day count of 7
            // gives "用药7天".
            if (showTianshu){
                helper.setText(R.id.yaopin_data, yaopin_data+"    用药"+ item.getDayCount() +"天");
            }else {
                helper.setText(R.id.yaopin_data, yaopin_data);
            }
            helper.setText(R.id.yaopin_name, item.getItemName() + "(" + item.getItemSpec() + ")");
            }


        if (QBCAppConfig.is_tangshanshirenmin_zuhu) {
            helper.setText(R.id.shenhe_sl, item.getDrugAmount()+item.getDrugAmountUnit());
        } else{
            // Prefixes "x", so an amount of 3 with the unit "盒" reads "x3盒". The flagged branch
            // above omits the prefix.
            helper.setText(R.id.shenhe_sl, "x" + item.getDrugAmount() + item.getDrugAmountUnit());
        }

        if (QBCAppConfig.IS_YaoPinShuMing) {
            // BaseQuickAdapter's setGone shows the view for true and hides it with GONE for false,
            // so the flag directly controls visibility.
            helper.setGone(R.id.yaopinmg_shuoming, true);
        } else {
            helper.setGone(R.id.yaopinmg_shuoming, false);
        }
        // Registered on every bind, so child clicks reach the adapter's item-child click listener
        // whenever the view is visible.
        helper.addOnClickListener(R.id.yaopinmg_shuoming);
    }
}
