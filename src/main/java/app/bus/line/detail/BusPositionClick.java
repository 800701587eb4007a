/*
 * Handles a tap on a station row. It resolves the tapped station from the position captured at
 * bind time, selects that station in the line detail screen, then calls updateBusInfo(false).
 */
package app.bus.line.detail;

import android.view.View;

import app.bus.data2.Station;

import com.ixreza.chabus.ui.bus.line.BusLineDetailAct;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BusPositionClick implements android.view.View.OnClickListener {
    public final BusPositionAdapter adapter;
    public final int position;

    public BusPositionClick(BusPositionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // Read at click time, so a listener set after binding still receives taps; with no
        // listener the tap does nothing.
        BusPositionAdapter.BusPositionListener listener = adapter.listener;
        if (listener != null) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            int position = this.position;
            LineDetailCallbackHolder callbackHolder = (LineDetailCallbackHolder) listener;
            BusLineDetailAct view = callbackHolder.activity;
            // The station comes from the presenter's list rather than the adapter's. An
            // out-of-range position gives null, which passes a null name to selectStation.
            Station station = CollectionsKt.getOrNull(view.getPresenter().stations, position);
            view.selectStation(station != null ? station.getName() : null);
            callbackHolder.activity.updateBusInfo(false);
        }

    }
}
