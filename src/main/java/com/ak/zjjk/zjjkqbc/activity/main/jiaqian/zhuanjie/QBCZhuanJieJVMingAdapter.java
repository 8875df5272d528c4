/*
 * Binds one patient row in a selectable list: a checked or unchecked icon from the item's flag, a
 * head view from the name, the last fulfilment date or a placeholder, colour-coded tag chips and
 * basic details. Taps on the onv and showmore views are reported through the adapter's
 * item-child-click listener rather than handled here. Two flags and a count string, all set from
 * outside, control a header showing the total and a show-more control tied to the last row.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCPatientNewBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.view.BorderTextView;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientBiaoqian;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class QBCZhuanJieJVMingAdapter extends AutoQuickAdapter<QBCPatientNewBean.ListBean, AutoViewHolder> {
    /**
     * Both flags default to false and decide which rows get the show-more control and the header.
     */
    boolean showbottom = false;
    boolean showtop = false;
    /**
     * Text placed into the header as the total. It is shown as given, not computed from the
     * adapter's data.
     */
    public String count = "0";

    public QBCZhuanJieJVMingAdapter(List<QBCPatientNewBean.ListBean> data) {
        super(R.layout.fragment_zhuanjie_jvmin, data);

    }


    @Override
    protected void convert(AutoViewHolder baseViewHolder, QBCPatientNewBean.ListBean item) {
        baseViewHolder.addOnClickListener(R.id.onv);
        ImageView imageView = baseViewHolder.getView(R.id.is);

        // The icon reflects the item's own flag, so selection state lives in the bean and survives
        // row recycling.
        if (item.isaBoolean()) {
            imageView.setImageResource(R.mipmap.qbc_icon_cf_ok);
        } else {
            imageView.setImageResource(R.mipmap.qbc_icon_cf_off);
        }


        QBCUserHeadView qbc_patient_icon = baseViewHolder.getView(R.id.qbc_patient_icon);
        qbc_patient_icon.setheadview(item.getPatientName(), "");

        if (StringUtils.isEmpty(item.getPerformeDate())) {
            baseViewHolder.setText(R.id.patient_zuihoulvyueshijian, "最后履约时间:暂无　　　");
        } else {
            baseViewHolder.setText(R.id.patient_zuihoulvyueshijian, "最后履约时间:" + item.getPerformeDate());
        }


        AutoLinearLayout jichuzidianly = baseViewHolder.getView(R.id.jichuzidianly);
        // Rows are recycled, so old chips are cleared before the tags are added again; without
        // this, chips would pile up across binds.
        jichuzidianly.removeAllViews();
        if (item.getPersonDictList() != null) {
            for (int i = 0; i < item.getPersonDictList().size(); i++) {
                QBCPatientBiaoqian personDictListBean = item.getPersonDictList().get(i);
                // A failure on one tag skips only that chip and leaves the
                // rest of the row intact.
                try {
                    BorderTextView mBorderTextView = new BorderTextView(mContext);
                    mBorderTextView.setText(personDictListBean.getLabelShortName());
                    // This blue default is used when gradeColor is missing or is not a colour
                    // Color.parseColor accepts.
                    int tColor = Color.parseColor("#4785FF");
                    try {
                        tColor = Color.parseColor(personDictListBean.getGradeColor());
                    } catch (Exception e) {

                    }

                    mBorderTextView.setTextColor(tColor);
                    mBorderTextView.setTextSize(10);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = 10;
                    jichuzidianly.addView(mBorderTextView, layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        baseViewHolder.setText(R.id.patient_name, item.getPatientName());
        baseViewHolder.setText(R.id.patient_age, QBCUserUtil.getage(QBCBeanUtil.getString(item.getAge())));
        // The flag passed is true only when the address is not blank.
        baseViewHolder.setGone(R.id.patient_address, !StringUtils.isBlank(item.getAddress()));
        baseViewHolder.setText(R.id.patient_address, item.getAddress());
        baseViewHolder.setText(R.id.patient_sex, QBCUserUtil.getsex(item.getSex()));
        baseViewHolder.setText(R.id.toply_tv, "共" + count + "人");
        baseViewHolder.addOnClickListener(R.id.showmore);
        baseViewHolder.setGone(R.id.showmore, showbottom);
        // With showbottom on, only the row at the last adapter position passes true for showmore.
        // For example, with 5 items only position 4 does.
        if (showbottom) {
            if (baseViewHolder.getPosition() == getData().size() - 1) {
                baseViewHolder.setGone(R.id.showmore, true);
            } else {
                baseViewHolder.setGone(R.id.showmore, false);
            }
        }
        // The header flag is true only for position 0 and only when showtop is set, so at most one
        // row carries it.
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
}
