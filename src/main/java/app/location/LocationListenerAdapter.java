/*
 * Converts location updates from the map client into LocationInfo values for an RLocationListener.
 */
package app.location;

import android.location.Location;

import com.amap.api.location.AMapLocationListener;

/**
 * Hands the client's result to the presenter's listener; a missing location is handed on as null.
 */
public final class LocationListenerAdapter implements AMapLocationListener {
    public final LocationHelper.RLocationListener listener;

    public LocationListenerAdapter(LocationHelper.RLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location == null) {
            listener.onLocationChanged(null);
            return;
        }
        // Only the coordinates are copied. The city is null here, as are the other address parts.
        listener.onLocationChanged(new LocationInfo(location.getLongitude(), location.getLatitude(), null));
    }
}
