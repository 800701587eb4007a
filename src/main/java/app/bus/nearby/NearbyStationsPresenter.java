/*
 * Drives the nearby stations screen. When a location fix arrives, it stops location updates and
 * starts a search for bus stops around that fix. NearbyPoiCallback writes the results into
 * stationNames and shows them. stationNames is created here and shared with that callback, which
 * clears and refills it on each search.
 */
package app.bus.nearby;

import app.base.ui.ActivityView;
import app.base.ui.LocationPresenter;
import app.location.LocationInfo;
import app.location.LocationHelper;
import app.location.PoiSearch;
import app.log.DebugLog;

import com.amap.api.location.AMapLocationClient;
import com.ixreza.chabus.R;
import com.ixreza.chabus.ui.bus.station.NearbyStationsAct;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NearbyStationsPresenter extends LocationPresenter<ActivityView> {
    public final ArrayList<String> stationNames;
    public final NearbyPoiCallback poiCallback;
    public final NearbyStationsAct view;

    public NearbyStationsPresenter(NearbyStationsAct view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        this.view = view;
        this.stationNames = new ArrayList<>();
        this.poiCallback = new NearbyPoiCallback(this);
    }

    @Override
    public ActivityView getView() {
        return this.view;
    }

    @Override
    public void onLocationChanged(LocationInfo location) {

        // Stopping the client first ends location updates after this fix, so later fixes do not
        // start more searches.
        LocationHelper helper = this.locationClient;
        if (helper != null) {
            AMapLocationClient client = helper.client;
            if (client != null) {
                client.stopLocation();
            }
        }

        DebugLog.info(this, "onLocationChanged location=" + location);
        // A null location shows a failure message and starts no search. Loading is only switched
        // on when a search actually starts.
        if (location != null) {
            view.setLoading(true);

            (new PoiSearch()).search(view, "公交站", location, 2000, 0, 20, poiCallback);
        } else {
            view.showMessage(R.string.get_location_fail);
        }

    }
}
