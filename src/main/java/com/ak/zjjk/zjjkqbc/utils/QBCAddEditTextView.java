/*
 * Compound numeric stepper view. The constructor inflates its row of child views, and getCount
 * parses the typed text. The minus and plus listeners installed by setClick step that value by one
 * through setCount, within mincount and maxCount. Typed input is not clamped: only the buttons and
 * setMaxCount enforce a bound.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;

/**
 * 类描述: 数量输入框：减号、数字输入、单位、加号。setClick() 后加减按钮可用，数量限制在最小值和最大值之间
 */
public class QBCAddEditTextView extends LinearLayout {

    private TextView jianTv;
    private TextView jiaTv;
    private EditText mEditText;
    private TextView typeTv;
    /**
     * By default the buttons keep the count within 1..9999 unless the setters change the limits.
     */
    private int maxCount = 9999;
    private int mincount = 1;

    public QBCAddEditTextView(Context context) {
        this(context, null);
    }

    public QBCAddEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QBCAddEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // attachToRoot true adds the layout's children straight into this LinearLayout, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.qbc_add_edittext_view, this, true);
        jianTv = (TextView) findViewById(R.id.qbc_add_jian);
        jiaTv = (TextView) findViewById(R.id.qbc_add_jia);
        mEditText = (EditText) findViewById(R.id.qbc_add_et);
        typeTv = (TextView) findViewById(R.id.qbc_add_type);
    }

    public EditText getmEditText() {
        return mEditText;
    }

    /**
     * 单位文字，如"天"、"盒"
     */
    public void setcommon_type(String type) {
        typeTv.setText(type);
    }

    /**
     * 加减按钮生效
     */
    public void setClick() {
        jianTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = getCount();
                // Decrements only while above the minimum. With mincount 1, a count of 1 stays 1.
                // An empty field reads as 0, which is not above 1, so minus does nothing.
                if (count > mincount) {
                    setCount(count - 1);
                }
            }
        });
        jiaTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = getCount();
                // Empty text counts as 0, so the first plus press on an empty field writes 1.
                if (count < maxCount) {
                    setCount(count + 1);
                }
            }
        });
    }

    /**
     * 当前数量，输入为空或不是整数时为 0
     */
    public int getCount() {
        String text = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setCount(int count) {
        mEditText.setText(String.valueOf(count));
        // Moves the cursor to the end of the new text so further typing appends.
        mEditText.setSelection(mEditText.getText().length());
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // Lowering the limit clamps the current value: 12 with a new max of 10 becomes 10, and a
        // lower count is left alone.
        if (getCount() > maxCount) {
            setCount(maxCount);
        }
    }

    public void setMincount(int mincount) {
        // Only affects the minus button; the current value is not adjusted.
        this.mincount = mincount;
    }

    @Override
    public void clearFocus() {
        // Clears the inner field first because it, not this container, holds the input focus.
        mEditText.clearFocus();
        super.clearFocus();
    }
}
