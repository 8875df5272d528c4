/*
 * Draws the rows of one form section. Each QBCRuayuanShenQingBean.Bean picks one of three
 * containers by getType(): 1 is a header with a name, two texts and a short name label; 2 is a
 * labelled value row; 3 is a two-option choice driven by isaBoolean. Taps on all_1, all_2, all_3_1
 * and all_3_2 are registered as child clicks for the listener that QBCRuayuanShenQingAdapter
 * attaches. The constructor's type flag controls whether the iv_2 arrow appears on five specific
 * label rows.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class QBCRuYuanAdatAdapter extends BaseQuickAdapter<QBCRuayuanShenQingBean.Bean, AutoViewHolder> {
    /**
     * The same value QBCRuayuanShenQingAdapter passes in; there, 1 also lets the two-option rows
     * be toggled.
     */
    int type;

    public QBCRuYuanAdatAdapter(@Nullable List<QBCRuayuanShenQingBean.Bean> data, int Type) {
        super(R.layout.rysq_adat_adapter, data);
        type = Type;
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCRuayuanShenQingBean.Bean item) {
        AutoLinearLayout all_1 = (AutoLinearLayout) helper.getView(R.id.all_1);
        AutoLinearLayout all_2 = (AutoLinearLayout) helper.getView(R.id.all_2);
        AutoLinearLayout all_3 = (AutoLinearLayout) helper.getView(R.id.all_3);
        // Rows are recycled, so all containers are hidden and the arrow and divider are reset
        // before the type checks. A bean whose type is not 1, 2 or 3 ends up with every container
        // hidden.
        all_1.setVisibility(View.GONE);
        all_2.setVisibility(View.GONE);
        all_3.setVisibility(View.GONE);
        ImageView imageView_1 = (ImageView) helper.getView(R.id.iv_3_1);
        ImageView imageView_2 = (ImageView) helper.getView(R.id.iv_3_2);
        ImageView FanHui = (ImageView) helper.getView(R.id.iv_2);

        View v_ = helper.getView(R.id.V_);

        helper.addOnClickListener(R.id.all_1);
        helper.addOnClickListener(R.id.all_2);
        helper.addOnClickListener(R.id.all_3_1);
        helper.addOnClickListener(R.id.all_3_2);
        FanHui.setVisibility(View.INVISIBLE);
        v_.setVisibility(View.VISIBLE);

        if (item.getType() == 1) {
            TextView qbc_usericon_tv = (TextView) helper.getView(R.id.qbc_usericon_tv);
            all_1.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_1_1, item.getString_Name());
            helper.setText(R.id.tv_1_2, item.getString_1());
            helper.setText(R.id.tv_1_3, item.getString_2());
            String curname = "";
            // Keeps the last two characters of the name for the label. Example: "ABC" has length
            // 3, so substring(1, 3) gives "BC"; "AB" is shown as is; a blank name leaves the label
            // empty.
            if (!StringUtils.isBlank(item.getString_Name())) {
                if (item.getString_Name().length() > 2) {
                    curname = item.getString_Name().substring(item.getString_Name().length() - 2, item.getString_Name().length());
                } else {
                    curname = item.getString_Name();
                }
            }
            qbc_usericon_tv.setText(curname);
            v_.setVisibility(View.INVISIBLE);
        }
        if (item.getType() == 2) {
            // This one label hides the V_ divider, and further down it gets the opposite setGone
            // flag for tv_2_0 from every other type-2 row.
            if ("申请医生".equals(item.getString_Name())) {
                v_.setVisibility(View.INVISIBLE);
            } else {
                v_.setVisibility(View.VISIBLE);
            }
            if ("入院病情".equals(item.getString_Name()) || "临床诊断".equals(item.getString_Name()) ||
                    "入院方式".equals(item.getString_Name()) || "入院科室".equals(item.getString_Name()) ||
                    "医疗类别".equals(item.getString_Name())) {
                // Within the five labels, the arrow shows only when type is 1; otherwise it stays
                // INVISIBLE from the reset above. These are the same five labels whose all_2 taps
                // the parent forwards through OnData.
                if (type == 1) {
                    FanHui.setVisibility(View.VISIBLE);
                }
            } else {
                FanHui.setVisibility(View.INVISIBLE);
            }
            all_2.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_2_1, item.getString_Name());
            helper.setText(R.id.tv_2_2, item.getString_1());
            if ("申请医生".equals(item.getString_Name())) {
                helper.setGone(R.id.tv_2_0, false);
            } else {
                helper.setGone(R.id.tv_2_0, true);
            }
        }
        if (item.getType() == 3) {
            all_3.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_3_1, item.getString_Name());
            // Exactly one of the two options gets the selected icon: the first when isaBoolean is
            // true, the second when it is false.
            if (item.isaBoolean()) {
                imageView_1.setImageResource(R.mipmap.qbc_yuan_ok_lan);
                imageView_2.setImageResource(R.mipmap.qbc_yuan_on);
            } else {
                imageView_1.setImageResource(R.mipmap.qbc_yuan_on);
                imageView_2.setImageResource(R.mipmap.qbc_yuan_ok_lan);

            }
        }
    }


    interface AndroidDataOn {
        void getDataI(int i);
    }

}
