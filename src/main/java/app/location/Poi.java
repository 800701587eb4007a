/*
 * Pairs a place name with its location. Both references are final, but the LocationInfo they point
 * to is itself mutable.
 */
package app.location;

/**
 * One place found by PoiSearch; location carries its coordinates and city.
 */
public final class Poi {
    public final String name;
    public final LocationInfo location;

    public Poi(String name, LocationInfo location) {
        this.name = name;
        this.location = location;
    }
}
