/*
 * Drives the nearby-station feature through real activities under Robolectric. A server is started
 * through TestSupport, and the permissions and last known GPS fix are set through shadows. The
 * assertions read the presenters' lists, the stored preferences, the next started intent and the
 * latest toast.
 */
package app.bus.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import app.bus.data.BusUserStore;
import app.prefs.Prefs;

import com.ixreza.chabus.R;
import com.ixreza.chabus.ui.bus.line.BusLinesAct;
import com.ixreza.chabus.ui.bus.station.NearbyStationsAct;
import com.ixreza.chabus.ui.home.HomeAct;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class NearbyStationsTest {
    /**
     * The three location permissions the screens request. The tests either grant all three or
     * answer the request with a mix.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};

    /**
     * Grants the permissions and, when located is true, sets a current GPS fix. With false no fix
     * is set, and the third test expects the location failure toast.
     */
    private static void grantAndLocate(boolean located) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        if (located) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(22.2250);
            location.setLongitude(113.5420);
            location.setTime(System.currentTimeMillis());
            LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        }
    }

    @Test
    public void homeShowsAndStoresTheThreeNearestStationsOfTheCity() {
        TestSupport.startServer();
        grantAndLocate(true);
        HomeAct act = Robolectric.buildActivity(HomeAct.class).setup().get();
        // Results arrive asynchronously, so the test waits. The stored list is null until the
        // first save.
        TestSupport.waitFor(() -> BusUserStore.getNearbyStations() != null);

        // Home keeps three names, while the nearby screen in the next test lists a fourth.
        assertEquals(Arrays.asList("华润万家", "明珠站", "拱北口岸"), BusUserStore.getNearbyStations());
        // The presenter's collections begin with these same three names.
        assertEquals(Arrays.asList("华润万家", "明珠站", "拱北口岸"), act.getPresenter().collections.subList(0, 3));
        // The fix's 113.5420 is stored as "113.542", the number's string form.
        assertEquals("113.542", Prefs.preferences.getString("cur_loc_lon", null));
    }

    @Test
    public void nearbyScreenListsTheStationsWithinTheRadiusAndOpensOne() {
        TestSupport.startServer();
        grantAndLocate(true);
        NearbyStationsAct act = Robolectric.buildActivity(NearbyStationsAct.class).setup().get();
        TestSupport.waitFor(() -> !act.getPresenter().stationNames.isEmpty());

        assertEquals(Arrays.asList("华润万家", "明珠站", "拱北口岸", "夏湾"), act.getPresenter().stationNames);
        RecyclerView list = act.findViewById(R.id.content_rv);
        // Measured and laid out by hand, so the list has child views before the click.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        // Clicks the third row; the next started activity must be the station's lines screen.
        list.getChildAt(2).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(BusLinesAct.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedPermissionAndMissingLocationShowTheirMessages() {
        NearbyStationsAct act = Robolectric.buildActivity(NearbyStationsAct.class).setup().get();
        assertNotNull(shadowOf(act).getLastRequestedPermission());
        // Two denials out of three are enough to show the refusal message.
        act.onRequestPermissionsResult(100, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals(act.getString(R.string.location_permissions_unavailable), ShadowToast.getTextOfLatestToast());

        // Permissions are now granted but no fix exists, so a new request must end in the location
        // failure toast.
        grantAndLocate(false);
        act.getPresenter().requestLocation();
        TestSupport.waitFor(() -> act.getString(R.string.get_location_fail).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedSearchShowsNoData() {
        NearbyStationsAct act = Robolectric.buildActivity(NearbyStationsAct.class).setup().get();
        // A stale entry lets the test show that the error path clears old names instead of keeping
        // them.
        act.getPresenter().stationNames.add("stale");
        act.getPresenter().poiCallback.onSearchError(1800);
        assertEquals(0, act.getPresenter().stationNames.size());
        assertEquals(act.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
    }
}
