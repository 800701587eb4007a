/*
 * Runs a keyword place query and converts each result into a Poi. Either the list or an error code
 * is reported through Callback.
 */
package app.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import poisearch.PoiItem;
import poisearch.PoiQuery;

/**
 * Searches places by keyword around a location and reports the page on the main thread.
 */
public final class PoiSearch {

    public interface Callback {
        void onSearchResult(List<Poi> pois);

        void onSearchError(int errCode);
    }

    public final void search(Context context, String keyword, LocationInfo location, int radius, int page, int size, Callback callback) {
        // The query and the callbacks both run inside the posted task on the main thread. Results
        // therefore arrive later, even when search is called from the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            List<PoiItem> items;
            try {
                items = new PoiQuery(keyword, location.latitude, location.longitude, radius, page, size).search(context);
            } catch (Exception e) {
                // Any exception is reported as ERROR_SERVICE, so the original cause never reaches
                // the callback.
                callback.onSearchError(PoiQuery.ERROR_SERVICE);
                return;
            }
            List<Poi> pois = new ArrayList<>();
            for (PoiItem item : items) {
                pois.add(new Poi(item.title, new LocationInfo(item.longitude, item.latitude, item.city)));
            }
            callback.onSearchResult(pois);
        });
    }
}
