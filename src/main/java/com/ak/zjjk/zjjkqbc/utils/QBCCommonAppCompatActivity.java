/*
 * Base activity that fixes the setup order and measures device values each page uses. It owns a
 * lazily created loading dialog and an optional EventBus registration, and releases both in
 * onDestroy. Unlike the fragment base class, initCreate does not register EventBus; a subclass
 * calls eventBusRegister itself.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.ak.zjjk.zjjkqbc.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * 类描述: Activity 基类
 * 子类在 onCreate 中 setContentView 之后调用 initCreate()，依次执行 init、initView、initData、initListener
 */
public abstract class QBCCommonAppCompatActivity extends AppCompatActivity {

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
    /**
     * 全部加载时的每页条数
     */
    public int ALL_PAGE_SIZE = 99999;
    /**
     * 状态栏高度
     */
    public int statusBarHeight = 0;
    /**
     * 系统字体缩放比例
     */
    public float fontScale = 1f;

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the platform's status bar height dimension by name. If the resource is absent, the
        // id is 0 and the height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        fontScale = getResources().getConfiguration().fontScale;
        // Inflated without a parent so it can be handed to a list adapter. Each activity gets its
        // own instance because a view can have only one parent.
        noDataView = getLayoutInflater().inflate(R.layout.qbc_common_nodata, null);
    }

    /**
     * 打开页面
     */
    public static void toActivity(Context context, Class<?> cls) {
        // Starts cls with no extras or flags.
        context.startActivity(new Intent(context, cls));
    }

    /**
     * 依次执行初始化方法
     */
    public void initCreate() {
        init();
        initView();
        initData();
        initListener();
    }

    protected abstract void init();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * 注册 EventBus，onDestroy 时注销；页面没有 @Subscribe 方法时不注册
     */
    public void eventBusRegister() {
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                // register throws for a class with no @Subscribe method. The exception is
                // swallowed, which leaves the page unregistered.
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
            }
        }
    }

    public void initProgressDialog() {
        // Created once and reused, so repeated show calls share one dialog.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    public void showProgressDialog() {
        // Skipped while the activity is finishing, since its window is going away.
        if (isFinishing()) {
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
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view supplies a window token so the keyboard can
            // still be hidden.
            view = getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 设置窗口背景透明度（弹窗显示时变暗）
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Applies to the whole window: e.g. 0.5 dims it while a popup is open and 1.0 restores it.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps the dialog from outliving its window.
        dismissProgressDialog();
        // Unregisters only if registered, so pages that never called eventBusRegister pass through
        // without error.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
