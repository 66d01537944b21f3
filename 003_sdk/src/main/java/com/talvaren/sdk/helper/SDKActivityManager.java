package com.talvaren.sdk.helper;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.talvaren.sdk.core.AppreciateSDKCore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * SDKActivityManager - Manages all SDK activities in a stack
 *
 * This allows us to properly close all SDK activities from any point.
 */
public class SDKActivityManager {

    private static final String TAG = "SDKActivityManager";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile SDKActivityManager instance;

    // Stack to hold all active SDK activities
    private final List<WeakReference<Activity>> activityStack = new ArrayList<>();

    // Lock for thread safety
    private final Object lock = new Object();

    // Flag to track if SDK is in closing state
    private volatile boolean isClosing = false;

    private SDKActivityManager() {
        // Private constructor for singleton
    }

    /**
     * Get singleton instance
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
     * Register an activity when it's created
     * Called from onCreate in BaseSDKActivity
     */
    public void register(@NonNull Activity activity) {
        synchronized (lock) {
            // While closing, new activities are not tracked, so no later finishAllActivities or
            // finishAllWithResult call will finish them.
            if (isClosing) {
                Log.w(TAG, "Attempted to register activity while SDK is closing: " + activity.getClass().getSimpleName());
                return;
            }

            // Check if activity already registered
            for (WeakReference<Activity> ref : activityStack) {
                Activity existing = ref.get();
                if (existing != null && existing == activity) {
                    if (AppreciateSDKCore.isLoggingEnabled()) {
                        Log.d(TAG, "Activity already registered: " + activity.getClass().getSimpleName());
                    }
                    return;
                }
            }

            activityStack.add(new WeakReference<>(activity));
            if (AppreciateSDKCore.isLoggingEnabled()) {
                Log.d(TAG, "Registered activity: " + activity.getClass().getSimpleName() + " | Stack size: " + activityStack.size());
            }
        }
    }

