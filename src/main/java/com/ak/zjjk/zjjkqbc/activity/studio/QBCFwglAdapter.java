/*
 * Binds each service-management entry into one row. It picks the icon, title and description from
 * the entry's service code and draws on/off switch images from its flags. The adapter inflates
 * qbc_fwgl_adapter for every entry and, in convert, first resets the row and registers the child
 * views whose taps go to the host. It then applies the enabled flag, and finally runs the per-code
 * branch. A reception-time row appears only for a few service codes, and only when one of four
 * tenant flags in QBCAppConfig is set.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCTintUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class QBCFwglAdapter extends BaseQuickAdapter<QBCFtglBean, AutoViewHolder> {
    /**
     * A null list is accepted by the base adapter, and every row uses the same layout, so there is
     * a single view type.
     */
    public QBCFwglAdapter(@Nullable List<QBCFtglBean> data) {
        super(R.layout.qbc_fwgl_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCFtglBean item) {
        ImageView fwgl_zdxf = helper.getView(R.id.fwgl_zdxf);
        ImageView fwgl_fz = helper.getView(R.id.fwgl_fz);
        AutoRelativeLayout Jzsj_fz = helper.getView(R.id.jzsj_fz);//接诊时间
        ImageView qbc_gzt_tx = helper.getView(R.id.qbc_gzt_tx);
        ImageView fwgl_tw = helper.getView(R.id.fwgl_tw);
        AutoRelativeLayout fw_AutoRelativeLayout_1 = helper.getView(R.id.fw_AutoRelativeLayout_1);
        AutoRelativeLayout fw_AutoRelativeLayout_2 = helper.getView(R.id.fw_AutoRelativeLayout_2);
        // Hidden here and again in every branch below; only the continuation branch makes it
        // visible in place of the first block.
        fw_AutoRelativeLayout_2.setVisibility(View.GONE);
        AutoRelativeLayout jzsj_tw = helper.getView(R.id.jzsj_tw);//图文接诊时间
        // Registering these ids routes taps on them to the host's item-child click listener
        // instead of the row click; the adapter itself reacts to none of them.
        helper.addOnClickListener(R.id.fwgl_fz);//switch复诊开关
        helper.addOnClickListener(R.id.fwgl_zdxf);//switch自动续方开关
        helper.addOnClickListener(R.id.fwgl_tw);//switch图文开关
        helper.addOnClickListener(R.id.tv_jzsj_fz);//复诊接诊时间
        helper.addOnClickListener(R.id.tv_jzsj_tw);//图文接诊时间
        helper.addOnClickListener(R.id.qbc_fz_data_tv_bq2_zd);//自动复诊详情

        // Both reception-time rows start hidden on every bind, so a reused row never keeps one
        // shown for an earlier item; only the tenant check below can make the image-text one
        // visible again.
        Jzsj_fz.setVisibility(View.GONE);
        jzsj_tw.setVisibility(View.GONE);

        // Only an enabled flag of exactly "1" counts as on; any other value draws the off switch
        // and keeps the reception-time row hidden.
        if (item.getEnabledFlag().equals("1")) {//判断服务开关状态
            // The image-text switch image follows the enabled flag for every row, whatever its
            // service code.
            fwgl_tw.setImageDrawable(QBCTintUtil.tintDrawable(mContext, R.mipmap.qbc_kg_ok, R.color.qbc_main));

            // The six listed codes get the reception-time row only under one of these tenant
            // flags; for example, an enabled VIDEO_CONSULT under such a tenant shows it, while an
            // enabled VOICE_CONSULT never does.
            if (QBCAppConfig.is_shengeryuan_zuhu || QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu || QBCAppConfig.is_shisan_zuhu || QBCAppConfig.is_nanpi_zuhu) {
                if (item.getServiceCode().equals("GRAPHIC_CONSULT") || item.getServiceCode().equals("VIDEO_CONSULT") || item.getServiceCode().equals("NURSE_CONSULT")||item.getServiceCode().equals("FAMILY_CONSULT")||item.getServiceCode().equals("FREE_MEDICAL_CONSULT")||item.getServiceCode().equals("NHS_CONSULT")) {
                    jzsj_tw.setVisibility(View.VISIBLE);
                    // The constant goes first so a null schedule flag reads as not set instead of
                    // failing; "1" gives the set label, anything else the unset one.
                    if ("1".equals(item.getWorkScheduleFlag())){
                        helper.setText(R.id.tv_jzsj_tw,"已设置 >");
                    } else {
                        helper.setText(R.id.tv_jzsj_tw,"未设置 >");
                    }
                }
            }
        } else {
            jzsj_tw.setVisibility(View.GONE);
            fwgl_tw.setImageDrawable(QBCTintUtil.tintDrawable(mContext, R.mipmap.qbc_kg_off, R.color.qbc_text_e5));
        }

        //Service_code 分类显示不同的数据
        if (item.getServiceCode().equals("ONLINE_CONSULTION")) {
            qbc_gzt_tx.setImageResource(R.mipmap.qbc_fzxf);
            helper.setText(R.id.name_1, "线上复诊");
            helper.setText(R.id.qbc_wz_data_tv_bq2, "线下就诊，当日线上免费一次复诊");
            fw_AutoRelativeLayout_1.setVisibility(View.VISIBLE);
            fw_AutoRelativeLayout_2.setVisibility(View.GONE);
        } else if (item.getServiceCode().equals("FAMILY_CONSULT")) {
            qbc_gzt_tx.setImageResource(R.mipmap.qbc_icon_wz_2);
            helper.setText(R.id.name_1, "家庭问诊");
            helper.setText(R.id.qbc_wz_data_tv_bq2, "与患者和家人线上视频进行问诊,诊断病情");
            fw_AutoRelativeLayout_1.setVisibility(View.VISIBLE);
            fw_AutoRelativeLayout_2.setVisibility(View.GONE);
        } else if (item.getServiceCode().equals("GRAPHIC_CONSULT")) {
            qbc_gzt_tx.setImageResource(R.mipmap.qbc_icon_wz_1);
            helper.setText(R.id.name_1, "图文问诊");
            helper.setText(R.id.qbc_wz_data_tv_bq2, "与患者线上文字，语音沟通，诊断病情");
            fw_AutoRelativeLayout_1.setVisibility(View.VISIBLE);
            fw_AutoRelativeLayout_2.setVisibility(View.GONE);
        } else if (item.getServiceCode().equals("VOICE_CONSULT")) {
            qbc_gzt_tx.setImageResource(R.mipmap.qbc_icon_wz_13);
            helper.setText(R.id.name_1, "语音问诊");
            helper.setText(R.id.qbc_wz_data_tv_bq2, "与患者线上语音进行问诊，诊断病情");
            fw_AutoRelativeLayout_1.setVisibility(View.VISIBLE);
            fw_AutoRelativeLayout_2.setVisibility(View.GONE);
        } else if (item.getServiceCode().equals("VIDEO_CONSULT")) {
            qbc_gzt_tx.setImageResource(R.mipmap.qbc_icon_wz_2);
            helper.setText(R.id.name_1, "视频问诊");
            helper.setText(R.id.qbc_wz_data_tv_bq2, "与患者线上视频进行问诊，诊断病情");
            fw_AutoRelativeLayout_1.setVisibility(View.VISIBLE);
            fw_AutoRelativeLayout_2.setVisibility(View.GONE);
        } else if (item.getServiceCode().equals("MEDICATION_CONSULT")) {
            qbc_gzt_tx.setImageResource(R.mipmap.qbc_icon_ys_7);
            helper.setText(R.id.name_1, "用药咨询");
            helper.setText(R.id.qbc_wz_data_tv_bq2, "解答患者用药相关的咨询问题");
            fw_AutoRelativeLayout_1.setVisibility(View.VISIBLE);
            fw_AutoRelativeLayout_2.setVisibility(View.GONE);
        } else if (item.getServiceCode().equals("FEVER_CONSULT")) {
            qbc_gzt_tx.setImageResource(R.mipmap.qbc_icon_ys_9);
            helper.setText(R.id.name_1, "发热咨询");
            helper.setText(R.id.qbc_wz_data_tv_bq2, "解答患者发热相关的咨询问题");
            fw_AutoRelativeLayout_1.setVisibility(View.VISIBLE);
            fw_AutoRelativeLayout_2.setVisibility(View.GONE);
        } else if (item.getServiceCode().equals("HEALTH_CONSULT")) {
            qbc_gzt_tx.setImageResource(R.mipmap.qbc_icon_wz_6);
            helper.setText(R.id.name_1, "健康咨询");
            helper.setText(R.id.qbc_wz_data_tv_bq2, "解答患者病情相关的咨询问题");
            fw_AutoRelativeLayout_1.setVisibility(View.VISIBLE);
            fw_AutoRelativeLayout_2.setVisibility(View.GONE);
        } else if (item.getServiceCode().equals("NURSE_CONSULT")) {
            qbc_gzt_tx.setImageResource(R.mipmap.qbc_icon_wz_12);
            helper.setText(R.id.name_1, "护理咨询");
            helper.setText(R.id.qbc_wz_data_tv_bq2, "专科护理线上指导");
            fw_AutoRelativeLayout_1.setVisibility(View.VISIBLE);
            fw_AutoRelativeLayout_2.setVisibility(View.GONE);

        } else if (item.getServiceCode().equals("CONTINUATION_CONSULT")) {
            // Continuation rows swap blocks and show two switches. The main one follows the
            // enabled flag. The automatic one is on only when both the enabled flag and the
            // automatic continuation flag are "1"; for example, enabled "0" with automatic "1"
            // still draws both off.
            fw_AutoRelativeLayout_2.setVisibility(View.VISIBLE);
            fw_AutoRelativeLayout_1.setVisibility(View.GONE);
            if (item.getEnabledFlag().equals("1")) {
                fwgl_fz.setImageDrawable(QBCTintUtil.tintDrawable(mContext, R.mipmap.qbc_kg_ok, R.color.qbc_main));
                if (item.getAutomaticContinuationFlag().equals("1")) {
                    fwgl_zdxf.setImageDrawable(QBCTintUtil.tintDrawable(mContext, R.mipmap.qbc_kg_ok, R.color.qbc_main));
                } else {
                    fwgl_zdxf.setImageDrawable(QBCTintUtil.tintDrawable(mContext, R.mipmap.qbc_kg_off, R.color.qbc_text_e5));
                }
            } else {
                fwgl_fz.setImageDrawable(QBCTintUtil.tintDrawable(mContext, R.mipmap.qbc_kg_off, R.color.qbc_text_e5));
                fwgl_zdxf.setImageDrawable(QBCTintUtil.tintDrawable(mContext, R.mipmap.qbc_kg_off, R.color.qbc_text_e5));
            }
        } else if (item.getServiceCode().equals("FREE_MEDICAL_CONSULT")) {
            qbc_gzt_tx.setImageResource(R.mipmap.qbcyizhen);
            // The title comes from the item's service name rather than a fixed string.
            helper.setText(R.id.name_1, item.getServiceName());
            helper.setText(R.id.qbc_wz_data_tv_bq2, "与患者线上免费沟通、诊断病情");
            fw_AutoRelativeLayout_1.setVisibility(View.VISIBLE);
            fw_AutoRelativeLayout_2.setVisibility(View.GONE);

        }else {
            // Codes not matched above start from this default icon, which QUICK_PRESCRIPTION and
            // TEAM_CONSULT then replace.
            qbc_gzt_tx.setImageResource(R.mipmap.qbc_icon_wz_1);
            if (item.getServiceCode().equals("QUICK_PRESCRIPTION")){//快速问诊
                qbc_gzt_tx.setImageResource(R.mipmap.kuaisuwenzheniv);
            }
            if (item.getServiceCode().equals("TEAM_CONSULT")){//团队问诊
                qbc_gzt_tx.setImageResource(R.mipmap.tuanduiwenzhen);
            }
            // The title is taken from the item because these codes have no fixed title.
            helper.setText(R.id.name_1, item.getServiceName());
            // Cleared first so a reused row loses the previous description; only NHS_CONSULT puts
            // text back, e.g. an NHS_CONSULT row keeps the default icon, uses its own service name
            // and gets this description.
            helper.setText(R.id.qbc_wz_data_tv_bq2, "");
            if (item.getServiceCode().equals("NHS_CONSULT")){
                helper.setText(R.id.qbc_wz_data_tv_bq2, "与患者线上文字，语音沟通，诊断病情");
            }
            fw_AutoRelativeLayout_1.setVisibility(View.VISIBLE);
            fw_AutoRelativeLayout_2.setVisibility(View.GONE);

        }
    }
}
