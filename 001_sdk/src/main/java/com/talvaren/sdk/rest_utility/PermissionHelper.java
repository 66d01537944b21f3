/*
 * Requests Android runtime permissions for an Activity and reports one overall granted or denied
 * outcome to a callback the caller supplies. checkAndRequestPermissions stores the callback and
 * drops the permissions already held, then either asks the system for the rest or calls back at
 * once. The host Activity must forward its onRequestPermissionsResult to handlePermissionsResult,
 * which reads the grant codes and hands the outcome to the stored callback. The shortcut methods
 * only fix which pair of permissions is asked for.
 */
package com.talvaren.sdk.rest_utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    /**
     * This code is passed to requestPermissions and checked again in handlePermissionsResult; a
     * result carrying any other code is ignored and leaves the stored callback in place.
     */
    public  static  final  int PERMISSION_REQUEST_CODE=100;
    /**
     * One static callback is shared by every request. A second request made before the first
     * result arrives replaces the first caller's callback. The reference is cleared once the
     * result has been delivered.
     */
    private static  PermissionCallback permissionCallback;

    public interface PermissionCallback
    {
        void onPermissionGranted();
        void onPermissionDenied();
    }


    /**
     * A null permissions array throws NullPointerException at the loop. An empty array leaves
     * nothing to request, so the callback is told the permissions were granted at once.
     */
    public static void checkAndRequestPermissions(Activity activity, String[] permissions, PermissionCallback callback)
    {
        permissionCallback  =  callback;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String permission : permissions)
        {
            // Only permissions not yet granted are collected. For example, with CAMERA held and
            // RECORD_AUDIO not, requestCameraAndMic asks the system for RECORD_AUDIO alone.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
            {
                listPermissionsNeeded.add(permission);
            }
        }
        if (!listPermissionsNeeded.isEmpty())
        {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
        else
        {
            // The field is cleared before the callback runs, so a callback that starts a new
            // request keeps the callback it sets instead of having it wiped afterwards.
            PermissionCallback grantedCallback = permissionCallback;
            permissionCallback = null;
            if (grantedCallback != null)
                grantedCallback.onPermissionGranted();
        }
    }

    // Call this in Activity's onRequestPermissionsResult
    public static void handlePermissionsResult(int requestCode, @NonNull int[] grantResults)
    {
        if (requestCode == PERMISSION_REQUEST_CODE)
        {
            boolean allGranted = grantResults.length > 0;

            // An empty grantResults array means the request was interrupted, so it counts as
            // denied.
            for (int result : grantResults)
            {
                // One refusal is enough to deny the whole request. For example, if requestLocation
                // asks for both location permissions and only coarse is granted,
                // onPermissionDenied is called.
                if (result != PackageManager.PERMISSION_GRANTED)
                {
                    allGranted = false;
                    break;
                }
            }

            // This uses the same take-and-clear order as checkAndRequestPermissions. If no
            // callback is stored, the result is dropped without a report.
            PermissionCallback resultCallback = permissionCallback;
            permissionCallback = null;
            if (resultCallback != null)
            {
                if (allGranted)
                {
                    resultCallback.onPermissionGranted();
                }
                else
                {
                    resultCallback.onPermissionDenied();
                }
            }
        }
    }


    // ------------ Helper Shortcut Methods -------------

    public static void requestCameraAndMic(Activity activity, PermissionCallback callback) {
        checkAndRequestPermissions(activity, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        }, callback);
    }

    public static void requestLocation(Activity activity, PermissionCallback callback) {
        checkAndRequestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, callback);
    }

    public static void requestStorage(Activity activity, PermissionCallback callback) {
        checkAndRequestPermissions(activity, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, callback);
    }

    public static void requestContacts(Activity activity, PermissionCallback callback) {
        checkAndRequestPermissions(activity, new String[]{
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
        }, callback);
    }

    public static void requestPhone(Activity activity, PermissionCallback callback) {
        checkAndRequestPermissions(activity, new String[]{
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE
        }, callback);
    }
}
