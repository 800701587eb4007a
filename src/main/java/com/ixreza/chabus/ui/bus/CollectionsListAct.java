/*
 * Activity that shows the presenter's items in a vertical list, with item clicks handled by
 * CollectionsClickListener. The constructor binds a presenter and a listener to this activity.
 * onCreate sets up the toolbar, turns off pull-to-refresh, attaches a BusListAdapter built on the
 * presenter's items list, and only then asks the presenter to load the collections. refreshAdapter
 * redraws the whole list and does nothing before onCreate has built the adapter. Views are looked
 * up through a lazily filled per-activity cache.
 */
package com.ixreza.chabus.ui.bus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ids.ViewIds;
import app.main.core.ui.base.BaseFragment;
import app.base.ui.MvpActivity;
import app.bus.collections.BusListAdapter;
import app.bus.collections.CollectionsClickListener;
import app.bus.collections.CollectionsPresenter;

import com.ixreza.chabus.R;
import com.ixreza.chabus.widget.RefreshLayout;

import java.util.HashMap;

public final class CollectionsListAct extends MvpActivity<CollectionsPresenter> {

    public BusListAdapter adapter;
    /**
     * Built in the constructor, before onCreate, and returned by getPresenter, so every call works
     * on this one instance.
     */
    public final CollectionsPresenter presenter;
    public final CollectionsClickListener listener;
    /**
     * Maps a view id (boxed to Integer) to its View; created on the first lookup.
     */
    public HashMap viewCache;

    public CollectionsListAct() {
        presenter = new CollectionsPresenter(this);
        listener = new CollectionsClickListener(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_collections_list);
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
        }

        // Pull gesture is disabled, so the list is loaded only by the call at the end of onCreate.
        RefreshLayout refreshLayout = (RefreshLayout) findCachedView(ViewIds.refresh_layout);
        refreshLayout.setEnabled(false);
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.content_rv);
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // The adapter is handed the presenter's items list object, not a new list.
        adapter = new BusListAdapter(this, getPresenter().items, listener);
        recyclerView = (RecyclerView) findCachedView(ViewIds.content_rv);
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, so a later refreshAdapter call finds a non-null
        // adapter.
        getPresenter().loadCollections();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // True marks the Up action as handled after the back behaviour has run.
        return true;
    }

    public final void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();

        }
    }

    // Opens this screen from the given fragment once it is attached to a context
    public static final void start(BaseFragment fragment) {
        // A null fragment, or one not attached to a context, makes this a silent no-op.
        if (fragment != null) {
            Context context = fragment.getContext();
            if (context != null) {
                fragment.startActivity(new Intent(context, CollectionsListAct.class));
            }
        }
    }

    //视图缓存
    public View findCachedView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(resId);
        // A null result from findViewById is stored too, but get returns null again next time, so
        // the lookup is simply retried.
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }

    @Override
    public CollectionsPresenter getPresenter() {
        return presenter;
    }

}
