/*
 * Turns one home-list tap into navigation. kind picks the branch, and first and second are cast to
 * the types that branch expects, so the objects given at construction must match the kind. The
 * target screen is started from the ActivityView found through the row's context. Line rows build
 * a Line that carries only the stored id and name.
 */
package app.bus.search;

import android.content.Context;
import android.view.View;

import app.base.ui.ActivityView;
import app.bus.data2.CollectionItem;
import app.bus.data2.HistoryItem;
import app.bus.data2.Line;
import com.ixreza.chabus.ui.bus.line.BusLineDetailAct;
import com.ixreza.chabus.ui.bus.line.BusLinesAct;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row taps of the home list. The argument order differs per kind: 0 history station (holder,
 * item), 1 nearby station (view, name), 2 favourite line (item, holder), 3 favourite station
 * (holder, item), 4 history line (item, holder). Favourites and nearby stations open without
 * adding history; history rows open with it, as the search history rows do.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public HomeClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Resolves the screen from a HomeViewHolder's item view. If the context is not an ActivityView
     * the result is null, and the launch call receives null.
     */
    private static ActivityView viewOf(Object holder) {
        View itemView = ((HomeAdapter.HomeViewHolder) holder).itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        Context context = itemView.getContext();
        return (ActivityView) (context instanceof ActivityView ? context : null);
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                BusLinesAct.companion.start(viewOf(this.first), ((HistoryItem) this.second).name, true);
                return;
            case 1:
                // For this kind first is already the ActivityView and second the station name, so
                // no holder lookup happens.
                BusLinesAct.Companion.start$default(BusLinesAct.companion, (ActivityView) this.first, (String) this.second, false, 4);
                return;
            case 2: {
                CollectionItem collectionItem = (CollectionItem) this.first;
                // Only id and name come from the favourite. Direction and station count are zero
                // and the other text fields are null.
                Line line = new Line(collectionItem.id, collectionItem.name, 0, null, null, null, null, null, null, null, 0, 2044);
                // Here the holder is second, not first as in kinds 0 and 3.
                BusLineDetailAct.BusLineLauncher.launch$default(BusLineDetailAct.launcher, viewOf(this.second), line, null, false, 8);
                return;
            }
            case 3:
                BusLinesAct.Companion.start$default(BusLinesAct.companion, viewOf(this.first), ((CollectionItem) this.second).name, false, 4);
                return;
            case 4: {
                HistoryItem historyItem = (HistoryItem) this.first;
                Line line = new Line(historyItem.id, historyItem.name, 0, null, null, null, null, null, null, null, 0, 2044);
                // Builds the same minimal Line as kind 2, but calls launch directly with true
                // instead of going through launch$default.
                BusLineDetailAct.launcher.launch(viewOf(this.second), line, null, true);
                return;
            }
            default:
                throw null;
        }
    }
}
