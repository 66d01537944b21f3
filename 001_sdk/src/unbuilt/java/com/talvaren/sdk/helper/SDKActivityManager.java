package com.talvaren.sdk.helper;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Singleton class to track all SDK activities.
 * Allows proper cleanup when SDK needs to close completely.
 *
 * Thread-safe implementation using synchronized and volatile.
 */
public class SDKActivityManager {

    private static final String TAG = "SDKActivityManager";

    /**
     * volatile is needed for the double-checked locking below, so another thread never sees a
     * partly constructed instance.
     */
    private static volatile SDKActivityManager instance;

    /**
     * Kept in registration order: index 0 is the entry point and the last live entry is the top.
     * Weak references mean this list never keeps an activity alive; cleared entries are pruned
     * lazily.
     */
    private final List<WeakReference<Activity>> activityStack = new ArrayList<>();
    private final Object lock = new Object();

    /**
     * volatile so isClosing() can read it without taking the lock.
     */
    private volatile boolean isClosing = false;

    private SDKActivityManager() {
    }

    /**
     * Get singleton instance of SDKActivityManager.
     */
    public static SDKActivityManager getInstance() {
        if (instance == null) {
            synchronized (SDKActivityManager.class) {
                if (instance == null) {
                    instance = new SDKActivityManager();
                }
            }
        }
        return instance;
    }

    /**
     * Register an activity with the manager.
     * Should be called in onCreate() of every SDK activity.
     *
     * @param activity The activity to register.
     */
    public void register(@NonNull Activity activity) {
        synchronized (lock) {
            // While closing, new activities are not tracked, so later finish calls will not close
            // them.
            if (isClosing) {
                Log.w(TAG, "Attempted to register activity while SDK is closing: " +
                        activity.getClass().getSimpleName());
                return;
            }

            for (WeakReference<Activity> ref : activityStack) {
                Activity existing = ref.get();
                // Matched by identity, so registering the same instance twice is a no-op.
                if (existing != null && existing == activity) {
                    Log.d(TAG, "Activity already registered: " + activity.getClass().getSimpleName());
                    return;
                }
            }

            activityStack.add(new WeakReference<>(activity));
            Log.d(TAG, "Registered activity: " + activity.getClass().getSimpleName() +
                    " | Stack size: " + activityStack.size());
        }
    }

