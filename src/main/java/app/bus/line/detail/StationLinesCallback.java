/*
 * Fills the station screen's line list from a search reply and shows it.
 */
package app.bus.line.detail;

import app.bus.data.ErrorLoggingCallback;
import app.net.request.Request;
import com.ixreza.chabus.data.bean.DataResult;

import java.util.Collection;
import java.util.List;

public final class StationLinesCallback extends ErrorLoggingCallback {
    public final BusLinesPresenter presenter;

    public StationLinesCallback(BusLinesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Throwable e) {
        super.onError(request, e);

        // On failure the list is emptied and still shown, so the screen shows no lines rather than
        // old ones.
        presenter.lines.clear();

        presenter.view.showLines(presenter.lines);
    }

    @Override
    public void onSuccess(Request request, Object o) {
        DataResult result = (DataResult) o;

        // Clear first, then add: a null or empty reply shows an empty list.
        presenter.lines.clear();

        Collection lines = (List) result.getData();
        if (lines != null && !lines.isEmpty()) {
            presenter.lines.addAll(lines);
        }

        presenter.view.showLines(presenter.lines);
    }
}
