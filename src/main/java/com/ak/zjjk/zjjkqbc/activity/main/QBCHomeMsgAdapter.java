package com.ak.zjjk.zjjkqbc.activity.main;

import android.util.Log;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatNameBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.example.myim.bean.QBCDialogueMembersBean;
import com.github.lazylibrary.util.StringUtils;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.Date;
import java.util.List;

/**
 * Home message list. All four item types share one layout: type 1 reads imbean, type 2 reads
 * msgbean, and types 3 and 4 read ywbean.
 */
public class QBCHomeMsgAdapter extends BaseMultiItemQuickAdapter<QBCBeanChatandMsg, AutoViewHolder> {

    public QBCHomeMsgAdapter(List<QBCBeanChatandMsg> datas) {
        super(datas);
        addItemType(1, R.layout.qbc_activity_imboxmessage_imlist);
        addItemType(2, R.layout.qbc_activity_imboxmessage_imlist);
        addItemType(3, R.layout.qbc_activity_imboxmessage_imlist);
        addItemType(4, R.layout.qbc_activity_imboxmessage_imlist);
    }

    /**
     * Rows are recycled, so shared state is reset first. Left swipe is turned back on and
     * medicalTeam is hidden, so type 4's disabled swipe and a shown team label don't carry over to
     * a reused row.
     */
    protected void convert(AutoViewHolder helper, final QBCBeanChatandMsg item) {

        final EasySwipeMenuLayout easySwipeMenuLayout=helper.getView(R.id.easySwipeMenuLayout);
        easySwipeMenuLayout.setCanLeftSwipe(true);

        // Taps on right (the swipe menu) and content reach the adapter's item child click
        // listener.
        helper.addOnClickListener(R.id.right);
        //content_item
        helper.addOnClickListener(R.id.content);



        QBCUserHeadView iv_icon=helper.getView(R.id.iv_icon);

        helper.setVisible(R.id.medicalTeam,false);


        if (1==item.getItemType()) {

            try {
                // A blank unread count counts as 0. A non-numeric count throws here, jumps to the
                // outer catch, and leaves the rest of the row unset.
                helper.setVisible(R.id.iv_red_hint,Integer.parseInt(StringUtils.isBlank(item.imbean.getUnreadCount())?"0":item.imbean.getUnreadCount()) > 0 ? true : false);

                helper.setText(R.id.iv_red_hint,  StringUtils.isBlank(item.imbean.getUnreadCount())?"":item.imbean.getUnreadCount());
                try {
                    // Counts above 99 are capped, so 150 shows "99". A blank count fails to parse
                    // here and is caught locally.
                    if (Integer.parseInt(item.imbean.getUnreadCount()) > 99)                        helper.setText(R.id.iv_red_hint, "99");

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                helper.setText(R.id.tv_time,StringUtils.isBlank(""+item.imbean.getTimestamp())  ? "" : QBCDateUtils.formatDateTime(new Date(item.imbean.getTimestamp())));



                // A pending draft wins over the last message and is shown with the "[待发送]" prefix.
                if (!StringUtils.isBlank(item.imbean.getNeedSendMsg())) {
                    helper.setText(R.id.tv_dept,  "[待发送]" + item.imbean.getNeedSendMsg());
                }else {
                    if (StringUtils.isBlank(item.imbean.getLastcontent()))
                        helper.setText(R.id.tv_dept,  "");
                    else
                        helper.setText(R.id.tv_dept,  "" + item.imbean.getLastcontent());
                }
                String    chatName = "", label = "", name = "";
                String      applyDoctorName = ""; String   acceptDoctorName = "";
                // The name is either plain text or JSON for QBCChatNameBean. For plain text
                // holding commas, only the first part is kept, so "A,B" becomes "A". If the JSON
                // parses, chatName becomes patient + label instead.
                if (!StringUtils.isBlank(item.imbean.getName())) {
                    chatName = item.imbean.getName();
                    if (item.imbean.getName().contains(",")) {
                        chatName = item.imbean.getName().split(",")[0];
                    }
                    try {
                        List<QBCDialogueMembersBean>  dialogueMembers = item.imbean.getDialogueMembers();
                        for (int i = 0; i < dialogueMembers.size(); i++) {
                            if (!QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid().equals(dialogueMembers.get(i).getUid())) {
                                String    headpic = dialogueMembers.get(i).getAvatar();

                            }
                        }
                    } catch (Exception e) {
                        Log.e("convert: ", e.toString());
                    }

                    try {
                        QBCChatNameBean chatNameBean = GsonUtils.getGson().fromJson(item.imbean.getName(), QBCChatNameBean.class);
                        chatName =chatNameBean.patient+chatNameBean.label;
                        label = chatNameBean.label;
                        name = chatNameBean.patient;
                        applyDoctorName=chatNameBean.applyDoctorName;
                        acceptDoctorName=chatNameBean.acceptDoctorName;
                        // The team label is shown only when medicalTeam is non-blank; otherwise it
                        // stays hidden from the reset at the top.
                        if(!StringUtils.isBlank(chatNameBean.medicalTeam)) {
                            helper.setVisible(R.id.medicalTeam,true);
                            helper.setText(R.id.medicalTeam, chatNameBean.medicalTeam);
                        }
                    } catch (Exception e) {

                    }

                }

                // The patient name is preferred over chatName, and tv_name2 shows the label or
                // stays empty.
                helper.setText(R.id.tv_name, StringUtils.isBlank(name) ? chatName : name);
                helper.setText(R.id.tv_name2, StringUtils.isBlank(label) ? "" : label);
                String showname=StringUtils.isBlank(name)?chatName:name;


                iv_icon.setheadview(showname,"");

                // For COOP_CONSULT the head view shows the other doctor. That is applyDoctorName,
                // unless it equals the current user's realName, in which case it is
                // acceptDoctorName.
                if (item.imbean.getScene().equals("COOP_CONSULT")) {
                    showname=applyDoctorName;
                    if(applyDoctorName.equals(QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName()))showname=acceptDoctorName;
                    if (StringUtils.isBlank(showname)) {

                    }
                    iv_icon.setheadview(showname,"");

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else  if (2==item.getItemType()) {
            // With no last message, the time is cleared and "暂无消息" is shown. Otherwise tv_dept
            // shows item.lastReplyTime.
            if(item.msgbean.getLastMSGpullPushListBean()==null) {
                helper.setText(R.id.tv_time,  "");
                helper.setText(R.id.tv_dept,  "暂无消息" );
            }else {
                helper.setText(R.id.tv_dept,  item.lastReplyTime);
                try {
                    helper.setText(R.id.tv_time,StringUtils.isBlank(""+item.timestamp)  ? "" : QBCDateUtils.formatDateTime(new Date(item.timestamp)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The badge shows only when hasweidu is set; counts above 99 display as "99".
            if(item.msgbean.hasweidu)
            {

                helper.setVisible( R.id.iv_red_hint,true);
                helper.setText(R.id.iv_red_hint, StringUtils.isBlank("" + item.msgbean.weidunum) ? "" : "" + item.msgbean.weidunum);

                if (item.msgbean.weidunum > 99) helper.setText(R.id.iv_red_hint, "99");
            }else {

                helper.setVisible( R.id.iv_red_hint,false);
            }

            helper.setText(R.id.tv_name, StringUtils.isBlank(item.msgbean.getBoxName()) ? "" : item.msgbean.getBoxName());
            iv_icon.setheadview(item.msgbean.getBoxName(),QBCFileUrlUtil.getUrl(item.msgbean.getBoxIcon()));
        }else   if (3==item.getItemType()) {
            // When ywbean is null, nothing on the row is set.
            if(item.ywbean==null) {  }else {
                helper.setText(R.id.tv_dept, item.lastReplyTime);
                try {
                    helper.setText(R.id.tv_time, StringUtils.isBlank(""+item.timestamp)  ? "" : QBCDateUtils.formatDateTime(new Date(item.timestamp)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(item.ywbean.hasweidu)
                {

                    helper.setVisible(  R.id.iv_red_hint,true);
                    helper.setText(R.id.iv_red_hint, StringUtils.isBlank("" + item.ywbean.weidunum) ? "" : "" + item.ywbean.weidunum);

                    if (item.ywbean.weidunum > 99) helper.setText(R.id.iv_red_hint, "99");
                }else {

                    helper.setVisible( R.id.iv_red_hint,false);
                }

                helper.setText(R.id.tv_name, StringUtils.isBlank(item.ywbean.getBoxName()) ? "" : item.ywbean.getBoxName());
                iv_icon.setheadview(item.ywbean.getBoxName(),QBCFileUrlUtil.getUrl(item.ywbean.getBoxIcon()));
            }
        } else  if (4==item.getItemType()) {
            // Same as type 3, except left swipe is turned off so the swipe menu cannot be opened
            // for this row.
            easySwipeMenuLayout.setCanLeftSwipe(false);
            if(item.ywbean==null) {  }else {
                helper.setText(R.id.tv_dept, item.lastReplyTime);
                try {
                    helper.setText(R.id.tv_time, StringUtils.isBlank(""+item.timestamp)  ? "" : QBCDateUtils.formatDateTime(new Date(item.timestamp)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(item.ywbean.hasweidu)
                {

                    helper.setVisible(  R.id.iv_red_hint,true);
                    helper.setText(R.id.iv_red_hint, StringUtils.isBlank("" + item.ywbean.weidunum) ? "" : "" + item.ywbean.weidunum);

                    if (item.ywbean.weidunum > 99) helper.setText(R.id.iv_red_hint, "99");
                }else {

                    helper.setVisible( R.id.iv_red_hint,false);
                }

                helper.setText(R.id.tv_name, StringUtils.isBlank(item.ywbean.getBoxName()) ? "" : item.ywbean.getBoxName());
                iv_icon.setheadview(item.ywbean.getBoxName(),QBCFileUrlUtil.getUrl(item.ywbean.getBoxIcon()));
            }
        }

    }


}
