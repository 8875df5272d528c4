/*
 * Lets the user type or pick a number of messages (1 to 999) to add to a consultation, then
 * submits it. Callers start it with toActivitywithid, whose extras init reads. Tapping a preset
 * fills the input box, and the add button sends consultId with the typed count through
 * QBCChatPresenter. On success the open chat screen is closed, and after a 300 ms delay mHandler
 * reopens it with dialogueId and finishes this screen.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.zengjiashichang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatPresenter;
import com.ak.zjjk.zjjkqbc.utils.QBCApplicationHelper;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 增加
 */

public class QBCChatZengjiatiaoshuActivity extends QBCCommonAppCompatActivity {
    /**
     * Both ids default to an empty string and keep it when the launching intent lacks the matching
     * extra.
     */
    String dialogueId = "";
    String consultId = "";
    EditText editText;
    QBCZengjiatiaoshuAdapter mQBCZengjiatiaoshuAdapter;
    RecyclerView qbc_RecyclerView;

    TextView zengjia_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_chat_zengjiatiaoshu);
        initCreate();
    }

    @Override
    protected void init() {
        if (getIntent().hasExtra("dialogueId")) {
            dialogueId = getIntent().getStringExtra("dialogueId");
        }
        if (getIntent().hasExtra("consultId")) {
            consultId = getIntent().getStringExtra("consultId");
        }
    }

    @Override
    protected void initView() {
        zengjia_tv = findViewById(R.id.zengjia_tv);
        editText = findViewById(R.id.shichang_et);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        // This gives a number-only keyboard; the filter below also rejects any typed text that
        // does not parse to an integer in range.
        editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{getNumberRangeFilter(1, 999)}); //设置输入数字范围1~999
    }

    /**
     * 设置输入数字范围
     */
    private InputFilter getNumberRangeFilter(final int min, final int max) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A lone "0" typed at the start is dropped, so a value cannot begin with zero;
                // typing 0 into an empty box leaves it empty.
                if (dstart == 0 && "0".equals(source.toString())) {
                    return "";
                }
                StringBuilder resultText = new StringBuilder();
                // 得到新的输入内容
                resultText.append(dest.subSequence(0, dstart)).append(source).append(dest.subSequence(dend, dest.length()));
                // The candidate is the old text with dest[dstart, dend) replaced by source: "99"
                // plus "9" gives 999 and is kept, while "999" plus "9" gives 9999, so returning ""
                // discards the keystroke.
                try {
                    int resultInt = Integer.parseInt(resultText.toString());
                    // 判断数字范围是否正确
                    if (resultInt < min || resultInt > max) {
                        return "";
                    }
                } catch (NumberFormatException e) {
                    return "";
                }
                return source;
            }
        };
    }

    @Override
    protected void initData() {
        // The adapter starts empty and is filled by setNewData below; qbc_RecyclerView must
        // already be bound by initView.
        mQBCZengjiatiaoshuAdapter = new QBCZengjiatiaoshuAdapter(null);
        qbc_RecyclerView.setLayoutManager(new GridLayoutManager(QBCChatZengjiatiaoshuActivity.this, 3));
        qbc_RecyclerView.setAdapter(mQBCZengjiatiaoshuAdapter);
        List<Integer> mlist = new ArrayList<>();
        mlist.add(10);
        mlist.add(20);
        mlist.add(30);
        mlist.add(50);
        mlist.add(80);
        mlist.add(100);
        mQBCZengjiatiaoshuAdapter.setNewData(mlist);
        mQBCZengjiatiaoshuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Copies the tapped preset into the input box, so 50 replaces whatever was typed.
                Integer integer = mQBCZengjiatiaoshuAdapter.getData().get(i);
                editText.setText("" + integer);
            }
        });
    }

    @Override
    protected void initListener() {
        zengjia_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty box is blocked here; the count is sent as the raw text.
                if (StringUtils.isEmpty(editText.getText().toString())) {
                    ToastCenterUtils.toastCentershow("请输入增加的条数");
                } else {
                    zengjiashichang();
                }
            }
        });
    }


    /**
     * 增加条数
     */
    public void zengjiashichang() {
        // The progress dialog stays up until the error callback or mHandler's callback dismisses
        // it.
        hideKeyboard();
        showProgressDialog();
        QBCChatPresenter mQBCChatPresenter = new QBCChatPresenter(QBCChatZengjiatiaoshuActivity.this);
        mQBCChatPresenter.zengjiatiaoshu(consultId, editText.getText().toString(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                // On failure the screen stays open, so the user can retry.
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object objbody) throws JSONException {
                // The chat screen is closed only on success, so it stays open if the request
                // fails.
                QBCApplicationHelper.getInstance().finishActivity(QBCChatActivity.class);
                // Reopening the chat is deferred by 300 ms, and the dialog stays visible until
                // then.
                mHandler.sendEmptyMessageDelayed(0, 300);
            }
        });
    }

    /**
     * Created during field initialization, so it uses the looper of the thread that builds the
     * activity; every message, whatever its what value, triggers the reopen.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    Intent intentqq = new Intent(QBCChatZengjiatiaoshuActivity.this, QBCChatActivity.class);
                    // The new chat screen gets the conversation id and showIMType "0"; finishing
                    // afterwards keeps this screen out of the back stack.
                    intentqq.putExtra("INTENT_DIALOGULEID", "" + dialogueId);
                    intentqq.putExtra("showIMType", "0");
                    startActivity(intentqq);
                    finish();
                }
            });
            // Returning false leaves the message unclaimed, so Handler.handleMessage also runs,
            // which does nothing by default.
            return false;
        }
    });


    /**
     * Puts both ids under the exact keys init reads, then starts cls from context.
     */
    public static void toActivitywithid(@NonNull Context context, @NonNull Class<?> cls, String dialogueId, String consultId) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("dialogueId", dialogueId);
        intent.putExtra("consultId", consultId);
        context.startActivity(intent);
    }
}
