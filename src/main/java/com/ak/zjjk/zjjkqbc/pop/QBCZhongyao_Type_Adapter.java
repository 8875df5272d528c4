/*
 * Binds each QBCZhongyao_Type_Bean to a qbc_zhongyao_type_item row that shows its name and icon.
 * The icon resource id is set first. When icon_str is not blank, the image at that string is then
 * loaded into the same view, so it replaces the resource.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

/**
    * 功能描述：科室菜单适配器
*/
public class QBCZhongyao_Type_Adapter extends BaseQuickAdapter<QBCZhongyao_Type_Bean, AutoViewHolder> {
    public QBCZhongyao_Type_Adapter(@Nullable List<QBCZhongyao_Type_Bean> data) {
        super(R.layout.qbc_zhongyao_type_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCZhongyao_Type_Bean item) {

        helper.setText(R.id.name, item.name);
        helper.setImageResource(R.id.icon, item.icon);

        // icon_str defaults to an empty string, so a bean that never sets it keeps the resource
        // icon.
        if(!StringUtils.isBlank(item.icon_str)){
            QBCGlideUtils.loadImage(mContext,item.icon_str,(ImageView) helper.getView(R.id.icon));
        }

    }
}
