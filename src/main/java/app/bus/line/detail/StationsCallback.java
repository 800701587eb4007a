/*
 * Stores the stations of the resolved line in the detail presenter, marks them as loaded, and
 * selects a station on the view. An empty reply or an error only shows a message.
 */
package app.bus.line.detail;

import app.base.ui.BaseActivity;
import app.bus.data.ErrorLoggingCallback;
import app.net.request.Request;
import com.ixreza.chabus.R;
import com.ixreza.chabus.data.bean.DataResult;
import com.ixreza.chabus.ui.bus.line.BusLineDetailAct;

import java.util.Collection;
import java.util.List;

public final class StationsCallback extends ErrorLoggingCallback {
    public final BusLineDetailPresenter presenter;

    public StationsCallback(BusLineDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Throwable e) {
        super.onError(request, e);

        e.printStackTrace();

        BaseActivity view = presenter.view;
        // Only a message is shown; the presenter's stations and stationsLoaded stay as they were.
        String message = view.resolveString(R.string.network_unavailable);
        if (message != null) {
            view.showMessage(message);
        }
    }

    @Override
    public void onSuccess(Request request, Object o) {
        DataResult result = (DataResult) o;
        Collection stations = (List) result.getData();
        // An empty or null reply keeps the previous stations and reports a load failure instead.
        if (stations != null && !stations.isEmpty()) {
            presenter.stations.clear();
            presenter.stations.addAll(stations);

            presenter.stationsLoaded = true;

            BusLineDetailAct view = presenter.view;
            String selectedStation = presenter.selectedStation;
            // A station the user picked takes precedence; before any pick, the station from the
            // Intent is selected.
            view.onStationSelected(selectedStation == null ? presenter.station : selectedStation);
        } else {
            BaseActivity view = presenter.view;
            String message = view.resolveString(R.string.load_data_fail);
            if (message != null) {
                view.showMessage(message);
            }
        }
    }
}
