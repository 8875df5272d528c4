/*
 * Lets the doctor pick or type a number of minutes and submit it for the dialogue id from the
 * intent. Preset taps only write into the EditText, so the value sent is whatever text the field
 * holds when the button is tapped. The button checks that the text is not empty and calls
 * QBCChatPresenter.zengjiashichang. On success it posts QBCEvent.UpdateMsg and closes the screen.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.zengjiashichang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatPresenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 增加时长: grants the patient extra free chat time (minutes) for a dialogue
 * (urm-consult/consult/details/increase/duration).
 */
public class QBCChatZengjiashichangActivity extends QBCCommonAppCompatActivity {

    /**
     * Stays "" when the extra is missing, and that empty id is still sent with the request.
     */
    String dialogueId = "";
    EditText editText;
    RecyclerView qbc_RecyclerView;
    TextView zengjia_tv;
    BaseQuickAdapter<Integer, BaseViewHolder> mAdapter;

    public static void toActivitywithid(@NonNull Context context, @NonNull Class<?> cls, String dialogueId) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("dialogueId", dialogueId);
        context.startActivity(intent);
    }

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
    }

    @Override
    protected void initView() {
        zengjia_tv = findViewById(R.id.zengjia_tv);
        editText = findViewById(R.id.shichang_et);
        editText.setHint("请输入增加的时长（分钟）");
        // Limits the soft keyboard to digits, with no sign or decimal point.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
    }

    @Override
    protected void initData() {
        // The adapter is created here rather than in initView, so initListener depends on initData
        // having run first.
        mAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.qbc_item_zengjiashichang, null) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                helper.setText(R.id.basetv, item + "分钟");
            }
        };
        // Three columns lay the six presets out in two rows.
        qbc_RecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        qbc_RecyclerView.setAdapter(mAdapter);
        List<Integer> mlist = new ArrayList<>();
        mlist.add(10);
        mlist.add(20);
        mlist.add(30);
        mlist.add(60);
        mlist.add(120);
        // 1440 minutes is one full day.
        mlist.add(1440);
        mAdapter.setNewData(mlist);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A preset replaces any typed text; for example, tapping the fourth item writes
                // "60".
                editText.setText("" + mAdapter.getData().get(position));
            }
        });
        zengjia_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim makes a blank-only entry count as empty. Only emptiness is checked, so any
                // other text, "0" included, is sent as typed.
                String time = editText.getText().toString().trim();
                if (TextUtils.isEmpty(time)) {
                    ToastCenterUtils.toastCentershow("请输入增加的时长");
                    return;
                }
                // The keyboard is hidden before the progress dialog appears.
                hideKeyboard();
                showProgressDialog();
                new QBCChatPresenter(QBCChatZengjiashichangActivity.this).zengjiashichang(dialogueId, time, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String msg) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(msg);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        // Sent with empty text; the event only signals that the data has changed.
                        EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
                        finish();
                    }
                });
            }
        });
    }
}
