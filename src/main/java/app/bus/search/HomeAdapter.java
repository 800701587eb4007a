/*
 * Binds the home screen's mixed list into one row layout whose parts are shown or hidden per entry
 * kind. Each entry is a nearby-station name (String), a CollectionItem or a HistoryItem.
 * Consecutive entries of the same kind form a section: binding looks at each row's neighbours to
 * decide whether it shows the section header and its bottom divider, so each kind needs one
 * contiguous run to get a single header. Each bound row gets click, header and delete listeners
 * that carry the entry, holder, adapter or activity they act on.
 */
package app.bus.search;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.ActivityView;
import app.bus.data2.CollectionItem;
import app.bus.data2.HistoryItem;
import com.ixreza.chabus.R;

import java.util.Comparator;
import java.util.List;

public final class HomeAdapter extends RecyclerView.Adapter {
    /**
     * Ranks String before CollectionItem before anything else, the same kind order that groups
     * rows into sections.
     */
    public final Comparator<Object> comparator;
    public final LayoutInflater inflater;
    public HomeItemCallback listener;
    /**
     * The caller's own list, not a copy; getItemCount and every bind read it at call time, so a
     * change to it must be followed by a notify call before the rows match.
     */
    public final List<Object> items;

    public interface HomeItemCallback {
    }

    /**
     * One holder type serves every row, so binding toggles these parts' visibility per entry kind
     * instead of using separate layouts.
     */
    public static final class HomeViewHolder extends RecyclerView.ViewHolder {
        public final View bottomDivider;
        public final View contentContainer;
        public final View delete;
        public final ImageView headerIcon;
        public final ImageView headerMore;
        public final View headerContainer;
        public final TextView headerText;
        public final ImageView icon;
        public final TextView info;
        public final TextView name;

