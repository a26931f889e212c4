/*
 * Keeps one shared list of activities so they can be finished by class or all together;
 * addActivity drops entries that are already finishing before adding the new one.
 */
package com.pridatec.mclibrary.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the open activities so they can be closed by class or all at once. */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // finishActivity does not remove what it finishes, so this pruning keeps finished
        // activities from piling up in the list.
        activities.removeIf(Activity::isFinishing);
        activities.add(activity);
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // Cleared after finishing, so the list holds no references to the closed activities.
        activities.clear();
    }
}
