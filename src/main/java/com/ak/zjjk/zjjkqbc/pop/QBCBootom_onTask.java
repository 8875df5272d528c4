/*
 * Shows a full-screen popup in which the user picks a reason for refusing an order, may add a note
 * of up to 50 characters, and confirms. onCreatePopupView only finds the views. setserviceCode
 * wires every listener, sets the warning text and loads the reason list, so it has to be called
 * after the views exist. Reasons come from a fixed local list (nurse services when
 * QBCAppConfig.is_shirenmin_zuhu is set) or from the presenter's CONSULT_CANCEL list. Item clicks
 * and the note fill the shared qbcCancelBody, which the confirm button hands to IQBCBootom_onTask.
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

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_onTask extends BasePopupWindow {
    public ImageView close;
    public TextView queding;
    public TextView zyxq;
    public TextView neirong;
    public RecyclerView mRecyclerView;
    /**
     * Stays empty until setserviceCode runs; it is compared against fixed codes to choose the
     * warning text, the hint wording and where the reasons come from.
     */
    public String serviceCode = "";

    public QBCBootom_onTask(Activity context, IQBCBootom_onTask iqbcBootom_onTask) {
        super(context);
        this.iqbcBootom_onTask = iqbcBootom_onTask;
        // Makes the popup cover the whole screen rather than wrap its content.
        setPopupWindowFullScreen(true);
    }


    /**
     * Scales the popup from zero to full size while fading it in, slowing down towards the end.
     */
    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, 1, 1f, 1, 0));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    /**
     * Returning the whole popup view means a tap on the popup view dismisses it.
     */
    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_ontask);
        AutoUtils.auto(view);
        sr_EditText_off = view.findViewById(R.id.sr_EditText_off);
        // The second input area is always hidden, so only sr_EditText takes the note.
        sr_EditText_off.setVisibility(View.GONE);

        editText = (EditText) view.findViewById(R.id.sr_EditText);

        close = (ImageView) view.findViewById(R.id.close);
        queding = (TextView) view.findViewById(R.id.queding);
        zyxq = (TextView) view.findViewById(R.id.zyxq);

        neirong = (TextView) view.findViewById(R.id.content);
        zishu = (TextView) view.findViewById(R.id.srzs);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Created anew on every setserviceCode call; item clicks set cancelKey and cancelRemark, and
     * confirm adds rejectDesc before passing it on.
     */
    public QBCCancelBody qbcCancelBody;
    IQBCBootom_onTask iqbcBootom_onTask;
    EditText editText;
    View sr_EditText_off;
    TextView zishu;

    /**
     * Dereferences close, zyxq, mRecyclerView and editText, so it must run after onCreatePopupView
     * has assigned them.
     */
    public void setserviceCode(String ServiceCode) {
        serviceCode = ServiceCode;
        // An empty code leaves zyxq with its layout text and visible, and skips straight to wiring
        // the list.
        if (!TextUtils.isEmpty(serviceCode)) {
            // Consultation codes, given either as English keys or as Chinese names, get the
            // wording that mentions the consultation fee; every other code gets the general
            // order-refund wording.
            if (serviceCode.equals("VIDEO_CONSULT") || serviceCode.equals("GRAPHIC_CONSULT") || serviceCode.equals("VOICE_CONSULT") || serviceCode.equals("FAMILY_CONSULT") ||
                    serviceCode.equals("ONLINE_CONSULTION") || serviceCode.equals("FREE_MEDICAL_CONSULT") || serviceCode.equals("QUICK_PRESCRIPTION") ||
                    serviceCode.equals("图文问诊") || serviceCode.equals("视频问诊") || serviceCode.equals("语音问诊") || serviceCode.equals("特惠义诊")
            ) {
                zyxq.setText("注意：拒绝接诊后，系统将取消本次订单，并将问诊金额退给患者");
            } else {
                zyxq.setText("注意：拒绝后，系统将取消本次订单，并将订单金额退给患者");
            }


            // Nurse consultations show no refund note at all.
            if (serviceCode.equals("NURSE_CONSULT") || serviceCode.equals("护理咨询")) {
                zyxq.setVisibility(View.GONE);
            }

        }


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        qbcCancelBody = new QBCCancelBody();
        QBCStudio_Presenter qbcWenZhen_presenter = new QBCStudio_Presenter(getContext());
        QBCBootom_onTaskAdapter qbcBootom_onTaskAdapter = new QBCBootom_onTaskAdapter(null);
        qbcBootom_onTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single selection: every item's flag is cleared first, then only the
                // tapped item is marked.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((QBCCancel_listBean) adapter.getData().get(i)).setIsok(false);
                }
                QBCCancel_listBean qbcCancel_listBean = (QBCCancel_listBean) adapter.getData().get(position);
                qbcCancel_listBean.setIsok(true);
                // The last tapped item decides the key and remark sent on confirm.
                qbcCancelBody.cancelKey = qbcCancel_listBean.getDictCode();
                qbcCancelBody.cancelRemark = qbcCancel_listBean.getDictValue();
                // Only codes "1" and "2" change the hint away from the default refusal-note hint.
                // For code "1", nurse services ask for another nurse's name instead of a doctor's.
                if (qbcCancel_listBean.getDictCode().equals("OTHER") && qbcCancel_listBean.isIsok()) {
                    editText.setHint("请您填写拒绝说明");
                } else if (qbcCancel_listBean.getDictCode().equals("1") && qbcCancel_listBean.isIsok()) {
                    editText.setHint("请您填写建议预约其他医生姓名");
                    if (serviceCode.equals("NURSE_CONSULT") || serviceCode.equals("护理咨询")) {
                        editText.setHint("请您填写建议预约其他护士姓名");
                    }
                } else if (qbcCancel_listBean.getDictCode().equals("2") && qbcCancel_listBean.isIsok()) {
                    editText.setHint("您填写建议转至其他科室名称");
                } else if (qbcCancel_listBean.getDictCode().equals("3") && qbcCancel_listBean.isIsok()) {
                    editText.setHint("请您填写拒绝说明");
                } else {
                    editText.setHint("请您填写拒绝说明");
                }
                // Clearing the note on each new pick also fires the watcher, so the counter drops
                // back to 0/50.
                editText.setText("");
                qbcBootom_onTaskAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(qbcBootom_onTaskAdapter);

        // With this tenant flag on, nurse services use four built-in reasons and make no network
        // request.
        if ((serviceCode.equals("NURSE_CONSULT") || serviceCode.equals("护理咨询")) && QBCAppConfig.is_shirenmin_zuhu) {
            List<QBCCancel_listBean> listBeans = new ArrayList<>();
            List<QBCCancel_listBean> listBeansrm = new ArrayList<>();
            QBCCancel_listBean srm1 = new QBCCancel_listBean();
            srm1.setDictValue("暂时不方便，建议预约其他护士");
            srm1.setDictCode("1");
            listBeansrm.add(srm1);
            QBCCancel_listBean srm2 = new QBCCancel_listBean();
            srm2.setDictValue("根据症状描述，建议转至其他科室");
            srm2.setDictCode("2");
            listBeansrm.add(srm2);
            QBCCancel_listBean srm3 = new QBCCancel_listBean();
            srm3.setDictValue("病情严重，建议直接去医院治疗");
            srm3.setDictCode("3");
            listBeansrm.add(srm3);
            QBCCancel_listBean srm4 = new QBCCancel_listBean();
            srm4.setDictValue("其他");
            srm4.setDictCode("OTHER");
            listBeansrm.add(srm4);

            listBeans.addAll(listBeansrm);
            qbcBootom_onTaskAdapter.setNewData(listBeans);
            qbcBootom_onTaskAdapter.notifyDataSetChanged();
        } else {
            // Errors are shown as a toast; the list stays empty and nothing can be confirmed.
            qbcWenZhen_presenter.cancel_list("CONSULT_CANCEL", new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String msg) {
                    ToastCenterUtils.toastCentershow(msg);
                }

                @Override
                public void showNetResult(Object result) throws JSONException {
                    // The result's string form is parsed as a JSON array of reason beans.
                    String datajson = result.toString();
                    List<QBCCancel_listBean> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {
                    }.getType());
                    // With the tenant flag on, two extra reasons are added to the server list.
                    if (QBCAppConfig.is_shirenmin_zuhu) {
                        List<QBCCancel_listBean> listBeansrm = new ArrayList<>();
                        QBCCancel_listBean srm1 = new QBCCancel_listBean();
                        srm1.setDictValue("请切换为正确的复诊患者就诊卡");
                        srm1.setDictCode("SRM_1");
                        listBeansrm.add(srm1);
                        QBCCancel_listBean srm2 = new QBCCancel_listBean();
                        srm2.setDictValue("仅提供复诊服务，请提供就诊凭证");
                        srm2.setDictCode("SRM_2");
                        listBeansrm.add(srm2);
                        // insert before the last entry
                        if (listBeans != null && listBeans.size() > 0) {
                            // Example: 5 server reasons give p = 4, so the extras land at indices
                            // 4 and 5 and the old last reason moves to index 6. An empty or null
                            // list gets no extras.
                            int p = listBeans.size() - 1;
                            listBeans.addAll(p, listBeansrm);
                        }
                    }
                    qbcBootom_onTaskAdapter.setNewData(listBeans);
                    qbcBootom_onTaskAdapter.notifyDataSetChanged();
                }
            });
        }
        editText.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            private int enteredWords;
            private CharSequence enterWords;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterWords = s;
                String content = editText.getText().toString();
                // Shows the current length against the limit, e.g. 12 characters gives "12/50".
                zishu.setText(content.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining room, e.g. 45 characters leaves 5.
                enteredWords = 50 - s.length();

                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // input is limited to 50 characters
                if (enterWords.length() > 50) {
                    ToastUtils.showToast(getContext(), "达到字数上限");
                    // Removes the excess characters before the cursor in one go, so a paste keeps
                    // its first characters and the cursor stays after them. This edits the watched
                    // text, so the watcher runs again at length 50 and trims nothing more.
                    int excess = s.length() - 50;
                    // Example: 40 characters plus a 15-character paste gives 55 with the cursor at
                    // 55. The excess is 5, so characters 50 to 54 are removed, the first 10 pasted
                    // characters stay, and the cursor sits at 50. Math.max keeps the start from
                    // going below 0.
                    int deleteStart = Math.max(0, selectionEnd - excess);
                    s.delete(deleteStart, deleteStart + excess);
                    editText.setText(s);
                    editText.setSelection(deleteStart);
                }
            }
        });
        // Confirm needs a reason chosen from the list; the note itself is optional.
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qbcCancelBody != null) {
                    if (!TextUtils.isEmpty(qbcCancelBody.cancelKey)) {
                        // The popup closes before the callback runs. rejectDesc may be an empty
                        // string when no note was typed.
                        dismiss();
                        qbcCancelBody.rejectDesc = editText.getText().toString();
                        iqbcBootom_onTask.setOnIQBCBootom_onTask(qbcCancelBody);
                    } else {
                        ToastCenterUtils.toastCentershow("请选择拒绝原因");
                    }
                }
            }
        });

    }


    /**
     * Implemented by the caller to receive the filled body when the user confirms.
     */
    public interface IQBCBootom_onTask {
        void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody);
    }

}
