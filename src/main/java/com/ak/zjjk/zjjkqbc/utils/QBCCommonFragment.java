/*
 * Base fragment mirroring the activity base. It inflates an empty-list view in onCreate, runs the
 * four setup steps in order and then registers with EventBus. It holds a lazily made loading
 * dialog, dismissed with the EventBus registration in onDestroy. Each helper that needs a window
 * goes through getActivity and returns quietly when the fragment is detached.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.ak.zjjk.zjjkqbc.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述: Fragment 基类
 * 子类在 onCreateView 末尾调用 initCreate()，依次执行 init、initView、initData、initListener
 */
public abstract class QBCCommonFragment extends Fragment {

    /**
     * 列表缺省布局（adapter.setEmptyView 使用）
     */
    public View noDataView;
    /**
     * 分页页码
     */
    public int pageIndex = 1;
    /**
     * 每页条数
     */
    public int PAGE_SIZE = 10;

    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate, so it exists before onCreateView calls initCreate. Each fragment gets
        // its own instance because a view can have only one parent.
        noDataView = LayoutInflater.from(getContext()).inflate(R.layout.qbc_common_nodata, null);
    }

    /**
     * 依次执行初始化方法，然后注册 EventBus（页面的 @Subscribe 方法收得到事件：QBCTianxiebingliFragment 不自己注册，
     * 却靠 QBCEvent.FuyongBL 收病历模板、历史病历）
     */
    public void initCreate() {
        init();
        initView();
        initData();
        initListener();
        // Registration comes after initView and initData, so no event reaches a subscriber before
        // the views it updates are set up.
        eventBusRegister();
    }

    protected abstract void init();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * 注册 EventBus，onDestroy 时注销
     */
    public void eventBusRegister() {
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (org.greenrobot.eventbus.EventBusException e) {
                // a page that registers without any @Subscribe method (QBCAddJianchaFragment_srm) has nothing to receive
            }
        }
    }

    public void initProgressDialog() {
        // With no attached activity no dialog is created, so mProgressDialog can remain null.
        if (mProgressDialog == null && getActivity() != null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    public void showProgressDialog() {
        Activity activity = getActivity();
        // Detached or finishing hosts are skipped. This check also ensures initProgressDialog has
        // an activity and creates the dialog before isShowing is called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        initProgressDialog();
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Falls back to the decor view's token when nothing has focus.
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 设置窗口背景透明度（弹窗显示时变暗）
     */
    public void backgroundAlpha(float bgAlpha) {
        Activity activity = getActivity();
        // Does nothing when the fragment is detached.
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed and the EventBus registration dropped together as the fragment
        // is destroyed.
        dismissProgressDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
