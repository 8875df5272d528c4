/*
 * Shows the cloud clinic's waiting-patient count and lets the doctor set the room online or
 * offline. initData asks the presenter for the count once and writes it into tv_waiting. A tap on
 * tv_switch sends the online request, and a tap on tv_state sends the offline one. Both taps show
 * a progress dialog and use stateSubscriber, which closes the dialog on either outcome and toasts
 * either the error or the state text.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYunSLBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import org.json.JSONException;

/**
 * 云诊室 (cloud clinic room): the number of patients waiting (YungSL) and the
 * switches to go online (上线) or offline (下线). Extra "type" is the entry the
 * caller came from (message box: "3").
 */
public class QBCYunZhenShiActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    TextView tv_waiting;
    TextView tv_state;
    TextView tv_switch;
    QBCYunZhenShiu_Presenter presenter;
    /**
     * Stays empty unless the intent carries a non-null "type" extra, which toActivitywithtype
     * supplies.
     */
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_yunzhenshi);
        title_view = findViewById(R.id.title_view);
        tv_waiting = findViewById(R.id.tv_waiting);
        tv_state = findViewById(R.id.tv_state);
        tv_switch = findViewById(R.id.tv_switch);
        presenter = new QBCYunZhenShiu_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    protected void initView() {
        title_view.getTvTitle().setText("云诊室");
    }

    @Override
    protected void initData() {
        // Runs once per creation, so the waiting count is not reloaded after the room state
        // changes.
        presenter.YungSL(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // The result object is turned back into its string form and parsed by Gson into
                // QBCYunSLBean.
                QBCYunSLBean bean = GsonUtils.getGson().fromJson(o.toString(), QBCYunSLBean.class);
                // Reached only on success; a failed request leaves tv_waiting with its layout text
                // because showErrorInfo only toasts.
                tv_waiting.setText("待接诊：" + QBCBeanUtil.getString(bean.getWaitingForTreatmentCount()));
            }
        });
    }

    @Override
    protected void initListener() {
        tv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stateSubscriber closes this dialog in both its success and error callbacks, so
                // every request started here also ends the dialog.
                showProgressDialog();
                // The state label is fixed at click time and only toasted on success; no view text
                // is changed.
                presenter.getyzs_ok(stateSubscriber("诊室状态：在线"));
            }
        });
        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                presenter.getyzs_off(stateSubscriber("诊室状态：离线"));
            }
        });
    }

    /**
     * Builds a new subscriber for each click; state is final so the anonymous class can capture
     * it.
     */
    private SubscriberNetWork<Object> stateSubscriber(final String state) {
        return new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(state);
            }
        };
    }

    /**
     * Starts cls with no extras, so if cls is this activity its type stays empty.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * Adds type under the "type" key that init reads.
     */
    public static void toActivitywithtype(@NonNull Context context, @NonNull Class<?> cls, String type) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
