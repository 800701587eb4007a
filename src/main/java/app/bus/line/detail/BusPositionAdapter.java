/*
 * Binds one row per station of a bus line in a RecyclerView, marks the selected station and shows
 * bus icons where buses sit. Each bind reads the station from stations by position, compares its
 * name with selectedStation, and asks busPositions for the BusStatus list stored under that name.
 * Counts of the last positions "5" and "8" decide which of the two bus icons show. Taps go through
 * BusPositionClick, which reads the listener field at click time. So listener and selectedStation
 * can be set after construction and take effect on the next tap or bind.
 */
package app.bus.line.detail;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.bus.data2.BusStatus;
import app.bus.data2.Station;

import com.ixreza.chabus.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

public final class BusPositionAdapter extends RecyclerView.Adapter {
    /**
     * Created once from the constructor's context and reused for every row.
     */
    public final LayoutInflater inflater;
    public BusPositionListener listener;
    /**
     * Name of the station to highlight; null highlights no row.
     */
    public String selectedStation;
    public final List<Station> stations;
    /**
     * Maps station names to bus status lists. It is read on each bind, so a row only shows new bus
     * positions after it is bound again.
     */
    public final BusLineDetailPresenter.StationGroupCache busPositions;

    /**
     * A null argument fails Kotlin's parameter check before any field is set; the following throw
     * null only marks that branch as ending.
     */
    public BusPositionAdapter(Context context, List<Station> stations, BusLineDetailPresenter.StationGroupCache busPositions) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (stations == null) {
            Intrinsics.checkNotNullParameter(stations, "stations");
            throw null;
        }
        if (busPositions == null) {
            Intrinsics.checkNotNullParameter(busPositions, "busPositions");
            throw null;
        }
        this.stations = stations;
        this.busPositions = busPositions;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is still passed so the root's layout params are resolved against it.
        View itemView = this.inflater.inflate(R.layout.item_bus_position, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        return new BusPositionHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BusPositionHolder holder = (BusPositionHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        Station station = stations.get(position);
        // The first row gets a 40dp left line and every other row 8dp, converted to pixels with
        // the screen density. For example, at density 2.0 these are 80px and 16px. Both branches
        // assign the width because a recycled row keeps the width from its last position.
        if (position != 0) {
            holder.getLineLeft().getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, holder.itemView.getContext().getResources().getDisplayMetrics());
        } else {
            holder.getLineLeft().getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0F, holder.itemView.getContext().getResources().getDisplayMetrics());
        }

