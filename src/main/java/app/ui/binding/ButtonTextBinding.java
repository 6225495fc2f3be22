/*
 * Finds the views of a button-and-title layout inside a given root and keeps the loading button,
 * the title text and the root ConstraintLayout. Binding fails with an exception that names the
 * first required child it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.telnorio.ewano.util.view.LoadingButton;

public final class ButtonTextBinding {
    public final ConstraintLayout rootView;
    public final LoadingButton actionButton;
    public final TextView titleText;

    public ButtonTextBinding(ConstraintLayout constraintLayout, LoadingButton actionButton, TextView titleText) {
        this.rootView = constraintLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    public static ButtonTextBinding bind(View view) {
        // id always holds the ID being searched for, so when a lookup returns null the throw below
        // names that view. For example, a found button with a missing title leaves id at the
        // title's ID.
        int id = 2131362299;
        LoadingButton loadingButton = (LoadingButton) ViewBindings.findChildViewById(view, 2131362299);
        if (loadingButton != null) {
            id = 2131362716;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362716);
            if (textView != null) {
                id = 2131362980;
                View viewA = ViewBindings.findChildViewById(view, 2131362980);
                if (viewA != null) {
                    EmptyConsumer.bind(viewA);
                    id = 2131364100;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364100);
                    if (textView2 != null) {
                        // The root is cast without a check, so a root that is not a
                        // ConstraintLayout throws ClassCastException here, not the named
                        // exception.
                        return new ButtonTextBinding((ConstraintLayout) view, loadingButton, textView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
