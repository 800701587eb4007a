/*
 * Shows the bus lines that pass through one station, with an up arrow and a favourite toggle in
 * the toolbar. onCreate builds the list over the presenter's lines, turns the loading spinner on
 * and starts a GetLines request keyed by the station. StationLinesCallback receives that request's
 * result, and showLines is then expected to refresh the list and turn the spinner off. The options
 * menu swaps between the collect and collected items according to the presenter's favourite state.
 * The Companion's start methods open this screen with the station name and an add-history flag as
 * Intent extras.
 */
package com.ixreza.chabus.ui.bus.line;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bus.data.BusQueryAction;
import app.bus.data2.Line;
import app.base.ui.ActivityView;
import app.base.ui.MvpActivity;
import app.bus.collections.BusListAdapter;
import app.bus.line.detail.BusLineItemClickListener;
import app.bus.line.detail.BusLinesPresenter;
import app.bus.line.detail.BusLinesTypeToken;
import app.bus.line.detail.StationLinesCallback;
import app.net.request.ObjectRequest;
import app.net.request.Request;

import com.ixreza.chabus.R;
import com.ixreza.chabus.widget.RefreshLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BusLinesAct extends MvpActivity<BusLinesPresenter> {
    public static final Companion companion = new Companion(null);
    /**
     * Created while the activity itself is constructed, and getPresenter returns this same
     * instance, so the station and lines read in onCreate come from it.
     */
    public final BusLinesPresenter presenter = new BusLinesPresenter(this);
    /**
     * Stays null until onCreate assigns it, which is why showLines checks it before notifying.
     */
    public BusListAdapter adapter;
    public final BusLineItemClickListener listener = new BusLineItemClickListener(this);

    /**
     * The lines argument is only checked for emptiness; the rows drawn come from the list the
     * adapter was given in onCreate.
     */
    public final void showLines(List<Line> lines) {
        BusListAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }

        RefreshLayout refreshLayout = (RefreshLayout) this.findViewCached(R.id.refresh_layout);
        if (refreshLayout != null) {
            // Ends the spinner that onCreate turned on before sending the request.
            refreshLayout.setRefreshing(false);
        }

        if (lines.isEmpty()) {
            this.showMessage(R.string.no_data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_bus_lines);
        this.setSupportActionBar((Toolbar) this.findViewCached(R.id.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        this.setTitle(this.getPresenter().station);
        RefreshLayout refreshLayout = (RefreshLayout) this.findViewCached(R.id.refresh_layout);
        // Disabling the layout blocks the pull-to-refresh gesture, but setRefreshing can still
        // show its spinner as a loading indicator.
        refreshLayout.setEnabled(false);
        RecyclerView contentRecyclerView = (RecyclerView) this.findViewCached(R.id.content_rv);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // The adapter shares the activity's click listener, so a tap on any row goes to the same
        // BusLineItemClickListener.
        this.adapter = new BusListAdapter(this, this.getPresenter().lines, this.listener);
        contentRecyclerView = (RecyclerView) this.findViewCached(R.id.content_rv);
        contentRecyclerView.setAdapter(this.adapter);
        RefreshLayout loadingLayout = (RefreshLayout) this.findViewCached(R.id.refresh_layout);
        if (loadingLayout != null) {
            loadingLayout.setRefreshing(true);
        }

        // Request the lines passing through the station
        BusLinesPresenter linesPresenter = this.getPresenter();
        String station = linesPresenter.station;
        // With a null station nothing is requested, and the spinner turned on above stays visible
        // because showLines is never reached.
        if (station != null) {
            Map<String, String> params = new LinkedHashMap<>();
            // The request sends a single parameter, "key", holding the station name.
            params.put("key", station);
            Request request = linesPresenter.request(BusQueryAction.GetLines, params, new BusLinesTypeToken());
            StationLinesCallback callback = new StationLinesCallback(linesPresenter);
            ObjectRequest objectRequest = (ObjectRequest) request;
            // The callback is attached before start, so it is already in place when the request
            // produces a result.
            objectRequest.listener = callback;
            objectRequest.start();
        }
    }

    @Override
    public BusLinesPresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_collect, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Integer itemId;
        // A null item leaves itemId null, which fails every check below and returns true without
        // doing anything.
        if (item != null) {
            itemId = item.getItemId();
        }
        else {
            itemId = null;
        }
        if (itemId == null || itemId.intValue() != android.R.id.home) {
            if (itemId == null || itemId.intValue() != R.id.collect) {
                if (itemId == null || itemId.intValue() != R.id.collected) {
                    return true;
                }
                getPresenter().removeFavorite();
            } else {
                getPresenter().addFavorite();
            }
            // Invalidating the menu makes onPrepareOptionsMenu run again, so the collect and
            // collected icons swap to match the new favourite state.
            invalidateOptionsMenu();
        } else {
            onBackPressed();
        }

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem collectItem = null;
        MenuItem collectedItem = null;
        if (menu != null) {
            collectItem = menu.findItem(R.id.collect);
        }
        if (menu != null) {
            collectedItem = menu.findItem(R.id.collected);
        }

        // Exactly one of the two items is visible: collected when the station's lines are a
        // favourite, collect otherwise.
        if (getPresenter().isFavorite()) {
            if (collectedItem != null) {
                collectedItem.setVisible(true);
            }
            if (collectItem != null) {
                collectItem.setVisible(false);
            }
        } else {
            if (collectedItem != null) {
                collectedItem.setVisible(false);
            }
            if (collectItem != null) {
                collectItem.setVisible(true);
            }
        }
        return true;
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; the static companion field passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        // Uses false for addHistory when bit 4 of the mask marks it as omitted
        public static void start$default(Companion companion, ActivityView view, String station, boolean addHistory, int mask) {
            // For example, a mask of 4 starts the screen with addHistory false whatever was
            // passed, while a mask of 0 passes addHistory through unchanged.
            companion.start(view, station, (mask & 4) != 0 ? false : addHistory);
        }

        public final void start(ActivityView view, String station, boolean addHistory) {
            // If the view or its context is null, the call does nothing and no screen opens.
            if (view != null) {
                Context context = view.getContext();
                if (context != null) {
                    Intent intent = new Intent(context, BusLinesAct.class);
                    // The extras are keyed "station" and "add_history".
                    intent.putExtra("station", station);
                    intent.putExtra("add_history", addHistory);
                    view.startActivity(intent);
                }
            }
        }
    }

    // Looks up a view by id and caches it
    public View findViewCached(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<Integer, View>();
        }
        View searchCached = (View) viewCache.get(viewId);//取出View
        // A missing view is stored as null, so the next call for that id misses again and repeats
        // findViewById.
        if (searchCached == null) {
            searchCached = findViewById(viewId);
            viewCache.put(viewId, searchCached);
        }
        return searchCached;
    }

    /**
     * A raw map from view id to View that findViewCached creates on first use.
     */
    public HashMap viewCache;


}
