/*
 * Pairs a VehiclePartsStatusFragment with an integer index given at construction. Both are public
 * final fields, and the class has no behavior.
 */
package app.carprice;

import com.telnorio.ewano.ui.fragments.car_price.VehiclePartsStatusFragment;

public final class VehiclePartsStatusHolder {
    public final int index;

    public final VehiclePartsStatusFragment fragment;

    public VehiclePartsStatusHolder(VehiclePartsStatusFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }
}
