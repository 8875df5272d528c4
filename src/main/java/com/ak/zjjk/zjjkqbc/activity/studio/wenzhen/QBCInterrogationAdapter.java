/*
 * Fills one row of a consultation order list from a QBCWenzhenlistBean.ListBean, choosing the
 * service tag, status text and colour, time line, description, action buttons, payment tag and
 * refund button. convert first resets the views a previous item may have changed. One branch per
 * service code then sets the tag and the per-status texts, and a follow-up prescription flag may
 * overwrite the tag and status texts again. Finally the patient, applicant, payment and refund
 * views are written. Later blocks overwrite earlier ones, so the order of these blocks decides
 * what a row shows, and button clicks are only registered here and delivered through the adapter's
 * item-child click callback.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.wenzhen;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

/**
 * Built on BaseQuickAdapter, which inflates qbc_interrogation_data_adapter for each holder and
 * calls convert once per bound position; the class keeps no state of its own, so everything a row
 * shows is rebuilt from its item on every bind.
 */
public class QBCInterrogationAdapter extends BaseQuickAdapter<QBCWenzhenlistBean.ListBean, AutoViewHolder> {

    /**
     * Hands the row layout and the list to the base class, which keeps the list as the adapter's
     * data.
     */
    public QBCInterrogationAdapter(List<QBCWenzhenlistBean.ListBean> data, String serviceCode) {
        super(R.layout.qbc_interrogation_data_adapter, data);
    }


