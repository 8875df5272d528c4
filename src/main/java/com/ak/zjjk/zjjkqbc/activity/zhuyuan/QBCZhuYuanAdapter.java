/*
 * Binds one patient row of a BaseQuickAdapter list: header image, name, sex and age, doctor and
 * department, a status label and action buttons. convert works in a fixed order. It sets defaults,
 * then picks the status label and add-plan button from manageStatus, then lets the ignore flag
 * override both. It then fills type-specific fields chosen by curtype, and finally applies the
 * chronic-mode rules. Because later setGone and setText calls overwrite earlier ones, moving a
 * step changes what a row shows. The tenant flag QBCAppConfig.is_xiongke_zuhu and the
 * constructor's chronictype change which buttons appear and how they look.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

public class QBCZhuYuanAdapter extends BaseQuickAdapter<QBC_hospital_patientBean.ListBean, BaseViewHolder> {

    /**
     * Chooses the row variant in convert: "1" shows getOutTime, "0" shows getInTime and "2" shows
     * getVisitTime. Any other value skips that block, so those views keep whatever a recycled
     * holder last showed.
     */
    String curtype;

    /**
     * Overwritten by the constructor; it must not be null, because convert calls equals on it.
     */
    String chronictype = "0";

    public QBCZhuYuanAdapter(@Nullable List<QBC_hospital_patientBean.ListBean> data, String type, String chronictype) {
        super(R.layout.qbc_zhuyuan_adapter, data);
        curtype = type;
        this.chronictype = chronictype;
    }

    @Override
    protected void convert(BaseViewHolder helper, QBC_hospital_patientBean.ListBean item) {
        QBCUserHeadView mQBCUserHeadView = helper.getView(R.id.qbc_headview_zy);
        mQBCUserHeadView.setheadview(item.getPatientName(), "");
        helper.setText(R.id.name, QBCBeanUtil.getString(item.getPatientName()));
        // The sex name and age are joined before QBCBeanUtil.getString is called, so getString
        // receives the whole joined text.
        helper.setText(R.id.sexage, QBCBeanUtil.getString(item.getPatientSexName() + " " + QBCUserUtil.getage(item.getPatientAge())));
        // The department is appended only when present, giving text like "doctor / department";
        // otherwise only the doctor name is shown.
        if (TextUtils.isEmpty(item.getInDeptName())) {
            helper.setText(R.id.zhuguanyishengtv, QBCBeanUtil.getString(item.getDoctorStaffName()));
        } else {
            helper.setText(R.id.zhuguanyishengtv,
                    QBCBeanUtil.getString(item.getDoctorStaffName()) + " / " + QBCBeanUtil.getString(item.getInDeptName()));
        }
        // Both views are reset to visible on every bind because holders are reused; the later
        // branches then hide them as needed.
        helper.setGone(R.id.tianjianfangantv, true);
        helper.setGone(R.id.weijiandangtv, true);

        /**
         * 该租户模式下默认不显示状态标签
         */
        if (QBCAppConfig.is_xiongke_zuhu) {
            // In tenant mode the status label is hidden, but the branches below still set its text
            // and colours.
            helper.setGone(R.id.weijiandangtv, false);
        }
        TextView weijiandangtv = helper.getView(R.id.weijiandangtv);
        // manageStatus "3" and "2" each get their own label and button text. Any other value,
        // including empty, falls to the completed style and hides the action button.
        if (QBCBeanUtil.getString(item.getManageStatus()).equals("3")) {
            weijiandangtv.setText("无方案");
            weijiandangtv.setTextColor(Color.parseColor("#4785FF"));
            weijiandangtv.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_zhuyuan_2));
            helper.setText(R.id.tianjianfangantv, QBCBeanUtil.getString("新增方案"));
            /**
             * 租户模式
             */
            if (QBCAppConfig.is_xiongke_zuhu) {
                helper.setText(R.id.tianjianfangantv, QBCBeanUtil.getString("添加方案"));
                // A blank archiveId only greys the button out; its click listener is still
                // attached further down, so the click handler must check this case itself.
                if (StringUtils.isBlank(item.getArchiveId())) {
                    helper.setTextColor(R.id.tianjianfangantv, mContext.getResources().getColor(R.color.text_color_999));
                    helper.setBackgroundRes(R.id.tianjianfangantv, R.drawable.qbc_bg_wz_bukeyong);
                } else {
                    helper.setTextColor(R.id.tianjianfangantv, mContext.getResources().getColor(R.color.qbc_main));
                    helper.setBackgroundRes(R.id.tianjianfangantv, R.drawable.qbc_bg_wz_keyong);
                }
            }
        } else if (QBCBeanUtil.getString(item.getManageStatus()).equals("2")) {
            weijiandangtv.setText("未报到");
            weijiandangtv.setTextColor(Color.parseColor("#F5AB1E"));
            weijiandangtv.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_zhuyuan_3));
            helper.setText(R.id.tianjianfangantv, QBCBeanUtil.getString("扫码报到"));
            /**
             * 租户模式
             */
            if (QBCAppConfig.is_xiongke_zuhu) {
                helper.setText(R.id.tianjianfangantv, QBCBeanUtil.getString("添加方案"));
                if (StringUtils.isBlank(item.getArchiveId())) {
                    helper.setTextColor(R.id.tianjianfangantv, mContext.getResources().getColor(R.color.text_color_999));
                    helper.setBackgroundRes(R.id.tianjianfangantv, R.drawable.qbc_bg_wz_bukeyong);
                } else {
                    helper.setTextColor(R.id.tianjianfangantv, mContext.getResources().getColor(R.color.qbc_main));
                    helper.setBackgroundRes(R.id.tianjianfangantv, R.drawable.qbc_bg_wz_keyong);
                }
            }

        } else {
            weijiandangtv.setText("已完成");
            weijiandangtv.setTextColor(Color.parseColor("#777777"));
            weijiandangtv.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_zhuyuan_4));
            // Completed rows never show the action button, whatever the tenant mode.
            helper.setGone(R.id.tianjianfangantv, false);
        }

        helper.addOnClickListener(R.id.tianjianfangantv);
        helper.addOnClickListener(R.id.naruguanlitv);

        // getIgnoreFlag is compared without a null guard, so every item needs a non-null flag.
        // With "0", the button stays visible only for status "3" or "2"; any other flag hides the
        // button and replaces the status label with the ignored style.
        if (item.getIgnoreFlag().equals("0")) {
            helper.setText(R.id.right_tv, "忽略");
            helper.setBackgroundRes(R.id.right_tv, R.drawable.qbc_hulue_hl);
            if (QBCBeanUtil.getString(item.getManageStatus()).equals("3") || QBCBeanUtil.getString(item.getManageStatus()).equals("2")) {
                helper.setGone(R.id.tianjianfangantv, true);
            } else {
                helper.setGone(R.id.tianjianfangantv, false);
            }
        } else {
            helper.setText(R.id.right_tv, "取消\n忽略");
            helper.setBackgroundRes(R.id.right_tv, R.drawable.qbc_hulue_hl_off);
            helper.setGone(R.id.tianjianfangantv, false);

            weijiandangtv.setText("已忽略");
            weijiandangtv.setTextColor(Color.parseColor("#777777"));
            weijiandangtv.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_zhuyuan_4));
        }
        // Child clicks on these views, and on the two registered above, are reported through
        // BaseQuickAdapter's item-child click listener, not handled here.
        helper.addOnClickListener(R.id.right);
        helper.addOnClickListener(R.id.onv);

        if ("1".equals(curtype)) {
            helper.setText(R.id.bed_no, "" + QBCBeanUtil.getString(item.getBedNo()));
            // A blank bed number clears the text and hides the whole bed row instead of showing an
            // empty value.
            if (StringUtils.isBlank(item.getBedNo())) { //床位
                helper.setText(R.id.bed_no, "");
                helper.setGone(R.id.bed_no_rv, false);
            } else {
                helper.setGone(R.id.bed_no_rv, true);
            }

            helper.setText(R.id.zhuguanhushitv, QBCBeanUtil.getString(item.getNuserStaffName()));
            helper.setGone(R.id.zhuguanyishengly, true);

            // Only type "1" shows the extra diagnosis row, filled from getOutDiagnoseName.
            helper.setGone(R.id.cyzd_ll, true);
            helper.setText(R.id.zhenduantv, QBCBeanUtil.getString(item.getDiagnoseName()));
            helper.setText(R.id.cyzd_tv, QBCBeanUtil.getString(QBCBeanUtil.getString(item.getOutDiagnoseName())));
            helper.setText(R.id.zyhz_rq, "出院日期：");
            helper.setText(R.id.ruyuanriqitv, QBCBeanUtil.getString(item.getOutTime()));

        } else if ("0".equals(curtype)) {
            helper.setText(R.id.bed_no, "" + QBCBeanUtil.getString(item.getBedNo()));
            if (StringUtils.isBlank(item.getBedNo())) { //床位
                helper.setText(R.id.bed_no, "");
                helper.setGone(R.id.bed_no_rv, false);
            } else {
                helper.setGone(R.id.bed_no_rv, true);
            }

            helper.setText(R.id.zhuguanhushitv, QBCBeanUtil.getString(item.getNuserStaffName()));
            helper.setGone(R.id.zhuguanyishengly, true);

            // Type "0" matches type "1" but hides the extra diagnosis row and shows the in-time.
            helper.setGone(R.id.cyzd_ll, false);
            helper.setText(R.id.zhenduantv, QBCBeanUtil.getString(item.getDiagnoseName()));
            helper.setText(R.id.zyhz_rq, "入院日期：");
            helper.setText(R.id.ruyuanriqitv, QBCBeanUtil.getString(item.getInTime()));
        } else if ("2".equals(curtype)) {
            // Type "2" reuses the bed_no view for the department name and hides bed_no_chjuang. It
            // shows visit staff in the nurse slot and hides the doctor line, relabelling it for
            // the visit.
            helper.setText(R.id.bed_no, "" + QBCBeanUtil.getString(item.getDeptName()));
            helper.setGone(R.id.bed_no_chjuang, false);//床位
            helper.setGone(R.id.bed_no_rv, true);
            helper.setText(R.id.zhuguanhushitv, QBCBeanUtil.getString(item.getVisitStaffName()));
            helper.setGone(R.id.zhuguanyishengly, false);

            helper.setGone(R.id.cyzd_ll, false);
            helper.setText(R.id.zhenduantv, QBCBeanUtil.getString(item.getDiagnoseName()));
            helper.setText(R.id.zyhz_rq, "就诊日期：");
            helper.setText(R.id.hushioryisheng, "主治医生：");
            helper.setText(R.id.ruyuanriqitv, QBCBeanUtil.getString(item.getVisitTime()));
        }

        // Hidden by default. It is shown only when chronictype is "1", archiveId is present and
        // managedId is blank; for example archiveId "A1" with managedId "" shows it, while any
        // non-blank managedId hides it.
        helper.setGone(R.id.naruguanlitv, false);
        if (chronictype.equals("1") && !StringUtils.isBlank(item.getArchiveId()) && StringUtils.isBlank(item.managedId)) {
            helper.setGone(R.id.naruguanlitv, true);
        }

        // Applied last so it wins: in chronic mode a status "3" row never shows the add-plan
        // button, even where the ignore-flag step made it visible.
        if (QBCBeanUtil.getString(item.getManageStatus()).equals("3") && chronictype.equals("1")) {
            helper.setGone(R.id.tianjianfangantv, false);
        }

    }

}
