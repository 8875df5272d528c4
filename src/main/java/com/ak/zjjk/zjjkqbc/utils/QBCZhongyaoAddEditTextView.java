/*
 * A horizontal row holding a text field and a unit label, inflated from a layout. Callers read or
 * set the amount through getmEditText and set the unit text with setcommon_type.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;

/**
 * 类描述: 中药剂量输入框：数字输入（可带小数）加单位
 */
public class QBCZhongyaoAddEditTextView extends LinearLayout {

    private EditText mEditText;
    private TextView typeTv;

    public QBCZhongyaoAddEditTextView(Context context) {
        this(context, null);
    }

    public QBCZhongyaoAddEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QBCZhongyaoAddEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors chain here, so every creation path gets the
        // horizontal, vertically centred row with the layout's children attached to this view.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.qbc_zhongyao_add_edittext_view, this, true);
        mEditText = (EditText) findViewById(R.id.qbc_zy_add_et);
        typeTv = (TextView) findViewById(R.id.qbc_zy_add_type);
    }

    public EditText getmEditText() {
        return mEditText;
    }

    /**
     * 单位文字，如"g"
     */
    public void setcommon_type(String type) {
        typeTv.setText(type);
    }
}
