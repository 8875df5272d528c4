/*
 * Shows each menu group as a header text with a nested five-column grid of tiles, and reports a
 * tile tap to the host as a (group, tile) position pair. Each bind builds a new child
 * QBCWorkView_Adapter and copies this adapter's two flags and three count strings into it. The
 * host must set those public fields before the list binds, or rebind after changing them, because
 * later edits never reach child adapters that already exist.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCWorkDataAdapter extends BaseQuickAdapter<QBCAPPMenuBean, BaseViewHolder> {

    /**
     * 是否已设置签名
     */
    public boolean IS_QYANMING;

    /**
     * 是否已绑定
     */
    public boolean IS_GONGWEI;

    /**
     * 履约同步
     */
    public String lvyuetongbu = "";

    /**
     * 履约补签
     */
    public String lvyuebuqian = "";

    /**
     * 代签名审核
     */
    public String daiqianshenhe = "";

    public QBCWorkDataAdapter(List<QBCAPPMenuBean> data ){
        super(R.layout.qbc_gzt_base, data);
    }

    /**
     * Stays null until the host sets it, and taps are silently dropped while it is null.
     */
    public InterfaceCallBack mInterfaceCallBack = null;

    public InterfaceCallBack getmInterfaceCallBack() {
        return mInterfaceCallBack;
    }

    public void setmInterfaceCallBack(InterfaceCallBack mInterfaceCallBack) {
        this.mInterfaceCallBack = mInterfaceCallBack;
    }

    /**
     * position is the outer group's holder position and childPosition is the tapped tile's index
     * inside that group's grid.
     */
    public interface InterfaceCallBack{
        void mInterfaceCallBack(int position, int childPosition);
    }

    @Override
    protected void convert(final BaseViewHolder helper, QBCAPPMenuBean item) {

        RecyclerView qbc_gzt_RecyclerView = (RecyclerView) helper.getView(R.id.qbc_gzt_adapter_RecyclerView);

        // Five columns per row, so a group with 7 children lays out as a row of 5 and a row of 2.
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);

        manager.setOrientation(GridLayoutManager.VERTICAL);//控制横列还是竖向排列
        qbc_gzt_RecyclerView.setLayoutManager(manager);

        // A fresh child adapter is built on every bind, so it holds a snapshot of the fields below
        // as they stood at that moment.
        QBCWorkView_Adapter mQBCWorkView_Adapter = new QBCWorkView_Adapter(item.getChildren());

        mQBCWorkView_Adapter.IS_QM = IS_QYANMING;
        mQBCWorkView_Adapter.IS_GW = IS_GONGWEI;

        mQBCWorkView_Adapter.lvyuetongbu = lvyuetongbu;
        mQBCWorkView_Adapter.lvyuebuqian = lvyuebuqian;
        mQBCWorkView_Adapter.daiqianshenhe = daiqianshenhe;

        mQBCWorkView_Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (mInterfaceCallBack != null){
                    // The group position is read from the holder when the tap happens, not
                    // captured at bind time.
                    mInterfaceCallBack.mInterfaceCallBack(helper.getPosition(), position);
                }

            }
        });

        qbc_gzt_RecyclerView.setAdapter(mQBCWorkView_Adapter);

        helper.setText(R.id.qbc_gzt_top, QBCBeanUtil.getString(item.getName()));


    }
}
