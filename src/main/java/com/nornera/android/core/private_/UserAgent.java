/*
 * Finds the device's default browser user agent once and caches it in a static field for later
 * calls. From API 17 it asks WebSettings.getDefaultUserAgent. On older versions it builds a
 * WebSettings by reflection, and if that fails it reads the value from a new WebView created on
 * the main thread, while a caller on another thread blocks until that is done.
 */
package com.nornera.android.core.private_;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.util.WaitableValue;

import java.lang.reflect.Constructor;

public final class UserAgent {

    public static String userAgent;

    /**
     * Overrides the cached value and returns what it stored; the WebView fallbacks also use it to
     * store their result.
     */
    public static String setUserAgent(String userAgentString) {
        userAgent = userAgentString;
        return userAgent;
    }

    /**
     * Synchronized on the class so only one caller computes the value; once the value is non-null
     * it is returned without further work.
     */
    public synchronized static String getUserAgent(final Context context) {
        if (userAgent == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                userAgent = WebSettingsUserAgent.getDefaultUserAgent(context);
            } else {
                try {
                    // WebSettings has no public constructor on these versions
                    Constructor<WebSettings> constructor = WebSettings.class.getDeclaredConstructor(new Class[]{Context.class, WebView.class});
                    // The finally below restores accessibility even when creating the instance
                    // fails.
                    constructor.setAccessible(true);
                    try {
                        WebSettings settings = constructor.newInstance(new Object[]{context, null});
                        userAgent = settings.getUserAgentString();
                    } finally {
                        constructor.setAccessible(false);
                    }
                } catch (Exception e) {
                    // Read the user agent from a real WebView and block until it is available
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        // On the main thread the WebView is built directly, since posting to the
                        // main thread and waiting here would never let that task run.
                        return setUserAgent(new WebView(context).getSettings().getUserAgentString());
                    }
                    // true means the result is still pending; the posted task sets it to false and
                    // wakes waiters under the class lock.
                    final WaitableValue<Boolean> waitable = new WaitableValue<>(true);
                    TaskBuilder.create().setExecutor(ThreadPools.mainThread()).setTask(new BackgroundTask() {
                        @Override
                        public void run() {
                            setUserAgent(new WebView(context).getSettings().getUserAgentString());
                            synchronized (UserAgent.class) {
                                waitable.set(false);
                                UserAgent.class.notifyAll();
                            }
                        }
                    }).execute();
                    // Waits until the posted task clears the flag, re-checking after every
                    // wake-up, and ignores interrupts. The class lock is released while waiting so
                    // the main thread can still call getUserAgent.
                    synchronized (UserAgent.class) {
                        boolean blocking = waitable.get();
                        while (blocking) {
                            try {
                                UserAgent.class.wait();
                            } catch (InterruptedException ignored) {
                            }
                            blocking = waitable.get();
                        }
                    }
                }
            }
        }
        return userAgent;
    }

    @TargetApi(17)
    @VisibleForTesting
    public static class WebSettingsUserAgent {

        /**
         * Cached result of WebSettings.getDefaultUserAgent, made visible for tests.
         */
        @VisibleForTesting
        public static String defaultUserAgent;

        public static String getDefaultUserAgent(Context context) {
            if (defaultUserAgent == null) {
                defaultUserAgent = WebSettings.getDefaultUserAgent(context);
            }
            return defaultUserAgent;
        }
    }
}
