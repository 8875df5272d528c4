/*
 * A two-step slot picker for a given doctor. setData requests the dates that have schedules, fills
 * the horizontal date strip and auto-selects the first date; gettime then requests that date's
 * time slots for the vertical list. curDate is the shared selection that both click handlers and
 * both network callbacks depend on. A slot tap closes the popup and passes the slot plus curDate
 * to IQBCBootom_onTask. setData uses views and adapters built in onCreatePopupView, so it must run
 * after the popup view exists.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCXieZhuo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCHaoYuan_shiJIan_1Bean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCShiJianDataBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCYiShenBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.utils.AutoUtils;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

/**
 * 协作 / 远程会诊选号源：setData 给出医生后查询其未来 8 天有排班的日期（横排），点日期再查该日的时间段，
 * 点时间段后关闭并把时间段（QBCShiJianDataBean.Bean）与日期（QBCHaoYuan_shiJIan_1Bean）交回。
 */
public class QBCBootom_XzHy extends BasePopupWindow {
    public TextView content;
    public ImageView close;
    public TextView doctor_tv;
    public RecyclerView date_RecyclerView;
    public RecyclerView time_RecyclerView;
    /**
     * The date adapter highlights by selectId, not by position.
     */
    DateAdapter mDateAdapter;
    TimeAdapter mTimeAdapter;
    /**
     * Set by setData; gettime does nothing while it is null.
     */
    QBCYiShenBean.ListBean doctor;
    /**
     * The date whose slots are shown or being loaded; it is also the identity used to drop stale
     * slot replies.
     */
    QBCHaoYuan_shiJIan_1Bean curDate;
    IQBCBootom_onTask mIQBCBootom_onTask;
    /**
     * 协作问诊的业务场景。
     */
    static final String SCENE = "COOP_CONSULT";

    public interface IQBCBootom_onTask {
        void setOnIQBCBootom_onTask(QBCShiJianDataBean.Bean bean, QBCHaoYuan_shiJIan_1Bean haoYuanShiJIan1Bean);
    }

