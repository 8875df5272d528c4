/*
 * Shows each patient label as a rounded chip in the qbc_addhzbata_bq layout. It starts with
 * default blue colours and then, if the label's labelDesc holds JSON with bgColor and txtColor
 * entries, swaps in those colours.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.ui.util.DimensionUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hbzjjkinfo.unifiedplatform.utils.StringUtils;

import java.util.List;

public class QBC_HuanZheAdapter_all extends BaseQuickAdapter<QBCPatientsimplegetBean.BiaoQianBean,AutoViewHolder > {
    public QBC_HuanZheAdapter_all(@Nullable List<QBCPatientsimplegetBean.BiaoQianBean> data) {
        super(R.layout.qbc_addhzbata_bq,data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPatientsimplegetBean.BiaoQianBean item) {
        helper.setText(R.id.tv_biaoqian,item.getLabelName());
        TextView view=(TextView) helper.getView(R.id.tv_biaoqian);

        // A new drawable is made on every bind so recycled rows never share one background or keep
        // another label's colours.
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable.setCornerRadius(DimensionUtil.dpToPx(5));
        shapeDrawable.setColor(Color.parseColor("#E5EFFD"));
        view.setBackground(shapeDrawable);
        view.setTextColor(Color.parseColor("#4785FF"));
        String labelDesc= item.labelDesc;
        // Example: labelDesc {"bgColor":"#FFEEDD","txtColor":"#333333"} gives that background and
        // text colour. A missing key or bad colour string throws, and the catch keeps whatever
        // colours were already set. If only txtColor fails, the new background stays and the text
        // keeps the default blue.
        if (!StringUtils.isEmpty(labelDesc)) {
            try {
                JSONObject mJSONObject = JSONObject.parseObject(labelDesc);
                shapeDrawable.setColor(Color.parseColor(mJSONObject.getString("bgColor")));
                view.setBackground(shapeDrawable);
                view.setTextColor(Color.parseColor(mJSONObject.getString("txtColor")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
}
