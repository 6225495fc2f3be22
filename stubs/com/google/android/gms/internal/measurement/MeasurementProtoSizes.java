// Stand-in for the size helper of play-services-measurement's protobuf writer (the metrics SDK is not
// served here): the bytes a value takes as a varint.
package com.google.android.gms.internal.measurement;

public final class MeasurementProtoSizes {
    private MeasurementProtoSizes() {
    }

    /** Bytes of the value written as an unsigned varint (1 to 5). */
    public static int varintSize(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
