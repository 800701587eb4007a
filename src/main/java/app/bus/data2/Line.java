/*
 * Holds eleven values for a line: id, name, direction, from and to stations, begin and end times,
 * price, interval, description and station count. It is a mutable Parcelable with getters and
 * setters. The same eleven-field order runs through the full constructor, writeToParcel and the
 * LineDao columns. In the masked constructor, bit 1 maps to the first parameter and bit 1024 to
 * the last.
 */
package app.bus.data2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class Line implements Parcelable {
    /**
     * Android looks up the static field named CREATOR to rebuild Line objects from a Parcel.
     */
    public static final Parcelable.Creator<Line> CREATOR = new LineCreator();
    public static final Companion Companion = new Companion(null);
    /**
     * Direction and StationCount are the only int fields; the times, price and interval are kept
     * as strings and are never parsed here.
     */
    public int Direction;
    public String BeginTime;
    public String Description;
    public String EndTime;
    public String FromStation;
    public String Id;
    public String Interval;
    public String Name;
    public String Price;
    public int StationCount;
    public String ToStation;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 reports no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    public Line() {
        // 2047 is 2^11 - 1, so all eleven bits are set and every field defaults to null or 0.
        this(null, null, 0, null, null, null, null, null, null, null, 0, 2047);
    }

    public Line(String Id, String Name, int Direction, String FromStation, String ToStation, String BeginTime, String EndTime, String Price, String Interval, String Description, int StationCount) {
        this.Id = Id;
        this.Name = Name;
        this.Direction = Direction;
        this.FromStation = FromStation;
        this.ToStation = ToStation;
        this.BeginTime = BeginTime;
        this.EndTime = EndTime;
        this.Price = Price;
        this.Interval = Interval;
        this.Description = Description;
        this.StationCount = StationCount;
    }

    // Each set bit in defaultsMask replaces the matching parameter with its default value.
    public Line(String Id, String Name, int Direction, String FromStation, String ToStation, String BeginTime, String EndTime, String Price, String Interval, String Description, int StationCount, int defaultsMask) {
        // Example: mask 4 replaces only Direction with 0, and mask 1536 (512 + 1024) sets
        // Description to null and StationCount to 0. The last two tests compare with == 0 and swap
        // their branches, which gives the same result as the other tests.
        this((defaultsMask & 1) != 0 ? null : Id, (defaultsMask & 2) != 0 ? null : Name,
                (defaultsMask & 4) != 0 ? 0 : Direction, (defaultsMask & 8) != 0 ? null : FromStation,
                (defaultsMask & 16) != 0 ? null : ToStation, (defaultsMask & 32) != 0 ? null : BeginTime,
                (defaultsMask & 64) != 0 ? null : EndTime, (defaultsMask & 128) != 0 ? null : Price,
                (defaultsMask & 256) != 0 ? null : Interval, (defaultsMask & 512) == 0 ? Description : null,
                (defaultsMask & 1024) == 0 ? StationCount : 0);
    }

    public final String getBeginTime() {
        return this.BeginTime;
    }

    public final void setBeginTime(String str) {
        this.BeginTime = str;
    }

    public final String getDescription() {
        return this.Description;
    }

    public final void setDescription(String str) {
        this.Description = str;
    }

    public final int getDirection() {
        return this.Direction;
    }

    public final void setDirection(int direction) {
        this.Direction = direction;
    }

    public final String getEndTime() {
        return this.EndTime;
    }

    public final void setEndTime(String str) {
        this.EndTime = str;
    }

    public final String getFromStation() {
        return this.FromStation;
    }

    public final void setFromStation(String str) {
        this.FromStation = str;
    }

    public final String getId() {
        return this.Id;
    }

    public final void setId(String str) {
        this.Id = str;
    }

    public final String getInterval() {
        return this.Interval;
    }

    public final void setInterval(String str) {
        this.Interval = str;
    }

    public final String getName() {
        return this.Name;
    }

    public final void setName(String str) {
        this.Name = str;
    }

    public final String getPrice() {
        return this.Price;
    }

    public final void setPrice(String str) {
        this.Price = str;
    }

    public final int getStationCount() {
        return this.StationCount;
    }

    public final void setStationCount(int stationCount) {
        this.StationCount = stationCount;
    }

    public final String getToStation() {
        return this.ToStation;
    }

    public final void setToStation(String str) {
        this.ToStation = str;
    }

    /**
     * Writes eleven values, two of them ints, in constructor order; the reading side must read the
     * same types in the same order, or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest != null) {
            dest.writeString(this.Id);
            dest.writeString(this.Name);
            dest.writeInt(this.Direction);
            dest.writeString(this.FromStation);
            dest.writeString(this.ToStation);
            dest.writeString(this.BeginTime);
            dest.writeString(this.EndTime);
            dest.writeString(this.Price);
            dest.writeString(this.Interval);
            dest.writeString(this.Description);
            dest.writeInt(this.StationCount);
            return;
        }
        // checkNotNullParameter throws for a null dest, so control never reaches the throw null.
        Intrinsics.checkNotNullParameter(dest, "dest");
        throw null;
    }
}
