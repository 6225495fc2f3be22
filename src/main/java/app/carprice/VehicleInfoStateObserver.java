/*
 * One collector class serves several fragment flows, and the branch passed at construction selects
 * which one. Branches 1, 3, 4, 5 and 6 take FieldValidationResult values and store them in the
 * fragment's manufacturer, model, year, vehicle type and color state fields. Every one of them
 * except color also resets its title text when the result is an InvalidField. Branches 2, 7, 8 and
 * 9, and every other value through the default, take ResponseState values and drive the year,
 * brand, type, color and model loading indicators. The emitted value's type must match the branch,
 * because each case casts it directly.
 */
package app.carprice;

import com.telnorio.ewano.core.data.ResponseState;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;
import com.telnorio.ewano.ui.fragments.car_price.VehicleInfoFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class VehicleInfoStateObserver implements FlowCollector {
    public final VehicleInfoFragment fragment;
    public final int branch;

    public VehicleInfoStateObserver(VehicleInfoFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public Object emit(Object value, final Continuation continuation) {
        // The branch never changes after construction, so one instance always handles the same
        // kind of value.
        switch (branch) {
            case 0: {
                Unit obj = (Unit) value;
                String str = fragment.getLogTag();
                return Unit.INSTANCE;
            }
            case 1: {
                FieldValidationResult result = (FieldValidationResult) value;
                // Only an InvalidField overwrites the manufacturer title with the string resource.
                // Any other result leaves the current text as it is.
                if (result instanceof InvalidField) {
                    fragment.getBinding().manufacturerTitleTxt.setText(fragment.getString(2132017420));
                }
                // The result is stored whether or not it is valid, so the fragment always holds
                // the latest manufacturer state.
                fragment.manufacturerState = result;
                return Unit.INSTANCE;
            }
            case 2: {
                ResponseState state = (ResponseState) value;
                boolean z = state instanceof ResponseState.Success;
                VehicleInfoFragment fragment = this.fragment;
                // Success and Error both end the year loading state, and Error shows the exception
                // first. Loading turns it on. Any other ResponseState subtype changes nothing.
                if (z) {
                    Objects.toString(state.getData());
                    VehicleInfoFragment.setYearLoading(fragment, false);
                } else if (state instanceof ResponseState.Error) {
                    fragment.showLocalException(state.getLocalException());
                    VehicleInfoFragment.setYearLoading(fragment, false);
                } else if (state instanceof ResponseState.Loading) {
                    VehicleInfoFragment.setYearLoading(fragment, true);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                FieldValidationResult result2 = (FieldValidationResult) value;
                // Works like the manufacturer branch, but for the model title and modelState.
                if (result2 instanceof InvalidField) {
                    fragment.getBinding().modelTitleTxt.setText(fragment.getString(2132017420));
                }
                fragment.modelState = result2;
                return Unit.INSTANCE;
            }
            case 4: {
                FieldValidationResult result3 = (FieldValidationResult) value;
                // Works like the manufacturer branch, but for the year title and yearState.
                if (result3 instanceof InvalidField) {
                    fragment.getBinding().yearTitleTxt.setText(fragment.getString(2132017420));
                }
                fragment.yearState = result3;
                return Unit.INSTANCE;
            }
            case 5: {
                FieldValidationResult result4 = (FieldValidationResult) value;
                // Works like the manufacturer branch, but for the type title and vehicleTypeState.
                if (result4 instanceof InvalidField) {
                    fragment.getBinding().typeTitleTxt.setText(fragment.getString(2132017420));
                }
                fragment.vehicleTypeState = result4;
                return Unit.INSTANCE;
            }
            case 6: {
                // The color result is only stored. Unlike the other field branches, an invalid
                // color does not reset the title text.
                FieldValidationResult result5 = (FieldValidationResult) value;
                fragment.colorState = result5;
                return Unit.INSTANCE;
            }
            case 7: {
                ResponseState state2 = (ResponseState) value;
                boolean z2 = state2 instanceof ResponseState.Success;
                VehicleInfoFragment fragment = this.fragment;
                // Same Success, Error and Loading handling as the year branch, applied to the
                // brand loading state.
                if (z2) {
                    Objects.toString(state2.getData());
                    VehicleInfoFragment.setBrandLoading(fragment, false);
                } else if (state2 instanceof ResponseState.Error) {
                    fragment.showLocalException(state2.getLocalException());
                    VehicleInfoFragment.setBrandLoading(fragment, false);
                } else if (state2 instanceof ResponseState.Loading) {
                    VehicleInfoFragment.setBrandLoading(fragment, true);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ResponseState state3 = (ResponseState) value;
                boolean z3 = state3 instanceof ResponseState.Success;
                VehicleInfoFragment fragment = this.fragment;
                // Same handling as the year branch, applied to the type loading state.
                if (z3) {
                    Objects.toString(state3.getData());
                    VehicleInfoFragment.setTypeLoading(fragment, false);
                } else if (state3 instanceof ResponseState.Error) {
                    fragment.showLocalException(state3.getLocalException());
                    VehicleInfoFragment.setTypeLoading(fragment, false);
                } else if (state3 instanceof ResponseState.Loading) {
                    VehicleInfoFragment.setTypeLoading(fragment, true);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ResponseState state4 = (ResponseState) value;
                boolean z4 = state4 instanceof ResponseState.Success;
                VehicleInfoFragment fragment = this.fragment;
                // Same handling as the year branch, applied to the color loading state.
                if (z4) {
                    Objects.toString(state4.getData());
                    VehicleInfoFragment.setColorLoading(fragment, false);
                } else if (state4 instanceof ResponseState.Error) {
                    fragment.showLocalException(state4.getLocalException());
                    VehicleInfoFragment.setColorLoading(fragment, false);
                } else if (state4 instanceof ResponseState.Loading) {
                    VehicleInfoFragment.setColorLoading(fragment, true);
                }
                return Unit.INSTANCE;
            }
            default:
        }
        // Any branch outside 0 to 9, for example 10, ends up here. It handles model loading with
        // the same Success, Error and Loading rules as the year branch.
        ResponseState state5 = (ResponseState) value;
        boolean z5 = state5 instanceof ResponseState.Success;
        VehicleInfoFragment fragment = this.fragment;
        if (z5) {
            Objects.toString(state5.getData());
            VehicleInfoFragment.setModelLoading(fragment, false);
        } else if (state5 instanceof ResponseState.Error) {
            fragment.showLocalException(state5.getLocalException());
            VehicleInfoFragment.setModelLoading(fragment, false);
        } else if (state5 instanceof ResponseState.Loading) {
            VehicleInfoFragment.setModelLoading(fragment, true);
        }
        return Unit.INSTANCE;
    }
}