    /**
     * Unregister an activity from the manager.
     * Should be called in onDestroy() of every SDK activity.
     *
     * @param activity The activity to unregister.
     */
    public void unregister(@NonNull Activity activity) {
        synchronized (lock) {
            Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> ref = iterator.next();
                Activity existing = ref.get();
                // Removes this activity and any cleared references in the same pass.
                if (existing == null || existing == activity) {
                    iterator.remove();
                }
            }

            Log.d(TAG, "Unregistered activity: " + activity.getClass().getSimpleName() +
                    " | Stack size: " + activityStack.size());

            // The closing flag is cleared only here, in reset(), in finishAllWithResult when
            // nothing is registered, and in finishAllActivities when it finishes nothing. After a
            // finish call clears the list, the first finished
            // activity's unregister lands here.
            if (activityStack.isEmpty()) {
                isClosing = false;
                Log.d(TAG, "All SDK activities closed. Reset closing flag.");
            }
        }
    }

    /**
     * Close/finish all registered SDK activities.
     * Call this when SDK needs to close completely.
     */
    public void finishAllActivities() {
        synchronized (lock) {
            if (isClosing) {
                Log.w(TAG, "Already closing SDK activities");
                return;
            }

            isClosing = true;
            Log.d(TAG, "Starting to finish all SDK activities. Count: " + activityStack.size());

            cleanupDeadReferences();

            // Finishes newest first. Entries already finishing or destroyed are skipped but still
            // dropped by the clear below.
            boolean finishedAny = false;
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                WeakReference<Activity> ref = activityStack.get(i);
                Activity activity = ref.get();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    Log.d(TAG, "Finishing activity: " + activity.getClass().getSimpleName());
                    activity.finish();
                    finishedAny = true;
                }
            }

            // Cleared immediately rather than waiting for onDestroy; later unregister calls find
            // an empty list.
            activityStack.clear();
            if (!finishedAny) {
                isClosing = false;
            }
        }
    }

    /**
     * Close all activities and return result to the entry point activity.
     *
     * @param resultCode The result code to set.
     * @param resultData The result intent data.
     */
    public void finishAllWithResult(int resultCode, Intent resultData) {
        synchronized (lock) {
            if (isClosing) {
                Log.w(TAG, "Already closing SDK activities");
                return;
            }

            isClosing = true;
            Log.d(TAG, "Starting to finish all SDK activities with result. Count: " + activityStack.size());

            cleanupDeadReferences();

            // With nothing registered the flag is reset and resultCode/resultData are delivered
            // nowhere.
            if (activityStack.isEmpty()) {
                Log.w(TAG, "No activities to finish");
                isClosing = false;
                return;
            }

            // The entry point is the oldest live, non-finishing entry. It is left for last so it
            // alone receives the result.
            Activity entryPointActivity = null;
            for (WeakReference<Activity> ref : activityStack) {
                Activity activity = ref.get();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    entryPointActivity = activity;
                    break;
                }
            }

            for (int i = activityStack.size() - 1; i >= 0; i--) {
                WeakReference<Activity> ref = activityStack.get(i);
                Activity activity = ref.get();
                if (activity != null &&
                    activity != entryPointActivity &&
                    !activity.isFinishing() &&
                    !activity.isDestroyed()) {
                    Log.d(TAG, "Finishing activity: " + activity.getClass().getSimpleName());
                    activity.finish();
                }
            }

            // setResult must come before finish, or the caller of the entry point does not receive
            // the result.
            if (entryPointActivity != null && !entryPointActivity.isFinishing()) {
                Log.d(TAG, "Setting result and finishing entry point: " +
                        entryPointActivity.getClass().getSimpleName());
                entryPointActivity.setResult(resultCode, resultData);
                entryPointActivity.finish();
            }

            activityStack.clear();
        }
    }

    /**
     * Get the count of currently registered (alive) activities.
     */
    public int getActivityCount() {
        synchronized (lock) {
            // Excludes only garbage-collected entries. Activities that are finishing or destroyed
            // but not yet unregistered are still counted.
            cleanupDeadReferences();
            return activityStack.size();
        }
    }

    /**
     * Check if SDK has any active activities.
     */
    public boolean hasActiveActivities() {
        return getActivityCount() > 0;
    }

    /**
     * Check if SDK is in the process of closing.
     */
    public boolean isClosing() {
        // Read without the lock; the value may change right after it is returned.
        return isClosing;
    }

    /**
     * Get the top (most recent) activity in the stack.
     */
    public Activity getTopActivity() {
        synchronized (lock) {
            cleanupDeadReferences();
            // Returns the newest entry that is neither finishing nor destroyed, or null if none
            // qualifies.
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                WeakReference<Activity> ref = activityStack.get(i);
                Activity activity = ref.get();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    return activity;
                }
            }
            return null;
        }
    }

    /**
     * Get the first (entry point) activity in the stack.
     * This is usually the activity that started the SDK.
     */
    public Activity getEntryPointActivity() {
        synchronized (lock) {
            cleanupDeadReferences();
            for (WeakReference<Activity> ref : activityStack) {
                Activity activity = ref.get();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    return activity;
                }
            }
            return null;
        }
    }

    /**
     * Not synchronized itself; callers must hold lock, as every caller here does.
     */
    private void cleanupDeadReferences() {
        Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> ref = iterator.next();
            if (ref.get() == null) {
                iterator.remove();
            }
        }
    }

    /**
     * Reset the manager state. Use with caution.
     */
    public void reset() {
        // Drops tracking without finishing anything; those activities' later unregister calls
        // simply find nothing to remove.
        synchronized (lock) {
            activityStack.clear();
            isClosing = false;
            Log.d(TAG, "SDKActivityManager reset");
        }
    }

    /**
     * Print current activity stack for debugging.
     */
    public void printStack() {
        synchronized (lock) {
            Log.d(TAG, "=== SDK Activity Stack ===");
            Log.d(TAG, "Stack size: " + activityStack.size());
            Log.d(TAG, "Is closing: " + isClosing);
            for (int i = 0; i < activityStack.size(); i++) {
                Activity activity = activityStack.get(i).get();
                String name = activity != null ? activity.getClass().getSimpleName() : "null (GC'd)";
                String state = "N/A";
                if (activity != null) {
                    if (activity.isFinishing()) {
                        state = "FINISHING";
                    } else if (activity.isDestroyed()) {
                        state = "DESTROYED";
                    } else {
                        state = "ACTIVE";
                    }
                }
                Log.d(TAG, "  [" + i + "] " + name + " - " + state);
            }
            Log.d(TAG, "========================");
        }
    }
}