    public QBCBootom_XzHy(Activity context, IQBCBootom_onTask mIQBCBootom_onTask) {
        super(context);
        setPopupWindowFullScreen(true);
        this.mIQBCBootom_onTask = mIQBCBootom_onTask;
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
        View view = createPopupById(R.layout.qbc_pop_bottom_xzhy);
        AutoUtils.auto(view);
        content = (TextView) view.findViewById(R.id.content);
        close = (ImageView) view.findViewById(R.id.close);
        doctor_tv = (TextView) view.findViewById(R.id.doctor_tv);
        date_RecyclerView = (RecyclerView) view.findViewById(R.id.date_RecyclerView);
        time_RecyclerView = (RecyclerView) view.findViewById(R.id.time_RecyclerView);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both adapters start with null data and are filled by the network callbacks.
        mDateAdapter = new DateAdapter(null);
        date_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        date_RecyclerView.setAdapter(mDateAdapter);
        mDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // Tapping a date records it, moves the highlight by id and reloads the slots;
                // tapping the date that is already selected requests its slots again.
                curDate = mDateAdapter.getData().get(position);
                mDateAdapter.selectId = curDate.getId();
                mDateAdapter.notifyDataSetChanged();
                gettime();
            }
        });
        mTimeAdapter = new TimeAdapter(null);
        time_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        time_RecyclerView.setAdapter(mTimeAdapter);
        mTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // Because gettime clears the slot list and discards replies for any other date,
                // the tapped slot belongs to curDate, which is passed along with it.
                QBCShiJianDataBean.Bean bean = mTimeAdapter.getData().get(position);
                dismiss();
                if (mIQBCBootom_onTask != null) {
                    mIQBCBootom_onTask.setOnIQBCBootom_onTask(bean, curDate);
                }
            }
        });
        return view;
    }

    /**
     * 设置医生并查询其有排班的日期。
     */
    public void setData(QBCYiShenBean.ListBean doctor) {
        this.doctor = doctor;
        // doctor must be non-null; a null dept name shows as an empty suffix after the two spaces.
        doctor_tv.setText(doctor.getDoctorName() + "  " + (doctor.getDeptName() == null ? "" : doctor.getDeptName()));
        // Resetting curDate and clearing the slots first means that a slot reply still in flight
        // for the previous doctor fails the identity check in gettime and is discarded.
        curDate = null;
        mTimeAdapter.setNewData(null);
        new QBCXieZhuo_Presenter(getContext()).date_list(doctor.getDoctorUid(), doctor.getOrgCode(), doctor.getDeptCode(), SCENE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // The reply is parsed as a JSON array of dates.
                List<QBCHaoYuan_shiJIan_1Bean> list = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCHaoYuan_shiJIan_1Bean>>() {
                }.getType());
                mDateAdapter.setNewData(list);
                // An empty or null list leaves no date selected, and the slot list stays empty.
                if (list != null && list.size() > 0) {
                    curDate = list.get(0);
                    mDateAdapter.selectId = curDate.getId();
                    gettime();
                }
            }
        });
    }

    /**
     * 查询所选日期（排班）的时间段。
     */
    void gettime() {
        if (doctor == null || curDate == null) {
            return;
        }
        // Snapshot of the requested date; the reply is applied only if curDate is still this same
        // object.
        final QBCHaoYuan_shiJIan_1Bean reqDate = curDate;
        // Old slots are cleared at once so that stale times are never shown beside a new date.
        mTimeAdapter.setNewData(null);
        new QBCXieZhuo_Presenter(getContext()).date_list_2(doctor.getDoctorUid(), curDate.getId(), "", SCENE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // Example: the user taps date A and then B quickly; A's reply arrives after
                // curDate has become B, so it is ignored and only B's slots show.
                if (reqDate != curDate) {
                    return;
                }
                List<QBCShiJianDataBean.Bean> times = new ArrayList<>();
                String datajson = o.toString();
                // The reply may be an array of groups or a single object, and both are flattened
                // into one slot list. Example: [{list:[a,b]},{list:[c]}] yields a, b, c in that
                // order, and groups with a null list are skipped.
                if (datajson.trim().startsWith("[")) {
                    List<QBCShiJianDataBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCShiJianDataBean>>() {
                    }.getType());
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getList() != null) {
                                times.addAll(list.get(i).getList());
                            }
                        }
                    }
                } else {
                    // Single-object form: only its own list is used, and a null bean or list
                    // leaves the slot list empty.
                    QBCShiJianDataBean bean = GsonUtils.getGson().fromJson(datajson, QBCShiJianDataBean.class);
                    if (bean != null && bean.getList() != null) {
                        times.addAll(bean.getList());
                    }
                }
                mTimeAdapter.setNewData(times);
            }
        });
    }

    static class DateAdapter extends BaseQuickAdapter<QBCHaoYuan_shiJIan_1Bean, AutoViewHolder> {
        /**
         * Starts empty, so no date is highlighted until one is selected.
         */
        String selectId = "";

        DateAdapter(List<QBCHaoYuan_shiJIan_1Bean> data) {
            super(R.layout.qbc_item_biaoti, data);
        }

        @Override
        protected void convert(AutoViewHolder helper, QBCHaoYuan_shiJIan_1Bean item) {
            // A null id never matches, so such a date cannot show as selected.
            boolean ischeck = item.getId() != null && item.getId().equals(selectId);
            helper.setText(R.id.tv_biaoti, item.getScheduleDate());
            helper.setBackgroundRes(R.id.tv_biaoti, ischeck ? R.drawable.qbc_bg_main_999 : R.drawable.qbc_bg_ddd_999);
            // The selected date gets white text on the main background; the others get dark text
            // on the grey background.
            helper.setTextColor(R.id.tv_biaoti, ischeck ? 0xffffffff : 0xff333333);
        }
    }

    static class TimeAdapter extends BaseQuickAdapter<QBCShiJianDataBean.Bean, AutoViewHolder> {
        TimeAdapter(List<QBCShiJianDataBean.Bean> data) {
            super(R.layout.qbc_pop_list_item, data);
        }

        @Override
        protected void convert(AutoViewHolder helper, QBCShiJianDataBean.Bean item) {
            // Each row shows the slot as "start - end".
            helper.setText(R.id.name, item.getStartTime() + " - " + item.getEndTime());
        }
    }
}