        public HomeViewHolder(View view) {
            super(view);
            // checkNotNullParameter throws with the parameter name when given null, so the throw
            // after it is never reached.
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "itemView");
                throw null;
            }
            View findViewById = view.findViewById(R.id.item_header);
            // Each lookup is checked, so a layout missing one of these ids fails here at holder
            // creation rather than later at bind time.
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.item_header)");
            this.headerContainer = findViewById;
            View findViewById2 = view.findViewById(R.id.item_header_icon);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.item_header_icon)");
            this.headerIcon = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.item_header_text);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.item_header_text)");
            this.headerText = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.item_header_more);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "itemView.findViewById(R.id.item_header_more)");
            this.headerMore = (ImageView) findViewById4;
            View findViewById5 = view.findViewById(R.id.content_container);
            Intrinsics.checkExpressionValueIsNotNull(findViewById5, "itemView.findViewById(R.id.content_container)");
            this.contentContainer = findViewById5;
            View findViewById6 = view.findViewById(R.id.icon);
            Intrinsics.checkExpressionValueIsNotNull(findViewById6, "itemView.findViewById(R.id.icon)");
            this.icon = (ImageView) findViewById6;
            View findViewById7 = view.findViewById(R.id.name);
            Intrinsics.checkExpressionValueIsNotNull(findViewById7, "itemView.findViewById(R.id.name)");
            this.name = (TextView) findViewById7;
            View findViewById8 = view.findViewById(R.id.info);
            Intrinsics.checkExpressionValueIsNotNull(findViewById8, "itemView.findViewById(R.id.info)");
            this.info = (TextView) findViewById8;
            View findViewById9 = view.findViewById(R.id.delete);
            Intrinsics.checkExpressionValueIsNotNull(findViewById9, "itemView.findViewById(R.id.delete)");
            this.delete = findViewById9;
            View findViewById10 = view.findViewById(R.id.bottom_divider);
            Intrinsics.checkExpressionValueIsNotNull(findViewById10, "itemView.findViewById(R.id.bottom_divider)");
            this.bottomDivider = findViewById10;
        }
    }

    public HomeAdapter(Context context, List<? extends Object> list) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "items");
            throw null;
        }
        // Kept by reference; the unchecked cast only widens the element type for reading.
        this.items = (List<Object>) list;
        this.inflater = LayoutInflater.from(context);
        this.comparator = ItemTypeComparator.instance;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        View view;
        View.OnClickListener homeClickListener;
        HomeViewHolder homeViewHolder = (HomeViewHolder) holder;
        if (homeViewHolder == null) {
            Intrinsics.checkNotNullParameter(homeViewHolder, "holder");
            throw null;
        }
        final Object obj = this.items.get(position);
        // Nearby-station row: the entry is the station name itself.
        if (obj instanceof String) {
            // getOrNull yields null for position 0, so the first row of the list always opens a
            // section. For items [s1, s2, c1], s1 shows the station header, s2 hides it, and c1
            // starts the collection section.
            if (CollectionsKt.getOrNull(this.items, position - 1) instanceof String) {
                homeViewHolder.headerContainer.setVisibility(View.GONE);
            } else {
                homeViewHolder.headerIcon.setImageResource(R.drawable.ic_near_me_white_24dp);
                homeViewHolder.headerText.setText(R.string.nearby_stations);
                homeViewHolder.headerMore.setImageResource(R.drawable.ic_chevron_right_white_24dp);
                homeViewHolder.headerContainer.setVisibility(View.VISIBLE);
            }
            // The divider appears only between two rows of the same kind, so the last row of each
            // section has none: in [s1, s2, c1], s1 gets a divider and s2 does not.
            if (CollectionsKt.getOrNull(this.items, position + 1) instanceof String) {
                homeViewHolder.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                homeViewHolder.bottomDivider.setVisibility(View.GONE);
            }
            homeViewHolder.icon.setVisibility(View.VISIBLE);
            homeViewHolder.icon.setImageResource(R.drawable.ic_location_on_white_24dp);
            homeViewHolder.name.setVisibility(View.VISIBLE);
            TextView textView = homeViewHolder.name;
            CharSequence text = (String) obj;
            if (text == null) {
                Intrinsics.checkNotNullParameter(text, "$this$trim");
                throw null;
            }
            // Trim whitespace from both ends of the station name
            int end = text.length() - 1;
            int start = 0;
            boolean startFound = false;
            // Two-pointer walk: start moves right past leading whitespace, then end moves left
            // past trailing whitespace. For "  Ab " start stops at 2 and end at 3, giving "Ab"; an
            // all-whitespace name leaves start past end and yields an empty string.
            while (start <= end) {
                boolean whitespace = CharsKt.isWhitespace(text.charAt(!startFound ? start : end));
                if (!startFound) {
                    if (!whitespace) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (whitespace) {
                    end--;
                } else {
                    break;
                }
            }
            // end + 1 because subSequence's end bound is exclusive.
            textView.setText(text.subSequence(start, end + 1).toString());
            homeViewHolder.info.setVisibility(View.GONE);
            homeViewHolder.delete.setVisibility(View.GONE);
            View itemView = homeViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
            Context context = itemView.getContext();
            // Null when the row's context is not an ActivityView; both listeners below still
            // receive it.
            ActivityView activityView = (ActivityView) (context instanceof ActivityView ? context : null);
            // Unlike the other sections, the station header button gets its listener on every
            // bind, even when the header is hidden.
            homeViewHolder.headerMore.setOnClickListener(new HomeHeaderListener(0, activityView));
            // Taps on a station row go to the content area, not the whole row.
            view = homeViewHolder.contentContainer;
            homeClickListener = new HomeClickListener(1, activityView, obj);
        } else if (obj instanceof CollectionItem) {
            if (CollectionsKt.getOrNull(this.items, position - 1) instanceof CollectionItem) {
                homeViewHolder.headerContainer.setVisibility(View.GONE);
            } else {
                homeViewHolder.headerIcon.setImageResource(R.drawable.ic_star_white_24dp);
                homeViewHolder.headerText.setText(R.string.collection);
                homeViewHolder.headerMore.setImageResource(R.drawable.ic_chevron_right_white_24dp);
                homeViewHolder.headerContainer.setVisibility(View.VISIBLE);
                // The collection header listener gets the holder, while the history header below
                // gets the adapter.
                homeViewHolder.headerMore.setOnClickListener(new HomeHeaderListener(1, homeViewHolder));
            }
            if (CollectionsKt.getOrNull(this.items, position + 1) instanceof CollectionItem) {
                homeViewHolder.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                homeViewHolder.bottomDivider.setVisibility(View.GONE);
            }
            CollectionItem collectionItem = (CollectionItem) obj;
            // Type 1 rows show the bus icon and optional info, type 2 rows the location icon with
            // no info; each gets its own numbered click-listener variant.
            int type = collectionItem.type;
            if (type == 1) {
                homeViewHolder.icon.setVisibility(View.VISIBLE);
                homeViewHolder.icon.setImageResource(R.drawable.ic_directions_bus_white_24dp);
                homeViewHolder.name.setVisibility(View.VISIBLE);
                homeViewHolder.name.setText(collectionItem.name);
                CharSequence charSequence = collectionItem.info;
                // Secondary text is shown only when info is non-null and non-empty; otherwise the
                // line is hidden so a recycled row does not keep text from an earlier bind.
                if (!(charSequence != null && charSequence.length() > 0)) {
                    homeViewHolder.info.setVisibility(View.GONE);
                } else {
                    homeViewHolder.info.setText(collectionItem.info);
                    homeViewHolder.info.setVisibility(View.VISIBLE);
                }
                homeViewHolder.delete.setVisibility(View.GONE);
                view = homeViewHolder.itemView;
                homeClickListener = new HomeClickListener(2, obj, homeViewHolder);
            } else if (type == 2) {
                homeViewHolder.icon.setVisibility(View.VISIBLE);
                homeViewHolder.icon.setImageResource(R.drawable.ic_location_on_white_24dp);
                homeViewHolder.name.setVisibility(View.VISIBLE);
                homeViewHolder.name.setText(collectionItem.name);
                homeViewHolder.info.setVisibility(View.GONE);
                homeViewHolder.delete.setVisibility(View.GONE);
                view = homeViewHolder.itemView;
                homeClickListener = new HomeClickListener(3, homeViewHolder, obj);
            } else {
                homeViewHolder.icon.setVisibility(View.GONE);
                homeViewHolder.name.setVisibility(View.GONE);
                homeViewHolder.info.setVisibility(View.GONE);
                homeViewHolder.delete.setVisibility(View.GONE);
                homeViewHolder.itemView.setOnClickListener(null);
                return;
            }
        } else if (obj instanceof HistoryItem) {
            if (CollectionsKt.getOrNull(this.items, position - 1) instanceof HistoryItem) {
                homeViewHolder.headerContainer.setVisibility(View.GONE);
            } else {
                homeViewHolder.headerIcon.setImageResource(R.drawable.ic_history_white_24dp);
                homeViewHolder.headerText.setText(R.string.history);
                homeViewHolder.headerMore.setImageResource(R.drawable.ic_more_horiz_white_24dp);
                homeViewHolder.headerContainer.setVisibility(View.VISIBLE);
                // The history header button uses a horizontal-more icon instead of the chevron the
                // other sections show.
                homeViewHolder.headerMore.setOnClickListener(new HomeHeaderListener(2, this));
            }
            if (CollectionsKt.getOrNull(this.items, position + 1) instanceof HistoryItem) {
                homeViewHolder.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                homeViewHolder.bottomDivider.setVisibility(View.GONE);
            }
            HistoryItem historyItem = (HistoryItem) obj;
            int type = historyItem.type;
            if (type == 1) {
                homeViewHolder.icon.setVisibility(View.VISIBLE);
                homeViewHolder.icon.setImageResource(R.drawable.ic_directions_bus_white_24dp);
                homeViewHolder.name.setVisibility(View.VISIBLE);
                homeViewHolder.name.setText(historyItem.name);
                CharSequence info = historyItem.info;
                if (!(info != null && info.length() > 0)) {
                    homeViewHolder.info.setVisibility(View.GONE);
                } else {
                    homeViewHolder.info.setText(historyItem.info);
                    homeViewHolder.info.setVisibility(View.VISIBLE);
                }
                // Only history rows show a delete button.
                homeViewHolder.delete.setVisibility(View.VISIBLE);
                // The listener captures the bind-time position, so after an entry is removed the
                // rows must be rebound for later deletes to target the right index.
                homeViewHolder.delete.setOnClickListener(new HomeDeleteListener(0, position, this, obj));
                view = homeViewHolder.itemView;
                homeClickListener = new HomeClickListener(4, obj, homeViewHolder);
            } else if (type == 2) {
                homeViewHolder.icon.setVisibility(View.VISIBLE);
                homeViewHolder.icon.setImageResource(R.drawable.ic_location_on_white_24dp);
                homeViewHolder.name.setVisibility(View.VISIBLE);
                homeViewHolder.name.setText(historyItem.name);
                homeViewHolder.info.setVisibility(View.GONE);
                homeViewHolder.delete.setVisibility(View.VISIBLE);
                homeViewHolder.delete.setOnClickListener(new HomeDeleteListener(1, position, this, obj));
                view = homeViewHolder.itemView;
                homeClickListener = new HomeClickListener(0, homeViewHolder, obj);
            } else {
                homeViewHolder.icon.setVisibility(View.GONE);
                homeViewHolder.name.setVisibility(View.GONE);
                homeViewHolder.info.setVisibility(View.GONE);
                homeViewHolder.delete.setVisibility(View.GONE);
                homeViewHolder.itemView.setOnClickListener(null);
                return;
            }
        } else {
            return;
        }
        // Reached only from branches that set both view and homeClickListener. A recycled row may
        // still hold the other kind's listener, so only the view set here takes taps.
        homeViewHolder.itemView.setClickable(false);
        homeViewHolder.contentContainer.setClickable(false);
        view.setOnClickListener(homeClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent != null) {
            View inflate = this.inflater.inflate(R.layout.item_home, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "itemView");
            return new HomeViewHolder(inflate);
        }
        Intrinsics.checkNotNullParameter(parent, "parent");
        throw null;
    }

    @Override
    public int getItemCount() {
        // Counts entries, not sections; headers live inside rows, so there is no separate header
        // view type.
        return this.items.size();
    }
}
