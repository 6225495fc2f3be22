/*
 * Holds a Material action button, a nested HeaderBinding and a label TextView as three final
 * references that the constructor sets once, with no lookup or checks.
 */
package app.ui.binding;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class ButtonHeaderBinding {
    public final MaterialButton actionButton;
    public final HeaderBinding headerBinding;
    public final TextView labelText;

    public ButtonHeaderBinding(MaterialButton actionButton, HeaderBinding headerBinding, TextView labelText) {
        this.actionButton = actionButton;
        this.headerBinding = headerBinding;
        this.labelText = labelText;
    }

}
