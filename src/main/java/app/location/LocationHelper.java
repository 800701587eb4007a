package app.location;

/**
 * Holds the location client of a presenter.
 */
public final class LocationHelper {
    public b.a.a.a.c_2 client;

    public interface RLocationListener {
        void onLocationChanged(LocationInfo location);
    }
}
