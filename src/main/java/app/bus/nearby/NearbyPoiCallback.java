/*
 * Turns point-of-interest search results for the nearby stations screen into station names. The
 * names go into the presenter's stationNames list, which is then passed to the view. On error the
 * list is emptied and the empty list shown, so the screen never keeps names from an earlier
 * search.
 */
package app.bus.nearby;

import app.location.Poi;
import app.location.PoiSearch;
import app.log.DebugLog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

public final class NearbyPoiCallback implements PoiSearch.Callback {
    public final NearbyStationsPresenter presenter;

    public NearbyPoiCallback(NearbyStationsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSearchError(int errCode) {
        DebugLog.info(this, "onSearchError code=" + errCode);
        this.presenter.stationNames.clear();
        NearbyStationsPresenter presenter = this.presenter;
        presenter.view.showStations(presenter.stationNames);
    }

    @Override
    public void onSearchResult(List<Poi> pois) {
        if (pois == null) {
            Intrinsics.checkNotNullParameter(pois, "pois");
            throw null;
        }
        // Cleared before filling so results replace, rather than add to, the previous search.
        presenter.stationNames.clear();

        Iterator<Poi> iterator = pois.iterator();
        while (iterator.hasNext()) {
            Poi poi = iterator.next();
            // Only POIs whose location city equals a fixed city name are kept. POIs with no
            // location or no name are dropped.
            if (Intrinsics.areEqual((Object) (poi.location != null ? poi.location.city : null), (Object) "珠海市")) {
                if (poi.name != null) {
                    // The literal bracketed suffix is stripped from each name before it is stored.
                    presenter.stationNames.add(StringsKt.replace(poi.name, "(公交站)", "", false));
                }
            }
        }

        presenter.view.showStations(presenter.stationNames);
    }
}
