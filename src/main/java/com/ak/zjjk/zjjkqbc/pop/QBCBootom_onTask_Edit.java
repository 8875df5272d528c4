/*
 * Shows a bottom sheet with a fixed title and hint for entering a cancellation reason, plus a live
 * character counter. On confirm the text is trimmed, and blank input is rejected with a centered
 * toast. Otherwise the sheet closes and a new QBCCancelBody holding the reason goes to the
 * listener given at construction. The close icon and a tap on the root view only dismiss. Callers
 * can relabel the confirm button through the public neirong field.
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
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 取消协作（远程会诊）：填写取消原因（必填），确定后以 QBCCancelBody（cancelRemark 为原因）交回并关闭。
 */
public class QBCBootom_onTask_Edit extends BasePopupWindow {
    public TextView title;
    public ImageView close;
    public EditText editText;
    public TextView srzs;
    /**
     * 确定按钮（文字可由调用方改，如“拒绝”“取消”）。
     */
    public TextView neirong;
    /**
     * Listener from the constructor. If it is null, a valid confirm still closes the sheet but
     * hands nothing back.
     */
    IQBCBootom_onTask mIQBCBootom_onTask;

    /**
     * Called once per valid confirm tap, after the sheet has already been dismissed.
     */
    public interface IQBCBootom_onTask {
        void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody);
    }

    public QBCBootom_onTask_Edit(Activity context, IQBCBootom_onTask mIQBCBootom_onTask) {
        super(context);
        setPopupWindowFullScreen(true);
        this.mIQBCBootom_onTask = mIQBCBootom_onTask;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Keeps full width and grows the height from 0 to 1 around the bottom-center pivot, so the
        // sheet unfolds upward while it fades in.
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
        // The whole popup view is the click-to-dismiss area, so a tap on it outside the controls
        // closes the sheet.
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
        title = (TextView) view.findViewById(R.id.title_tv);
        close = (ImageView) view.findViewById(R.id.close);
        editText = (EditText) view.findViewById(R.id.et_reason);
        srzs = (TextView) view.findViewById(R.id.srzs);
        neirong = (TextView) view.findViewById(R.id.queding);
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
                // Shows the raw length including spaces, so typing two spaces and then ok shows
                // 4/100.
                srzs.setText(s.length() + "/100");
            }
        });
        title.setText("取消原因");
        editText.setHint("请输入取消原因");
        neirong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming before the blank check means input of only spaces counts as empty, and
                // the reason is stored without outer spaces.
                String str = editText.getText().toString().trim();
                if (StringUtils.isBlank(str)) {
                    ToastCenterUtils.toastCentershow("请输入取消原因");
                    return;
                }
                QBCCancelBody qbcCancelBody = new QBCCancelBody();
                qbcCancelBody.cancelRemark = str;
                // Dismisses before calling the listener, so the sheet is already closed when the
                // caller receives the body.
                dismiss();
                if (mIQBCBootom_onTask != null) {
                    mIQBCBootom_onTask.setOnIQBCBootom_onTask(qbcCancelBody);
                }
            }
        });
        return view;
    }
}
