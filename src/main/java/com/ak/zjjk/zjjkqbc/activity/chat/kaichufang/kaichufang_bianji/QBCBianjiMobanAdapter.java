/*
 * Adapter for the template rows shown under the field editor. Each row binds one MobanBean's
 * content and registers shanchu_tv for the child-click callback. The row click itself is handled
 * by the activity.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_bianji;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

/**
 * 病历字段的常用语模板：每行显示模板内容，右侧删除（shanchu_tv）为子控件点击。
 */
public class QBCBianjiMobanAdapter extends BaseQuickAdapter<QBCBianjichufangActivity.MobanBean, AutoViewHolder> {
    /**
     * Data is passed at construction; the editor passes null and fills the list later with
     * setNewData.
     */
    public QBCBianjiMobanAdapter(@Nullable List<QBCBianjichufangActivity.MobanBean> data) {
        super(R.layout.qbc_item_bianji_moban, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCBianjichufangActivity.MobanBean item) {
        // A null template content shows as an empty row instead of failing the bind.
        helper.setText(R.id.moban_content, item.templateContent == null ? "" : item.templateContent);
        // Registering the child id is what routes taps on shanchu_tv to OnItemChildClickListener
        // rather than to the row click.
        helper.addOnClickListener(R.id.shanchu_tv);
    }
}
