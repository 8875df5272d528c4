/*
 * Binds each drug in one prescription group to a row showing its name, a usage line, the day
 * count, the quantity with its pack unit and, under one QBCAppConfig flag, an insurance label.
 * QBCTianjiayaopinAdapter creates it, sets isyibao, and relays the modify and delete clicks
 * registered here.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

public class QBCTianjiayaopin_xiangqingAdapter extends BaseQuickAdapter<QBCYaopinxiangqingBean, AutoViewHolder> {

    public boolean isyibao = false ;

    public boolean isIsyibao() {
        return isyibao;
    }

    public void setIsyibao(boolean isyibao) {
        this.isyibao = isyibao;
        notifyDataSetChanged();
    }

    public QBCTianjiayaopin_xiangqingAdapter( List<QBCYaopinxiangqingBean> data) {
        super(R.layout.qbc_tianjiayaopin_yaopinxiangqing_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCYaopinxiangqingBean item) {

        if (helper.getPosition() == 0 ){
            helper.setGone(R.id.item_zhanwei,true);
        }else {
            helper.setGone(R.id.item_zhanwei,true);
        }
        // These clicks reach the child click listener that QBCTianjiayaopinAdapter installs, which
        // forwards them with the group and drug positions.
        helper.addOnClickListener(R.id.yaopinxiangqing_xiugai) ;
        helper.addOnClickListener(R.id.yaopinxiangqing_shanchu) ;
        helper.setText(R.id.yaopin_name,item.getMyaopindata().getPhysicName() ) ;
        String  content = "" ;


        if (item.getPhysicUsage() != null && item.getPhysicUsage().getUsageName() != null){
            // With usage name "oral", dose "1" and unit "g", content becomes "oral   1g/次", and a
            // non-blank frequency memo is then appended, padded with spaces on both sides.
            content = content + item.getPhysicUsage().getUsageName() + "   " + item.getPhysicCijiliang() + item.getPhysicCijiliangdanwei() + "/次" ;
        }

        if (item.getPhysicFrequeny() != null && !StringUtils.isBlank(item.getPhysicFrequeny().getFreqMemo())){
            content = content + "   " + item.getPhysicFrequeny().getFreqMemo() + "   " ;
        }


        if (StringUtils.isBlank(item.getPhysicDays())){
            helper.setText(R.id.yaopin_tianshu,"") ;
        }else {
            helper.setText(R.id.yaopin_tianshu,"用药" + item.getPhysicDays() + "天") ;
        }

        // The colour goes back to grey on every bind and turns red only for 7 or more days: "7" is
        // red, while "6", a blank value or a non-number (kept at 0) stays grey.
        helper.setTextColor(R.id.yaopin_tianshu, mContext.getResources().getColor(R.color.text_color_666));
        int physicDays = 0;
        String physicDaysstr = item.getPhysicDays();
        try {
            physicDays = Integer.parseInt(physicDaysstr);
        }catch (Exception e){
        }

        if (physicDays >= 7){
            helper.setTextColor(R.id.yaopin_tianshu, mContext.getResources().getColor(R.color.qbc_red));
        }




        // Joins the count and the pack unit, so "2" and "box" display as "x2box"; only a blank
        // joined result clears the text.
        String count = item.getPhysicCounts() + item.getMyaopindata().getPackUnitName() ;
        helper.setText(R.id.yaopin_miaoshu,content) ;
        if (StringUtils.isBlank(count)){
            helper.setText(R.id.yaopin_num,"") ;
        }else {
            helper.setText(R.id.yaopin_num,"x"+count) ;
        }

        if (QBCAppConfig.is_shengzhongyi_zuhu){
            // The label shows only when isyibao is true and insuranceStr is non-blank, while its
            // text is set either way.
            helper.setGone(R.id.yaopin_yibaoleixing,isyibao && !StringUtils.isBlank(item.getMyaopindata().getInsuranceStr()));
            helper.setText(R.id.yaopin_yibaoleixing, QBCBeanUtil.getString(item.getMyaopindata().getInsuranceStr())) ;
        }



    }



}
