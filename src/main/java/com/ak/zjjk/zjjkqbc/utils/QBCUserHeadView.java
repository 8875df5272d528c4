/*
 * A circular avatar view holding an image and a text label, of which only one is visible at a
 * time. setheadview with an address loads it into the image with a circle crop. Without an address
 * it shows up to the last two characters of the trimmed name. The text-size overload changes the
 * label size and then shows the same content.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 类描述: 圆形头像：有头像地址时显示图片，否则在圆底上显示姓名后两个字
 */
public class QBCUserHeadView extends FrameLayout {

    private ImageView headIv;
    private TextView headTv;

    public QBCUserHeadView(Context context) {
        this(context, null);
    }

    public QBCUserHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QBCUserHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.qbc_user_head_view, this, true);
        headIv = (ImageView) findViewById(R.id.qbc_head_iv);
        headTv = (TextView) findViewById(R.id.qbc_head_tv);
    }

    /**
     * 显示姓名
     */
    public void setheadview(String name) {
        setheadview(name, "");
    }

    /**
     * 有头像地址显示图片，否则显示姓名
     */
    public void setheadview(String name, String url) {
        // The literal string "null" is treated like a missing address, so a value that became
        // "null" upstream still falls back to the name.
        if (!TextUtils.isEmpty(url) && !"null".equals(url)) {
            headTv.setVisibility(View.GONE);
            headIv.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(url)
                    .apply(RequestOptions.circleCropTransform())
                    .into(headIv);
        } else {
            headIv.setVisibility(View.GONE);
            headTv.setVisibility(View.VISIBLE);
            headTv.setText(getShowName(name));
        }
    }

    /**
     * 同 setheadview(name, url)，textSize 为姓名文字大小（sp）
     */
    public void setheadview(String name, String url, int textSize) {
        // The new size stays on the label for later calls too, since nothing resets it.
        headTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        setheadview(name, url);
    }

    /**
     * 显示本地图片
     */
    public void setheadview(Drawable drawable) {
        headTv.setVisibility(View.GONE);
        headIv.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(drawable)
                .apply(RequestOptions.circleCropTransform())
                .into(headIv);
    }

    private String getShowName(String name) {
        if (name == null) {
            return "";
        }
        String curName = name.trim();
        if (curName.length() > 2) {
            // Only the last two characters are kept, so "ABCD" becomes "CD". Names of two
            // characters or fewer are shown whole after trimming.
            return curName.substring(curName.length() - 2);
        }
        return curName;
    }
}
