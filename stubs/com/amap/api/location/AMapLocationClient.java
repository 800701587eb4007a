package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the AMap location SDK's client (the device's positioning is not rebuilt): on start it
 * posts the newest last known position of the device's providers, as Android's LocationManager
 * holds it, to the listener on the main thread (null when there is none).
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    /** Stops locating and releases the listener. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        AMapLocationListener target = listener;
        if (target == null) {
            return;
        }
        Location best = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            Log.e("AMapLocationClient", "getLastKnownLocation", e);
        }
        target.onLocationChanged(best);
        if (!option.onceLocation) {
            // Repeats every 2000 ms whatever interval is set on the option, whereas the AMap SDK
            // repeats at the option's interval, which defaults to 2000 ms.
            handler.postDelayed(report, 2000);
        }
    }
}
