package poisearch;

/**
 * Stand-in for one result of the map service's place search.
 */
public final class PoiItem {
    public final String title;
    public final String type;
    public final double latitude;
    public final double longitude;
    public final String city;
    public final double distance;

    public PoiItem(String title, String type, double latitude, double longitude, String city, double distance) {
        this.title = title;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.distance = distance;
    }
}
