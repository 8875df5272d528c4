/*
 * Binds pharmacy tags. A tag is highlighted when its physicClass equals the value currently held
 * in QBCAppConfig.QBC_Kaifang_Yaofang.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.xiongkeyaofang;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

/**
 * 药房标签（雄科租户）：显示药房名称，当前开方药房（QBCAppConfig.QBC_Kaifang_Yaofang）高亮。
 */
public class QBCXiongkeyaofang_Adapter extends BaseQuickAdapter<QBCZhongyao_Type_Bean, AutoViewHolder> {
    public QBCXiongkeyaofang_Adapter(@Nullable List<QBCZhongyao_Type_Bean> data) {
        super(R.layout.qbc_item_biaoti, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCZhongyao_Type_Bean item) {
        // A null physicClass never matches. The state is read at bind time, so a tag changes color
        // only after the adapter rebinds that row.
        boolean ischeck = item.physicClass != null && item.physicClass.equals(QBCAppConfig.QBC_Kaifang_Yaofang.value);
        helper.setText(R.id.tv_biaoti, item.name);
        helper.setBackgroundRes(R.id.tv_biaoti, ischeck ? R.drawable.qbc_bg_main_999 : R.drawable.qbc_bg_ddd_999);
        // The selected tag gets white text on the main background, and the others get dark grey
        // text on a light grey background.
        helper.setTextColor(R.id.tv_biaoti, ischeck ? 0xffffffff : 0xff333333);
    }
}
