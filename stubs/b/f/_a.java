package b.f;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import b.a.a.a.LocationCallback;
import b.a.a.a.e_2;

/**
 * Stand-in for the location SDK's client delegate: on start it posts the newest last known position of
 * the device's providers to the listener on the main thread (null when there is none).
 */
public class _a {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public LocationCallback listener;
    public e_2 option = new e_2();
    private final Runnable report = this::report;

    public _a(Context context) {
        this.context = context;
    }

    public void a(LocationCallback listener) {
        this.listener = listener;
    }

    public void start() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        handler.removeCallbacks(report);
    }

    private void report() {
        LocationCallback target = listener;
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
            hb.a(e, "AMapLocationClient", "getLastKnownLocation");
        }
        target.onLocationChanged(best);
        if (!option.onceLocation) {
            handler.postDelayed(report, 2000);
        }
    }
}
