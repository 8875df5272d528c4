/*
 * Detail screen for one appraisal, whose id arrives as the "id" extra. `initData` fetches the
 * record and fills the name, content, time and reply views. Each view tries several alternative
 * JSON keys. The reply box and submit button are shown only while the record has no reply.
 * Submitting posts the reply under `replyId`, clears the box and calls `initData` again, so the
 * reloaded record hides the input once the server returns the reply.
 */
package com.ak.zjjk.zjjkqbc.activity.pingjia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCJsonListAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.json.JSONException;

/**
 * 评价详情 of one consultation appraisal (extra id); the doctor can reply once.
 */
public class QBCPinJiaDataActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    TextView tv_name, tv_content, tv_time, tv_reply, tv_submit;
    EditText et_reply;
    QBCPinJia_Presenter presenter;
    /**
     * Default "" so the fetch is still sent with a non-null id when the extra is missing.
     */
    String id = "";
    /**
     * Id the reply is posted under; starts equal to the extra and is replaced by the record's own
     * id once the fetch succeeds.
     */
    String replyId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_pinjia_data);
        title_view = findViewById(R.id.title_view);
        tv_name = findViewById(R.id.tv_name);
        tv_content = findViewById(R.id.tv_content);
        tv_time = findViewById(R.id.tv_time);
        tv_reply = findViewById(R.id.tv_reply);
        et_reply = findViewById(R.id.et_reply);
        tv_submit = findViewById(R.id.tv_submit);
        presenter = new QBCPinJia_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {
        // A missing extra leaves id as "".
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        replyId = id;
    }

    @Override
    protected void initView() {
        title_view.getTvTitle().setText("评价详情");
    }

    @Override
    protected void initData() {
        // Every path through both callbacks dismisses the dialog again.
        showProgressDialog();
        presenter.getpjgetData(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String text = o.toString().trim();
                // Only a JSON object is handled; any other result leaves the views as they were.
                if (!text.startsWith("{")) {
                    return;
                }
                JSONObject item = JSON.parseObject(text);
                // Keeps the previous replyId when the record lacks an "id".
                if (item.getString("id") != null) {
                    replyId = item.getString("id");
                }
                // Each "|"-separated list names alternative keys tried through
                // QBCJsonListAdapter.value, so differently named server fields all fill the same
                // view.
                tv_name.setText(QBCJsonListAdapter.value(item, "patientName|appraiseName|residentName"));
                tv_content.setText(QBCJsonListAdapter.value(item, "appraiseContent|content|evaluationContent"));
                tv_time.setText(QBCJsonListAdapter.value(item, "createTime|appraiseTime|evaluationTime"));
                String reply = QBCJsonListAdapter.value(item, "replyContent|appraiseReply|doctorReply");
                tv_reply.setText(TextUtils.isEmpty(reply) ? "" : "医生回复：" + reply);
                // An empty reply shows the input and submit button; once a reply exists both are
                // hidden, allowing only one reply from this screen.
                et_reply.setVisibility(TextUtils.isEmpty(reply) ? View.VISIBLE : View.GONE);
                tv_submit.setVisibility(TextUtils.isEmpty(reply) ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initListener() {
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_reply.getText().toString().trim();
                // Trimmed blank text only shows a toast; no request is sent.
                if (TextUtils.isEmpty(content)) {
                    ToastCenterUtils.toastCentershow("请输入回复内容");
                    return;
                }
                hideKeyboard();
                showProgressDialog();
                presenter.yiShenHuiFu(replyId, content, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("回复成功");
                        et_reply.setText("");
                        // Reloading picks up the stored reply, which hides the input if the server
                        // now returns it.
                        initData();
                    }
                });
            }
        });
    }
    /**
     * Puts the id under "id", the key init reads back.
     */
    public static void toActivityQBCPinJiaDataActivity(@NonNull Context context, @NonNull Class<?> cls, String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
