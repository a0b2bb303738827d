/*
 * One Parcelable.Creator serves seven parcelable types, chosen by the type byte fixed at
 * construction. createFromParcel reads the values that type needs from the parcel and builds the
 * instance, and newArray allocates an array of the same type. Types 0 to 5 have their own cases,
 * and any other value falls through to the long-backed type.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

public final class TypedParcelCreator implements Parcelable.Creator {

    public final byte type;

    public TypedParcelCreator(byte type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch(type) {
            case 0: {
                // Calling getClass throws NullPointerException at once when the parcel is null.
                parcel.getClass();
                int count = parcel.readInt();
                // The parcel must hold an int count, then a flag int that is nonzero only when an
                // Intent follows.
                boolean notNull = parcel.readInt() != 0;
                Intent creator = notNull ? Intent.CREATOR.createFromParcel(parcel) : null;
                IntentParcelable holder = new IntentParcelable(creator, count);
                return holder;
            }
            case 1: {
                int index = parcel.readInt();
                IntParcelable result = new IntParcelable(index);
                return result;
            }
            case 2: {
                parcel.getClass();
                ParcelableStruct struct = new ParcelableStruct(parcel);
                return struct;
            }
            case 3: {
                ParcelImpl impl = new ParcelImpl(parcel);
                return impl;
            }
            case 4: {
                float height = parcel.readFloat();
                FloatParcelable parcelable = new FloatParcelable(height);
                return parcelable;
            }
            case 5: {
                int width = parcel.readInt();
                IntValueParcelable valueParcelable = new IntValueParcelable(width);
                return valueParcelable;
            }
        }
        // Reached for any type outside 0 to 5, for example 6 or -1, and reads a single long.
        long ts = parcel.readLong();
        LongParcelable longParcelable = new LongParcelable(ts);
        return longParcelable;
    }

    @Override
    public final Object[] newArray(int size) {
        switch(type) {
            case 0: {
                return new IntentParcelable[size];
            }
            case 1: {
                return new IntParcelable[size];
            }
            case 2: {
                return new ParcelableStruct[size];
            }
            case 3: {
                return new ParcelImpl[size];
            }
            case 4: {
                return new FloatParcelable[size];
            }
            case 5: {
                return new IntValueParcelable[size];
            }
        }
        // Mirrors the createFromParcel fallback, so an unknown type yields LongParcelable arrays.
        return new LongParcelable[size];
    }
}
