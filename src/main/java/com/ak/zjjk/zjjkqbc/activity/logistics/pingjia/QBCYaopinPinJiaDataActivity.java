/*
 * Detail screen for one appraisal. The starter passes the id as an Intent extra and init reads it.
 * initData requests the record through QBCLogIstics_Presenter, parses it with fastjson and writes
 * five values into the labels through QBCJsonListAdapter.value. It reuses the list screen's key
 * specs for name, content and time, and adds specs for score and reply.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics.pingjia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCLogIstics_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.QBCJsonListAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.json.JSONException;

/**
 * 一条药品订单评价的详情：评价人、评分、内容、时间，以及回复。
 */
public class QBCYaopinPinJiaDataActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    TextView pj_name;
    TextView pj_score;
    TextView pj_content;
    TextView pj_time;
    TextView pj_reply;
    String id;

    /**
     * The key "id" has to match init; QBCPinJIaActivity calls this with the tapped row's id.
     */
    public static void toActivityQBCPinJiaDataActivity(Context context, Class<?> cls, String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_yaopin_pinjia_data);
        initCreate();
    }

    @Override
    protected void init() {
        // Read before initData, which sends it to the presenter.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        pj_name = findViewById(R.id.pj_name);
        pj_score = findViewById(R.id.pj_score);
        pj_content = findViewById(R.id.pj_content);
        pj_time = findViewById(R.id.pj_time);
        pj_reply = findViewById(R.id.pj_reply);
        title_view.getTvTitle().setText("评价详情");
    }

    @Override
    protected void initData() {
        // Both callbacks dismiss the dialog; the error callback does so before showing the
        // message.
        showProgressDialog();
        new QBCLogIstics_Presenter(this).GetPinJiaData(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // Uses fastjson here, while the order screens use Gson; item is a
                // com.alibaba.fastjson.JSONObject, the type that QBCJsonListAdapter.value takes.
                JSONObject item = JSON.parseObject(o.toString());
                // Name, content and time are set without a prefix, while score and reply carry
                // one.
                pj_name.setText(QBCJsonListAdapter.value(item, "patientName|appraiserName"));
                pj_score.setText("评分：" + QBCJsonListAdapter.value(item, "score|appraiseScore|star"));
                // The content and time specs match QBCPinJIaActivity.getKeys, as does the name
                // spec above.
                pj_content.setText(QBCJsonListAdapter.value(item, "appraiseContent|content"));
                pj_time.setText(QBCJsonListAdapter.value(item, "createTime|appraiseTime"));
                pj_reply.setText("回复：" + QBCJsonListAdapter.value(item, "appraiseReply|replyContent"));
            }
        });
    }

    @Override
    protected void initListener() {

    }
}
