/*
 * Shows the labels returned by MB_IS_qz as a tappable check list and keeps the ticked label codes
 * in checkedCodes. When the submit text is tapped, it sends those codes with the patient id to
 * MB_BaoCung. The id comes from the "id" extra and stays an empty string without it. A tap only
 * changes checkedCodes and redraws the list; LabelAdapter reads the same list to draw each row's
 * check icon, so the two stay in step. A successful save closes the screen; a failed load or save
 * only shows the error text.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_bean.QBCIsManBingBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 确诊: the doctor ticks the chronic-disease crowd labels (MB_IS_qz) that apply to the patient
 * (extra id) and saves them (MB_BaoCung).
 */
public class QBCQueZhenActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    RecyclerView recycleview;
    TextView tv_submit;
    QBCManBing_Presenter presenter;
    LabelAdapter adapter;
    /**
     * Codes of the ticked labels in tap order. The contains check on each tap keeps this list free
     * of duplicates, and it is the list sent on submit.
     */
    List<String> checkedCodes = new ArrayList<>();
    /**
     * Patient id from the "id" extra; stays empty when the intent lacks it.
     */
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_quezhen);
        title_view = findViewById(R.id.title_view);
        recycleview = findViewById(R.id.recycleview);
        tv_submit = findViewById(R.id.tv_submit);
        // The views and presenter are assigned before initCreate so that the overridden setup
        // methods below can use them.
        presenter = new QBCManBing_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
    }

    @Override
    protected void initView() {
        title_view.getTvTitle().setText("确诊");
        // Starts with no rows; initData fills it when MB_IS_qz answers.
        adapter = new LabelAdapter(null);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Each tap toggles the row's code: tapping one label twice adds its code and then
                // removes it, leaving checkedCodes as it was before.
                String code = adapter.getData().get(position).getLabelCode();
                if (checkedCodes.contains(code)) {
                    checkedCodes.remove(code);
                } else {
                    checkedCodes.add(code);
                }
                // Rebinds every row so that convert redraws all icons from the updated
                // checkedCodes.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        showProgressDialog();
        presenter.MB_IS_qz(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The result's text is parsed as a JSON array of objects with labelCode and
                // labelName, and it replaces the whole list.
                List<QBCIsManBingBean> list = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCIsManBingBean>>() {
                }.getType());
                adapter.setNewData(list);
            }
        });
    }

    @Override
    protected void initListener() {
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent when no label is ticked; the toast asks the user to pick one.
                if (checkedCodes.size() == 0) {
                    ToastCenterUtils.toastCentershow("请选择确诊的慢病");
                    return;
                }
                showProgressDialog();
                presenter.MB_BaoCung(id, checkedCodes, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("保存成功");
                        // The screen closes only after a successful save. On error it stays open
                        // with the ticks kept, so the user can submit again.
                        finish();
                    }
                });
            }
        });
    }

    class LabelAdapter extends BaseQuickAdapter<QBCIsManBingBean, AutoViewHolder> {

        LabelAdapter(List<QBCIsManBingBean> data) {
            super(R.layout.qbc_quezhen_adapter, data);
        }

        @Override
        protected void convert(AutoViewHolder helper, QBCIsManBingBean item) {
            helper.setText(R.id.tv_name, QBCBeanUtil.getString(item.getLabelName()));
            // The icon depends only on whether the row's code is in checkedCodes, not on the row
            // position, so ticks still match after the data is replaced.
            helper.setImageResource(R.id.iv_check, checkedCodes.contains(item.getLabelCode()) ? R.mipmap.qbc_yuan_ok_lan : R.mipmap.qbc_yuan_on);
        }
    }

    /**
     * Starts cls with the patient id under the "id" extra, which is the key init reads; the caller
     * chooses the class.
     */
    public static void QBCQueZhenActivitytoActivity(@NonNull Context context, @NonNull Class<?> cls, String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
