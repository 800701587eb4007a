/*
 * Keeps a location client in a public field and declares the callback through which located
 * positions reach a listener.
 */
package app.location;

import com.amap.api.location.AMapLocationClient;

/**
 * Holds the location client of a presenter.
 */
public final class LocationHelper {
    public AMapLocationClient client;

    public interface RLocationListener {
        void onLocationChanged(LocationInfo location);
    }
}
