/*
 * A title bar view that inflates its own layout and exposes, through getters, the back text, the
 * centred title and three right-side widgets for pages to fill in. The constructor wires the back
 * text to finish the hosting activity, which is found by unwrapping the view's context. Pages can
 * replace that listener through getBackTv to change the back behaviour.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;

/**
 * 类描述: 页面标题栏：左侧返回（默认关闭当前页面），中间标题，右侧文字/图标/电话
 */
public class QBCTitleView extends RelativeLayout {

    private TextView backTv;
    private TextView tvTitle;
    private LinearLayout rightViewGroup;
    private TextView rightTv;
    private ImageView rightIv;
    private TextView rightPhoneTv;

    public QBCTitleView(Context context) {
        this(context, null);
    }

    public QBCTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QBCTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.qbc_title_view, this, true);
        backTv = (TextView) findViewById(R.id.qbc_title_back_tv);
        tvTitle = (TextView) findViewById(R.id.qbc_title_tv);
        rightViewGroup = (LinearLayout) findViewById(R.id.qbc_title_right_ly);
        rightTv = (TextView) findViewById(R.id.qbc_title_right_tv);
        rightIv = (ImageView) findViewById(R.id.qbc_title_right_iv);
        rightPhoneTv = (TextView) findViewById(R.id.qbc_title_right_phone_tv);
        // The default back action finishes the page. When no Activity can be reached from the
        // context, the click does nothing.
        backTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    private Activity getActivity() {
        Context context = getContext();
        // A view's context may be a wrapper around the activity, such as a theme wrapper. So base
        // contexts are followed until an Activity turns up, or until the chain reaches a context
        // that is not a ContextWrapper, which gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Exposed so pages can change the back text or its click listener.
     */
    public TextView getBackTv() {
        return backTv;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public LinearLayout getRightViewGroup() {
        return rightViewGroup;
    }

    public TextView getRightTv() {
        return rightTv;
    }

    public ImageView getRightIv() {
        return rightIv;
    }

    public TextView getRightPhoneTv() {
        return rightPhoneTv;
    }
}
