/*
 * Writes a nested status object by hand in the field-headed parcel layout. It then checks that
 * StatusParcel.CREATOR reads the known fields, passes over others, stops exactly at the data's
 * end, and refuses the same bytes once they are cut short.
 */
package app.ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.BadParcelableException;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdParcelCreatorTest {
    /** Writes a header with its size to follow and gives where the body starts. */
    private static int begin(Parcel parcel, int id) {
        // The 0xFFFF high half means the size follows as an int of its own. A zero is written as a
        // placeholder and end patches it.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The size placeholder sits just before the body, at start - 4, and is overwritten with
        // the body length.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static void writeStatus(Parcel parcel, int code, String locale, boolean withCause) {
        int object = begin(parcel, 0x4F45);
        // Field 1 has its size of 4 inline in the high half, and the int code comes next.
        parcel.writeInt(4 << 16 | 1);
        parcel.writeInt(code);
        int field = begin(parcel, 2);
        parcel.writeString(locale);
        end(parcel, field);
        // No assertion looks for field 9's string, so the final position check is what shows it
        // was passed over.
        field = begin(parcel, 9);
        parcel.writeString("unknown");
        end(parcel, field);
        if (withCause) {
            field = begin(parcel, 4);
            // The cause is a whole object written inside field 4, and it has no cause of its own.
            writeStatus(parcel, 7, "fr", false);
            end(parcel, field);
        }
        end(parcel, object);
    }

    @Test
    public void readsFieldsSkipsUnknownOnesAndRefusesAShortParcel() {
        Parcel parcel = Parcel.obtain();
        writeStatus(parcel, 3, "en", true);
        int size = parcel.dataSize();
        parcel.setDataPosition(0);

        StatusParcel status = (StatusParcel) StatusParcel.CREATOR.createFromParcel(parcel);
        assertEquals(3, status.code);
        assertEquals("en", status.locale);
        // No written field fills country, so the test expects null.
        assertNull(status.country);
        assertEquals(7, status.cause.code);
        assertEquals("fr", status.cause.locale);
        assertEquals(size, parcel.dataPosition());

        // With 8 bytes cut, the outer object's declared size runs past dataSize, and the creator
        // must throw BadParcelableException.
        parcel.setDataSize(size - 8);
        parcel.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> StatusParcel.CREATOR.createFromParcel(parcel));
    }
}
