/*
 * Label editor driven by shared state. init turns the passed JSON into selectedIds. initData
 * fetches every label, seeds each bean's check flag from selectedIds and sets labelsLoaded. Taps
 * then flip check flags, and only those flags decide what the save click sends. selectedIds is
 * read only while seeding, so edits never change it.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.AutoLineFeedLayoutManager;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCBiaoQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits a patient's labels. Extras: "id" (archive id) and "json" (the patient's current labels,
 * a list of QBCPatientsimplegetBean.BiaoQianBean). All of the doctor's labels are listed
 * (getBiaoQianlist_) with the current ones checked; 保存 sends the checked label ids
 * (xgbc_BQ), posts UpdateHZ_List and closes.
 */
public class QBCHZBiaoQianSetActivity extends QBCCommonAppCompatActivity {

    QBCTitleView qbcTitleView;
    RecyclerView biaoqian_RecyclerView;
    LabelAdapter mLabelAdapter;
    QBCBiaoQian_Presenter mQBCBiaoQian_Presenter;
    /**
     * Keeps the empty string when the launcher passed no id extra.
     */
    String archiveId = "";
    List<String> selectedIds = new ArrayList<>();
    /**
     * Set only after a successful label fetch. Until then, save does nothing, so it cannot send an
     * empty id list built from an empty adapter.
     */
    boolean labelsLoaded = false;

    /**
     * The argument order differs from other launchers: id and json come first. json must be JSON
     * array text for any label to start checked.
     */
    public static void toActivityQBCHZBiaoQianSetActivity(String id, String json, @NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_hzbiaoqian_set);
        initCreate();
    }

    @Override
    protected void init() {
        mQBCBiaoQian_Presenter = new QBCBiaoQian_Presenter(this);
        if (getIntent().getStringExtra("id") != null) {
            archiveId = getIntent().getStringExtra("id");
        }
        String json = getIntent().getStringExtra("json");
        // Only text starting with [ is parsed. Null, empty or object text leaves selectedIds
        // empty, so every label starts unchecked.
        if (!TextUtils.isEmpty(json) && json.trim().startsWith("[")) {
            List<QBCPatientsimplegetBean.BiaoQianBean> current = GsonUtils.getGson().fromJson(json, new TypeToken<List<QBCPatientsimplegetBean.BiaoQianBean>>() {
            }.getType());
            for (int i = 0; i < current.size(); i++) {
                // Incoming labels match only by labelManageDetailId, and entries without one are
                // skipped. The fetched list matches by getLabelId(), which can fall back to id.
                if (current.get(i).getLabelManageDetailId() != null) {
                    selectedIds.add(current.get(i).getLabelManageDetailId());
                }
            }
        }
    }

    @Override
    protected void initView() {
        qbcTitleView = (QBCTitleView) findViewById(R.id.title_view);
        qbcTitleView.getTvTitle().setText("患者标签");
        qbcTitleView.getRightTv().setText("保存");
        qbcTitleView.getRightTv().setVisibility(View.VISIBLE);
        biaoqian_RecyclerView = (RecyclerView) findViewById(R.id.biaoqian_RecyclerView);
        biaoqian_RecyclerView.setLayoutManager(new AutoLineFeedLayoutManager());
        // Starts with no data, so the inherited noDataView shows until the fetch fills the
        // adapter.
        mLabelAdapter = new LabelAdapter(null);
        mLabelAdapter.setEmptyView(noDataView);
        biaoqian_RecyclerView.setAdapter(mLabelAdapter);
    }

    @Override
    protected void initData() {
        // The dialog is dismissed in both callbacks, so it closes whether the fetch fails or
        // succeeds.
        showProgressDialog();
        mQBCBiaoQian_Presenter.getBiaoQianlist_(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // Two reply shapes are accepted. For an object such as {"list":[...]}, the array
                // text is used. An object without list becomes "[]". Any text that starts with
                // neither bracket leaves the list empty.
                String json = o.toString().trim();
                if (json.startsWith("{")) {
                    JSONObject object = new JSONObject(json);
                    json = object.has("list") ? object.getJSONArray("list").toString() : "[]";
                }
                List<LabelBean> list = new ArrayList<>();
                if (json.startsWith("[")) {
                    list = GsonUtils.getGson().fromJson(json, new TypeToken<List<LabelBean>>() {
                    }.getType());
                }
                // Overwrites whatever check value Gson set. A label is checked only when its
                // getLabelId() string equals one of the passed ids.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).check = selectedIds.contains(list.get(i).getLabelId());
                }
                mLabelAdapter.setNewData(list);
                // An error in this request leaves labelsLoaded false, so later save clicks return
                // silently.
                labelsLoaded = true;
            }
        });
    }

    @Override
    protected void initListener() {
        mLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the bean in place and redraws only that row; nothing is sent until save.
                LabelBean bean = mLabelAdapter.getData().get(position);
                bean.check = !bean.check;
                mLabelAdapter.notifyItemChanged(position);
            }
        });
        qbcTitleView.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!labelsLoaded) {
                    return;
                }
                // Ids are gathered in adapter order. When nothing is checked, an empty list is
                // still sent.
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < mLabelAdapter.getData().size(); i++) {
                    if (mLabelAdapter.getData().get(i).check) {
                        ids.add(mLabelAdapter.getData().get(i).getLabelId());
                    }
                }
                showProgressDialog();
                // On error the screen stays open with its check flags intact, so saving can be
                // tried again.
                mQBCBiaoQian_Presenter.xgbc_BQ(archiveId, ids, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(s);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        EventBus.getDefault().post(new QBCEvent.UpdateHZ_List(""));
                        finish();
                    }
                });
            }
        });
    }

    /**
     * One of the doctor's labels.
     */
    public static class LabelBean {
        private String id;
        private String labelManageDetailId;
        private String labelName;
        /**
         * Screen state rather than server data; it is reset for every row right after each fetch.
         */
        public boolean check;

        /**
         * The label-manage detail id when present, else the row id.
         */
        public String getLabelId() {
            // For example, labelManageDetailId "7" returns "7", and a null detail id with id "3"
            // returns "3". The result is null only when both are null.
            return labelManageDetailId != null ? labelManageDetailId : id;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }

    /**
     * Renders labels as chips, with white text on qbc_bg_main_15px when checked and grey text on
     * qbc_bg_base_bg_15px otherwise.
     */
    static class LabelAdapter extends BaseQuickAdapter<LabelBean, AutoViewHolder> {
        LabelAdapter(List<LabelBean> data) {
            super(R.layout.qbc_flow_item_zhenliao, data);
        }

        @Override
        protected void convert(AutoViewHolder helper, LabelBean item) {
            TextView flowtv = (TextView) helper.getView(R.id.flow_tv);
            flowtv.setText(item.getLabelName());
            // Both branches set both text colour and background, because a recycled chip would
            // otherwise keep the previous item's look.
            if (item.check) {
                flowtv.setTextColor(Color.WHITE);
                flowtv.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_main_15px));
            } else {
                flowtv.setTextColor(mContext.getResources().getColor(R.color.qbc_text_777));
                flowtv.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_base_bg_15px));
            }
        }
    }
}
