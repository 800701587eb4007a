/*
 * Holds the state of the screen that lists the lines through one station. attach reads the station
 * from the Intent and closes the screen when it is null or empty; otherwise it records the station
 * in history if the add_history extra is true. StationLinesCallback fills lines, and the favorite
 * methods act on the station name.
 */
package app.bus.line.detail;

import android.content.Intent;

import app.base.ui.BasePresenter;
import app.bus.data.BusUserStore;
import app.bus.data2.Line;
import com.ixreza.chabus.R;
import com.ixreza.chabus.ui.bus.line.BusLinesAct;

import java.util.ArrayList;

public final class BusLinesPresenter extends BasePresenter<BusLinesAct> {

    public String station;
    public final BusLinesAct view;
    /**
     * One list reused for the whole screen: StationLinesCallback clears and refills it before
     * passing it to the view.
     */
    public final ArrayList<Line> lines;

    public BusLinesPresenter(BusLinesAct view) {
        this.view = view;
        lines = new ArrayList<>();
    }

    @Override
    public BusLinesAct getView() {
        return view;
    }

    @Override
    public void attach() {
        Intent intent = view.getIntent();
        String stationExtra = intent != null ? intent.getStringExtra("station") : null;
        station = stationExtra;

        // An empty name counts as invalid, just like a missing one, so history never receives it.
        if (stationExtra != null && stationExtra.length() > 0) {
            Intent historyIntent = view.getIntent();
            if (historyIntent != null && historyIntent.getBooleanExtra("add_history", false)) {
                BusUserStore.addHistory(stationExtra); // 往历史记录中添加一条数据
            }
        } else {
            view.showMessage(R.string.arguments_error);
            view.finish();
        }
    }

    public final void addFavorite() {
        // With no station known, adding, checking and removing favorites are all no-ops, and
        // isFavorite returns false.
        String station = this.station;
        if (station != null) {
            BusUserStore.addCollection(station);
        }
    }

    public final boolean isFavorite() {
        String station = this.station;
        if (station != null) {
            return BusUserStore.isCollected(station);
        }
        return false;
    }

    public final void removeFavorite() {
        String station = this.station;
        if (station != null) {
            BusUserStore.removeCollection(station);
        }
    }
}
