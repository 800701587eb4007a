/*
 * Holds the state of the bus line detail screen and starts its loading. attach reads the line, the
 * center station and the history flag from the launching Intent, and closes the screen when the
 * line lacks an id or a name. loadStations then searches by line name. ResolveLineCallback picks
 * the matching line as currentLine and another one as reversedLine, then requests that line's
 * stations, which StationsCallback copies into stations. Callbacks and click listeners read and
 * write the public fields directly, so these fields are the screen's shared state. The favorite
 * methods act on currentLine, so they do nothing until a search has resolved it.
 */
package app.bus.line.detail;

import android.content.Intent;

import app.base.ui.BasePresenter;
import app.bus.data.BusQueryAction;
import app.bus.data.BusUserStore;
import app.bus.data2.BusStatus;
import app.bus.data2.Line;
import app.bus.data2.Station;
import app.net.request.ObjectRequest;
import app.net.request.Request;
import com.ixreza.chabus.R;
import com.ixreza.chabus.ui.bus.line.BusLineDetailAct;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 公交详情的窗体逻辑处理对象
 *
 * @see app.base.ui.BasePresenter
 * @see com.ixreza.chabus.ui.bus.line.BusLineDetailAct
 */
public final class BusLineDetailPresenter extends BasePresenter<BusLineDetailAct> {
    /**
     * Read from the "station" extra; StationsCallback selects it when selectedStation is still
     * null.
     */
    public String station; // 调用方传入的站点中心
    public Line currentLine; // 最新的公交信息
    public Line intentLine; // Intent传入的公交信息
    /**
     * A line from the same search whose id differs from the requested one, or null when there is
     * none; it is cleared once the screen switches to it.
     */
    public Line reversedLine;
    public boolean addHistory; // 是否将数据添加进入历史记录
    /**
     * Request in flight that a direction switch cancels; SearchLineCallback resets it to null on
     * success, error or cancel.
     */
    public Request<?> pendingRequest;
    /**
     * Station the user picked; while null, the Intent station is used instead.
     */
    public String selectedStation;
    public final BusLineDetailAct view;
    /**
     * Stations of currentLine, replaced by StationsCallback only when a reply holds at least one
     * station.
     */
    public final ArrayList<Station> stations;
    /**
     * Bus statuses grouped by the station each bus is at.
     */
    public final StationGroupCache stationGroups;

    /**
     * Set true once stations holds data, and reset to false before a direction switch reloads.
     */
    public boolean stationsLoaded; // 请求站点信息是否成功

    /**
     * @param view 隶属的公交详情窗体对象
     */
    public BusLineDetailPresenter(BusLineDetailAct view) {
        this.view = view;
        stations = new ArrayList<>();
        stationGroups = new StationGroupCache();
    }

    @Override
    public BusLineDetailAct getView() {
        return view;
    }

    @Override
    public void attach() {
        // 获取窗体传入的Intent信息
        Intent intent = view.getIntent();
        // A null Intent leaves line and station null and addHistory false, which the check below
        // then rejects.
        intentLine = intent != null ? (Line) intent.getParcelableExtra("line") : null;
        Intent stationIntent = view.getIntent();
        station = stationIntent != null ? stationIntent.getStringExtra("station") : null;
        Intent historyIntent = view.getIntent();
        addHistory = historyIntent != null ? historyIntent.getBooleanExtra("add_history", false) : false;

        Line line = intentLine;
        // Without both an id and a name, the search has no key and the reply cannot be matched, so
        // the screen reports an argument error and finishes.
        if (line == null || line.getId() == null || line.getName() == null) { // 数据有误，直接关闭后退
            view.showMessage(R.string.arguments_error);
            view.finish();
        }
    }

    // 请求数据
    public final void loadStations() {
        // Does nothing when intentLine or its name is null, so no callback fires in that case.
        Line line = intentLine;
        if (line != null) {
            Map<String, String> parameters = new LinkedHashMap<>();

            String name = line.getName();
            if (name != null) {
                parameters.put("key", name);

                // The name is sent as "key". LineTypeToken makes the reply parse as a DataResult
                // holding a list of lines, and ResolveLineCallback gets the original line so it
                // can match the reply by id.
                Request request = request(BusQueryAction.SearchLine, parameters, new LineTypeToken());
                ResolveLineCallback callback = new ResolveLineCallback(this, line);
                ObjectRequest objectRequest = (ObjectRequest) request;
                objectRequest.listener = callback;
                objectRequest.start();
            }
        }
    }

    public final void addFavorite() {
        Line line = currentLine;
        if (line != null) {
            BusUserStore.addCollection(line);
        }
    }

    /**
     * False before currentLine is resolved; otherwise the answer comes from BusUserStore.
     */
    public final boolean isFavorite() {
        Line station = currentLine;
        if (station != null) {
            return BusUserStore.isCollected(station);
        }
        return false;
    }

    public final void removeFavorite() {
        Line line = currentLine;
        if (line != null) {
            BusUserStore.removeCollection(line);
        }
    }

    /**
     * Keeps every status in buses, and groups those that have a station name under that name, in
     * first-seen order because the map is a LinkedHashMap.
     */
    public static final class StationGroupCache {
        public final LinkedHashMap<String, List<BusStatus>> groups = new LinkedHashMap<>();
        /** Every status added, named or not. */
        public final ArrayList<BusStatus> buses = new ArrayList<>();

        public final void addStations(List<BusStatus> stations) {
            // Null or empty input leaves both collections untouched. Example: statuses at A, B, A
            // plus one with no station give buses four entries and groups A→[first, third],
            // B→[second].
            if (stations != null && !stations.isEmpty()) {
                buses.addAll(stations);
                for (BusStatus station : stations) {
                    String currentStation = station.getCurrentStation();
                    if (currentStation != null) { // 跳过无名站点信息
                        List<BusStatus> group = groups.get(currentStation);
                        if (group == null) {
                            group = new ArrayList<>();
                            groups.put(currentStation, group);
                        }

                        group.add(station);
                    }
                }
            }
        }

        /**
         * Returns null for a null key or for a station with no buses.
         */
        public final List<BusStatus> getStations(String key) {
            if (key == null) {
                return null;
            }
            return groups.get(key);
        }

        /**
         * Clears both collections together so that groups never refers to buses that are no longer
         * held.
         */
        public final void clear() {
            groups.clear();
            buses.clear();
        }
    }

    // 带位置序号的公交状态信息
    public static final class IndexedStation {
        public final int index;
        public final BusStatus station;

        public IndexedStation(int index, BusStatus station) {
            this.index = index;
            this.station = station;
        }
    }
}
