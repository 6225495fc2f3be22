/*
 * Rebuilds a mutable primitive state from a parcel, choosing by its kind which single primitive to
 * read and which state subclass to return. For each kind it reads one value, creates the matching
 * ParcelableSnapshotMutable state, builds a record stamped with the id of the snapshot returned by
 * y.g_2.b(), and stores that record in the state's field b. newArray switches on the same kind to
 * pick the array element type, so a creator and the arrays it makes always agree.
 */
package androidx.compose.runtime;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStateCreator implements Parcelable.Creator {
    // Selects the state type: 0 double, 1 float, 2 int, otherwise long.
    public final int a;

    public ParcelableStateCreator(int kind) {
        this.a = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Exactly one value is read per call, so the parcel must hold a single primitive of the
        // matching type at its current position; reading a different width would misread the data.
        switch (this.a) {
            case 0: {
                double readDouble = parcel.readDouble();
                // The state gets the same kind as this creator, so SnapshotMutablePrimitiveState.t() casts to the record
                // type built here.
                SnapshotMutablePrimitiveState mutableState = new ParcelableSnapshotMutableDoubleState(0);
                y.d_2 snapshot = y.g_2.b();
                long snapshotId = snapshot.c();
                y.h_2 doubleRecord = new DoubleStateRecord(snapshotId, readDouble);
                // When the current snapshot is not a y.b_2, a second record carrying the same
                // value and the fixed id 1 is chained through field b of the first.
                if (!(snapshot instanceof y.b_2)) {
                    doubleRecord.b = new DoubleStateRecord(1, readDouble);
                }
                mutableState.b = doubleRecord;
                return mutableState;
            }
            case 1: {
                float readFloat = parcel.readFloat();
                SnapshotMutablePrimitiveState mutableState = new ParcelableSnapshotMutableFloatState(1);
                y.d_2 snapshot = y.g_2.b();
                long snapshotId = snapshot.c();
                y.h_2 floatRecord = new FloatStateRecord(snapshotId, readFloat);
                if (!(snapshot instanceof y.b_2)) {
                    floatRecord.b = new FloatStateRecord(1, readFloat);
                }
                mutableState.b = floatRecord;
                return mutableState;
            }
            case 2: {
                int readInt = parcel.readInt();
                SnapshotMutablePrimitiveState mutableState = new ParcelableSnapshotMutableIntState(2);
                y.d_2 snapshot = y.g_2.b();
                long snapshotId = snapshot.c();
                y.h_2 intRecord = new IntStateRecord(snapshotId, readInt);
                if (!(snapshot instanceof y.b_2)) {
                    intRecord.b = new IntStateRecord(1, readInt);
                }
                mutableState.b = intRecord;
                return mutableState;
            }
            // Kind 3 and any unknown kind both land here and read a long, so a bad kind never
            // throws but yields a long state.
            default: {
                long readLong = parcel.readLong();
                SnapshotMutablePrimitiveState mutableState = new ParcelableSnapshotMutableLongState(3);
                y.d_2 snapshot = y.g_2.b();
                long snapshotId = snapshot.c();
                y.h_2 longRecord = new i(snapshotId, readLong);
                if (!(snapshot instanceof y.b_2)) {
                    longRecord.b = new i(1, readLong);
                }
                mutableState.b = longRecord;
                return mutableState;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.a) {
            case 0:
                return new ParcelableSnapshotMutableDoubleState[size];
            case 1:
                return new ParcelableSnapshotMutableFloatState[size];
            case 2:
                return new ParcelableSnapshotMutableIntState[size];
            default:
                return new ParcelableSnapshotMutableLongState[size];
        }
    }
}
