/*
 * Binds each institution bean to one row. tv_1 shows the name, tv_2 shows the organisation name,
 * and the R.id.onv child is registered so that the popup's child-click listener receives the row
 * position.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_jg_Adapter extends BaseQuickAdapter<QBCGetJiGouListBean, AutoViewHolder> {
    public QBCBootom_jg_Adapter(@Nullable List<QBCGetJiGouListBean> data) {
        super(R.layout.qbcbootom_jg_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCGetJiGouListBean item) {

    TextView tv_1 = helper.getView(R.id.tv_1);
    TextView tv_2 = helper.getView(R.id.tv_2);

   if (TextUtils.isEmpty(item.getName())){
       tv_1.setVisibility(View.GONE);
   }else{
       // Rows are recycled, so visibility is set again here; otherwise a row once hidden for an
       // empty name would stay hidden.
       tv_1.setVisibility(View.VISIBLE);
       // A name of "-" keeps the line visible but shows a blank instead of the dash.
       if ("-".equals(item.getName())){
           tv_1.setText(" ");
       }else{

       tv_1.setText(item.getName());
       }
   }
   tv_2.setText(item.getOrgName());

        helper.addOnClickListener(R.id.onv);
    }
}
