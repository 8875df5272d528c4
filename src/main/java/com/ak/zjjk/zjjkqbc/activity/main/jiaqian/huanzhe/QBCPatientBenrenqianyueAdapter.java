/*
 * Binds one patient bean to a row: avatar, performeDate, signFlag status, coloured label chips,
 * name, age, sex, address and tenant-dependent extras. A header with the total count shows only
 * above the first row. It is driven by showtop and count, which the owning list sets through
 * settop() before refreshing. On the QBC_GZL app type, a button opens an H5 page with the
 * patient's details packed into a parameter map.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.view.BorderTextView;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientBiaoqian;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QBCPatientBenrenqianyueAdapter extends AutoQuickAdapter<QBCPatientNewBean.ListBean, AutoViewHolder> {

    /**
     * When true, the showmore area appears on the last row only; when false, it is hidden on every
     * row.
     */
    boolean showbottom = false;
    /**
     * When true, the count header appears on the first row only.
     */
    boolean showtop = false;
    /**
     * Total patient count as text, shown in the header as 共N人.
     */
    public String count = "0";

    public QBCPatientBenrenqianyueAdapter(List<QBCPatientNewBean.ListBean> data) {
        super(R.layout.fragment_patient_list_benrenqianyue, data);
    }


    @Override
    protected void convert(final AutoViewHolder baseViewHolder, final QBCPatientNewBean.ListBean item) {

        QBCUserHeadView qbc_patient_icon = baseViewHolder.getView(R.id.qbc_patient_icon);
        qbc_patient_icon.setheadview(item.getPatientName(), "");

        // A blank performeDate shows a placeholder instead of an empty value.
        if (StringUtils.isEmpty(item.getPerformeDate())) {
            baseViewHolder.setText(R.id.patient_zuihoulvyueshijian, "最后履约时间:暂无　　　");
        } else {
            baseViewHolder.setText(R.id.patient_zuihoulvyueshijian, "最后履约时间:" + item.getPerformeDate());
        }
        // signFlag values 0 and 1 each get their own text and colour. A blank flag clears the
        // text, and any other value leaves the view as it was last bound.
        if (StringUtils.isEmpty(item.signFlag)) {
            baseViewHolder.setText(R.id.qianzitv, "");

        } else {
            if (item.signFlag.equals("0")) {
                baseViewHolder.setText(R.id.qianzitv, "未签字");
                baseViewHolder.setTextColor(R.id.qianzitv, mContext.getResources().getColor(R.color.qbc_main));
            }
            if (item.signFlag.equals("1")) {
                baseViewHolder.setText(R.id.qianzitv, "已签字");
                baseViewHolder.setTextColor(R.id.qianzitv, mContext.getResources().getColor(R.color.qbc_hz_jihuo));
            }
        }
        AutoLinearLayout jichuzidianly = baseViewHolder.getView(R.id.jichuzidianly);
        // Rows are recycled, so old chips are removed first; otherwise tags from an earlier
        // patient would pile up.
        jichuzidianly.removeAllViews();
        if (item.getPersonDictList() != null) {
            for (int i = 0; i < item.getPersonDictList().size(); i++) {
                QBCPatientBiaoqian personDictListBean = item.getPersonDictList().get(i);
                try {
                    BorderTextView mBorderTextView = new BorderTextView(mContext);
                    mBorderTextView.setText(personDictListBean.getLabelShortName());
                    // Falls back to the default blue when parsing the label's gradeColor throws,
                    // for example on null or an unparseable string.
                    int tColor = Color.parseColor("#4785FF");
                    try {
                        tColor = Color.parseColor(personDictListBean.getGradeColor());
                    } catch (Exception e) {

                    }
                    mBorderTextView.setTextColor(tColor); //border textview默认颜色
                    mBorderTextView.setTextSize(10); //border textview默认字体大小
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    layoutParams.rightMargin = 10;
                    jichuzidianly.addView(mBorderTextView, layoutParams);//添加一个标签textview
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        }

        baseViewHolder.setText(R.id.patient_name, item.getPatientName());
        baseViewHolder.setText(R.id.patient_age, QBCUserUtil.getage(QBCBeanUtil.getString(item.getAge())));
        // The address row is visible only when the address is not blank.
        baseViewHolder.setGone(R.id.patient_address, !StringUtils.isBlank(item.getAddress()));
        baseViewHolder.setText(R.id.patient_address, item.getAddress());
        // The paper archive code row follows the pingxiang tenant flag and shows 暂无 for a blank
        // code.
        baseViewHolder.setGone(R.id.patient_zhizhidanganbianma, QBCAppConfig.is_pingxiangzhihuiyiliao_zuhu);
        baseViewHolder.setText(R.id.patient_zhizhidanganbianma, "纸质档案编码:" + (StringUtils.isBlank(item.paperArchiveCode) ? "暂无" : item.paperArchiveCode));
        baseViewHolder.setGone(R.id.patient_yiliaozhifufanghi, !StringUtils.isBlank(item.medicareName));
        baseViewHolder.setText(R.id.patient_yiliaozhifufanghi, item.medicareName);

        baseViewHolder.setText(R.id.patient_sex, QBCUserUtil.getsex(item.getSex()));
        // Every row gets this text, but only the first row's header is made visible below.
        baseViewHolder.setText(R.id.toply_tv, "共" + count + "人");
        baseViewHolder.addOnClickListener(R.id.showmore);
        //展开区域
        baseViewHolder.setGone(R.id.showmore, showbottom);
        // Compares the row position with the data size so that only the final row keeps showmore.
        if (showbottom) {
            if (baseViewHolder.getPosition() == getData().size() - 1) {
                baseViewHolder.setGone(R.id.showmore, true);
            } else {
                baseViewHolder.setGone(R.id.showmore, false);
            }
        }
        //显示共多少人
        if (showtop) {
            if (baseViewHolder.getPosition() == 0) {
                baseViewHolder.setGone(R.id.toply, true);
            } else {
                baseViewHolder.setGone(R.id.toply, false);
            }
        } else {
            baseViewHolder.setGone(R.id.toply, false);
        }
        // 仅 QBC_GZL 应用类型显示增值服务按钮
        baseViewHolder.setGone(R.id.patient_zengzhifangan, QBCAppConfig.getappType().equals(QBCAppConfig.QBC_GZL));
        // The listener is set on every bind, so a recycled row always opens the patient it
        // currently shows.
        baseViewHolder.getView(R.id.patient_zengzhifangan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String residentId = item.getArchiveId();
                String personType = "";
                if (item.getPersonDictList() != null) {
                    for (int j = 0; j < item.getPersonDictList().size(); j++) {
                        // Joins label codes with commas and then drops the trailing one. Codes A
                        // and B give A,B, which is trimmed to A,B; no labels give an empty string.
                        personType += item.getPersonDictList().get(j).getLabelCode() + ",";
                    }
                }
                if (personType.endsWith(",")) {
                    personType = personType.substring(0, personType.length() - 1);
                }
                String signId = item.getSignCurrentId();

                // Parameters for the H5 page; needSelect and onlyZengzhi are fixed at 1.
                Map<String, Object> map = new HashMap<>();
                map.put("residentId", residentId);
                map.put("personType", personType);
                map.put("signCurrentId", signId);
                map.put("residentName", item.getPatientName());
                map.put("residentMobile", item.patientMobile);
                map.put("idCardNo", item.getIdCardNo());

                map.put("gender", item.getSex());
                map.put("needSelect", "1");
                map.put("onlyZengzhi", "1");
                QBCUrlH5Config.toBrowser(mContext, "/doctor/sign-family-select-package?type=update", map);
            }
        });

    }

    /**
     * Only stores the flag and the total. The list must be refreshed for the header to change, as
     * the fragment does after loading.
     */
    public void settop(boolean ishow, String count) {
        showtop = ishow;
        this.count = count;
    }

}
