/*
 * Handles the detail screen's buttons by view id. The location button selects the chosen station
 * again, either change button switches to the reversed line, and the refresh button refreshes the
 * buses. A null view or any other id does nothing.
 */
package app.bus.line.detail;

import android.view.View;

import app.bus.data2.Line;
import app.net.request.ObjectRequest;
import app.net.request.Request;
import com.ixreza.chabus.R;
import com.ixreza.chabus.ui.bus.line.BusLineDetailAct;

public final class LineDetailClickListener implements View.OnClickListener {
    public final BusLineDetailAct activity;

    public LineDetailClickListener(BusLineDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Integer viewId = view != null ? view.getId() : null;

        if (viewId != null && viewId == R.id.bottom_location_btn) {
            // May be null when no station has been picked yet.
            String stationName = activity.getPresenter().selectedStation;

            activity.selectStation(stationName);
        } else if (viewId != null && (viewId == R.id.top_change_btn || viewId == R.id.bottom_change_btn)) {
            // 切换到反向线路并重新加载
            BusLineDetailPresenter presenter = activity.getPresenter();
            Line reversedLine = presenter.reversedLine;
            // Without a reversed line the user only gets a message, and all state stays as it was.
            if (reversedLine == null) {
                presenter.view.showMessage(R.string.no_reversed_line);
            } else {
                // State of the old direction is dropped first: the pending request is cancelled,
                // stations and groups are cleared, and the view is shown refreshing with no line
                // bound.
                presenter.stationsLoaded = false;
                Request<?> pendingRequest = presenter.pendingRequest;
                if (pendingRequest != null) {
                    ((ObjectRequest) pendingRequest).cancel();
                }
                presenter.pendingRequest = null;
                presenter.stations.clear();
                presenter.stationGroups.clear();
                presenter.view.onStationSelected(presenter.selectedStation);
                presenter.view.showRefreshing(true);
                presenter.view.bindLine(null, false);
                // The reversed line becomes the search target and reversedLine is cleared because
                // the new search finds it again. addHistory is false, so switching direction adds
                // no history entry.
                presenter.intentLine = reversedLine;
                presenter.reversedLine = null;
                presenter.addHistory = false;
                presenter.loadStations();
            }
        } else if (viewId != null && viewId == R.id.bottom_refresh_btn) {
            activity.refreshBuses();
        }
    }
}
