/*
 * Confirmation screen shown after a group message is sent. It sets the title and offers two exits:
 * open the send history or just close. It loads no data, so init and initData stay empty.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

/**
 * 群发成功页：“查看群发历史”进群发历史，“完成”关闭。
 */
public class QBCQungSendOkActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    TextView lishi_tv;
    TextView wancheng_tv;

    /**
     * The target class is whatever cls the caller passes; no extras are added.
     */
    public static void toActivityQBCQungSendOkActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qung_send_ok);
        // Runs after setContentView, because the findViewById calls in initView need the inflated
        // layout.
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        lishi_tv = findViewById(R.id.lishi_tv);
        wancheng_tv = findViewById(R.id.wancheng_tv);
        title_view.getTvTitle().setText("群发");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        lishi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history screen is opened first and this screen then finishes, so going back
                // from history skips the confirmation.
                QBCSendHistoryActivity.toActivityQBCSendHistoryActivity(QBCQungSendOkActivity.this, QBCSendHistoryActivity.class);
                finish();
            }
        });
        wancheng_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
