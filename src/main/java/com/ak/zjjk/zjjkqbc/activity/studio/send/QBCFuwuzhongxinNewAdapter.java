/*
 * Binds a two-level list: each row is a group of patients showing its name, an "activated/total"
 * count, a selection icon and a nested patient list that opens or closes when the name is tapped.
 * Whether a group is open and whether it is checked are read from each bean, so every rebind
 * redraws rows from bean state alone. The mode string in type is handed down to a fresh nested
 * adapter on each bind. A tap on a nested row is passed out through OnTwoSelClickListener with
 * both the child and group positions, while taps on sel_iv reach the host through the base
 * adapter's child-click listener.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCTintUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;

import java.util.List;

public class QBCFuwuzhongxinNewAdapter extends BaseQuickAdapter<QBCQunFaBean, AutoViewHolder> {
    /**
     * Mode string: "0" or "2" shows the selection icons at this level and, through setType on the
     * nested adapter, on patient rows too; any other value, including the default "1", hides them.
     */
    public     String                  type                 = "1";
    /**
     * May be null; taps on nested rows are then ignored.
     */
    OnTwoSelClickListener mOnTwoClickListener;



    public QBCFuwuzhongxinNewAdapter(List<QBCQunFaBean> data) {
        super(R.layout.qbc_item_qbcfwzx_top, data);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        // Needed because convert reads type only when binding, and the nested adapters are rebuilt
        // there, so visible rows keep the old mode until they are rebound.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final AutoViewHolder helper, final QBCQunFaBean item) {
        // 类型为 0 或 2 时显示选择框
        if(type.equals("0")||type.equals("2")){
            helper.setGone(R.id.sel_iv, false);
        }else {
            helper.setGone(R.id.sel_iv, true);
        }
        ImageView imageView = helper.getView(R.id.sel_iv);
        // A checked group shows the OK icon tinted with the main color, while an unchecked one
        // shows the plain off icon; this adapter only reads the flag and never sets it.
        if (item.check) {
            imageView.setImageDrawable(QBCTintUtil.tintDrawable(mContext,
                    R.mipmap.qbc_xz_ok, R.color.qbc_main));
        } else {
            imageView.setImageResource(R.mipmap.qbc_icon_cf_off);
        }
        TextView mTextView = helper.getView(R.id.qbc_txl_tv);
        mTextView.setText(item.getSceneName());
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the bean's expanded flag and rebinds every row, so the visibility block at
                // the end of convert shows or hides this group's list.
                item.setExpanded(!item.isExpanded());
                notifyDataSetChanged();
            }
        });
        // Lets the host's item-child-click listener receive taps on the selection icon.
        helper.addOnClickListener(R.id.sel_iv);
        helper.setText(R.id.qbc_fwzx_num, "");

        RecyclerView mRecyclerView = helper.getView(R.id.recycler_view);
        if (item.getPatientList() != null && item.getPatientList().size() != 0) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // A new nested adapter is created on every bind, so patient rows always match this
            // bean's current list and mode.
            QBCFuwuzhongxinPatientNewAdapter mQBCFuwuzhongxinPatientAdapter = new QBCFuwuzhongxinPatientNewAdapter(
                    item.getPatientList());
            mRecyclerView.setAdapter(mQBCFuwuzhongxinPatientAdapter);
            mQBCFuwuzhongxinPatientAdapter.setType(type);
            //二级选择
            mQBCFuwuzhongxinPatientAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnTwoClickListener != null) {
                        // Passes the tapped patient's index and this holder's position in the
                        // outer list; for example, tapping the third patient of the second group
                        // gives (2, 1, view).
                        mOnTwoClickListener.OnTwoSelClickListener(position, helper.getPosition(), view);
                    }
                }
            });
            // Shows, for example, "3/10" when activateCount is 3 and count is 10.
            helper.setText(R.id.qbc_fwzx_num, item.getActivateCount() + "/" + item.getCount());

        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Runs for a null or empty patient list but still installs a fresh adapter, so a
            // recycled holder never keeps the previous group's patients.
            QBCFuwuzhongxinPatientNewAdapter mQBCFuwuzhongxinPatientAdapter = new QBCFuwuzhongxinPatientNewAdapter(
                    item.getPatientList());
            mRecyclerView.setAdapter(mQBCFuwuzhongxinPatientAdapter);
            mQBCFuwuzhongxinPatientAdapter.setType(type);
            //二级选择
            mQBCFuwuzhongxinPatientAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnTwoClickListener != null) {
                        mOnTwoClickListener.OnTwoSelClickListener(position, helper.getPosition(), view);
                    }
                }
            });
            helper.setText(R.id.qbc_fwzx_num, item.getActivateCount() + "/" + item.getCount());
        }
        // An open group shows its patient list and the downward arrow, and a closed one hides the
        // list and shows the other arrow.
        if(item.isExpanded()){
            mRecyclerView.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.sel_iv_jiantou, R.mipmap.qbc_icon_jiantou_xia);
        }else{
            mRecyclerView.setVisibility(View.GONE);
            helper.setImageResource(R.id.sel_iv_jiantou,R.mipmap.qbc_icon_jiantou);
        }
    }

    public void setOnTwoSelClickListener(OnTwoSelClickListener listener) {
        this.mOnTwoClickListener = listener;
    }

    public interface OnTwoSelClickListener {
        /**
         * pos is the index within the group's patient list, and parentPos is the group's position
         * in the outer list.
         */
        void OnTwoSelClickListener(int pos, int parentPos, View view);
    }
}
