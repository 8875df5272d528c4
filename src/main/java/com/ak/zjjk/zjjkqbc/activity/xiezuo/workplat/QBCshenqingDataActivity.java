/*
 * Edits one free-text item and hands it back. initView sets the title and hint from the label,
 * initData prefills the text and the counter, a watcher keeps the counter current, and the save
 * button returns the trimmed text.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

/**
 * 协作申请的一个文字项（申请原因、预诊诊断、主诉、过敏史、既往史、病历摘要）的编辑页。
 * 标题取 "Data"，原有内容取 "DATA"；保存时把内容放在 "DATA" 里返回，结果码为项目编码 "cod"（宿主按结果码分项）。
 */
public class QBCshenqingDataActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    EditText editText;
    TextView zishu;
    TextView baocun_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_shenqing_data);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        editText = findViewById(R.id.editText);
        zishu = findViewById(R.id.zishu);
        baocun_tv = findViewById(R.id.baocun_tv);
        // Without a "Data" label, the layout's own title and hint are kept.
        if (getIntent().hasExtra("Data")) {
            title_view.getTvTitle().setText(getIntent().getStringExtra("Data"));
            editText.setHint("请输入" + getIntent().getStringExtra("Data"));
        }
    }

    @Override
    protected void initData() {
        if (getIntent().hasExtra("DATA")) {
            editText.setText(getIntent().getStringExtra("DATA"));
            // Moves the cursor to the end of the prefilled text so that typing appends to it.
            editText.setSelection(editText.getText().length());
        }
        // The counter starts from the prefilled length, e.g. 12 characters shows "12/500".
        zishu.setText(editText.getText().length() + "/500");
    }

    @Override
    protected void initListener() {
        editText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Runs after each edit, so pasting and deleting update the count the same way as
                // typing.
                zishu.setText(s.length() + "/500");
            }
        });
        baocun_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before finishing so it is not left open over the calling
                // screen.
                hideKeyboard();
                Intent intent = new Intent();
                // trim drops outer whitespace: "  abc " comes back as "abc", and all-blank input
                // returns an empty string.
                intent.putExtra("DATA", editText.getText().toString().trim());
                // the host reads the item's code (extra "cod", e.g. 9160) from the result code
                setResult(Integer.parseInt(getIntent().getStringExtra("cod")), intent);
                finish();
            }
        });
    }
}
