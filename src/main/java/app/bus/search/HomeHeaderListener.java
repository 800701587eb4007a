/*
 * Handles taps on the home list's section headers. kind decides both what opens and how owner is
 * cast, so the owner passed in must match the kind. The history branch wires its popup to the
 * adapter's listener, the same HomeItemRemover that the row delete buttons use.
 */
package app.bus.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import app.base.ui.ActivityView;
import com.ixreza.chabus.R;
import com.ixreza.chabus.ui.bus.CollectionsListAct;
import com.ixreza.chabus.ui.bus.station.NearbyStationsAct;

import kotlin.jvm.internal.Intrinsics;

/**
 * Taps on a section header's "more" icon: 0 nearby stations (the ActivityView) opens the nearby
 * screen, 1 favourites (the row holder) opens the favourites screen, 2 history (the HomeAdapter)
 * shows the popup whose "clear all" item clears the history.
 */
public final class HomeHeaderListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public HomeHeaderListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                NearbyStationsAct.start((ActivityView) this.owner);
                return;
            case 1: {
                // The screen is resolved through the row's context. If that context is not an
                // ActivityView, the tap is ignored instead of failing.
                View itemView = ((HomeAdapter.HomeViewHolder) this.owner).itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                Context context = itemView.getContext();
                ActivityView view = (ActivityView) (context instanceof ActivityView ? context : null);
                if (view != null) {
                    view.startActivity(new Intent(view.getContext(), CollectionsListAct.class));
                }
                return;
            }
            case 2: {
                // The menu is anchored on the tapped icon and rebuilt on every tap, so nothing
                // carries over between taps.
                PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
                popupMenu.getMenuInflater().inflate(R.menu.menu_home_history, popupMenu.getMenu());
                // The remover is taken from the adapter when the menu opens, so clear-all acts on
                // whichever listener is set at that moment.
                popupMenu.setOnMenuItemClickListener(new ClearAllMenuListener((HomeItemRemover) ((HomeAdapter) this.owner).listener));
                popupMenu.show();
                return;
            }
            default:
                throw null;
        }
    }
}
