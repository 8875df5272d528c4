/*
 * Shows a confirmation prompt on the phone and, once it is confirmed, sends the scanned ids to one
 * of three presenter signing calls. The launcher puts the payload JSON and its type prefix into
 * the intent. init copies both into fields, initView picks the prompt text from the type, and
 * initListener wires the cancel and confirm buttons. sign parses the JSON, collects the ids, shows
 * a progress dialog and dispatches by type, so any unrecognised type goes down the prescription
 * path. Success shows a toast and closes the screen, while an error shows the message and leaves
 * the screen open for another attempt.
 */
package com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc;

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
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirms on the phone a signature started on the PC (scanned code): prescriptions
 * ("REPICE_PC:"), records ("BINGLI_PC:") or prescription audits ("CHECKREPICE_PC:"). The business
 * ids come from the scanned JSON (uniqueIds, or the single uniqueId).
 */
public class QBCPCKaiFanActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    TextView tv_content;
    TextView tv_ok;
    TextView tv_cancel;
    QBCMain_Presenter qbcMain_presenter;
    /**
     * Empty defaults keep these fields non-null when an extra is absent, and an empty type falls
     * through to the prescription branch.
     */
    String json = "";
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_pc_kaifan);
        title_view = findViewById(R.id.title_view);
        tv_content = findViewById(R.id.tv_content);
        tv_ok = findViewById(R.id.tv_ok);
        tv_cancel = findViewById(R.id.tv_cancel);
        qbcMain_presenter = new QBCMain_Presenter(this);
        // The views and presenter are assigned before initCreate, so anything it triggers can
        // already use them.
        initCreate();
    }

    @Override
    protected void init() {
        if (getIntent().getStringExtra("json") != null) {
            json = getIntent().getStringExtra("json");
        }
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    protected void initView() {
        title_view.getTvTitle().setText("电脑端签名");
        // These checks match the ones in sign, so the prompt always names the same kind of item
        // that the confirm button signs.
        if ("BINGLI_PC:".equals(type)) {
            tv_content.setText("确认对电脑端的病历进行签名？");
        } else if ("CHECKREPICE_PC:".equals(type)) {
            tv_content.setText("确认对电脑端的处方审核进行签名？");
        } else {
            tv_content.setText("确认对电脑端的处方进行签名？");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sign();
            }
        });
    }

    private void sign() {
        QBCBeanKAIFan qbcBeanKAIFan = GsonUtils.getGson().fromJson(json, QBCBeanKAIFan.class);
        List<String> ids = new ArrayList<>();
        // A non-null uniqueIds list wins even when empty, which gives an empty ids list. Only a
        // null list falls back to uniqueId, which is added as is. For example,
        // {"uniqueIds":["a","b"],"uniqueId":"c"} yields [a, b].
        if (qbcBeanKAIFan.getUniqueIds() != null) {
            ids.addAll(qbcBeanKAIFan.getUniqueIds());
        } else {
            ids.add(qbcBeanKAIFan.getUniqueId());
        }
        // One subscriber serves all three branches, so every path dismisses the dialog and reports
        // the result the same way.
        SubscriberNetWork<Object> subscriber = new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("签名成功");
                // Only success closes the screen; the error path keeps it open so confirm can be
                // tapped again.
                finish();
            }
        };
        // The dialog is shown just before the request, and both callbacks dismiss it.
        showProgressDialog();
        if ("BINGLI_PC:".equals(type)) {
            qbcMain_presenter.CA_pwd_BL(ids, subscriber);
        } else if ("CHECKREPICE_PC:".equals(type)) {
            qbcMain_presenter.CA_pwd_PCCHECK(ids, subscriber);
        } else {
            qbcMain_presenter.CA_pwd(ids, subscriber);
        }
    }

    /**
     * json: the scanned payload without its prefix; type: the prefix.
     */
    public static void toActivityQBCPCKaiFanActivity(@NonNull Context context, @NonNull Class<?> cls, String json, String type) {
        // cls is started as given, so callers pass QBCPCKaiFanActivity.class for init to find the
        // json and type extras.
        Intent intent = new Intent(context, cls);
        intent.putExtra("json", json);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
