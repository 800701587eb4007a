/*
 * Handles a tap on a search-recommendation row by opening a screen chosen by the tapped history
 * item's type. Type 1 builds a Line from the item's id and name and hands it to the line-detail
 * launcher. Type 2 starts the lines screen with the item's name, and any other type is only logged
 * as an error. The adapter, item and holder are fixed at construction, and the holder's view
 * supplies the context to launch from.
 */
package app.bus.search;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import app.base.ui.ActivityView;
import app.bus.data2.HistoryItem;
import app.bus.data2.Line;
import app.log.DebugLog;
import com.ixreza.chabus.ui.bus.line.BusLineDetailAct;
import com.ixreza.chabus.ui.bus.line.BusLinesAct;

public final class BusItemClickListener implements View.OnClickListener {
    public final SearchRecommAdapter.SearchRecommHolder holder;
    public final Object item;
    public final SearchRecommAdapter adapter;

    public BusItemClickListener(SearchRecommAdapter searchRecommAdapter, Object obj, SearchRecommAdapter.SearchRecommHolder searchRecommHolder) {
        this.adapter = searchRecommAdapter;
        this.item = obj;
        this.holder = searchRecommHolder;
    }

    @Override
    public final void onClick(View v) {
        // The item must be a HistoryItem; any other object makes this cast throw
        // ClassCastException before anything is launched.
        HistoryItem historyItem = (HistoryItem) this.item;
        int type = historyItem.type;
        if (type != 1) {
            if (type != 2) {
                DebugLog.error(this.adapter, "不支持这个类型：item.type=" + ((HistoryItem) this.item).type);
                return;
            } else {
                BusLinesAct.Companion companion = BusLinesAct.companion;
                View view = this.holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
                Context context = view.getContext();
                // When the row's context is not an ActivityView, null is passed in its place.
                companion.start((ActivityView) (context instanceof ActivityView ? context : null), ((HistoryItem) this.item).name, true);
                return;
            }
        }
        Line line = new Line(historyItem.id, historyItem.name, 0, null, null, null, null, null, null, null, 0, 2044);
        BusLineDetailAct.BusLineLauncher busLineLauncher = BusLineDetailAct.launcher;
        View view = this.holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        Context context = view.getContext();
        busLineLauncher.launch((ActivityView) (context instanceof ActivityView ? context : null), line, null, true);
    }
}
