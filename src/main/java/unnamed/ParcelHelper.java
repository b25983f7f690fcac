/*
 * Writes a nullable Parcelable as flag 0 alone for null, else flag 1 followed by its writeToParcel
 * output, so readers must check the flag first.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static int initMarker;

    public static void writeParcelable(Parcel dest, Parcelable value) {
        if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            value.writeToParcel(dest, 0);
        }
    }
}
