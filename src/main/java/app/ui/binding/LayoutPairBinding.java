/*
 * Holds two ConstraintLayout sections, first and second, which the constructor takes by position
 * after a root layout argument.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutPairBinding {
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;

    public LayoutPairBinding(ConstraintLayout rootView, ConstraintLayout firstLayout, ConstraintLayout secondLayout) {
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

}
