/*
 * Parcelable creator that delegates reading to Metadata.CREATOR.
 */
package exoplayer.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.Metadata;

public final class MetadataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return Metadata.CREATOR.createFromParcel(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Returns a Metadata[] rather than an Object[], so callers can cast the result to the
        // element type.
        return new Metadata[size];
    }
}
