/*
 * Shows a mixed list on the search screen using one row layout. For each item it chooses whether
 * the row is a history entry, a bus line or a plain station name. Each bind sets the row's icon,
 * delete button and info line for that kind and attaches a fresh click handler. History rows also
 * get a delete handler that goes through the listener field. The list passed in is kept as given,
 * so changes made to it elsewhere appear once the adapter is notified.
 */
package app.bus.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bus.data2.HistoryItem;
import app.bus.data2.Line;

import com.ixreza.chabus.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchRecommAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    /**
     * Holds the caller's list itself, cast to List<Object>; the adapter only reads it.
     */
    public final List<Object> items;
    /**
     * Has no methods. SearchRecommDeleteClick casts it to HomeActNavListener.
     */
    public SearchRecommListener listener;

    public SearchRecommAdapter(Context context, List<? extends Object> list) {
        if (context != null) {
            if (list != null) {
                items = (List<Object>) list;
                inflater = LayoutInflater.from(context);
            } else {
                Intrinsics.checkNotNullParameter(list, "data");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            SearchRecommHolder recommHolder = (SearchRecommHolder) holder;
            final Object item = items.get(position);
            View.OnClickListener onClick;
            // Every branch sets the visibility of the icon, delete button and info line, because a
            // recycled row may come from a different item kind.
            if ((item) instanceof HistoryItem) {
                recommHolder.icon.setVisibility(View.VISIBLE);
                recommHolder.deleteButton.setVisibility(View.VISIBLE);
                recommHolder.info.setVisibility(View.VISIBLE);
                recommHolder.title.setText(((HistoryItem) item).name);
                recommHolder.info.setText(((HistoryItem) item).info);
                // The delete handler captures this bind's position. The other kinds hide the
                // delete button rather than clearing its listener.
                recommHolder.deleteButton.setOnClickListener(new SearchRecommDeleteClick(this, position, item));
                onClick = new BusItemClickListener(this, item, recommHolder);
            } else if ((item) instanceof Line) {
                recommHolder.icon.setVisibility(View.GONE);
                recommHolder.deleteButton.setVisibility(View.GONE);
                recommHolder.info.setVisibility(View.VISIBLE);
                recommHolder.title.setText(((Line) item).getName());
                // The info line reads "from -> to"; for example, stations P and Q give "P -> Q".
                recommHolder.info.setText(((Line) item).getFromStation() + " -> " + ((Line) item).getToStation());
                // kind 0: line item
                onClick = new SearchRecommItemClick(0, recommHolder, item);
            } else {
                // Any item that is not a HistoryItem, Line or String throws, so the list must hold
                // only those three types.
                if (!(item instanceof String)) {
                    throw new UnsupportedOperationException("onBindViewHolder 不支持这个类型 : " + item);
                }

                recommHolder.icon.setVisibility(View.GONE);
                recommHolder.deleteButton.setVisibility(View.GONE);
                recommHolder.info.setVisibility(View.GONE);
                recommHolder.title.setText((CharSequence) item);
                // kind 1: station name item
                onClick = new SearchRecommItemClick(1, recommHolder, item);
            }

            // A new listener is set on each bind and replaces the one a recycled row held.
            recommHolder.itemView.setOnClickListener(onClick);

        } else {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Every item uses the same layout regardless of its kind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent != null) {
            View itemView = inflater.inflate(R.layout.item_search_recomm, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            return new SearchRecommHolder(itemView);
        } else {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
    }

    /**
     * Declares no methods; click handlers cast it to the concrete listener type they need.
     */
    public interface SearchRecommListener {
    }

    /**
     * Caches the four child views. A missing id or a wrong view type fails when the holder is
     * created rather than on bind.
     */
    public static final class SearchRecommHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView info;
        public final ImageView deleteButton;

        public SearchRecommHolder(View itemView) {
            super(itemView);

            View icon = itemView.findViewById(R.id.icon);
            Intrinsics.checkExpressionValueIsNotNull(icon, "itemView.findViewById(R.id.icon)");
            this.icon = (ImageView) icon;

            View title = itemView.findViewById(R.id.text);
            Intrinsics.checkExpressionValueIsNotNull(title, "itemView.findViewById(R.id.text)");
            this.title = (TextView) title;

            View info = itemView.findViewById(R.id.info);
            Intrinsics.checkExpressionValueIsNotNull(info, "itemView.findViewById(R.id.info)");
            this.info = (TextView) info;

            View delete = itemView.findViewById(R.id.delete);
            Intrinsics.checkExpressionValueIsNotNull(delete, "itemView.findViewById(R.id.delete)");
            this.deleteButton = (ImageView) delete;
        }
    }
}
