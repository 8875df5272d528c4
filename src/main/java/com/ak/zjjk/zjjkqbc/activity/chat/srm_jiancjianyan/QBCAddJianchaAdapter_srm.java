/*
 * Binds each QBCAddJianchaBean_srm to one row of the selected check, lab or treatment list. The
 * constructor's type picks how the row is filled for every row. 1 shows a check item with "检查部位:",
 * 2 a lab item with the "标本:" specimen, and 6 a treatment item with "治疗部位:". Any other value skips
 * straight to the shared tail. The tail then applies tenant-specific overrides. Because it runs
 * last, its visibility settings win over the type branch. In BaseQuickAdapter's holder,
 * setGone(id, true) makes a view visible and false makes it GONE.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.ak.zjjk.zjjkqbc.utils.QBCTintUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

public class QBCAddJianchaAdapter_srm extends BaseQuickAdapter<QBCAddJianchaBean_srm, AutoViewHolder> {
    /**
     * Fixed at construction; the same list can't mix row kinds.
     */
    int type;
    public QBCAddJianchaAdapter_srm(@Nullable List<QBCAddJianchaBean_srm> data,int type) {
        super(R.layout.qbc_addjiancha_adapter_srm, data);
          this.type=type;
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCAddJianchaBean_srm item) {

        if (type==1){

            // Label is item name, two spaces, "x", quantity and "次", e.g. name "CT" with sl "2"
            // gives "CT  x2次".
            helper.setText(R.id.jc_name,item.getJCJC().getItemName()+"  x"+item.getSl()+"次");
            helper.setText(R.id.jc_ks,item.getJCJC().getExDeptName());
            View view = helper.getView(R.id.jyjg);
            // The two tenants hide the whole price row. Elsewhere the price is formatted by
            // QBCDecimalFormat and suffixed with 元.
            if (QBCAppConfig.is_shengertong_zuhu||QBCAppConfig.is_nanpi_zuhu) {
                view.setVisibility(View.GONE);
            }else {
                view.setVisibility(View.VISIBLE);
                helper.setText(R.id.jc_jiage, QBCDecimalFormat.format(item.getJCJC().getPrice())+"元");

            }
            //获检查部位
            if (item.getJCBW()!=null&&!TextUtils.isEmpty(item.getJCBW().getPartName())) {
                helper.setGone(R.id.jc_bw, true);
                helper.setGone(R.id.jcwz, true);
                helper.setText(R.id.jcwz, "检查部位:");

                helper.setText(R.id.jc_bw, item.getJCBW().getPartName());
            }else{
                helper.setGone(R.id.jc_bw, false);
                helper.setGone(R.id.jcwz, false);

            }

            // The execution campus row follows whether ZX is set.
            if (item.getZX()!=null){
                helper.setGone(R.id.zxyuanq_AutoLinearLayout, true);
                helper.setText(R.id.yuanqv,item.getZX().getDeptClassName());

            }else{
                helper.setGone(R.id.zxyuanq_AutoLinearLayout, false);

            }
            // Hidden by default so a recycled row doesn't keep a shown marker. Only the
            // is_shengzhongyi_zuhu tenant can show it, when the item's haoyuan is "1".
            helper.setGone(R.id.haoyuan, false);

            if(QBCAppConfig.is_shengzhongyi_zuhu){
                if(item.getJCJC().haoyuan.equals("1")){
                    helper.setGone(R.id.haoyuan, true);
                }else{
                    helper.setGone(R.id.haoyuan, false);

                }
            }
            // Placed after the part block, so for these tenants the part row stays hidden even
            // when a part is set.
            if(QBCAppConfig.is_huanghua_zuhu||QBCAppConfig.is_xianghe_zuhu){
                helper.setGone(R.id.jc_bw, false);
                helper.setGone(R.id.jcwz, false);
            }

        }else if (type==2){
            if (item.getZX()!=null){
                helper.setGone(R.id.zxyuanq_AutoLinearLayout, true);
                helper.setText(R.id.yuanqv,item.getZX().getDeptClassName());

            }else{
                helper.setGone(R.id.zxyuanq_AutoLinearLayout, false);

            }
            helper.setText(R.id.jc_name,item.getJCJC().getItemName()+"  x"+item.getSl()+"次");
            helper.setText(R.id.jc_ks,item.getJCJC().getExDeptName());
            View view = helper.getView(R.id.jyjg);
            if (QBCAppConfig.is_shengertong_zuhu||QBCAppConfig.is_nanpi_zuhu) {
                view.setVisibility(View.GONE);
            }else {
                view.setVisibility(View.VISIBLE);
                helper.setText(R.id.jc_jiage, QBCDecimalFormat.format(item.getJCJC().getPrice())+"元");

            }
            // Unlike types 1 and 6, the label and value are always shown here, so JCBB must be set
            // on every lab item or getSampleName() throws.
            helper.setText(R.id.jcwz,"标本:");
            helper.setText(R.id.jc_bw,item.getJCBB().getSampleName());
                helper.setGone(R.id.jc_bw, true);
                helper.setGone(R.id.jcwz, true);

            // The is_shengertong_zuhu tenant removes the specimen row again after it was shown.
            if(QBCAppConfig.is_shengertong_zuhu){
                helper.setGone(R.id.jc_bw, false);
                helper.setGone(R.id.jcwz, false);
            }
            helper.setGone(R.id.haoyuan, false);

        }else if(type==6){

        helper.setText(R.id.jc_name,item.getJCJC().getItemName()+"  x"+item.getSl()+"次");
        helper.setText(R.id.jc_ks,item.getJCJC().getExDeptName());
        View view = helper.getView(R.id.jyjg);
        if (QBCAppConfig.is_shengertong_zuhu||QBCAppConfig.is_nanpi_zuhu) {
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
            helper.setText(R.id.jc_jiage, QBCDecimalFormat.format(item.getJCJC().getPrice())+"元");

        }
        //获取部位
        if (item.getJCBW()!=null&&!TextUtils.isEmpty(item.getJCBW().getPartName())) {
            helper.setGone(R.id.jc_bw, true);
            helper.setGone(R.id.jcwz, true);
            helper.setText(R.id.jcwz,"治疗部位:");

            helper.setText(R.id.jc_bw, item.getJCBW().getPartName());
        }else{
            helper.setGone(R.id.jc_bw, false);
            helper.setGone(R.id.jcwz, false);

        }
        if (item.getZX()!=null){
            helper.setGone(R.id.zxyuanq_AutoLinearLayout, true);
            helper.setText(R.id.yuanqv,item.getZX().getDeptClassName());

        }else{
            helper.setGone(R.id.zxyuanq_AutoLinearLayout, false);

        }
        helper.setGone(R.id.haoyuan, false);

    }

        // The delete and edit buttons report through the adapter's child click listener for every
        // row type. Tenant blocks below may hide the edit button but leave it registered.
        helper.addOnClickListener(R.id.off);
        helper.addOnClickListener(R.id.gai);
        if(QBCAppConfig.is_shengzhongyi_zuhu){
            // Overwrites the branch's label without the two spaces, e.g. "CT" with sl "2" gives
            // "CTx2次".
            helper.setText(R.id.jc_name,item.getJCJC().getItemName()+"x"+item.getSl()+"次");

            // The insurance label shows only when insuranceStr is non-blank; QBCBeanUtil.getString
            // supplies its text.
            helper.setGone(R.id.yaopin_yibaoleixing, !StringUtils.isBlank(item.getJCJC().insuranceStr));
            helper.setText(R.id.yaopin_yibaoleixing, QBCBeanUtil.getString(item.getJCJC().insuranceStr));
        }

        if(QBCAppConfig.is_nanpi_zuhu){
            helper.setGone(R.id.gai, false);

        }

        // The is_shengeryuan_zuhu tenant swaps editing for a self-pay switch. The icon is the off
        // image tinted qbc_text_e5 only when ZiFei is "0". Any other value, null included, shows
        // the on image in qbc_main.
        if(QBCAppConfig.is_shengeryuan_zuhu){
            helper.setGone(R.id.gai, false);
            helper.setGone(R.id.zx_zhifei, true);
            helper.addOnClickListener(R.id.zx_zhifei);
            String ZiFei = item.getZiFei();

            ImageView zf_iv = helper.getView(R.id.zf_iv);


            if("0".equals(ZiFei)){
                zf_iv.setImageDrawable(QBCTintUtil.tintDrawable(mContext,R.mipmap.qbc_kg_off, R.color.qbc_text_e5));

            }else{
                zf_iv.setImageDrawable(QBCTintUtil.tintDrawable(mContext,R.mipmap.qbc_kg_ok, R.color.qbc_main));


            }


        }

        // Runs after every other block, so for the is_xinji_zuhu tenant edit and part rows are
        // always hidden, whatever the type branch set.
        if (QBCAppConfig.is_xinji_zuhu){
            helper.setGone(R.id.gai,false);
            helper.setGone(R.id.jc_bw,false);
            helper.setGone(R.id.jcwz,false);
        }


    }
}
