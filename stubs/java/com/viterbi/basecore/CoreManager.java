package com.viterbi.basecore;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;

/**
 * Plain stand-in for the maker's ad and launch core, which is not rebuilt: prepare and launch
 * call their callbacks at once, containers stay empty, touches are not blocked. The notification
 * switch is kept in SharedPreferences.
 */
public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public interface PrepareCallback {
        void onPrepared();
    }

    public interface LaunchCallback {
        void onLaunchFinished();
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void prepare(Activity activity, String channel, PrepareCallback callback) {
        callback.onPrepared();
    }

    public void showLaunch(Activity activity, ViewGroup container, LaunchCallback callback) {
        callback.onLaunchFinished();
    }

    public boolean isTouchBlocked() {
        return false;
    }

    public void attachMain(Activity activity) {
    }

    public void onPageResumed(Activity activity, PageKey key) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void loadIntoContainer(Activity activity, ViewGroup container) {
    }

    public boolean isNotificationEnabled(Activity activity) {
        return preferences(activity).getBoolean("notification", true);
    }

    public void setNotificationEnabled(Activity activity, boolean enabled) {
        preferences(activity).edit().putBoolean("notification", enabled).apply();
    }

    private static SharedPreferences preferences(Activity activity) {
        return activity.getSharedPreferences("core", Activity.MODE_PRIVATE);
    }
}
