/*
 * Fetches one device location and hands its latitude and longitude to a GetLocationInterface
 * supplied at construction. getCurrentLocation builds the fused-location client and then checks
 * permission. If permission is granted and a GPS or network provider is on, it reads the cached
 * last location. When that is null, it requests a single high-accuracy update, whose result
 * arrives in mLocationCallback. Without permission it starts a permission request instead and
 * delivers nothing. Exceptions in the lookup paths are printed and swallowed, so a failure just
 * means no callback.
 */
package com.talvaren.sdk.rest_utility.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

public class GetCurrentLocation {
    Context context;
    /**
     * Request code sent with the permission request. The user's answer reaches the activity's
     * permission-result callback tagged with this value.
     */
    int PERMISSION_ID = 44;
    /**
     * Null until getCurrentLocation runs, and replaced again in requestNewLocationData, so
     * getLastLocation must not be reached before getCurrentLocation.
     */
    FusedLocationProviderClient mFusedLocationClient;
    GetLocationInterface locationInterface;

    public GetCurrentLocation(Context context, GetLocationInterface locationInterface) {
        this.context = context;
        this.locationInterface = locationInterface;
    }

    @SuppressLint("MissingPermission")
    private void getLastLocation(){
        // check if permissions are given
        if (checkPermissions()) {
            if (isLocationEnabled()) {
                // If both providers are off, this branch is skipped and no callback ever fires.
                mFusedLocationClient.getLastLocation().addOnCompleteListener(
                        new OnCompleteListener<Location>() {
                            @Override
                            public void onComplete(@NonNull Task<Location> task) {
                                try {
                                    // task.getResult() throws if the task failed; the catch below
                                    // then prints it and no location is delivered.
                                    Location location = task.getResult();
                                    if (location == null) {
                                        // no cached location, ask for a fresh one
                                        requestNewLocationData();
                                    } else {
                                        Log.i("current location ", String.valueOf(location.getLatitude()));
                                        locationInterface.updateLocation(location.getLatitude(), location.getLongitude());
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                );
            }
        } else {
            // The request is not retried here after the user answers; the caller has to call
            // getCurrentLocation again once permission is granted.
            requestPermissions();
        }
    }

    // method to request a single fresh location update
    @SuppressLint("MissingPermission")
    private void requestNewLocationData() {
        try {
            // setNumUpdates(1) ends the request after the first fix, so mLocationCallback fires at
            // most once. The intervals are in milliseconds.
            LocationRequest mLocationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(5)
                    .setFastestInterval(0)
                    .setNumUpdates(1);

            // Built from the constructor's context, not the one passed to getCurrentLocation.
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

            // Looper.myLooper() delivers results on the looper of the thread running this call,
            // which is the thread running the last-location listener.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // method to get the current location
    public void getCurrentLocation(Context context){
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        getLastLocation();
    }

    // method to check for permissions
    public boolean checkPermissions() {
        // True when either fine or coarse location is granted, because
        // PermissionUtil.checkPermissions accepts any single grant.
        return PermissionUtil.getInstance().checkPermissions(context, PermissionUtil.getInstance().getLocationPermission());
    }

    // method to request for permissions
    public void requestPermissions() {
        // Camera, storage and location are asked for together. context must be an Activity, or the
        // cast below throws ClassCastException outside PermissionUtil's try block.
        ArrayList<String[]> permissionList = new ArrayList<>();
        permissionList.add(PermissionUtil.getInstance().getCameraPermissions());
        permissionList.add(PermissionUtil.getInstance().getExternalStoragePermissions());
        permissionList.add(PermissionUtil.getInstance().getLocationPermission());

        PermissionUtil.getInstance().requestPermissions((Activity) context, permissionList, PERMISSION_ID);
    }

    // method to check if location is enabled
    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // With only one update requested, this last location is that single fix.
            Location mLastLocation = locationResult.getLastLocation();
            locationInterface.updateLocation(mLastLocation.getLatitude(), mLastLocation.getLongitude());
        }
    };
}
