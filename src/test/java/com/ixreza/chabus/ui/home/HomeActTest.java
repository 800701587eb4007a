/*
 * Exercises the home screen's combined list of favourites and history, its taps and deletions, and
 * the search box. start waits until the refresh layout stops refreshing, which marks the home load
 * as finished. laidOut forces a tall layout so every row is a child of the RecyclerView and child
 * indices equal adapter positions. Entries go straight into BusUserStore before the screen starts,
 * and the asserted orders show both sections sorted newest first.
 */
package com.ixreza.chabus.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bus.data.BusUserStore;
import app.bus.data2.CollectionItem;
import app.bus.data2.HistoryItem;
import app.bus.data2.Line;

import com.ixreza.chabus.R;
import com.ixreza.chabus.ui.bus.CollectionsListAct;
import com.ixreza.chabus.ui.bus.line.BusLineDetailAct;
import com.ixreza.chabus.ui.bus.line.BusLinesAct;
import com.ixreza.chabus.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class HomeActTest {
    private static final Line LINE_1 = new Line("1001", "1路", 0, "拱北口岸", "香洲总站", null, null, null, null, null, 0);
    private static final Line LINE_2 = new Line("2001", "2路", 0, "拱北口岸", "香洲总站", null, null, null, null, null, 0);

    private static HomeAct start() {
        TestSupport.startServer();
        HomeAct act = Robolectric.buildActivity(HomeAct.class).setup().get();
        RefreshLayout refresh = act.findViewById(R.id.refresh_layout);
        TestSupport.waitFor(() -> !refresh.isRefreshing());
        return act;
    }

    /** Favourites 吉大 (newest) and 1路, history 2路 (newest) and 前山. */
    private static void storeFavouritesAndHistory() throws InterruptedException {
        BusUserStore.addCollection(LINE_1);
        // The pauses keep entries stored one after another from sharing a time, so the
        // newest-first order is fixed.
        Thread.sleep(3);
        BusUserStore.addCollection("吉大");
        BusUserStore.addHistory("前山");
        Thread.sleep(3);
        BusUserStore.addHistory(LINE_2);
    }

    private static RecyclerView laidOut(HomeAct act, int id) {
        RecyclerView list = act.findViewById(id);
        // Made visible so that a hidden list still lays out its rows.
        list.setVisibility(View.VISIBLE);
        // 4000 pixels high holds every row these tests create, so no row is left unbound off
        // screen.
        list.measure(1000, 4000);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private static Intent next(HomeAct act, Class<?> screen) {
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void type(HomeAct act, String text, int results) {
        ((EditText) act.findViewById(R.id.search_et)).setText(text);
        // The result count shows that the text has been handled, since results arrive after
        // setText returns.
        TestSupport.waitFor(() -> act.getPresenter().historyItems.size() == results);
    }

    @Test
    public void emptyViewWithoutFavouritesAndHistory() {
        HomeAct act = start();
        assertEquals(0, act.getPresenter().collections.size());
        assertEquals(View.VISIBLE, act.findViewById(R.id.no_content).getVisibility());
    }

    @Test
    public void sectionedListAndItsTaps() throws Exception {
        storeFavouritesAndHistory();
        HomeAct act = start();
        List<Object> items = act.getPresenter().collections;
        assertEquals(4, items.size());
        assertEquals("吉大", ((CollectionItem) items.get(0)).name);
        assertEquals("1路", ((CollectionItem) items.get(1)).name);
        assertEquals("2路", ((HistoryItem) items.get(2)).name);
        assertEquals("前山", ((HistoryItem) items.get(3)).name);
        assertEquals(View.GONE, act.findViewById(R.id.no_content).getVisibility());

        RecyclerView list = laidOut(act, R.id.content_rv);
        String[] headers = new String[4];
        for (int i = 0; i < 4; i++) {
            // Only the first row of each section shows its header, so the expected array reads
            // title, null, title, null.
            View header = list.getChildAt(i).findViewById(R.id.item_header);
            headers[i] = header.getVisibility() == View.VISIBLE
                    ? ((TextView) header.findViewById(R.id.item_header_text)).getText().toString() : null;
        }
        assertEquals(Arrays.asList("收藏", null, "历史记录", null), Arrays.asList(headers));

        // favourite station and line open without adding history; history rows add it again
        list.getChildAt(0).performClick();
        Intent station = next(act, BusLinesAct.class);
        assertEquals("吉大", station.getStringExtra("station"));
        // Each default is the opposite of the expected value, so a missing extra fails the check.
        assertFalse(station.getBooleanExtra("add_history", true));
        list.getChildAt(1).performClick();
        Intent line = next(act, BusLineDetailAct.class);
        assertEquals("1001", ((Line) line.getParcelableExtra("line")).getId());
        assertFalse(line.getBooleanExtra("add_history", true));
        list.getChildAt(2).performClick();
        assertTrue(next(act, BusLineDetailAct.class).getBooleanExtra("add_history", false));
        list.getChildAt(3).performClick();
        assertEquals("前山", next(act, BusLinesAct.class).getStringExtra("station"));

        // The more button on the favourites header opens the full favourites screen.
        list.getChildAt(0).findViewById(R.id.item_header_more).performClick();
        next(act, CollectionsListAct.class);
    }

    /** A finger tap on the row at the middle of child's area. */
    private static void tap(View row, View child) {
        // The coordinates come from child's left and top, which are relative to its parent. They
        // are sent to the row as a down and, 50 ms later, an up, which the row takes as a tap on
        // that child.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Running the looper lets any start posted by the tap happen before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recycledRowsTakeOnlyTheTapsOfTheEntryTheyShow() {
        // One nearby station and one favourite give a list with the station at position 0 and the
        // favourite at 1.
        BusUserStore.saveNearbyStations(Arrays.asList("拱北口岸"));
        BusUserStore.addCollection("吉大");
        HomeAct act = start();
        RecyclerView list = laidOut(act, R.id.content_rv);
        RecyclerView.ViewHolder stationRow = list.getChildViewHolder(list.getChildAt(0));
        RecyclerView.ViewHolder favouriteRow = list.getChildViewHolder(list.getChildAt(1));
        // drops what home started by itself (the location permission request)
        while (shadowOf(act).getNextStartedActivity() != null) {
        }

        // the station row bound again as the favourite opens the favourite
        list.getAdapter().onBindViewHolder(stationRow, 1);
        // The tap goes through the row's touch handling rather than performClick, so it reaches
        // whichever listener the latest bind set.
        tap(stationRow.itemView, stationRow.itemView.findViewById(R.id.content_container));
        assertEquals("吉大", next(act, BusLinesAct.class).getStringExtra("station"));

        // the favourite row bound again as the station opens nothing from its header
        list.getAdapter().onBindViewHolder(favouriteRow, 0);
        tap(favouriteRow.itemView, favouriteRow.itemView.findViewById(R.id.item_header));
        // The header of a row rebound as the station starts nothing, so no tap handler from its
        // favourite binding is left on it.
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void deleteOneHistoryRowThenClearAll() throws Exception {
        storeFavouritesAndHistory();
        HomeAct act = start();
        RecyclerView list = laidOut(act, R.id.content_rv);
        // Row 3 is the oldest history entry, and deleting it removes it from both the store and
        // the presenter's list.
        list.getChildAt(3).findViewById(R.id.delete).performClick();
        assertEquals(1, BusUserStore.getHistory().size());
        assertEquals(3, act.getPresenter().collections.size());

        // Laid out again because the delete changed the rows, which leaves row 2 as the history
        // header.
        list = laidOut(act, R.id.content_rv);
        list.getChildAt(2).findViewById(R.id.item_header_more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's first item clears the whole history, while the favourites stay in both the
        // store and the list.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        assertEquals(0, BusUserStore.getHistory().size());
        assertEquals(2, act.getPresenter().collections.size());
        assertEquals(2, BusUserStore.getCollections().size());
    }

    @Test
    public void searchMergesLinesAndStationsAndEmptyTextListsHistory() {
        BusUserStore.addHistory("前山");
        HomeAct act = start();
        // server and bundled lines whose name holds "1路", once per id
        type(act, "1路", 4);
        // Only lines come back for this text, so every entry can be cast to Line.
        List<String> ids = new ArrayList<>();
        for (Object item : act.getPresenter().historyItems) {
            ids.add(((Line) item).getId());
        }
        assertEquals(Arrays.asList("1001", "1002", "K1001", "K1002"), ids);

        type(act, "口岸", 1);
        // A station match is a plain string in the same list that holds lines.
        assertEquals("拱北口岸", act.getPresenter().historyItems.get(0));
        laidOut(act, R.id.search_recommend_rv).getChildAt(0).performClick();
        Intent station = next(act, BusLinesAct.class);
        assertEquals("拱北口岸", station.getStringExtra("station"));
        // Opening a searched station records it in history, unlike opening a favourite.
        assertTrue(station.getBooleanExtra("add_history", false));

        ((EditText) act.findViewById(R.id.search_et)).setText("");
        // Clearing the text switches the list back to history, which shows once the first entry is
        // a HistoryItem.
        TestSupport.waitFor(() -> act.getPresenter().historyItems.get(0) instanceof HistoryItem);
        assertEquals(1, act.getPresenter().historyItems.size());
        assertEquals("前山", ((HistoryItem) act.getPresenter().historyItems.get(0)).name);
    }
}
