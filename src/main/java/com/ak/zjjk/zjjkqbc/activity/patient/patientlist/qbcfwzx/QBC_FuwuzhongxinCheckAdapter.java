/*
 * Binds one label group per row: a title, plus a wrapping nested list of that group's labels in
 * which each tap toggles a label's selected flag.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.biaoqian_list.QBCBiaoQianCouinttBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.AutoLineFeedLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

public class QBC_FuwuzhongxinCheckAdapter extends BaseQuickAdapter<QBCBiaoQianCouinttBean.Bean, AutoViewHolder> {
    public QBC_FuwuzhongxinCheckAdapter(List<QBCBiaoQianCouinttBean.Bean> data) {
        super(R.layout.qbc_item_patient_list_biaoqian, data);
    }

    protected void convert(AutoViewHolder helper, QBCBiaoQianCouinttBean.Bean item) {

        // A new nested adapter is made on every bind and filled with this group's detail list, so
        // recycled rows show only their own group's labels.
        AutoLineFeedLayoutManager autoLineFeedLayoutManagerqianzi = new AutoLineFeedLayoutManager();
        RecyclerView mRecyclerView = helper.getView(R.id.biaoqian_rv);
        mRecyclerView.setLayoutManager(autoLineFeedLayoutManagerqianzi);
        QBC_FuwuzhongxinCheckItemAdapter mQBC_FuwuzhongxinCheckItemAdapter = new QBC_FuwuzhongxinCheckItemAdapter(null);
        mQBC_FuwuzhongxinCheckItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // This flips the IS flag on the tapped label, so a selected label becomes
                // unselected and an unselected one becomes selected. The whole nested list is then
                // redrawn, and the item adapter restyles the chip from the new flag.
                mQBC_FuwuzhongxinCheckItemAdapter.getData().get(position).setIS(!mQBC_FuwuzhongxinCheckItemAdapter.getData().get(position).isIS());
                mQBC_FuwuzhongxinCheckItemAdapter.notifyDataSetChanged();
            }
        });
        mQBC_FuwuzhongxinCheckItemAdapter.setNewData(item.getDetailList());
        mRecyclerView.setAdapter(mQBC_FuwuzhongxinCheckItemAdapter);
        helper.setText(R.id.biaoqian_tv, item.getLabelGroupName());
        // Whether the group title is shown depends on whether the group name is blank.
        if (StringUtils.isBlank(item.getLabelGroupName())) {
            helper.setGone(R.id.biaoqian_tv, false);
        } else {
            helper.setGone(R.id.biaoqian_tv, true);
        }
    }
}
