/*
 * Shows a full-screen popup for choosing why a consultation ends, with an optional free-text note,
 * and hands the result to an IQBCBootom_onTask callback. onCreatePopupView only looks up the
 * views. setdata must be called after the view exists to wire the close and confirm buttons, build
 * a single-choice list of three reasons, and attach the 50-character counter. The current choice
 * is kept in qbcCancelBody: setdata seeds it, item taps overwrite it, and the confirm button sends
 * it.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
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
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.github.lazylibrary.util.ToastUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_bendilist extends BasePopupWindow {
    public ImageView close;
    public RecyclerView mRecyclerView;
    public TextView queding;
    public TextView neirong;
    IQBCBootom_onTask iqbcBootom_onTask;
    TextView zishu;
    EditText editText;
    public TextView zyxq;
    /**
     * Set nowhere in this class and not read by it.
     */
    public String serviceCode = "";
    public QBCCancelBody qbcCancelBody;
    /**
     * Shown whenever the note field should not be edited, and hidden only while the "OTHER" reason
     * is selected.
     */
    View sr_EditText_off;

    public QBCBootom_bendilist(Activity context, IQBCBootom_onTask iqbcBootom_onTask) {
        super(context);


        this.iqbcBootom_onTask = iqbcBootom_onTask;
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 1.0F, 1, 0.0F));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_ontaskbendi);
        AutoUtils.auto(view);
        sr_EditText_off = view.findViewById(R.id.sr_EditText_off);
        // Starts hidden here; setdata makes it visible again, because the preselected reason is
        // not "OTHER".
        sr_EditText_off.setVisibility(View.GONE);
        editText = (EditText) view.findViewById(R.id.sr_EditText);

        close = (ImageView) view.findViewById(R.id.close);
        queding = (TextView) view.findViewById(R.id.queding);
        zyxq = (TextView) view.findViewById(R.id.zyxq);

        zyxq.setVisibility(View.GONE);
        neirong = (TextView) view.findViewById(R.id.content);
        zishu = (TextView) view.findViewById(R.id.srzs);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);

        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    /**
     * Requires the views found in onCreatePopupView. It creates a fresh QBCCancelBody and adapter
     * on every call, so any earlier selection is discarded.
     */
    public void setdata() {
        sr_EditText_off.setVisibility(View.VISIBLE);
        editText.setCursorVisible(false);
        editText.clearFocus();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        qbcCancelBody = new QBCCancelBody();
        QBCBootom_onTaskAdapter qbcBootom_onTaskAdapter = new QBCBootom_onTaskAdapter(null);
        qbcBootom_onTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Single-choice rule: every item's isok flag is cleared before the tapped one is
                // set. For example, tapping "其他" after the preselected first entry leaves only
                // "其他" marked.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    QBCCancel_listBean qbcCancel_listBean = (QBCCancel_listBean) adapter.getData().get(i);

                    qbcCancel_listBean.setIsok(false);

                }
                QBCCancel_listBean qbcCancel_listBean = (QBCCancel_listBean) adapter.getData().get(position);
                qbcCancel_listBean.setIsok(true);

                // Copies the tapped reason into the body immediately, so confirm sends the latest
                // tap even if nothing is typed.
                qbcCancelBody.cancelKey = qbcCancel_listBean.getDictCode();
                qbcCancelBody.cancelRemark = qbcCancel_listBean.getDictValue();

                // The isok test is always true at this point because the flag was just set. Only
                // the "OTHER" code unlocks the note field.
                if (qbcCancel_listBean.getDictCode().equals("OTHER") && qbcCancel_listBean.isIsok()) {//   如果选中了其他  跳出软键盘
                    sr_EditText_off.setVisibility(View.GONE);
                    editText.setCursorVisible(true);
                    editText.requestFocus();

                } else {//隐藏软键盘
                    sr_EditText_off.setVisibility(View.VISIBLE);
                    editText.setCursorVisible(false);
                    editText.clearFocus();

                }
                // The note is cleared on every tap, so text typed for "OTHER" is lost when
                // switching to another reason and back.
                editText.setText("");


                qbcBootom_onTaskAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(qbcBootom_onTaskAdapter);

        List<QBCCancel_listBean> listBeans = new ArrayList<>();

        List<QBCCancel_listBean> listBeansrm = new ArrayList<>();
        QBCCancel_listBean qbcCancel_listBeansrm1 = new QBCCancel_listBean();
        qbcCancel_listBeansrm1.setDictValue("问诊常规结束");
        qbcCancel_listBeansrm1.setDictCode("1");
        // The first reason starts selected, and the body is seeded with it below, so confirming
        // without any tap sends code "1".
        qbcCancel_listBeansrm1.setIsok(true);
        listBeansrm.add(qbcCancel_listBeansrm1);
        qbcCancelBody.cancelKey = qbcCancel_listBeansrm1.getDictCode();
        qbcCancelBody.cancelRemark = qbcCancel_listBeansrm1.getDictValue();
        QBCCancel_listBean qbcCancel_listBeansrm2 = new QBCCancel_listBean();
        qbcCancel_listBeansrm2.setDictValue("病情不适合通过【图文问诊/视频问诊】诊疗,需要线下进一步检查和专科医生的病情评估和诊疗");
        qbcCancel_listBeansrm2.setDictCode("2");
        listBeansrm.add(qbcCancel_listBeansrm2);

        QBCCancel_listBean qbcCancel_listBeansrm4 = new QBCCancel_listBean();
        qbcCancel_listBeansrm4.setDictValue("其他");
        qbcCancel_listBeansrm4.setDictCode("OTHER");
        listBeansrm.add(qbcCancel_listBeansrm4);

        listBeans.addAll(listBeansrm);
        qbcBootom_onTaskAdapter.setNewData(listBeans);
        qbcBootom_onTaskAdapter.notifyDataSetChanged();

        //给EditText添加监听事件
        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence enterWords;
            private int enteredWords;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterWords = s;
                String str = editText.getText().toString();
                // Counter shows the current length over the limit; for example, 12 typed
                // characters display "12/50".
                zishu.setText(str.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {
                enteredWords = 50 - s.length();
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // Over 50 characters, the excess characters before the cursor are removed. For
                // example, pasting 5 characters at cursor 10 in a 50-character text runs
                // delete(10, 15), which leaves 50 characters. setText() then re-enters this
                // watcher at length 50, so no further trimming happens.
                if (enterWords.length() > 50) {
                    ToastUtils.showToast(getContext(), "达到字数上限");

                    int excess = s.length() - 50;
                    int deleteStart = Math.max(0, selectionEnd - excess);
                    s.delete(deleteStart, deleteStart + excess);
                    editText.setText(s);
                    editText.setSelection(deleteStart);

                }

            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qbcCancelBody != null) {
                    // An empty cancelKey means no reason is recorded; the popup then stays open
                    // and a centred toast asks for one.
                    if (!TextUtils.isEmpty(qbcCancelBody.cancelKey)) {

                        dismiss();
                        // For "OTHER", rejectDesc always takes the typed note. cancelRemark is
                        // replaced only when the note is not blank. For example, a note of three
                        // spaces leaves cancelRemark as "其他" while rejectDesc holds the spaces.
                        if (qbcCancelBody.cancelKey.equals("OTHER")){
                            qbcCancelBody.rejectDesc = editText.getText().toString();
                            if (!StringUtils.isBlank(qbcCancelBody.rejectDesc))
                            qbcCancelBody.cancelRemark = editText.getText().toString();
                        }
                        iqbcBootom_onTask.setOnIQBCBootom_onTask(qbcCancelBody);
                        dismiss();
                    } else {
                        ToastCenterUtils.toastCentershow("请选择结束原因");
                    }

                }


            }
        });

    }

    /**
     * Callback that receives the finished QBCCancelBody when the confirm button accepts a
     * selection.
     */
    public interface IQBCBootom_onTask {
        void setOnIQBCBootom_onTask(QBCCancelBody value);
    }

}
