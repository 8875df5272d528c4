/*
 * Bottom sheet with a caller-set title and a text box with a live length counter. On confirm the
 * input is trimmed. Blank input triggers a toast built from the current title. Otherwise the text
 * goes to getdata and the sheet stays open. The close icon and root view dismiss without reporting
 * anything.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 处方作废申请 / 作废备注：标题 neirong 由调用方设置，填写内容（必填）后通过 IonClickListener.getdata 交回，是否关闭由调用方决定。
 */
public class QBCBootom_shenqingzuofei extends BasePopupWindow {
    public TextView neirong;
    public ImageView close;
    public EditText editText;
    public TextView srzs;
    public TextView queding;
    /**
     * May be null, in which case valid input is read and then discarded.
     */
    IonClickListener mIonClickListener;

    public interface IonClickListener {
        void getdata(String data);
    }

    public QBCBootom_shenqingzuofei(Activity context, IonClickListener mIonClickListener) {
        super(context);
        setPopupWindowFullScreen(true);
        this.mIonClickListener = mIonClickListener;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(1, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_reason);
        AutoUtils.auto(view);
        // The layout's title view is kept as neirong. Callers set its text, and confirm reuses
        // that text in the empty-input toast.
        neirong = (TextView) view.findViewById(R.id.title_tv);
        close = (ImageView) view.findViewById(R.id.close);
        editText = (EditText) view.findViewById(R.id.et_reason);
        srzs = (TextView) view.findViewById(R.id.srzs);
        queding = (TextView) view.findViewById(R.id.queding);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts untrimmed characters, so an input of a space and ab shows 3/100.
                srzs.setText(s.length() + "/100");
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String data = editText.getText().toString().trim();
                if (StringUtils.isBlank(data)) {
                    // With a title of X, the toast reads 请输入X, so the prompt always matches
                    // whatever title the caller set.
                    ToastCenterUtils.toastCentershow("请输入" + neirong.getText().toString());
                    return;
                }
                // Nothing is dismissed here, so each further tap with text calls getdata again.
                if (mIonClickListener != null) {
                    mIonClickListener.getdata(data);
                }
            }
        });
        return view;
    }
}
