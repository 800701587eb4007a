/*
 * Rebuilds a Line from a parcel when it travels between screens. newArray only allocates the typed
 * array that the framework fills.
 */
package app.bus.data2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class LineCreator implements Parcelable.Creator<Line> {
    @Override
    public Line createFromParcel(Parcel source) {
        // The reads follow the write order in Line.writeToParcel: Id, Name, Direction, FromStation,
        // ToStation, BeginTime, EndTime, Price, Interval, Description, StationCount.
        if (source != null) {
            return new Line(source.readString(), source.readString(), source.readInt(), source.readString(),
                    source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readInt());
        }
        // Reached only with a null source, which checkNotNullParameter rejects by throwing, so no
        // Line is ever built from a null parcel.
        Intrinsics.checkNotNullParameter(source, "source");
        throw null;
    }

    @Override
    public Line[] newArray(int size) {
        return new Line[size];
    }
}
