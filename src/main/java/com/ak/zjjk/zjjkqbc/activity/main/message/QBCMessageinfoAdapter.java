/*
 * Fills one qbc_messageinfo_adapter row per pushed message. Title and content are shown as text,
 * and the timestamp is formatted, or shown raw if it cannot be parsed. The red dot follows the
 * read flag, and a relatives' phone entry appears only when the message's paramJo carries a
 * non-blank phone.
 */
package com.ak.zjjk.zjjkqbc.activity.main.message;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.example.myim.bean.MSGparamJoBean;
import com.example.myim.bean.MSGpullPushListBean;
import com.github.lazylibrary.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * System messages of one message box: title, time, content and the unread dot. A message that
 * carries a relative's phone shows the dial entry (item-child click).
 */
public class QBCMessageinfoAdapter extends AutoQuickAdapter<MSGpullPushListBean, AutoViewHolder> {

    public QBCMessageinfoAdapter(List<MSGpullPushListBean> data) {
        super(R.layout.qbc_messageinfo_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, MSGpullPushListBean item) {
        helper.setText(R.id.tv_title, QBCBeanUtil.getString(item.getTitle()));
        helper.setText(R.id.tv_content, QBCBeanUtil.getString(item.getContent()));
        String time = "";
        try {
            // The timestamp is read as epoch milliseconds and formatted to the minute. A
            // non-numeric or null value makes parseLong throw, and the catch then shows the raw
            // text instead.
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(item.getTimestamp())));
        } catch (Exception e) {
            time = QBCBeanUtil.getString(item.getTimestamp());
        }
        helper.setText(R.id.tv_time, time);
        // readFlag 1 = read
        helper.setVisible(R.id.iv_red_hint, item.getReadFlag() != 1);
        // paramJo may be null, and hasPhone covers that case before relativesPhone is read.
        MSGparamJoBean paramJo = item.getParamJo();
        boolean hasPhone = paramJo != null && !StringUtils.isBlank(paramJo.relativesPhone);
        // Visibility is set on every bind, not only when a phone exists, because a recycled row
        // would otherwise keep the previous message's phone entry.
        helper.setGone(R.id.tv_phone, hasPhone);
        if (hasPhone) {
            // Text is written only when there is a phone; a hidden entry may still hold an older
            // number.
            helper.setText(R.id.tv_phone, "联系家属：" + paramJo.relativesPhone);
        }
        // The listener is registered on every row whatever hasPhone is, and taps reach the
        // adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_phone);
    }
}
