/*
 * Draws patient workbench menu entries with an icon, a name, and a status badge on two entries.
 * The badge is hidden on every bind and shown only when an entry name matches. For the
 * signing-agreement entry it shows only when showxieyi is exactly "true". For the face-entry entry
 * it always shows, and reads recorded or not recorded depending on whether showpic is empty.
 * Callers change the two flags through their setters, which redraw the whole list.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCAPPMenuBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hbzjjkinfo.unifiedplatform.utils.StringUtils;

import java.util.List;

public class QBCPatient_menu_Adapter extends BaseQuickAdapter<QBCAPPMenuBean.ChildrenBean, AutoViewHolder> {
    /**
     * Matched against the literal "true" only; any other value, including "True", keeps the badge
     * hidden.
     */
    public String  showxieyi="";
    /**
     * Only empty versus non-empty matters; the content itself is never shown.
     */
    public String  showpic="";

    public QBCPatient_menu_Adapter(List<QBCAPPMenuBean.ChildrenBean> data) {
        super(R.layout.qbc_hz_gzt_adapter, data);
    }

    public void setShowxieyi(String s) {
        this.showxieyi=s;
        // Every row is redrawn, because the flag affects whichever rows carry the matching names.
        notifyDataSetChanged();
    }
    public void setShowpic(String s) {
        this.showpic=s;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCAPPMenuBean.ChildrenBean item) {
        ImageView miv = (ImageView) helper.getView(R.id.iv_icon);
        TextView xieyi= (TextView) helper.getView(R.id.xieyi);
        // Reset first because rows are recycled; without it a badge from an earlier bind would
        // stay on an entry that should not have one.
        xieyi.setVisibility(View.GONE);

        // "" + name hands getString the text "null" instead of a null reference when the name is
        // missing.
        if (QBCBeanUtil.getString("" + item.getName()).equals("签约协议")&&showxieyi.equals("true")) {
            xieyi.setVisibility(View.VISIBLE);
            xieyi.setText("待签字");
            xieyi.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_xieyi));
        }

        if (QBCBeanUtil.getString("" + item.getName()).equals("人脸录入") ) {
            xieyi.setVisibility(View.VISIBLE);
            // Empty or null showpic gives the not-recorded text and qbc_bg_xieyi; any other value
            // gives the recorded text and qbc_bg_xieyi_ok.
            if (StringUtils.isEmpty(showpic)){
                xieyi.setText("未录入");
                xieyi.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_xieyi));

            }else {
                xieyi.setText("已录入");
                xieyi.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_xieyi_ok));
            }
        }


        // Icons come from the item's localicon field, unlike the resource icon used by
        // QBCPatient_youyizhu_Adapter.
        QBCGlideUtils.loadImage(mContext, item.localicon, miv);
        helper.setText(R.id.tv_name, QBCBeanUtil.getString("" + item.getName()));
    }
}
