/*
 * Bottom sheet for editing the prefix and suffix of one main diagnosis, with the same flow as the
 * auxiliary-diagnosis sheet but writing icdNamePrefix and icdNameSuffix. The caller loads the bean
 * and mode through setCurzhenduan once the views exist. Confirm writes the trimmed inputs into
 * that bean and passes it to the add or edit listener, and leaves closing to the caller. The close
 * icon and a root-view tap dismiss.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianxiebingliBean;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 主诊断的前缀 / 后缀填写弹框：setCurzhenduan 给出诊断与方式，确认后把前后缀写回该诊断并交回调用方
 * （新增走 IQBCBootom_onTask，修改走 IQBCBootom_onTask_edit），是否关闭由调用方决定。
 */
public class QBCBootom_qianzhuihouzhui_zhuzhenduan extends BasePopupWindow {
    public TextView content;
    public ImageView close;
    public TextView name;
    public EditText qianzhui_et;
    public EditText houzhui_et;
    public TextView queding;
    /**
     * Bean under edit. Confirm changes it in place rather than copying it, so the caller's list
     * entry is updated directly.
     */
    QBCTianxiebingliBean curzhenduan;
    /**
     * "0" 新增（确认后走 IQBCBootom_onTask），"1" 修改（确认后走 IQBCBootom_onTask_edit）。
     */
    String type = "0";
    IQBCBootom_onTask mIQBCBootom_onTask;
    /**
     * Either listener may be null, and its route is then silently skipped.
     */
    IQBCBootom_onTask_edit mIQBCBootom_onTask_edit;

    public interface IQBCBootom_onTask {
        void setOnIQBCBootom_onTask(QBCTianxiebingliBean zhenduan);
    }

    public interface IQBCBootom_onTask_edit {
        void setIQBCBootom_onTask_edit(QBCTianxiebingliBean zhenduan);
    }

    public QBCBootom_qianzhuihouzhui_zhuzhenduan(Activity context, IQBCBootom_onTask mIQBCBootom_onTask, IQBCBootom_onTask_edit mIQBCBootom_onTask_edit) {
        super(context);
        setPopupWindowFullScreen(true);
        this.mIQBCBootom_onTask = mIQBCBootom_onTask;
        this.mIQBCBootom_onTask_edit = mIQBCBootom_onTask_edit;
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
        View view = createPopupById(R.layout.qbc_pop_bottom_qianzhuihouzhui);
        AutoUtils.auto(view);
        content = (TextView) view.findViewById(R.id.content);
        close = (ImageView) view.findViewById(R.id.close);
        name = (TextView) view.findViewById(R.id.name);
        qianzhui_et = (EditText) view.findViewById(R.id.qianzhui_et);
        houzhui_et = (EditText) view.findViewById(R.id.houzhui_et);
        queding = (TextView) view.findViewById(R.id.queding);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bean loaded means nothing to update, so confirm only closes the sheet.
                if (curzhenduan == null) {
                    dismiss();
                    return;
                }
                // An untouched field goes back as "" rather than null, for example a bean loaded
                // with a null suffix and confirmed unchanged.
                curzhenduan.icdNamePrefix = qianzhui_et.getText().toString().trim();
                curzhenduan.icdNameSuffix = houzhui_et.getText().toString().trim();
                // Compares against "1" in a null-safe way, so a null or unexpected type falls
                // through to the add listener.
                if ("1".equals(type)) {
                    if (mIQBCBootom_onTask_edit != null) {
                        mIQBCBootom_onTask_edit.setIQBCBootom_onTask_edit(curzhenduan);
                    }
                } else {
                    if (mIQBCBootom_onTask != null) {
                        mIQBCBootom_onTask.setOnIQBCBootom_onTask(curzhenduan);
                    }
                }
            }
        });
        return view;
    }

    /**
     * 设置要编辑前后缀的诊断及方式（"0" 新增 / "1" 修改），并把已有前后缀填入输入框。
     */
    public void setCurzhenduan(QBCTianxiebingliBean curzhenduan, String type) {
        this.curzhenduan = curzhenduan;
        this.type = type;
        // Shows the bean's content field as the diagnosis name. The views used here come from
        // onCreatePopupView, so this must be called after it, and with a non-null bean.
        name.setText(curzhenduan.content);
        // A null prefix or suffix becomes an empty field, so text from a bean loaded earlier does
        // not carry over.
        qianzhui_et.setText(curzhenduan.icdNamePrefix == null ? "" : curzhenduan.icdNamePrefix);
        houzhui_et.setText(curzhenduan.icdNameSuffix == null ? "" : curzhenduan.icdNameSuffix);
    }
}
