/*
 * Turns a bus stop POI search into at most three nearby station names on the home screen. Results
 * are filtered to a fixed city and stripped of a bracketed suffix. The names then replace the
 * entries of the owner's collections that StringFilter selects, are shown through refreshEmptyView
 * and are saved with BusUserStore. A failed search removes the entries StringPredicate selects and
 * refreshes, without saving.
 */
package app.bus.search;


import app.bus.data.BusUserStore;
import app.location.Poi;
import app.location.PoiSearch;
import app.log.DebugLog;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LinesSearchCallback implements PoiSearch.Callback {
    public final HomePresenter owner;

    public LinesSearchCallback(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSearchError(int errCode) {
        DebugLog.info(this, "onSearchError code=" + errCode);
        CollectionsKt.removeAll(owner.collections, StringPredicate.INSTANCE);
        owner.activity.refreshEmptyView();
    }

    @Override
    public void onSearchResult(List<Poi> pois) {
        if (pois == null) {
            Intrinsics.checkNotNullParameter(pois, "pois");
            throw null;
        }
        ArrayList<String> stationNames = new ArrayList<>();
        // The city filter runs first, so the three-name cap counts only POIs that passed it.
        ArrayList<Poi> cityPois = new ArrayList<>();
        Iterator<Poi> iterator = pois.iterator();
        while (iterator.hasNext()) {
            Poi poi = iterator.next();
            if (Intrinsics.areEqual((Object) (poi.location != null ? poi.location.city : null), (Object) "珠海市")) {
                cityPois.add(poi);
            }
        }

        // keep at most three station names
        for (Poi poi : cityPois) {
            // Once three names are held, the remaining POIs are skipped. For example, five city
            // POIs whose first has no name yield the names of the second, third and fourth.
            if (stationNames.size() >= 3) {
                continue;
            }
            String name = poi.name;
            String stationName;
            if (name != null) {
                stationName = StringsKt.replace(name, "(公交站)", "", false);
            } else {
                stationName = null;
            }
            if (stationName != null) {
                stationNames.add(stationName);
            }
        }

        // Old entries are removed before the new names are appended, so the new names end up at
        // the end of collections.
        CollectionsKt.removeAll(owner.collections, StringFilter.INSTANCE);
        owner.collections.addAll(stationNames);
        owner.activity.refreshEmptyView();
        BusUserStore store = BusUserStore.INSTANCE;
        // Saved after the screen refresh; an empty list is saved too when no POI passes the
        // filter.
        BusUserStore.saveNearbyStations(stationNames);
    }
}
