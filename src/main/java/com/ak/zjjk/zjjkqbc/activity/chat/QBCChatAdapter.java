/*
 * Binds a RecyclerView chat list in which each QBCChatbean row is laid out by its item type and
 * filled from the JSON text in its content. convert parses that JSON once, decides whether the
 * row's time label shows, and hides every card view. It then shows and fills the single card
 * chosen by styleCode. A closing switch on item type 1 or 2 sets the avatar, name, send-status
 * icons and recall text through convertLeft or convertRight. Names and avatars come from
 * dialogueMembers, mQBCPlanuserlistbdBean and sendHeadIcon, so set these before binding; remote
 * image loads write the resolved path back into content and persist it through QBCImSingleBean.
 * The getPreviewImg methods read the same content JSON to list image paths in list order.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.emojiutils.EmojiConversionUtils;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsAdapter_zhongyao;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.ak.zjjk.zjjkqbc.wxapi.WinXinPay;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.QBCDialogueMembersBean;
import com.example.myim.bean.QBCMessageListBean;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// chat页面的list的adater
public class QBCChatAdapter extends BaseMultiItemQuickAdapter<QBCChatbean, QBCChatAdapter.CountDownHolder> {

    /**
     * Members looked up by uid in getReceiveName and getReceiveHeadIcon. When it is null, both
     * lookups skip the search and fall back.
     */
    private List<QBCDialogueMembersBean> dialogueMembers;

    /**
     * Read by convertRight through getSendHeadIcon and passed through QBCFileUrlUtil.getUrl before
     * it reaches the header view, so it may hold a path as well as a full URL.
     */
    private String sendHeadIcon = "";//发送者头像
    /**
     * Scratch value that getReceiveHeadIcon overwrites on each call. Read its result from that
     * method, not from this field.
     */
    private String receiveHeadIcon = "";//接收者头像
    /**
     * Fallback name that getReceiveName returns when no member with a non-blank nickname matches
     * the message's userId.
     */
    private String receiveName = "";

    /**
     * Cancels every CountDownTimer stored in countDownMap, visiting entries by index through
     * keyAt. The map is only read here, so entries are not removed; a cancelled timer stays in the
     * map.
     */
    public void cancelAllTimers() {
        if (countDownMap != null) {
            int length = countDownMap.size();
            for (int i = 0; i < length; i++) {
                CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
                if (cdt != null) {
                    cdt.cancel();
                }
            }
        }
    }

    /**
     * Timers keyed by int, created empty in the constructor. cancelAllTimers is the only shown
     * reader.
     */
    private SparseArray<CountDownTimer> countDownMap;

    /**
     * The list given here becomes the adapter's data, and mydata holds the same reference. Item
     * types must be registered before any row is bound, so that each item type finds its layout.
     */
    public QBCChatAdapter(List<QBCChatbean> data) {
        super(data);
        // Item type 8 maps to the noxiaoxi layout and gets only the shared steps in convert. Types
        // 1 and 2 map to the left and right layouts and take the full styleCode handling.
        addItemType(8, R.layout.qbc_activity_chat_item_noxiaoxi);
        addItemType(1, R.layout.qbc_activity_chat_item_left);
        addItemType(2, R.layout.qbc_activity_chat_item_right);
        // Keeps the constructor's list under a second name. getData() is what the binding and
        // preview code read.
        mydata = data;
        countDownMap = new SparseArray<>();
    }

    /**
     * Keyword entries for right-hand text messages. Each entry's text is turned into a link that
     * opens its url, followed by a cart icon.
     */
    private List<QBCGouyaoBean> gouyaoBeans;

    public List<QBCGouyaoBean> getGouyaoBeans() {
        return gouyaoBeans;
    }

    /**
     * Refreshes all rows, so text messages already on screen pick up or lose their keyword links
     * right away.
     */
    public void setGouyaoBeans(List<QBCGouyaoBean> gouyaoBeans) {
        this.gouyaoBeans = gouyaoBeans;
        notifyDataSetChanged();
    }

    /**
     * When set, convertLeft takes left-side names and avatars from this bean instead of
     * dialogueMembers.
     */
    QBCPlanuserlistbdBean mQBCPlanuserlistbdBean;

    public QBCPlanuserlistbdBean getmQBCPlanuserlistbdBean() {
        return mQBCPlanuserlistbdBean;
    }

    /**
     * Calls notifyDataSetChanged so visible left rows rebind with the new names and avatars.
     */
    public void setmQBCPlanuserlistbdBean(QBCPlanuserlistbdBean mQBCPlanuserlistbdBean) {
        this.mQBCPlanuserlistbdBean = mQBCPlanuserlistbdBean;
        notifyDataSetChanged();
    }

    /**
     * A matching member's non-blank nickname is returned. Otherwise the value from
     * setReceiveName is returned.
     */
    public String getReceiveName(QBCChatbean bean) {

        // All three checks must pass to search: a non-null bean, a non-blank userId and a non-null
        // member list. Otherwise receiveName is returned directly.
        if (bean != null && !StringUtils.isBlank(bean.getUserId()) && dialogueMembers != null) {
            for (int i = 0; i < dialogueMembers.size(); i++) {
                if (TextUtils.equals(bean.getUserId(), dialogueMembers.get(i).getUid())) {
                    if (!StringUtils.isBlank(dialogueMembers.get(i).getNikeName())) {
                        return dialogueMembers.get(i).getNikeName();
                    }
                    // The search stops at the first uid match even when its nickname is blank. A
                    // later entry with the same uid is never consulted, and receiveName is
                    // returned. Example: entries {uid "7", nickname ""} then {uid "7", nickname
                    // "Li"} give receiveName, not "Li".
                    break;
                }
            }
        }
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getSendHeadIcon() {
        return sendHeadIcon;
    }

    public void setSendHeadIcon(String sendHeadIcon) {
        this.sendHeadIcon = sendHeadIcon;
    }

    public String getReceiveHeadIcon(QBCChatbean bean) {

        // The icon is reset on every call, so a sender with no matching member gets "". Unlike
        // getReceiveName, there is no fallback from a setter.
        receiveHeadIcon = "";

        // Same guard as getReceiveName. A matching member's avatar is taken as is, so a blank
        // avatar comes back blank.
        if (bean != null && !StringUtils.isBlank(bean.getUserId()) && dialogueMembers != null) {
            for (int i = 0; i < dialogueMembers.size(); i++) {
                if (TextUtils.equals(bean.getUserId(), dialogueMembers.get(i).getUid())) {
                    // The first uid match wins, and the loop stops there.
                    receiveHeadIcon = dialogueMembers.get(i).getAvatar();
                    break;
                }
            }
        }

        return receiveHeadIcon;
    }

    public List<QBCDialogueMembersBean> getDialogueMembers() {
        return dialogueMembers;
    }

    /**
     * Unlike setGouyaoBeans, this setter does not refresh the list. Rows already bound keep their
     * old names and avatars until they are rebound.
     */
    public void setDialogueMembers(List<QBCDialogueMembersBean> dialogueMembers) {
        this.dialogueMembers = dialogueMembers;
    }

    /**
     * The adapter's generic holder type, so convert and the convertLeft/convertRight helpers all
     * receive it. The constructor only hands the row view to BaseViewHolder.
     */
    public class CountDownHolder extends BaseViewHolder {
        private CountDownTimer timer;

        public CountDownHolder(View view) {
            super(view);
        }
    }

    /**
     * Countdown that hides the given TextView when the time runs out. Ticks change nothing.
     */
    private class CustomCountDown extends CountDownTimer {

        private TextView time = null;

        public CustomCountDown(long millisInFuture, long countDownInterval, TextView time) {
            super(millisInFuture, countDownInterval);
            this.time = time;
        }

        /**
         * Sets the TextView to GONE once the countdown ends. The view must be non-null, because it
         * is dereferenced without a check.
         */
        @Override
        public void onFinish() {
            time.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

    }

    List<QBCChatbean> mydata;


    /**
     * Binds one row. The steps run in order: parse the content JSON, set the time label, hide the
     * name, then for item types 1 and 2 hide every card, show the card for styleCode and finish
     * with the left/right switch. Each step has its own try, so a failure in one does not stop the
     * steps before it.
     */
    @Override
    protected void convert(CountDownHolder baseViewHolder, QBCChatbean bean) {

        String msgId = bean.getId();
        String content = bean.getContent();

        // Stays null when content is not a JSON object. Branches that call mJSONObject.has then
        // throw, and the outer try below catches that.
        JSONObject mJSONObject = null;

        //取出content
        String fileurl = bean.getContent();//大图
        // Both paths default to the raw content string. If the JSON lacks the path keys, or
        // content is not JSON, the image loaders receive the raw content.
        String suoluefileurl = bean.getContent();//小图

        // text replaces content only when present. A plain string, or JSON without text, leaves
        // content as the raw message.
        try {
            mJSONObject = new JSONObject(bean.getContent());
            if (mJSONObject.has("text")) {
                content = mJSONObject.getString("text");
            }

            if (mJSONObject.has("duration")) {
                // The duration is stored on the bean, where the voice branch reads it later in
                // this same call.
                bean.mVoiceRecodeTime = mJSONObject.getString("duration");
            }

            // isLocalImage picks which pair of keys is read: localPath and coverName for local
            // files, remotePath and remoteCoverPath otherwise.
            if (bean.isLocalImage()) {

                if (mJSONObject.has("localPath")) {
                    fileurl = mJSONObject.getString("localPath");//大图
                }
                if (mJSONObject.has("coverName")) {
                    suoluefileurl = mJSONObject.getString("coverName");//小图
                }
            } else {
                if (mJSONObject.has("remotePath")) {
                    fileurl = mJSONObject.getString("remotePath");//大图
                }
                if (mJSONObject.has("remoteCoverPath")) {
                    suoluefileurl = mJSONObject.getString("remoteCoverPath");//小图
                }
            }


        } catch (Exception e) {
            // A parse failure only prints the stack trace, and binding goes on with the raw
            // content and a null mJSONObject.
            e.printStackTrace();
        }

        //设置时间  与上一条间隔超过30秒才显示
        try {
            // The text is always set; the visibility decided below controls whether it is seen.
            baseViewHolder.setText(R.id.tv_time, bean.replyTime);

            // The first row always shows its time.
            if (baseViewHolder.getPosition() == 0) {
                getData().get(baseViewHolder.getPosition()).showtime = true;
            } else {
                // showtime is stored on the data item, so once true it stays true on later rebinds
                // and the 30-second comparison is not repeated.
                if (getData().get(baseViewHolder.getPosition()).showtime) {
                    getData().get(baseViewHolder.getPosition()).showtime = true;
                } else {
                    long thisReplyTime = DateUtils.stringToDate(getData().get(baseViewHolder.getPosition()).replyTime).getTime();
                    long prevReplyTime = DateUtils.stringToDate(getData().get(baseViewHolder.getPosition() - 1).replyTime).getTime();
                    // Both times go through DateUtils.stringToDate and getTime, which gives
                    // milliseconds. Example: previous row at 10:00:00 and this row at 10:00:45
                    // gives 45000 > 30000, so the time shows; at 10:00:20 it is 20000 and the
                    // label is hidden.
                    if (thisReplyTime - prevReplyTime > 30 * 1000) {
                        getData().get(baseViewHolder.getPosition()).showtime = true;
                    } else {
                        getData().get(baseViewHolder.getPosition()).showtime = false;
                    }
                }
            }
            // BaseViewHolder.setGone(id, visible) shows the view when visible is true and sets it
            // GONE otherwise. If a date fails to parse, the catch skips this line and tv_time
            // keeps the visibility it had before.
            baseViewHolder.setGone(R.id.tv_time, getData().get(baseViewHolder.getPosition()).showtime);
        } catch (Exception e) {

        }

        //名字
        try {
            // Hidden here for every row. convertLeft sets it visible again when it finds a
            // non-blank name.
            baseViewHolder.setGone(R.id.chat_user_name, false);
        } catch (Exception e) {
        }

        //特殊单位处理
        try {
            // When QBCAppConfig.is_shirenmin_zuhu is on, the jianyichufang label always gets the
            // fixed text. This runs before the card branches and for every item type.
            if (QBCAppConfig.is_shirenmin_zuhu) {
                baseViewHolder.setText(R.id.jianyichufang, "远程会诊病历");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only types 1 and 2 reach the card handling; type 8 rows stop after the steps above.
        if (bean.getItemType() == 1
                || bean.getItemType() == 2) {

            // One try covers every style branch and the closing item-type switch. An exception in
            // any branch, such as a missing JSON object or a Gson failure, also skips
            // convertLeft/convertRight for that row.
            try {
                // Every card container starts GONE because holders are recycled. A row that
                // earlier showed a different card would otherwise keep it; the matching branch
                // below turns one back on.
                baseViewHolder.setGone(R.id.rl_xxyz, false);
                baseViewHolder.setGone(R.id.rl_jiankangxuanjiao, false);
                baseViewHolder.setGone(R.id.rl_jiankangwenjuan, false);
                baseViewHolder.setGone(R.id.rl_jiuzhenxinxi, false);
                baseViewHolder.setGone(R.id.rl_jiuzhenxinxi_yongyaozixu, false);
                baseViewHolder.setGone(R.id.rl_chufangdan, false);
                baseViewHolder.setGone(R.id.rl_ruyuanshenqingdan, false);
                baseViewHolder.setGone(R.id.rl_wenzhenxiaojie, false);
                baseViewHolder.setGone(R.id.rl_jiankangtixing, false);
                baseViewHolder.setGone(R.id.ly_wjok, false);
                baseViewHolder.setGone(R.id.rl_yishengzhuyuanshenqingdan, false);
                baseViewHolder.setGone(R.id.rl_huanzhenzhuyuanshenqingdan, false);
                baseViewHolder.setGone(R.id.rl_jinruzhenshi, false);
                baseViewHolder.setGone(R.id.rl_gouyaoshenqing, false);
                baseViewHolder.setGone(R.id.rl_jiwangyongyao, false);
                baseViewHolder.setGone(R.id.rl_tianxiejiwangyongyao, false);
                baseViewHolder.setGone(R.id.rl_jiankangfangan, false);
                baseViewHolder.setGone(R.id.rl_shipinzhuangtai, false);
                baseViewHolder.setGone(R.id.rl_xiezuojianyi, false);
                baseViewHolder.setGone(R.id.rl_xiezuochufang, false);
                baseViewHolder.setGone(R.id.rl_yuwenzhen, false);
                baseViewHolder.setGone(R.id.rl_weiyingyong, false);
                baseViewHolder.setGone(R.id.rl_chakansizhenyi, false);
                baseViewHolder.setGone(R.id.wenzhenjieshu, false);
                baseViewHolder.setGone(R.id.rl_tiaoyaoshenqing, false);
                baseViewHolder.setGone(R.id.rl_tiaoyaohuifu, false);
                baseViewHolder.setGone(R.id.rl_pdf, false);
                baseViewHolder.setGone(R.id.chongxinbianji, false);
                baseViewHolder.setGone(R.id.ly_content_yinyong, false);


                //数据
                baseViewHolder.setVisible(R.id.iv_photo, true)
                        .setGone(R.id.rl_content, true)
                        .setGone(R.id.chakantishi, false)
                        .setGone(R.id.mVoiceRecodeTime, false)
                        .setGone(R.id.leftyuyin, false)
                        .setGone(R.id.rl_img, false)

                        .setGone(R.id.tv_content, false)
                        .setGone(R.id.rl_img_shipin, false)
                        .setGone(R.id.rl_bld, false)

                        .addOnClickListener(R.id.rl_chakansizhenyi)
                        .addOnClickListener(R.id.chongxinbianji)
                        .addOnClickListener(R.id.liaotiantishixinxi)
                        .addOnClickListener(R.id.ly_content_yinyong)
                        .addOnLongClickListener(R.id.tv_content)
                        .addOnLongClickListener(R.id.iv_content)
                        .addOnLongClickListener(R.id.iv_content_shipin)//视频消息

                        .addOnClickListener(R.id.rl_chufangdan)
                        .addOnLongClickListener(R.id.rl_chufangdan)

                        .addOnClickListener(R.id.rl_ruyuanshenqingdan)//住院申请单
                        .addOnLongClickListener(R.id.rl_ruyuanshenqingdan)//住院申请单

                        .addOnClickListener(R.id.rl_gouyaoshenqing)//购药
                        .addOnLongClickListener(R.id.rl_gouyaoshenqing)//购药


                        .addOnClickListener(R.id.rl_jiwangyongyao)//即往用药
                        .addOnLongClickListener(R.id.rl_jiwangyongyao)//即往用药

                        .addOnClickListener(R.id.rl_huanzhenzhuyuanshenqingdan)//患者住院申请单
                        .addOnLongClickListener(R.id.rl_huanzhenzhuyuanshenqingdan)//住院申请单

                        .addOnClickListener(R.id.rl_yishengzhuyuanshenqingdan)//医生住院申请单
                        .addOnLongClickListener(R.id.rl_yishengzhuyuanshenqingdan)//住院申请单


                        .addOnClickListener(R.id.rl_wenzhenxiaojie)
                        .addOnLongClickListener(R.id.rl_wenzhenxiaojie)

                        .addOnClickListener(R.id.rl_xiezuojianyi)
                        .addOnLongClickListener(R.id.rl_xiezuojianyi)

                        .addOnClickListener(R.id.rl_xiezuochufang)
                        .addOnLongClickListener(R.id.rl_xiezuochufang)

                        .addOnClickListener(R.id.rl_yuwenzhen)
                        .addOnLongClickListener(R.id.rl_yuwenzhen)

                        .addOnClickListener(R.id.rl_jiankangxuanjiao)
                        .addOnLongClickListener(R.id.rl_jiankangxuanjiao)

                        .addOnClickListener(R.id.rl_jiankangwenjuan)
                        .addOnLongClickListener(R.id.rl_jiankangwenjuan)

                        .addOnClickListener(R.id.rl_jiankangtixing)
                        .addOnLongClickListener(R.id.rl_jiankangtixing)

                        .addOnClickListener(R.id.rl_jiankangfangan)
                        .addOnLongClickListener(R.id.rl_jiankangfangan)

                        .addOnClickListener(R.id.rl_jinruzhenshi)
                        .addOnLongClickListener(R.id.rl_jinruzhenshi)

                        .addOnClickListener(R.id.ly_wjok)
                        .addOnLongClickListener(R.id.ly_wjok)

                        .addOnClickListener(R.id.tv_content)
                        .addOnClickListener(R.id.iv_content_shipin)
                        .addOnClickListener(R.id.iv_photo)
                        .addOnClickListener(R.id.iv_content)

                        .addOnClickListener(R.id.rl_jiuzhenxinxi)
                        .addOnLongClickListener(R.id.rl_jiuzhenxinxi)

                        .addOnClickListener(R.id.rl_jiuzhenxinxi_yongyaozixu)
                        .addOnLongClickListener(R.id.rl_jiuzhenxinxi_yongyaozixu)

                        .addOnClickListener(R.id.rl_bld)
                        .addOnLongClickListener(R.id.rl_bld)

                        .addOnClickListener(R.id.rl_weiyingyong)
                        .addOnLongClickListener(R.id.rl_weiyingyong)

                        .addOnClickListener(R.id.rl_pdf)
                        .addOnLongClickListener(R.id.rl_pdf)

                        .addOnClickListener(R.id.rl_tiaoyaoshenqing)
                        .addOnLongClickListener(R.id.rl_tiaoyaoshenqing)


                        .addOnClickListener(R.id.rl_tiaoyaohuifu)
                        .addOnLongClickListener(R.id.rl_tiaoyaohuifu);


                //图片
                if (TextUtils.equals(bean.styleJo.styleCode, "2")) {

                    // Style "2" shows rl_img and loads fileurl, the full-size path, into
                    // iv_content.
                    baseViewHolder.setGone(R.id.rl_img, true);
                    String imgObj = fileurl;
                    // Local images load straight from the path. Remote ones first go through
                    // QBCFileUrlUtil.getUrl and use the listener form, so the loaded address can
                    // be saved.
                    if (bean.isLocalImage()) {
                        //获取本地
                        QBCGlideUtils.loadChatImage(mContext, imgObj, ((ImageView) baseViewHolder.getView(R.id.iv_content)));
                    } else {
                        imgObj = QBCFileUrlUtil.getUrl(imgObj);

                        // On success, mString replaces remotePath in the bean's content JSON.
                        // Later binds and getPreviewImg then read the new value.
                        QBCGlideUtils.loadChatImageWithListener(mContext, imgObj, ((ImageView) baseViewHolder.getView(R.id.iv_content)),
                                new QBCGlideUtils.MSG_CallBack() {

                                    @Override
                                    public void onSuccess(String mString) {
                                        try {
                                            String oldContent = bean.getContent();

                                            JSONObject oldJSONObject = new JSONObject(oldContent);
                                            oldJSONObject.put("remotePath", mString);
                                            bean.setContent(oldJSONObject.toString());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // The update is sent even if rewriting the JSON failed, in
                                        // which case the unchanged content is persisted under the
                                        // same msgId.
                                        QBCImSingleBean.getInstance().setMsgUpdate(msgId, bean.getContent());
                                    }
                                });
                    }
                } else if (TextUtils.equals(bean.styleJo.styleCode, "4")) {//视频

                    // Style "4" shows rl_img_shipin and loads the cover, suoluefileurl, rather
                    // than the full file.
                    baseViewHolder.setGone(R.id.rl_img_shipin, true);
                    //封面图片
                    String imgObj = suoluefileurl;
                    if (bean.isLocalImage()) {
                        //获取本地
                        QBCGlideUtils.loadChatImage(mContext, imgObj, ((ImageView) baseViewHolder.getView(R.id.iv_content_shipin)));

                    } else {
                        imgObj = QBCFileUrlUtil.getUrl(imgObj);
                        // fileurl is assigned several times above, so it cannot be captured by the
                        // anonymous callbacks. This final copy is what they use.
                        final String finalFileurl = fileurl;
                        QBCGlideUtils.loadChatImageWithListener(mContext, imgObj, ((ImageView) baseViewHolder.getView(R.id.iv_content_shipin)),
                                new QBCGlideUtils.MSG_CallBack() {

                                    @Override
                                    public void onSuccess(String mString) {

                                        try {
                                            String oldContent = bean.getContent();

                                            JSONObject oldJSONObject = new JSONObject(oldContent);
                                            oldJSONObject.put("remoteCoverPath", mString);
                                            bean.setContent(oldJSONObject.toString());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        QBCImSingleBean.getInstance().setMsgUpdate(msgId, bean.getContent());


                                        // After the cover is saved under remoteCoverPath and
                                        // persisted, the file path passed through
                                        // getPreText(finalFileurl, "?") goes to file_transform.
                                        // The remote path is only replaced if that request
                                        // succeeds.
                                        String accessUrl = QBCGlideUtils.getPreText(finalFileurl, "?");

                                        QBCCosServiceCfg.instance(mContext)
                                                .file_transform(accessUrl, new SubscriberNetWork<Object>() {
                                                    @Override
                                                    public void showErrorInfo(String e) {

                                                    }

                                                    @Override
                                                    public void showNetResult(Object mQBCFileRespBean) throws JSONException {
                                                        try {
                                                            String oldContent = bean.getContent();

                                                            JSONObject oldJSONObject = new JSONObject(oldContent);
                                                            // The network result's toString becomes the new
                                                            // remotePath, and the content is persisted again. An
                                                            // error result does nothing, and the earlier
                                                            // remotePath stays.
                                                            oldJSONObject.put("remotePath", mQBCFileRespBean.toString());
                                                            bean.setContent(oldJSONObject.toString());
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                        try {
                                                            QBCImSingleBean.getInstance().setMsgUpdate(msgId, bean.getContent());
                                                        } catch (Exception e) {
                                                            e.printStackTrace();

                                                        }
                                                    }
                                                });
                                    }
                                });
                    }
                } else if (TextUtils.equals(bean.styleJo.styleCode, "3")) {//语音
                    // Style "3" shows tv_content holding only spaces, with the leftyuyin icon and
                    // an optional duration label.
                    baseViewHolder.setText(R.id.tv_content, "                ");
                    baseViewHolder.setGone(R.id.leftyuyin, true);

                    baseViewHolder.setGone(R.id.tv_content, true);
                    // Left rows (type 1) use frame_anim2 and the left static icon, right rows
                    // (type 2) use frame_anim and the right one. While bean.playing is true, the
                    // drawable is cast to AnimationDrawable and started.
                    if (1 == bean.getItemType()) {
                        if (bean.playing) {
                            ((ImageView) baseViewHolder.getView(R.id.leftyuyin)).setImageResource(R.drawable.frame_anim2);
                            AnimationDrawable mAnimationDrawable = (AnimationDrawable) ((ImageView) baseViewHolder.getView(R.id.leftyuyin)).getDrawable();
                            mAnimationDrawable.start();
                        } else {
                            ((ImageView) baseViewHolder.getView(R.id.leftyuyin)).setImageResource(R.drawable.playback_left_icon_01);
                        }
                    } else if (2 == bean.getItemType()) {
                        if (bean.playing) {
                            ((ImageView) baseViewHolder.getView(R.id.leftyuyin)).setImageResource(R.drawable.frame_anim);
                            AnimationDrawable mAnimationDrawable = (AnimationDrawable) ((ImageView) baseViewHolder.getView(R.id.leftyuyin)).getDrawable();
                            mAnimationDrawable.start();
                        } else {
                            ((ImageView) baseViewHolder.getView(R.id.leftyuyin)).setImageResource(R.drawable.playback_right_icon_01);
                        }
                    }

                    // The duration label is hidden when mVoiceRecodeTime is blank, which includes
                    // content that had no duration key.
                    if (StringUtils.isBlank(bean.mVoiceRecodeTime)) {
                        baseViewHolder.setGone(R.id.mVoiceRecodeTime, false);
                    } else {
                        baseViewHolder.setGone(R.id.mVoiceRecodeTime, true);

                        String mVoiceRecodeTime = QBCBeanUtil.getString(bean.mVoiceRecodeTime);
                        try {
                            //毫秒转为秒
                            final double curshow_time = Double.parseDouble(mVoiceRecodeTime) / 1000;
                            // The value is taken as milliseconds and cut to whole seconds.
                            // Example: "65400" becomes 65.4, shown as 65".
                            baseViewHolder.setText(R.id.mVoiceRecodeTime, (int) curshow_time + "\"");
                        } catch (Exception e) {
                            // A non-numeric duration shows only its first character followed by a
                            // quote mark. Example: "abc" shows a". The blank check above keeps the
                            // string non-empty here.
                            baseViewHolder.setText(R.id.mVoiceRecodeTime, mVoiceRecodeTime.substring(0, 1) + "\"");
                        }
                    }
                } else if (TextUtils.equals(bean.styleJo.styleCode, "1")) {//文本，可带引用

                    // The quote block starts hidden and is shown only when extendContent parses
                    // into a message whose own content JSON has a text field.
                    baseViewHolder.setGone(R.id.ly_content_yinyong, false);
                    String extendContent = "";
                    if (mJSONObject != null && mJSONObject.has("extendContent")) {
                        try {
                            extendContent = mJSONObject.getString("extendContent");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (!StringUtils.isBlank(extendContent)) {

                        try {
                            // extendContent holds a whole message serialized as JSON. Its content
                            // field is itself a JSON string, so it is parsed a second time to
                            // reach text.
                            QBCMessageListBean curQBCMessageListBean = GsonUtils.getGson()
                                    .fromJson(extendContent, QBCMessageListBean.class);

                            curQBCMessageListBean.getType();

                            String content_yinyong = curQBCMessageListBean.getContent();
                            JSONObject mJSONObject_yinyong = new JSONObject(content_yinyong);

                            if (mJSONObject_yinyong.has("text")) {
                                String text_yinyong = mJSONObject_yinyong.getString("text");
                                baseViewHolder.setText(R.id.tv_content_yinyong, text_yinyong);
                                baseViewHolder.setGone(R.id.ly_content_yinyong, true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    //文本内容，右边的消息中给购药关键字加上链接
                    SpannableStringBuilder spannableString = EmojiConversionUtils.INSTANCE.getExpressionString(mContext, content);
                    // Left rows (type 1) get only emoji conversion. Right rows (type 2) also get
                    // keyword links. Other types set no text, though tv_content is still shown
                    // below.
                    switch (bean.getItemType()) {
                        case 1:
                            baseViewHolder.setText(R.id.tv_content, spannableString);
                            break;
                        case 2:
                            try {
                                // Each keyword is looked up in the raw content but placed by
                                // indexOf on the converted string, and only its first occurrence
                                // gets a link. Positions are recomputed each pass, so spaces
                                // inserted for earlier keywords are taken into account.
                                if (gouyaoBeans != null && gouyaoBeans.size() > 0) {
                                    for (int i = 0; i < gouyaoBeans.size(); i++) {
                                        final int finalI = i;
                                        if (content.contains(gouyaoBeans.get(finalI).getText())) {
                                            // The span captures finalI and reads gouyaoBeans again
                                            // when tapped, so it uses whatever list the field
                                            // holds at tap time.
                                            ClickableSpan span1 = new ClickableSpan() {
                                                @Override
                                                public void onClick(View widget) {
                                                    new HashMap<>();
                                                    String url = gouyaoBeans.get(finalI).getUrl();
                                                    // A tap builds a WinXinPay for the context and calls
                                                    // gosmallapp with "1" and the keyword's url.
                                                    new WinXinPay(mContext).gosmallapp("1", url, mContext);
                                                }

                                                // Keeps the link color from the ForegroundColorSpan
                                                // while dropping the underline a ClickableSpan would
                                                // draw.
                                                @Override
                                                public void updateDrawState(TextPaint ds) {
                                                    super.updateDrawState(ds);
                                                    ds.setUnderlineText(false);
                                                }
                                            };
                                            // length is the end index of the keyword. Example:
                                            // keyword "abc" in "xxabcyy" starts at 2, so length is
                                            // 5; the click and blue spans cover 2..5, a space goes
                                            // in at 5, and the icon span covers 5..6.
                                            int length = spannableString.toString().indexOf(gouyaoBeans.get(finalI).getText())
                                                    + gouyaoBeans.get(finalI).getText().length();
                                            spannableString.setSpan(span1, spannableString.toString().indexOf(gouyaoBeans.get(finalI).getText()),
                                                    length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                            spannableString.setSpan(new ForegroundColorSpan(Color.BLUE),
                                                    spannableString.toString().indexOf(gouyaoBeans.get(finalI).getText()),
                                                    length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                                            //关键字后面加购物车图标
                                            Drawable rightDrawable = mContext.getResources().getDrawable(R.mipmap.qbc_icon_gouwuche);
                                            // The cart icon is drawn in a 16dp by 16dp box,
                                            // converted to pixels.
                                            rightDrawable.setBounds(0, 0, ScreenUtils.dip2px(16f), ScreenUtils.dip2px(16f));
                                            ImageSpan imageSpan = new ImageSpan(rightDrawable);
                                            String text = " ";
                                            // The space is inserted after the keyword and then
                                            // replaced on screen by the ImageSpan, so the icon
                                            // sits right after the keyword.
                                            spannableString.insert(length, text);
                                            spannableString.setSpan(imageSpan, length, text.length() + length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                        }
                                    }
                                }
                                baseViewHolder.setText(R.id.tv_content, spannableString);
                                TextView neirong = baseViewHolder.getView(R.id.tv_content);
                                // LinkMovementMethod lets the ClickableSpans receive taps, and a
                                // highlight color of 0 removes the press highlight.
                                neirong.setMovementMethod(LinkMovementMethod.getInstance());
                                neirong.setHighlightColor(0);
                            } catch (Exception e) {
                                // Any failure while adding spans, such as indexOf returning -1,
                                // falls back to the converted text without links.
                                baseViewHolder.setText(R.id.tv_content, spannableString);
                            }
                            break;
                        default:
                            break;
                    }
                    // The text view is shown for every text message, including types that set no
                    // text in the switch above.
                    baseViewHolder.setGone(R.id.tv_content, true);

                } else if (TextUtils.equals(bean.styleJo.styleCode, "27")) {//就诊信息

                    // Style "27" fills the jiuzhenxinxi card from JSON fields. Any field that is
                    // absent stays an empty string.
                    baseViewHolder.setGone(R.id.rl_jiuzhenxinxi, true);

                    String patientAge = "";//年龄
                    String patientName = "";//姓名
                    String patientGender = "";//性别
                    String illnessDescribe = "";//描述
                    String applyTime = "";

                    int imagenum = 0;

                    String settleType = "";


                    String illnessImage = "";//图片

                    if (mJSONObject.has("illnessImage")) {
                        try {
                            illnessImage = mJSONObject.getString("illnessImage");
                            // The photo count is the number of comma-separated entries. Example:
                            // "a.jpg,b.jpg" gives 2. An empty string splits to one empty entry, so
                            // the blank check resets the count to 0.
                            String[] ImageArr = illnessImage.split(",");
                            imagenum = ImageArr.length;

                            if (StringUtils.isBlank(illnessImage)) {
                                imagenum = 0;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    //年龄
                    if (mJSONObject.has("patientAge")) {
                        patientAge = mJSONObject.getString("patientAge");
                    }

                    //姓名
                    if (mJSONObject.has("patientName")) {
                        patientName = mJSONObject.getString("patientName");
                    }

                    //性别
                    if (mJSONObject.has("patientGender")) {
                        patientGender = mJSONObject.getString("patientGender");
                    }

                    //症状描述
                    if (mJSONObject.has("illnessDescribe")) {
                        illnessDescribe = mJSONObject.getString("illnessDescribe");
                    }

                    //时间
                    if (mJSONObject.has("applyTime")) {
                        applyTime = mJSONObject.getString("applyTime");
                        // Only the first 10 characters are kept. Example: a 19-character time
                        // string becomes its 10-character leading part; shorter values stay as
                        // they are.
                        if (applyTime.length() > 10) {
                            applyTime = applyTime.substring(0, 10);
                        }
                    }

                    if (mJSONObject.has("settleType")) {
                        settleType = mJSONObject.getString("settleType");
                    }

                    baseViewHolder.setText(R.id.jiuzhenxinxi_zhengzhaung, "症状描述:" + illnessDescribe);
                    baseViewHolder.setText(R.id.jiuzhenxinxi_name, "患者:" + patientName);
                    baseViewHolder.setText(R.id.jiuzhenxinxi_sex_age, QBCUserUtil.getsex(patientGender) + " " + QBCUserUtil.getage(patientAge));
                    baseViewHolder.setText(R.id.jiuzhenxinxi_num, "照片" + imagenum + "张");
                    baseViewHolder.setText(R.id.jiuzhenxinxi_time, applyTime);
                    baseViewHolder.setGone(R.id.jiuzhen_beizhu_shengzhong, false);

                    // jiuzhen_beizhu_shengzhong is hidden first and shown with settleType only
                    // when settleType is non-blank, so a recycled row does not keep an old value.
                    if (!StringUtils.isBlank(settleType)) {
                        baseViewHolder.setGone(R.id.jiuzhen_beizhu_shengzhong, true);
                        baseViewHolder.setText(R.id.jiuzhen_beizhu_shengzhong, settleType);
                    }

                } else if (TextUtils.equals(bean.styleJo.styleCode, "36")) {//用药咨询

                    // Style "36" repeats the "27" parsing without settleType and writes to the
                    // _yongyaozixu views of its own card.
                    baseViewHolder.setGone(R.id.rl_jiuzhenxinxi_yongyaozixu, true);

                    String patientAge = "";//年龄
                    String patientName = "";//姓名
                    String patientGender = "";//性别
                    String illnessDescribe = "";//描述
                    String applyTime = "";

                    int imagenum = 0;

                    String illnessImage = "";//图片

                    if (mJSONObject.has("illnessImage")) {
                        try {
                            illnessImage = mJSONObject.getString("illnessImage");
                            String[] ImageArr = illnessImage.split(",");
                            imagenum = ImageArr.length;

                            if (StringUtils.isBlank(illnessImage)) {
                                imagenum = 0;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    //年龄
                    if (mJSONObject.has("patientAge")) {
                        patientAge = mJSONObject.getString("patientAge");
                    }

                    //姓名
                    if (mJSONObject.has("patientName")) {
                        patientName = mJSONObject.getString("patientName");
                    }

                    //性别
                    if (mJSONObject.has("patientGender")) {
                        patientGender = mJSONObject.getString("patientGender");
                    }

                    //症状描述
                    if (mJSONObject.has("illnessDescribe")) {
                        illnessDescribe = mJSONObject.getString("illnessDescribe");
                    }

                    //时间
                    if (mJSONObject.has("applyTime")) {
                        applyTime = mJSONObject.getString("applyTime");
                        if (applyTime.length() > 10) {
                            applyTime = applyTime.substring(0, 10);
                        }
                    }

                    baseViewHolder.setText(R.id.jiuzhenxinxi_zhengzhaung_yongyaozixu, "症状描述:" + illnessDescribe);
                    baseViewHolder.setText(R.id.jiuzhenxinxi_name_yongyaozixu, "患者:" + patientName);
                    baseViewHolder.setText(R.id.jiuzhenxinxi_sex_age_yongyaozixu, QBCUserUtil.getsex(patientGender) + " " + QBCUserUtil.getage(patientAge));
                    baseViewHolder.setText(R.id.jiuzhenxinxi_num_yongyaozixu, "照片" + imagenum + "张");
                    baseViewHolder.setText(R.id.jiuzhenxinxi_time_yongyaozixu, applyTime);

                } else if (TextUtils.equals(bean.styleJo.styleCode, "7")) {//提示消息
                    //显示
                    baseViewHolder.setGone(R.id.chakantishi, true);
                    // Tip messages drop the bubble and show only the centered tip row. The final
                    // item-type switch keeps that on both sides.
                    baseViewHolder.setGone(R.id.rl_content, false);
                    // The tip text goes through the same emoji conversion as text messages, and is
                    // then colored qbc_text_777.
                    SpannableStringBuilder spannableString = EmojiConversionUtils.INSTANCE.getExpressionString(mContext, content);
                    baseViewHolder.setText(R.id.liaotiantishixinxi, spannableString);
                    baseViewHolder.setTextColor(R.id.liaotiantishixinxi, mContext.getResources().getColor(R.color.qbc_text_777));

                    //问诊结束
                    if (content.equals("问诊结束")) {
                        //隐藏
                        baseViewHolder.setGone(R.id.chakantishi, false);
                        // The closing item-type switch runs after this and sets chakantishi again
                        // for styles "7" and "226", so that switch decides its final visibility.
                        baseViewHolder.setGone(R.id.wenzhenjieshu, true);
                    }

                } else if (TextUtils.equals(bean.styleJo.styleCode, "226")) {
                    //显示
                    baseViewHolder.setGone(R.id.chakantishi, true);
                    baseViewHolder.setGone(R.id.rl_content, false);
                    SpannableStringBuilder spannableString = EmojiConversionUtils.INSTANCE.getExpressionString(mContext, content);
                    baseViewHolder.setText(R.id.liaotiantishixinxi, spannableString);
                    // Style "226" shows the tip row like "7" but in qbc_main color and without the
                    // literal check.
                    baseViewHolder.setTextColor(R.id.liaotiantishixinxi, mContext.getResources().getColor(R.color.qbc_main));

                } else if (TextUtils.equals(bean.styleJo.styleCode, "26")) {//处方单
                    // Style "26" fills the chufangdan card. uiType chooses the label, left icon,
                    // corner icon and background, and uiTypeName, when non-blank, overrides the
                    // label.
                    baseViewHolder.setGone(R.id.rl_chufangdan, true);

                    String recipeId = "";
                    String patientAge = "";//年龄
                    String patientName = "";//姓名
                    String patientGender = "";//性别
                    String icd10Name = "";//诊断

                    String uiType = "";

                    String uiTypeName = "";//类型名称
                    String recipeType = "";//2 是院外处方

                    //处方单id
                    if (mJSONObject.has("recipeId")) {
                        recipeId = mJSONObject.getString("recipeId");
                    }

                    //年龄
                    if (mJSONObject.has("patientAge")) {
                        patientAge = mJSONObject.getString("patientAge");
                    }

                    //姓名
                    if (mJSONObject.has("patientName")) {
                        patientName = mJSONObject.getString("patientName");
                    }

                    //性别
                    if (mJSONObject.has("patientGender")) {
                        patientGender = mJSONObject.getString("patientGender");
                    }

                    //诊断
                    if (mJSONObject.has("icd10Name")) {
                        icd10Name = mJSONObject.getString("icd10Name");
                    }

                    //开单类型
                    if (mJSONObject.has("uiType")) {
                        uiType = mJSONObject.getString("uiType");
                    }

                    if (mJSONObject.has("uiTypeName")) {
                        uiTypeName = mJSONObject.getString("uiTypeName");
                    }

                    if (mJSONObject.has("recipeType")) {
                        recipeType = mJSONObject.getString("recipeType");
                    }


                    TextView chufangdan_tv = baseViewHolder.getView(R.id.chufangdan_tv);
                    baseViewHolder.setGone(R.id.chufang_type_icon, false);
                    AutoLinearLayout chufangdan_bg = baseViewHolder.getView(R.id.chufangdan_bg);
                    // The background is reset to dialogue_right_chufangdan on every bind, because
                    // only uiType "2" changes it; otherwise a recycled row could keep the
                    // jianchadan background.
                    chufangdan_bg.setBackground(mContext.getResources().getDrawable(R.drawable.dialogue_right_chufangdan));
                    // uiType "0" and "5" and the others are checked with separate ifs, and at most
                    // one matches. For "0", recipeType "2" swaps the label. An unmatched uiType
                    // leaves chufang_type_icon hidden.
                    if (uiType.equals("0")) {
                        chufangdan_tv.setText("处方单");
                        if (recipeType.equals("2")) {
                            chufangdan_tv.setText("院外-处方单");
                        }
                        Drawable left = mContext.getResources().getDrawable(R.mipmap.qbcchat_icon_im_cfd);
                        chufangdan_tv.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);

                        baseViewHolder.setGone(R.id.chufang_type_icon, true);
                        baseViewHolder.setImageResource(R.id.chufang_type_icon, R.mipmap.icon_im_zybq);
                    }
                    if (uiType.equals("5")) {
                        chufangdan_tv.setText("处方单");
                        Drawable left = mContext.getResources().getDrawable(R.mipmap.qbcchat_icon_im_cfd);
                        chufangdan_tv.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
                        baseViewHolder.setGone(R.id.chufang_type_icon, true);
                        baseViewHolder.setImageResource(R.id.chufang_type_icon, R.mipmap.icon_im_zcy);
                    }

                    //西医处方
                    if (uiType.equals("1")) {
                        Drawable left = mContext.getResources().getDrawable(R.mipmap.qbcchat_icon_im_cfd);
                        chufangdan_tv.setText("处方单");
                        chufangdan_tv.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
                        baseViewHolder.setGone(R.id.chufang_type_icon, true);
                        baseViewHolder.setImageResource(R.id.chufang_type_icon, R.mipmap.icon_im_xybq);
                    }
                    if (uiType.equals("2")) {
                        chufangdan_tv.setText("检查单");
                        Drawable left = mContext.getResources().getDrawable(R.mipmap.qbcchat_icon_im_jianchadan);
                        chufangdan_tv.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
                        chufangdan_bg.setBackground(mContext.getResources().getDrawable(R.drawable.dialogue_right_jianchadan));

                        baseViewHolder.setGone(R.id.chufang_type_icon, true);
                        baseViewHolder.setImageResource(R.id.chufang_type_icon, R.mipmap.im_jc);
                    }
                    if (uiType.equals("3")) {
                        chufangdan_tv.setText("检验单");
                        Drawable left = mContext.getResources().getDrawable(R.mipmap.qbcchat_icon_im_jianyandan);
                        chufangdan_tv.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
                        baseViewHolder.setGone(R.id.chufang_type_icon, true);
                        baseViewHolder.setImageResource(R.id.chufang_type_icon, R.mipmap.im_jy);
                    }

                    if (uiType.equals("4")) {
                        chufangdan_tv.setText("治疗单");
                        Drawable left = mContext.getResources().getDrawable(R.mipmap.chatzhiliao);
                        chufangdan_tv.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
                        baseViewHolder.setGone(R.id.chufang_type_icon, true);
                        baseViewHolder.setImageResource(R.id.chufang_type_icon, R.mipmap.imzhiliao_right);
                    }

                    // The label is set last so a non-blank uiTypeName overrides the text chosen by
                    // uiType. The left icon and corner icon stay as uiType set them.
                    if (!StringUtils.isBlank(uiTypeName)) {
                        chufangdan_tv.setText(uiTypeName);
                    }


                    baseViewHolder.setText(R.id.chufangdan_zhenduan, "诊断:" + icd10Name);
                    baseViewHolder.setText(R.id.chufangdan_huanzhe, "患者:" + patientName);
                    baseViewHolder.setText(R.id.chufangdan_huanzhe_2, QBCUserUtil.getsex(patientGender) + " " + QBCUserUtil.getage(patientAge));

                } else if (TextUtils.equals(bean.styleJo.styleCode, "52")) {//住院申请单
                    // Style "52" fills the ruyuanshenqingdan card with diagnosis, patient name,
                    // and sex and age through QBCUserUtil.
                    baseViewHolder.setGone(R.id.rl_ruyuanshenqingdan, true);

                    String recipeId = "";
                    String patientAge = "";//年龄
                    String patientName = "";//姓名
                    String patientGender = "";//性别
                    String diagnoseName = "";//诊断

                    //单号
                    if (mJSONObject.has("recipeId")) {
                        recipeId = mJSONObject.getString("recipeId");
                    }

                    //年龄
                    if (mJSONObject.has("patientAge")) {
                        patientAge = mJSONObject.getString("patientAge");
                    }

                    //姓名
                    if (mJSONObject.has("patientName")) {
                        patientName = mJSONObject.getString("patientName");
                    }

                    //性别
                    if (mJSONObject.has("patientGender")) {
                        patientGender = mJSONObject.getString("patientGender");
                    }

                    //诊断
                    if (mJSONObject.has("diagnoseName")) {
                        diagnoseName = mJSONObject.getString("diagnoseName");
                    }

                    //开单类型
                    if (mJSONObject.has("uiType")) {
                        String uiType = mJSONObject.getString("uiType");
                    }


                    TextView ruyuanshenqingdan_tv = baseViewHolder.getView(R.id.ruyuanshenqingdan_tv);
                    baseViewHolder.setGone(R.id.ruyuanshenqingdan_type_icon, false);
                    AutoLinearLayout ruyuanshenqingdan_bg = baseViewHolder.getView(R.id.ruyuanshenqingdan_bg);

                    baseViewHolder.setText(R.id.ruyuanshenqingdan_zhenduan, "诊断:" + diagnoseName);
                    baseViewHolder.setText(R.id.ruyuanshenqingdan_huanzhe, "患者:" + patientName);
                    baseViewHolder.setText(R.id.ruyuanshenqingdan_huanzhe_2, QBCUserUtil.getsex(patientGender) + " " + QBCUserUtil.getage(patientAge));

                } else if (TextUtils.equals(bean.styleJo.styleCode, "62")) {//即往用药
                    // Style "62" rebuilds jiwangyongyao_contently from the content JSON. The whole
                    // branch sits in a try whose catch does nothing, so a parse failure leaves the
                    // card with whatever it held.
                    baseViewHolder.setGone(R.id.rl_jiwangyongyao, true);

                    String datajson = bean.getContent();
                    if (!StringUtils.isBlank(datajson)) {

                        try {
                            QBCJiwangyongyaoBean curQBCJiwangyongyaoBean = GsonUtils.getGson()
                                    .fromJson(datajson, QBCJiwangyongyaoBean.class);

                            // The content is parsed twice. Its data is replaced with a fresh
                            // DataBean holding only the drug list from QBCJiwangyongyaoBean, so
                            // the recipeClass and recipeDetail read below come from that new
                            // DataBean.
                            QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(datajson, QBCGYSQBean.class);
                            mQBCGYSQBean.data = new QBCGYSQBean.DataBean();
                            mQBCGYSQBean.data.setDrugList(curQBCJiwangyongyaoBean.drugList);

                            AutoLinearLayout gouyaoshenqing_contently = (AutoLinearLayout) baseViewHolder.getView(R.id.jiwangyongyao_contently);
                            // Holders are recycled, so earlier drug rows are removed before new
                            // ones are inflated.
                            gouyaoshenqing_contently.removeAllViews();

                            // Any recipeClass other than "C" gives one inflated row per drug,
                            // showing physicName(physicSpec). "C" builds a single grid view from
                            // recipeDetail.
                            if (!mQBCGYSQBean.getData().recipeClass.equals("C")) {

                                for (int i = 0; i < mQBCGYSQBean.getData().getDrugList().size(); i++) {
                                    QBCGYSQBean.DataBean.DrugListBean drugListBean = mQBCGYSQBean.getData().getDrugList().get(i);

                                    View mgouyaoView = View.inflate(mContext, R.layout.qbc_item_chat_jiwang_yaopin, null);
                                    TextView yaopin_name = mgouyaoView.findViewById(R.id.yaopin_name);
                                    TextView yaopin_data = mgouyaoView.findViewById(R.id.yaopin_data);
                                    yaopin_name.setText(drugListBean.physicName + "(" + drugListBean.physicSpec + ")");
                                    gouyaoshenqing_contently.addView(mgouyaoView);
                                }

                            } else {
                                View mview_zhongyao = View.inflate(mContext, R.layout.qbc_zhongyao_detials_item, null);

                                AutoLinearLayout zhongyaotoply = mview_zhongyao.findViewById(R.id.zhongyaotoply);
                                zhongyaotoply.setVisibility(View.GONE);

                                TextView zhanwei_tv = mview_zhongyao.findViewById(R.id.zhanwei_tv);
                                zhanwei_tv.setVisibility(View.GONE);

                                //设置药品Adapter
                                RecyclerView cf_data_RecyclerView_zhongyao = mview_zhongyao.findViewById(R.id.yaopinrv);

                                // Nested scrolling is turned off for the inner list, which sits
                                // inside a chat row.
                                cf_data_RecyclerView_zhongyao.setNestedScrollingEnabled(false);

                                QBCPrescriptionDetailsAdapter_zhongyao adapter_zhongyao = new QBCPrescriptionDetailsAdapter_zhongyao(null);

                                //名称较长的药品占两列
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                                cf_data_RecyclerView_zhongyao.setLayoutManager(gridLayoutManager);
                                cf_data_RecyclerView_zhongyao.setAdapter(adapter_zhongyao);


                                // The grid has 2 columns and each drug takes 1 or 2. The width is
                                // judged from itemName plus "(dosage g)", or "(dosage g/usage)"
                                // when usage is non-blank.
                                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int position) {
                                        CfdataGetBean.PrescriptionDetailRecRespsBean item = adapter_zhongyao.getData().get(position);

                                        String yaopin_zhongliang = item.getDrugDosage() + "g";
                                        String yaopin_yongfa = QBCBeanUtil.getString(item.getUsageName());

                                        String showname = "";
                                        if (StringUtils.isBlank(yaopin_yongfa)) {
                                            showname = "(" + yaopin_zhongliang + ")";
                                        } else {
                                            showname = "(" + yaopin_zhongliang + "/" + yaopin_yongfa + ")";
                                        }

                                        String allstr = item.getItemName() + showname;
                                        // Under 13 characters takes one column. Example: a
                                        // 4-character name with dosage "10" gives "(10g)", 9
                                        // characters in all, one column. Adding a 4-character
                                        // usage gives "(10g/xxxx)", 14 characters in all, two
                                        // columns.
                                        if (allstr.length() < 13) {
                                            return 1;
                                        } else {
                                            return 2;
                                        }
                                    }
                                });

                                //中药处方的数据
                                CfdataGetBean mCfdataGetBean = null;
                                String CfdataGetBean_datajson = "";
                                // recipeDetail is written out with Gson and read back as a
                                // CfdataGetBean, which maps it onto that type's fields. It is only
                                // converted when both its JSON and toString are non-blank.
                                if (!StringUtils.isBlank(GsonUtils.getGson().toJson(mQBCGYSQBean.getData().recipeDetail))
                                        && !StringUtils.isBlank(mQBCGYSQBean.getData().recipeDetail.toString())
                                        && mQBCGYSQBean.getData().recipeDetail != "") {
                                    CfdataGetBean_datajson = GsonUtils.getGson().toJson(mQBCGYSQBean.getData().recipeDetail);

                                    mCfdataGetBean = GsonUtils.getGson()
                                            .fromJson(CfdataGetBean_datajson, CfdataGetBean.class);
                                }

                                adapter_zhongyao.setNewData(mCfdataGetBean.getPrescriptionDetailRecResps());

                                TextView mTextView_yongfa = (TextView) mview_zhongyao.findViewById(R.id.yongfa_tv);
                                TextView mTextView_beizhu = (TextView) mview_zhongyao.findViewById(R.id.beizhu_tv);
                                TextView mTextView_yinpian = (TextView) mview_zhongyao.findViewById(R.id.qbc_zhongyao_type);
                                TextView mTextView_jifu = (TextView) mview_zhongyao.findViewById(R.id.jifutv);

                                TextView mTextView_jianyao = (TextView) mview_zhongyao.findViewById(R.id.jiagong_jianyao);
                                TextView mTextView_jiagong = (TextView) mview_zhongyao.findViewById(R.id.jiagong_jiagong);
                                TextView zhongliang_tv = (TextView) mview_zhongyao.findViewById(R.id.zhongliang_tv);


                                mTextView_yongfa.setText("用法:" + mCfdataGetBean.tcmMedicineUsage);
                                mTextView_beizhu.setText("备注:" + QBCBeanUtil.getString(mCfdataGetBean.getRemark()));
                                mTextView_yinpian.setText(mCfdataGetBean.tcmDosageFormName);
                                mTextView_yinpian.setVisibility(View.VISIBLE);

                                if (StringUtils.isBlank(mCfdataGetBean.tcmDosageFormName)) {
                                    mTextView_yinpian.setVisibility(View.GONE);
                                }


                                // When QBCAppConfig.is_shengzhongyi_zuhu is on, the usage label
                                // changes prefix and jianyao shows tcmMakingWayName when it is
                                // non-blank.
                                if (QBCAppConfig.is_shengzhongyi_zuhu) {

                                    mTextView_yongfa.setText("制法:" + mCfdataGetBean.tcmMedicineUsage);

                                    mTextView_jianyao.setVisibility(View.VISIBLE);
                                    mTextView_jiagong.setVisibility(View.VISIBLE);

                                    //煎药方式
                                    if (StringUtils.isBlank(mCfdataGetBean.tcmMakingWayName)) {
                                        mTextView_jianyao.setVisibility(View.GONE);
                                    } else {
                                        mTextView_jianyao.setText(mCfdataGetBean.tcmMakingWayName);
                                    }

                                    //加工方式
                                    mTextView_jiagong.setVisibility(View.GONE);
                                    if (!StringUtils.isBlank(mCfdataGetBean.tcmMakingWayName)
                                            && !"无".equals(mCfdataGetBean.tcmMakingWayName)) {
                                        mTextView_jiagong.setText(mCfdataGetBean.tcmMakingWayName);
                                        //重量
                                        String jiagongfangshistr = "";
                                        // zhongliang_tv gets text only for the three literal
                                        // making-way names checked here, and only "膏方" adds the
                                        // weight with a kg suffix. Any other name leaves
                                        // jiagongfangshistr empty, and the view is hidden.
                                        if (mCfdataGetBean.tcmMakingWayName.equals("膏方")) {
                                            jiagongfangshistr = "中药膏剂临方加工";
                                            String zhongliangstr = mCfdataGetBean.weight;
                                            zhongliang_tv.setText(jiagongfangshistr + "重量" + zhongliangstr + "kg");
                                        }
                                        if (mCfdataGetBean.tcmMakingWayName.equals("水丸")) {
                                            jiagongfangshistr = "中药水丸临方加工";
                                            zhongliang_tv.setText(jiagongfangshistr);
                                        }
                                        if (mCfdataGetBean.tcmMakingWayName.equals("蜜丸")) {
                                            jiagongfangshistr = "中药蜜丸临方加工";
                                            zhongliang_tv.setText(jiagongfangshistr);
                                        }
                                        if (StringUtils.isBlank(jiagongfangshistr)) {
                                            zhongliang_tv.setVisibility(View.GONE);
                                        } else {
                                            zhongliang_tv.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                try {
                                    mTextView_yinpian.setTextColor(Color.parseColor("#34A847"));
                                    mTextView_yinpian.setBackgroundResource(R.drawable.qbc_szy_yaopinleixing);

                                    mTextView_jianyao.setTextColor(Color.parseColor("#9334A8"));
                                    mTextView_jianyao.setBackgroundResource(R.drawable.qbc_szy_jianyaofangshi);

                                    mTextView_jiagong.setTextColor(Color.parseColor("#4785FF"));
                                    mTextView_jiagong.setBackgroundResource(R.drawable.qbc_szy_jiagongfangshi);
                                } catch (Exception e) {

                                }


                                String jifu_str = "";
                                double jiliangall = 0;

                                //有多少付
                                jifu_str = mCfdataGetBean.tcmUsageQuantityName;

                                //计算每剂的量
                                for (int j = 0; j < mCfdataGetBean.getPrescriptionDetailRecResps().size(); j++) {
                                    CfdataGetBean.PrescriptionDetailRecRespsBean prescriptionDetailRecRespsBean = mCfdataGetBean.getPrescriptionDetailRecResps().get(j);
                                    double jiliang = 0;//单个药品剂量
                                    try {
                                        jiliang = Double.parseDouble(prescriptionDetailRecRespsBean.getDrugDosage());
                                    } catch (Exception e) {
                                    }

                                    jiliangall = jiliangall + jiliang;
                                }

                                String meiji_str = jiliangall + "g";
                                int fushu_num = 1;
                                try {
                                    fushu_num = Integer.parseInt(jifu_str.replace("付", ""));
                                } catch (Exception e) {
                                }

                                String zongzhongliang_str = fushu_num * jiliangall + "g";
                                mTextView_jifu.setText("剂付:" + jifu_str + "  每剂:" + meiji_str + "  总重量:" + zongzhongliang_str);
                                mTextView_jifu.setText("剂付:" + jifu_str);

                                String jifutvText = mTextView_jifu.getText().toString();

                                // The prefix "剂付:" starts at index 0 of the final text, so the
                                // span covers indices 0 to 3 and colors just those three
                                // characters #333333.
                                SpannableString spannableString = new SpannableString(jifutvText);
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), jifutvText.indexOf("剂付:"), jifutvText.indexOf("剂付:") + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                mTextView_jifu.setText(spannableString);

                                gouyaoshenqing_contently.addView(mview_zhongyao);

                            }

                            // The disease line shows "--" when icdName is blank.
                            String zhuzhenduan_Str = "--";
                            if (!StringUtils.isBlank(QBCBeanUtil.getString(curQBCJiwangyongyaoBean.icdName))) {
                                zhuzhenduan_Str = QBCBeanUtil.getString(curQBCJiwangyongyaoBean.icdName);
                            }

                            baseViewHolder.setText(R.id.jiwangyongyao_zhuzhenduan, "治疗疾病:" + zhuzhenduan_Str);
                            baseViewHolder.setText(R.id.jiwangyongyao_kaidanshijian, "既往用药:");
                        } catch (Exception e) {
                        }
                    }

                } else if (TextUtils.equals(bean.styleJo.styleCode, "35")) {//购药申请
                    // Style "35" has the same layout logic as "62" but uses the parsed QBCGYSQBean
                    // data directly, including its recipeClass, recipeDetail, icdName and
                    // recipeTime.
                    baseViewHolder.setGone(R.id.rl_gouyaoshenqing, true);

                    String datajson = bean.getContent();
                    if (!StringUtils.isBlank(datajson)) {

                        try {
                            //药品bean
                            QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(datajson, QBCGYSQBean.class);

                            //购药详情
                            AutoLinearLayout gouyaoshenqing_contently = (AutoLinearLayout) baseViewHolder.getView(R.id.gouyaoshenqing_contently);
                            gouyaoshenqing_contently.removeAllViews();

                            if (!mQBCGYSQBean.getData().recipeClass.equals("C")) {

                                for (int i = 0; i < mQBCGYSQBean.getData().getDrugList().size(); i++) {
                                    QBCGYSQBean.DataBean.DrugListBean drugListBean = mQBCGYSQBean.getData().getDrugList().get(i);

                                    View mgouyaoView = View.inflate(mContext, R.layout.qbc_item_chat_gouyao_yaopin, null);
                                    TextView yaopin_name = mgouyaoView.findViewById(R.id.yaopin_name);
                                    TextView yaopin_data = mgouyaoView.findViewById(R.id.yaopin_data);

                                    // Each drug shows drugName, or itemName when drugName is
                                    // blank, followed by the spec in parentheses.
                                    String name = drugListBean.getDrugName();
                                    if (StringUtils.isBlank(drugListBean.getDrugName())) {
                                        name = drugListBean.itemName;
                                    }

                                    yaopin_name.setText(name + "(" + drugListBean.getItemSpec() + ")");
                                    // The detail line joins usage, dosage with its unit per dose,
                                    // frequency and day count, with fixed runs of spaces between
                                    // them.
                                    yaopin_data.setText(drugListBean.getUsageName() + "     " + drugListBean.getDrugDosage() + drugListBean.getDrugDosageUnit() + "/次" + "    " + drugListBean.frequencyName + "    " + "用药" + drugListBean.getDayCount() + "天");

                                    gouyaoshenqing_contently.addView(mgouyaoView);
                                }

                            } else {
                                View mview_zhongyao = View.inflate(mContext, R.layout.qbc_zhongyao_detials_item, null);

                                AutoLinearLayout zhongyaotoply = mview_zhongyao.findViewById(R.id.zhongyaotoply);
                                zhongyaotoply.setVisibility(View.GONE);

                                TextView zhanwei_tv = mview_zhongyao.findViewById(R.id.zhanwei_tv);
                                zhanwei_tv.setVisibility(View.GONE);

                                //设置药品Adapter
                                RecyclerView cf_data_RecyclerView_zhongyao = mview_zhongyao.findViewById(R.id.yaopinrv);

                                cf_data_RecyclerView_zhongyao.setNestedScrollingEnabled(false);

                                QBCPrescriptionDetailsAdapter_zhongyao adapter_zhongyao = new QBCPrescriptionDetailsAdapter_zhongyao(null);

                                //名称较长的药品占两列
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                                cf_data_RecyclerView_zhongyao.setLayoutManager(gridLayoutManager);
                                cf_data_RecyclerView_zhongyao.setAdapter(adapter_zhongyao);


                                // Same span rule as the "62" branch: under 13 characters of name
                                // plus dosage text takes one of the two columns, otherwise both.
                                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int position) {
                                        CfdataGetBean.PrescriptionDetailRecRespsBean item = adapter_zhongyao.getData().get(position);

                                        String yaopin_zhongliang = item.getDrugDosage() + "g";
                                        String yaopin_yongfa = QBCBeanUtil.getString(item.getUsageName());

                                        String showname = "";
                                        if (StringUtils.isBlank(yaopin_yongfa)) {
                                            showname = "(" + yaopin_zhongliang + ")";
                                        } else {
                                            showname = "(" + yaopin_zhongliang + "/" + yaopin_yongfa + ")";
                                        }

                                        String allstr = item.getItemName() + showname;
                                        if (allstr.length() < 13) {
                                            return 1;
                                        } else {
                                            return 2;
                                        }
                                    }
                                });

                                //中药处方的数据
                                CfdataGetBean mCfdataGetBean = null;
                                String CfdataGetBean_datajson = "";
                                if (!StringUtils.isBlank(GsonUtils.getGson().toJson(mQBCGYSQBean.getData().recipeDetail))
                                        && !StringUtils.isBlank(mQBCGYSQBean.getData().recipeDetail.toString())
                                        && mQBCGYSQBean.getData().recipeDetail != "") {
                                    CfdataGetBean_datajson = GsonUtils.getGson().toJson(mQBCGYSQBean.getData().recipeDetail);

                                    mCfdataGetBean = GsonUtils.getGson()
                                            .fromJson(CfdataGetBean_datajson, CfdataGetBean.class);
                                }

                                adapter_zhongyao.setNewData(mCfdataGetBean.getPrescriptionDetailRecResps());

                                TextView mTextView_yongfa = (TextView) mview_zhongyao.findViewById(R.id.yongfa_tv);
                                TextView mTextView_beizhu = (TextView) mview_zhongyao.findViewById(R.id.beizhu_tv);
                                TextView mTextView_yinpian = (TextView) mview_zhongyao.findViewById(R.id.qbc_zhongyao_type);
                                TextView mTextView_jifu = (TextView) mview_zhongyao.findViewById(R.id.jifutv);

                                TextView mTextView_jianyao = (TextView) mview_zhongyao.findViewById(R.id.jiagong_jianyao);
                                TextView mTextView_jiagong = (TextView) mview_zhongyao.findViewById(R.id.jiagong_jiagong);
                                TextView zhongliang_tv = (TextView) mview_zhongyao.findViewById(R.id.zhongliang_tv);


                                mTextView_yongfa.setText("用法:" + mCfdataGetBean.tcmMedicineUsage);
                                mTextView_beizhu.setText("备注:" + QBCBeanUtil.getString(mCfdataGetBean.getRemark()));
                                mTextView_yinpian.setText(mCfdataGetBean.tcmDosageFormName);
                                mTextView_yinpian.setVisibility(View.VISIBLE);

                                if (StringUtils.isBlank(mCfdataGetBean.tcmDosageFormName)) {
                                    mTextView_yinpian.setVisibility(View.GONE);
                                }


                                if (QBCAppConfig.is_shengzhongyi_zuhu) {

                                    mTextView_yongfa.setText("制法:" + mCfdataGetBean.tcmMedicineUsage);

                                    mTextView_jianyao.setVisibility(View.VISIBLE);
                                    mTextView_jiagong.setVisibility(View.VISIBLE);

                                    //煎药方式
                                    if (StringUtils.isBlank(mCfdataGetBean.tcmMakingWayName)) {
                                        mTextView_jianyao.setVisibility(View.GONE);
                                    } else {
                                        mTextView_jianyao.setText(mCfdataGetBean.tcmMakingWayName);
                                    }

                                    //加工方式
                                    mTextView_jiagong.setVisibility(View.GONE);
                                    if (!StringUtils.isBlank(mCfdataGetBean.tcmMakingWayName)
                                            && !"无".equals(mCfdataGetBean.tcmMakingWayName)) {
                                        mTextView_jiagong.setText(mCfdataGetBean.tcmMakingWayName);

                                        //重量
                                        String jiagongfangshistr = "";
                                        if (mCfdataGetBean.tcmMakingWayName.equals("膏方")) {
                                            jiagongfangshistr = "中药膏剂临方加工";
                                            String zhongliangstr = mCfdataGetBean.weight;
                                            zhongliang_tv.setText(jiagongfangshistr + "重量" + zhongliangstr + "kg");
                                        }
                                        if (mCfdataGetBean.tcmMakingWayName.equals("水丸")) {
                                            jiagongfangshistr = "中药水丸临方加工";
                                            zhongliang_tv.setText(jiagongfangshistr);
                                        }
                                        if (mCfdataGetBean.tcmMakingWayName.equals("蜜丸")) {
                                            jiagongfangshistr = "中药蜜丸临方加工";
                                            zhongliang_tv.setText(jiagongfangshistr);
                                        }
                                        if (StringUtils.isBlank(jiagongfangshistr)) {
                                            zhongliang_tv.setVisibility(View.GONE);
                                        } else {
                                            zhongliang_tv.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                try {
                                    mTextView_yinpian.setTextColor(Color.parseColor("#34A847"));
                                    mTextView_yinpian.setBackgroundResource(R.drawable.qbc_szy_yaopinleixing);

                                    mTextView_jianyao.setTextColor(Color.parseColor("#9334A8"));
                                    mTextView_jianyao.setBackgroundResource(R.drawable.qbc_szy_jianyaofangshi);

                                    mTextView_jiagong.setTextColor(Color.parseColor("#4785FF"));
                                    mTextView_jiagong.setBackgroundResource(R.drawable.qbc_szy_jiagongfangshi);
                                } catch (Exception e) {

                                }


                                String jifu_str = "";
                                double jiliangall = 0;

                                //有多少付
                                jifu_str = mCfdataGetBean.tcmUsageQuantityName;

                                //计算每剂的量
                                for (int j = 0; j < mCfdataGetBean.getPrescriptionDetailRecResps().size(); j++) {
                                    CfdataGetBean.PrescriptionDetailRecRespsBean prescriptionDetailRecRespsBean = mCfdataGetBean.getPrescriptionDetailRecResps().get(j);
                                    double jiliang = 0;//单个药品剂量
                                    try {
                                        jiliang = Double.parseDouble(prescriptionDetailRecRespsBean.getDrugDosage());
                                    } catch (Exception e) {
                                    }

                                    jiliangall = jiliangall + jiliang;
                                }

                                String meiji_str = jiliangall + "g";
                                int fushu_num = 1;
                                try {
                                    fushu_num = Integer.parseInt(jifu_str.replace("付", ""));
                                } catch (Exception e) {
                                }

                                String zongzhongliang_str = fushu_num * jiliangall + "g";
                                mTextView_jifu.setText("剂付:" + jifu_str + "  每剂:" + meiji_str + "  总重量:" + zongzhongliang_str);
                                mTextView_jifu.setText("剂付:" + jifu_str);

                                String jifutvText = mTextView_jifu.getText().toString();

                                SpannableString spannableString = new SpannableString(jifutvText);
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), jifutvText.indexOf("剂付:"), jifutvText.indexOf("剂付:") + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                mTextView_jifu.setText(spannableString);

                                gouyaoshenqing_contently.addView(mview_zhongyao);

                            }

                            String zhuzhenduan_Str = "--";
                            if (!StringUtils.isBlank(QBCBeanUtil.getString(mQBCGYSQBean.getData().getIcdName()))) {
                                zhuzhenduan_Str = QBCBeanUtil.getString(mQBCGYSQBean.getData().getIcdName());
                            }

                            baseViewHolder.setText(R.id.gouyaoshenqing_zhuzhenduan, "主诊断:" + zhuzhenduan_Str);
                            // The recipe time passes through QBCBeanUtil.getString after the fixed
                            // prefix.
                            baseViewHolder.setText(R.id.gouyaoshenqing_kaidanshijian, "开单时间:" + QBCBeanUtil.getString(mQBCGYSQBean.getData().getRecipeTime()));
                        } catch (Exception e) {

                        }
                    }

                } else if (TextUtils.equals(bean.styleJo.styleCode, "66")) {//调药申请
                    // Style "66" shows at most three drugs while the total count uses the whole
                    // list.
                    baseViewHolder.setGone(R.id.rl_tiaoyaoshenqing, true);

                    String datajson = bean.getContent();
                    if (!StringUtils.isBlank(datajson)) {

                        try {
                            QBCTYSQBean mQBCTYSQBean = GsonUtils.getGson()
                                    .fromJson(datajson, QBCTYSQBean.class);

                            AutoLinearLayout gouyaoshenqing_contently = (AutoLinearLayout) baseViewHolder.getView(R.id.tiaoyaoshenqing_contently);
                            gouyaoshenqing_contently.removeAllViews();
                            //只取三个
                            List<QBCTYSQBean.PatientUseDrugRecListBean> showList = new ArrayList<>();
                            // Only indices 0 to 2 are copied. Example: 5 drugs gives 3 rows, and
                            // the count line below reads 5.
                            for (int i = 0; i < mQBCTYSQBean.getPatientUseDrugRecList().size(); i++) {
                                if (i < 3) {
                                    showList.add(mQBCTYSQBean.getPatientUseDrugRecList().get(i));
                                }
                            }

                            for (int i = 0; i < showList.size(); i++) {
                                QBCTYSQBean.PatientUseDrugRecListBean drugListBean = showList.get(i);

                                View mgouyaoView = View.inflate(mContext, R.layout.qbc_item_chat_gouyao_yaopin, null);
                                TextView yaopin_name = mgouyaoView.findViewById(R.id.yaopin_name);
                                TextView yaopin_data = mgouyaoView.findViewById(R.id.yaopin_data);

                                String name = drugListBean.getItemName();

                                yaopin_name.setText(name);
                                yaopin_data.setText(drugListBean.getDrugDosage() + drugListBean.getDrugDosageUnit() + "    " + drugListBean.getFrequencyName());

                                gouyaoshenqing_contently.addView(mgouyaoView);
                            }

                            String zhuzhenduan_Str = "患者:" + mQBCTYSQBean.getPatientName() + "  " + QBCUserUtil.getsex(mQBCTYSQBean.getPatientGender()) + "  " + QBCUserUtil.getage(mQBCTYSQBean.getPatientAge());
                            baseViewHolder.setText(R.id.tiaoyaoshenqing_zhuzhenduan, zhuzhenduan_Str);

                            // The count comes from the full list, not from showList.
                            baseViewHolder.setText(R.id.tiaoyaoshenqing_yaopinzongliang, "共" + mQBCTYSQBean.getPatientUseDrugRecList().size() + "种药品");
                        } catch (Exception e) {

                        }
                    }

                } else if (TextUtils.equals(bean.styleJo.styleCode, "67")) {//调药回复
                    // Style "67" shows patient details, apply time, drug count and the reply text
                    // from the parsed QBCTYSQBean, with no drug rows.
                    baseViewHolder.setGone(R.id.rl_tiaoyaohuifu, true);

                    String datajson = bean.getContent();
                    if (!StringUtils.isBlank(datajson)) {

                        try {
                            QBCTYSQBean mQBCTYSQBean = GsonUtils.getGson()
                                    .fromJson(datajson, QBCTYSQBean.class);

                            String zhuzhenduan_Str = "患者:" + mQBCTYSQBean.getPatientName() + "  " + QBCUserUtil.getsex(mQBCTYSQBean.getPatientGender()) + "  " + QBCUserUtil.getage(mQBCTYSQBean.getPatientAge());
                            baseViewHolder.setText(R.id.tiaoyaohuifu_zhuzhenduan, zhuzhenduan_Str);

                            baseViewHolder.setText(R.id.tiaoyaohuifu_shenqingshijian, "申请时间:" + mQBCTYSQBean.applyTime);
                            baseViewHolder.setText(R.id.tiaoyaohuifu_zaiyongyaopin, "在用药品:共" + mQBCTYSQBean.drugCount + "种药品");
                            baseViewHolder.setText(R.id.tiaoyaohuifu_tiaoyaohuifu, "调药回复:" + mQBCTYSQBean.recoverContent);
                        } catch (Exception e) {

                        }
                    }

                } else if (TextUtils.equals(bean.styleJo.styleCode, "68")) {//文件
                    // Style "68" shows the file name, or an empty label when fileName is absent.
                    baseViewHolder.setGone(R.id.rl_pdf, true);

                    String fileName = "";
                    if (mJSONObject.has("fileName")) {
                        fileName = mJSONObject.getString("fileName");
                    }

                    baseViewHolder.setText(R.id.rl_pdf_name, fileName);

                } else if (TextUtils.equals(bean.styleJo.styleCode, "33")) {//进入诊室通知
                    // Style "33" makes iv_photo INVISIBLE rather than GONE, so its space is kept.
                    // It hides chat_user_name, but for left rows convertLeft runs afterwards and
                    // can show the name again.
                    baseViewHolder.setGone(R.id.rl_jinruzhenshi, true);
                    baseViewHolder.setVisible(R.id.iv_photo, false);
                    baseViewHolder.setGone(R.id.chat_user_name, false);
                    String doctorDesc = "";//职称
                    String doctorName = "";//医生名字
                    String patientName = "";//患者名字

                    if (mJSONObject.has("doctorDesc")) {
                        doctorDesc = mJSONObject.getString("doctorDesc");
                    }

                    if (mJSONObject.has("doctorName")) {
                        doctorName = mJSONObject.getString("doctorName");
                    }

                    if (mJSONObject.has("patientName")) {
                        patientName = mJSONObject.getString("patientName");
                    }

                    baseViewHolder.setText(R.id.jinruzhenshi_huanzhe, "就\u2000诊\u2000人:" + patientName);
                    baseViewHolder.setText(R.id.jinruzhenshi_yisheng, "医生信息:" + doctorName + " " + doctorDesc + " ");

                } else if (TextUtils.equals(bean.styleJo.styleCode, "25")) {//问诊小结
                    // Styles "25", "64", "65", "63", "42" and "43" only show their card, with no
                    // fields read from the JSON.
                    baseViewHolder.setGone(R.id.rl_wenzhenxiaojie, true);

                } else if (TextUtils.equals(bean.styleJo.styleCode, "64")) {//医生住院申请单
                    baseViewHolder.setGone(R.id.rl_yishengzhuyuanshenqingdan, true);

                } else if (TextUtils.equals(bean.styleJo.styleCode, "65")) {//患者住院申请单
                    baseViewHolder.setGone(R.id.rl_huanzhenzhuyuanshenqingdan, true);

                } else if (TextUtils.equals(bean.styleJo.styleCode, "63")) {//填写即往用药
                    baseViewHolder.setGone(R.id.rl_tianxiejiwangyongyao, true);

                } else if (TextUtils.equals(bean.styleJo.styleCode, "45")) {
                    // Style "45" shows title and content in xxyy_tv1 and xxyy_tv2, each empty when
                    // its key is absent.
                    baseViewHolder.setGone(R.id.rl_xxyz, true);

                    String title = "";
                    String xxyycontent = "";
                    if (mJSONObject.has("content")) {
                        xxyycontent = mJSONObject.getString("content");
                    }

                    if (mJSONObject.has("title")) {
                        title = mJSONObject.getString("title");//标题
                    }


                    baseViewHolder.setText(R.id.xxyy_tv1, title);
                    baseViewHolder.setText(R.id.xxyy_tv2, xxyycontent);

                } else if (TextUtils.equals(bean.styleJo.styleCode, "28")) {//健康方案
                    baseViewHolder.setGone(R.id.rl_jiankangfangan, true);
                    String schemeName = "";//名字

                    if (mJSONObject.has("schemeName")) {
                        schemeName = mJSONObject.getString("schemeName");
                    }


                    baseViewHolder.setText(R.id.chatfangan_name, schemeName);

                } else if (TextUtils.equals(bean.styleJo.styleCode, "34")) {//健康提醒
                    baseViewHolder.setGone(R.id.rl_jiankangtixing, true);
                    String alertName = "";//名字
                    String alertDetials = "";//内容

                    if (mJSONObject.has("alertName")) {
                        alertName = mJSONObject.getString("alertName");
                    }

                    if (mJSONObject.has("alertDetails")) {
                        alertDetials = mJSONObject.getString("alertDetails");
                    }

                    baseViewHolder.setText(R.id.tixing_title, alertName);
                    baseViewHolder.setText(R.id.tixing_content, alertDetials);

                } else if (TextUtils.equals(bean.styleJo.styleCode, "31")) {
                    String title = "";//标题
                    String detail = "";//内容

                    String id = "";
                    String eduMessagesReceiverId = "";

                    if (mJSONObject.has("id")) {
                        id = mJSONObject.getString("id");
                    }

                    if (mJSONObject.has("eduMessagesReceiverId")) {
                        eduMessagesReceiverId = mJSONObject.getString("eduMessagesReceiverId");
                    }

                    if (mJSONObject.has("title")) {
                        title = mJSONObject.getString("title");
                    }

                    if (mJSONObject.has("detail")) {
                        detail = mJSONObject.getString("detail");
                    }
                    // Style "31" fills the wenjuan card from title and detail.
                    baseViewHolder.setGone(R.id.rl_jiankangwenjuan, true);

                    baseViewHolder.setText(R.id.wenjuan_title, title);
                    baseViewHolder.setText(R.id.wenjuan_content, detail);

                } else if (TextUtils.equals(bean.styleJo.styleCode, "32")) {//健康问卷完成
                    String title = "";//标题

                    String id = "";

                    if (mJSONObject.has("id")) {
                        id = mJSONObject.getString("id");
                    }

                    if (mJSONObject.has("title")) {
                        title = mJSONObject.getString("title");
                    }
                    // Style "32" wraps the title in brackets ahead of a fixed suffix.
                    baseViewHolder.setGone(R.id.ly_wjok, true);
                    baseViewHolder.setText(R.id.wenjuanok_title, "[" + title + "]已填写完毕");

                } else if (TextUtils.equals(bean.styleJo.styleCode, "251")) {//远程思诊
                    String title = "";//标题

                    if (mJSONObject.has("text")) {
                        title = mJSONObject.getString("text");
                    }
                    baseViewHolder.setText(R.id.sizhenyi_title, title);
                    baseViewHolder.setGone(R.id.sizhenyi_content, false);

                    // Styles "251" and "61" share rl_chakansizhenyi. "251" shows text as the
                    // title, hides the content and shows the line and chakan views. "61" shows
                    // title and content and hides those two.
                    baseViewHolder.setGone(R.id.rl_chakansizhenyi, true);
                    baseViewHolder.setGone(R.id.sizhen_line, true);
                    baseViewHolder.setGone(R.id.sizhen_chakan, true);

                } else if (TextUtils.equals(bean.styleJo.styleCode, "61")) {//查看思诊意见

                    String title = "";//标题
                    if (mJSONObject.has("title")) {
                        title = mJSONObject.getString("title");
                    }

                    String sizhencontent = "";//内容

                    if (mJSONObject.has("content")) {
                        sizhencontent = mJSONObject.getString("content");
                    }

                    baseViewHolder.setText(R.id.sizhenyi_title, title);
                    baseViewHolder.setText(R.id.sizhenyi_content, sizhencontent);

                    baseViewHolder.setGone(R.id.sizhenyi_content, true);
                    baseViewHolder.setGone(R.id.rl_chakansizhenyi, true);
                    baseViewHolder.setGone(R.id.sizhen_line, false);
                    baseViewHolder.setGone(R.id.sizhen_chakan, false);

                } else if (TextUtils.equals(bean.styleJo.styleCode, "30")) {//健康宣教
                    String title = "";//标题
                    String titleIcon = "";//图标
                    String summary = "";//摘要

                    String uiType = "0";
                    String id = "";

                    if (mJSONObject.has("id")) {
                        id = mJSONObject.getString("id");
                    }

                    if (mJSONObject.has("title")) {
                        title = mJSONObject.getString("title");
                    }

                    if (mJSONObject.has("titleIcon")) {
                        titleIcon = mJSONObject.getString("titleIcon");
                    }

                    if (mJSONObject.has("video")) {
                        String video = "";
                        video = mJSONObject.getString("video");
                    }

                    if (mJSONObject.has("summary")) {
                        summary = mJSONObject.getString("summary");
                    }

                    if (mJSONObject.has("uiType")) {
                        uiType = mJSONObject.getString("uiType");
                    }

                    baseViewHolder.setGone(R.id.rl_jiankangxuanjiao, true);

                    String imgObj = titleIcon;
                    // uiType "0", the default when the key is absent, clears the image and hides
                    // xuanjiao_ly. "2" shows the play mark, while "1" and any other value show the
                    // layout without it.
                    if (uiType.equals("0")) {
                        imgObj = "";
                        baseViewHolder.setGone(R.id.xuanjiao_ly, false);
                    } else if (uiType.equals("1")) {
                        baseViewHolder.setGone(R.id.xuanjiao_ly, true);
                        baseViewHolder.setGone(R.id.xuanjiao_play, false);
                    } else if (uiType.equals("2")) {
                        baseViewHolder.setGone(R.id.xuanjiao_ly, true);
                        baseViewHolder.setGone(R.id.xuanjiao_play, true);
                    } else {
                        baseViewHolder.setGone(R.id.xuanjiao_ly, true);
                        baseViewHolder.setGone(R.id.xuanjiao_play, false);
                    }


                    baseViewHolder.setText(R.id.xuanjiao_title, title);

                    baseViewHolder.setGone(R.id.xuanjiao_tips, true);
                    baseViewHolder.setText(R.id.xuanjiao_tips, "摘要:" + summary);

                    // uiType goes along to loadRoundCircleImage_zhenwei together with the image
                    // path, which is empty for uiType "0".
                    QBCGlideUtils.loadRoundCircleImage_zhenwei(mContext, imgObj, ((ImageView) baseViewHolder.getView(R.id.xuanjiao_iv)),
                            uiType);

                } else if (TextUtils.equals(bean.styleJo.styleCode, "41")) {//视频状态
                    String title = "";//标题

                    baseViewHolder.setGone(R.id.rl_shipinzhuangtai, true);

                    String duration = "";
                    String type = "";
                    if (mJSONObject.has("videoName")) {
                        title = mJSONObject.getString("videoName");
                    }

                    if (mJSONObject.has("type")) {
                        type = mJSONObject.getString("type");
                    }

                    if (mJSONObject.has("totalTime")) {
                        duration = mJSONObject.getString("totalTime");
                        if (StringUtils.isBlank(duration)) {
                            duration = "";
                        }
                    }

                    // type "1" always uses the voice icon. Any other type picks the video icon by
                    // side, qbccall_viedo_left for item type 2 and qbccall_viedo_right otherwise.
                    if (type.equals("1")) {//语音通话
                        baseViewHolder.setImageResource(R.id.qbc_shipinyuyiniv, R.mipmap.qbccall_voice_left);
                    } else {
                        if (2 == bean.getItemType()) {
                            baseViewHolder.setImageResource(R.id.qbc_shipinyuyiniv, R.mipmap.qbccall_viedo_left);
                        } else {
                            baseViewHolder.setImageResource(R.id.qbc_shipinyuyiniv, R.mipmap.qbccall_viedo_right);
                        }
                    }

                    // Name and totalTime are joined with no separator. A blank totalTime becomes
                    // "", so only the name shows.
                    baseViewHolder.setText(R.id.tv_shipinzhuangtai, title + duration);

                } else if (TextUtils.equals(bean.styleJo.styleCode, "42")) {//协作建议
                    baseViewHolder.setGone(R.id.rl_xiezuojianyi, true);

                } else if (TextUtils.equals(bean.styleJo.styleCode, "43")) {//协作处方建议
                    baseViewHolder.setGone(R.id.rl_xiezuochufang, true);

                } else if (TextUtils.equals(bean.styleJo.styleCode, "37")) {//问诊预填
                    baseViewHolder.setGone(R.id.rl_yuwenzhen, true);

                    String patientAge = "";//年龄
                    String patientName = "";//姓名
                    String patientGender = "";//性别

                    String mainDescribe = "";//主诉
                    String nowIllRecord = "";//现病史
                    String createTime = "";


                    //年龄
                    if (mJSONObject.has("patientAge")) {
                        patientAge = mJSONObject.getString("patientAge");
                    }

                    //姓名
                    if (mJSONObject.has("patientName")) {
                        patientName = mJSONObject.getString("patientName");
                    }

                    //性别
                    if (mJSONObject.has("patientGender")) {
                        patientGender = mJSONObject.getString("patientGender");
                    }

                    if (mJSONObject.has("mainDescribe")) {
                        mainDescribe = mJSONObject.getString("mainDescribe");
                    }

                    if (mJSONObject.has("nowIllRecord")) {
                        nowIllRecord = mJSONObject.getString("nowIllRecord");
                    }

                    //时间
                    if (mJSONObject.has("createTime")) {
                        createTime = mJSONObject.getString("createTime");
                        // createTime keeps its first 10 characters, as applyTime does in the "27"
                        // branch.
                        try {
                            if (createTime.length() > 10) {
                                createTime = createTime.substring(0, 10);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    baseViewHolder.setText(R.id.yuwenzhen_tv1, "" + patientName + " " + QBCUserUtil.getsex(patientGender) + " " + QBCUserUtil.getage(patientAge));
                    baseViewHolder.setText(R.id.yuwenzhen_tv2, createTime);

                    baseViewHolder.setText(R.id.yuwenzhen_tv3, "主诉:" + mainDescribe);
                    baseViewHolder.setText(R.id.yuwenzhen_tv4, "现病史:" + nowIllRecord);

                } else if (TextUtils.equals(bean.styleJo.styleCode, "44")) {
                    // Style "44" fills the rl_bld card with patient name, sex and age, and
                    // icdName.
                    baseViewHolder.setGone(R.id.rl_bld, true);

                    String patientAge = "";//年龄
                    String patientName = "";//姓名
                    String patientGender = "";//性别
                    String icdName = "";//诊断

                    if (mJSONObject.has("patientAge")) {
                        patientAge = mJSONObject.getString("patientAge");
                    }

                    if (mJSONObject.has("patientName")) {
                        patientName = mJSONObject.getString("patientName");
                    }

                    if (mJSONObject.has("patientGender")) {
                        patientGender = mJSONObject.getString("patientGender");
                    }

                    if (mJSONObject.has("icdName")) {
                        icdName = mJSONObject.getString("icdName");
                    }

                    baseViewHolder.setText(R.id.bld_tv1, "患者:" + patientName);
                    baseViewHolder.setText(R.id.bld_tv2, QBCUserUtil.getsex(patientGender) + " " + QBCUserUtil.getage(patientAge));
                    baseViewHolder.setText(R.id.bld_tv3, "诊断:" + icdName);

                } else if (TextUtils.equals(bean.styleJo.styleCode, "51")) {//微应用
                    baseViewHolder.setGone(R.id.rl_weiyingyong, true);

                    // The six micro-app labels are cleared first so a recycled row never shows old
                    // text when this message lacks a field.
                    baseViewHolder.setText(R.id.weiyingyong_yisheng_name, "");
                    baseViewHolder.setText(R.id.weiyingyong_yisheng_yiyuan, "");
                    baseViewHolder.setText(R.id.weiyingyong_yisheng_zhicheng, "");

                    baseViewHolder.setText(R.id.weiyingyong_name, "");
                    baseViewHolder.setText(R.id.weiyingyong_tips, "");
                    baseViewHolder.setText(R.id.weiyingyong_keshi_name, "");

                    String appName = "";
                    String alias = "";
                    String icon = "";
                    String notice = "";
                    String code = "";
                    String extend = "";
                    String condition = "";

                    if (mJSONObject.has("appName")) {
                        appName = mJSONObject.getString("appName");
                    }

                    if (mJSONObject.has("alias")) {
                        alias = mJSONObject.getString("alias");
                    }

                    if (mJSONObject.has("code")) {
                        code = mJSONObject.getString("code");
                    }

                    if (mJSONObject.has("icon")) {
                        icon = mJSONObject.getString("icon");
                    }

                    if (mJSONObject.has("notice")) {
                        notice = mJSONObject.getString("notice");
                    }

                    if (mJSONObject.has("extend")) {
                        extend = mJSONObject.getString("extend");
                    }

                    if (mJSONObject.has("condition")) {
                        condition = mJSONObject.getString("condition");
                    }

                    baseViewHolder.setGone(R.id.weiyingyong_keshily, false);
                    baseViewHolder.setGone(R.id.weiyingyong_yishengly, false);

                    //GH_003、FZ_002、FZ_003 显示医生信息，其余显示科室信息
                    if (code.equals("GH_003") || code.equals("FZ_002") || code.equals("FZ_003")) {
                        // Codes GH_003, FZ_002 and FZ_003 show the doctor layout and hide the
                        // department layout. Every other code does the opposite.
                        baseViewHolder.setGone(R.id.weiyingyong_keshily, false);
                        baseViewHolder.setGone(R.id.weiyingyong_yishengly, true);

                        if (code.equals("GH_003")) {

                            String yisheng_name = "";
                            String yisheng_gender = "";
                            String yisheng_icon = "";
                            String yisheng_yiyuan = "";
                            String yisheng_zhicheng = "";

                            // extend must parse as a JSON object here; otherwise the outer catch
                            // ends the binding for this row.
                            JSONObject extendJSONObject = new JSONObject(extend);

                            // Each field is read only when the raw extend string contains the
                            // key's name as a substring.
                            if (extend.contains("avatar")) {
                                yisheng_icon = extendJSONObject.getString("avatar");
                            }

                            //性别
                            if (extend.contains("gender")) {
                                yisheng_gender = extendJSONObject.getString("gender");
                            }

                            if (extend.contains("staffName")) {
                                yisheng_name = extendJSONObject.getString("staffName");
                            }


                            if (extend.contains("titleName")) {
                                yisheng_zhicheng = extendJSONObject.getString("titleName");
                            }

                            if (extend.contains("orgName")) {
                                // orgName is followed by " | " and deptName is appended. Example:
                                // orgName "A" and deptName "B" give "A | B"; only deptName gives
                                // "B".
                                yisheng_yiyuan = extendJSONObject.getString("orgName") + " | ";
                            }

                            if (extend.contains("deptName")) {
                                yisheng_yiyuan = yisheng_yiyuan + extendJSONObject.getString("deptName");
                            }

                            baseViewHolder.setText(R.id.weiyingyong_yisheng_name, yisheng_name);
                            baseViewHolder.setText(R.id.weiyingyong_yisheng_yiyuan, yisheng_yiyuan);
                            baseViewHolder.setText(R.id.weiyingyong_yisheng_zhicheng, yisheng_zhicheng);

                            // gender "2" gets the women placeholder and any other value the man
                            // placeholder. A non-blank avatar is then loaded as a circle over that
                            // placeholder.
                            if (yisheng_gender.equals("2")) {
                                QBCGlideUtils.loadImage(mContext, R.mipmap.icon_doc_women, ((ImageView) baseViewHolder.getView(R.id.weiyingyong_yisheng_icon)));
                            } else {
                                QBCGlideUtils.loadImage(mContext, R.mipmap.icon_doc_man, ((ImageView) baseViewHolder.getView(R.id.weiyingyong_yisheng_icon)));
                            }

                            if (!StringUtils.isBlank(yisheng_icon)) {
                                QBCGlideUtils.loadCircleImage(mContext, yisheng_icon, 0, ((ImageView) baseViewHolder.getView(R.id.weiyingyong_yisheng_icon)));
                            }

                        } else {

                            // FZ_002 and FZ_003 also write the raw extend text into
                            // weiyingyong_keshi_name, which sits in the hidden department layout.
                            // The rest matches the GH_003 path.
                            baseViewHolder.setText(R.id.weiyingyong_keshi_name, extend);


                            String yisheng_name = "";
                            String yisheng_gender = "";
                            String yisheng_icon = "";
                            String yisheng_yiyuan = "";
                            String yisheng_zhicheng = "";

                            JSONObject extendJSONObject = new JSONObject(extend);

                            if (extend.contains("avatar")) {
                                yisheng_icon = extendJSONObject.getString("avatar");
                            }

                            //性别
                            if (extend.contains("gender")) {
                                yisheng_gender = extendJSONObject.getString("gender");
                            }

                            if (extend.contains("staffName")) {
                                yisheng_name = extendJSONObject.getString("staffName");
                            }


                            if (extend.contains("titleName")) {
                                yisheng_zhicheng = extendJSONObject.getString("titleName");
                            }

                            if (extend.contains("orgName")) {
                                yisheng_yiyuan = extendJSONObject.getString("orgName") + " | ";
                            }

                            if (extend.contains("deptName")) {
                                yisheng_yiyuan = yisheng_yiyuan + extendJSONObject.getString("deptName");
                            }

                            baseViewHolder.setText(R.id.weiyingyong_yisheng_name, yisheng_name);
                            baseViewHolder.setText(R.id.weiyingyong_yisheng_yiyuan, yisheng_yiyuan);
                            baseViewHolder.setText(R.id.weiyingyong_yisheng_zhicheng, yisheng_zhicheng);

                            if (yisheng_gender.equals("2")) {
                                QBCGlideUtils.loadImage(mContext, R.mipmap.icon_doc_women, ((ImageView) baseViewHolder.getView(R.id.weiyingyong_yisheng_icon)));
                            } else {
                                QBCGlideUtils.loadImage(mContext, R.mipmap.icon_doc_man, ((ImageView) baseViewHolder.getView(R.id.weiyingyong_yisheng_icon)));
                            }

                            if (!StringUtils.isBlank(yisheng_icon)) {
                                QBCGlideUtils.loadCircleImage(mContext, yisheng_icon, 0, ((ImageView) baseViewHolder.getView(R.id.weiyingyong_yisheng_icon)));
                            }
                        }

                    } else {

                        baseViewHolder.setGone(R.id.weiyingyong_keshily, true);
                        baseViewHolder.setGone(R.id.weiyingyong_yishengly, false);
                        // GH_002 names the department from extend's deptName, and other codes use
                        // alias. Both load icon into the department image.
                        if (code.equals("GH_002")) {

                            String deptName = "";
                            JSONObject extendJSONObject = new JSONObject(extend);
                            if (extend.contains("deptName")) {
                                deptName = extendJSONObject.getString("deptName");
                            }

                            baseViewHolder.setGone(R.id.weiyingyong_keshily, true);
                            baseViewHolder.setGone(R.id.weiyingyong_yishengly, false);
                            QBCGlideUtils.loadImage(mContext, icon, ((ImageView) baseViewHolder.getView(R.id.weiyingyong_keshi_icon)));

                            baseViewHolder.setText(R.id.weiyingyong_keshi_name, deptName);
                        } else {
                            baseViewHolder.setGone(R.id.weiyingyong_keshily, true);
                            baseViewHolder.setGone(R.id.weiyingyong_yishengly, false);
                            QBCGlideUtils.loadImage(mContext, icon, ((ImageView) baseViewHolder.getView(R.id.weiyingyong_keshi_icon)));

                            baseViewHolder.setText(R.id.weiyingyong_keshi_name, alias);
                        }
                    }

                    baseViewHolder.setText(R.id.weiyingyong_name, appName);
                    baseViewHolder.setText(R.id.weiyingyong_tips, notice);

                    // Logs the raw extend string at error level on every bind of a style "51" row.
                    Log.e("convert: ", extend);
                }

                //左右消息的头像、名字及撤回状态
                switch (bean.getItemType()) {
                    case 1:
                        convertLeft(baseViewHolder, bean);
                        // For a left item, the bubble (rl_content) shows unless the message is
                        // recalled (dStatus 1) or is a style "7" or "226" tip, which keep the tip
                        // row here.
                        if (bean.dStatus != 1 && !TextUtils.equals(bean.styleJo.styleCode, "7")
                                && !TextUtils.equals(bean.styleJo.styleCode, "226")) {
                            baseViewHolder.setGone(R.id.rl_content, true);
                            baseViewHolder.setGone(R.id.chakantishi, false);
                        } else {
                            baseViewHolder.setGone(R.id.rl_content, false);
                            baseViewHolder.setGone(R.id.chakantishi, true);
                        }
                        // A recalled left message shows a fixed notice in the tip row, which the
                        // visibility check just above has already shown.
                        if (bean.dStatus == 1) {
                            baseViewHolder.setText(R.id.liaotiantishixinxi, "对方撤回了一条消息");
                        }
                        break;
                    // Right rows set the same bubble and tip visibility as left rows, with a
                    // separate recall notice.
                    case 2:
                        convertRight(baseViewHolder, bean);
                        if (bean.dStatus != 1 && !TextUtils.equals(bean.styleJo.styleCode, "7")
                                && !TextUtils.equals(bean.styleJo.styleCode, "226")) {
                            baseViewHolder.setGone(R.id.rl_content, true);
                            baseViewHolder.setGone(R.id.chakantishi, false);
                        } else {
                            baseViewHolder.setGone(R.id.rl_content, false);
                            baseViewHolder.setGone(R.id.chakantishi, true);
                        }
                        if (bean.dStatus == 1) {
                            // interval is the age of the message measured from bean.timestamp.
                            long interval = DateUtils.getCurrentTimeInLong() - bean.timestamp;
                            baseViewHolder.setText(R.id.liaotiantishixinxi, "您撤回了一条消息");
                            //撤回三分钟内的文本可重新编辑
                            if (TextUtils.equals(bean.styleJo.styleCode, "1") && interval < 180000L) {
                                // Re-edit appears only for recalled text messages (style "1")
                                // under 180000, which is three minutes when both times are in
                                // milliseconds. Example: 120000 shows it and 200000 does not.
                                // chongxinbianji was hidden at the start of the card step.
                                baseViewHolder.setGone(R.id.chongxinbianji, true);
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * bean的点击
     * 左边的点击
     */
    private void convertLeft(final CountDownHolder baseViewHolder, QBCChatbean bean) {

        // The fail icon shows for any unsent message. The loading icon shows only when the message
        // is also style "2" or "4". Both get click listeners so the host can resend.
        baseViewHolder.setGone(R.id.iv_send_fail, !bean.isSendSuccess())
                .setGone(R.id.iv_loading, !bean.isSendSuccess() && (TextUtils.equals(bean.styleJo.styleCode, "2") || TextUtils.equals(bean.styleJo.styleCode, "4")))// 重发
                .addOnClickListener(R.id.iv_send_fail)
                .addOnClickListener(R.id.iv_loading);

        QBCUserHeadView mQBCUserHeadView = baseViewHolder.getView(R.id.iv_photo);

        // The header first takes the dialogueMembers name and avatar. The plan bean below, when
        // set, replaces them.
        String left_Name = getReceiveName(bean);
        String left_Icon = getReceiveHeadIcon(bean);

        mQBCUserHeadView.setheadview(getReceiveName(bean), getReceiveHeadIcon(bean));

        //在策划单中查找
        try {

            // With a plan bean, the defaults become the service object's name and patient avatar.
            // Any doctor whose doctorId contains the userId then replaces them, and the last such
            // doctor wins.
            if (mQBCPlanuserlistbdBean != null) {
                left_Name = mQBCPlanuserlistbdBean.getServiceObjectName();
                left_Icon = mQBCPlanuserlistbdBean.getPatientAvatar();

                for (int i = 0; i < mQBCPlanuserlistbdBean.getDialogueDoctorList().size(); i++) {
                    // The match uses contains on doctorId, so an id that holds the userId as a
                    // substring also matches.
                    if (bean != null && mQBCPlanuserlistbdBean.getDialogueDoctorList().get(i).getDoctorId().contains(bean.getUserId())) {

                        left_Name = mQBCPlanuserlistbdBean.getDialogueDoctorList().get(i).getDoctorName();
                        left_Icon = mQBCPlanuserlistbdBean.getDialogueDoctorList().get(i).getAvatar();
                    }
                }
                mQBCUserHeadView.setheadview(left_Name, left_Icon);

                QBCFuwuBean mQBCFuwuBean = null;

                try {
                    // dialogueMemberBo is written out with Gson and read back as QBCFuwuBean to
                    // reach its doctorList and patientList. A failure leaves the names found so
                    // far.
                    mQBCFuwuBean = GsonUtils.getGson()
                            .fromJson(GsonUtils.getGson().toJson(mQBCPlanuserlistbdBean.dialogueMemberBo), QBCFuwuBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mQBCFuwuBean != null) {
                    List<QBCPlanuserlistbdBean.DialogueDoctorListBean> dialogueDoctorList_ys = mQBCFuwuBean.doctorList;
                    List<QBCPlanuserlistbdBean.DialogueDoctorListBean> dialogueDoctorList_hz = mQBCFuwuBean.patientList;

                    try {

                        //患者
                        if (dialogueDoctorList_hz != null) {
                            // Patients are checked first and doctors afterwards, so for the same
                            // userId a doctor entry overrides a patient entry. The header view is
                            // reset on each match.
                            for (int i = 0; i < dialogueDoctorList_hz.size(); i++) {

                                if (!dialogueDoctorList_hz.get(i).getValue().equals("PATIENT")) {
                                    dialogueDoctorList_hz.get(i).getRealVerified().equals("0");
                                }

                                if (bean != null && dialogueDoctorList_hz.get(i).getDoctorId().contains(bean.getUserId())) {
                                    left_Name = dialogueDoctorList_hz.get(i).getDoctorName();
                                    left_Icon = dialogueDoctorList_hz.get(i).getAvatar();
                                    mQBCUserHeadView.setheadview(left_Name, left_Icon);
                                }
                            }
                        }

                        //医生
                        if (dialogueDoctorList_ys != null) {
                            // Same substring match as the patient loop. A match here is the final
                            // name and avatar.
                            for (int i = 0; i < dialogueDoctorList_ys.size(); i++) {

                                if (!dialogueDoctorList_ys.get(i).getValue().equals("PATIENT")) {
                                    dialogueDoctorList_ys.get(i).getRealVerified().equals("0");
                                }

                                if (bean != null && dialogueDoctorList_ys.get(i).getDoctorId().contains(bean.getUserId())) {
                                    left_Name = dialogueDoctorList_ys.get(i).getDoctorName();
                                    left_Icon = dialogueDoctorList_ys.get(i).getAvatar();
                                    mQBCUserHeadView.setheadview(left_Name, left_Icon);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The name label shows only when a non-blank name was found; otherwise it stays hidden
        // from the start of convert.
        if (!StringUtils.isBlank(left_Name)) {
            baseViewHolder.setText(R.id.chat_user_name, left_Name);
            baseViewHolder.setGone(R.id.chat_user_name, true);
        }

        //状态设置
        if (bean.isSending()) {
            // A message still sending shows icon_loading on both status views; every other state
            // shows icon_message_fail.
            baseViewHolder.setImageResource(R.id.iv_send_fail, R.drawable.icon_loading);
            baseViewHolder.setImageResource(R.id.iv_loading, R.drawable.icon_loading);
        } else {
            if (bean.isSendSuccess()) {
                baseViewHolder.setImageResource(R.id.iv_send_fail, R.drawable.icon_message_fail);
                baseViewHolder.setImageResource(R.id.iv_loading, R.drawable.icon_message_fail);
            } else {
                baseViewHolder.setImageResource(R.id.iv_send_fail, R.drawable.icon_message_fail);
                baseViewHolder.setImageResource(R.id.iv_loading, R.drawable.icon_message_fail);
            }
        }
    }


    /**
     * bean的点击
     * 右边的点击
     */
    private void convertRight(final CountDownHolder baseViewHolder, QBCChatbean bean) {
        // Right rows never show a name, and the header uses the current user's real name with the
        // sendHeadIcon URL.
        baseViewHolder.setGone(R.id.chat_user_name, false);
        baseViewHolder.setGone(R.id.iv_send_fail, !bean.isSendSuccess())
                .setGone(R.id.iv_loading, !bean.isSendSuccess() && (TextUtils.equals(bean.styleJo.styleCode, "2") || TextUtils.equals(bean.styleJo.styleCode, "4")))// 重发
                .addOnClickListener(R.id.iv_send_fail)
                .addOnClickListener(R.id.iv_loading);

        QBCUserHeadView mQBCUserHeadView = baseViewHolder.getView(R.id.iv_photo);
        // The name comes from QBCUserInfoBean for the current context and the avatar from
        // getSendHeadIcon through QBCFileUrlUtil.getUrl.
        mQBCUserHeadView.setheadview(QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName(), QBCFileUrlUtil.getUrl(getSendHeadIcon()));

        try {
            JSONObject mJSONObject = new JSONObject(bean.getContent());

            // A content JSON with role "1" replaces the header with the yishengzhushou image.
            // Content that is not JSON keeps the user's header.
            if (mJSONObject.has("role")) {
                String role = mJSONObject.getString("role");
                if ("1".equals(role)) {
                    mQBCUserHeadView.setheadview(mContext.getResources().getDrawable(R.mipmap.yishengzhushou));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same status icons as convertLeft: icon_loading while sending, icon_message_fail
        // otherwise.
        if (bean.isSending()) {
            baseViewHolder.setImageResource(R.id.iv_send_fail, R.drawable.icon_loading);
            baseViewHolder.setImageResource(R.id.iv_loading, R.drawable.icon_loading);
        } else {
            if (bean.isSendSuccess()) {
                baseViewHolder.setImageResource(R.id.iv_send_fail, R.drawable.icon_message_fail);
                baseViewHolder.setImageResource(R.id.iv_loading, R.drawable.icon_message_fail);
            } else {
                baseViewHolder.setImageResource(R.id.iv_send_fail, R.drawable.icon_message_fail);
                baseViewHolder.setImageResource(R.id.iv_loading, R.drawable.icon_message_fail);
            }
        }
    }

    /**
     * @return 图片预览
     */
    public ArrayList<String> getPreviewImg() {
        // This list reads each image message's remotePath or localPath through
        // getPreviewImg(int).
        ArrayList<String> imageItems = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (TextUtils.equals(getData().get(i).styleJo.styleCode, "2")) {
                // getPreviewImg(i) adds exactly one entry whenever its style check passes, which
                // is the same check made here, so index 0 exists.
                imageItems.add(getPreviewImg(i).get(0));
            }
        }
        return imageItems;
    }

    /**
     * Returns a one-entry list for a style "2" message and an empty list for any other style. The
     * position must be within the data size.
     */
    public ArrayList<String> getPreviewImg(int position) {
        ArrayList<String> imageItems = new ArrayList<>();
        // Remote images resolve remotePath through QBCFileUrlUtil.getUrl. Local ones return
        // localPath unchanged. Either falls back to the raw content when the key is missing or
        // content is not JSON.
        if (TextUtils.equals(getData().get(position).styleJo.styleCode, "2")) {
            if (!getData().get(position).isLocalImage()) {

                String fileurl = getData().get(position).getContent();//大图

                try {
                    JSONObject mJSONObject = new JSONObject(getData().get(position).getContent());
                    if (mJSONObject.has("remotePath")) {
                        fileurl = mJSONObject.getString("remotePath");//大图
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Remote paths always go through getUrl, also when they are the raw-content
                // fallback.
                imageItems.add(QBCFileUrlUtil.getUrl(fileurl));
            } else {
                String fileurl = getData().get(position).getContent();//大图

                try {
                    JSONObject mJSONObject = new JSONObject(getData().get(position).getContent());
                    if (mJSONObject.has("localPath")) {
                        fileurl = mJSONObject.getString("localPath");//大图
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Local paths are returned without URL conversion, for loading straight from the
                // file.
                imageItems.add(fileurl);
            }
        }
        return imageItems;
    }

    /**
     * Builds the same list as getPreviewImg(), image messages in list order, with the per-message
     * logic written inline.
     */
    public ArrayList<String> getPreviewImg_all() {

        ArrayList<String> imageItems = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (TextUtils.equals(getData().get(i).styleJo.styleCode, "2")) {
                if (!getData().get(i).isLocalImage()) {

                    String fileurl = getData().get(i).getContent();//大图

                    try {
                        JSONObject mJSONObject = new JSONObject(getData().get(i).getContent());
                        if (mJSONObject.has("remotePath")) {
                            fileurl = mJSONObject.getString("remotePath");//大图
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    imageItems.add(QBCFileUrlUtil.getUrl(fileurl));
                } else {
                    String fileurl = getData().get(i).getContent();//大图

                    try {
                        JSONObject mJSONObject = new JSONObject(getData().get(i).getContent());
                        if (mJSONObject.has("localPath")) {
                            fileurl = mJSONObject.getString("localPath");//大图
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    imageItems.add(fileurl);
                }
            }
        }
        return imageItems;
    }

    /**
     * The count is the data size alone, replacing the base adapter's own count.
     */
    @Override
    public int getItemCount() {
        return getData().size();
    }

    /**
     * Counts non-overlapping occurrences of sub by recursing on the text after each match. str
     * must be non-null. sub must be non-empty: indexOf("") is 0 and substring(0) returns the same
     * string, so the recursion would not end.
     */
    public int countStr(String str, String sub) {
        if (str.indexOf(sub) == -1) {
            return 0;
        } else if (str.indexOf(sub) != -1) {
            // Each match adds 1 and continues after it. Example: "abab" with "ab" gives 2, while
            // "aaa" with "aa" gives 1 because the second "aa" would overlap the first.
            return 1 + countStr(str.substring(str.indexOf(sub) +
                    sub.length()), sub);
        }
        return 0;
    }
}
