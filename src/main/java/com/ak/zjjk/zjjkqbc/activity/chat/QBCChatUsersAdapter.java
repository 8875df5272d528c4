/*
 * Binds each chat member to a qbc_item_chatusers row, showing an avatar built from the name and
 * avatar value, the full name and the label.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCChatUsersAdapter extends BaseQuickAdapter<QBCPlanuserlistbdBean.DialogueDoctorListBean, BaseViewHolder> {
    public QBCChatUsersAdapter(List<QBCPlanuserlistbdBean.DialogueDoctorListBean> data) {
        super(R.layout.qbc_item_chatusers, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QBCPlanuserlistbdBean.DialogueDoctorListBean item) {
        QBCUserHeadView mQBCUserHeadView = (QBCUserHeadView) baseViewHolder.getView(R.id.qbc_headview);

        // The avatar drops the "-家属" suffix that QBCChatUsersActivity adds, so "Li-家属" becomes
        // "Li", while the name text below keeps it. For a null name the exception is caught and
        // null goes to the avatar unchanged.
        String docName = item.getDoctorName();
        try {
            //名字可能带“-家属”后缀，头像上显示的名字要去掉
            if (docName.contains("-家属"))
                docName = docName.replace("-家属", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mQBCUserHeadView.setheadview(docName, QBCBeanUtil.getString(item.getAvatar()));
        baseViewHolder.setText(R.id.qbc_patient_name, QBCBeanUtil.getString(item.getDoctorName()));
        baseViewHolder.setText(R.id.qbc_patient_lable, QBCBeanUtil.getString(item.getLabel()));
    }


}
