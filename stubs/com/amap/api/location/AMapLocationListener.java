package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK's listener: receives each located position (the SDK's
 * AMapLocation is a Location; only its coordinates are read here), or null when none is known.
 */
public interface AMapLocationListener {
    void onLocationChanged(Location location);
}
