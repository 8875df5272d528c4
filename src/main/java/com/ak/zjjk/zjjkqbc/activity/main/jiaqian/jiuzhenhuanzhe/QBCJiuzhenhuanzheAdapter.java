/*
 * Binds QBCHuanzhelistBean.ListBean items to jiankangdangan_item rows. One adapter-wide dataType
 * decides the type label for every row and which fields the rows show: "3" uses the
 * registered-user layout and other values the visit layout. Clicks on qianyuebt and showmore are
 * registered as child clicks for the host to handle. The setters redraw all rows because the mode
 * applies to every item.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class QBCJiuzhenhuanzheAdapter extends AutoQuickAdapter<QBCHuanzhelistBean.ListBean, AutoViewHolder> {
    public static final String PATIENTLIST = "patientlist";

    public String signingStatus = "0";

    /**
     * "1" labels rows as outpatient and "2" as inpatient. Any other value labels them as
     * registered users, and "3" also switches to the ID card, contact and area-address fields.
     */
    public String dataType = "1";


    public QBCJiuzhenhuanzheAdapter(List<QBCHuanzhelistBean.ListBean> data) {
        super(R.layout.jiankangdangan_item, data);
    }

    public String getDataType() {
        return dataType;
    }

    /**
     * notifyDataSetChanged rebinds rows that are already showing, so their labels and fields
     * follow the new type at once.
     */
    public void setDataType(String dataType) {
        this.dataType = dataType;
        notifyDataSetChanged();
    }

    public String getSigningStatus() {
        return signingStatus;
    }

    public void setSigningStatus(String signingStatus) {
        // Changing the status redraws every row, just as setDataType does.
        this.signingStatus = signingStatus;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final AutoViewHolder baseViewHolder, final QBCHuanzhelistBean.ListBean item) {
        QBCUserHeadView qbcUserHeadView = (QBCUserHeadView) baseViewHolder.getView(R.id.iv_signPatient_avatar);
        qbcUserHeadView.setheadview(item.getPatientName(), "");


        AutoLinearLayout jichuzidianly = baseViewHolder.getView(R.id.jichuzidianly);
        // Rows are recycled, so leftover child views are removed before binding. showjichuzidianly
        // is fixed at false for every row.
        jichuzidianly.removeAllViews();

        final boolean showjichuzidianly = false;
        if ("1".equals(dataType)) {
            baseViewHolder.setText(R.id.type, "门诊");
        } else if ("2".equals(dataType)) {
            baseViewHolder.setText(R.id.type, "住院");
        } else {
            baseViewHolder.setText(R.id.type, "注册用户");
        }
        baseViewHolder.setGone(R.id.jichuzidianly, showjichuzidianly);


        baseViewHolder.addOnClickListener(R.id.qianyuebt);
        baseViewHolder.setText(R.id.patient_name, item.getPatientName());
        // A blank age shows an empty field instead of being passed to getage.
        if (StringUtils.isBlank(item.getPatientAge())) {
            baseViewHolder.setText(R.id.patient_age, "");
        } else {
            baseViewHolder.setText(R.id.patient_age, QBCUserUtil.getage(QBCBeanUtil.getString(item.getPatientAge())));
        }
        baseViewHolder.setText(R.id.patient_sex, QBCUserUtil.getsex(item.getGender()));
        baseViewHolder.addOnClickListener(R.id.showmore);

        // The qianyuebt visibility is set from each row's signFlag, compared as the string "1".
        baseViewHolder.setGone(R.id.qianyuebt, item.getSignFlag().equals("1"));


        if (dataType.equals("3")) {
            baseViewHolder.setGone(R.id.patient_addressdetially, true);
            baseViewHolder.setText(R.id.zd, "身份证：" + item.get_idCardNo() + "");
            baseViewHolder.setText(R.id.patient_idcard, "联系方式：" + item.get_mobile() + "");

            // Null area parts are skipped and the rest joined with no separator. With province
            // "P", county "C", town null and village "V", the text is "现住址：PCV".
            baseViewHolder.setText(R.id.patient_address, "现住址：");
            try {
                String adress = "现住址：";
                adress += item.paProvinceCodeName == null ? "" : item.paProvinceCodeName;
                adress += item.paCountyCodeName == null ? "" : item.paCountyCodeName;
                adress += item.paTownCodeName == null ? "" : item.paTownCodeName;
                adress += item.paVillageName == null ? "" : item.paVillageName;
                baseViewHolder.setText(R.id.patient_address, adress);
            } catch (Exception e) {
                e.printStackTrace();
            }
            baseViewHolder.setText(R.id.patient_addressdetial, "详细地址：" + item.getDetailedAddress() + "");


        } else {
            // Visibility is set in both branches, so a recycled row never keeps the state from
            // another mode.
            baseViewHolder.setGone(R.id.patient_addressdetially, false);
            baseViewHolder.setText(R.id.zd, "诊断：" + item.getDiagnoseName() + "");
            baseViewHolder.setText(R.id.patient_idcard, "身份证：" + item.get_idCardNo() + "");
            baseViewHolder.setText(R.id.patient_address, "住址：" + item.getDetailedAddress() + "");
        }
    }

}
