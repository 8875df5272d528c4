/*
 * Binds patient rows in a change-reminder list: an avatar from the name, a row of label tags,
 * name, age, address and sex. The first row can also carry a header with a total count. The host
 * calls settop to switch the header on and set its count, then refreshes the list so convert
 * redraws the rows with those values.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.biangengtixing;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.view.BorderTextView;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class BiangengtixingAdapter extends BaseQuickAdapter<BiangengtixingBean.ListBean, AutoViewHolder> {

    boolean showbottom = false;
    boolean showtop = false;
    /**
     * Shown as the total in the header text; it is a string, so it is placed as given with no
     * number checks.
     */
    public String count = "0";

    public BiangengtixingAdapter(List<BiangengtixingBean.ListBean> data) {
        super(R.layout.fragment_list_biangengtixing, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, BiangengtixingBean.ListBean item) {
        QBCUserHeadView qbc_patient_icon = helper.getView(R.id.qbc_patient_icon);
        qbc_patient_icon.setheadview(item.getPatientName(), "");
        AutoLinearLayout jichuzidianly = (AutoLinearLayout) helper.getView(R.id.jichuzidianly);
        // Tags are rebuilt on every bind; without clearing, a reused row would keep the previous
        // patient's tags alongside the new ones.
        jichuzidianly.removeAllViews();
        if (item.getLabelList() != null) {
            for (int i = 0; i < item.getLabelList().size(); i++) {
                BiangengtixingBean.ListBean.LabelListBean labelListBean = item.getLabelList().get(i);
                // Each label is built inside its own try, so a failure while making one tag skips
                // only that tag.
                try {
                    BorderTextView mBorderTextView = new BorderTextView(mContext);
                    mBorderTextView.setText(labelListBean.getLabelShortName());
                    int colourCode = Color.parseColor("#4785FF");
                    mBorderTextView.setTextColor(colourCode);
                    mBorderTextView.setTextSize(10);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = 10;
                    jichuzidianly.addView(mBorderTextView, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        helper.setText(R.id.patient_name, item.getPatientName());
        helper.setText(R.id.patient_age, QBCUserUtil.getage(QBCBeanUtil.getString(item.getAge())));
        helper.setText(R.id.patient_address, item.getAddress());
        helper.setText(R.id.patient_sex, item.getSex());
        // Every row gets the header text, though only the first row can show it.
        helper.setText(R.id.toply_tv, "共" + count + "人");
        helper.addOnClickListener(R.id.showmore);

        // setGone with true makes the view visible, so the header shows only on position 0 while
        // showtop holds. For example, after settop(true, "8"), row 0 shows 共8人 and the other rows
        // hide it.
        if (showtop) {
            if (helper.getPosition() == 0) {
                helper.setGone(R.id.toply, true);
            } else {
                helper.setGone(R.id.toply, false);
            }
        } else {
            helper.setGone(R.id.toply, false);
        }
    }


    /**
     * The new values take effect only when rows are next bound, so the host must refresh the list
     * after calling this.
     */
    public void settop(boolean ishow, String topcount) {
        showtop = ishow;
        count = topcount;
    }
}
