/*
 * Holds the app's runtime permission groups as fixed string arrays on a lazily created singleton,
 * and wraps the platform calls that check and request them. A check treats a group as granted when
 * any one of its permissions is granted, or when the group is empty. That matters because the
 * storage group is empty from Android 13 on. The request methods either pass one group straight to
 * ActivityCompat, flatten a list of groups into one array, or hand the strings to an
 * ActivityResultLauncher whose callback receives the answer.
 */
package com.talvaren.sdk.rest_utility.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;

public class PermissionUtil {

    /**
     * Created on the first getInstance call; every caller shares the permission arrays on this one
     * object.
     */
    private static PermissionUtil instance;

    private final String[] phoneStatePermission = {
            Manifest.permission.READ_PHONE_STATE
    };

    private final String[] sendSMSPermission = {
            Manifest.permission.SEND_SMS
    };

    private final String[] simBindingPermission = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.SEND_SMS
    };

    private final String[] pushNotificationPermission = {
            Manifest.permission.POST_NOTIFICATIONS
    };

    private final String[] externalStoragePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private final String[] writeStoragePermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private final String[] externalStoragePermissions13 = {
            Manifest.permission.READ_MEDIA_IMAGES
    };

    private final String[] cameraPermissions = {Manifest.permission.CAMERA};

    private final String[] locationPermission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final String[] readContactPermissions = {Manifest.permission.READ_CONTACTS};

    /**
     * synchronized, so two threads cannot each create their own instance on first use.
     */
    public synchronized static PermissionUtil getInstance() {
        if(instance == null){
            instance = new PermissionUtil();
        }
        return instance;
    }

    /**
     * These getters return the shared arrays themselves, not copies, so a caller that writes into
     * one changes it for every later caller.
     */
    public String[] getPhoneStatePermission() {
        return phoneStatePermission;
    }

    public String[] getSendSMSPermission() {
        return sendSMSPermission;
    }

    public String[] getSimBindingPermission() {
        return simBindingPermission;
    }

    public String[] getPushNotificationPermission() {
        return pushNotificationPermission;
    }

    public String[] getExternalStoragePermissions() {
        // no storage permission is requested from Android 13 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The empty array reads as granted in checkPermissions and adds nothing when merged in
            // the list form of requestPermissions.
            return new String[0];
        }

        return externalStoragePermissions;
    }

    public String[] getCameraPermissions() {
        return cameraPermissions;
    }

    public String[] getContactPermissions() {
        return readContactPermissions;
    }

    public String[] getLocationPermission() {
        return locationPermission;
    }

    /**
     * Any-of check: with only ACCESS_COARSE_LOCATION granted, the location group returns true at
     * its second element. It returns false only when every listed permission is denied.
     */
    public boolean checkPermissions(Context context, String[] permission) {
        // returns true if no permission is needed
        if(permission.length == 0) return true;

        // returns true as soon as any one of the permissions is already granted
        for (String result : permission) {
            System.out.println("context = " + context);
            System.out.println("result = " + result);
            if (ActivityCompat.checkSelfPermission(context, result) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public void requestPermissions(Activity activity, String[] permission, int requestCode){
        try {
            // Any exception from the request is printed and swallowed, so the caller gets no sign
            // that it failed.
            ActivityCompat.requestPermissions(activity, permission, requestCode);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void requestFragmentPermissions(String permission, ActivityResultLauncher<String> requestPermissionLauncher){
        // The answer arrives in the callback the launcher was registered with, not as a return
        // value.
        requestPermissionLauncher.launch(permission);
    }

    public void requestFragmentMultiplePermissions(Context context, String[] permission, ActivityResultLauncher<String[]> requestMultiplePermissionsLauncher){
        requestMultiplePermissionsLauncher.launch(permission);
    }

    /**
     * Concatenates the groups in list order. From GetCurrentLocation below Android 13 this gives
     * CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION,
     * ACCESS_COARSE_LOCATION. From Android 13 on, the storage group is empty and only three
     * entries remain.
     */
    public void requestPermissions(Activity activity, ArrayList<String[]> permissions, int requestCode){
        try {
            ArrayList<String> finalPermission = new ArrayList<>();
            for(int i = 0; i < permissions.size(); i++){
                finalPermission.addAll(Arrays.asList(permissions.get(i)));
            }

            // Copied into an array because ActivityCompat.requestPermissions takes a String[].
            String[] permission = new String[finalPermission.size()];

            for(int i = 0; i < finalPermission.size(); i++){
                permission[i] = finalPermission.get(i);
            }

            ActivityCompat.requestPermissions(activity, permission, requestCode);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String[] getWriteStoragePermission() {
        return writeStoragePermission;
    }
}
