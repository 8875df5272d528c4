/*
 * Binds one patient per row of a selectable patient list: a selection icon, the name and head
 * view, sex and age, the creation time, an activation label and a wrapping nested list of the
 * patient's labels. Each bind in convert reads both the row's item and the adapter-wide type
 * field, so a type change has to redraw every row. Taps on a nested label go to the optional
 * OnSelClickListener, which receives both the label index and the row index.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.AutoLineFeedLayoutManager;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBC_HuanZheAdapter_all;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCFuwuzhongxinPatientAdapter extends BaseQuickAdapter<QBCPatientInfo, AutoViewHolder> {
    // "0" and "2" show the selection icon; any other value hides it
    public String type = "0";

    public QBCFuwuzhongxinPatientAdapter(List<QBCPatientInfo> data) {
        super(R.layout.qbc_item_qbcfwzx_sel_patient, data);

    }


    public String getType() {
        return type;
    }

    /**
     * Every row reads type when it is bound, so a change needs the full notifyDataSetChanged
     * rather than a single-item update.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(AutoViewHolder helper, final QBCPatientInfo item) {


        if (type.equals("0") || type.equals("2")) {
            helper.setGone(R.id.sel_iv, false);
        } else {
            helper.setGone(R.id.sel_iv, true);
        }

        // The check flag only picks which icon is drawn; this adapter never changes it, so a
        // caller must flip check on the item and then refresh the row.
        if (item.check) {
            helper.setImageResource(R.id.sel_iv, R.mipmap.qbc_icon_cf_ok);
        } else {
            helper.setImageResource(R.id.sel_iv, R.mipmap.qbc_icon_cf_off);
        }
        final QBCUserHeadView mQBCUserHeadView = (QBCUserHeadView) helper.getView(R.id.qbc_headview);
        // A blank or null name becomes an empty string, and that same value feeds both the name
        // text and the head view.
        String PatientName = "";
        if (!StringUtils.isBlank(item.getPatientName())) {
            PatientName = item.getPatientName();
        }
        helper.setText(R.id.qbc_patient_name, PatientName);
        mQBCUserHeadView.setheadview(PatientName, "");
        helper.setText(R.id.qbc_patient_sexage, QBCUserUtil.getsex(item.getPatientGender()) + " " + QBCUserUtil.getage(item.getPatientAge()));
        helper.setText(R.id.qbc_patient_time, "添加于:" + QBCBeanUtil.getString(item.getCreateTime()));

        // Only an activeStatus of exactly "1" counts as activated; null, blank or any other value,
        // such as "2", keeps the defaults and is drawn in red.
        String jihuostates = "未激活";
        String jihuotype = "0";
        if (!StringUtils.isBlank(item.getActiveStatus())) {
            String jihuo = item.getActiveStatus();
            if (jihuo.equals("1")) {
                jihuostates = "已激活";
                jihuotype = "1";
            }
        }
        TextView mjihuostates = (TextView) helper.getView(R.id.jihuostates);

        if (jihuotype.equals("0")) {
            mjihuostates.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            mjihuostates.setTextColor(mContext.getResources().getColor(R.color.qbc_hz_jihuo));
        }

        mjihuostates.setText(jihuostates);

        List<QBCPatientsimplegetBean.BiaoQianBean> jiaqians = new ArrayList<>();
        try {
            if (item.labelList != null) {
                // labelList is written to JSON and parsed back as a list of BiaoQianBean, which
                // turns whatever element type it holds into that bean. Any exception is logged and
                // the row keeps whatever labels were added before it.
                List<QBCPatientsimplegetBean.BiaoQianBean> datalist = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(item.labelList), new TypeToken<List<QBCPatientsimplegetBean.BiaoQianBean>>() {
                }.getType());

                for (int i = 0; i < datalist.size(); i++) {
                    jiaqians.add(datalist.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AutoLinearLayout diweistatesly = (AutoLinearLayout) helper.getView(R.id.diweistatesly);


        // A new layout manager and nested adapter are built on every bind, so a recycled row never
        // keeps the previous patient's labels.
        if (jiaqians.size() >= 1) {
            diweistatesly.setVisibility(View.VISIBLE);
            RecyclerView biaoqian_RecyclerView = (RecyclerView) helper.getView(R.id.biaoqian_RecyclerView);
            AutoLineFeedLayoutManager lm;
            lm = new AutoLineFeedLayoutManager();
            biaoqian_RecyclerView.setLayoutManager(lm);
            QBC_HuanZheAdapter_all QBC_HuanZheAdapter_all = new QBC_HuanZheAdapter_all(null);
            QBC_HuanZheAdapter_all.setNewData(jiaqians);
            biaoqian_RecyclerView.setAdapter(QBC_HuanZheAdapter_all);
            QBC_HuanZheAdapter_all.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnTwoClickListener != null) {
                        // The label index comes from the nested adapter and the row index from the
                        // outer holder. For example, tapping the second label in the row at
                        // position 3 passes (1, 3, view).
                        mOnTwoClickListener.OnTwoSelClickListener(position, helper.getPosition(), view);
                    }
                }
            });


        } else {
            diweistatesly.setVisibility(View.GONE);

        }


    }

    /**
     * When no listener is set, taps on nested labels are ignored.
     */
    OnSelClickListener mOnTwoClickListener;

    public interface OnSelClickListener {
        void OnTwoSelClickListener(int position, int position2, View v);
    }

    public void setmOnTwoClickListener(OnSelClickListener mOnTwoClickListener) {
        this.mOnTwoClickListener = mOnTwoClickListener;
    }
}
