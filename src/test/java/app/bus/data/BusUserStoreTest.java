/*
 * Exercises BusUserStore's favourites, history and nearby-station storage under Robolectric. The
 * tests check newest-first ordering, one row per repeated history entry, removal by each accepted
 * argument type, the twenty-item favourites cap, and the comma-joined format of the nearby list.
 */
package app.bus.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.bus.data2.CollectionItem;
import app.bus.data2.HistoryItem;
import app.bus.data2.Line;
import app.bus.data2.Station;
import app.prefs.Prefs;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusUserStoreTest {
    /**
     * The store puts this prefix before a station name to form a station favourite's id, so the
     * test compares against it rather than against the bare name.
     */
    private static final String STATION_PREFIX = "\u73e0\u6d77\u5e02-";

    private static Line line(String id) {
        // Only id, name and the two end stations are set; the end stations feed the favourite's
        // info text.
        return new Line(id, "Line " + id, 0, "From", "To", null, null, null, null, null, 0);
    }

    private static void nextMillis() throws InterruptedException {
        // Sleeps a few milliseconds so consecutive writes get distinct modification times, which
        // keeps the newest-first order deterministic.
        Thread.sleep(3);
    }

    @Test
    public void favouriteLineAndStation() throws Exception {
        Line line = line("L1");
        assertFalse(BusUserStore.isCollected(line));
        BusUserStore.addCollection(line);
        nextMillis();
        BusUserStore.addCollection("Gongbei");
        assertTrue(BusUserStore.isCollected(line));
        assertTrue(BusUserStore.isCollected("Gongbei"));

        List<CollectionItem> items = BusUserStore.getCollections();
        assertEquals(2, items.size());
        // newest first
        assertEquals(STATION_PREFIX + "Gongbei", items.get(0).id);
        // Type 2 marks a station favourite and type 1 a line. A line's info is its from and to
        // stations joined by an arrow.
        assertEquals(2, items.get(0).type);
        assertEquals("L1", items.get(1).id);
        assertEquals(1, items.get(1).type);
        assertEquals("From -> To", items.get(1).info);

        // Removing the line leaves the station favourite in place, so removal matches a single
        // item.
        BusUserStore.removeCollection(line);
        assertFalse(BusUserStore.isCollected(line));
        assertTrue(BusUserStore.isCollected("Gongbei"));
        BusUserStore.removeCollection("Gongbei");
        assertTrue(BusUserStore.getCollections().isEmpty());
    }

    @Test
    public void historyOfTheSameLineKeepsOneRowWithTheNewerTime() throws Exception {
        BusUserStore.addHistory(line("L1"));
        // The first stored time is kept so the test can show that the second add refreshes it
        // instead of adding a row.
        long first = BusUserStore.getHistory().get(0).dataModifiedTime;
        nextMillis();
        BusUserStore.addHistory(line("L1"));
        List<HistoryItem> history = BusUserStore.getHistory();
        assertEquals(1, history.size());
        assertTrue(history.get(0).dataModifiedTime > first);
    }

    @Test
    public void historyRemovesByEachTypeAndClears() throws Exception {
        BusUserStore.addHistory(line("L1"));
        BusUserStore.addHistory("A");
        BusUserStore.addHistory("B");
        BusUserStore.addHistory("C");
        BusUserStore.addHistory(line("L2"));

        // Each removal uses a different argument type: a Line, a station name, a Station, and the
        // stored HistoryItem. The Station's id "id" matches nothing, so B is removed by name.
        BusUserStore.removeHistory(line("L1"));
        BusUserStore.removeHistory("A");
        BusUserStore.removeHistory(new Station("id", "B", null, null, null));
        HistoryItem c = null;
        for (HistoryItem item : BusUserStore.getHistory()) {
            if ("C".equals(item.name)) {
                c = item;
            }
        }
        BusUserStore.removeHistory(c);
        List<HistoryItem> history = BusUserStore.getHistory();
        assertEquals(1, history.size());
        assertEquals("L2", history.get(0).id);

        BusUserStore.clearHistory();
        assertTrue(BusUserStore.getHistory().isEmpty());
    }

    @Test
    public void favouritesAboveTwentyKeepTheNewest() throws Exception {
        // Twenty-two adds with distinct times exceed the cap of twenty by two. The two oldest, S1
        // and S2, are dropped, and S22 down to S3 remain.
        for (int i = 1; i <= 22; i++) {
            BusUserStore.addCollection("S" + i);
            nextMillis();
        }
        List<CollectionItem> items = BusUserStore.getCollections();
        assertEquals(20, items.size());
        assertEquals("S22", items.get(0).name);
        assertEquals("S3", items.get(19).name);
        assertFalse(BusUserStore.isCollected("S1"));
        assertFalse(BusUserStore.isCollected("S2"));
    }

    @Test
    public void nearbyStationsRoundTrip() {
        // With nothing saved, the result is null, not an empty list.
        assertNull(BusUserStore.getNearbyStations());
        BusUserStore.saveNearbyStations(Arrays.asList("A", "", "B"));
        assertEquals(Arrays.asList("A", "", "B"), BusUserStore.getNearbyStations());
        BusUserStore.saveNearbyStations(Collections.singletonList("A"));
        assertEquals(Collections.singletonList("A"), BusUserStore.getNearbyStations());

        // The raw value "A,B," shows the stored format: names joined by commas, where a trailing
        // comma yields an empty last entry.
        Prefs.preferences.edit().putString("nearby_stations", "A,B,").commit();
        assertEquals(Arrays.asList("A", "B", ""), BusUserStore.getNearbyStations());
        // A blank stored string, or an empty saved list below, reads back as null.
        Prefs.preferences.edit().putString("nearby_stations", "  ").commit();
        assertNull(BusUserStore.getNearbyStations());

        BusUserStore.saveNearbyStations(Collections.<String>emptyList());
        assertNull(BusUserStore.getNearbyStations());
    }
}
