/*
 * Opens the line details screen for a line id the server knows and checks the stations and the
 * nearest bus to the chosen stop. It also covers the timed refresh, favouriting, switching
 * direction and both failure paths. open waits until the presenter holds station groups with no
 * request pending, or until the screen is finishing, which is how an unknown id ends. The
 * presenter's stationGroups, pendingRequest and stationsLoaded fields are read directly to tell
 * when loading is done.
 */
package com.ixreza.chabus.ui.bus.line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bus.data.BusQueryAction;
import app.bus.data.BusUserStore;
import app.bus.data2.Line;
import app.bus.line.detail.BusLineDetailPresenter;

import com.ixreza.chabus.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class BusLineDetailActTest {

    @Before
    public void startServer() {
        TestSupport.startServer();
    }

    /** Opens the line through the launcher's intent and waits for its stations and first bus positions. */
    private static BusLineDetailAct open(String id, String station) {
        Line line = new Line(id, "1路", 0, null, null, null, null, null, null, null, 0, 2044);
        // The screen is built from the intent the launcher writes, so the extras it reads are the
        // ones real callers send.
        BusLineDetailAct act = Robolectric.buildActivity(BusLineDetailAct.class, BusLinesActTest.launched(
                v -> BusLineDetailAct.BusLineLauncher.launch$default(BusLineDetailAct.launcher, v, line, station, false, 8))).setup().get();
        BusLineDetailPresenter p = act.getPresenter();
        // The finishing check lets the unknown-id test return instead of waiting for groups that
        // never come.
        TestSupport.waitFor(() -> act.isFinishing() || !p.stationGroups.groups.isEmpty() && p.pendingRequest == null);
        return act;
    }

    private static String text(BusLineDetailAct act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void showsStationsBusesRefreshesChangesDirectionAndFavourites() {
        BusLineDetailAct act = open("1001", "海滨公园");
        BusLineDetailPresenter p = act.getPresenter();

        assertEquals(6, p.stations.size());
        assertEquals("拱北口岸", p.stations.get(0).getName());
        assertEquals(6, ((RecyclerView) act.findViewById(R.id.bus_station_rv)).getAdapter().getItemCount());
        assertEquals("拱北口岸 -> 香洲总站", text(act, R.id.line_from_to_tv));
        // The intent's station: the "8" bus standing at it does not count, the "5" bus two stations back does.
        assertEquals("2站", text(act, R.id.bus_station_count_tv));
        assertEquals("粤C10101", text(act, R.id.bus_plate_tv));

        // Tapping 市府: the "8" bus one station back counts.
        BusLinesActTest.clickRow(act.findViewById(R.id.bus_station_rv), 4);
        assertEquals("市府", p.selectedStation);
        assertEquals("1站", text(act, R.id.bus_station_count_tv));
        assertEquals("粤C10102", text(act, R.id.bus_plate_tv));

        // The timer's next tick asks for the positions again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.waitFor(() -> p.pendingRequest == null);
        // Clearing the groups after the first refresh means the next wait passes only when a later
        // tick has filled them again.
        p.stationGroups.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.waitFor(() -> !p.stationGroups.groups.isEmpty());

        assertFalse(BusLinesActTest.collectedShown(act));
        // Collecting changes which menu item the screen prepares, and collectedShown checks that
        // on a fresh menu.
        act.onOptionsItemSelected(new RoboMenuItem(R.id.collect));
        assertTrue(BusUserStore.isCollected(p.currentLine));
        assertTrue(BusLinesActTest.collectedShown(act));
        act.onOptionsItemSelected(new RoboMenuItem(R.id.collected));
        assertFalse(BusUserStore.isCollected(p.currentLine));

        act.findViewById(R.id.bottom_change_btn).performClick();
        // The other direction is a separate line id, 1002, and its stations arrive in reverse
        // order.
        TestSupport.waitFor(() -> "1002".equals(p.currentLine.getId()) && p.stationsLoaded);
        assertEquals("香洲总站", p.stations.get(0).getName());
        assertEquals("香洲总站 -> 拱北口岸", text(act, R.id.line_from_to_tv));
    }

    @Test
    public void unknownLineIdClosesTheScreenWithItsMessage() {
        BusLineDetailAct act = open("9999", null);
        assertTrue(act.isFinishing());
        assertEquals(act.getString(R.string.load_data_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedPositionsRequestShowsItsMessage() throws Exception {
        BusLineDetailAct act = open("1001", null);
        // The GetBusPosition url is shared by every test in the run. It is pointed at port 1,
        // where the request fails to connect, and restored in finally even when an assertion
        // fails.
        Field url = BusQueryAction.class.getField("url");
        url.setAccessible(true);
        Object served = url.get(BusQueryAction.GetBusPosition);
        url.set(BusQueryAction.GetBusPosition, "http://127.0.0.1:1/Handlers/BusQuery.ashx");
        try {
            // Clears earlier toasts so the wait below sees only one raised by this refresh.
            ShadowToast.reset();
            act.findViewById(R.id.bottom_refresh_btn).performClick();
            TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(act.getString(R.string.load_data_fail), ShadowToast.getTextOfLatestToast());
        } finally {
            url.set(BusQueryAction.GetBusPosition, served);
        }
    }
}
