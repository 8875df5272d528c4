/*
 * Shows a parcel's tracking history. The starter puts the number and type in the Intent, init
 * reads them, and initView shows the number. initData asks QBCLogIstics_Presenter for the trace
 * and writes traceText's output into wl_trace. traceText falls back to the raw response whenever
 * it cannot find or parse a list.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * 物流轨迹：按快递单号和快递类型查询（express/express/trace），逐条显示返回的轨迹。
 */
public class QBCLogisticsDataActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    TextView wl_no;
    TextView wl_trace;
    String expressNo;
    String expressType;

    /**
     * These extra keys must match the ones read in init; cls is the Activity class that is
     * actually started.
     */
    public static void toActivityQBCLogisticsDataActivity(String expressNo, String expressType, Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("expressNo", expressNo);
        intent.putExtra("expressType", expressType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_logistics_data);
        initCreate();
    }

    @Override
    protected void init() {
        expressNo = getIntent().getStringExtra("expressNo");
        expressType = getIntent().getStringExtra("expressType");
    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        wl_no = findViewById(R.id.wl_no);
        wl_trace = findViewById(R.id.wl_trace);
        title_view.getTvTitle().setText("物流信息");
        // expressNo is set in init, so init has to run before this method.
        wl_no.setText("快递单号：" + QBCBeanUtil.getString(expressNo));
    }

    @Override
    protected void initData() {
        // The dialog is dismissed in both callbacks, so any new callback path must dismiss it too.
        showProgressDialog();
        new QBCLogIstics_Presenter(this).trace(expressNo, expressType, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                wl_trace.setText(traceText(o.toString()));
            }
        });
    }

    /**
     * 轨迹按返回的顺序一条一行；每条把它的各个值用空格连起来。
     */
    private String traceText(String json) {
        StringBuilder builder = new StringBuilder();
        try {
            JSONArray array;
            // Leading whitespace is ignored when deciding between a top-level array and an object.
            if (json.trim().startsWith("[")) {
                array = new JSONArray(json);
            } else {
                JSONObject object = new JSONObject(json);
                array = null;
                // Scans every value and keeps the last JSONArray met in key order; for example
                // {"msg":"ok","data":[...]} uses data. Values that are not arrays are ignored.
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    Object value = object.get(keys.next());
                    if (value instanceof JSONArray) {
                        array = (JSONArray) value;
                    }
                }
                if (array == null) {
                    // When the top level holds no array at all, the response is shown unchanged.
                    return json;
                }
            }
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                if (item instanceof JSONObject) {
                    Iterator<String> keys = ((JSONObject) item).keys();
                    while (keys.hasNext()) {
                        // Each value of a trace object is followed by two spaces, so
                        // {"time":"10:00","desc":"signed"} becomes "10:00  signed  ".
                        builder.append(((JSONObject) item).get(keys.next())).append("  ");
                    }
                } else {
                    builder.append(item);
                }
                // A blank line separates entries; an empty array yields an empty string.
                builder.append("\n\n");
            }
        } catch (JSONException e) {
            // Any parse or access failure returns the raw text, for example a plain-text message
            // that is not JSON.
            return json;
        }
        return builder.toString();
    }

    @Override
    protected void initListener() {

    }
}
