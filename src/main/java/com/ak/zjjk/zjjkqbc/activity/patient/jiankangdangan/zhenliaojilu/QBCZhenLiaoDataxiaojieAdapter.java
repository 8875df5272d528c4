/*
 * Binds a list of two-string beans to rows of the qbc_zhenliao_data_xiaojie_adapter layout,
 * putting the first string in the title view and the second under it in the content view.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Sections of a discharge summary: a title (string1) over its text (string2).
 */
public class QBCZhenLiaoDataxiaojieAdapter extends BaseQuickAdapter<QBCZhenLiaoDataxiaojieAdapter.QBCZhenLiaoDataxiaojieAdapterBean, AutoViewHolder> {

    /**
     * The data list may be null; it is passed to BaseQuickAdapter unchanged.
     */
    public QBCZhenLiaoDataxiaojieAdapter(@Nullable List<QBCZhenLiaoDataxiaojieAdapterBean> data) {
        super(R.layout.qbc_zhenliao_data_xiaojie_adapter, data);
    }

    /**
     * Both texts are set on every bind, so a recycled row never keeps text from an earlier item.
     */
    @Override
    protected void convert(AutoViewHolder helper, QBCZhenLiaoDataxiaojieAdapterBean item) {
        helper.setText(R.id.xj_title, item.getString1());
        helper.setText(R.id.xj_content, item.getString2());
    }

    /**
     * Mutable pair with only a default constructor; callers fill it through the two setters before
     * adding it to the list.
     */
    public static class QBCZhenLiaoDataxiaojieAdapterBean {
        private String string1;
        private String string2;

        public String getString1() {
            return string1;
        }

        public void setString1(String string1) {
            this.string1 = string1;
        }

        public String getString2() {
            return string2;
        }

        public void setString2(String string2) {
            this.string2 = string2;
        }
    }
}
