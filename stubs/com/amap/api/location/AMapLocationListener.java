package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK's listener: receives each located position, or null when none
 * is known.
 */
public interface AMapLocationListener {
    void onLocationChanged(Location location);
}
