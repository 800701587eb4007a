package app.location;

import android.location.Location;

/**
 * Hands the client's result to the presenter's listener; a missing location is handed on as null.
 */
public final class LocationListenerAdapter implements b.a.a.a.LocationCallback {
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
        LocationInfo info = new LocationInfo(location.getLongitude(), location.getLatitude(), null);
        if (location.getExtras() != null) {
            info.country = location.getExtras().getString("country");
            info.province = location.getExtras().getString("province");
            info.city = location.getExtras().getString("city");
            info.district = location.getExtras().getString("district");
            info.address = location.getExtras().getString("address");
        }
        listener.onLocationChanged(info);
    }
}
