/*
 * Tracks open activities in a LinkedList ordered by when they were added, with the last entry
 * treated as current. The list is read and changed only inside methods synchronized on the single
 * instance. exitApp takes a snapshot and clears the list under the lock, then finishes each
 * activity outside it. getActivity unwraps ContextWrapper layers until it finds an Activity that
 * is in the list.
 */
package my.function_library.HelperClass.Model;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.LinkedList;

/**
 * 管理打开的Activity，最后加入的为当前Activity
 */
public class ActivityManager {
    private static ActivityManager mActivityManager = null;

    private final LinkedList<Activity> mActivityList = new LinkedList<>();

    private ActivityManager() {
    }

    public static ActivityManager getSington() {
        if (mActivityManager == null) {
            mActivityManager = new ActivityManager();
        }
        return mActivityManager;
    }

    /**
     * 打开的Activity数量
     */
    public synchronized int getSize() {
        return mActivityList.size();
    }

    /**
     * 添加Activity
     */
    public synchronized void addActivity(Activity activity) {
        if (activity != null) {
            // Removing before adding means a repeated add moves the activity to the end and makes
            // it current, instead of storing a duplicate.
            mActivityList.remove(activity);
            mActivityList.add(activity);
        }
    }

    /**
     * 移除Activity
     */
    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * 当前Activity(最后加入的)，没有时返回null
     */
    public synchronized Activity currentActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.getLast();
    }

    /**
     * 根据Context获取已打开的Activity，不存在时返回null
     */
    public synchronized Activity getActivity(Context context) {
        // A view's context may wrap its activity, so the wrappers are unwound.
        while (context != null) {
            if (context instanceof Activity) {
                // An Activity that is found is returned only if it is being tracked; the search
                // does not continue past it.
                return mActivityList.contains(context) ? (Activity) context : null;
            }
            if (!(context instanceof ContextWrapper)) {
                break;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            // A wrapper whose base is itself would otherwise loop forever; a null base ends the
            // loop through the while condition.
            if (base == context) {
                break;
            }
            context = base;
        }
        return null;
    }

    /**
     * 退出应用，关闭所有Activity
     */
    public void exitApp() {
        LinkedList<Activity> activities;
        synchronized (this) {
            // Finishing from a copy, after the list is already cleared, lets callbacks that call
            // removeActivity run without changing the list being iterated.
            activities = new LinkedList<>(mActivityList);
            mActivityList.clear();
        }
        for (Activity activity : activities) {
            // Activities that are already finishing are skipped, so finish is not called twice on
            // them.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