    /**
     * Unregister an activity when it's destroyed
     * Called from onDestroy in BaseSDKActivity
     */
    public void unregister(@NonNull Activity activity) {
        synchronized (lock) {
            // Remove the activity and any dead references from the stack
            Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> ref = iterator.next();
                Activity existing = ref.get();
                // Entries whose activity was collected are dropped here too, so the list only
                // shrinks to empty once every live activity has unregistered.
                if (existing == null || existing == activity) {
                    iterator.remove();
                }
            }

            if (AppreciateSDKCore.isLoggingEnabled()) {
                Log.d(TAG, "Unregistered activity: " + activity.getClass().getSimpleName() + " | Stack size: " + activityStack.size());
            }

            // If stack is empty, reset the closing flag
            if (activityStack.isEmpty()) {
                isClosing = false;
                if (AppreciateSDKCore.isLoggingEnabled()) {
                    Log.d(TAG, "All SDK activities closed. Reset closing flag.");
                }
            }
        }
    }

    /**
     * Finish all SDK activities in the stack (in reverse order)
     */
    public void finishAllActivities() {
        synchronized (lock) {
            if (isClosing) {
                Log.w(TAG, "Already closing SDK activities");
                return;
            }

            // The flag is set under the lock before anything finishes, so a second close request
            // returns at once. The finished activities' onDestroy then calls unregister on the
            // cleared list, which clears the flag again.
            isClosing = true;

            if (AppreciateSDKCore.isLoggingEnabled()) {
                Log.d(TAG, "Starting to finish all SDK activities. Count: " + activityStack.size());
            }

            // Clean up dead references first
            cleanupDeadReferences();

            if (activityStack.isEmpty()) {
                Log.w(TAG, "No activities to finish");
                isClosing = false;
                return;
            }

            // Finish all activities in reverse order (top of stack first)
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                WeakReference<Activity> ref = activityStack.get(i);
                Activity activity = ref.get();
                // Already finishing or destroyed activities are skipped so finish() is not called
                // on them twice.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    if (AppreciateSDKCore.isLoggingEnabled()) {
                        Log.d(TAG, "Finishing activity: " + activity.getClass().getSimpleName());
                    }
                    activity.finish();
                }
            }

            // Clear the stack
            activityStack.clear();
        }
    }

    /**
     * Finish all SDK activities and set result for the first activity (entry point)
     *
     * @param resultCode The result code to send back
     * @param resultData The result intent to send back
     */
    public void finishAllWithResult(int resultCode, Intent resultData) {
        synchronized (lock) {
            if (isClosing) {
                Log.w(TAG, "Already closing SDK activities");
                return;
            }

            isClosing = true;

            if (AppreciateSDKCore.isLoggingEnabled()) {
                Log.d(TAG, "Starting to finish all SDK activities with result. Count: " + activityStack.size());
            }

            // Clean up dead references first
            cleanupDeadReferences();

            if (activityStack.isEmpty()) {
                Log.w(TAG, "No activities to finish");
                isClosing = false;
                return;
            }

            // Find the entry point activity (first in stack) to set result on it
            Activity entryPointActivity = null;
            // The entry point is the oldest live activity that is not finishing. The result goes
            // to it, so whoever started that activity receives resultCode and resultData.
            for (WeakReference<Activity> ref : activityStack) {
                Activity activity = ref.get();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    entryPointActivity = activity;
                    break;
                }
            }

            // Finish all activities except the entry point (in reverse order)
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                WeakReference<Activity> ref = activityStack.get(i);
                Activity activity = ref.get();
                // Every other activity is finished first, top of stack down, and the entry point
                // last.
                if (activity != null && activity != entryPointActivity && !activity.isFinishing() && !activity.isDestroyed()) {
                    if (AppreciateSDKCore.isLoggingEnabled()) {
                        Log.d(TAG, "Finishing activity: " + activity.getClass().getSimpleName());
                    }
                    activity.finish();
                }
            }

            // Now set result and finish the entry point activity
            if (entryPointActivity != null && !entryPointActivity.isFinishing()) {
                if (AppreciateSDKCore.isLoggingEnabled()) {
                    Log.d(TAG, "Setting result and finishing entry point: " + entryPointActivity.getClass().getSimpleName());
                }
                entryPointActivity.setResult(resultCode, resultData);
                entryPointActivity.finish();
            }

            // Clear the stack
            activityStack.clear();
        }
    }

    /**
     * Get the number of active SDK activities
     */
    public int getActivityCount() {
        synchronized (lock) {
            cleanupDeadReferences();
            return activityStack.size();
        }
    }

    /**
     * Check if any SDK activities are still active
     */
    public boolean hasActiveActivities() {
        // Any uncollected activity counts, including one that is finishing or already destroyed.
        return getActivityCount() > 0;
    }

    /**
     * Check if SDK is in closing state
     */
    public boolean isClosing() {
        // Read without the lock. The value can change right after it is returned.
        return isClosing;
    }

    /**
     * Get the topmost activity in the stack that is not finishing or destroyed
     */
    public Activity getTopActivity() {
        synchronized (lock) {
            cleanupDeadReferences();
            // Returns null when every tracked activity is finishing, destroyed or collected.
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity activity = activityStack.get(i).get();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    return activity;
                }
            }
            return null;
        }
    }

    /**
     * Get the entry point activity (first in stack)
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
     * Clean up references to garbage collected activities
     */
    private void cleanupDeadReferences() {
        // Callers must hold lock, because the ArrayList is not safe to iterate while another
        // thread changes it.
        Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> ref = iterator.next();
            if (ref.get() == null) {
                iterator.remove();
            }
        }
    }

    /**
     * Reset the manager
     */
    public void reset() {
        synchronized (lock) {
            // Drops every reference without finishing any activity. Those activities stay open but
            // are no longer tracked.
            activityStack.clear();
            isClosing = false;
            if (AppreciateSDKCore.isLoggingEnabled()) {
                Log.d(TAG, "SDKActivityManager reset");
            }
        }
    }

    /**
     * Print current stack for debugging
     */
    public void printStack() {
        synchronized (lock) {
            Log.d(TAG, "=== SDK Activity Stack ===");
            Log.d(TAG, "Stack size: " + activityStack.size());
            Log.d(TAG, "Is closing: " + isClosing);
            for (int i = 0; i < activityStack.size(); i++) {
                WeakReference<Activity> ref = activityStack.get(i);
                Activity activity = ref.get();
                String name = activity != null ? activity.getClass().getSimpleName() : "null (GC'd)";
                // isFinishing is tested first, so an activity that is both finishing and destroyed
                // shows as FINISHING.
                String state = activity != null ? (activity.isFinishing() ? "FINISHING" : (activity.isDestroyed() ? "DESTROYED" : "ACTIVE")) : "N/A";
                Log.d(TAG, "  [" + i + "] " + name + " - " + state);
            }
            Log.d(TAG, "========================");
        }
    }
}
