/*
 * Holds one process-wide application Context for static lookup, and init must run before
 * getContext, which throws otherwise.
 */
package com.lib.lock.fingerprint.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;

public class FingerContext {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private FingerContext() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(@NonNull Context context) {
        // Keeping the application context rather than the given one stops the static field from
        // holding a shorter-lived context such as an Activity.
        FingerContext.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context != null) return context;
        throw new NullPointerException("u should init first");
    }

}
