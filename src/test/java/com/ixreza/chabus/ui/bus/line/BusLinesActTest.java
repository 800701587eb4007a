/*
 * Opens the list of lines stopping at one station and checks the lines, the title, opening one
 * line with the station passed along, and favouriting the station. It also holds helpers the line
 * detail test shares. launched turns a launcher call into the intent it would start, clickRow lays
 * out a RecyclerView and clicks a row, and collectedShown reads the favourite state from the
 * screen's own menu code.
 */
package com.ixreza.chabus.ui.bus.line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.ActivityView;
import app.bus.data.BusUserStore;
import app.bus.data2.Line;

import com.ixreza.chabus.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class BusLinesActTest {

    /** The intent a launcher builds, caught from the ActivityView it is handed. */
    static Intent launched(Consumer<ActivityView> launcher) {
        // An array, because the anonymous class can only capture effectively final locals yet must
        // store the intent; the result stays null if the launcher starts nothing.
        Intent[] started = new Intent[1];
        launcher.accept(new ActivityView() {
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            // Permission requests and messages are ignored, since only the started intent is
            // captured.
            public void requestPermissions(String[] permissions, int code) {
            }

            public void startActivity(Intent intent) {
                started[0] = intent;
            }

            public void showMessage(int messageResId) {
            }
        });
        return started[0];
    }

    /** Lays the list out and clicks the row at position. */
    static void clickRow(RecyclerView list, int position) {
        // A fixed 1000 by 1000 size makes the list create holders for the rows that fit, so the
        // lookup does not return null for those positions.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Runs the screen's own menu code on a fresh menu and tells whether "collected" shows. */
    static boolean collectedShown(android.app.Activity act) {
        Menu menu = new MenuBuilder(act);
        act.onCreateOptionsMenu(menu);
        act.onPrepareOptionsMenu(menu);
        // Exactly one of the two items must be visible, so a menu showing both or neither fails
        // here.
        assertEquals(!menu.findItem(R.id.collected).isVisible(), menu.findItem(R.id.collect).isVisible());
        return menu.findItem(R.id.collected).isVisible();
    }

    @Test
    public void listsTheStationsLinesOpensOneAndFavouritesTheStation() {
        TestSupport.startServer();
        Intent intent = launched(v -> BusLinesAct.Companion.start$default(BusLinesAct.companion, v, "吉大", true, 4));
        BusLinesAct act = Robolectric.buildActivity(BusLinesAct.class, intent).setup().get();
        TestSupport.waitFor(() -> !act.getPresenter().lines.isEmpty());

        List<String> ids = new ArrayList<>();
        for (Line line : act.getPresenter().lines) {
            ids.add(line.getId());
        }
        // The lines keep the order in which the presenter holds them, and the row positions below
        // rely on that order.
        assertEquals(Arrays.asList("1001", "1002", "10001", "10002", "K1001", "K1002"), ids);
        assertEquals("吉大", act.getTitle().toString());
        RecyclerView list = act.findViewById(R.id.content_rv);
        assertEquals(6, list.getAdapter().getItemCount());

        // Row 2 is the third line, 10001, and the station goes with it so the details screen
        // starts at that stop.
        clickRow(list, 2);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(BusLineDetailAct.class.getName(), next.getComponent().getClassName());
        assertEquals("10001", ((Line) next.getParcelableExtra("line")).getId());
        assertEquals("吉大", next.getStringExtra("station"));

        assertFalse(collectedShown(act));
        act.onOptionsItemSelected(new RoboMenuItem(R.id.collect));
        assertTrue(BusUserStore.isCollected("吉大"));
        assertTrue(collectedShown(act));
        act.onOptionsItemSelected(new RoboMenuItem(R.id.collected));
        assertFalse(BusUserStore.isCollected("吉大"));
        assertFalse(collectedShown(act));
    }
}
