/*
 * Two-level list of service scenes, where each outer row can expand to show a nested RecyclerView
 * of that scene's patients. Each bind builds a fresh QBCFuwuzhongxinPatientAdapter over
 * item.getMdatas() and passes the current type down to it. The type decides whether the selection
 * icon is shown. Expansion and check state live on the QBCUserservicelistBean items, so they
 * survive view recycling. Clicks inside a nested list come back through OnTwoSelClickListener,
 * paired with the outer row's position. For two specific label codes, a row also shows a button
 * that opens a monitoring page in the in-app browser.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCUserservicelistBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.utils.QBCTintUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QBCFuwuzhongxinAdapter extends BaseQuickAdapter<QBCUserservicelistBean, AutoViewHolder> {
    public QBCFuwuzhongxinAdapter(List<QBCUserservicelistBean> data) {
        super(R.layout.qbc_item_qbcfwzx_top, data);
    }


    public String getType() {
        return type;
    }

    /**
     * Every convert reads type, and so does each nested adapter, so the whole list is redrawn. The
     * value must not be null, because convert calls type.equals.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * With "0" or "2", setGone(..., false) hides the selection icon; any other value shows it.
     */
    public String type = "0";

    @Override
    protected void convert(final AutoViewHolder helper, final QBCUserservicelistBean item) {
        if (type.equals("0") || type.equals("2")) {
            helper.setGone(R.id.sel_iv, false);
        } else {
            helper.setGone(R.id.sel_iv, true);
        }
        ImageView imageView = (ImageView) helper.getView(R.id.sel_iv);
        // The item's check flag picks a tinted checked icon or the plain off icon.
        if (item.check) {
            imageView.setImageDrawable(QBCTintUtil.tintDrawable(mContext, R.mipmap.qbc_xz_ok, R.color.qbc_main));
        } else {
            imageView.setImageResource(R.mipmap.qbc_icon_cf_off);
        }

        TextView mTextView = (TextView) helper.getView(R.id.qbc_txl_tv);
        mTextView.setText(item.getSceneName());
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the expanded flag on the bean, not on the view, and redraws the whole list
                // so the nested list and the arrow follow it.
                item.setExpanded(!item.isExpanded());
                notifyDataSetChanged();
            }
        });
        TextView jiancekanban = (TextView) helper.getView(R.id.jiancekanban);
        // Views are recycled, so the button is reset to GONE first. Otherwise a row bound earlier
        // with a board button would keep showing it.
        jiancekanban.setVisibility(View.GONE);
        // labelCode must be non-null here. With this code, the button opens the blood-monitoring
        // list page with the row's sceneId as its parameter.
        if (item.labelCode.equals("0030002")) {
            jiancekanban.setVisibility(View.VISIBLE);
            jiancekanban.setText("血糖检测看板");
            jiancekanban.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map map = new HashMap();
                    map.put("sceneId", item.getSceneId());
                    QBCUrlH5Config.toBrowser(mContext, "/qbc/blood-monitoring-list", map);
                }
            });
        }

        // The second label code opens the blood-pressure list page in the same way, also keyed by
        // sceneId.
        if (item.labelCode.equals("0030001")) {
            jiancekanban.setVisibility(View.VISIBLE);
            jiancekanban.setText("血压检测看板");
            jiancekanban.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map map = new HashMap();
                    map.put("sceneId", item.getSceneId());
                    QBCUrlH5Config.toBrowser(mContext, "/qbc/blood-pressure-list", map);
                }
            });
        }
        // Routes icon clicks through the adapter's child-click mechanism, so the host's
        // item-child-click listener receives them with this row's position.
        helper.addOnClickListener(R.id.sel_iv);
        helper.setText(R.id.qbc_fwzx_num, "");

        RecyclerView mRecyclerView = helper.getView(R.id.recycler_view);

        // Keeps the nested list from taking focus away from the outer list.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setFocusableInTouchMode(false);

        // Both branches bind the same way, so a null or empty patient list still gets a new child
        // adapter and the count text.
        if (item.getMdatas() == null || item.getMdatas().size() == 0) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            final QBCFuwuzhongxinPatientAdapter mQBCFuwuzhongxinPatientAdapter = new QBCFuwuzhongxinPatientAdapter(item.getMdatas());
            mRecyclerView.setAdapter(mQBCFuwuzhongxinPatientAdapter);

            mQBCFuwuzhongxinPatientAdapter.setType(type);
            // A row click in the nested list reports the child index together with this outer
            // row's position.
            mQBCFuwuzhongxinPatientAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnTwoClickListener != null) {
                        mOnTwoClickListener.OnTwoSelClickListener(position, helper.getPosition(), view);
                    }
                }
            });
            // The child adapter's own callback has its second argument forwarded as the child
            // index, and its first is dropped. For example, the child reports (3, 1, v) in the row
            // at position 4, so the host receives (1, 4, v).
            mQBCFuwuzhongxinPatientAdapter.setmOnTwoClickListener(new QBCFuwuzhongxinPatientAdapter.OnSelClickListener() {
                @Override
                public void OnTwoSelClickListener(int postion, int partentpostion, View view) {
                    if (mOnTwoClickListener != null) {
                        mOnTwoClickListener.OnTwoSelClickListener(partentpostion, helper.getPosition(), view);
                    }
                }
            });
            // Shows activated over total, for example "3/10" when getActivateCount is 3 and
            // getCount is 10.
            helper.setText(R.id.qbc_fwzx_num, item.getActivateCount() + "/" + item.getCount());
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            final QBCFuwuzhongxinPatientAdapter mQBCFuwuzhongxinPatientAdapter = new QBCFuwuzhongxinPatientAdapter(item.getMdatas());
            mRecyclerView.setAdapter(mQBCFuwuzhongxinPatientAdapter);
            mQBCFuwuzhongxinPatientAdapter.setType(type);
            mQBCFuwuzhongxinPatientAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnTwoClickListener != null) {
                        mOnTwoClickListener.OnTwoSelClickListener(position, helper.getPosition(), view);
                    }
                }
            });
            mQBCFuwuzhongxinPatientAdapter.setmOnTwoClickListener(new QBCFuwuzhongxinPatientAdapter.OnSelClickListener() {
                @Override
                public void OnTwoSelClickListener(int postion, int partentpostion, View view) {
                    if (mOnTwoClickListener != null) {
                        mOnTwoClickListener.OnTwoSelClickListener(partentpostion, helper.getPosition(), view);
                    }
                }
            });
            helper.setText(R.id.qbc_fwzx_num, item.getActivateCount() + "/" + item.getCount());
        }

        // When expanded, the nested list is visible and the arrow points down; when collapsed, the
        // list is gone and the plain arrow is shown.
        if (item.isExpanded()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.sel_iv_jiantou, R.mipmap.qbc_icon_jiantou_xia);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            helper.setImageResource(R.id.sel_iv_jiantou, R.mipmap.qbc_icon_jiantou);
        }
    }

    /**
     * May stay null; every call site checks it before invoking it.
     */
    OnTwoSelClickListener mOnTwoClickListener;


    public void setOnTwoSelClickListener(OnTwoSelClickListener mOnTwoClickListener) {
        this.mOnTwoClickListener = mOnTwoClickListener;
    }

    /**
     * postion is the index in the nested patient list and partentpostion is the outer row
     * position; the host uses them in that order to find the patient.
     */
    public interface OnTwoSelClickListener {
        void OnTwoSelClickListener(int postion, int partentpostion, View view);
    }
}
