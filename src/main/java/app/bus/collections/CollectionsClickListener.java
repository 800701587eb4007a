/*
 * Routes a tap on a collections row to the matching screen: type 1 items open line detail, and
 * type 2 items open the lines list by name.
 */
package app.bus.collections;

import android.view.View;

import app.bus.data2.CollectionItem;
import app.bus.data2.Line;
import app.base.ui.ItemClickListener;

import com.ixreza.chabus.ui.bus.CollectionsListAct;
import com.ixreza.chabus.ui.bus.line.BusLineDetailAct;
import com.ixreza.chabus.ui.bus.line.BusLinesAct;

public final class CollectionsClickListener implements ItemClickListener {

    @Override
    public void onItemClick(View view, int position) {
        BusListAdapter adapter = activity.adapter;
        // A null adapter or a row that is not a CollectionItem leaves collectionItem null, and the
        // tap is ignored; other type values are ignored too.
        Object item = adapter != null ? adapter.items.get(position) : null;
        CollectionItem collectionItem = item instanceof CollectionItem ? (CollectionItem)item : null;

        if(collectionItem != null) {
            switch(collectionItem.type) {
                case 1:

                    // Only the id and name are known here, so the Line is built from those, with
                    // null or zero for its other fields.
                    Line line = new Line(collectionItem.id, collectionItem.name, 0, null, null, null, null, null, null, null, 0, 2044);
                    BusLineDetailAct.BusLineLauncher.launch$default(BusLineDetailAct.launcher, this.activity, line, null, false, 8);
                    break;
                case 2:
                    BusLinesAct.Companion.start$default(BusLinesAct.companion, this.activity, collectionItem.name, false, 4);
                 }
        }

    }

    public CollectionsClickListener(CollectionsListAct activity) {
        super();
        this.activity = activity;
    }

    public final CollectionsListAct activity;
}
