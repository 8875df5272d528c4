/*
 * Recycler adapter that binds each drug entry of QBCPhysiclistBean to the item_yaopinmulu_item
 * layout. convert reads seven fields through QBCBeanUtil.getString and writes them into seven text
 * views. Name and drug class are shown bare, and the other five follow a fixed Chinese label.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yaopin;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;

import java.util.List;

/**
 * 名    称 : 药品目录adapter
 */
public class QBCYaopinmuluAdapter extends AutoQuickAdapter<QBCPhysiclistBean.ListBean, AutoViewHolder> {

    /**
     * data may be null; the catalogue screen passes null and fills rows later with setNewData and
     * addData.
     */
    public QBCYaopinmuluAdapter(List<QBCPhysiclistBean.ListBean> data) {
        super(R.layout.item_yaopinmulu_item, data);

    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPhysiclistBean.ListBean item) {
        item.getSysStdPhysicDictResp();
        String yaopin_name = QBCBeanUtil.getString(item.physicName);
        String yaopin_guige = QBCBeanUtil.getString(item.physicSpec);
        String yaopin_changshang = QBCBeanUtil.getString(item.factoryName);
        String yaopin_leixing = QBCBeanUtil.getString(item.physicClassName);
        String yaopin_pihao = QBCBeanUtil.getString(item.approvalNumber);
        String yaopin_tongyong = QBCBeanUtil.getString(item.generalName);
        String yaopin_yp_baozhuang = QBCBeanUtil.getString(item.packUnitName);
        // Label prefixes are added at bind time. For example, a spec value of 10mg shows as
        // 规格:10mg.
        helper.setText(R.id.yaopin_name, yaopin_name + "");
        helper.setText(R.id.yaopin_guige, "规格:" + yaopin_guige);
        helper.setText(R.id.yaopin_changshang, "厂商:" + yaopin_changshang);
        helper.setText(R.id.yaopin_leixing, yaopin_leixing + "");
        helper.setText(R.id.yaopin_pihao, "国药准字:" + yaopin_pihao);
        helper.setText(R.id.yaopin_tongyong, "通用名:" + yaopin_tongyong);
        helper.setText(R.id.yaopin_yp_baozhuang, "包装单位:" + yaopin_yp_baozhuang);
    }
}
