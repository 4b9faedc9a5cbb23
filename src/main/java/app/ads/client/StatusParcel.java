/*
 * Holds one status as immutable public fields set once by the constructor, plus the creator that
 * parcels rebuild it with.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcelable;

/** A status as AdParcelCreator reads it, with the status that caused it. */
public final class StatusParcel {
    public static final Parcelable.Creator CREATOR = new AdParcelCreator();

    public final int code;
    public final String locale;
    public final String country;
    /**
     * Another StatusParcel, so statuses can nest as a chain of causes.
     */
    public final StatusParcel cause;
    public final IBinder searchSurface;

    public StatusParcel(int code, String locale, String country, StatusParcel cause, IBinder searchSurface) {
        this.code = code;
        this.locale = locale;
        this.country = country;
        this.cause = cause;
        this.searchSurface = searchSurface;
    }
}
