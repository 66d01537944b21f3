/*
 * Callback that receives one location fix as latitude and longitude, in degrees.
 */
package com.talvaren.sdk.rest_utility.util;

public interface GetLocationInterface {
    void updateLocation(double latitude, double longitude);
}
