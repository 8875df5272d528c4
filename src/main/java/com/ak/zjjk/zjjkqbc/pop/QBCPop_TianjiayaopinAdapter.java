/*
 * Binds each drug item to a row showing name, spec and factory name. It then picks whether the
 * factory and stock rows are visible, and whether text is grey (#999999) or dark (#333333), from
 * QBCAppConfig flags and the item's stock. Text turns grey in two cases. One is an appkucun of "0"
 * in the branch where stock comes from a separate query. The other is a blank or "0" physicStock
 * when in-hospital mode needs stock and does not use the stock interface. A final rule always
 * forces dark name and spec text when is_shengeryuan_zuhu is set in in-hospital mode.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.graphics.Color;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

public class QBCPop_TianjiayaopinAdapter extends BaseQuickAdapter<QBCPhysiclistBean.ListBean, AutoViewHolder> {


    public QBCPop_TianjiayaopinAdapter(List<QBCPhysiclistBean.ListBean> data) {
        super(R.layout.qbc_item_tianjiayaopin, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPhysiclistBean.ListBean itemlistBean) {
        helper.setText(R.id.yaopin_name, itemlistBean.getPhysicName());
        String guige = itemlistBean.getPhysicSpec();
        QBCBeanUtil.getString(itemlistBean.getMinDose());
        QBCBeanUtil.getString(itemlistBean.getDoseUnitName());
        QBCBeanUtil.getString(itemlistBean.getPackSpec());
        QBCBeanUtil.getString(itemlistBean.getPhysicUnitName());
        QBCBeanUtil.getString(itemlistBean.getPackUnitName());
        helper.setText(R.id.yaopin_guige, guige);
        // setGone(id, true) makes the view visible. In in-hospital mode the factory row is hidden
        // unless is_aiwanhongfeng_zuhu is set; otherwise it is always shown.
        if (QBCAppConfig.kaifangisyuannei()) {
            helper.setGone(R.id.yp_changshang, false);
            if (QBCAppConfig.is_aiwanhongfeng_zuhu){
                helper.setGone(R.id.yp_changshang, true);
            }
        } else {
            helper.setGone(R.id.yp_changshang, true);
        }
        helper.setText(R.id.yaopin_changshang, QBCBeanUtil.getString(itemlistBean.getFactoryName()));
        // The stock row is hidden by default and shown only in the branch below.
        helper.setGone(R.id.yaopin_shengyuliang, false);
        if (QBCAppConfig.is_shirenmin_zuhu && !QBCAppConfig.kaifangisyuannei()) {
            if (QBCAppConfig.is_shirenmin_zuhu) {
                helper.setGone(R.id.yaopin_shengyuliang, true);
                // appkucun is shown as it stands; the popup's stock query fills it in before the
                // page reaches this adapter.
                helper.setText(R.id.yaopin_shengyuliang, "库存数量:" + itemlistBean.appkucun);
                if (itemlistBean.appkucun.equals("0")) {
                    helper.setTextColor(R.id.yaopin_name, Color.parseColor("#999999"));//通用名
                    helper.setTextColor(R.id.yaopin_guige, Color.parseColor("#999999"));//规格
                    helper.setTextColor(R.id.yaopin_shengyuliang, Color.parseColor("#999999"));//库存
                    helper.setTextColor(R.id.yaopin_changshang, Color.parseColor("#999999"));//厂商
                } else {
                    helper.setTextColor(R.id.yaopin_name, Color.parseColor("#333333"));//通用名
                    helper.setTextColor(R.id.yaopin_guige, Color.parseColor("#333333"));//规格
                    helper.setTextColor(R.id.yaopin_shengyuliang, Color.parseColor("#333333"));//库存
                    helper.setTextColor(R.id.yaopin_changshang, Color.parseColor("#333333"));//厂商
                }
            }
        } else {
            // Only name and spec colours change in this branch; the stock row stays hidden.
            if (QBCAppConfig.kaifang_needkucun) {
                if (QBCAppConfig.useKucunjiekou()) {
                    helper.setTextColor(R.id.yaopin_name, Color.parseColor("#333333"));//通用名
                    helper.setTextColor(R.id.yaopin_guige, Color.parseColor("#333333"));//规格
                } else {
                    if (StringUtils.isBlank(itemlistBean.getPhysicStock()) || itemlistBean.getPhysicStock().equals("0")) {
                        helper.setTextColor(R.id.yaopin_name, Color.parseColor("#999999"));//通用名
                        helper.setTextColor(R.id.yaopin_guige, Color.parseColor("#999999"));//规格
                        // Outside in-hospital mode the grey is set back to dark, so missing stock
                        // greys a row only in in-hospital mode.
                        if (!QBCAppConfig.kaifangisyuannei()) {
                            helper.setTextColor(R.id.yaopin_name, Color.parseColor("#333333"));//通用名
                            helper.setTextColor(R.id.yaopin_guige, Color.parseColor("#333333"));//规格
                        }
                    } else {
                        helper.setTextColor(R.id.yaopin_name, Color.parseColor("#333333"));//通用名
                        helper.setTextColor(R.id.yaopin_guige, Color.parseColor("#333333"));//规格
                    }
                }
            } else {
                helper.setTextColor(R.id.yaopin_name, Color.parseColor("#333333"));//通用名
                helper.setTextColor(R.id.yaopin_guige, Color.parseColor("#333333"));//规格
            }
        }

        // Runs last, so it overrides any grey set above for name and spec.
        if (QBCAppConfig.is_shengeryuan_zuhu && QBCAppConfig.kaifangisyuannei()) {
            helper.setTextColor(R.id.yaopin_name, Color.parseColor("#333333"));//通用名
            helper.setTextColor(R.id.yaopin_guige, Color.parseColor("#333333"));//规格
        }
    }
}
