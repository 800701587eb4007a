/*
 * Holds a bus's number, current station and last position as three public strings. As a Parcelable
 * it can be passed between Android components: writeToParcel writes the strings in field order,
 * and BusStatusCreator reads them back in that same order.
 */
package app.bus.data2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class BusStatus implements Parcelable {
    public static final Parcelable.Creator<BusStatus> CREATOR = new BusStatusCreator();
    public static final Companion Companion = new Companion(null);
    public String BusNumber;
    public String CurrentStation;
    public String LastPosition;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves all three fields null.
     */
    public BusStatus() {
        this(null, null, null);
    }

    public BusStatus(String BusNumber, String CurrentStation, String LastPosition) {
        this.BusNumber = BusNumber;
        this.CurrentStation = CurrentStation;
        this.LastPosition = LastPosition;
    }

    public final String getBusNumber() {
        return this.BusNumber;
    }

    public final String getCurrentStation() {
        return this.CurrentStation;
    }

    public final String getLastPosition() {
        return this.LastPosition;
    }

    /**
     * BusStatusCreator reads the strings in this exact order, BusNumber, CurrentStation,
     * LastPosition; reordering either side swaps the values after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest != null) {
            dest.writeString(this.BusNumber);
            dest.writeString(this.CurrentStation);
            dest.writeString(this.LastPosition);
            return;
        }
        // checkNotNullParameter throws when dest is null, so the throw null after it is never
        // reached.
        Intrinsics.checkNotNullParameter(dest, "dest");
        throw null;
    }
}
