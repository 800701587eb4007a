package poisearch;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the map service's place search around a point: it searches the small place list
 * pois.tsv beside this file (name, type, latitude, longitude, city) by keyword within the radius,
 * nearest first, and returns the requested page.
 */
public final class PoiQuery {
    public static final int ERROR_SERVICE = 1800;

    public final String keyword;
    public final double latitude;
    public final double longitude;
    public final int radius;
    public final int page;
    public final int size;

    public PoiQuery(String keyword, double latitude, double longitude, int radius, int page, int size) {
        this.keyword = keyword;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.page = page;
        this.size = size;
    }

    /**
     * The context argument is never used in this stub, while the map service's own search sends
     * the query over the network.
     */
    public List<PoiItem> search(Context context) throws IOException {
        if (keyword == null || keyword.isEmpty() || radius <= 0 || page < 0 || size <= 0) {
            throw new IllegalArgumentException("invalid query");
        }
        List<PoiItem> found = new ArrayList<>();
        InputStream in = PoiQuery.class.getResourceAsStream("pois.tsv");
        if (in == null) {
            throw new IOException("pois.tsv missing");
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String row;
            while ((row = reader.readLine()) != null) {
                String[] cells = row.split("\t");
                if (cells.length < 5 || row.startsWith("#")) {
                    continue;
                }
                double lat = Double.parseDouble(cells[2]);
                double lng = Double.parseDouble(cells[3]);
                double distance = distance(latitude, longitude, lat, lng);
                if (distance <= radius && (cells[0].contains(keyword) || cells[1].contains(keyword))) {
                    found.add(new PoiItem(cells[0], cells[1], lat, lng, cells[4], distance));
                }
            }
        }
        found.sort(Comparator.comparingDouble(item -> item.distance));
        int from = Math.min(page * size, found.size());
        return new ArrayList<>(found.subList(from, Math.min(from + size, found.size())));
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