        // The shown number is one-based, so position 0 displays 1.
        holder.numberText.setText(String.valueOf(position + 1));
        // Full-width parentheses are rewritten: an opening one becomes an enumeration comma and a
        // closing one is dropped, so "A（B）" shows as "A、B". A null name leaves the text null.
        holder.stationNameText.setText(station.getName() != null ? StringsKt.replace(StringsKt.replace(station.getName(), "（", "、", false), "）", "", false) : null);
        // The selection is matched by station name, so stations sharing a name are all
        // highlighted. Each branch sets both views and both colours so a reused row keeps nothing
        // from its last station.
        if (this.selectedStation != null && Intrinsics.areEqual(this.selectedStation, (Object) station.getName())) {
            holder.getLocationHint().setVisibility(View.VISIBLE);
            holder.getLocationIcon().setVisibility(View.VISIBLE);
            holder.numberText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent));
            holder.stationNameText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent));
        } else {
            holder.getLocationHint().setVisibility(View.GONE);
            holder.getLocationIcon().setVisibility(View.GONE);
            holder.numberText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_color_hint));
            holder.stationNameText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_color_normal));
        }

        // Statuses are looked up by station name, not by position, so stations that share a name
        // show the same buses.
        List<BusStatus> statuses = this.busPositions.getStations(station.getName());
        if (statuses != null && !statuses.isEmpty()) {
            // buses whose last position is "5" are shown on bus1, those with "8" on bus2
            int positionFiveCount;
            if (statuses.isEmpty()) {
                positionFiveCount = 0;
            } else {
                Iterator<BusStatus> iterator = statuses.iterator();
                positionFiveCount = 0;
                while (iterator.hasNext()) {
                    // The pre-increment both counts and checks for int wraparound. A negative
                    // count can only come from overflow, and it throws.
                    if (Intrinsics.areEqual(iterator.next().getLastPosition(), (Object) "5") && ++positionFiveCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }

            int positionEightCount;
            if (statuses.isEmpty()) {
                positionEightCount = 0;
            } else {
                Iterator<BusStatus> iterator = statuses.iterator();
                positionEightCount = 0;
                while (iterator.hasNext()) {
                    if (Intrinsics.areEqual(iterator.next().getLastPosition(), (Object) "8") && ++positionEightCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }

            // There are four outcomes: both counts positive shows both icons, only "5" shows bus1,
            // only "8" shows bus2, and neither hides both. Statuses with other last positions are
            // ignored. For example, last positions ["5","3","5"] give counts 2 and 0, so only bus1
            // shows.
            if (positionFiveCount > 0 && positionEightCount > 0) {
                holder.bus1.setVisibility(View.VISIBLE);
                holder.bus2.setVisibility(View.VISIBLE);
            } else if (positionFiveCount > 0) {
                holder.bus1.setVisibility(View.VISIBLE);
                holder.bus2.setVisibility(View.GONE);
            } else if (positionEightCount <= 0) {
                holder.bus1.setVisibility(View.GONE);
                holder.bus2.setVisibility(View.GONE);
            } else {
                holder.bus1.setVisibility(View.GONE);
                holder.bus2.setVisibility(View.VISIBLE);
            }
        } else {
            // With no statuses for this name both icons are hidden, so a recycled row does not
            // keep icons from its previous station.
            holder.bus1.setVisibility(View.GONE);
            holder.bus2.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind and captures the position bound here.
        holder.itemView.setOnClickListener(new BusPositionClick(this, position));
    }

    @Override
    public int getItemCount() {
        return this.stations.size();
    }

    /**
     * Declares no methods. BusPositionClick casts the instance to LineDetailCallbackHolder, so
     * only that type can be assigned to listener without the tap throwing.
     */
    public interface BusPositionListener {
    }

    /**
     * Looks up the row's child views once at creation so binds do not repeat findViewById.
     */
    public static final class BusPositionHolder extends RecyclerView.ViewHolder {
        public final View lineLeft;
        public final View bus1;
        public final View bus2;
        public final TextView numberText;
        public final TextView stationNameText;
        public final View locationHint;
        public final View locationIcon;

        public BusPositionHolder(View itemView) {
            super(itemView);
            View view = this.itemView.findViewById(R.id.line_left);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.line_left)");
            this.lineLeft = view;
            view = this.itemView.findViewById(R.id.line_right);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.line_right)");
            view = this.itemView.findViewById(R.id.bus_1);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.bus_1)");
            this.bus1 = view;
            view = this.itemView.findViewById(R.id.bus_2);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.bus_2)");
            this.bus2 = view;
            view = this.itemView.findViewById(R.id.number_tv);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.number_tv)");
            this.numberText = (TextView) view;
            view = this.itemView.findViewById(R.id.station_name_tv);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.station_name_tv)");
            this.stationNameText = (TextView) view;
            view = this.itemView.findViewById(R.id.my_location_hint);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.my_location_hint)");
            this.locationHint = view;
            view = this.itemView.findViewById(R.id.my_location_icon);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.my_location_icon)");
            this.locationIcon = view;
        }

        public final View getLineLeft() {
            return this.lineLeft;
        }

        public final View getLocationHint() {
            return this.locationHint;
        }

        public final View getLocationIcon() {
            return this.locationIcon;
        }
    }
}
