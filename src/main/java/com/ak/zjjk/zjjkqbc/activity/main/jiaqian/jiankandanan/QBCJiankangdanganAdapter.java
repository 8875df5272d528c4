/*
 * Binds each health-record row for a patient: avatar, name, address, ID number, age and sex, plus
 * a strip of one-character badges, one for each flag field equal to "1". Two adapter-wide settings
 * affect every row: signingStatus controls the sign button's visibility, and isgaoyang chooses
 * which ID number field is shown. Both setters redraw the whole list. Clicks on the sign button
 * and the more button are registered as child clicks for the hosting screen to handle.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.view.BorderTextView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class QBCJiankangdanganAdapter extends AutoQuickAdapter<QBCReadHealthyNewBean.ListBean, AutoViewHolder> {

    /**
     * Compared with "0" in convert to decide the sign button's visibility. Because the field is
     * public, it can also be changed without a redraw.
     */
    public String signingStatus = "0";
    boolean isgaoyang = false;

    public QBCJiankangdanganAdapter(List<QBCReadHealthyNewBean.ListBean> data) {
        super(R.layout.jiankangdangan_item, data);
    }

    public String getSigningStatus() {
        return signingStatus;
    }

    //设置签约状态
    public void setSigningStatus(String signingStatus) {
        this.signingStatus = signingStatus;
        // Rebinds all rows so the new status takes effect at once.
        notifyDataSetChanged();
    }

    public void setisGaoyang(boolean gaoyang) {
        isgaoyang = gaoyang;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, QBCReadHealthyNewBean.ListBean item) {
        QBCUserHeadView qbcUserHeadView = (QBCUserHeadView) baseViewHolder.getView(R.id.iv_signPatient_avatar);
        qbcUserHeadView.setheadview(item.getPatientName(), "");
        //疾病字典
        AutoLinearLayout jichuzidianly = (AutoLinearLayout) baseViewHolder.getView(R.id.jichuzidianly);
        // Row views are reused for other items, so badges from an earlier binding are removed
        // before new ones are added.
        jichuzidianly.removeAllViews();
        boolean showjichuzidianly = false;
        // Each of the five flags adds one badge, in this fixed order, when it equals "1". Any
        // other value, including null, adds nothing, because the comparison is called on the
        // literal. For example, diabetes and pregnancy flags both set to "1" give two badges, each
        // with a 10-pixel right margin.
        if ("1".equals(item.getDiabetesFlag())) {
            showjichuzidianly = true;
            BorderTextView mBorderTextView = new BorderTextView(mContext);
            mBorderTextView.setText("糖");
            int colourCode = Color.parseColor("#777777");
            mBorderTextView.setTextColor(colourCode);
            mBorderTextView.setTextSize(10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 10;
            jichuzidianly.addView(mBorderTextView, params);
        }
        if ("1".equals(item.getHyperFlag())) {
            showjichuzidianly = true;
            BorderTextView mBorderTextView = new BorderTextView(mContext);
            mBorderTextView.setText("高");
            int colourCode = Color.parseColor("#777777");
            mBorderTextView.setTextColor(colourCode);
            mBorderTextView.setTextSize(10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 10;
            jichuzidianly.addView(mBorderTextView, params);
        }
        if ("1".equals(item.getMentallyFlag())) {
            showjichuzidianly = true;
            BorderTextView mBorderTextView = new BorderTextView(mContext);
            mBorderTextView.setText("精");
            int colourCode = Color.parseColor("#777777");
            mBorderTextView.setTextColor(colourCode);
            mBorderTextView.setTextSize(10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 10;
            jichuzidianly.addView(mBorderTextView, params);
        }
        if ("1".equals(item.getPhthisisFlag())) {
            showjichuzidianly = true;
            BorderTextView mBorderTextView = new BorderTextView(mContext);
            mBorderTextView.setText("肺");
            int colourCode = Color.parseColor("#777777");
            mBorderTextView.setTextColor(colourCode);
            mBorderTextView.setTextSize(10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 10;
            jichuzidianly.addView(mBorderTextView, params);
        }
        if ("1".equals(item.getPregnantWomanFlag())) {
            showjichuzidianly = true;
            BorderTextView mBorderTextView = new BorderTextView(mContext);
            mBorderTextView.setText("孕");
            int colourCode = Color.parseColor("#777777");
            mBorderTextView.setTextColor(colourCode);
            mBorderTextView.setTextSize(10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 10;
            jichuzidianly.addView(mBorderTextView, params);
        }
        // showjichuzidianly is true only if at least one badge was added, and it is passed to
        // setGone as the strip's visibility flag.
        baseViewHolder.setGone(R.id.jichuzidianly, showjichuzidianly);
        baseViewHolder.addOnClickListener(R.id.qianyuebt);
        baseViewHolder.setText(R.id.patient_name, item.getPatientName());
        baseViewHolder.setText(R.id.patient_address, item.getDetailedAddress());
        // isgaoyang picks the public _idCardNo field instead of getIdCardNo for the ID text.
        if(isgaoyang){
            baseViewHolder.setText(R.id.patient_idcard, item._idCardNo);
        } else {
            baseViewHolder.setText(R.id.patient_idcard, item.getIdCardNo());
        }
        // Age and sex are first reset to empty, so a reused row never keeps the previous patient's
        // values. When both sources are non-blank, the later one wins: with getAge "30" and
        // patientAge "31", the row shows getage("31").
        baseViewHolder.setText(R.id.patient_age, "");
        if (!StringUtils.isBlank(item.getAge()))
            baseViewHolder.setText(R.id.patient_age, QBCUserUtil.getage(item.getAge()));
        if (!StringUtils.isBlank(item.patientAge))
            baseViewHolder.setText(R.id.patient_age, QBCUserUtil.getage(item.patientAge));
        baseViewHolder.setText(R.id.patient_sex, "");
        if (!StringUtils.isBlank(item.getSex()))
            baseViewHolder.setText(R.id.patient_sex, QBCUserUtil.getsex(item.getSex()));
        if (!StringUtils.isBlank(item.gender))
            baseViewHolder.setText(R.id.patient_sex, QBCUserUtil.getsex(item.gender));
        //成员更多
        baseViewHolder.addOnClickListener(R.id.showmore);
        //是否显示签约
        baseViewHolder.setGone(R.id.qianyuebt, signingStatus.equals("0"));
    }

    public static final String PATIENTLIST = "patientlist";
}
