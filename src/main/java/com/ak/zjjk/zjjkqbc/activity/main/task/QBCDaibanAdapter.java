/*
 * Binds every to-do entry in the list onto one of fourteen row layouts, chosen by the entry's type
 * code as registered in the constructor. For each row, convert reads the entry's type and parses
 * its extendContent JSON into a type-specific bean with Gson. The SERVICE and JIEYUE rows also
 * read patientExtendContent with org.json. From these beans it fills texts, colors, visibility and
 * nested lists on the recycled row holder. Most taps are only registered with addOnClickListener,
 * so the owning screen's child-click handler receives them. Only two listeners are set directly
 * here: the recipe drug list, and the referral button under one tenant flag. Global QBCAppConfig
 * settings (role, tenant flags, insurance display) change what several row types show.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCZhongyaoTianjiayaopin_xiangqingAdapter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCDinDanBean;
import com.ak.zjjk.zjjkqbc.activity.main.fenzhen.QBCFenZhenDataActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCPatientNewBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.view.BorderTextView;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCUserpreviewlistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientBiaoqian;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCFauditBean;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCFaudit_YaopinListAdapter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisReclistBean;
import com.ak.zjjk.zjjkqbc.activity.yddy.GetYAOListBean;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCYaoDianOrderZiQvYaoPinAdapter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCTintUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Multi-item adapter. Each entry's getType() picks the layout registered with addItemType, and the
 * base class inflates that layout and calls convert with a holder for it. Row views are recycled
 * across entries of the same type. A text, color or visibility that one bind sets stays on the
 * view for the next entry unless that bind sets it again, which is why many branches set a default
 * before the status-specific value.
 */
public class QBCDaibanAdapter extends BaseMultiItemQuickAdapter<QBCGetDaiBanListBean.ListBean, AutoViewHolder> {

    /**
     * Registers the type-to-layout pairs used by the base class when it creates holders. Each type
     * constant comes from QBCDaiBanTaskActivity. The data list is handed straight to the base
     * adapter, so later changes to it go through the base class's own data methods.
     */
    public QBCDaibanAdapter(List<QBCGetDaiBanListBean.ListBean> data) {
        super(data);
        addItemType(QBCDaiBanTaskActivity.SERVICE_Type, R.layout.qbc_daiban_fuwufangan_item);
        addItemType(QBCDaiBanTaskActivity.CONSULT_Type, R.layout.qbc_interrogation_data_adapter);
        addItemType(QBCDaiBanTaskActivity.RECIPE_Type, R.layout.qbc_cfsh_data_adapter);
        addItemType(QBCDaiBanTaskActivity.WAITING_DRUG_Type, R.layout.qbc_yddy_adapter);
        // WAITING_DRUG_Type and WAITING_DRUG2_Type share the pharmacy order layout. The branches
        // in convert test only WAITING_DRUG_Type, so WAITING_DRUG2_Type rows get only the common
        // first step of convert.
        addItemType(QBCDaiBanTaskActivity.WAITING_DRUG2_Type, R.layout.qbc_yddy_adapter);
        addItemType(QBCDaiBanTaskActivity.COOP, R.layout.qbc_xiezuo_listdata_adapter);
        addItemType(QBCDaiBanTaskActivity.DualReferral, R.layout.qbc_shuanxiang_adapter);
        addItemType(QBCDaiBanTaskActivity.JIQQIAN, R.layout.qbc_jiaqian_daiban_adapter);
        addItemType(QBCDaiBanTaskActivity.QIANYUE, R.layout.qbc_jiaqian_qianyue_adapter);
        addItemType(QBCDaiBanTaskActivity.XVYUE, R.layout.qbc_xvyue_daiban_adapter);
        addItemType(QBCDaiBanTaskActivity.ZHUANJIE, R.layout.qbc_zhuanjie_daiban_adapter);
        addItemType(QBCDaiBanTaskActivity.JIEYUE, R.layout.qbc_jieyue_adapter);
        addItemType(QBCDaiBanTaskActivity.DAIQIANYUE, R.layout.qbc_daiqian_adapter);
        addItemType(QBCDaiBanTaskActivity.HULI, R.layout.qbc_hulidaiban_adapter);
    }

