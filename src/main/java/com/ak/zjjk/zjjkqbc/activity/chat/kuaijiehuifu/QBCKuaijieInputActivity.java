/*
 * The bean arrives as a Serializable extra and is never null after init. Its id picks the title
 * and decides whether saving calls quickreplyadd or quickreplymodify. Its sortNo is sent unchanged
 * in both cases. Saving shows a progress dialog, closes the screen on success and stays open with
 * a toast on error.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import org.json.JSONException;

/**
 * Input of one quick reply: a bean without id is added, one with id is modified.
 */
public class QBCKuaijieInputActivity extends QBCCommonAppCompatActivity {

    QBCTitleView titleView;
    EditText kuaijie_et;
    TextView kuaijie_baocun;
    QBCMyKuaijiehuifuBean mBean;

    /**
     * The bean travels as Serializable extra "data" and is read back in init.
     */
    public static void toActivitywithCode(Context context, QBCMyKuaijiehuifuBean bean) {
        Intent intent = new Intent(context, QBCKuaijieInputActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_kuaijie_input);
        initCreate();
    }

    @Override
    protected void init() {
        mBean = (QBCMyKuaijiehuifuBean) getIntent().getSerializableExtra("data");
        // Without an extra, an empty bean is used, so the screen opens in add mode with no sort
        // number.
        if (mBean == null) {
            mBean = new QBCMyKuaijiehuifuBean();
        }
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.title_view);
        kuaijie_et = findViewById(R.id.kuaijie_et);
        kuaijie_baocun = findViewById(R.id.kuaijie_baocun);
        titleView.getTvTitle().setText(TextUtils.isEmpty(mBean.getId()) ? "添加快捷回复" : "编辑快捷回复");
        if (!TextUtils.isEmpty(mBean.getReplyContent())) {
            kuaijie_et.setText(mBean.getReplyContent());
            // Puts the cursor after the existing text so typing continues at the end.
            kuaijie_et.setSelection(mBean.getReplyContent().length());
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        kuaijie_baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input of only spaces counts as empty and surrounding
                // spaces are not saved.
                String content = kuaijie_et.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastCenterUtils.toastCentershow("请输入快捷回复内容");
                    return;
                }
                SubscriberNetWork<Object> subscriberNetWork = new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        // Closing returns to the list, whose onResume reloads it and shows the
                        // saved text.
                        finish();
                    }

                    @Override
                    public void showErrorInfo(String s) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(s);
                    }
                };
                // Each callback dismisses the dialog shown here before finishing or showing a
                // toast.
                showProgressDialog();
                QBCKuaijiehuifu_Presenter presenter = new QBCKuaijiehuifu_Presenter(QBCKuaijieInputActivity.this);
                if (TextUtils.isEmpty(mBean.getId())) {
                    // The sort number comes from whoever opened the screen: the list screen sets
                    // one above the current maximum for a new reply.
                    presenter.quickreplyadd(content, mBean.getSortNo(), subscriberNetWork);
                } else {
                    presenter.quickreplymodify(mBean.getId(), content, mBean.getSortNo(), subscriberNetWork);
                }
            }
        });
    }
}
