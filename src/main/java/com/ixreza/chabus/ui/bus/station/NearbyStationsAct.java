/*
 * Lists nearby bus stations in a RecyclerView, with an up arrow in the toolbar. onCreate sets up
 * the toolbar and the list, building the adapter over the presenter's stationNames and the
 * NearbyStationClick listener. It does not fetch anything itself. Other code is expected to call
 * setLoading and then showStations, which redraws the list, stops the spinner and shows a no-data
 * message when the list is empty. The static start method opens the screen.
 */
package com.ixreza.chabus.ui.bus.station;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.ActivityView;
import app.base.ui.MvpActivity;
import app.bus.collections.BusListAdapter;
import app.bus.nearby.NearbyStationClick;
import app.bus.nearby.NearbyStationsPresenter;

import com.ixreza.chabus.R;
import com.ixreza.chabus.widget.RefreshLayout;

import java.util.HashMap;
import java.util.List;

public final class NearbyStationsAct extends MvpActivity<NearbyStationsPresenter> {
    /**
     * Built together with the activity; getPresenter returns this instance, whose stationNames
     * list backs the adapter.
     */
    public final NearbyStationsPresenter presenter = new NearbyStationsPresenter(this);
    public BusListAdapter adapter;
    public final NearbyStationClick listener = new NearbyStationClick(this);

    /**
     * The stations argument only decides whether the no-data message appears; the rows come from
     * the list the adapter was given in onCreate.
     */
    public final void showStations(List<String> stations){
        BusListAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }

        this.setLoading(false);
        if (stations.isEmpty()) {
            this.showMessage(R.string.no_data);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_nearby_stations);
        this.setSupportActionBar((Toolbar) this.findViewCached(R.id.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        RefreshLayout refreshLayout = (RefreshLayout) this.findViewCached(R.id.refresh_layout);
        // The pull gesture is turned off; the spinner is driven only through setLoading.
        refreshLayout.setEnabled(false);
        RecyclerView contentRecyclerView = (RecyclerView) this.findViewCached(R.id.content_rv);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.adapter = new BusListAdapter(this, this.getPresenter().stationNames, this.listener);
        contentRecyclerView = (RecyclerView) this.findViewCached(R.id.content_rv);
        contentRecyclerView.setAdapter(this.adapter);

    }

    @Override
    public NearbyStationsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button, and returning true marks the
        // navigation as handled.
        this.onBackPressed();
        return true;
    }

    public final void setLoading(boolean loading) {
        RefreshLayout refreshLayout = (RefreshLayout) this.findViewCached(R.id.refresh_layout);
        // A layout without a refresh_layout view makes this a no-op rather than a crash.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(loading);
        }

    }

    // Looks up a view by id and caches it
    public View findViewCached(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<Integer, View>();
        }
        View searchCached = (View) viewCache.get(viewId);//取出View
        // A null result is stored and then treated as a miss, so absent ids are looked up again
        // each time.
        if (searchCached == null) {
            searchCached = findViewById(viewId);
            viewCache.put(viewId, searchCached);
        }
        return searchCached;
    }

    /**
     * A raw id-to-View map that findViewCached creates lazily.
     */
    public HashMap viewCache;

    public static final void start(ActivityView view){
        // Does nothing when the view or its context is null; no extras are added to the Intent.
        if (view != null) {
            Context context = view.getContext();
            if (context != null) {
                view.startActivity(new Intent(context, NearbyStationsAct.class));
            }
        }
    }
}
