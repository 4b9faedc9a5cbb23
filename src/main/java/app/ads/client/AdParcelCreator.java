/*
 * Rebuilds a StatusParcel from a field-tagged parcel. It reads the end offset of the serialized
 * object, then loops over field headers until the data position reaches that offset, sending each
 * field id to the matching reader.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class AdParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The end offset bounds the loop, so any data after this object is left for the caller to
        // read.
        int end = ParcelReader.readObjectEnd(parcel);
        String locale = null;
        String country = null;
        StatusParcel cause = null;
        IBinder searchSurface = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            // Ids 1 to 5 fill code, the two strings, the nested StatusParcel and the binder, and
            // any other id is skipped. A field missing from the parcel keeps its default, so a
            // parcel holding only field 1 set to 3 gives StatusParcel(3, null, null, null, null).
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                searchSurface = ParcelReader.readBinder(parcel, header);
                            }
                        } else {
                            cause = (StatusParcel) ParcelReader.readParcelable(parcel, header, StatusParcel.CREATOR);
                        }
                    } else {
                        country = ParcelReader.readString(parcel, header);
                    }
                } else {
                    locale = ParcelReader.readString(parcel, header);
                }
            } else {
                code = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StatusParcel(code, locale, country, cause, searchSurface);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusParcel[size];
    }
}
