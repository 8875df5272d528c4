/*
 * Binds each record to one row of a history list, showing its dosage-count text, medicine type
 * name, drug count, order time and the two diagnosis names. The row bean supplies everything
 * through its getters. The usage entries are scanned for the count text, and the drug list for
 * per-dose gram values. The adapter keeps no state of its own beyond what BaseQuickAdapter holds.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

public class QBCZhongyaoLishiAdapter extends BaseQuickAdapter<QBCZhongyao_ALLBean, AutoViewHolder> {
    public QBCZhongyaoLishiAdapter(List<QBCZhongyao_ALLBean> data) {
        super(R.layout.qbc_zhongyao_lishiyaopin_item, data);
    }

    @Override
    protected void convert(final AutoViewHolder helper, final QBCZhongyao_ALLBean item) {
        TextView jifutv = helper.getView(R.id.jifutv);
        String jifu_str = "";
        // The last entry titled "用药付数" wins, and every entry's title must be non-null because
        // equals is called on it.
        for (int i = 0; i < item.getYfyldatas().size(); i++) {
            if (item.getYfyldatas().get(i).title.equals("用药付数")) {
                jifu_str = item.getYfyldatas().get(i).content;
            }
        }
        // Falls back to 1 when the count is missing or not numeric: "3付" becomes "3" and parses to
        // 3, while null content throws inside the try and keeps 1.
        int fushu_num = 1;
        try {
            String fushustr = jifu_str.replace("付", "");
            fushu_num = Integer.parseInt(fushustr);
        } catch (Exception e) {

        }
        double jiliangall = 0;
        // Doses that fail to parse are skipped, so "10", "15.5" and "abc" total 25.5.
        for (int i = 0; i < item.getYaopinList().size(); i++) {
            String zhongyao_jiliang = item.getYaopinList().get(i).zhongyao_jiliang;
            try {
                jiliangall += Double.parseDouble(zhongyao_jiliang);
            } catch (Exception e) {

            }
        }
        String meiji_str = jiliangall + "g";
        String zongzhongliang_str = (fushu_num * jiliangall) + "g";
        jifutv.setText("剂付:" + jifu_str + "  每剂:" + meiji_str + "  总重量:" + zongzhongliang_str);
        jifutv.setText("剂付:" + jifu_str );
        helper.setText(R.id.qbc_zhongyao_type, item.getmQBCZhongyao_Type_Bean() == null ? "" : QBCBeanUtil.getString(item.getmQBCZhongyao_Type_Bean().name));

        helper.setText(R.id.yaopin_num, QBCBeanUtil.getString(item.getDrugCount()));
        helper.setText(R.id.kaidan_time, "开单时间: " + QBCBeanUtil.getString(item.getRecipeTime()));
        helper.setText(R.id.kaidan_tv, QBCBeanUtil.getString(item.getIcdName())+" | "+QBCBeanUtil.getString(item.getChiDiagnoseName()));
        try {
            // Shows the type label only for a non-blank name. With no type bean the call throws,
            // the exception is swallowed, and the layout's visibility stays.
            helper.setGone(R.id.qbc_zhongyao_type, !StringUtils.isBlank(item.getmQBCZhongyao_Type_Bean().name));
        } catch (Exception e) {

        }
    }

}
