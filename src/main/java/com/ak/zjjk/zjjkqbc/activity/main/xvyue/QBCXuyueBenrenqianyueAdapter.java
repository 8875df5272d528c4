/*
 * Binds contract list items into rows that show the patient head view, name, age, sex, address,
 * last time and a row of label chips. Two caller-set flags decide the extra views: settop shows a
 * count header only on the first row, and setbottom shows the showmore view only on the last row,
 * whose clicks reach the adapter's child click listener. The type passed to the constructor only
 * changes the header text.
 */
package com.ak.zjjk.zjjkqbc.activity.main.xvyue;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.view.BorderTextView;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class QBCXuyueBenrenqianyueAdapter extends AutoQuickAdapter<QBCGetContractListBean.ListBean, AutoViewHolder> {


    public QBCXuyueBenrenqianyueAdapter(List<QBCGetContractListBean.ListBean> data, String type) {
        super(R.layout.qbc_xuyue_adapter, data);
        string_type = type;
    }

    private String string_type;

    @Override
    protected void convert(AutoViewHolder baseViewHolder, QBCGetContractListBean.ListBean item) {
        QBCUserHeadView qbc_patient_icon = baseViewHolder.getView(R.id.qbc_patient_icon);
        qbc_patient_icon.setheadview(item.getPatientName(), "");
        // An empty time shows a fixed placeholder instead of a bare label.
        if (StringUtils.isEmpty(item.getCreateTime())) {
            baseViewHolder.setText(R.id.patient_zuihoulvyueshijian, "最后履约时间:暂无　　　");
        } else {
            baseViewHolder.setText(R.id.patient_zuihoulvyueshijian, "最后履约时间:" + item.getCreateTime());
        }
        AutoLinearLayout jichuzidianly = baseViewHolder.getView(R.id.jichuzidianly);
        // Rows are recycled, so labels from a previous item must be removed first, or chips would
        // pile up on every rebind.
        jichuzidianly.removeAllViews();

        if (item.getLabelList() != null) {
            for (int i = 0; i < item.getLabelList().size(); i++) {
                QBCGetContractListBean.ListBean.LabelListBean labelListBean = item.getLabelList().get(i);
                // Each label is built inside its own try, so a failure on one skips only that
                // chip.
                try {
                    BorderTextView mBorderTextView = new BorderTextView(mContext);
                    mBorderTextView.setText(labelListBean.getLabelShortName());
                    int colourCode = Color.parseColor("#4785FF");
                    mBorderTextView.setTextColor(colourCode);
                    mBorderTextView.setTextSize(10);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Ten pixels between chips.
                    params.rightMargin = 10;
                    jichuzidianly.addView(mBorderTextView, params);
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

        }
        baseViewHolder.setText(R.id.patient_name, item.getPatientName());
        baseViewHolder.setText(R.id.patient_age, QBCUserUtil.getage(QBCBeanUtil.getString(item.getAge())));
        // setGone(id, true) makes a view visible, so the address shows only when it is not blank.
        baseViewHolder.setGone(R.id.patient_address, !StringUtils.isBlank(item.getAddress()));
        baseViewHolder.setText(R.id.patient_address, item.getAddress());

        baseViewHolder.setText(R.id.patient_sex, QBCUserUtil.getsex(item.getSex()));
        // For example, count "12" with type "3" gives 共12人(仅展示1个月数据); any other type gives 共12人.
        if ("3".equals(string_type)) {
            baseViewHolder.setText(R.id.toply_tv, "共" + count + "人(仅展示1个月数据)");
        } else {
            baseViewHolder.setText(R.id.toply_tv, "共" + count + "人");
        }
        baseViewHolder.addOnClickListener(R.id.showmore);
        // Hidden on every row when showbottom is false; when it is true, only the last row keeps
        // it, so of five items only position 4 shows it.
        baseViewHolder.setGone(R.id.showmore, showbottom);
        if (showbottom) {
            if (baseViewHolder.getPosition() == getData().size() - 1) {
                baseViewHolder.setGone(R.id.showmore, true);
            } else {
                baseViewHolder.setGone(R.id.showmore, false);
            }
        }

        // The header appears on position 0 only, and only while showtop is set.
        if (showtop) {
            if (baseViewHolder.getPosition() == 0) {
                baseViewHolder.setGone(R.id.toply, true);
            } else {
                baseViewHolder.setGone(R.id.toply, false);
            }
        } else {
            baseViewHolder.setGone(R.id.toply, false);
        }
    }


    /**
     * Neither setter notifies the adapter, so rows already bound keep their old header and
     * showmore state until they are rebound.
     */
    boolean showbottom = false;

    public void setbottom(boolean ishow) {
        showbottom = ishow;
    }

    boolean showtop = false;
    public String count = "0";

    public void settop(boolean ishow, String topcount) {
        showtop = ishow;
        count = topcount;
    }

}
