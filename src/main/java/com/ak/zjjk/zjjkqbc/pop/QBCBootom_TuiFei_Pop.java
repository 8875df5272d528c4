/*
 * Shows a fixed four-entry list of refund reasons in a bottom popup, lets the user pick exactly
 * one, and hands the choice back through IQBCBootom_Click. The item click handler owns curBean and
 * switches the free-text box, which only the entry with dict code OTHER unlocks. The confirm
 * button reads curBean and the box to build the QBCCancelBody. For OTHER the typed text replaces
 * the dict value in cancelRemark, and blank text keeps the popup open with a toast.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.utils.AutoUtils;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 退费原因选择：单选一条原因（选“其他”须填写说明，写入 cancelRemark），确定后关闭并以 QBCCancelBody
 * 交回；未选原因时交回 null，由调用方提示。
 */
public class QBCBootom_TuiFei_Pop extends BasePopupWindow {
    public ImageView close;
    public TextView neirong;
    public TextView queding;
    public TextView zyxq;
    public RecyclerView mRecyclerView;
    EditText editText;
    TextView zishu;
    View sr_EditText_off;
    /**
     * Holds the reason list; each entry's isok flag marks the selected row.
     */
    QBCBootom_onTaskAdapter mQBCBootom_onTaskAdapter;
    /**
     * 当前选中的原因；未选时为 null。
     */
    QBCCancel_listBean curBean;
    /**
     * Receiver of the result; when null, confirming just closes the popup.
     */
    IQBCBootom_Click mCallBack;

    public interface IQBCBootom_Click {
        void setData(QBCCancelBody qbcCancelBody);
    }

    public QBCBootom_TuiFei_Pop(Activity context, IQBCBootom_Click mCallBack) {
        super(context);
        setPopupWindowFullScreen(true);
        this.mCallBack = mCallBack;
    }

    @Override
    protected Animation initShowAnimation() {
        // Show animation scales the height from 0 to full, pivoted at the horizontal middle and
        // the bottom edge, so the sheet grows upward while it fades in; the true argument makes
        // both children share the decelerate interpolator.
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
        // The whole popup view is returned as the click-to-dismiss target.
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_ontask);
        AutoUtils.auto(view);
        sr_EditText_off = view.findViewById(R.id.sr_EditText_off);
        editText = (EditText) view.findViewById(R.id.sr_EditText);
        close = (ImageView) view.findViewById(R.id.close);
        queding = (TextView) view.findViewById(R.id.queding);
        zyxq = (TextView) view.findViewById(R.id.zyxq);
        neirong = (TextView) view.findViewById(R.id.content);
        zishu = (TextView) view.findViewById(R.id.srzs);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        // The shared ontask layout is reused here, so the title is set in code and the zyxq view
        // is hidden.
        neirong.setText("退费原因");
        zyxq.setVisibility(View.GONE);
        // Start state: the overlay is visible and input is disabled, because no reason has been
        // chosen yet.
        sr_EditText_off.setVisibility(View.VISIBLE);
        editText.setEnabled(false);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // OTHER is the only dict code the rest of the class checks; the other codes pass through
        // to cancelKey unchanged.
        List<QBCCancel_listBean> list = new ArrayList<>();
        list.add(new QBCCancel_listBean("患者主动申请退费", "1"));
        list.add(new QBCCancel_listBean("医生无法提供本次服务", "2"));
        list.add(new QBCCancel_listBean("问诊内容不适合线上诊疗", "3"));
        list.add(new QBCCancel_listBean("其他", "OTHER"));
        mQBCBootom_onTaskAdapter = new QBCBootom_onTaskAdapter(list);
        mQBCBootom_onTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                // Clear every isok flag first so that at most one row stays marked when
                // notifyDataSetChanged redraws the list.
                for (int i = 0; i < mQBCBootom_onTaskAdapter.getData().size(); i++) {
                    mQBCBootom_onTaskAdapter.getData().get(i).setIsok(false);
                }
                curBean = mQBCBootom_onTaskAdapter.getData().get(position);
                curBean.setIsok(true);
                // Picking OTHER hides the overlay and enables typing; any other pick restores the
                // locked state.
                boolean qita = "OTHER".equals(curBean.getDictCode());
                sr_EditText_off.setVisibility(qita ? View.GONE : View.VISIBLE);
                editText.setEnabled(qita);
                // The box is emptied on every pick, so text typed for OTHER does not survive
                // switching away and back, and the watcher resets the counter to 0/50.
                editText.setText("");
                mQBCBootom_onTaskAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCBootom_onTaskAdapter);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length, e.g. 12 characters gives 12/50; nothing here
                // caps the input.
                zishu.setText(s.length() + "/50");
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays null when no reason was picked, and that null still reaches the callback
                // below.
                QBCCancelBody qbcCancelBody = null;
                if (curBean != null) {
                    qbcCancelBody = new QBCCancelBody();
                    qbcCancelBody.cancelKey = curBean.getDictCode();
                    // The default remark is the picked entry's dict value.
                    qbcCancelBody.cancelRemark = curBean.getDictValue();
                    if ("OTHER".equals(curBean.getDictCode())) {
                        String qita = editText.getText().toString().trim();
                        // Text that is only whitespace is blank after trim, so "   " keeps the
                        // popup open.
                        if (StringUtils.isBlank(qita)) {
                            ToastCenterUtils.toastCentershow("请填写原因说明");
                            return;
                        }
                        // The trimmed text overwrites the remark while cancelKey stays OTHER.
                        qbcCancelBody.cancelRemark = qita;
                    }
                }
                // Dismiss runs before the callback, so the caller receives the body after the
                // popup has started closing.
                dismiss();
                if (mCallBack != null) {
                    mCallBack.setData(qbcCancelBody);
                }
            }
        });
        return view;
    }
}
