/*
 * RecyclerView adapter that shows a mixed list of place-name strings, Line objects and
 * CollectionItem entries in one row layout. onBindViewHolder chooses each row's look from the
 * item's runtime type, toggles the bottom divider by comparing the item with the next one, and
 * attaches an ItemClickHandler tagged with a kind code. The items field keeps the caller's own
 * list, so changes to it appear once the caller notifies the adapter.
 */
package app.bus.collections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bus.data2.CollectionItem;
import app.bus.data2.Line;
import app.base.ui.ItemClickListener;

import com.ixreza.chabus.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BusListAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder2 = (ViewHolder)holder;

        Object item = this.items.get(position);
        if(item instanceof String) {

            // The divider shows only when the next row holds the same kind of item; getOrNull
            // gives null past the end, so the last row never shows one. E.g. items ["A", "B",
            // line]: row 0 shows it, row 1 hides it.
            if(!(CollectionsKt.getOrNull(this.items, position + 1) instanceof String)) {
                holder2.dividerView.setVisibility(View.GONE);
            }else {
                holder2.dividerView.setVisibility(View.VISIBLE);
            }

            holder2.iconView.setImageResource(R.drawable.ic_location_on_white_24dp);
            holder2.nameView.setText((CharSequence)item);
            holder2.infoView.setVisibility(View.GONE);
            holder2.deleteView.setVisibility(View.GONE);
            // Kind codes passed to ItemClickHandler: 0 for a string, 1 for a Line, and 2 and 3 for
            // CollectionItem types 1 and 2.
            holder2.itemView.setOnClickListener(new ItemClickHandler(0,position,this));

        }else if(item instanceof Line) {
            if(!(CollectionsKt.getOrNull(this.items, position + 1) instanceof Line)) {
                holder2.dividerView.setVisibility(View.GONE);
            }else {
                holder2.dividerView.setVisibility(View.VISIBLE);
            }

            holder2.iconView.setImageResource(R.drawable.ic_directions_bus_white_24dp);
            Line line = (Line)item;
            holder2.nameView.setText(line.getName());
            holder2.infoView.setVisibility(View.VISIBLE);
            // The info line shows the route as from -> to, e.g. from "A" to "B" gives "A -> B".
            StringBuilder route = new StringBuilder();
            route.append(line.getFromStation());
            route.append(" -> ");
            route.append(line.getToStation());
            holder2.infoView.setText((CharSequence)route.toString());
            holder2.deleteView.setVisibility(View.GONE);
            holder2.itemView.setOnClickListener(new ItemClickHandler(1,position,this));

        }else {
            // Items of any other type leave the recycled holder's views exactly as its previous
            // binding left them.
            if(!(item instanceof CollectionItem)) {
                return;
            }

            if(!(CollectionsKt.getOrNull(this.items, position + 1) instanceof CollectionItem)) {
                holder2.dividerView.setVisibility(View.GONE);
            }else {
                holder2.dividerView.setVisibility(View.VISIBLE);
            }
            CollectionItem collectionItem = (CollectionItem)item;
            // Type 1 is drawn as a bus entry with optional info, and type 2 as a location with no
            // info. Any other value hides the icon, name and info and removes the click listener.
            switch(collectionItem.type) {
                case 1:
                    // Visibility is set back to VISIBLE because the default case may have hidden
                    // these views on this recycled holder.
                    holder2.iconView.setVisibility(View.VISIBLE);
                    holder2.iconView.setImageResource(R.drawable.ic_directions_bus_white_24dp);
                    holder2.nameView.setVisibility(View.VISIBLE);
                    holder2.nameView.setText((CharSequence)collectionItem.name);
                    CharSequence info = collectionItem.info;
                    boolean hasInfo;
                    // Null and empty info both hide the info view rather than leaving a blank
                    // line.
                    if(info != null && info.length() > 0) {
                        hasInfo = true;
                    } else {
                        hasInfo = false;
                    }

                    if(hasInfo) {
                        holder2.infoView.setText(collectionItem.info);
                        holder2.infoView.setVisibility(View.VISIBLE);
                    } else {
                        holder2.infoView.setVisibility(View.GONE);
                    }
                    holder2.itemView.setOnClickListener(new ItemClickHandler(2,position,this));
                    break;
                case 2:
                    holder2.iconView.setVisibility(View.VISIBLE);
                    holder2.iconView.setImageResource(R.drawable.ic_location_on_white_24dp);
                    holder2.nameView.setVisibility(View.VISIBLE);
                    holder2.nameView.setText((CharSequence)collectionItem.name);
                    holder2.infoView.setVisibility(View.GONE);
                    holder2.itemView.setOnClickListener(new ItemClickHandler(3,position,this));
                    break;
                default:
                    holder2.iconView.setVisibility(View.GONE);
                    holder2.nameView.setVisibility(View.GONE);
                    holder2.infoView.setVisibility(View.GONE);
                    holder2.itemView.setOnClickListener(null);

            }

        }

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so that the layout params are resolved.
        View itemView = this.inflater.inflate(R.layout.item_bus_data, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public BusListAdapter(Context context, List<? extends Object> items, ItemClickListener clickListener) {
        super();
        // The unchecked cast keeps the caller's list reference; no copy is made.
        this.items = (List<Object>) items;
        this.clickListener = clickListener;
        this.inflater = LayoutInflater.from(context);
    }

    public final List<Object> items;
    public final ItemClickListener clickListener;
    public final LayoutInflater inflater;


    /**
     * Looks up the row's five child views once so that binding does not repeat findViewById.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView infoView;
        public final ImageView deleteView;
        public final View dividerView;

        public ViewHolder(View itemView) {
            super(itemView);

            View view = itemView.findViewById(R.id.icon);
            this.iconView = (ImageView)view;
            view = itemView.findViewById(R.id.name);
            this.nameView = (TextView)view;
            view = itemView.findViewById(R.id.info);
            this.infoView = (TextView)view;
            view = itemView.findViewById(R.id.delete);
            this.deleteView = (ImageView)view;
            view = itemView.findViewById(R.id.bottom_divider);
            this.dividerView = view;


        }
    }
}
