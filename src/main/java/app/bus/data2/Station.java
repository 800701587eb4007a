/*
 * Holds a station's Id, Name, Lng, Lat and Description as strings and passes them between Android
 * components as a Parcelable, with a StationCreator instance as its CREATOR. writeToParcel writes
 * the five strings in constructor order, and any reader has to follow that order.
 */
package app.bus.data2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class Station implements Parcelable {
    public static final Parcelable.Creator<Station> CREATOR = new StationCreator();
    public static final Companion Companion = new Companion(null);
    public String Description;
    public String Id;
    /**
     * Lat and Lng are kept as strings, and nothing here turns them into numbers.
     */
    public String Lat;
    public String Lng;
    public String Name;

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

    public Station() {
        // Leaves all five fields null.
        this(null, null, null, null, null);
    }

    public Station(String Id, String Name, String Lng, String Lat, String Description) {
        this.Id = Id;
        this.Name = Name;
        this.Lng = Lng;
        this.Lat = Lat;
        this.Description = Description;
    }

    public final String getDescription() {
        return this.Description;
    }

    public final void setDescription(String str) {
        this.Description = str;
    }

    public final String getId() {
        return this.Id;
    }

    public final void setId(String str) {
        this.Id = str;
    }

    public final String getLat() {
        return this.Lat;
    }

    public final void setLat(String str) {
        this.Lat = str;
    }

    public final String getLng() {
        return this.Lng;
    }

    public final void setLng(String str) {
        this.Lng = str;
    }

    public final String getName() {
        return this.Name;
    }

    public final void setName(String str) {
        this.Name = str;
    }

    /**
     * The order Id, Name, Lng, Lat, Description must match the reading side; note that Lng is
     * written before Lat, the reverse of how the fields are declared.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest != null) {
            dest.writeString(this.Id);
            dest.writeString(this.Name);
            dest.writeString(this.Lng);
            dest.writeString(this.Lat);
            dest.writeString(this.Description);
            return;
        }
        // checkNotNullParameter throws when dest is null, so the throw null after it is not
        // reached.
        Intrinsics.checkNotNullParameter(dest, "dest");
        throw null;
    }
}
