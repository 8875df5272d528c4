/*
 * Shows one visit's medication rows in a list. onCreateView copies the launch arguments into
 * fields and sets up the list and the presenter. initData then attaches the adapter, opens a
 * progress dialog and asks the presenter's physic call for rows, which come back to the subscriber
 * built by subscriber(). That subscriber closes the dialog on either outcome. On success, listJson
 * reduces the reply to a JSON array and Gson maps it to recipe-detail beans that replace the
 * adapter's rows; on failure a centered toast shows the message.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.menzhen.QBCKaiYaoxxAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.menzhen.QBCMenZhenBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 用药记录 (medication) tab of a visit (QBCJiuZhenDataActivity). Arguments: TYPE ("0" outpatient, "1" inpatient), ID
 * (ID card), visitNo, patientId, Name, sta/end (date range), InTime/OutTime, p_crad and HuanZhe.
 */
public class QBCYongYaoFragment extends QBCCommonFragment {

    RecyclerView recyclerView;
    QBCBdHs_Presenter qbcBdHs_presenter;
    /**
     * Filled from the arguments each time the view is created. A missing key leaves its field
     * null, and that null is passed to the presenter as is.
     */
    String TYPE, idCardNo, visitNo, patientId, Name, sta, end, InTime, OutTime, HuanZhe;

    QBCKaiYaoxxAdapter qbcKaiYaoxxAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_jilu_list, container, false);
        // Arguments must be set before the view is created; otherwise getArguments() returns null
        // and the first read throws.
        Bundle args = getArguments();
        TYPE = args.getString("TYPE");
        idCardNo = args.getString("ID");
        visitNo = args.getString("visitNo");
        patientId = args.getString("patientId");
        Name = args.getString("Name");
        sta = args.getString("sta");
        end = args.getString("end");
        InTime = args.getString("InTime");
        OutTime = args.getString("OutTime");
        HuanZhe = args.getString("HuanZhe");
        recyclerView = (RecyclerView) view.findViewById(R.id.jilu_RecyclerView);
        // initData uses recyclerView and the presenter, so both are assigned before initCreate()
        // runs.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbcBdHs_presenter = new QBCBdHs_Presenter(getContext());
        initCreate();
        return view;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * The rows of a result: the result itself when it is an array, else its "list" array.
     */
    static String listJson(Object o) throws JSONException {
        // A null result becomes the empty string, which matches neither prefix and ends as "[]".
        // Trimming lets a reply with leading whitespace still pass the prefix checks.
        String s = o == null ? "" : o.toString().trim();
        if (s.startsWith("[")) {
            return s;
        }
        if (s.startsWith("{")) {
            JSONObject object = new JSONObject(s);
            // An object without "list", such as {"count":0}, falls through to "[]". A "list" value
            // that is not an array makes getJSONArray throw JSONException, and so does a malformed
            // object.
            if (object.has("list")) {
                return object.getJSONArray("list").toString();
            }
        }
        return "[]";
    }

    @Override
    protected void initData() {
        // A null list starts the adapter empty, so noDataView, inherited from QBCCommonFragment,
        // shows until rows arrive and stays if the call fails.
        qbcKaiYaoxxAdapter = new QBCKaiYaoxxAdapter(null);
        qbcKaiYaoxxAdapter.setEmptyView(noDataView);
        recyclerView.setAdapter(qbcKaiYaoxxAdapter);
        showProgressDialog();
        // This call takes no TYPE and no page arguments; only the name, the ids and the sta/end
        // range go to the presenter.
        qbcBdHs_presenter.physic(Name, idCardNo, visitNo, patientId, sta, end, subscriber());
    }

    private SubscriberNetWork<Object> subscriber() {
        return new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // The dialog opened in initData is closed before the toast, so a failure never
                // leaves it spinning.
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // listJson never returns an empty string, so fromJson yields a list rather than
                // null, which is empty for "[]". For example, {"list":[{...},{...}]} becomes two
                // beans.
                List<QBCMenZhenBean.ClinicRecipeDetailRespsBean> list = GsonUtils.getGson().fromJson(listJson(o), new TypeToken<List<QBCMenZhenBean.ClinicRecipeDetailRespsBean>>() {
                }.getType());
                // setNewData replaces the shown rows rather than appending to them.
                qbcKaiYaoxxAdapter.setNewData(list);
            }
        };
    }
}
