/*
 * Binds each management-plan item into a card row with a title and progress, a start date, a
 * nested plan list, an expand toggle, doctor team lines, a chat button and an optional status
 * label. Three adapter-wide settings are shared by all rows: the hide-chat flag, the patient bean
 * handed to every nested adapter, and the compact page mode. Each of their setters calls
 * notifyDataSetChanged, so every visible row is rebound with the new value. Taps on the toggle,
 * the menu and an enabled chat button are registered as child clicks and reach the listener the
 * host attaches to the adapter.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.lazylibrary.util.StringUtils;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class QBCGuanlifanganAdapter extends BaseQuickAdapter<QBCPlanusersimplelistBean.ListBean, BaseViewHolder> {
    public QBCGuanlifanganAdapter(@Nullable List<QBCPlanusersimplelistBean.ListBean> data) {
        super(R.layout.zhuanbingguanlidapter, data);
    }

    public boolean hidechat = false;

    public boolean isHidechat() {
        return hidechat;
    }

    public void setHidechat(boolean hidechat) {
        this.hidechat = hidechat;
        notifyDataSetChanged();
    }

    QBCPatientsimplegetBean mQBCPatientsimplegetBean;

    public QBCPatientsimplegetBean getmQBCPatientsimplegetBean() {
        return mQBCPatientsimplegetBean;
    }

    public void setmQBCPatientsimplegetBean(QBCPatientsimplegetBean mQBCPatientsimplegetBean) {
        this.mQBCPatientsimplegetBean = mQBCPatientsimplegetBean;
        notifyDataSetChanged();
    }

    /**
     * 0 keeps the default row layout; 1 turns on the compact layout, is set only by setUi, and
     * never goes back to 0 in this class.
     */
    int pageType = 0;

    public void setUi() {
        pageType = 1;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final QBCPlanusersimplelistBean.ListBean item) {
        String sceneName = "";
        String startTime = "";
        // A blank scene name with a progress of 2/5 gives (2/5); scene A with progress 2/5 gives
        // A(2/5); both blank give an empty title.
        if (item != null && !StringUtils.isBlank(item.getSceneName())) {
            sceneName = item.getSceneName();
        }
        if (item != null && !StringUtils.isBlank(item.getTaskProgress())) {
            sceneName = sceneName + "(" + item.getTaskProgress() + ")";
        }
        if (item != null && !StringUtils.isBlank(item.getStartDate())) {
            startTime = item.getStartDate();
        }
        helper.setText(R.id.guanlijihua_name, sceneName);
        helper.setText(R.id.biaotiname, "开始服务日期: " + startTime);
        RecyclerView rview = helper.getView(R.id.zhuanbingjihuarv);
        // A fresh layout manager and nested adapter are made on every bind, so the inner list
        // always shows this item's plan list rather than one left on a recycled holder.
        rview.setLayoutManager(new GridLayoutManager(mContext, 1));
        TextView mline = (TextView) helper.getView(R.id.line);
        TextView mfuwujihua_title = (TextView) helper.getView(R.id.fuwujihua_title);
        QBCGuanlifangan_jihuaAdapter mQBCGuanlifanganjihuaAdapter = new QBCGuanlifangan_jihuaAdapter(item.getJihuaList());
        mQBCGuanlifanganjihuaAdapter.setmQBCPatientsimplegetBean(mQBCPatientsimplegetBean);
        mQBCGuanlifanganjihuaAdapter.setCanclick(true);
        rview.setAdapter(mQBCGuanlifanganjihuaAdapter);
        // These ids reach the host through the adapter's child-click listener. The expand flag
        // below is only read here, so a row changes only when it is rebound after the flag
        // changes.
        helper.addOnClickListener(R.id.qbc_cfsh_zhedi);
        helper.addOnClickListener(R.id.zhuanbing_caidan);
        if (!item.isIszhankai()) {
            mfuwujihua_title.setVisibility(View.GONE);
            mline.setVisibility(View.GONE);
            rview.setVisibility(View.GONE);
            helper.setText(R.id.qbc_cfsh_zhedi_tv, "展开");
            helper.setImageResource(R.id.qbc_cfsh_zhedi_iv, R.mipmap.qbci_xiala_s);
        } else {
            mfuwujihua_title.setVisibility(View.VISIBLE);
            mline.setVisibility(View.VISIBLE);
            rview.setVisibility(View.VISIBLE);
            helper.setText(R.id.qbc_cfsh_zhedi_tv, "折叠");
            helper.setImageResource(R.id.qbc_cfsh_zhedi_iv, R.mipmap.qbc_i_xiala);
        }


        if (item.getDoctorTeamList() != null
                && item.getDoctorTeamList().size() > 0) {
            LinearLayout mview = helper.getView(R.id.yishengly);
            // Old doctor lines are cleared first because a recycled holder still holds the
            // previous item's children. Each member then adds one line in the form label:
            // doctorName.
            mview.removeAllViews();
            for (int i = 0; i < item.getDoctorTeamList().size(); i++) {
                final View inflate = View.inflate(mContext, R.layout.qbc_fanganlist_yisheng_item, null);
                int finalI = i;
                TextView biaotiname = inflate.findViewById(R.id.biaotiname);
                biaotiname.setText(item.getDoctorTeamList().get(finalI).getLabel() + ": " + item.getDoctorTeamList().get(finalI).getDoctorName());
                mview.addView(inflate);
            }
        } else {
            LinearLayout mview = (LinearLayout) helper.getView(R.id.yishengly);
            mview.removeAllViews();
        }
        // 0: team member but chat not activated, 1: team member can chat, 2: not a team member
        int chatType = 2;
        if (item.getDoctorTeamList() != null
                && item.getDoctorTeamList().size() > 0) {

            // The loop keeps scanning after a match, which does not change the result: any team
            // member whose doctorId equals the logged-in uid makes chatType 1.
            for (int i = 0; i < item.getDoctorTeamList().size(); i++) {
                if (item.getDoctorTeamList().get(i).getDoctorId().equals(QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid())) {
                    chatType = 1;
                }
            }
        }
        // A member match still drops to 0 when the item's uid or dialogueId is blank. For example,
        // a matched doctor with an empty dialogueId gets the grey inactive badge.
        if (chatType == 1 && (StringUtils.isBlank(item.getUid())|| StringUtils.isBlank(item.getDialogueId()))){
            chatType = 0;
        }
        AutoLinearLayout faxiaoxily = helper.getView(R.id.faxiaoxily);
        TextView faxiaoxitv = helper.getView(R.id.faxiaoxitv);
        ImageView faxiaoxiiv = helper.getView(R.id.faxiaoxiiv);
        if (chatType == 0) {
            faxiaoxily.setVisibility(View.VISIBLE);
            faxiaoxily.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_weijihuo_bg_15px));
            faxiaoxitv.setText("未激活");
            // Clearing the listener stops a recycled row that was last bound as state 1 from still
            // reacting to taps while it shows the inactive badge.
            faxiaoxily.setOnClickListener(null);
            faxiaoxiiv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.qbc_fangan_chat_hui));
        }
        if (chatType == 1) {
            helper.addOnClickListener(R.id.faxiaoxily);
            faxiaoxily.setVisibility(View.VISIBLE);
            faxiaoxily.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_main_15px));
            faxiaoxitv.setText("发消息");
            faxiaoxiiv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.qbc_fangan_chat_lan));
        }
        if (chatType == 2) {
            faxiaoxily.setVisibility(View.INVISIBLE);
        }

        if (isHidechat()) {
            faxiaoxily.setVisibility(View.INVISIBLE);
        }

        // The label is hidden first so a recycled row never keeps an old status. It reappears only
        // for scheme status 2 or 3 with a non-blank description.
        helper.setGone(R.id.zhuangtai_fangan, false);
        if (QBCBeanUtil.getString(item.getSchemeStatus()).equals("2") || QBCBeanUtil.getString(item.getSchemeStatus()).equals("3")) {
            if (StringUtils.isBlank(QBCBeanUtil.getString(item.getSchemeStatusDesc()))){
                helper.setGone(R.id.zhuangtai_fangan, false);
            } else {
                helper.setGone(R.id.zhuangtai_fangan, true);
                helper.setText(R.id.zhuangtai_fangan, QBCBeanUtil.getString(item.getSchemeStatusDesc()));
            }
        }

        if (pageType == 1) {
            helper.setVisible(R.id.zhuanbing_caidan, false);
            AutoLinearLayout ly = helper.getView(R.id.ly);
            ly.setPadding(0, 0, 0, 0);
            ly.getLayoutParams();
            // The cast needs the row root's parent to be a LinearLayout. Padding is zeroed, and a
            // 15dp bottom margin, converted to pixels by ScreenUtil.dip2px, keeps the compact
            // cards apart.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ly.getLayoutParams();
            layoutParams1.setMargins(0, 0, 0, ScreenUtil.dip2px(15.0F));
            ly.setLayoutParams(layoutParams1);
        }
    }
}
