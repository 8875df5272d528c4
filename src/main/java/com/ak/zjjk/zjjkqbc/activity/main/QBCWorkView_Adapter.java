/*
 * Binds one menu tile: an icon loaded through QBCGlideUtils, the name, and then one of two kinds
 * of decoration chosen by the item's resource code. For two codes the name gets a red suffix when
 * the matching flag is false. For three other codes a red badge shows a count string. The badge is
 * hidden first on every bind so that a recycled holder never keeps a badge from an earlier tile.
 * The parent adapter fills all five fields before binding.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hbzjjkinfo.unifiedplatform.utils.StringUtils;

import java.util.List;

public class QBCWorkView_Adapter  extends BaseQuickAdapter<QBCAPPMenuBean.ChildrenBean, AutoViewHolder> {

    /**
     * 是否已设置签名
     */
    public boolean IS_QM = false;

    /**
     * 是否已绑定
     */
    public boolean IS_GW = false;

    /**
     * 履约同步
     */
    public String lvyuetongbu = "";

    /**
     * 履约补签
     */
    public String lvyuebuqian = "";

    /**
     * 代签名审核
     */
    public String daiqianshenhe = "";

    public QBCWorkView_Adapter(List<QBCAPPMenuBean.ChildrenBean> data ){
        super(R.layout.qbc_gzt_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCAPPMenuBean.ChildrenBean item) {

        //默认隐藏
        helper.setGone(R.id.iv_red_hint, false);

        ImageView miv = (ImageView) helper.getView(R.id.iv_icon);

        QBCGlideUtils.loadImage(mContext, item.getResourceIcon(), miv);
        // Because of the string concatenation, a null name becomes the text "null" before it
        // reaches QBCBeanUtil.getString.
        helper.setText(R.id.tv_name, QBCBeanUtil.getString("" + item.getName()));

        //特殊处理签名是否已设置
        if ("AN-D-M7-005".equals(item.getResourceCode())){
            // When the flag is true, the plain name replaces the default text, and no suffix or
            // colour is added.
            if (IS_QM){
                helper.setText(R.id.tv_name, item.getName());
            }else{
                String str =QBCBeanUtil.getString("" + item.getName()) + "(未设置)";
                SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder(str);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red));
                // The suffix is exactly 5 characters long, so the span covers only the suffix. For
                // example, a 3-character name gives a length of 8, and characters 3 to 8 turn red.
                spanStringBuilder.setSpan(colorSpan, str.length()-5, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_name, spanStringBuilder);
            }
        }else if ("AN-D-M7-006".equals(item.getResourceCode())){

            if (IS_GW){
                helper.setText(R.id.tv_name, item.getName());
            }else{
                String str =QBCBeanUtil.getString("" + item.getName()) + "(未绑定)";
                SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder(str);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red));
                // Same 5-character span rule as above, here for the "(未绑定)" suffix.
                spanStringBuilder.setSpan(colorSpan, str.length()-5, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_name, spanStringBuilder);
            }
        }else if ("AN-D-M7-023".equals(item.getResourceCode())){

            // The badge appears unless the count is empty or exactly "0". A value such as "00"
            // still shows.
            if (!StringUtils.isEmpty(lvyuetongbu) && !lvyuetongbu.equals("0")){
                helper.setText(R.id.iv_red_hint, lvyuetongbu);
                try {
                    // A count above 99 is replaced by "99+": "150" shows "99+". Text that is not a
                    // number throws, the exception is caught, and the raw text stays on the badge.
                    if (Integer.parseInt(lvyuetongbu) > 99){
                        helper.setText(R.id.iv_red_hint, "99+");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The badge is made visible only after its final text is set, undoing the default
                // hide.
                helper.setGone(R.id.iv_red_hint, true);
            }

        }else if ("AN-D-M7-024".equals(item.getResourceCode())){

            // Same badge rules, applied to lvyuebuqian.
            if (!StringUtils.isEmpty(lvyuebuqian) && !lvyuebuqian.equals("0")){
                helper.setText(R.id.iv_red_hint, lvyuebuqian);
                try {
                    if (Integer.parseInt(lvyuebuqian) > 99){
                        helper.setText(R.id.iv_red_hint, "99+");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                helper.setGone(R.id.iv_red_hint, true);
            }

        }else if ("AN-D-M7-022".equals(item.getResourceCode())){

            // Same badge rules, applied to daiqianshenhe.
            if (!StringUtils.isEmpty(daiqianshenhe) && !daiqianshenhe.equals("0")){
                helper.setText(R.id.iv_red_hint, daiqianshenhe);
                try {
                    if (Integer.parseInt(daiqianshenhe) > 99){
                        helper.setText(R.id.iv_red_hint, "99+");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                helper.setGone(R.id.iv_red_hint, true);
            }

        }


    }
}
