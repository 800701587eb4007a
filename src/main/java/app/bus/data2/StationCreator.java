/*
 * Rebuilds a Station from a parcel with five string reads and no int fields, in the same way
 * LineCreator rebuilds a Line.
 */
package app.bus.data2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class StationCreator implements Parcelable.Creator<Station> {
    @Override
    public Station createFromParcel(Parcel source) {
        // The reads follow the write order in Station.writeToParcel: Id, Name, Lng, Lat, Description.
        if (source != null) {
            return new Station(source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readString());
        }
        // Reached only for a null source; checkNotNullParameter throws there, so a Station is
        // never built from null.
        Intrinsics.checkNotNullParameter(source, "source");
        throw null;
    }

    @Override
    public Station[] newArray(int size) {
        return new Station[size];
    }
}
