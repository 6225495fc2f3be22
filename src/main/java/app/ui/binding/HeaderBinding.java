/*
 * Binds the icon and title of a header inside a ConstraintLayout root. It also offers two more
 * constructors that differ only in argument order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class HeaderBinding {
    public final ImageView iconImage;
    public final ConstraintLayout rootView;
    public final TextView titleText;

    public HeaderBinding(ImageView iconImage, ConstraintLayout rootView, TextView titleText) {
        this.iconImage = iconImage;
        this.rootView = rootView;
        this.titleText = titleText;
    }

    public static HeaderBinding bind(View view) {
        // Unlike the other binders, this one stores the title's ID only after that lookup fails. A
        // missing icon therefore reports the icon's ID, and a found icon with a missing title
        // reports the title's ID.
        int id = 2131362193;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362193);
        if (imageView != null) {
            // The root is cast before the title lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException even when the title is missing.
            ConstraintLayout rootView = (ConstraintLayout) view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364100);
            if (textView != null) {
                return new HeaderBinding(imageView, rootView, textView);
            }
            id = 2131364100;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public HeaderBinding(ConstraintLayout rootView, ImageView iconImage, TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public HeaderBinding(ConstraintLayout rootView, TextView titleText, ImageView iconImage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }
}
