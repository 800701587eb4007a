/*
 * Takes a reply holding a list of bus statuses, rebuilds the presenter's station groups from it,
 * and has the view redraw the station list. Success, error and cancel all set pendingRequest to
 * null, so a later direction switch finds nothing to cancel.
 */
package app.bus.line.detail;

import app.bus.data.ErrorLoggingCallback;
import app.net.request.Request;
import com.ixreza.chabus.R;
import com.ixreza.chabus.data.bean.DataResult;
import com.ixreza.chabus.ui.bus.line.BusLineDetailAct;

import java.util.List;

public final class SearchLineCallback extends ErrorLoggingCallback {
    public final BusLineDetailPresenter presenter;

    public SearchLineCallback(BusLineDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancelled(Request request) {
        presenter.pendingRequest = null;
    }

    @Override
    public void onError(Request request, Throwable e) {
        super.onError(request, e);

        BusLineDetailAct view = presenter.view;
        // On error the groups keep their previous contents and the view shows a load error.
        view.showLoadError(view.resolveString(R.string.load_data_fail));

        presenter.pendingRequest = null;
    }

    @Override
    public void onSuccess(Request request, Object o) {
        DataResult result = (DataResult) o;
        List stations = (List) result.getData();

        // Groups are cleared before adding, so a null or empty reply leaves no old buses, and the
        // list is still redrawn.
        presenter.stationGroups.clear();

        if (stations != null && !stations.isEmpty()) {
            presenter.stationGroups.addStations(stations);
        }

        presenter.view.refreshStationList();

        presenter.pendingRequest = null;
    }
}
