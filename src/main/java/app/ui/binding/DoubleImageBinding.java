/*
 * Holds left and right icon images beside a title text view, all final and assigned only through
 * the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

public final class DoubleImageBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;

    public DoubleImageBinding(ImageView leftIcon, ImageView rightIcon, TextView titleText) {
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }

}
