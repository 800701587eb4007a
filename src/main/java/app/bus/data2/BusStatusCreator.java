/*
 * Rebuilds a BusStatus from a Parcel by reading three strings, and makes typed arrays for
 * Android's Parcelable handling.
 */
package app.bus.data2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class BusStatusCreator implements Parcelable.Creator<BusStatus> {
    @Override
    public BusStatus createFromParcel(Parcel source) {
        if (source != null) {
            // Java evaluates arguments left to right, so the first string read becomes BusNumber,
            // which matches the order writeToParcel uses.
            return new BusStatus(source.readString(), source.readString(), source.readString());
        }
        Intrinsics.checkNotNullParameter(source, "source");
        throw null;
    }

    @Override
    public BusStatus[] newArray(int size) {
        return new BusStatus[size];
    }
}
