/*
 * Lists the lab records of one visit. toActivity stores the patient id, visit number, type and
 * record id under "ID", "NoID", "Type" and "id", and onCreate reads them and builds the presenter
 * before initCreate. initView takes its title from getPageTitle and initData sends the request;
 * subclasses override these two hooks to list exam records instead, while still using subscriber()
 * and parseList. The subscriber turns any response shape into QBCCheckBean rows and replaces the
 * adapter's data.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lab (检验) records of one visit: QBCZhenLiao_Presenter.check with the visit's patientId,
 * visitNo, visitType and record id, listed by report title and apply time.
 */
public class QBCJianChaJlLuActivity extends QBCCommonAppCompatActivity {

    QBCTitleView qbcTitleView;
    RecyclerView recyclerView;
    QBCjianyanAdapter qbcjianyanAdapter;
    QBCZhenLiao_Presenter qbcZhenLiao_presenter;
    /**
     * The "" defaults last only until onCreate: getStringExtra returns null for a missing key, and
     * that null is what gets sent with the request.
     */
    String patientId = "";
    String visitNo = "";
    String Type = "";
    String id = "";

    /**
     * Subclasses have their own starters that write the same four keys; any new key must also be
     * read in onCreate here.
     */
    public static void toActivityQBCJianChaJlLuActivity(@NonNull Context context, @NonNull Class<?> cls, String ID, String NoID, String Type, String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("ID", ID);
        intent.putExtra("NoID", NoID);
        intent.putExtra("Type", Type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_jilu_list);
        qbcZhenLiao_presenter = new QBCZhenLiao_Presenter(this);
        patientId = getIntent().getStringExtra("ID");
        visitNo = getIntent().getStringExtra("NoID");
        Type = getIntent().getStringExtra("Type");
        id = getIntent().getStringExtra("id");
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        qbcTitleView = (QBCTitleView) findViewById(R.id.title_view);
        // A hook rather than a fixed string, so subclasses such as QBCJianCaJLActivity can give
        // the page a different title.
        qbcTitleView.getTvTitle().setText(getPageTitle());
        recyclerView = (RecyclerView) findViewById(R.id.jilu_RecyclerView);
        qbcjianyanAdapter = new QBCjianyanAdapter(null);
        qbcjianyanAdapter.setEmptyView(noDataView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(qbcjianyanAdapter);
    }

    protected String getPageTitle() {
        return "检验记录";
    }

    @Override
    protected void initData() {
        showProgressDialog();
        // The shared subscriber() handles the response; subclasses replace only this call.
        qbcZhenLiao_presenter.check(patientId, visitNo, Type, id, subscriber());
    }

    /**
     * Shows the response rows. The data may be a JSON array, an object with a "list" array, or a
     * single record.
     */
    protected SubscriberNetWork<Object> subscriber() {
        return new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // Rows are replaced, not appended, and an empty result brings back noDataView.
                qbcjianyanAdapter.setNewData(parseList(o.toString()));
            }
        };
    }

    /**
     * For null, blank text, or text that is neither an array nor an object, it returns an empty
     * list. Otherwise, a two-item array gives two beans, {"list":[...]} gives the array's items,
     * and {"reportTitle":"X","applyTime":"T"} gives one bean.
     */
    public static List<QBCCheckBean> parseList(String s) throws JSONException {
        List<QBCCheckBean> list = new ArrayList<>();
        // Trimming lets "[" or "{" still be recognised when whitespace comes before it.
        String json = s == null ? "" : s.trim();
        if (json.startsWith("[")) {
            list = GsonUtils.getGson().fromJson(json, new TypeToken<List<QBCCheckBean>>() {
            }.getType());
        } else if (json.startsWith("{")) {
            JSONObject object = new JSONObject(json);
            // If "list" is present but is not an array, getJSONArray throws a JSONException, which
            // reaches the caller.
            if (object.has("list")) {
                list = GsonUtils.getGson().fromJson(object.getJSONArray("list").toString(), new TypeToken<List<QBCCheckBean>>() {
                }.getType());
            } else {
                // Any other object is taken as a single record, so {"reportTitle":"X"} gives one
                // bean whose applyTime is null.
                list.add(GsonUtils.getGson().fromJson(json, QBCCheckBean.class));
            }
        }
        return list;
    }

    @Override
    protected void initListener() {
    }
}
