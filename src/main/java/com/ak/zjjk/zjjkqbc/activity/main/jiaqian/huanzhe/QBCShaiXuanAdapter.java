/*
 * Binds team beans to chips that show the team name and pass taps on the chip background on as
 * item-child clicks. A selected bean (isaBoolean true) draws white with blue text, any other draws
 * light grey with dark text.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import android.graphics.Color;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;

import java.util.List;

public class QBCShaiXuanAdapter extends AutoQuickAdapter<QBCTuanDuiBean, AutoViewHolder> {
    public QBCShaiXuanAdapter(List<QBCTuanDuiBean> data) {
        super(R.layout.jiaqian_saixuan_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCTuanDuiBean item) {
        helper.setText(R.id.tuandui, item.getTeamName());
        helper.addOnClickListener(R.id.ar_bg);
        // Both branches set both colours, so a recycled view never keeps a previous item's
        // highlight.
        if (item.isaBoolean()) {
            helper.setBackgroundColor(R.id.ar_bg, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tuandui, Color.parseColor("#4785FF"));
        } else {
            helper.setBackgroundColor(R.id.ar_bg, Color.parseColor("#F5F6FA"));
            helper.setTextColor(R.id.tuandui, Color.parseColor("#333333"));
        }
    }
}
