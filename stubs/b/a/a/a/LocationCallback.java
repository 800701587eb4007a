package b.a.a.a;

import android.location.Location;

/**
 * Stand-in for the location SDK's listener: receives each located position, or null when none is known.
 */
public interface LocationCallback {
    void onLocationChanged(Location location);
}
