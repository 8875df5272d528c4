/*
 * Confirmation screen shown after a sign-up, with two choices. tv_ok just finishes. tv_cancel
 * opens the sign-up history and then finishes, so pressing back from the history skips this
 * screen.
 */
package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

/**
 * 报名成功 page shown after signing up for an activity; it leads back or to the own sign-ups.
 */
public class QBCYuanfanghuodongOkActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    TextView tv_ok;
    TextView tv_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_yuanfanghuodong_ok);
        // The views are bound before initCreate(), since initView and initListener use them
        // directly.
        title_view = findViewById(R.id.title_view);
        tv_ok = findViewById(R.id.tv_ok);
        tv_cancel = findViewById(R.id.tv_cancel);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        title_view.getTvTitle().setText("报名成功");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the history class explicitly, because that helper starts whatever class
                // it is given.
                QBCYuanfanghuodongHistoryActivity.toActivity(QBCYuanfanghuodongOkActivity.this, QBCYuanfanghuodongHistoryActivity.class);
                // Finishing after starting the history takes this screen off the back stack.
                finish();
            }
        });
    }

    /**
     * Same helper as in the history screen: it starts the given class with no extras.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }
}
