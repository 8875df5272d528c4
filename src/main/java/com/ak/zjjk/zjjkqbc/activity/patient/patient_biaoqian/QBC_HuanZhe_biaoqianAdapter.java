/*
 * Draws each label as a white chip whose outline and text share one colour. The colour is taken
 * from the label's gradeColor when that string parses, and from #4785FF otherwise.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientBiaoqian;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * A patient's chronic-disease or family-sign labels as chips. A label with a gradeColor is drawn
 * in that colour; otherwise the default blue is used.
 */
public class QBC_HuanZhe_biaoqianAdapter extends BaseQuickAdapter<QBCPatientBiaoqian, AutoViewHolder> {

    public QBC_HuanZhe_biaoqianAdapter(@Nullable List<QBCPatientBiaoqian> data) {
        super(R.layout.qbc_addhzbata_bq, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPatientBiaoqian item) {
        helper.setText(R.id.tv_biaoqian, item.getLabelName());
        TextView view = (TextView) helper.getView(R.id.tv_biaoqian);
        int color = Color.parseColor("#4785FF");
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws for anything
        // else. For example, "#12345" is caught here and leaves the default blue.
        if (!TextUtils.isEmpty(item.getGradeColor())) {
            try {
                color = Color.parseColor(item.getGradeColor());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A new drawable is built on every bind so rows never share one background. The corner
        // radius of 5 is scaled by screen density (density 2 gives 10 px), but the stroke width 2
        // is in raw pixels.
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable.setCornerRadius(5 * mContext.getResources().getDisplayMetrics().density);
        shapeDrawable.setStroke(2, color);
        shapeDrawable.setColor(Color.WHITE);
        view.setBackground(shapeDrawable);
        view.setTextColor(color);
    }
}
