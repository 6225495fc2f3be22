/*
 * Parcelable creator that rebuilds CustomDatePicker.SavedState, reading the saved date in
 * milliseconds after the state constructor has read its own part of the parcel.
 */
package com.telnorio.ewano.util.widgets.persianDatePickerLibrary;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        CustomDatePicker.SavedState state = new CustomDatePicker.SavedState(source);
        // Parcel reads are positional, so this long must be the next value the writing side put
        // after the constructor's data.
        state.dateMillis = source.readLong();
        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new CustomDatePicker.SavedState[size];
    }

}
