package com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Quick replies in the chat's input panel; a tap puts the text in the input box.
 */
public class QBCChatKuaijiehuifu_Adapter extends BaseQuickAdapter<QBCMyKuaijiehuifuBean, BaseViewHolder> {

    public QBCChatKuaijiehuifu_Adapter(List<QBCMyKuaijiehuifuBean> data) {
        super(R.layout.qbc_item_chat_kuaijiehuifu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCMyKuaijiehuifuBean item) {
        helper.setText(R.id.kuaijiehuifu_content, item.getReplyContent());
    }
}
