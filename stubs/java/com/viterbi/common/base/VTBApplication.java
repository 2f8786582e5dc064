package com.viterbi.common.base;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's Application base, written from its callers: the instance, the screens
 * that are open (BaseActivity adds and removes itself), and exiting by finishing them.
 */
public class VTBApplication extends Application {
    private static VTBApplication instance;
    final List<Activity> activities = new ArrayList<>();

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** The maker's third-party SDKs start here once the user consents; the stand-in has none. */
    public void initThirdSdk() {
    }

    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
