/*
 * Handles the reply of the line search started by loadStations. It takes the result whose id
 * equals the requested line's as currentLine, and the first result with a different id as
 * reversedLine. It binds them to the view, adds history if asked, and then requests the line's
 * stations, handing that reply to StationsCallback. A failed request, or a reply without the
 * matching id, shows a message and closes the screen.
 */
package app.bus.line.detail;

import app.bus.data.BusQueryAction;
import app.bus.data.BusUserStore;
import app.bus.data.ErrorLoggingCallback;
import app.bus.data2.Line;
import app.net.request.ObjectRequest;
import app.net.request.Request;
import com.ixreza.chabus.R;
import com.ixreza.chabus.data.bean.DataResult;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ResolveLineCallback extends ErrorLoggingCallback {
    public final BusLineDetailPresenter presenter;
    /**
     * The line the search was started for; only its id is used for matching.
     */
    public final Line line;

    public ResolveLineCallback(BusLineDetailPresenter presenter, Line line) {
        this.presenter = presenter;
        this.line = line;
    }

    @Override
    public void onError(Request request, Throwable e) {
        super.onError(request, e);

        // Failure closes the screen because nothing can be shown without a resolved line.
        presenter.view.showMessage(R.string.load_data_fail);
        presenter.view.finish();
    }

    @Override
    public void onSuccess(Request request, Object o) {
        DataResult result = (DataResult) o;

        // 线性搜索
        Line newLine = null;
        // Candidates with a null id are skipped and the first equal id wins. Example: results with
        // ids 1 and 2 for requested id 2 pick the second.
        List lines = (List) result.getData();
        if (lines != null) {
            for (Object item : lines) {
                Line candidate = (Line) item;
                if (candidate.getId() != null && candidate.getId().equals(line.getId())) {
                    newLine = candidate;
                    break;
                }
            }
        }

        if (newLine != null) {
            presenter.currentLine = newLine;

            Line reversedLine = null;
            List otherLines = (List) result.getData();
            if (otherLines != null) {
                for (Object item : otherLines) {
                    Line candidate = (Line) item;
                    if (candidate.getId() != null && !candidate.getId().equals(line.getId())) {
                        reversedLine = candidate;
                        break;
                    }
                }
            }
            presenter.reversedLine = reversedLine;

            presenter.view.bindLine(presenter.currentLine, presenter.reversedLine != null);

            // History receives the resolved line from the reply, not the one from the Intent.
            if (presenter.addHistory) { // 添加历史记录
                BusUserStore.addHistory(newLine);
            }

            Line currentLine = presenter.currentLine;
            String id = currentLine != null ? currentLine.getId() : null;

            if (id == null) {
                presenter.view.showMessage(R.string.load_data_fail);
            } else {
                Map<String, String> parameters = new LinkedHashMap<>();

                // Stations are fetched by the resolved line's id and parsed as a list of stations
                // by LineStationsTypeToken.
                parameters.put("lineId", id);

                Request stationsRequest = presenter.request(BusQueryAction.GetLineStations, parameters,
                        new LineStationsTypeToken());
                StationsCallback callback = new StationsCallback(presenter);
                ObjectRequest objectRequest = (ObjectRequest) stationsRequest;
                objectRequest.listener = callback;
                objectRequest.start();
            }
        } else {
            presenter.view.showMessage(R.string.load_data_fail);
            presenter.view.finish();
        }
    }
}
