/*
 * Adapter that shows the title of each selected health questionnaire in a group-send list, one row
 * per item.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJDataBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 群发时选中的健康问卷：问卷标题。
 */
public class QBCWJQfLsAdapter extends BaseQuickAdapter<QBCWJDataBean.ListBean, AutoViewHolder> {

    /**
     * data may be null, in which case the list starts empty.
     */
    public QBCWJQfLsAdapter(@Nullable List<QBCWJDataBean.ListBean> data) {
        super(R.layout.qbc_wj_qfls_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCWJDataBean.ListBean item) {
        // The title goes through QBCBeanUtil.getString before it is shown.
        helper.setText(R.id.wj_title, QBCBeanUtil.getString(item.getQuestionnaireTitle()));
    }
}