    @Override
    protected void convert(AutoViewHolder helper, final QBCGetDaiBanListBean.ListBean bean) {
        // Shows qbc_daiban_ok before any branch runs. Not every registered layout necessarily
        // contains that id, and the holder's visibility call acts on whatever view lookup returns.
        // The try/catch lets the bind continue for layouts where that step throws, instead of
        // aborting the whole row.
        try {
                helper.setGone(R.id.qbc_daiban_ok, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Consult entries. extendContent is parsed into QBCWenzhenlistBean.ListBean. A chain on
        // serviceCode decides which service tag (wz_tw, wz_sp, wz_fr, wz_yy, wz_yuyin) is visible
        // and what it reads. Inside each case, consultStatus "2" to "5" sets the status text, its
        // color, the button texts and the time line. Any other status leaves those views as the
        // layout or a previous bind left them.
        if (bean.getType() == QBCDaiBanTaskActivity.CONSULT_Type) {
            // onv, qbc_wz_off and qbc_wz_ok are child-click targets. The screen's child-click
            // listener receives them with the adapter position and resolves which entry was
            // tapped.
            helper.addOnClickListener(R.id.onv);
            helper.addOnClickListener(R.id.qbc_wz_off);
            helper.addOnClickListener(R.id.qbc_wz_ok);
            String str = bean.getExtendContent();
            final QBCWenzhenlistBean.ListBean item = GsonUtils.getGson().fromJson(str, QBCWenzhenlistBean.ListBean.class);
            // The appointment line prefers sourceStartTime and falls back to applyTime only when
            // sourceStartTime is blank. Several service cases below then decide whether this line
            // is shown at all.
            if (StringUtils.isBlank(item.getSourceStartTime())) {
                helper.setText(R.id.qbc_wz_data_tv_haoyuan, "预约时间：" + QBCBeanUtil.getString(item.getApplyTime()));
            } else {
                helper.setText(R.id.qbc_wz_data_tv_haoyuan, "预约时间：" + QBCBeanUtil.getString(item.getSourceStartTime()));
            }

            if (item != null) {
                // Per-bind defaults: the decline button is shown, while the cancel-reason line and
                // qbc_wz_dzbl are hidden. The status blocks below hide or show these again.
                // Without this reset a recycled row that last showed a cancelled or finished entry
                // would keep those views in that state.
                helper.setGone(R.id.qbc_wz_off, true);
                helper.setGone(R.id.qbc_wz_data_tv_qx, false);
                helper.setGone(R.id.qbc_wz_dzbl, false);
                // Renewal consults show the wz_tw tag relabelled and hide every other tag. The
                // appointment line stays visible. The label highlight on the description applies
                // in this case.
                if ("CONTINUATION_CONSULT".equals(item.getServiceCode())) {
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                    helper.setGone(R.id.wz_tw, true);
                    helper.setText(R.id.wz_tw, "复诊续方");
                    helper.setGone(R.id.wz_sp, false);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, false);
                    // Status codes shared by the consult cases. "2" is pending and shows endTime
                    // as the order deadline. "3" is in progress: it shows endTime as the service
                    // deadline, hides the decline button and sets the accept button to enter the
                    // room. "4" is finished: it shows accpetTime and sets the button to view. "5"
                    // is cancelled: it shows the reason line, the cancel time and the view button.
                    if ("2".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待接诊");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    }
                    if ("3".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入诊室");
                    }
                    if ("4".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, true);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                    }
                    if ("5".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                    }
                    // The description is colored only when label is non-empty and occurs in it.
                    // indexOf searches the whole content string, prefix included, and the first
                    // match is colored. Example: description "头痛发热" with label "发热" gives content
                    // "病情描述：头痛发热". The five-character prefix puts "发热" at index 7, so the span
                    // covers [7, 9).
                    if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                        String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                        //创建一个 SpannableString对象
                        SpannableString mSpannableString = new SpannableString(content);
                        //设置字体前景色
                        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(QBCBeanUtil.getString(item.getLabel())), content.indexOf(QBCBeanUtil.getString(item.getLabel())) + QBCBeanUtil.getString(item.getLabel()).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        // The spanned text replaces any plain text from an earlier bind. The else
                        // branch sets plain text, so a recycled row never keeps a stale color
                        // span.
                        helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                    } else {
                        helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                    }
                } else if ("VOICE_CONSULT".equals(item.getServiceCode())) {
                    helper.setGone(R.id.wz_sp, false);
                    helper.setGone(R.id.wz_tw, false);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, true);
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                    if ("2".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待接诊");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    }
                    if ("3".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入诊室");
                    }
                    if ("4".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, true);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                    }
                    if ("5".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                    }
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                } else if ("VIDEO_CONSULT".equals(item.getServiceCode())) {
                    helper.setGone(R.id.wz_sp, true);
                    helper.setGone(R.id.wz_tw, false);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, false);
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                    if ("2".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待接诊");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    }
                    if ("3".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入诊室");
                    }
                    if ("4".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, true);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                    }
                    if ("5".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                    }
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                } else if ("FAMILY_CONSULT".equals(item.getServiceCode())) {
                    helper.setGone(R.id.wz_sp, true);
                    helper.setGone(R.id.wz_tw, false);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, false);
                    helper.setText(R.id.wz_sp, "家庭问诊");
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                    if ("2".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待接诊");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    }
                    if ("3".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入诊室");
                    }
                    if ("4".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, true);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                    }
                    if ("5".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                    }
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                } else if ("MEDICATION_CONSULT".equals(item.getServiceCode())) {
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);
                    helper.setGone(R.id.wz_tw, false);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_sp, false);
                    helper.setGone(R.id.wz_yy, true);
                    helper.setGone(R.id.wz_yuyin, false);
                    helper.setText(R.id.wz_yy, "用药咨询");
                    if ("2".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待服务");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                        helper.setText(R.id.qbc_wz_ok, "接单");
                    }
                    if ("3".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入咨询");
                    }
                    if ("4".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                    }
                    if ("5".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                    }
                    helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                } else if ("FEVER_CONSULT".equals(item.getServiceCode())) {
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);
                    helper.setGone(R.id.wz_tw, false);
                    helper.setGone(R.id.wz_sp, false);
                    helper.setGone(R.id.wz_fr, true);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, false);
                    if ("2".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待服务");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                        helper.setText(R.id.qbc_wz_ok, "接单");
                    }
                    if ("3".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入咨询");
                    }
                    if ("4".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                    }
                    if ("5".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                    }
                    helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                } else if ("HEALTH_CONSULT".equals(item.getServiceCode())) {
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);
                    helper.setGone(R.id.wz_tw, false);
                    helper.setGone(R.id.wz_sp, true);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, false);
                    helper.setText(R.id.wz_sp, "健康咨询");
                    if ("2".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待服务");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                        helper.setText(R.id.qbc_wz_ok, "接单");
                    }
                    if ("3".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入咨询");
                    }
                    if ("4".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                    }
                    if ("5".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                    }
                    helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                } else if ("NURSE_CONSULT".equals(item.getServiceCode())) {
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);
                    helper.setGone(R.id.wz_tw, false);
                    helper.setGone(R.id.wz_sp, true);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, false);
                    helper.setText(R.id.wz_sp, "护理咨询");
                    // The holder returns the same TextView each bind, so the color and background
                    // set here stay on that view object.
                    TextView mview = helper.getView(R.id.wz_sp);
                    mview.setTextColor(Color.parseColor("#FFAD11"));
                    mview.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_hulizx));
                    if ("2".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待服务");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                        helper.setText(R.id.qbc_wz_ok, "接单");
                    }
                    if ("3".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入咨询");
                    }
                    if ("4".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                    }
                    if ("5".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                    }
                    helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                } else if ("GRAPHIC_CONSULT".equals(item.getServiceCode())) {
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                    helper.setGone(R.id.wz_tw, true);
                    helper.setGone(R.id.wz_sp, false);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, false);
                    if ("2".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待接诊");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    }
                    if ("3".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入诊室");
                    }
                    if ("4".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, true);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                    }
                    if ("5".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                    }
                    if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                        String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                        //创建一个 SpannableString对象
                        SpannableString mSpannableString = new SpannableString(content);
                        //设置字体前景色
                        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(QBCBeanUtil.getString(item.getLabel())), content.indexOf(QBCBeanUtil.getString(item.getLabel())) + QBCBeanUtil.getString(item.getLabel()).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                    } else {
                        helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                    }
                } else if ("FREE_MEDICAL_CONSULT".equals(item.getServiceCode())) {
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                    helper.setText(R.id.wz_tw, item.getServiceName());
                    helper.setGone(R.id.wz_tw, true);
                    helper.setGone(R.id.wz_sp, false);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, false);
                    if ("2".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待接诊");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    }
                    if ("3".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入诊室");
                    }
                    if ("4".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, true);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                    }
                    if ("5".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                    }
                    if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                        String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                        //创建一个 SpannableString对象
                        SpannableString mSpannableString = new SpannableString(content);
                        //设置字体前景色
                        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(QBCBeanUtil.getString(item.getLabel())), content.indexOf(QBCBeanUtil.getString(item.getLabel())) + QBCBeanUtil.getString(item.getLabel()).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                    } else {
                        helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                    }
                } else {
                    // Both arms set wz_tw's color and background, so the TEAM_CONSULT styling and
                    // the default styling each fully replace whatever a recycled row carried.
                    TextView mview = helper.getView(R.id.wz_tw);
                    if ("TEAM_CONSULT".equals(item.getServiceCode())) {
                        mview.setTextColor(Color.parseColor("#333333"));
                        mview.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_tuandui_15px));
                    } else {
                        mview.setTextColor(Color.parseColor("#12CB76"));
                        mview.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_wenzhen));
                    }
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                    helper.setText(R.id.wz_tw, item.getServiceName());
                    helper.setGone(R.id.wz_tw, true);
                    helper.setGone(R.id.wz_sp, false);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, false);
                    if ("2".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待接诊");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    }
                    if ("3".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入诊室");
                    }
                    if ("4".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, true);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                    }
                    if ("5".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                    }
                    if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                        String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                        //创建一个 SpannableString对象
                        SpannableString mSpannableString = new SpannableString(content);
                        //设置字体前景色
                        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(QBCBeanUtil.getString(item.getLabel())), content.indexOf(QBCBeanUtil.getString(item.getLabel())) + QBCBeanUtil.getString(item.getLabel()).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                    } else {
                        helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                    }
                }
                // Runs after the whole serviceCode chain and overrides it. When
                // continuationConsultFlag is "1" and the code is not FAMOUS_FORMULAS, the tag,
                // appointment line, status views and description are all redone as a renewal
                // consult. Example: a MEDICATION_CONSULT entry with the flag hid the appointment
                // line above, but ends with it shown and wz_tw reading "复诊续方".
                if ("1".equals(item.getContinuationConsultFlag()) && !"FAMOUS_FORMULAS".equals(item.getServiceCode())) {
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                    helper.setGone(R.id.wz_tw, true);
                    helper.setText(R.id.wz_tw, "复诊续方");
                    helper.setGone(R.id.wz_sp, false);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, false);
                    if ("2".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待接诊");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    }
                    if ("3".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入诊室");
                    }
                    if ("4".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, true);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                    }
                    if ("5".equals(item.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                    }
                    if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                        String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                        //创建一个 SpannableString对象
                        SpannableString mSpannableString = new SpannableString(content);
                        //设置字体前景色
                        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(QBCBeanUtil.getString(item.getLabel())), content.indexOf(QBCBeanUtil.getString(item.getLabel())) + QBCBeanUtil.getString(item.getLabel()).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                    } else {
                        helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                    }
                }
                // Patient line: name, sex text and age text from QBCUserUtil, joined by three
                // spaces. The gender and age codes are passed through QBCBeanUtil.getString before
                // conversion.
                String jzrxx = "就  诊  人：" + QBCBeanUtil.getString(item.getPatientName()) + "   " + QBCUserUtil.getsex(QBCBeanUtil.getString(item.getPatientGender())) + "   " + QBCUserUtil.getage(QBCBeanUtil.getString(item.getPatientAge()));
                helper.setText(R.id.qbc_wz_data_tv_jzr, jzrxx);
                // The header block (name, sex, age, avatar) describes the applicant, from the
                // apply* fields, which may differ from the patient shown in the line above.
                helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(item.getApplyRealname()));
                helper.setText(R.id.qbc_wz_xb, QBCUserUtil.getsex(QBCBeanUtil.getString(item.getApplyGender())));
                helper.setText(R.id.qbc_wz_nl, QBCUserUtil.getage(QBCBeanUtil.getString(item.getApplyAge())));
                final QBCUserHeadView qbcUserHeadView = helper.getView(R.id.qbc_wz_QBCUserHeadView);
                qbcUserHeadView.setheadview(QBCBeanUtil.getString(item.getApplyRealname()), QBCBeanUtil.getString(item.getApplyAvatar()));
                // Payment label defaults to "自费" and switches to "医保" only when insurFlag is "1".
                // Setting the default each time resets recycled rows.
                helper.setText(R.id.wz_fufeizhuangtai, "自费");
                if (QBCBeanUtil.getString(item.getInsurFlag()).equals("1")) {
                    helper.setText(R.id.wz_fufeizhuangtai, "医保");
                }
                // The payment label is hidden unless the app-wide setting
                // QBCAppConfig.CANSHUFENFA_YIBAO equals "1". The same switch applies to every
                // consult row.
                helper.setGone(R.id.wz_fufeizhuangtai, false);
                if (QBCAppConfig.CANSHUFENFA_YIBAO.equals("1")) {
                    helper.setGone(R.id.wz_fufeizhuangtai, true);
                }
            }
        } else if (bean.getType() == QBCDaiBanTaskActivity.RECIPE_Type) {
            // Prescription-review entries. extendContent is parsed into QBCCFauditBean.ListBean.
            // The bind sets the dual-signature state, the usage-warning button and the patient and
            // doctor lines. It then fills either a Western drug list or a herbal panel, depending
            // on recipeClass.
            String str = bean.getExtendContent();
            final QBCCFauditBean.ListBean item = GsonUtils.getGson().fromJson(str, QBCCFauditBean.ListBean.class);
            // Defaults for every bind: qbc_gzt_tx and the dual-sign button are hidden, the review
            // buttons area shenhe_ly is shown and the dual-sign state text is hidden. The checks
            // below only turn individual views on or off from this baseline.
            helper.setGone(R.id.qbc_gzt_tx, false);
            helper.setGone(R.id.qbc_shuangqian, false);
            helper.setGone(R.id.shenhe_ly, true);
            helper.setGone(R.id.qbc_shuangqian_state, false);
            // dualSignState "1" shows the pending text and hides the review area, so the reviewer
            // cannot act until the second signature exists. "2" shows the completed text.
            // Otherwise the dual-sign button appears only when QBCAppConfig.is_shuangqian is on
            // and recipeClass is "A". dualSignState must be non-null, since equals is called on
            // it.
            if (item.dualSignState.equals("1")) {
                helper.setText(R.id.qbc_shuangqian_state, "双签状态:待双签");
                helper.setGone(R.id.shenhe_ly, false);
                helper.setGone(R.id.qbc_shuangqian_state, true);
            } else if (item.dualSignState.equals("2")) {
                helper.setText(R.id.qbc_shuangqian_state, "双签状态:双签完成");
                helper.setGone(R.id.qbc_shuangqian_state, true);
            } else if (QBCAppConfig.is_shuangqian && item.recipeClass.equals("A")) {
                helper.setGone(R.id.qbc_shuangqian, true);
            }
            // Registered regardless of visibility, so the screen's handler sees qbc_shuangqian
            // clicks only when the button is shown.
            helper.addOnClickListener(R.id.qbc_shuangqian);

            // The warning button appears only when rationalUseDrugsText has non-blank text.
            if (!StringUtils.isBlank(item.rationalUseDrugsText)) {
                helper.setGone(R.id.qbc_cfsh_yj, true);
            } else {
                helper.setGone(R.id.qbc_cfsh_yj, false);
            }
            // This check runs after the text check, so it wins over it. Only role 0 can ever see
            // the warning button.
            if (QBCAppConfig.QBC_Jigoujuese != 0) {//如果是其他角色，就不显示预警；
                helper.setGone(R.id.qbc_cfsh_yj, false);
            }
            // Child-click targets for the review actions (pass, reject), the warning, the
            // reminder, the row body and gongly. All of them are dispatched by the screen, not
            // here.
            helper.addOnClickListener(R.id.qbc_cfsh_yj);
            helper.addOnClickListener(R.id.qbc_gzt_tx);
            helper.addOnClickListener(R.id.qbc_cfsh_btg);
            helper.addOnClickListener(R.id.qbc_cfsh_tg);
            helper.addOnClickListener(R.id.onv);
            helper.addOnClickListener(R.id.gongly);
            // The inner list gets a one-element list holding this same bean, and
            // QBCFaudit_YaopinListAdapter renders the drugs from it. A new adapter is created on
            // every bind, so nothing carries over between recycled rows.
            RecyclerView recyclerView = helper.getView(R.id.cfsh_RecyclerView);
            List<QBCCFauditBean.ListBean> list = new ArrayList<>();
            list.add(item);
            QBCFaudit_YaopinListAdapter adapter = new QBCFaudit_YaopinListAdapter(list);
            // Disabling nested scrolling keeps the inner list from scrolling on its own inside the
            // outer list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
            // Tapping any inner row opens the prescription details screen for this entry. item is
            // captured final, so the listener always refers to the entry bound here.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Role 0 maps to type "1" and any other role maps to "2". The first assignment
                    // only initialises the variable; the if/else always decides.
                    String juesetype = "1";//1:医生；2药师
                    if (QBCAppConfig.QBC_Jigoujuese == 0) {
                        juesetype = "1";
                    } else {//2:药师
                        juesetype = "2";
                    }
                    // prescribeType defaults to "1" when the bean's value is blank. Details always
                    // receive a non-empty value.
                    String prescribeType = "1";
                    if (!StringUtils.isBlank(item.prescribeType)) {
                        prescribeType = item.prescribeType;
                    }
                    QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(mContext, QBCPrescriptionDetailsActivity.class, juesetype, item.getRecipeId(), item.prescribeNo, item.getPrescribeGroupNo(), prescribeType);
                }
            });
            // The count string is built before the null check below. Example: a drug type amount
            // of 3 gives "共3种药品,".
            String mount = "共" + QBCBeanUtil.getString(item.getDrugTypeAmout()) + "种药品,";
            helper.setText(R.id.mount, mount);
            // Each text starts as "" and is replaced only by a non-blank field. Example: with no
            // department and ICD name "高血压", the diagnosis line reads " | 高血压".
            if (item != null) {
                String icd = "";
                String name = "";
                String zss = "";
                String time = "";
                String dname = "";
                if (!StringUtils.isBlank(item.getVisitDeptName())) {
                    icd = item.getVisitDeptName();
                }
                if (!StringUtils.isBlank(item.getPatientName())) {
                    name = item.getPatientName();
                }
                if (!StringUtils.isBlank(item.getIcdName())) {
                    zss = item.getIcdName();
                }
                if (!StringUtils.isBlank(item.getRecipeTime())) {
                    time = item.getRecipeTime();
                }
                // Checked after recipeTime, so prescribeTime wins whenever both are non-blank.
                if (!StringUtils.isBlank(item.prescribeTime)) {
                    time = item.prescribeTime;
                }
                if (!StringUtils.isBlank(item.getVisitDoctorName())) {
                    dname = item.getVisitDoctorName();
                }
                helper.setText(R.id.qbc_patient_name, name);
                helper.setText(R.id.qbc_patient_sex, QBCUserUtil.getsex(item.getPatientGender()));
                helper.setText(R.id.qbc_patient_age, QBCUserUtil.getage(item.getPatientAge()));
                // The variable icd holds visitDeptName and zss holds the ICD name, so the line
                // reads department, then diagnosis.
                helper.setText(R.id.qbc_wz_data_tv_bq, icd + " | " + zss);
                helper.setText(R.id.qbc_cf_yisheng, "开单医生: " + dname);
                helper.setText(R.id.qbc_cf_time, "开单时间: " + time);
            }
            // Herbal panel. A one-column grid shows a single entry built from this bean. The
            // usage, dose and remark lines below fill the rest of the panel.
            LinearLayout zhongyaoly = helper.getView(R.id.zhongyaoly);
            RecyclerView mRecyclerView = helper.getView(R.id.yaopinrv);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            List<QBCPhysiclistBean.ListBean> mlists = new ArrayList<>();
            mlists.clear();
            // Converts the bean to QBCPhysiclistBean.ListBean by serializing it to JSON and
            // parsing that into the other class. Fields whose JSON names match carry over. The
            // herbal-specific dose, usage, name and unit are then copied explicitly, because their
            // names differ between the two classes.
            QBCPhysiclistBean.ListBean mListBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(item), QBCPhysiclistBean.ListBean.class);
            mListBean.zhongyao_jiliang = item.getDrugDosage();//剂量
            mListBean.zhongyao_yongfa = new QBCCancel_listBean();
            mListBean.zhongyao_yongfa.setDictValue(item.getUsageName());//用法
            mListBean.setPhysicName(item.getDrugName());//命名
            mListBean.setDoseUnitName(item.getDrugDosageUnit());//单位
            mlists.add(mListBean);
            QBCZhongyaoTianjiayaopin_xiangqingAdapter mQBCTianjiayaopinAdapter = new QBCZhongyaoTianjiayaopin_xiangqingAdapter(mlists);
            mRecyclerView.setAdapter(mQBCTianjiayaopinAdapter);


            // The dose line reads tcmUsageQuantityName. A null value prints as "null" through
            // string concatenation.
            TextView jifutv = helper.getView(R.id.jifutv);//单剂输出
            String jifu_str = item.tcmUsageQuantityName;
            String meiji_str = item.tcmDosageWeight + "g";
            String zongzhongliang_str = item.tcmDrugAmountWeight + "g";
            jifutv.setText("剂付:" + jifu_str + "  " + "每剂:" + meiji_str + "  " + "总重量:" + zongzhongliang_str);
            jifutv.setText("剂付:" + jifu_str);//单剂输出
            // The text is read back from the view so the span covers exactly what is displayed.
            // The text begins with "剂付:", so indexOf returns 0 and the span covers [0, 3), the
            // label part only.
            String jifutvText = jifutv.getText().toString();
            SpannableString spannableString = new SpannableString(jifutvText);
            //设置字体前景色
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), jifutvText.indexOf("剂付:"), jifutvText.indexOf("剂付:") + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            jifutv.setText(spannableString);

            // tcmMedicineUsage is concatenated directly, so a null value prints as "用法:null".
            String yongfa = "用法:" + item.tcmMedicineUsage;
            helper.setText(R.id.yongfa_tv, yongfa);
            helper.setText(R.id.beizhu_tv, "备注:" + QBCBeanUtil.getString(item.remark));
            helper.setText(R.id.qbc_zhongyao_type, QBCBeanUtil.getString(item.tcmDosageFormName));//剂型
            // Same guard as the first line of convert. A throwing visibility call must not stop
            // the rest of the bind.
            try {
                helper.setGone(R.id.qbc_zhongyao_type, !StringUtils.isBlank(item.tcmDosageFormName));
            } catch (Exception e) {

            }

            // recipeClass "C" shows the herbal panel and hides the drug list. Any other value,
            // blank or null, shows the drug list and hides the panel.
            if (!StringUtils.isBlank(item.recipeClass) && item.recipeClass.equals("C")) {
                recyclerView.setVisibility(View.GONE);
                zhongyaoly.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                zhongyaoly.setVisibility(View.GONE);
            }
        } else if (bean.getType() == QBCDaiBanTaskActivity.WAITING_DRUG_Type) {
            // Pharmacy order entries. extendContent is parsed into GetYAOListBean.ListBean, whose
            // detail list carries one JSON string of business data per product. The bind sets the
            // delivery label and builds the herbal grid, then splits on deliveryMode "1" versus
            // any other mode. It finishes with the status label, the expand state and the ID-card
            // line. getDetail() must be non-null, since the first loop calls size() on it.
            String str = bean.getExtendContent();
            final GetYAOListBean.ListBean item = GsonUtils.getGson().fromJson(str, GetYAOListBean.ListBean.class);
            // Only modes "1", "2" and "3" set a label. Any other mode leaves fayao_tyupe with the
            // text the layout or a previous bind gave it.
            if (QBCBeanUtil.getString(item.getDeliveryMode()).equals("1")) {
                helper.setText(R.id.fayao_tyupe,   "物流配送");
            }
            if (QBCBeanUtil.getString(item.getDeliveryMode()).equals("2")) {
                helper.setText(R.id.fayao_tyupe,   "药店自取");
            }
            if (QBCBeanUtil.getString(item.getDeliveryMode()).equals("3")) {
                helper.setText(R.id.fayao_tyupe,   "院内自取");
            }

            // The adjustment-fee row is hidden on every bind. Only the mode "1" scan further down
            // can show it again.
            AutoLinearLayout tiaopeifeily = helper.getView(R.id.tiaopeifeily);
            tiaopeifeily.setVisibility(View.GONE);
            TextView tiaopeifei_name = helper.getView(R.id.tiaopeifei_name);
            TextView tiaopeifei_price = helper.getView(R.id.tiaopeifei_price);

            LinearLayout zhongyaoly = helper.getView(R.id.zhongyaoly);
            RecyclerView mRecyclerView = helper.getView(R.id.yaopinrv);
            // Two-column grid. The span lookup below lets a long product label take a full row.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            final List<QBCPhysiclistBean.ListBean> mlists = new ArrayList<>();
            mlists.clear();
            QBCDinDanBean QBCDinDanBean_item = new QBCDinDanBean();
            // After this loop QBCDinDanBean_item holds the business data of the last detail that
            // has business data. Details with empty business data are skipped. The dose line,
            // usage, remark, dosage form and prescription number further down all come from that
            // detail. With no such details it stays the empty bean created above.
            for (int i = 0; i < item.getDetail().size(); i++) {
                GetYAOListBean.ListBean.DetailBean mDetailBean = item.getDetail().get(i);
                String datajson = mDetailBean.getBusinessData();
                if (TextUtils.isEmpty(datajson)) {
                    continue;
                }
                QBCDinDanBean_item = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                // zhongyaoitem is parsed from the same JSON as QBCDinDanBean_item, so dose, usage
                // and unit all describe this detail.
                QBCDinDanBean zhongyaoitem = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                // The round trip uses the whole order bean, not the detail. The fields that
                // describe this product are then overwritten from the detail and its business
                // data.
                QBCPhysiclistBean.ListBean mListBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(item), QBCPhysiclistBean.ListBean.class);
                mListBean.zhongyao_jiliang = zhongyaoitem.drugDosage;//剂量
                mListBean.zhongyao_yongfa = new QBCCancel_listBean();
                mListBean.zhongyao_yongfa.setDictValue(zhongyaoitem.usageName);//用法
                mListBean.setPhysicName(mDetailBean.getProductName());//命名
                mListBean.setDoseUnitName(QBCDinDanBean_item.getDrugDosageUnit());//单位
                mlists.add(mListBean);
            }

            QBCZhongyaoTianjiayaopin_xiangqingAdapter mQBCTianjiayaopinAdapter = new QBCZhongyaoTianjiayaopin_xiangqingAdapter(mlists);
            mRecyclerView.setAdapter(mQBCTianjiayaopinAdapter);
            // Rebuilds each row's label as name(dose g/usage), or name(dose g) when usage is
            // blank. Labels under 13 characters take one of the two columns, longer ones take
            // both. Example: "当归" with dose "10" and usage "先煎" gives "当归(10g/先煎)", 10 characters,
            // so span 1. An 8-character name with "(10g)" reaches 13, so span 2.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The lookup reads mlists by adapter position. That list is the same one
                    // passed to the adapter above, so positions line up.
                    QBCPhysiclistBean.ListBean listBean = mlists.get(position);
                    String physic_name = "";
                    String zhongyao_jiliang = "";
                    String zhongyao_context = "";
                    String zhongyao_yongfa = "";
                    zhongyao_jiliang = listBean.zhongyao_jiliang + "g";
                    if (listBean.zhongyao_yongfa != null) {
                        zhongyao_yongfa = QBCBeanUtil.getString(listBean.zhongyao_yongfa.getDictValue());
                    }
                    if (StringUtils.isBlank(zhongyao_yongfa)) {
                        zhongyao_context = "(" + zhongyao_jiliang + ")";
                    } else {
                        zhongyao_context = "(" + zhongyao_jiliang + "/" + zhongyao_yongfa + ")";
                    }
                    physic_name = listBean.getPhysicName() + zhongyao_context;
                    if (physic_name.length() < 13) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            });

            // Same dose-line and span handling as the prescription branch, but the data comes from
            // the last detail that had business data.
            TextView jifutv = helper.getView(R.id.jifutv);//单剂输出
            String jifu_str = QBCDinDanBean_item.tcmUsageQuantityName;
            String meiji_str = QBCDinDanBean_item.tcmDosageWeight + "g";
            String zongzhongliang_str = QBCDinDanBean_item.tcmDrugAmountWeight + "g";
            jifutv.setText("剂付:" + jifu_str + "  " + "每剂:" + meiji_str + "  " + "总重量:" + zongzhongliang_str);
            jifutv.setText("剂付:" + jifu_str);//单剂输出
            String jifutvText = jifutv.getText().toString();
            SpannableString spannableString = new SpannableString(jifutvText);
            //设置字体前景色
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), jifutvText.indexOf("剂付:"), jifutvText.indexOf("剂付:") + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            jifutv.setText(spannableString);

            // Here usage passes through QBCBeanUtil.getString before concatenation.
            String yongfa = "用法:" + QBCBeanUtil.getString(QBCDinDanBean_item.tcmMedicineUsage);
            helper.setText(R.id.yongfa_tv, yongfa);
            helper.setText(R.id.beizhu_tv, "备注:" + QBCBeanUtil.getString(QBCDinDanBean_item.remark));
            helper.setText(R.id.qbc_zhongyao_type, QBCBeanUtil.getString(QBCDinDanBean_item.tcmDosageFormName));//剂型
            try {
                helper.setGone(R.id.qbc_zhongyao_type, !StringUtils.isBlank(QBCDinDanBean_item.tcmDosageFormName));
            } catch (Exception e) {

            }
            // The prescription number also comes from that last detail. An order whose details
            // span several prescriptions shows only one number in this line.
            helper.setText(R.id.ddyp_bh, "处方编号: " + QBCBeanUtil.getString(QBCDinDanBean_item.getPrescriptionNo()));
            // Mode "1" orders show the product list and hide the herbal panel. They count items,
            // scan for an adjustment fee, group the products by prescription, and set the action
            // button to "发货".
            if ("1".equals(item.getDeliveryMode())) {
                helper.setText(R.id.yddy_bianhao, "订单编号：" + QBCBeanUtil.getString(item.getOrderCode()));
                RecyclerView qbbc_yddy_RecyclerView = helper.getView(R.id.qbbc_yddy_RecyclerView);
                qbbc_yddy_RecyclerView.setVisibility(View.VISIBLE);
                zhongyaoly.setVisibility(View.GONE);
                helper.setGone(R.id.yddy_smfy, true);
                // Each detail adds 1 if its business data has recipeClass "C", counting a whole
                // herbal prescription as one item. Otherwise it adds its parsed productQuantity.
                // Missing business data makes Gson return null, and that or an unparseable
                // quantity adds 0 through the catch. Example: quantities "2" and "3" plus one "C"
                // detail give 6.
                int shangpinshuliang = 0;
                for (int i = 0; i < item.getDetail().size(); i++) {
                    QBCDinDanBean QBCDinDanBeanitem = new QBCDinDanBean();
                    String datajson = item.getDetail().get(i).getBusinessData();
                    QBCDinDanBean QBCDinDanBeanitem_json = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                    int curint = 0;
                    try {
                        if (!StringUtils.isBlank(QBCDinDanBeanitem_json.recipeClass) && QBCDinDanBeanitem_json.recipeClass.equals("C")) {
                            curint = 1;
                        } else {
                            curint = Integer.parseInt(item.getDetail().get(i).getProductQuantity());
                        }
                    } catch (Exception e) {

                    }
                    shangpinshuliang = shangpinshuliang + curint;
                }

                // A detail whose adjustmentFeeFlag is "true" shows the fee row with its product
                // name and formatted amount, and replaces the item count with that detail's
                // quantity. Example: a running count of 6 and a fee detail of quantity "1" end as
                // 1. With several flagged details the last one wins. Null data or flags are
                // skipped through the catch.
                for (int i = 0; i < item.getDetail().size(); i++) {
                    GetYAOListBean.ListBean.DetailBean mDetailBean = item.getDetail().get(i);
                    String datajson = mDetailBean.getBusinessData();
                    QBCDinDanBean mDinDanBean = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                    try {
                        if (mDinDanBean.adjustmentFeeFlag.equals("true")) {
                            tiaopeifeily.setVisibility(View.VISIBLE);
                            tiaopeifei_name.setText("" + mDetailBean.getProductName());
                            tiaopeifei_price.setText("¥" + mDetailBean.productAmountFormat);
                            shangpinshuliang = Integer.parseInt(mDetailBean.getProductQuantity());
                        }
                    } catch (Exception e) {

                    }
                }

                // Summary line: item count, then the order amount formatted by QBCDecimalFormat.
                // Example: 6 items gives "共6件商品，合计：¥" followed by the formatted amount.
                helper.setText(R.id.yddy_ddje, "共" + shangpinshuliang + "件商品，" + "合计：" + "¥" + QBCBeanUtil.getString(QBCDecimalFormat.format(item.getAmount())) + "");
                // Groups the products by prescription. First, distinct non-empty prescriptionIds
                // are collected in first-seen order. Then, for each id, every detail with that id
                // is gathered. Example: details A(p1), B(p2), C(p1) become [A, C, B]. Details with
                // no business data or no prescriptionId are left out of the list.
                List<String> stringList = new ArrayList<>();
                List<GetYAOListBean.ListBean.DetailBean> detailBeanList = new ArrayList<>();
                for (int i = 0; i < item.getDetail().size(); i++) {
                    String datajson = item.getDetail().get(i).getBusinessData();
                    if (!TextUtils.isEmpty(datajson)) {
                        QBCDinDanBean qbcDinDan_Bh = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                        if (!(stringList.contains(qbcDinDan_Bh.getPrescriptionId())) && !TextUtils.isEmpty(qbcDinDan_Bh.getPrescriptionId())) {
                            stringList.add(qbcDinDan_Bh.getPrescriptionId());
                        }
                    }
                }
                if (stringList != null && stringList.size() > 0) {
                    for (int i = 0; i < stringList.size(); i++) {
                        List<GetYAOListBean.ListBean.DetailBean> detailBeanList_chld = new ArrayList<>();//二级数组，
                        for (int j = 0; j < item.getDetail().size(); j++) {
                            String datajson = item.getDetail().get(j).getBusinessData();
                            QBCDinDanBean qbcDinDan = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                            if (qbcDinDan != null && stringList.get(i).equals(qbcDinDan.getPrescriptionId())) {
                                GetYAOListBean.ListBean.DetailBean qbcDinDan_j = item.getDetail().get(j);
                                // Only the first detail of each group receives
                                // setBianHaoId(prescriptionNo). This changes the detail object
                                // held in the order bean itself, so the value stays on the bean
                                // after this bind.
                                if (detailBeanList_chld.size() <= 0) {
                                    qbcDinDan_j.setBianHaoId(qbcDinDan.getPrescriptionNo());
                                }
                                detailBeanList_chld.add(qbcDinDan_j);
                            }
                        }
                        detailBeanList.addAll(detailBeanList_chld);
                    }
                }
                // A new adapter is created on every bind, fed the grouped and ordered detail list.
                QBCYaoDianOrderZiQvYaoPinAdapter qbcYaoDianOrderZiQvYaoPinAdapter = new QBCYaoDianOrderZiQvYaoPinAdapter(mContext, detailBeanList);
                qbbc_yddy_RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                qbbc_yddy_RecyclerView.setAdapter(qbcYaoDianOrderZiQvYaoPinAdapter);

                // Mode "1" rows register onv, qbc_yaodian_xx and, further down, yddy_smfy as
                // child-click targets.
                helper.addOnClickListener(R.id.onv);
                helper.addOnClickListener(R.id.qbc_yaodian_xx);
                // Patient, diagnosis, doctor and time come from the first detail's business data
                // only. The other details of the order do not contribute to these lines.
                if (item.getDetail() != null && item.getDetail().size() > 0) {
                    String datajson = item.getDetail().get(0).getBusinessData();
                    QBCDinDanBean qbcDinDanBean = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                    if (qbcDinDanBean != null) {
                        helper.setText(R.id.wlps_fayao_1, "就  诊  人：" + QBCBeanUtil.getString(qbcDinDanBean.getPatientName()));
                        helper.setText(R.id.wlps_fayao_2, "主诊断：" + QBCBeanUtil.getString(qbcDinDanBean.getIcdName()));
                        helper.setText(R.id.wlps_fayao_3, "开单医生：" + QBCBeanUtil.getString(qbcDinDanBean.getDoctorName()) + "  "
                                + QBCBeanUtil.getString(qbcDinDanBean.getDoctorTitle()) + "  " + QBCBeanUtil.getString(qbcDinDanBean.getDeptName()));
                        helper.setText(R.id.wlps_fayao_4, "开单时间：" + QBCBeanUtil.getString(qbcDinDanBean.getRecipeTime()));
                    }
                }
                helper.setText(R.id.yddy_smfy, "发货");
                helper.addOnClickListener(R.id.yddy_smfy);

            } else {
                // All other delivery modes repeat the counting and prescription grouping without
                // the adjustment-fee scan. They register qbc_yaodian_xx and yddy_smfy but not onv,
                // and their button reads "扫码发药".
                helper.setText(R.id.yddy_bianhao, "订单编号：" + QBCBeanUtil.getString(item.getOrderCode()));
                RecyclerView qbbc_yddy_RecyclerView = helper.getView(R.id.qbbc_yddy_RecyclerView);
                qbbc_yddy_RecyclerView.setVisibility(View.VISIBLE);
                zhongyaoly.setVisibility(View.GONE);
                helper.setGone(R.id.yddy_smfy, true);
                int shangpinshuliang = 0;
                for (int i = 0; i < item.getDetail().size(); i++) {
                    QBCDinDanBean QBCDinDanBeanitem = new QBCDinDanBean();
                    String datajson = item.getDetail().get(i).getBusinessData();
                    QBCDinDanBean QBCDinDanBeanitem_json = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                    int curint = 0;
                    try {
                        if (!StringUtils.isBlank(QBCDinDanBeanitem_json.recipeClass) && QBCDinDanBeanitem_json.recipeClass.equals("C")) {
                            curint = 1;
                        } else {
                            curint = Integer.parseInt(item.getDetail().get(i).getProductQuantity());
                        }
                    } catch (Exception e) {

                    }
                    shangpinshuliang = shangpinshuliang + curint;
                }
                // In this branch the amount passes through getString before
                // QBCDecimalFormat.format.
                helper.setText(R.id.yddy_ddje, "共" + shangpinshuliang + "件商品，" + "合计：" + "¥" + QBCDecimalFormat.format(QBCBeanUtil.getString(item.getAmount())) + "");
                List<String> stringList = new ArrayList<>();
                List<GetYAOListBean.ListBean.DetailBean> detailBeanList = new ArrayList<>();
                for (int i = 0; i < item.getDetail().size(); i++) {
                    String datajson = item.getDetail().get(i).getBusinessData();
                    if (!TextUtils.isEmpty(datajson)) {
                        QBCDinDanBean qbcDinDan_Bh = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                        if (!(stringList.contains(qbcDinDan_Bh.getPrescriptionId())) && !TextUtils.isEmpty(qbcDinDan_Bh.getPrescriptionId())) {
                            stringList.add(qbcDinDan_Bh.getPrescriptionId());
                        }
                    }
                }
                if (stringList != null && stringList.size() > 0) {
                    for (int i = 0; i < stringList.size(); i++) {
                        List<GetYAOListBean.ListBean.DetailBean> detailBeanList_chld = new ArrayList<>();//二级数组，
                        for (int j = 0; j < item.getDetail().size(); j++) {
                            String datajson = item.getDetail().get(j).getBusinessData();
                            QBCDinDanBean qbcDinDan = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                            if (qbcDinDan != null && stringList.get(i).equals(qbcDinDan.getPrescriptionId())) {
                                GetYAOListBean.ListBean.DetailBean qbcDinDan_j = item.getDetail().get(j);
                                if (detailBeanList_chld.size() <= 0) {
                                    qbcDinDan_j.setBianHaoId(qbcDinDan.getPrescriptionNo());
                                }
                                detailBeanList_chld.add(qbcDinDan_j);
                            }
                        }
                        detailBeanList.addAll(detailBeanList_chld);
                    }
                }

                QBCYaoDianOrderZiQvYaoPinAdapter qbcYaoDianOrderZiQvYaoPinAdapter = new QBCYaoDianOrderZiQvYaoPinAdapter(mContext, detailBeanList);
                qbbc_yddy_RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                qbbc_yddy_RecyclerView.setAdapter(qbcYaoDianOrderZiQvYaoPinAdapter);


                helper.addOnClickListener(R.id.yddy_smfy);
                helper.addOnClickListener(R.id.qbc_yaodian_xx);
                if (item.getDetail() != null && item.getDetail().size() > 0) {
                    String datajson = item.getDetail().get(0).getBusinessData();
                    QBCDinDanBean qbcDinDanBean = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                    if (qbcDinDanBean != null) {
                        helper.setText(R.id.wlps_fayao_1, "就  诊  人：" + QBCBeanUtil.getString(qbcDinDanBean.getPatientName()));
                        helper.setText(R.id.wlps_fayao_2, "主诊断：" + QBCBeanUtil.getString(qbcDinDanBean.getIcdName()));
                        helper.setText(R.id.wlps_fayao_3, "开单医生：" + QBCBeanUtil.getString(qbcDinDanBean.getDoctorName()) + "  " + QBCBeanUtil.getString
                                (qbcDinDanBean.getDoctorTitle()) + "  " + QBCBeanUtil.getString(qbcDinDanBean.getDeptName()));
                        helper.setText(R.id.wlps_fayao_4, "开单时间：" + QBCBeanUtil.getString(qbcDinDanBean.getRecipeTime()));
                    }
                }
                helper.setText(R.id.yddy_smfy, "扫码发药");

            }

            // Mode "1" or "4" gives "待发药" and resets the button to "发货". Every other mode gives
            // "待取药". Example: a mode "4" order went through the other branch, which set the button
            // to "扫码发药", and this step changes it to "发货".
            if ("1".equals(item.getDeliveryMode()) || "4".equals(item.getDeliveryMode())) {
                helper.setTextColor(R.id.qbc_yddy_zt, Color.parseColor("#FF4C4C"));
                helper.setText(R.id.qbc_yddy_zt, "待发药");
                helper.setText(R.id.yddy_smfy, "发货");
            } else {
                helper.setTextColor(R.id.qbc_yddy_zt, Color.parseColor("#FF4C4C"));
                helper.setText(R.id.qbc_yddy_zt, "待取药");
            }
            // The entry's isData() flag decides whether the detail block qbc_yaodian_Data is
            // expanded, and the arrow icon changes with it. Both states are set explicitly, so
            // recycled rows follow the current entry.
            View view = helper.getView(R.id.qbc_yaodian_Data);
            if (bean.isData()) {
                view.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.qbc_yaodian_iv, R.mipmap.qbc_i_xiala);
            } else {
                view.setVisibility(View.GONE);
                helper.setImageResource(R.id.qbc_yaodian_iv, R.mipmap.qbci_xiala_s);
            }

            // The ID-number row is hidden when _visitCardNo is empty or null.
            AutoRelativeLayout sfz_ar = helper.getView(R.id.sfzh_ar);
            if (TextUtils.isEmpty(item.get_visitCardNo())) {
                sfz_ar.setVisibility(View.GONE);
            } else {
                sfz_ar.setVisibility(View.VISIBLE);
            }
            // isIs_sfz picks between two displays. When true it shows the tinted open-eye icon
            // with getSFZH(); when false it shows the closed icon with the raw _visitCardNo.
            // sfzh_ar is registered as a child-click target, so the screen's handler receives taps
            // on it.
            final ImageView sfz_iv = helper.getView(R.id.sfz_iv);
            if (item.isIs_sfz()) {
                sfz_iv.setImageDrawable(QBCTintUtil.tintDrawable(mContext, R.mipmap.qbc_dl_yan_ok, R.color.qbc_main));
                helper.setText(R.id.wlps_sfh, "身份证号: " + item.getSFZH());
            } else {
                sfz_iv.setImageDrawable(QBCTintUtil.tintDrawable(mContext, R.mipmap.qbc_dl_yan_off, R.color.qbc_main));
                helper.setText(R.id.wlps_sfh, "身份证号: " + item.get_visitCardNo());
            }
            helper.addOnClickListener(R.id.sfzh_ar);
        } else if (bean.getType() == QBCDaiBanTaskActivity.SERVICE_Type) {
            // Service-plan entries. extendContent is parsed into
            // QBCUserpreviewlistBean.DetailListBean, and patientExtendContent supplies the header.
            // The scene string sets the exec service type and code on the bean, and the type then
            // picks the panel that is shown. The row body and both buttons are child-click
            // targets.
            helper.addOnClickListener(R.id.qbc_daiban_ok);
            helper.addOnClickListener(R.id.qbc_daiban_off);
            helper.addOnClickListener(R.id.qbc_wz_data_AutoRelativeLayout);
            String str = bean.getExtendContent();
            final QBCUserpreviewlistBean.DetailListBean item = GsonUtils.getGson().fromJson(str, QBCUserpreviewlistBean.DetailListBean.class);

            // Archive name, age and gender default to "" and are read only when their keys exist.
            // Any parse failure, including a null or non-JSON string, is caught and leaves the
            // defaults.
            String patientExtendContent = bean.getPatientExtendContent();
            String archiveName = "";
            String archiveAge = "";
            String archiveGender = "";
            try {
                JSONObject mJSONObject = new JSONObject(patientExtendContent);
                if (mJSONObject.has("archiveName")) {
                    archiveName = mJSONObject.getString("archiveName");
                }
                if (mJSONObject.has("archiveAge")) {
                    archiveAge = mJSONObject.getString("archiveAge");
                }
                if (mJSONObject.has("archiveGender")) {
                    archiveGender = mJSONObject.getString("archiveGender");
                }
            } catch (Exception e) {

            }
            final QBCUserHeadView qbcUserHeadView = helper.getView(R.id.qbc_wz_QBCUserHeadView);
            qbcUserHeadView.setheadview(QBCBeanUtil.getString(archiveName), "");
            helper.setText(R.id.qbc_wz_name, archiveName);
            helper.setText(R.id.qbc_wz_xb, QBCUserUtil.getsex(archiveGender));
            helper.setText(R.id.qbc_wz_nl, QBCUserUtil.getage(archiveAge));
            // Baseline for every bind: all tags and panels are hidden, caidanly is shown, the
            // button reads "确认", and the main layout is shown with the lvyue layout hidden. Each
            // type branch below turns on only the views it needs.
            helper.setGone(R.id.play, false);
            helper.setGone(R.id.wz_xj, false);
            helper.setGone(R.id.wz_wj, false);
            helper.setGone(R.id.wz_fa, false);
            helper.setGone(R.id.wz_tx, false);
            helper.setGone(R.id.caidanly, true);
            helper.setGone(R.id.wenjuanly, false);
            helper.setGone(R.id.xuanjiaoly, false);
            helper.setText(R.id.qbc_daiban_ok, "确认");
            helper.setGone(R.id.qbc_wz_data_AutoRelativeLayout, true);
            helper.setGone(R.id.qbc_lvyue_data_AutoRelativeLayout, false);
            helper.setText(R.id.time, QBCBeanUtil.getString(bean.getRegisterTime()));
            // Button text for the service branch. It defaults to "填写" and changes per scene, but
            // it is used only for the listed MB_ and JC_ codes.
            String qbc_daiban_ok_str = "填写";
            String beanScene = bean.getScene();
            // 按任务场景与标签编码确定要执行的服务模板
            if (beanScene.equals("ChronicFollowUp")) {
                qbc_daiban_ok_str = "填写";
                // The name and summary are written into the parsed bean, so the panel code below
                // reads them back from item. labelCode must be non-null here. Each listed single
                // label code maps to one MB_ service code. An unlisted code keeps whatever
                // execServiceCode the JSON carried.
                item.execContentName = "健康随访";
                item.execContentSummary = "请您为患者进行随访，并填写随访表单";
                item.setExecServiceType("service");
                if (item.labelCode.equals("0020001")) {
                    item.setExecServiceCode("MB_002");
                }
                if (item.labelCode.equals("0030001")) {
                    item.setExecServiceCode("MB_003");
                }
                if (item.labelCode.equals("0030002")) {
                    item.setExecServiceCode("MB_004");
                }
                if (item.labelCode.equals("0030003")) {
                    item.setExecServiceCode("MB_005");
                }
                if (item.labelCode.equals("0030004")) {
                    item.setExecServiceCode("MB_006");
                }
                if (item.labelCode.equals("0030005")) {
                    item.setExecServiceCode("MB_007");
                }

                if (item.labelCode.equals("0030006")) {
                    item.setExecServiceCode("MB_013");
                }

                // 多个标签时使用组合模板
                if (item.labelCode.contains(",")) {
                    // Checked last, so any comma-joined label list overrides an earlier match.
                    // Example: "0020001,0030001" equals none of the single codes and contains a
                    // comma, so it becomes MB_014.
                    item.setExecServiceCode("MB_014");
                }
            }
            // Grading scene: the button reads "分级". The mapping covers the same label codes as
            // follow-up except the first, and each maps to its own MB_ code.
            if (beanScene.equals("ChronicGrade")) {
                qbc_daiban_ok_str = "分级";
                item.execContentName = "慢病分级";
                item.execContentSummary = "请您为患者进行分级";
                item.setExecServiceType("service");
                if (item.labelCode.equals("0030001")) {
                    item.setExecServiceCode("MB_022");
                }
                if (item.labelCode.equals("0030002")) {
                    item.setExecServiceCode("MB_023");
                }
                if (item.labelCode.equals("0030003")) {
                    item.setExecServiceCode("MB_024");
                }
                if (item.labelCode.equals("0030004")) {
                    item.setExecServiceCode("MB_025");
                }
                if (item.labelCode.equals("0030005")) {
                    item.setExecServiceCode("MB_026");
                }

                if (item.labelCode.equals("0030006")) {
                    item.setExecServiceCode("MB_027");
                }
            }
            // Risk-assessment scene: the button reads "评估". It has its own label-to-code mapping
            // and no combined-label case.
            if (beanScene.equals("ChronicRiskAssess")) {
                qbc_daiban_ok_str = "评估";
                item.setExecServiceType("service");
                item.execContentName = "风险评估";
                item.execContentSummary = "请您为患者进行风险评估";
                if (item.labelCode.equals("0030001")) {
                    item.setExecServiceCode("MB_008");
                }
                if (item.labelCode.equals("0030002")) {
                    item.setExecServiceCode("MB_009");
                }
                if (item.labelCode.equals("0030003")) {
                    item.setExecServiceCode("MB_010");
                }
                if (item.labelCode.equals("0030004")) {
                    item.setExecServiceCode("MB_011");
                }
                if (item.labelCode.equals("0030005")) {
                    item.setExecServiceCode("MB_012");
                }
                if (item.labelCode.equals("0030006")) {
                    item.setExecServiceCode("MB_041");
                }
            }

            // These two scenes set only the type. "ChronicScheme" matches no panel branch below
            // and ends in the final default panel. "ChronicManageAssess" has its own branch.
            if (beanScene.equals("ChronicScheme")) {
                item.setExecServiceType("ChronicScheme");
            }
            if (beanScene.equals("ChronicManageAssess")) {
                item.setExecServiceType("ChronicManageAssess");
            }

            // Blank or null type and code become "", so the equals, contains and startsWith calls
            // below never run on null.
            String execServiceType = "";
            String execServiceCode = "";
            if (!StringUtils.isBlank(item.getExecServiceType())) {
                execServiceType = item.getExecServiceType();
            }
            if (!StringUtils.isBlank(item.getExecServiceCode())) {
                execServiceCode = item.getExecServiceCode();
            }
            // Questionnaire panel. The button is shown for every code except copdSelfScreen,
            // copdBaseline and drowsiness, which keep it hidden.
            if (execServiceType.equals("questionnaire")) {//问卷
                helper.setText(R.id.qbc_daiban_ok, "填写");
                helper.setGone(R.id.qbc_daiban_ok, false);
                if (!execServiceCode.equals("copdSelfScreen") && !execServiceCode.equals("copdBaseline") && !execServiceCode.equals("drowsiness")) {
                    helper.setGone(R.id.qbc_daiban_ok, true);
                }
                helper.setGone(R.id.wenjuanly, true);
                helper.setGone(R.id.wz_wj, true);
                helper.setGone(R.id.title, false);
                helper.setGone(R.id.content, false);
                helper.setGone(R.id.wj_content, true);
                helper.setText(R.id.wj_content, item.getExecContentName());
                helper.setImageResource(R.id.icon, R.mipmap.icon_wenjuan);
                helper.setText(R.id.wz_wj, "健康问卷");
            } else if (execServiceType.equals("information")) {//宣教
                if (QBCBeanUtil.getString(item.execContentType).equals("2")) {
                    helper.setGone(R.id.play, true);
                }
                helper.setGone(R.id.xuanjiaoly, true);
                helper.setGone(R.id.title, false);
                helper.setGone(R.id.content, false);
                helper.setGone(R.id.wj_content, true);
                helper.setText(R.id.xj_title, item.getExecContentName());
                helper.setText(R.id.xj_content, item.execContentSummary);
                helper.setGone(R.id.wz_xj, true);
                helper.setText(R.id.wz_xj, "健康宣教");
                helper.setImageResource(R.id.icon, R.mipmap.icon_wenjuan);
                QBCGlideUtils.loadRoundCircleImage(mContext, item.execContentTitleIcon, (ImageView) helper.getView(R.id.xj_icon));
                helper.setGone(R.id.xj_icon, true);
                if (StringUtils.isBlank(item.execContentTitleIcon)) {
                    helper.setGone(R.id.xj_icon, false);
                }
            } else if (execServiceType.equals("alert")) {//提醒
                helper.setGone(R.id.wenjuanly, true);
                helper.setGone(R.id.title, true);
                helper.setGone(R.id.content, true);
                helper.setGone(R.id.wj_content, false);
                helper.setGone(R.id.wz_tx, true);
                helper.setText(R.id.wz_tx, "健康提醒");//提醒
                helper.setText(R.id.content, item.execContent);
                helper.setText(R.id.title, item.getExecContentName());
                helper.setImageResource(R.id.icon, R.mipmap.icon_tixing);
            } else if (execServiceType.equals("service")) {//服务
                if (execServiceCode.equals("MB_001") || execServiceCode.equals("MB_002") || execServiceCode.equals("MB_003") || execServiceCode.equals("MB_004")
                        || execServiceCode.equals("MB_005") || execServiceCode.equals("MB_006") || execServiceCode.equals("MB_007")
                        || execServiceCode.equals("MB_008") || execServiceCode.equals("MB_009") || execServiceCode.equals("MB_010") || execServiceCode.equals("MB_011") || execServiceCode.equals("MB_012") || execServiceCode.equals("MB_013") || execServiceCode.equals("MB_014")
                        || execServiceCode.equals("MB_015") || execServiceCode.equals("MB_016") || execServiceCode.equals("MB_017") || execServiceCode.equals("MB_018")
                        || execServiceCode.equals("MB_019") || execServiceCode.equals("MB_020") || execServiceCode.equals("MB_021") || execServiceCode.equals("MB_022")
                        || execServiceCode.equals("MB_023") || execServiceCode.equals("MB_024") || execServiceCode.equals("MB_025") || execServiceCode.equals("MB_026")
                        || execServiceCode.equals("MB_027") || execServiceCode.equals("MB_028") || execServiceCode.equals("MB_029") || execServiceCode.equals("MB_030") || execServiceCode.equals("MB_020")
                        || execServiceCode.equals("MB_041") || execServiceCode.contains("JC_")


                ) {
                    helper.setGone(R.id.content, false);
                    helper.setGone(R.id.wenjuanly, true);
                    helper.setGone(R.id.title, true);
                    helper.setGone(R.id.wj_content, false);
                    helper.setImageResource(R.id.icon, R.mipmap.icon_jkfa);
                    helper.setText(R.id.qbc_daiban_ok, qbc_daiban_ok_str);
                    helper.setGone(R.id.caidanly, true);
                    helper.setText(R.id.title, item.execContentSummary);
                    helper.setGone(R.id.wz_fa, true);
                    helper.setText(R.id.wz_fa, item.getExecContentName());
                } else if (execServiceCode.startsWith("gw")) {
                    helper.setGone(R.id.content, false);
                    helper.setGone(R.id.wenjuanly, true);
                    helper.setGone(R.id.qbc_wz_data_AutoRelativeLayout, false);
                    helper.setGone(R.id.qbc_lvyue_data_AutoRelativeLayout, true);
                    helper.setGone(R.id.title, true);
                    helper.setGone(R.id.wj_content, false);
                    helper.setImageResource(R.id.icon, R.mipmap.icon_jkfa);
                    helper.setText(R.id.qbc_daiban_ok, "确认");
                    helper.setGone(R.id.caidanly, true);
                    helper.setText(R.id.title, item.execContentSummary);
                    helper.setGone(R.id.wz_fa, true);
                    helper.setText(R.id.wz_fa, "履约提醒");

                    helper.setText(R.id.qbc_daibanfuwubao, "服务包:" + item.sceneName);
                    helper.setText(R.id.qbc_daibanxiangmu, "服务项目:" + item.getExecContentName());
                    helper.setText(R.id.qbc_daibanshijian, "履约时间:" + item.visitNextDate);
                } else {
                    // Title and tag fall back to "健康方案" when the summary or name is blank. The
                    // menu caidanly is hidden because no action is offered on mobile.
                    String titlestr = "健康方案";
                    if (!StringUtils.isBlank(item.execContentSummary)) {
                        titlestr = item.execContentSummary;
                    }
                    String namestr = "健康方案";
                    if (!StringUtils.isBlank(item.execContentName)) {
                        namestr = item.execContentName;
                    }
                    helper.setGone(R.id.wenjuanly, true);
                    helper.setGone(R.id.caidanly, false);
                    helper.setGone(R.id.title, true);
                    helper.setGone(R.id.content, true);
                    helper.setGone(R.id.wj_content, false);
                    helper.setText(R.id.content, "请前往pc端为患者制定" + titlestr);
                    helper.setText(R.id.title, titlestr + "定制");
                    helper.setGone(R.id.wz_fa, true);
                    helper.setText(R.id.wz_fa, "" + namestr + "");
                    helper.setImageResource(R.id.icon, R.mipmap.icon_jkfa);
                }

            } else if (execServiceType.equals("ChronicManageAssess")) {
                helper.setGone(R.id.wenjuanly, true);
                helper.setGone(R.id.caidanly, false);
                helper.setGone(R.id.title, true);
                helper.setGone(R.id.content, true);
                helper.setGone(R.id.wj_content, false);
                helper.setText(R.id.content, "请前往pc端为患者进行管理效果评估");
                helper.setText(R.id.title, "管理效果评估");
                helper.setGone(R.id.wz_fa, true);
                helper.setText(R.id.wz_fa, "管理评估");
                helper.setImageResource(R.id.icon, R.mipmap.icon_jkfa);
            } else {
                helper.setGone(R.id.wenjuanly, true);
                helper.setGone(R.id.caidanly, false);
                helper.setGone(R.id.title, true);
                helper.setGone(R.id.content, true);
                helper.setGone(R.id.wj_content, false);
                helper.setText(R.id.content, "请前往pc端为患者制定健康方案");
                helper.setText(R.id.title, "健康方案定制");
                helper.setGone(R.id.wz_fa, true);
                helper.setText(R.id.wz_fa, "健康方案");
                helper.setImageResource(R.id.icon, R.mipmap.icon_jkfa);
            }

        } else if (bean.getType() == QBCDaiBanTaskActivity.COOP) {
            // Cooperative consult entries, parsed into QBCcoopDiagnosisReclistBean.ListBean. When
            // QBCAppConfig.is_shirenmin_zuhu is on, every "协作" wording becomes the "会诊" variant.
            // qbc_wz_dzbl is registered here in addition to the usual targets.
            String str = bean.getExtendContent();
            final QBCcoopDiagnosisReclistBean.ListBean item = GsonUtils.getGson().fromJson(str, QBCcoopDiagnosisReclistBean.ListBean.class);
            helper.addOnClickListener(R.id.onv);
            helper.addOnClickListener(R.id.qbc_wz_off);
            helper.addOnClickListener(R.id.qbc_wz_ok);
            helper.addOnClickListener(R.id.qbc_wz_dzbl);
            helper.setGone(R.id.wz_sp, true);
            helper.setText(R.id.wz_sp, "协作问诊");
            if (QBCAppConfig.is_shirenmin_zuhu) {
                helper.setText(R.id.wz_sp, "远程会诊");
            }
            // Every info line and both buttons are hidden first. Each status block then shows only
            // its own lines, so recycled rows do not keep another status's views.
            helper.setGone(R.id.qbc_wz_zt, true);
            helper.setGone(R.id.qbc_wz_data_tv_jzr, false);
            helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);
            helper.setGone(R.id.qbc_wz_data_tv_bq, false);
            helper.setGone(R.id.qbc_wz_data_tv_qx, false);
            helper.setGone(R.id.qbc_wz_data_tv_didan, false);
            helper.setGone(R.id.qbc_wz_off, false);
            helper.setGone(R.id.qbc_wz_ok, false);
            helper.setText(R.id.qbc_wz_data_tv_haoyuan, "号源时间：" + QBCBeanUtil.getString(item.getSourceNum()));
            helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);

            // Only status "0" shows the cancel button. Statuses "1" and "2" show only the main
            // button, and "3" shows no button but reveals the canceller, the reason and the time.
            // A status outside 0 to 3 leaves just the tag, the source line and the patient line.
            if ("0".equals(item.getStatus())) {//待接诊
                helper.setGone(R.id.qbc_wz_data_tv_didan, true);
                helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getOrderEndDate()));
                helper.setText(R.id.qbc_wz_zt, "待接诊");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                helper.setGone(R.id.qbc_wz_ok, true);
                helper.setText(R.id.qbc_wz_ok, "开始协作");
                if (QBCAppConfig.is_shirenmin_zuhu) {
                    helper.setText(R.id.qbc_wz_ok, "开始会诊");
                }
                helper.setGone(R.id.qbc_wz_off, true);
                helper.setText(R.id.qbc_wz_off, "取消协作");
                if (QBCAppConfig.is_shirenmin_zuhu) {
                    helper.setText(R.id.qbc_wz_off, "取消会诊");
                }
            }
            if ("1".equals(item.getStatus())) {//进行中
                helper.setText(R.id.qbc_wz_zt, "进行中");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                helper.setGone(R.id.qbc_wz_data_tv_didan, true);
                helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getServeEndDate()));
                helper.setGone(R.id.qbc_wz_ok, true);
                helper.setText(R.id.qbc_wz_ok, "进入诊室");
            }
            if ("2".equals(item.getStatus())) {//已完成
                helper.setText(R.id.qbc_wz_zt, "已完成");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                helper.setText(R.id.qbc_wz_ok, "协作小结");
                if (QBCAppConfig.is_shirenmin_zuhu) {
                    helper.setText(R.id.qbc_wz_ok, "会诊小结");
                }
                helper.setGone(R.id.qbc_wz_ok, true);
                helper.setGone(R.id.qbc_wz_data_tv_didan, true);
                helper.setText(R.id.qbc_wz_data_tv_didan, "结束时间：" + QBCBeanUtil.getString(item.getEndTime()));
            }
            if ("3".equals(item.getStatus())) {//已取消
                helper.setText(R.id.qbc_wz_zt, "已取消");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                helper.setGone(R.id.qbc_wz_data_tv_bq, true);
                helper.setText(R.id.qbc_wz_data_tv_bq, "取消人：" + QBCBeanUtil.getString(item.getCancelBy()));
                helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelReason()));
                helper.setGone(R.id.qbc_wz_data_tv_didan, true);
                helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
            }
            // Unlike the consult rows, the patient label here has no padding spaces.
            String jzrxx = "就诊人：" + QBCBeanUtil.getString(item.getPatientName()) + "   " + QBCUserUtil.getsex(QBCBeanUtil.getString(item.getPatientGender())) + "   " + QBCUserUtil.getage(QBCBeanUtil.getString(item.getPatientAge()));
            helper.setGone(R.id.qbc_wz_data_tv_jzr, true);
            helper.setText(R.id.qbc_wz_data_tv_jzr, jzrxx);
            // The sex view is blanked, and the age view is reused to show an organisation name.
            helper.setText(R.id.qbc_wz_xb, "");
            // If the logged-in user is the applicant, the header shows the accepting doctor and
            // organisation; otherwise it shows the applying side. applyUid must be non-null, since
            // equals is called on it.
            if (item.getApplyUid().equals(QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid())) {//申请方
                helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(item.getAcceptDoctorName()));
                helper.setText(R.id.qbc_wz_nl, QBCBeanUtil.getString(item.getAcceptOrgName()));//医院
                final QBCUserHeadView qbcUserHeadView = helper.getView(R.id.qbc_wz_QBCUserHeadView);
                qbcUserHeadView.setheadview(QBCBeanUtil.getString(item.getAcceptDoctorName()), QBCBeanUtil.getString(""));
            } else {
                helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(item.getApplyDoctorName()));
                helper.setText(R.id.qbc_wz_nl, QBCBeanUtil.getString(item.getApplyOrgName()));//医院
                final QBCUserHeadView qbcUserHeadView = helper.getView(R.id.qbc_wz_QBCUserHeadView);
                qbcUserHeadView.setheadview(QBCBeanUtil.getString(item.getApplyDoctorName()), QBCBeanUtil.getString(""));
            }
        } else if (bean.getType() == QBCDaiBanTaskActivity.DualReferral) {
            // Two-way referral entries, parsed into QBCZhuanZenBean. Fields are concatenated
            // directly, so null values print as "null".
            String str = bean.getExtendContent();
            final QBCZhuanZenBean item = GsonUtils.getGson().fromJson(str, QBCZhuanZenBean.class);
            helper.setText(R.id.sxzz_tv1, item.getApplyOrgName());
            helper.setText(R.id.sxzz_tv2, "就  诊  人：" + item.getPatientName());

            // A missing accepting doctor is shown as "-".
            if (TextUtils.isEmpty(item.getAcceptDoctorName())) {
                helper.setText(R.id.sxzz_ys, "转诊医生： -");
            } else {
                helper.setText(R.id.sxzz_ys, "转诊医生： " + item.getAcceptDoctorName());
            }

            // applyType "1", "2" and "3" set the referral type. Any other value leaves the
            // previous text.
            if ("1".equals(item.getApplyType())) {
                helper.setText(R.id.sxzz_tv3, "转诊类型：门诊转诊");
            } else if ("2".equals(item.getApplyType())) {
                helper.setText(R.id.sxzz_tv3, "转诊类型：住院转诊");
            } else if ("3".equals(item.getApplyType())) {
                helper.setText(R.id.sxzz_tv3, "转诊类型：患者管理");
            }
            helper.setText(R.id.sxzz_tv_ks, "转诊科室：" + item.getAcceptDeptName());
            helper.setText(R.id.sxzz_tv4, "转诊时间：" + item.getCreateTime());

            helper.addOnClickListener(R.id.onv);
            helper.addOnClickListener(R.id.sxzz_off);
            helper.addOnClickListener(R.id.sxzz_ok);

            // Status "0" offers reject and confirm. Status "1" offers cancel and patient-arrived.
            // Other statuses keep the button and status texts from the layout or an earlier bind.
            if ("0".equals(item.getStatus())) {//待接收
                helper.setText(R.id.sxzz_off, "拒绝接收");
                helper.setText(R.id.sxzz_ok, "确认接收");
                helper.setText(R.id.qbc_wz_zt, "待接收");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
            } else if ("1".equals(item.getStatus())) {//已接收
                helper.setText(R.id.sxzz_off, " 取消 ");
                helper.setText(R.id.sxzz_ok, "患者到院");
                helper.setText(R.id.qbc_wz_zt, "已接收");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
            }
            // By default both action buttons are visible and zzkf_ok is hidden.
            helper.setGone(R.id.zzkf_ok, false);
            helper.setGone(R.id.sxzz_off, true);
            helper.setGone(R.id.sxzz_ok, true);
            // Under QBCAppConfig.is_nantong_zuhu with fzStatus "0", the two action buttons give
            // way to zzkf_ok. The && short-circuits, so fzStatus is read only when the tenant flag
            // is on.
            if (QBCAppConfig.is_nantong_zuhu && item.fzStatus.equals("0")) {
                helper.setGone(R.id.sxzz_off, false);
                helper.setGone(R.id.sxzz_ok, false);
                helper.setGone(R.id.zzkf_ok, true);
                // This button's listener is set directly and opens QBCFenZhenDataActivity, rather
                // than going through the screen's child-click handler.
                helper.getView(R.id.zzkf_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        QBCFenZhenDataActivity.toActivity(mContext, QBCFenZhenDataActivity.class);
                    }
                });
            }
        } else if (bean.getType() == QBCDaiBanTaskActivity.JIQQIAN) {
        } else if (bean.getType() == QBCDaiBanTaskActivity.DAIQIANYUE) {
            // Proxy-signing entries, parsed into QBCPatientNewBean.ListBean. The JIQQIAN branch
            // just above sets nothing, so those rows show only the common first step.
            String str = bean.getExtendContent();
            final QBCPatientNewBean.ListBean item = GsonUtils.getGson().fromJson(str, QBCPatientNewBean.ListBean.class);
            helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(item.getPatientName()));
            helper.setText(R.id.qbc_wz_xb, QBCUserUtil.getsex(QBCBeanUtil.getString(item.getSex())));
            helper.setText(R.id.qbc_wz_nl, QBCUserUtil.getage(QBCBeanUtil.getString(item.getAge())));
            final QBCUserHeadView qbcUserHeadView2 = helper.getView(R.id.qbc_wz_QBCUserHeadView);
            qbcUserHeadView2.setheadview(QBCBeanUtil.getString(item.getPatientName()), "");
            helper.setText(R.id.tv_shenqingshijian, "申请时间：" + QBCBeanUtil.getString(item.signTime));
            helper.setText(R.id.tv_daiqianyisheng, "代签医生：" + QBCBeanUtil.getString(item.substituteName));
            // The tag container is emptied first so that recycled rows do not accumulate tags from
            // earlier binds.
            AutoLinearLayout jichuzidianly = helper.getView(R.id.jichuzidianly);
            jichuzidianly.removeAllViews();
            if (item.getPersonDictList() != null) {
                for (int i = 0; i < item.getPersonDictList().size(); i++) {
                    try {
                        QBCPatientBiaoqian personDictListBean = item.getPersonDictList().get(i);
                        BorderTextView mBorderTextView = new BorderTextView(mContext);
                        // Each tag starts with labelShortName in the default color. When tagExtend
                        // parses, colourCode replaces the color and shortName replaces the text. A
                        // missing or invalid colourCode throws before either change, so both
                        // defaults stay. A missing shortName keeps the new color but the default
                        // text.
                        mBorderTextView.setText(personDictListBean.getLabelShortName());
                        int colourCode = Color.parseColor("#4785FF");
                        try {
                            String tagExtend = personDictListBean.getTagExtend();
                            JSONObject mJSONObject = new JSONObject(tagExtend);
                            colourCode = Color.parseColor(mJSONObject.getString("colourCode"));
                            mBorderTextView.setText(mJSONObject.getString("shortName"));
                        } catch (Exception e) {

                        }
                        mBorderTextView.setTextColor(colourCode);
                        // Text size 10 uses the TextView default unit, scaled pixels. The right
                        // margin of 10 is in raw pixels.
                        mBorderTextView.setTextSize(10);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                AutoLinearLayout.LayoutParams.WRAP_CONTENT,
                                AutoLinearLayout.LayoutParams.WRAP_CONTENT);
                        params.rightMargin = 10;
                        jichuzidianly.addView(mBorderTextView, params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            helper.addOnClickListener(R.id.qbc_wz_off);
            helper.addOnClickListener(R.id.qbc_wz_ok);
            helper.addOnClickListener(R.id.onv);
        } else if (bean.getType() == QBCDaiBanTaskActivity.QIANYUE) {
            // Signing requests, parsed into QBCQianYueBean. The name comes from the list entry's
            // applyName, but sex and age come from the parsed bean. The consult layout's line ids
            // are reused with doctor, time and address labels.
            String str = bean.getExtendContent();
            final QBCQianYueBean item = GsonUtils.getGson().fromJson(str, QBCQianYueBean.class);
            helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(bean.getApplyName()));
            helper.setText(R.id.qbc_wz_xb, QBCUserUtil.getsex(QBCBeanUtil.getString(item.getSex())));
            helper.setText(R.id.qbc_wz_nl, QBCUserUtil.getage(QBCBeanUtil.getString(item.getAge())));
            final QBCUserHeadView qbcUserHeadView = helper.getView(R.id.qbc_wz_QBCUserHeadView);
            qbcUserHeadView.setheadview(QBCBeanUtil.getString(bean.getApplyName()), QBCBeanUtil.getString(""));
            helper.setText(R.id.qbc_wz_data_tv_bq, "申请医生：" + item.getDoctorName());
            helper.setText(R.id.qbc_wz_data_tv_jzr, "申请时间：" + item.getApplyTime());
            helper.setText(R.id.qbc_wz_data_tv_haoyuan, "家庭住址：" + item.getAddress());
            helper.addOnClickListener(R.id.qbc_wz_off);
            helper.addOnClickListener(R.id.qbc_wz_ok);
        } else if (bean.getType() == QBCDaiBanTaskActivity.XVYUE) {
        } else if (bean.getType() == QBCDaiBanTaskActivity.JIEYUE) {
            // Termination requests. The header comes from patientExtendContent, read the same way
            // as for service entries, and the parsed QBCJieYueBean supplies the application date
            // and reason.
            helper.addOnClickListener(R.id.qbc_wz_off);
            helper.addOnClickListener(R.id.qbc_wz_ok);
            String patientExtendContent = bean.getPatientExtendContent();
            String archiveName = "";
            String archiveAge = "";
            String archiveGender = "";
            try {
                JSONObject mJSONObject = new JSONObject(patientExtendContent);
                if (mJSONObject.has("archiveName")) {
                    archiveName = mJSONObject.getString("archiveName");
                }
                if (mJSONObject.has("archiveAge")) {
                    archiveAge = mJSONObject.getString("archiveAge");
                }
                if (mJSONObject.has("archiveGender")) {
                    archiveGender = mJSONObject.getString("archiveGender");
                }
            } catch (Exception e) {

            }

            String str = bean.getExtendContent();
            final QBCJieYueBean item = GsonUtils.getGson().fromJson(str, QBCJieYueBean.class);
            helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(archiveName));
            helper.setText(R.id.qbc_wz_xb, QBCUserUtil.getsex(QBCBeanUtil.getString(archiveGender)));
            helper.setText(R.id.qbc_wz_nl, QBCUserUtil.getage(QBCBeanUtil.getString(archiveAge)));
            final QBCUserHeadView qbcUserHeadView1 = helper.getView(R.id.qbc_wz_QBCUserHeadView);
            qbcUserHeadView1.setheadview(QBCBeanUtil.getString(archiveName), QBCBeanUtil.getString(""));
            helper.setText(R.id.qbc_wz_data_tv_jzr, "申请日期：" + item.getApplyTime());
            helper.setText(R.id.qbc_wz_data_tv_haoyuan, "解约原因：" + item.getReleaseReason());
            helper.addOnClickListener(R.id.qbc_wz_off);
            helper.addOnClickListener(R.id.qbc_wz_ok);
        } else if (bean.getType() == QBCDaiBanTaskActivity.ZHUANJIE) {
            // Transfer-of-care requests, parsed into QBCZhuanJieBean. The header shows the
            // applying doctor, and the lines show applicant, team and the departing staff member.
            helper.addOnClickListener(R.id.qbc_wz_off);
            helper.addOnClickListener(R.id.qbc_wz_ok);
            helper.addOnClickListener(R.id.onv);
            String str = bean.getExtendContent();
            final QBCZhuanJieBean item = GsonUtils.getGson().fromJson(str, QBCZhuanJieBean.class);
            helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(item.getApplyDoctorName()));
            final QBCUserHeadView qbcUserHeadView = helper.getView(R.id.qbc_wz_QBCUserHeadView);
            qbcUserHeadView.setheadview(QBCBeanUtil.getString(item.getApplyDoctorName()), QBCBeanUtil.getString(""));
            helper.setText(R.id.qbc_wz_data_tv_bq, "申请名称：" + item.getApplyDoctorName());
            helper.setText(R.id.qbc_wz_data_tv_jzr, "所属团队：" + item.getSourceDoctorTeamName());
            helper.setText(R.id.qbc_wz_data_tv_haoyuan, "离职（离岗）人员：" + item.getSourceDoctorName());
        } else if (bean.getType() == QBCDaiBanTaskActivity.HULI) {//护理待办
            // Nursing entries, parsed into QBCHuliBean. Only qbc_wz_ok is a click target. The name
            // view shows createTime, and the status view shows orderStatus exactly as received.
            helper.addOnClickListener(R.id.qbc_wz_ok);
            String str = bean.getExtendContent();
            final QBCHuliBean item = GsonUtils.getGson().fromJson(str, QBCHuliBean.class);
            helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(item.getCreateTime()));
            helper.setText(R.id.zhuangtai_name, QBCBeanUtil.getString(item.getOrderStatus()));
            helper.setText(R.id.qbc_yiyuan, QBCBeanUtil.getString(item.getServiceName()));
            helper.setText(R.id.qbc_jiuzhenren, "就诊人:" + QBCBeanUtil.getString(item.getVisitorName()));
            helper.setText(R.id.qbc_dianhua, "联系电话:" + QBCBeanUtil.getString(item.getContactPhone()));
            helper.setText(R.id.qbc_fuwushijian, "服务时间:" + QBCBeanUtil.getString(item.getServiceTime()));
        }
    }
}
