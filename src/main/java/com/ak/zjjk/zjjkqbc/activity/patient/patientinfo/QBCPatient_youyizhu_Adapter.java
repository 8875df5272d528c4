/*
 * Draws menu entries with an icon and a name in the same row layout as the patient menu adapter.
 * The only badge shown is for the signing-agreement entry, when showxieyi is exactly "true", and
 * its icon comes from the item's resource icon.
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

import java.util.List;

public class QBCPatient_youyizhu_Adapter extends BaseQuickAdapter<QBCAPPMenuBean.ChildrenBean, AutoViewHolder> {
    public String   showxieyi="";

    public QBCPatient_youyizhu_Adapter(List<QBCAPPMenuBean.ChildrenBean> data) {
        super(R.layout.qbc_hz_gzt_adapter, data);
    }

    public void setShowxieyi(String s) {
        this.showxieyi=s;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCAPPMenuBean.ChildrenBean item) {
        ImageView miv = (ImageView) helper.getView(R.id.iv_icon);
        TextView xieyi= (TextView) helper.getView(R.id.xieyi);
        // Hidden on each bind so a recycled row never keeps a badge meant for another entry.
        xieyi.setVisibility(View.GONE);

        // The badge is only made visible here, with no text or background set, so it shows
        // whatever the layout defines.
        if (QBCBeanUtil.getString("" + item.getName()).equals("签约协议")&&showxieyi.equals("true")) {
            xieyi.setVisibility(View.VISIBLE);
        }
        QBCGlideUtils.loadImage(mContext, item.getResourceIcon(), miv);
        helper.setText(R.id.tv_name, QBCBeanUtil.getString("" + item.getName()));
    }
}
