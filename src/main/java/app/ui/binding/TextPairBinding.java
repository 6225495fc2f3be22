/*
 * Holds two text views inside a ConstraintLayout root, all final. The constructor takes the root
 * first and then the texts in first-then-second order.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextPairBinding {
    public final TextView firstText;
    public final ConstraintLayout rootView;
    public final TextView secondText;

    public TextPairBinding(ConstraintLayout constraintLayout, TextView firstText, TextView secondText) {
        this.rootView = constraintLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
