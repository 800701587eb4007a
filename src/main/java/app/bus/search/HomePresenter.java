/*
 * Drives the home screen. It gets a location fix and starts a nearby stop search, loads
 * collections and history for the home list, and runs keyword searches. Two shared lists feed the
 * activity: collections holds the home list and historyItems holds the search panel contents.
 * Sources run on the io scheduler or are subscribed on the main thread. Their results are zipped
 * and delivered on the main thread, where the observer classes update these lists and ask the
 * activity to redraw. attach starts the location request and the local line task.
 */
package app.bus.search;

import app.bus.data.BusQueryAction;
import app.bus.data.BusUserStore;
import app.bus.data.HttpGetSource;
import app.bus.data.TypedJsonMapper;
import app.bus.data2.Line;
import app.base.ui.ActivityView;
import app.base.ui.LocationPresenter;
import app.location.LocationHelper;
import app.location.LocationInfo;
import app.location.PoiSearch;
import app.net.request.ObjectRequest;
import app.net.request.Request;
import app.task.TaskRunner;
import app.log.DebugLog;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;
import com.amap.api.location.AMapLocationClient;
import com.ixreza.chabus.ui.home.HomeAct;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HomePresenter extends LocationPresenter<ActivityView> {

    /**
     * Kept as the concrete HomeAct type because the observers call its refresh and loading methods
     * directly.
     */
    public final HomeAct activity;

    /**
     * Home list contents. CollectionObserver rebuilds it as nearby stations, then up to three
     * collections, then history items. clearCollections removes only the history entries.
     */
    public final ArrayList<Object> collections = new ArrayList<>();
    /**
     * Search panel contents. SearchResultObserver replaces them on each history load and empties
     * them on error.
     */
    public final ArrayList<Object> historyItems = new ArrayList<>();

    public HomePresenter(HomeAct view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        this.activity = view;
    }

    @Override
    public void onLocationChanged(LocationInfo location) {
        // The client is stopped once a fix arrives, so another location request is needed before
        // further updates reach this handler.
        LocationHelper mLocationHelper = this.locationClient;
        if (mLocationHelper != null) {
            AMapLocationClient client = mLocationHelper.client;
            if (client != null) {
                client.stopLocation();
            }
        }
        DebugLog.info(this, "onLocationChanged location=" + location);
        // A null location is only logged. Otherwise the location is saved to the store and a
        // nearby stop search starts, with its results going to LinesSearchCallback.
        if (location != null) {
            BusUserStore.INSTANCE.saveCurrentLocation(location);
            new PoiSearch().search(this.activity, "公交站", location, 2000, 0, 3, new LinesSearchCallback(this));
        }
    }

    @Override
    public ActivityView getView() {
        return this.activity;
    }

    @Override
    public void attach() {
        // The location result comes back through onLocationChanged. LocalLinesObserver is handed
        // to TaskRunner together with the io scheduler.
        this.requestLocation();
        TaskRunner.INSTANCE.execute(new LocalLinesObserver(this), Schedulers.io());
    }

    public final void search(String content) {
        if (content == null) {
            Intrinsics.checkNotNullParameter(content, "content");
            throw null;
        }
        // Each search first disposes whatever request handles are stored and resets both fields to
        // null before it builds new sources.
        if (this.lineDisposable != null) {
            this.lineDisposable.dispose();
        }
        lineDisposable = null;
        if (this.stationDisposable != null) {
            this.stationDisposable.dispose();
        }
        stationDisposable = null;
        boolean b = (content.length() == 0);
        // An empty query shows the stored history instead of search results.
        if (b) {
            if (this.lineDisposable != null) {
                this.lineDisposable.dispose();
            }
            lineDisposable = null;
            if (this.stationDisposable != null) {
                this.stationDisposable.dispose();
            }
            stationDisposable = null;
            // History is read on the io scheduler and handed on the main thread to
            // SearchResultObserver, which replaces historyItems.
            Observable.create(HistoryLoader.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SearchResultObserver(this));
        } else {
            // Remote line search. The request is built and started on the subscribing main thread,
            // and disposing it cancels the underlying request.
            Observable lineSource = new LineSearchObservable(content).subscribeOn(AndroidSchedulers.mainThread());
            // Local line filter, run on the io scheduler.
            Observable stationSource = Observable.create(new SearchLineSource(content)).subscribeOn(Schedulers.io());
            // Remote station search, started on the main thread like the line search.
            Observable historySource = new StationSearchObservable(content).subscribeOn(AndroidSchedulers.mainThread());
            // The three lists reach StationMerger in this order: remote lines, locally matched
            // lines, stations.
            StationMerger merger = StationMerger.INSTANCE;

            // Zip needs one emission from every source. Each source emits a single list, so the
            // merger runs once. An error from any source ends the zip.
            Observable.zip(lineSource, stationSource, historySource, merger)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LinesObserver(this));
        }
    }

    /**
     * Both stores are read on the io scheduler. Zip waits for the single emission from each,
     * CombineFunction builds the home list, and CollectionObserver applies it on the main thread.
     */
    public final void loadHomeData() {
        Observable collectionSource = Observable.create(CollectionLoader.INSTANCE)
                .subscribeOn(Schedulers.io());
        Observable historySource = Observable.create(RecentHistoryLoader.INSTANCE)
                .subscribeOn(Schedulers.io());
        CombineFunction combiner = CombineFunction.INSTANCE;
        Observable.zip(collectionSource, historySource, combiner)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CollectionObserver(this));
    }

    public final void clearCollections() {
        // The stored history is cleared, then history entries are dropped from the in-memory home
        // list so the view matches without a reload. Stations and collections stay.
        BusUserStore.INSTANCE.clearHistory();
        CollectionsKt.removeAll(collections, HistoryItemPredicate.INSTANCE);
        this.activity.refreshEmptyView();
    }

    /**
     * Handles for in-flight search requests. Each search disposes them and resets them to null at
     * its start.
     */
    public Disposable lineDisposable;
    public Disposable stationDisposable;

    /**
     * Runs one remote line search per subscription and emits the parsed line list once.
     */
    static final class LineSearchObservable extends Observable {
        @Override
        protected void subscribeActual(Observer observer) {
            BusQueryAction api = BusQueryAction.SearchLine;
            Map parameter = new LinkedHashMap();
            // A LinkedHashMap keeps the query parameters in insertion order.
            parameter.put("key", keyword);
            LineListType listType = new LineListType();
            // The handler name is appended to the URL, while the keyword travels in the parameter
            // map given to HttpGetSource.
            String url = api.url + "?handlerName=" + api.apiMethod;
            Observable source = Observable.create(new HttpGetSource(url, parameter));
            TypedJsonMapper mapper = new TypedJsonMapper(listType);
            ObjectRequest request = new ObjectRequest(source, mapper);
            // LineObserver forwards the request's success or error to the subscriber, turning null
            // data into an empty list.
            request.listener = new LineObserver(observer);
            if (observer != null) {
                // The disposable is passed to the subscriber before the request starts, so the
                // subscriber can cancel a request that is already running.
                observer.onSubscribe(new LineRequestDisposable(request));
            }
            request.start();
        }

        public final String keyword;

        public LineSearchObservable(String keyword) {
            if (keyword == null) {
                Intrinsics.checkNotNullParameter(keyword, "content");
                throw null;
            }
            this.keyword = keyword;
        }

        /**
         * Disposal cancels the request. As a MainThreadDisposable, onDispose runs on the main
         * thread even when dispose is called from another thread.
         */
        private static final class LineRequestDisposable extends MainThreadDisposable {
            public final Request<?> request;

            @Override
            protected void onDispose() {
                ((ObjectRequest) request).cancel();
            }

            public LineRequestDisposable(Request<?> req) {
                if (req == null) {
                    Intrinsics.checkNotNullParameter(req, "req");
                    throw null;
                }
                this.request = req;
            }
        }
    }

    /**
     * Same flow as LineSearchObservable, but against the station endpoint. The response is parsed
     * as a string list through StationListType and reported through StationObserver.
     */
    static final class StationSearchObservable extends Observable {
        @Override
        protected void subscribeActual(Observer observer) {
            BusQueryAction api = BusQueryAction.SearchStation;
            Map parameter = new LinkedHashMap();
            parameter.put("key", keyword);
            StationListType listType = new StationListType();
            String url = api.url + "?handlerName=" + api.apiMethod;
            Observable source = Observable.create(new HttpGetSource(url, parameter));
            TypedJsonMapper mapper = new TypedJsonMapper(listType);
            ObjectRequest request = new ObjectRequest(source, mapper);
            request.listener = new StationObserver(observer);
            if (observer != null) {
                observer.onSubscribe(new StationRequestDisposable(request));
            }
            request.start();
        }

        public final String keyword;

        public StationSearchObservable(String keyword) {
            if (keyword == null) {
                Intrinsics.checkNotNullParameter(keyword, "content");
                throw null;
            }
            this.keyword = keyword;
        }

        /**
         * Cancels the station request on disposal, on the main thread.
         */
        private static final class StationRequestDisposable extends MainThreadDisposable {
            public final Request<?> request;

            @Override
            protected void onDispose() {
                ((ObjectRequest) request).cancel();
            }

            public StationRequestDisposable(Request<?> req) {
                if (req == null) {
                    Intrinsics.checkNotNullParameter(req, "req");
                    throw null;
                }
                this.request = req;
            }
        }
    }

    /**
     * Local source that filters the stored bus lines by name. It emits one list, which may be
     * empty, and then completes.
     */
    private static final class SearchLineSource implements ObservableOnSubscribe {

        public final String keyword;

        @Override
        public void subscribe(ObservableEmitter emitter) {
            if (emitter == null) {
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                throw null;
            }
            // Every stored element is cast to Line, so a non-Line element throws
            // ClassCastException and no list is emitted.
            Iterable lines = BusUserStore.INSTANCE.getBusLines();
            Collection dest = new ArrayList();

            for (Object element : lines) {
                String name = ((Line) element).getName();
                // Matching is a case-insensitive substring test. For keyword "k1", a line named
                // "K17" matches, while a line with a null name is always skipped.
                boolean matches = name != null && StringsKt.contains(name, keyword, true);
                if (matches) {
                    dest.add(element);
                }
            }

            emitter.onNext(dest);
            emitter.onComplete();
        }

        public SearchLineSource(String keyword) {
            if (keyword == null) {
                Intrinsics.checkNotNullParameter(keyword, "content");
                throw null;
            }
            this.keyword = keyword;
        }
    }
}
