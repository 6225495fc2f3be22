/*
 * Holds a LinearLayout row with an icon image and a label text view; the row is the root that
 * getRoot returns, set once by the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class IconTextBinding {
    public final ImageView iconImage;
    public final TextView labelText;
    public final LinearLayout rowLayout;

    public IconTextBinding(LinearLayout rowLayout, ImageView iconImage, TextView labelText) {
        this.rowLayout = rowLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    /** The layout's root view. */
    public LinearLayout getRoot() {
        return rowLayout;
    }
}
