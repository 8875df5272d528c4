/*
 * Renders each drug of a template being built as a row with its name, a usage line, the number of
 * days and the quantity, and reports taps on the edit and delete buttons as child clicks to the
 * adapter's host.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaopinxiangqingBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

/**
 * @describle 模板添加药品的adapter
 */
public class QBCMoban_Xiyao_Add_Adapter extends BaseQuickAdapter<QBCYaopinxiangqingBean, AutoViewHolder> {

    public QBCMoban_Xiyao_Add_Adapter(List<QBCYaopinxiangqingBean> data) {
        super(R.layout.qbc_moban_tianjiayaopin_yaopinxiangqing_item, data);
    }

    @Override
    protected void convert(final AutoViewHolder helper, QBCYaopinxiangqingBean item) {
        // The placeholder view is hidden for every row, first or not.
        if (helper.getPosition() == 0) {
            helper.setGone(R.id.item_zhanwei, true);
        } else {
            helper.setGone(R.id.item_zhanwei, true);
        }
        // Registering these ids routes their taps to the host's OnItemChildClickListener.
        helper.addOnClickListener(R.id.yaopinxiangqing_xiugai);
        helper.addOnClickListener(R.id.yaopinxiangqing_shanchu);
        helper.setText(R.id.yaopin_name, item.getMyaopindata().getPhysicName());
        //        药品描述
        String miaoshu = "";
        // The usage line is built only when usage name and frequency memo are both present, as
        // usage name, dose with unit plus "/次", and frequency memo, each followed by three spaces;
        // otherwise it stays empty.
        if (item.getPhysicUsage() != null && item.getPhysicUsage().getUsageName() != null&&item.getPhysicFrequeny()!=null&& !StringUtils.isBlank(item.getPhysicFrequeny().getFreqMemo()) ) {
            miaoshu = item.getPhysicUsage().getUsageName() + "   " + item.getPhysicCijiliang()+item.getPhysicCijiliangdanwei()+ "/次" + "   " + item.getPhysicFrequeny().getFreqMemo()+"   ";
        }
        helper.setText(R.id.yaopin_tianshu, "用药" + item.getPhysicDays() + "天");
        helper.setTextColor(R.id.yaopin_tianshu, mContext.getResources().getColor(R.color.text_color_666));
        String physicDaysstr = item.getPhysicDays();
        int physicDays = 0;
        try {
            physicDays = Integer.parseInt(physicDaysstr);
        } catch (Exception e) {

        }
        //        药品数量
        String sum = "x" + item.getPhysicCounts()+item.getMyaopindata().getPackUnitName();
        helper.setText(R.id.yaopin_miaoshu, miaoshu);
        helper.setText(R.id.yaopin_num, sum);
    }
}
