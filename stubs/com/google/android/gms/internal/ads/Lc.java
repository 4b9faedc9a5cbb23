// Stand-in for the Google Mobile Ads SDK's internal parcel helpers (not served here).
package com.google.android.gms.internal.ads;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class Lc {
    private Lc() {
    }

    /** A parcelable written after a presence flag, or null. */
    public static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Refuses a call whose parcel holds more than was read. */
    public static void c(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread != 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }

    public static boolean g(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
