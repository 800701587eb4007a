/*
 * Mutable location record. The constructor fills only the coordinates and the city, so country,
 * province, district and address stay null until assigned.
 */
package app.location;

/**
 * A located position with its address parts, as BusUserStore.saveCurrentLocation stores them.
 */
public final class LocationInfo {
    public double longitude;
    public double latitude;
    public String country;
    public String province;
    public String city;
    public String district;
    public String address;

    public LocationInfo(double longitude, double latitude, String city) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.city = city;
    }

    @Override
    public String toString() {
        // Only longitude, latitude and city appear in the text; the other address parts are left
        // out.
        return "LocationInfo(lon=" + longitude + ", lat=" + latitude + ", city=" + city + ")";
    }
}
