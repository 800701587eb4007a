/*
 * Opens the screen for a tapped search suggestion. The activity is resolved from the holder's
 * context on each tap. item is cast to Line for kind 0 and to a station-name String for any other
 * kind.
 */
package app.bus.search;

import android.content.Context;
import android.view.View;

import app.base.ui.ActivityView;
import app.bus.data2.Line;
import com.ixreza.chabus.ui.bus.line.BusLineDetailAct;
import com.ixreza.chabus.ui.bus.line.BusLinesAct;

import kotlin.jvm.internal.Intrinsics;

/**
 * Search result taps: 0 opens the line's detail, 1 the station's lines. Both add the tapped entry
 * to the history.
 */
public final class SearchRecommItemClick implements View.OnClickListener {
    public final int kind;
    public final SearchRecommAdapter.SearchRecommHolder holder;
    public final Object item;

    public SearchRecommItemClick(int kind, SearchRecommAdapter.SearchRecommHolder holder, Object item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        View itemView = this.holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        Context context = itemView.getContext();
        // This is null when the context is not an ActivityView, and both launch calls then receive
        // null.
        ActivityView view = (ActivityView) (context instanceof ActivityView ? context : null);
        if (this.kind == 0) {
            BusLineDetailAct.launcher.launch(view, (Line) this.item, null, true);
        } else {
            BusLinesAct.companion.start(view, (String) this.item, true);
        }
    }
}
