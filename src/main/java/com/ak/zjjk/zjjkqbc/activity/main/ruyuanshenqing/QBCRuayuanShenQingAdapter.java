/*
 * Builds the form as a list of sections. Each QBCRuayuanShenQingBean gets a title, a nested
 * RecyclerView with its own QBCRuYuanAdatAdapter over getBeanList(), and an iv_off marker. Child
 * clicks from the nested rows are handled here: with TYPE 1 the two-option rows flip isaBoolean,
 * and taps on five label rows are passed to AdapterOn.OnData with the section position and the row
 * position. The nested adapter is redrawn after every child click.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCRuayuanShenQingAdapter extends BaseQuickAdapter<QBCRuayuanShenQingBean, AutoViewHolder> {
    /**
     * Passed on to every nested adapter and used to decide whether toggling is allowed. Any value
     * other than 1 leaves the toggle rows unchanged when tapped and hides the arrows.
     */
    int TYPE;
    /**
     * Called without a null check whenever one of the five label rows is tapped.
     */
    AdapterOn adapterOn;

    public QBCRuayuanShenQingAdapter(@Nullable List<QBCRuayuanShenQingBean> data, int Type, AdapterOn adapterOn) {
        super(R.layout.rysq_adapter, data);
        TYPE = Type;
        this.adapterOn = adapterOn;
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCRuayuanShenQingBean item) {
        // A fresh nested adapter and layout manager are created on every bind, so nested state
        // survives only in the beans themselves. Toggles persist because they are written into the
        // list returned by item.getBeanList().
        QBCRuYuanAdatAdapter qbcRuYuanAdatAdapter = new QBCRuYuanAdatAdapter(item.getBeanList(), TYPE);
        TextView textView = (TextView) helper.getView(R.id.textView);
        textView.setText(item.getTitle());
        if (TextUtils.isEmpty(item.getTitle())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        RecyclerView recycleview = ((RecyclerView) helper.getView(R.id.recycleview));

        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(qbcRuYuanAdatAdapter);
        qbcRuYuanAdatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.all_3_1 || view.getId() == R.id.all_3_2) {
                    if (TYPE == 1) {
                        // Example: a row with isaBoolean true becomes false, and after the refresh
                        // below its second option shows the selected icon.
                        qbcRuYuanAdatAdapter.getData().get(position).setaBoolean(!qbcRuYuanAdatAdapter.getData().get(position).isaBoolean());
                    }
                }
                if (view.getId() == R.id.all_2) {
                    if ("入院方式".equals(qbcRuYuanAdatAdapter.getData().get(position).getString_Name()) ||
                            "入院病情".equals(qbcRuYuanAdatAdapter.getData().get(position).getString_Name()) ||
                            "医疗类别".equals(qbcRuYuanAdatAdapter.getData().get(position).getString_Name()) ||
                            "临床诊断".equals(qbcRuYuanAdatAdapter.getData().get(position).getString_Name()) ||
                            "入院科室".equals(qbcRuYuanAdatAdapter.getData().get(position).getString_Name())
                    ) {
                        // helper.getPosition() is read when the click happens, from the holder
                        // that bound this section. It gives the section index, while position
                        // indexes into that section's bean list.
                        adapterOn.OnData(helper.getPosition(), position);
                    }
                }

                // Runs after every child click, including taps that changed nothing, so the whole
                // section is rebound each time.
                qbcRuYuanAdatAdapter.notifyDataSetChanged();
            }
        });
        ImageView imageView = (ImageView) helper.getView(R.id.iv_off);
        // Each pass overwrites the visibility, so only the last bean decides. iv_off shows only if
        // that bean is type 1 with aBoolean true; an empty list hides it.
        imageView.setVisibility(View.GONE);
        for (int i = 0; i < item.getBeanList().size(); i++) {
            if (item.getBeanList().get(i).getType() == 1 && item.getBeanList().get(i).isaBoolean()) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the section index and the row index within that section; the implementer resolves
     * them against its own copy of the data.
     */
    interface AdapterOn {
        void OnData(int ParentPosition, int Position);
    }
}
