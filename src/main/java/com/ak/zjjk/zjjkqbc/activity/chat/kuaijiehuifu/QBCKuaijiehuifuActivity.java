/*
 * Loads the replies on every onResume, so returning from QBCKuaijieInputActivity after a save
 * shows the new state. Each load also records maxsort, the largest numeric sort number, and the
 * add button gives a new reply the next number. Edit opens the input screen with the row's bean.
 * Delete calls the server and reloads on success.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷回复管理: list of the doctor's quick replies with edit and delete, and an add button.
 */
public class QBCKuaijiehuifuActivity extends QBCCommonAppCompatActivity {

    QBCTitleView titleView;
    RecyclerView qbc_RecyclerView;
    TextView kuaijiehuifu_add;
    BaseQuickAdapter<QBCMyKuaijiehuifuBean, BaseViewHolder> mAdapter;
    QBCKuaijiehuifu_Presenter mPresenter;
    /**
     * Largest parseable sortNo from the last successful load; it keeps its old value when a load
     * fails.
     */
    int maxsort = 0;

    public static void toActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Same as toActivity with this class fixed as the target.
     */
    public static void toActivitywithCode(Context context) {
        context.startActivity(new Intent(context, QBCKuaijiehuifuActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_kuaijiehuifu);
        initCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display too, right after onCreate, and again after each return from
        // the input screen.
        getdata();
    }

    @Override
    protected void init() {
        mPresenter = new QBCKuaijiehuifu_Presenter(this);
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.title_view);
        titleView.getTvTitle().setText("快捷回复");
        kuaijiehuifu_add = findViewById(R.id.kuaijiehuifu_add);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<QBCMyKuaijiehuifuBean, BaseViewHolder>(R.layout.qbc_item_kuaijiehuifu, new ArrayList<QBCMyKuaijiehuifuBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, QBCMyKuaijiehuifuBean item) {
                helper.setText(R.id.kuaijiehuifu_content, item.getReplyContent());
                // The edit and delete buttons report through OnItemChildClickListener and are told
                // apart by view id in initListener.
                helper.addOnClickListener(R.id.kuaijiehuifu_bianji);
                helper.addOnClickListener(R.id.kuaijiehuifu_shanchu);
            }
        };
        // noDataView is shown while the list is empty, including after a failed first load.
        mAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
    }

    private void getdata() {
        mPresenter.quickreplylist(new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                List<QBCMyKuaijiehuifuBean> list = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCMyKuaijiehuifuBean>>() {
                }.getType());
                // Gson returns null for a JSON null body, so this keeps the adapter and the loop
                // below working on an empty list.
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Reset first so a deleted reply with the highest number no longer raises the
                // maximum. Example: sortNo "1", "3" and "x" give 3, since "x" fails to parse and
                // is skipped; an empty list gives 0.
                maxsort = 0;
                for (int i = 0; i < list.size(); i++) {
                    try {
                        int sort = Integer.parseInt(list.get(i).getSortNo());
                        if (sort > maxsort) {
                            maxsort = sort;
                        }
                    } catch (Exception ignored) {
                    }
                }
                mAdapter.setNewData(list);
            }

            @Override
            public void showErrorInfo(String s) {
                ToastCenterUtils.toastCentershow(s);
            }
        });
    }

    @Override
    protected void initListener() {
        kuaijiehuifu_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCMyKuaijiehuifuBean bean = new QBCMyKuaijiehuifuBean();
                // The next number after the maximum, e.g. "4" when the largest is 3, or "1" for an
                // empty list.
                bean.setSortNo("" + (maxsort + 1));
                QBCKuaijieInputActivity.toActivitywithCode(QBCKuaijiehuifuActivity.this, bean);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QBCMyKuaijiehuifuBean bean = mAdapter.getData().get(position);
                if (view.getId() == R.id.kuaijiehuifu_bianji) {
                    // Passes the existing bean with its id, so the input screen opens in edit mode
                    // and keeps the sort number.
                    QBCKuaijieInputActivity.toActivitywithCode(QBCKuaijiehuifuActivity.this, bean);
                } else if (view.getId() == R.id.kuaijiehuifu_shanchu) {
                    showProgressDialog();
                    mPresenter.quickreplyremove(bean.getId(), new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            // Reloading after a delete refreshes both the rows and maxsort.
                            getdata();
                        }

                        @Override
                        public void showErrorInfo(String s) {
                            dismissProgressDialog();
                            // On failure the row stays and the server message is shown.
                            ToastCenterUtils.toastCentershow(s);
                        }
                    });
                }
            }
        });
    }
}
