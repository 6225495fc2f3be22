/*
 * Watches one input of a VehiclePlateView and acts only after each edit, with kind selecting the
 * behaviour. Kind 0 opens the sign bottom sheet once the focused first input holds two characters.
 * Kind 1 moves focus to the last input at three characters, and kind 2 moves focus to the next
 * input at two characters. Any other kind stores the converted letter in the plate, then either
 * restores the letter code from the icon's tag when the field is empty or validates the plate.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.telnorio.ewano.ui.view.VehiclePlateView;
import com.google.android.material.textfield.TextInputEditText;

public final class PlateTextWatcher implements TextWatcher {
    // selects which part of the plate this watcher handles
    public final int kind;
    public final VehiclePlateView plateView;

    public PlateTextWatcher(VehiclePlateView vehiclePlateView, int i) {
        this.kind = i;
        this.plateView = vehiclePlateView;
    }

    private final void ignoreChangeA(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreChangeB(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreChangeC(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreChangeD(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreChangeE(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreChangeF(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreChangeG(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreChangeH(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        View nextInputText;
        switch (this.kind) {
            case 0:
                if (editable != null) {
                    VehiclePlateView vehiclePlateView = this.plateView;
                    // Both conditions must hold: a third character, or two characters without
                    // focus, does nothing.
                    if (editable.length() == 2 && ((TextInputEditText) vehiclePlateView.viewHolder.firstInput).hasFocus()) {
                        vehiclePlateView.showSignBottomSheet();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (editable != null && editable.length() == 3) {
                    ((TextInputEditText) this.plateView.viewHolder.lastInput).requestFocus();
                    return;
                }
                return;
            case 2:
                // getNextInputText may return null, in which case focus stays where it is.
                if (editable != null && editable.length() == 2 && (nextInputText = this.plateView.getNextInputText()) != null) {
                    nextInputText.requestFocus();
                    return;
                }
                return;
            default:
                VehiclePlateView vehiclePlateView2 = this.plateView;
                String str = vehiclePlateView2.logTag;
                if (editable != null) {
                    editable.toString();
                }
                // The letter is stored before the empty check, so clearing the field also goes
                // through convertLetterToNumber. A null editable reaches it as the text "null"
                // through String.valueOf.
                vehiclePlateView2.getPlate().setLetter(vehiclePlateView2.getPlateUseCase().convertLetterToNumber(String.valueOf(editable)));
                if (editable == null || editable.length() == 0) {
                    // The icon's tag must be non-null here, or toString throws.
                    vehiclePlateView2.setLetterCode(((ImageView) vehiclePlateView2.viewHolder.letterIcon).getTag().toString());
                    return;
                } else {
                    vehiclePlateView2.validatePlate();
                    return;
                }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }
}
