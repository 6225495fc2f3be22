/*
 * Keeps a loading button and two text views, set once through either of two constructors.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnorio.ewano.util.view.LoadingButton;

public final class ButtonTextsBinding {
    public final LoadingButton actionButton;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Takes the title before the button. The two TextView parameters are told apart only by
     * position, so swapping them still compiles.
     */
    public ButtonTextsBinding(ConstraintLayout rootView, TextView titleText, LoadingButton actionButton, TextView subtitleText) {
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    /**
     * Sets the same fields, with the button first; the overloads resolve by the type of the second
     * argument.
     */
    public ButtonTextsBinding(ConstraintLayout rootView, LoadingButton actionButton, TextView titleText, TextView subtitleText) {
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
