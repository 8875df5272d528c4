/*
 * Binds one drug line of a pharmacy order into a list row. When the line carries business data,
 * that JSON is parsed into a QBCDinDanBean, which supplies the spec, maker, quantity unit and
 * prescription class. The detail bean itself supplies the prescription number, image, name and
 * price.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.yddy.GetYAOListBean;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCYaoDianOrderZiQvYaoPin_HBHhAdapter extends BaseQuickAdapter<GetYAOListBean.ListBean.DetailBean, BaseViewHolder> {
    Context context;
    public QBCYaoDianOrderZiQvYaoPin_HBHhAdapter(Context context, @Nullable List<GetYAOListBean.ListBean.DetailBean> data) {
        super(R.layout.qbc_yddy_adaptr_data_hbfh, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetYAOListBean.ListBean.DetailBean item) {
        String datajson;
        QBCDinDanBean qbcDinDanBean = null;
        // Without business data the bean stays null and the spec, maker and quantity lines below
        // are cleared for this row.
        if(item.getBusinessData() != null){
            datajson = item.getBusinessData().toString();
            qbcDinDanBean = GsonUtils.getGson().fromJson(datajson,QBCDinDanBean.class);
        }

        // The prescription-number line shows only when BianHaoId is non-empty. Otherwise it is
        // hidden rather than left with the text of a recycled row.
        if (TextUtils.isEmpty(item.getBianHaoId())) {
            helper.setGone(R.id.ddyp_bh,false);
        } else {
            helper.setGone(R.id.ddyp_bh,true);
            helper.setText(R.id.ddyp_bh,"处方编号:"+item.getBianHaoId());
        }
        QBCGlideUtils.loadRoundCircleImage_yaopin(context,item.getImageUrl(),(ImageView) helper.getView(R.id.qbc_gzt_tx));
        helper.setText(R.id.qbc_gzt_sjh,item.getProductName());

        // This unit price is the default. It is replaced below by the formatted line amount for
        // class "C" lines.
        helper.setText(R.id.qbc_yddy_tv_jg,"¥"+QBCDecimalFormat.format(item.getProductPrice()));

        if (qbcDinDanBean != null){
            helper.setText(R.id.ddyp_gg,"规格："+qbcDinDanBean.getItemSpec());
            helper.setText(R.id.ddyp_cs,"厂商："+qbcDinDanBean.getFactoryName());
            // The unit is appended only when present. For example, quantity "2" with unit "盒"
            // reads "X 2盒", and with no unit it reads "X 2".
            if(TextUtils.isEmpty(qbcDinDanBean.getDrugAmountUnit())){
                helper.setText(R.id.dd_sl,"X "+item.getProductQuantity());
            }else{
                helper.setText(R.id.dd_sl,"X "+item.getProductQuantity()+qbcDinDanBean.getDrugAmountUnit());
            }
            // Class "C" on either recipeClass or prescribeClass swaps the unit price set above for
            // the line amount; a null class counts as not "C".
            try {
                if ("C".equals(qbcDinDanBean.recipeClass) || "C".equals(qbcDinDanBean.prescribeClass)) {
                    helper.setText(R.id.qbc_yddy_tv_jg, "¥" + item.productAmountFormat);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            // The three fields are blanked because view holders are reused. Otherwise a row
            // without business data would keep another item's spec, maker and quantity.
            helper.setText(R.id.ddyp_gg,"");
            helper.setText(R.id.ddyp_cs,"");
            helper.setText(R.id.dd_sl,"");
        }

    }
}