    /**
     * Rebuilds one row from item. RecyclerView reuses holders, so every view a branch may change
     * has to be written on every path or reset at the top, otherwise the previous item's values
     * stay on screen. The status text written by the service branches is later replaced by
     * getConsultStatusName and, for completed orders, possibly by a refund audit text, so from
     * those branches mostly the status colour reaches the screen.
     */
    @Override
    protected void convert(AutoViewHolder helper, QBCWenzhenlistBean.ListBean item) {
        // 添加子控件点击事件
        helper.addOnClickListener(R.id.onv);

        // Each id registered here is reported to the item-child click callback with the row
        // position. qbc_wz_ok is one id whatever its label, which below ranges over 接诊, 接单, 进入诊室,
        // 进入咨询 and 查看, so a handler that needs to know the intended action must read it from the
        // item rather than from the click.
        helper.addOnClickListener(R.id.qbc_wz_off);
        helper.addOnClickListener(R.id.qbc_wz_ok);
        helper.addOnClickListener(R.id.qbc_wz_dzbl);

        // 优先显示号源开始时间，没有则显示申请时间
        if (StringUtils.isBlank(item.getSourceStartTime())) {
            // StringUtils.isBlank treats null, empty and whitespace-only start times alike, so any
            // of them falls back to the apply time; a non-blank start time wins even when an apply
            // time exists. The line is visible only where a service branch turns
            // qbc_wz_data_tv_haoyuan on.
            helper.setText(R.id.qbc_wz_data_tv_haoyuan, "预约时间：" + QBCBeanUtil.getString(item.getApplyTime()));
        } else {
            helper.setText(R.id.qbc_wz_data_tv_haoyuan, "预约时间：" + QBCBeanUtil.getString(item.getSourceStartTime()));
        }
        // The cancel-reason line and qbc_wz_dzbl start hidden on each bind. Only status-5 branches
        // reveal the first, and only the status 4/8 branches of some services reveal the second,
        // so without this reset a reused holder would keep them from its last item.
        helper.setGone(R.id.qbc_wz_data_tv_qx, false);
        helper.setGone(R.id.qbc_wz_dzbl, false);
        // The cancel button starts visible and the main button reads 接诊; the in-progress, completed
        // and cancelled branches hide the one and relabel the other.
        helper.setGone(R.id.qbc_wz_off, true);
        helper.setText(R.id.qbc_wz_ok, "接诊");
        // The wz_tw tag starts in the green style; the fallback branch restyles it for TEAM_CONSULT.
        helper.setTextColor(R.id.wz_tw, Color.parseColor("#12CB76"));
        helper.setBackgroundRes(R.id.wz_tw, R.drawable.qbc_bg_wenzhen);

        // Placeholder text for the time line. Every status branch replaces it with an order
        // deadline, service deadline, consult time or cancel time, so it stays only when
        // serviceCode is null or the status matches none of the branch checks.
        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至:");


        // A null serviceCode skips the whole chain, so no tag, status text or description is
        // written here; only the defaults above, the follow-up override and the common fields
        // below fill the row. Codes are compared with equals, so any case or spelling difference
        // lands in the final else.
        if (item.serviceCode != null) {
            // 线上复诊
            if (item.serviceCode.equals("ONLINE_CONSULTION")) {

                // Online follow-up shows the appointment line and only the wz_xsfz tag. In each
                // service branch exactly one of the six tag views wz_xsfz, wz_tw, wz_sp, wz_yy,
                // wz_yuyin and wz_fr is made visible and the other five are hidden, so a reused
                // row never shows two tags.
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                helper.setText(R.id.wz_xsfz, "线上复诊");
                helper.setGone(R.id.wz_xsfz, true);
                helper.setGone(R.id.wz_tw, false);
                helper.setGone(R.id.wz_sp, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setGone(R.id.wz_fr, false);


                //待接单
                if ("2".equals(item.getConsultStatus())) {
                    // Status 2 keeps the defaults for the buttons, so a waiting online order shows
                    // both the cancel button and 接诊; the time line becomes the order deadline
                    // taken from endTime.
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待接诊");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                }
                //进行中
                if ("3".equals(item.getConsultStatus())) {
                    // Status 3 hides the cancel button and turns the main button into 进入诊室. The
                    // time line still reads endTime but is labelled as the service deadline
                    // instead of the order deadline.
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    // 进入诊室 is the in-progress label for every 病情描述 service; the consult-style
                    // services further down use 进入咨询 instead.
                    helper.setText(R.id.qbc_wz_ok, "进入诊室");
                }
                //已完成
                if ("4".equals(item.getConsultStatus())) {
                    // In this branch only status 4 counts as completed. A status of 8 matches none
                    // of these checks and keeps the defaults (接诊, cancel visible), while the
                    // refund block at the end still treats 8 as completed.
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);

                    // Completed rows reveal qbc_wz_dzbl and the 查看 label, and the time line
                    // switches to the accept time from getAccpetTime rather than endTime.
                    helper.setGone(R.id.qbc_wz_dzbl, true);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                //已取消
                if ("5".equals(item.getConsultStatus())) {
                    // Cancelled rows hide the cancel button, show 查看, and reveal the cancel-reason
                    // line with getCancelRemark while the time line shows getCancelTime. The four
                    // status checks are separate ifs on distinct values, so at most one of them
                    // runs for a given status.
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }
                // 在病情描述中找到标签值，然后标记
                if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                    String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                    SpannableString mSpannableString = new SpannableString(content);
                    mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(QBCBeanUtil.getString(item.getLabel())),
                            content.indexOf(QBCBeanUtil.getString(item.getLabel())) + QBCBeanUtil.getString(item.getLabel()).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // Passing the SpannableString keeps the colour span on the TextView; the
                    // INCLUSIVE_INCLUSIVE flag only affects text later inserted at the span's
                    // edges, which this row never does.
                    helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                } else {
                    // Without a usable label the same prefix is used with plain text.
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                }
            }

            // 复诊续方
            else if (item.serviceCode.equals("CONTINUATION_CONSULT")) {
                // Follow-up prescription puts the fixed text 复诊续方 on wz_tw, which keeps the
                // #12CB76 style reset at the top. Like the online branch it shows the appointment
                // line and counts only status 4 as completed.
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                helper.setGone(R.id.wz_tw, true);
                helper.setText(R.id.wz_tw, "复诊续方");
                helper.setGone(R.id.wz_xsfz, false);
                helper.setGone(R.id.wz_sp, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setGone(R.id.wz_fr, false);

                //待接单
                if ("2".equals(item.getConsultStatus())) {
                    // Same per-status texts and button states as the online branch; the tag is the
                    // only difference between these two branches.
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待接诊");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                }
                //进行中
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入诊室");
                }
                //已完成
                if ("4".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);

                    helper.setGone(R.id.qbc_wz_dzbl, true);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                //已取消
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }


                // 在病情描述中找到标签值，然后标记
                if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                    // Same label highlighting as the online branch, repeated in each branch; a
                    // change to the highlight rule has to be made in every copy, including the
                    // follow-up override at the end.
                    String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                    SpannableString mSpannableString = new SpannableString(content);
                    mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(QBCBeanUtil.getString(item.getLabel())),
                            content.indexOf(QBCBeanUtil.getString(item.getLabel())) + QBCBeanUtil.getString(item.getLabel()).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                } else {
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                }
            }
            // 视频问诊
            else if (item.serviceCode.equals("VIDEO_CONSULT")) {
                // Video consults use wz_sp, a view shared with family, health and nurse consults,
                // each of which writes its own text before showing it. From this branch on, the
                // completed check also accepts status 8.
                helper.setText(R.id.wz_sp, "视频问诊");
                helper.setGone(R.id.wz_xsfz, false);
                helper.setGone(R.id.wz_sp, true);
                helper.setGone(R.id.wz_tw, false);
                helper.setGone(R.id.wz_fr, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);

                //待接单
                if ("2".equals(item.getConsultStatus())) {
                    // A waiting video consult keeps the 接诊 label and the visible cancel button
                    // from the defaults.
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待接诊");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                }
                //已开始
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入诊室");
                }
                //已完成
                if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);

                    helper.setGone(R.id.qbc_wz_dzbl, true);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                //已取消
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }
                // 在病情描述中找到标签值，然后标记
                if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                    // The span range is computed on content, not on the description alone, because
                    // the five-character prefix shifts every index.
                    String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                    SpannableString mSpannableString = new SpannableString(content);
                    mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(QBCBeanUtil.getString(item.getLabel())),
                            content.indexOf(QBCBeanUtil.getString(item.getLabel())) + QBCBeanUtil.getString(item.getLabel()).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                } else {
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                }


            }
            //家庭问诊
            else if (item.serviceCode.equals("FAMILY_CONSULT")) {
                // Family consults share wz_sp and the whole status logic with video consults; only
                // the tag text 家庭问诊 differs, and writing it after the visibility calls changes
                // nothing since they set separate properties.
                helper.setGone(R.id.wz_xsfz, false);
                helper.setGone(R.id.wz_sp, true);
                helper.setGone(R.id.wz_tw, false);
                helper.setGone(R.id.wz_fr, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setText(R.id.wz_sp, "家庭问诊");
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                //待接单
                if ("2".equals(item.getConsultStatus())) {
                    // Family orders waiting for acceptance show 待接诊 in #FF4C4C with the 接诊 and
                    // cancel buttons left from the defaults.
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待接诊");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                }
                //进行中
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入诊室");
                }
                //已完成
                if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);

                    helper.setGone(R.id.qbc_wz_dzbl, true);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                //已取消
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }
                // 在病情描述中找到标签值，然后标记
                if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                    String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                    SpannableString mSpannableString = new SpannableString(content);
                    mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(QBCBeanUtil.getString(item.getLabel())),
                            content.indexOf(QBCBeanUtil.getString(item.getLabel())) + QBCBeanUtil.getString(item.getLabel()).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                } else {
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                }

            }
            // 语音问诊   VOICE_CONSULT
            else if (item.serviceCode.equals("VOICE_CONSULT")) {
                // Voice consults show only wz_yuyin; this method never writes that view's text or
                // style.
                helper.setGone(R.id.wz_xsfz, false);
                helper.setGone(R.id.wz_sp, false);
                helper.setGone(R.id.wz_tw, false);
                helper.setGone(R.id.wz_fr, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, true);
                // Like the other 病情描述 services, the voice branch shows the appointment line.
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                //待接单
                if ("2".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待接诊");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                }
                //进行中
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入诊室");
                }
                //已完成
                if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);

                    helper.setGone(R.id.qbc_wz_dzbl, true);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                //已取消
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }
                // 在病情描述中找到标签值，然后标记
                if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                    String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                    SpannableString mSpannableString = new SpannableString(content);
                    mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(QBCBeanUtil.getString(item.getLabel())),
                            content.indexOf(QBCBeanUtil.getString(item.getLabel())) + QBCBeanUtil.getString(item.getLabel()).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                } else {
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                }

            }
            // 用药咨询  字典code ： MEDICATION_CONSULT
            else if (item.serviceCode.equals("MEDICATION_CONSULT")) {
                // Medication, fever, health and nurse consults share one pattern: the appointment
                // line is hidden, status 2 reads 待服务 with a 接单 button, status 3 uses 进入咨询,
                // completed rows keep qbc_wz_dzbl hidden, and the description uses the 问题描述 prefix
                // without label highlighting.
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);
                helper.setGone(R.id.wz_xsfz, false);
                helper.setGone(R.id.wz_tw, false);
                helper.setGone(R.id.wz_sp, false);
                helper.setGone(R.id.wz_fr, false);
                helper.setGone(R.id.wz_yy, true);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setText(R.id.wz_yy, "用药咨询");
                /*consultStatus: 2待服务  3 进行中   4已完成  5已取消*/
                //待服务
                if ("2".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待服务");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    // Replaces the 接诊 default; if the follow-up flag block below also runs, this
                    // 接单 label survives, because that block sets no button text for status 2.
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                //进行中
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入咨询");
                }
                //已完成
                if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);

                    // Hidden again although the defaults already did it; these services never
                    // reveal qbc_wz_dzbl in their own branch, only the follow-up override can.
                    helper.setGone(R.id.qbc_wz_dzbl, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                //已取消
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }
                // The label is ignored for these services, so no span is built; the follow-up
                // override may still replace this text with a highlighted 病情描述 one.
                helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
            }
            // 发热门诊 字典code ： FEVER_CONSULT
            else if (item.serviceCode.equals("FEVER_CONSULT")) {
                // Fever consults are the only branch showing wz_fr; like wz_yuyin, its text is
                // never written in this method.
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);
                helper.setGone(R.id.wz_xsfz, false);
                helper.setGone(R.id.wz_tw, false);
                helper.setGone(R.id.wz_sp, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setGone(R.id.wz_fr, true);
                /*consultStatus: 2待服务  3 进行中   4已完成  5已取消*/
                //待服务
                if ("2".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待服务");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                //进行中
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    // 进入咨询 rather than 进入诊室 marks the in-progress button of the consult-style
                    // services.
                    helper.setText(R.id.qbc_wz_ok, "进入咨询");
                }
                //已完成
                if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);

                    helper.setGone(R.id.qbc_wz_dzbl, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                //已取消
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }
                helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
            }
            //健康咨询
            else if (item.serviceCode.equals("HEALTH_CONSULT")) {
                // Health consults reuse wz_sp with the text 健康咨询 and otherwise follow the
                // medication pattern, including the hidden appointment line.
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);
                helper.setGone(R.id.wz_tw, false);
                helper.setGone(R.id.wz_xsfz, false);
                helper.setGone(R.id.wz_sp, true);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setGone(R.id.wz_fr, false);
                helper.setText(R.id.wz_sp, "健康咨询");

                /*consultStatus: 2待服务  3 进行中   4已完成  5已取消*/
                if ("2".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待服务");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                //进行中
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入咨询");
                }
                //已完成
                if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);

                    helper.setGone(R.id.qbc_wz_dzbl, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                //已取消
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }
                helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
            }
            //护理咨询
            else if (item.serviceCode.equals("NURSE_CONSULT")) {
                // Nurse consults also use wz_sp, but restyle it below.
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);
                helper.setGone(R.id.wz_xsfz, false);
                helper.setGone(R.id.wz_tw, false);
                helper.setGone(R.id.wz_sp, true);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setGone(R.id.wz_fr, false);
                helper.setText(R.id.wz_sp, "护理咨询");


                // The colour and background are set on the TextView directly. No default or other
                // branch in this method writes wz_sp's colour or background, so this branch is the
                // only place that style is changed.
                TextView mview = (TextView) helper.getView(R.id.wz_sp);
                mview.setTextColor(Color.parseColor("#FFAD11"));
                mview.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_hulizx));


                //consultStatus: 2待服务  3 进行中   4已完成  5已取消
                if ("2".equals(item.getConsultStatus())) {
                    // Status handling matches the medication pattern from here to the end of the
                    // branch.
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待服务");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                //进行中
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入咨询");
                }
                //已完成
                if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);

                    helper.setGone(R.id.qbc_wz_dzbl, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                //已取消
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }
                helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
            }
            //图文问诊
            else if (item.serviceCode.equals("GRAPHIC_CONSULT")) {
                // Graphic consults use wz_tw with fixed text 图文问诊 and the green default style,
                // show the appointment line and highlight the label like the online branch, but
                // count both 4 and 8 as completed.
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                helper.setGone(R.id.wz_tw, true);
                helper.setText(R.id.wz_tw, "图文问诊");
                helper.setGone(R.id.wz_xsfz, false);
                helper.setGone(R.id.wz_sp, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setGone(R.id.wz_fr, false);

                //待接单
                if ("2".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待接诊");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                }
                //进行中
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入诊室");
                }
                //已完成
                if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);

                    // Graphic, free and generic consults reveal qbc_wz_dzbl on completion for
                    // status 8 as well as 4.
                    helper.setGone(R.id.qbc_wz_dzbl, true);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                //已取消
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }
                // 在病情描述中找到标签值，然后标记
                if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                    String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                    SpannableString mSpannableString = new SpannableString(content);
                    mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(QBCBeanUtil.getString(item.getLabel())),
                            content.indexOf(QBCBeanUtil.getString(item.getLabel())) + QBCBeanUtil.getString(item.getLabel()).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                } else {
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                }

            }
            //免费咨询
            else if (item.serviceCode.equals("FREE_MEDICAL_CONSULT")) {
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                // The tag text here is the item's getServiceName instead of a fixed string, so the
                // row shows whatever name the order carries.
                helper.setText(R.id.wz_tw, item.getServiceName());
                helper.setGone(R.id.wz_tw, true);
                helper.setGone(R.id.wz_sp, false);
                helper.setGone(R.id.wz_xsfz, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setGone(R.id.wz_fr, false);

                //待接单
                if ("2".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待接诊");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                }
                //进行中
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入诊室");
                }
                //已完成
                if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);

                    helper.setGone(R.id.qbc_wz_dzbl, true);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                //已取消
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }
                // 在病情描述中找到标签值，然后标记
                if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                    String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                    SpannableString mSpannableString = new SpannableString(content);
                    mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(QBCBeanUtil.getString(item.getLabel())),
                            content.indexOf(QBCBeanUtil.getString(item.getLabel())) + QBCBeanUtil.getString(item.getLabel()).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                } else {
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                }
            }
            //其他问诊
            else {

                // Every other non-null service code lands here. TEAM_CONSULT gets #333333 text on
                // the team background; any other code gets the #12CB76 style, written again
                // although the defaults set it, so both paths write the view.
                TextView mview = (TextView) helper.getView(R.id.wz_tw);
                if (item.getServiceCode().equals("TEAM_CONSULT")) {
                    //团队问诊
                    mview.setTextColor(Color.parseColor("#333333"));
                    // The team background and #333333 text make this tag look different from the
                    // green tags other codes show on wz_tw.
                    mview.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_tuandui_15px));
                } else {
                    //图文问诊等
                    mview.setTextColor(Color.parseColor("#12CB76"));
                    mview.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_wenzhen));
                }

                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                // As in the free-consult branch, the tag shows getServiceName, so an unlisted
                // service code displays its own name through this generic copy of the status
                // logic.
                helper.setText(R.id.wz_tw, item.getServiceName());
                helper.setGone(R.id.wz_tw, true);
                helper.setGone(R.id.wz_sp, false);
                helper.setGone(R.id.wz_xsfz, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setGone(R.id.wz_fr, false);

                //待接单
                if ("2".equals(item.getConsultStatus())) {
                    // The generic branch keeps 接诊 for waiting orders, unlike the consult-style
                    // services that switch to 接单.
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待接诊");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                }
                //进行中
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入诊室");
                }
                //已完成
                if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);

                    helper.setGone(R.id.qbc_wz_dzbl, true);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                //已取消
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    //屏蔽按钮
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }
                // 在病情描述中找到标签值，然后标记
                if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                    // The generic branch keeps the label highlighting, so any unlisted code,
                    // TEAM_CONSULT included, gets the 病情描述 form.
                    String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                    SpannableString mSpannableString = new SpannableString(content);
                    mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(QBCBeanUtil.getString(item.getLabel())),
                            content.indexOf(QBCBeanUtil.getString(item.getLabel())) + QBCBeanUtil.getString(item.getLabel()).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                } else {
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                }
            }


        }

        //continuationConsultFlag 为 1 时打复诊续方标签
        //如果是名中医就不打标签
        if ("1".equals(item.getContinuationConsultFlag()) && !"FAMOUS_FORMULAS".equals(item.getServiceCode())) {
            // Runs after the service branch and overwrites it whenever continuationConsultFlag is
            // exactly "1", except for FAMOUS_FORMULAS. It hides the appointment line, unlike the
            // CONTINUATION_CONSULT branch, and shows 复诊续方 on wz_tw. Views it does not write keep
            // the values set earlier, for example the TEAM_CONSULT style on wz_tw or a 接单 label
            // from a consult-style branch at status 2.
            helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);
            helper.setGone(R.id.wz_tw, true);
            helper.setText(R.id.wz_tw, "复诊续方");
            helper.setGone(R.id.wz_xsfz, false);
            helper.setGone(R.id.wz_sp, false);
            helper.setGone(R.id.wz_yy, false);
            helper.setGone(R.id.wz_yuyin, false);
            helper.setGone(R.id.wz_fr, false);


            //待接单
            if ("2".equals(item.getConsultStatus())) {
                // A flagged waiting order shows the order deadline; the main button keeps whatever
                // label the service branch left.
                helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                helper.setText(R.id.qbc_wz_zt, "待接诊");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
            }
            //进行中
            if ("3".equals(item.getConsultStatus())) {
                helper.setText(R.id.qbc_wz_zt, "进行中");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                //屏蔽按钮
                helper.setGone(R.id.qbc_wz_off, false);
                helper.setText(R.id.qbc_wz_ok, "进入诊室");
            }
            //已完成
            if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {
                // Here 8 also counts as completed, so a flagged online or follow-up order in
                // status 8 gets completed texts from this block even though its service branch
                // skipped it.
                helper.setText(R.id.qbc_wz_zt, "已完成");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                //屏蔽按钮
                helper.setGone(R.id.qbc_wz_off, false);

                // Shown for every flagged completed order, including medication, fever, health and
                // nurse rows whose own branch hid it.
                helper.setGone(R.id.qbc_wz_dzbl, true);
                helper.setText(R.id.qbc_wz_ok, "查看");
                helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
            }
            //已取消
            if ("5".equals(item.getConsultStatus())) {
                // Cancelled flagged rows repeat the cancel texts, so the reason and cancel time
                // are still shown after the override.
                helper.setText(R.id.qbc_wz_zt, "已取消");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                //屏蔽按钮
                helper.setGone(R.id.qbc_wz_off, false);
                helper.setText(R.id.qbc_wz_ok, "查看");
                helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
            }
            // 在病情描述中找到标签值，然后标记
            if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                // Rewrites the description for every flagged row, so consult-style services switch
                // from 问题描述 to the highlighted 病情描述 form.
                String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                SpannableString mSpannableString = new SpannableString(content);
                mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(QBCBeanUtil.getString(item.getLabel())),
                        content.indexOf(QBCBeanUtil.getString(item.getLabel())) + QBCBeanUtil.getString(item.getLabel()).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
            } else {
                helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
            }
        }

        // Written after all branches, so nothing above can change the patient line, applicant
        // name, sex, age or avatar. The patient line joins name, sex and age with three spaces
        // between them, with sex and age formatted by QBCUserUtil.
        String jzrxx = "就  诊  人：" + QBCBeanUtil.getString(item.getPatientName()) + "   " + QBCUserUtil.getsex(QBCBeanUtil.getString(item.getPatientGender())) + "   " + QBCUserUtil.getage(QBCBeanUtil.getString(item.getPatientAge()));
        helper.setText(R.id.qbc_wz_data_tv_jzr, jzrxx);
        // The header is filled from the apply* getters, which are separate fields from the
        // patient* ones used for the patient line.
        helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(item.getApplyRealname()));
        helper.setText(R.id.qbc_wz_xb, QBCUserUtil.getsex(QBCBeanUtil.getString(item.getApplyGender())));
        helper.setText(R.id.qbc_wz_nl, QBCUserUtil.getage(QBCBeanUtil.getString(item.getApplyAge())));
        QBCUserHeadView qbcUserHeadView = (QBCUserHeadView) helper.getView(R.id.qbc_wz_QBCUserHeadView);
        // The head view receives both the applicant name and the avatar string; how it renders a
        // missing avatar is decided inside QBCUserHeadView.
        qbcUserHeadView.setheadview(QBCBeanUtil.getString(item.getApplyRealname()), QBCBeanUtil.getString(item.getApplyAvatar()));


        // 支付方式
        helper.setText(R.id.wz_fufeizhuangtai, "自费");
        // Only an insurFlag equal to "1" switches the tag to 医保; any other value keeps 自费.
        if (QBCBeanUtil.getString(item.getInsurFlag()).equals("1")) {
            helper.setText(R.id.wz_fufeizhuangtai, "医保");
        }
        // Visibility is reset to hidden first and turned on only when the global CANSHUFENFA_YIBAO
        // setting equals "1", so whether the payment tag shows depends on app configuration, not
        // on the order.
        helper.setGone(R.id.wz_fufeizhuangtai, false);
        if (QBCAppConfig.CANSHUFENFA_YIBAO.equals("1")) {
            helper.setGone(R.id.wz_fufeizhuangtai, true);
        }


        // 退费
        helper.addOnClickListener(R.id.tuifei);
        // The refund button is fetched as a TextView so its visibility can be set directly; every
        // path below sets it, because a reused holder may still be VISIBLE from an earlier
        // refundable row.
        TextView textView = (TextView) helper.getView(R.id.tuifei);
        // Replaces the status text every branch wrote with the order's own status name, leaving
        // the branch's colour; a cancelled row, for instance, ends up with getConsultStatusName in
        // #777777. This must stay after the branches and before the audit texts below, which
        // overwrite it in turn.
        helper.setText(R.id.qbc_wz_zt, item.getConsultStatusName());

        // 只有已完成的问诊才可能显示退费按钮
        // auditStatus 为 0/1 时显示退费详情，-1/99/2 时显示申请退费
        if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {

            // showtuifei decides from service code and fee whether this completed order can be
            // refunded at all; if not, the button is hidden and the status name stays.
            if (QBCAppConfig.showtuifei(item.getServiceCode(), item.getServiceFee())) {
                textView.setVisibility(View.VISIBLE);
                // With no audit status, the button offers 申请退费 only when withInRefundRange is the
                // string "true". An empty audit status with any other range value drops into the
                // else, matches none of the codes there and hides the button.
                if (TextUtils.isEmpty(item.getAuditStatus()) && "true".equals(item.getWithInRefundRange())) {
                    //字段返回true  是属于退款范围
                    // 申请退费
                    helper.setText(R.id.tuifei, "申请退费");
                } else {
                    // Audit values outside -1, 0, 1, 2 and 99 hide the button and leave the status
                    // name as set above.
                    if ("-1".equals(item.getAuditStatus()) || "99".equals(item.getAuditStatus()) || "2".equals(item.getAuditStatus())) {
                        // 申请退费
                        helper.setText(R.id.tuifei, "申请退费");
                    } else if ("0".equals(item.getAuditStatus()) || "1".equals(item.getAuditStatus())) {
                        helper.setText(R.id.tuifei, "退费详情");//退费详情
                    } else {
                        textView.setVisibility(View.GONE);
                    }

                    // The status text is then replaced by the audit result: 0 gives 退费待审核 in
                    // #4785FF, 1 gives 退费成功 in #777777, and 2 or 99 give 退费失败 in #FF4C4C. -1
                    // offers a new request but keeps the status name and the branch's colour.
                    if ("0".equals(item.getAuditStatus())) {
                        //退费待审核
                        helper.setText(R.id.qbc_wz_zt, "退费待审核");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    } else if ("1".equals(item.getAuditStatus())) {
                        //退费成功
                        helper.setText(R.id.qbc_wz_zt, "退费成功");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    } else if ("2".equals(item.getAuditStatus()) || "99".equals(item.getAuditStatus())) {
                        //退费失败
                        helper.setText(R.id.qbc_wz_zt, "退费失败");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    }
                }
            } else {
                // Services that showtuifei rejects never show the button, whatever their audit
                // status.
                textView.setVisibility(View.GONE);
            }
        } else {
            // Every status other than 4 and 8 hides the refund button, so waiting, running and
            // cancelled orders never offer a refund.
            textView.setVisibility(View.GONE);
        }
    }
}
