/*
 * Binds each QBCMenuItemBean into one qbc_item_chat_menu cell. getIcon() supplies a drawable
 * resource id for menu_icon, and getName() supplies the text of menu_name. Which entries appear,
 * and in what order, is decided by the list the caller passes in.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import android.widget.ImageView;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The chat's function menu (album, camera, file, quick reply, prescribing, ...): icon and label.
 */
public class QBCChatMenuAdapter extends BaseQuickAdapter<QBCMenuItemBean, BaseViewHolder> {

    public QBCChatMenuAdapter(List<QBCMenuItemBean> data) {
        super(R.layout.qbc_item_chat_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCMenuItemBean item) {
        ((ImageView) helper.getView(R.id.menu_icon)).setImageResource(item.getIcon());
        helper.setText(R.id.menu_name, item.getName());
    }
}
