/*
 * Binds each QBCHBBean row to the qbc_hb_adapter layout, setting dizhi_1 from getNAME and dizhi_2
 * from getString. Each row also gets a nested RecyclerView driven by a new QBCHeBingAdapter over
 * the row's data, and a fayao_tyupe label showing how many inner entries are selected. Clicking an
 * inner onv_xz view flips that entry's flag, recounts the selected entries and stores the count on
 * the row with setI. Clicks on fayao_tyupe are routed to the outer adapter's child click listener.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCHBAdapter extends BaseQuickAdapter<QBCHBBean, BaseViewHolder> {
    Context context;

    public QBCHBAdapter(@Nullable List<QBCHBBean> data, Context context) {
        super(R.layout.qbc_hb_adapter, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCHBBean item) {
        helper.setText(R.id.dizhi_1, item.getNAME());
        helper.setText(R.id.dizhi_2, item.getString());

        helper.addOnClickListener(R.id.fayao_tyupe);
        TextView fayao_tyupe = helper.getView(R.id.fayao_tyupe);

        RecyclerView recyclerView = helper.getView(R.id.recycleview);
        QBCHeBingAdapter qbcHeBingAdapter=new QBCHeBingAdapter(item.getData(),context);

        // The label and setI are updated inside the loop body, so an empty inner list leaves both
        // unchanged. With three entries of which two are selected, the last pass writes 2.
        int selectedCount = 0;
        for (int i=0;i<qbcHeBingAdapter.getData().size();i++){
            if (qbcHeBingAdapter.getData().get(i).isIs()){
                selectedCount+=1;

            }
            fayao_tyupe.setText("确认发货("+selectedCount+" )");
            item.setI(selectedCount);
        }

        qbcHeBingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    if (view.getId()==R.id.onv_xz){
                        qbcHeBingAdapter.getData().get(position).setIs(!qbcHeBingAdapter.getData().get(position).isIs());

                        int selectedCount =0;
                        for (int i=0;i<qbcHeBingAdapter.getData().size();i++){
                            if (qbcHeBingAdapter.getData().get(i).isIs()){
                                selectedCount+=1;

                            }
                            fayao_tyupe.setText("确认发货("+selectedCount+")");
                            item.setI(selectedCount);
                        }



                        // Only the clicked inner row is redrawn; the outer label was already
                        // updated directly inside the loop above.
                        qbcHeBingAdapter.notifyItemChanged(position);
                    }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(qbcHeBingAdapter);

    }
}
