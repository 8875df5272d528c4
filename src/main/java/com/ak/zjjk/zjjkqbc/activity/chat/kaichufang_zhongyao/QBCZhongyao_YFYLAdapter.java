/*
 * Binds one usage entry per row, either as read-only text or as an editable field, with a unit
 * suffix, a required mark and an arrow. Row visibility depends on two tenant flags. For the weight
 * row, it also depends on another row's content in the same list. Focus changes in the edit field
 * are reported through edittextlistener with the row position and the field.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.view.View;
import android.widget.EditText;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

public class QBCZhongyao_YFYLAdapter extends BaseQuickAdapter<QBCZhongyao_YFYLBean, AutoViewHolder> {
    public QBCZhongyao_YFYLAdapter(List<QBCZhongyao_YFYLBean> data) {
        super(R.layout.qbc_zhongyao_yfyl_item, data);
    }

    @Override
    protected void convert(final AutoViewHolder helper, QBCZhongyao_YFYLBean item) {
        helper.setGone(R.id.bitian_tv, item.ismast);
        helper.setText(R.id.biaoti_tv, item.title);
        // dictName must be non-null. The unit is set only for these two names; otherwise the
        // layout default stays.
        if(item.dictName.equals("QBC_QUZHI")){
            helper.setText(R.id.danwei,"ml");
        }
        if(item.dictName.equals("ZHONGLIANG")){
            helper.setText(R.id.danwei,"kg");
        }
        // The literal string "null" is treated as empty.
        if (StringUtils.isBlank(item.content) || item.content.equals("null")) {
            helper.setText(R.id.contenttv, "");
        } else {
            helper.setText(R.id.contenttv, item.content);
        }

        helper.setGone(R.id.contenttv, false);
        helper.setGone(R.id.shuruly, false);
        helper.setGone(R.id.jiantou, true);
        // The arrow's final state follows canclick, and mode 1 hides it regardless.
        helper.setGone(R.id.jiantou, item.canclick);
        // Mode 0 shows the text and mode 1 shows the input; any other mode hides both.
        if (item.uiType == 0) {
            helper.setGone(R.id.contenttv, true);
        }
        if (item.uiType == 1) {
            helper.setGone(R.id.jiantou, false);
            helper.setGone(R.id.shuruly, true);
        }

        final EditText mEditText = (EditText) helper.getView(R.id.shuruet);
        mEditText.setEnabled(item.canclick);
        mEditText.setText("null".equals(item.content) ? "" : item.content);
        mEditText.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
        // The listener is checked at event time, so it may be set after rows are bound.
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (edittextlistener != null) {
                    edittextlistener.OnEdittextClickListener(helper.getPosition(), hasFocus, mEditText);
                }

            }
        });

        helper.setGone(R.id.itemly, true);
        if (QBCAppConfig.is_shengzhongyi_zuhu) {
            if (item.dictName.equals("TCM_COURSE_TREATMENT")) {
                helper.setGone(R.id.itemly, false);
            }
            boolean showzhongliang = false;
            // Scans the whole list on every bind. The weight row shows only if some TCM_MAKING_WAY
            // entry holds 膏方, so changing that entry needs the weight row rebound before it
            // updates.
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).dictName.equals("TCM_MAKING_WAY") && "膏方".equals(getData().get(i).content)) {
                    showzhongliang = true;
                }
            }
            if (item.dictName.equals("ZHONGLIANG")) {
                helper.setGone(R.id.itemly, showzhongliang);
            }

        }

        // Applied last, so with both tenant flags on, canshow decides each row's visibility.
        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            helper.setGone(R.id.itemly, item.canshow);
        }
    }

    OnEdittextClickListener edittextlistener;

    public void setOnEdittextClickListener(OnEdittextClickListener listener) {
        edittextlistener = listener;
    }

    public interface OnEdittextClickListener {
        void OnEdittextClickListener(int position, boolean hasFocus, View mEditText);
    }
}
