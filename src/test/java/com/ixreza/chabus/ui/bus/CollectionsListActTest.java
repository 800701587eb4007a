/*
 * Stores one line and one station as favourites and opens the favourites screen the way a fragment
 * does. It then checks that tapping each row opens line details or the station's lines with the
 * right extras. CollectionsListAct.start takes a fragment, so a bare BaseFragment is committed to
 * a plain FragmentActivity and the started intent is read from that host.
 */
package com.ixreza.chabus.ui.bus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.bus.data.BusUserStore;
import app.bus.data2.Line;
import app.main.core.ui.base.BaseFragment;

import com.ixreza.chabus.R;
import com.ixreza.chabus.ui.bus.line.BusLineDetailAct;
import com.ixreza.chabus.ui.bus.line.BusLinesAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CollectionsListActTest {

    @Test
    public void listsTheFavouritesAndOpensALineOrAStation() {
        BusUserStore.addCollection(new Line("1001", "1路", 0, "拱北口岸", "香洲总站", null, null, null, null, null, 6));
        BusUserStore.addCollection("吉大");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseFragment fragment = new BaseFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        CollectionsListAct.start(fragment);
        Intent intent = shadowOf(host).getNextStartedActivity();

        CollectionsListAct act = Robolectric.buildActivity(CollectionsListAct.class, intent).setup().get();
        // The favourites are not in the presenter as soon as setup returns, so the test polls
        // until both are there.
        TestSupport.waitFor(() -> act.getPresenter().items.size() == 2);
        RecyclerView list = act.findViewById(R.id.content_rv);
        // Without a measure and layout the RecyclerView has created no view holders, and the
        // lookup below would return null.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        for (int i = 0; i < 2; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = shadowOf(act).getNextStartedActivity();
            // The test assumes no order for the rows: each row's type decides which screen it must
            // have opened.
            if (act.getPresenter().items.get(i).type == 1) {
                assertEquals(BusLineDetailAct.class.getName(), next.getComponent().getClassName());
                assertEquals("1001", ((Line) next.getParcelableExtra("line")).getId());
                assertEquals("1路", ((Line) next.getParcelableExtra("line")).getName());
            } else {
                assertEquals(BusLinesAct.class.getName(), next.getComponent().getClassName());
                assertEquals("吉大", next.getStringExtra("station"));
            }
        }
    }
}
