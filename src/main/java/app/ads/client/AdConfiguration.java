package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/** The request configuration handed to the settings manager; no caller reads its fields, so none are kept. */
public final class AdConfiguration {
    public static final Parcelable.Creator<AdConfiguration> CREATOR = new Parcelable.Creator<AdConfiguration>() {
        @Override
        public AdConfiguration createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.readObjectEnd(parcel));
            return new AdConfiguration();
        }

        @Override
        public AdConfiguration[] newArray(int size) {
            return new AdConfiguration[size];
        }
    };
}
