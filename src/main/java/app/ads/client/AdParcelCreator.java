package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class AdParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel paramParcel) {
        int autoCheckGmsUpdate = ParcelReader.readObjectEnd(paramParcel);
        String locale = null;
        String country = null;
        StatusParcel p = null;
        IBinder searchSurface = null;
        int j = 0;
        while (paramParcel.dataPosition() < autoCheckGmsUpdate) {
            int requestUpdateFromMarket = ParcelReader.readFieldHeader(paramParcel);
            int c = ParcelReader.getFieldId(requestUpdateFromMarket);
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c != 4) {
                            if (c != 5) {
                                ParcelReader.skipField(paramParcel, requestUpdateFromMarket);
                            } else {
                                searchSurface = ParcelReader.readBinder(paramParcel, requestUpdateFromMarket);
                            }
                        } else {
                            p = (StatusParcel) ParcelReader.readParcelable(paramParcel, requestUpdateFromMarket, StatusParcel.CREATOR);
                        }
                    } else {
                        country = ParcelReader.readString(paramParcel, requestUpdateFromMarket);
                    }
                } else {
                    locale = ParcelReader.readString(paramParcel, requestUpdateFromMarket);
                }
            } else {
                j = ParcelReader.readInt(paramParcel, requestUpdateFromMarket);
            }
        }
        ParcelReader.ensureAtEnd(paramParcel, autoCheckGmsUpdate);
        return new StatusParcel(j, locale, country, p, searchSurface);
    }

    @Override
    public final Object[] newArray(int paramInt) {
        return new StatusParcel[paramInt];
    }
}
