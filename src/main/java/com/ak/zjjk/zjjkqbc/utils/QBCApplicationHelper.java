/*
 * Keeps an ordered list of live activities fed by lifecycle callbacks registered in init. Creation
 * appends and destruction removes, so the last element is the newest activity still alive. The
 * finish helpers call finish and drop entries at once, which makes the later destroy callback's
 * removal a no-op. All list access goes through synchronized methods of the one lazily created
 * instance.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: Activity 栈管理。Application 启动时调用 init(Application) 注册生命周期回调，
 * 之后每个 Activity 创建时入栈、销毁时出栈。
 */
public class QBCApplicationHelper {

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static QBCApplicationHelper instance;

    /**
     * Activity 栈，最后一个为当前（最上层）页面
     */
    private final List<Activity> activityStack = new ArrayList<>();

    private QBCApplicationHelper() {
    }

    public static synchronized QBCApplicationHelper getInstance() {
        if (instance == null) {
            instance = new QBCApplicationHelper();
        }
        return instance;
    }

    /**
     * 注册 Activity 生命周期回调，在 Application.onCreate 中调用一次
     */
    public void init(Application application) {
        // Each call registers another callback. The contains check in addActivity keeps repeated
        // creation events from duplicating entries.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }
        });
    }

    public synchronized void addActivity(Activity activity) {
        // Adding an instance that is already listed is ignored.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        // Removing an activity that is not listed does nothing, which is the case on destroy after
        // a finish helper has already removed it.
        activityStack.remove(activity);
    }

    /**
     * 当前（最上层）Activity，栈为空时返回 null
     */
    public synchronized Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.get(activityStack.size() - 1);
    }

    /**
     * 关闭指定类的所有 Activity
     */
    public synchronized void finishActivity(Class<?> cls) {
        // Iterates over a copy so entries can be removed from the real list inside the loop
        // without a ConcurrentModificationException. The class match is exact, so subclasses of
        // cls are not finished.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }

    /**
     * 关闭除指定类以外的所有 Activity
     */
    public synchronized void finishAllActivityButMain(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Every activity whose class is not exactly cls is finished, so all instances of cls
            // remain.
            if (!activity.getClass().equals(cls)) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }

    /**
     * 关闭指定类之上的所有 Activity，回到该页面；keepTarget 为 false 时该页面也关闭。
     * 栈中没有该类时不做处理。
     */
    public synchronized void finishToActivity(Class<?> cls, boolean keepTarget) {
        int targetIndex = -1;
        // Scans from the top, so when several instances of cls are listed the newest one is the
        // target.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().equals(cls)) {
                targetIndex = i;
                break;
            }
        }
        if (targetIndex < 0) {
            return;
        }
        // Example: for the list [A, B, C, D] with target B at index 1, keepTarget true finishes D
        // and C, and false also finishes B. Entries below the target are untouched.
        int lastKeep = keepTarget ? targetIndex : targetIndex - 1;
        for (int i = activityStack.size() - 1; i > lastKeep; i--) {
            Activity activity = activityStack.remove(i);
            activity.finish();
        }
    }

    /**
     * 关闭最上层的 num 个 Activity
     */
    public synchronized void finishNActivity(int num, Context context) {
        // Stops when the list empties, so a num above the list size finishes everything. A zero or
        // negative num does nothing.
        for (int i = 0; i < num && !activityStack.isEmpty(); i++) {
            Activity activity = activityStack.remove(activityStack.size() - 1);
            activity.finish();
        }
    }

    /**
     * 应用是否在前台
     */
    public static boolean isAppOnForeground_new(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        String packageName = context.getApplicationContext().getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Requires the process named after the package and foreground importance. Any other
            // importance, such as visible, counts as not in the foreground.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
