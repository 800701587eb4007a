/*
 * Compares every field of each rebuilt object against one pipe-joined expected string. Two fields
 * swapped by a wrong read order show up as a mismatch at their positions.
 */
package app.bus.data2;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Line, Station and BusStatus are passed between screens in intents: each creator reads what writeToParcel wrote. */
@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the start so the creator reads from where writeToParcel began; otherwise the
        // reads would start past the written data.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void valuesSurviveParcelRoundTrip() {
        // Direction 1 and count 6 cover both int fields, which are read with readInt in between
        // the strings.
        Line line = roundTrip(new Line("1002", "1路", 1, "香洲总站", "拱北口岸", "06:00", "22:30", "2元", "8分钟", "d", 6),
                Line.CREATOR);
        assertEquals("1002|1路|1|香洲总站|拱北口岸|06:00|22:30|2元|8分钟|d|6",
                line.getId() + "|" + line.getName() + "|" + line.getDirection() + "|" + line.getFromStation() + "|"
                        + line.getToStation() + "|" + line.getBeginTime() + "|" + line.getEndTime() + "|"
                        + line.getPrice() + "|" + line.getInterval() + "|" + line.getDescription() + "|"
                        + line.getStationCount());

        // A null description checks that null strings survive the round trip; it appears as null
        // in the joined text.
        Station station = roundTrip(new Station("S05", "吉大", "113.5700", "22.2500", null), Station.CREATOR);
        assertEquals("S05|吉大|113.5700|22.2500|null", station.getId() + "|" + station.getName() + "|"
                + station.getLng() + "|" + station.getLat() + "|" + station.getDescription());

        BusStatus status = roundTrip(new BusStatus("粤C10201", "市府", "5"), BusStatus.CREATOR);
        assertEquals("粤C10201|市府|5",
                status.getBusNumber() + "|" + status.getCurrentStation() + "|" + status.getLastPosition());
    }
}
