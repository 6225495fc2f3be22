/*
 * Binds a form footer made of a submit LoadingButton and a terms text under a ConstraintLayout
 * root. bind also requires a footer view and a terms_check view. The result holds only the root,
 * the button and the terms text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.telnorio.ewano.R;
import com.telnorio.ewano.util.view.LoadingButton;

public final class LoadingButtonBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LoadingButton submit;
    @NonNull
    public final TextView termsText;

    public LoadingButtonBinding(@NonNull ConstraintLayout rootView,
                                @NonNull LoadingButton submit, @NonNull TextView termsText) {
        this.rootView = rootView;
        this.submit = submit;
        this.termsText = termsText;
    }

    /**
     * Checks submit, terms_text, footer and terms_check in that order. id is set before each
     * lookup, so if terms_check is absent the exception names terms_check even though the first
     * three were found.
     */
    @NonNull
    public static LoadingButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.submit;
            LoadingButton submit = (LoadingButton) ViewBindings.findChildViewById(rootView, R.id.submit);
            if (submit != null) {
                id = R.id.terms_text;
                TextView termsText = (TextView) ViewBindings.findChildViewById(rootView, R.id.terms_text);
                if (termsText != null) {
                    id = R.id.footer;
                    View footer = (View) ViewBindings.findChildViewById(rootView, R.id.footer);
                    if (footer != null) {
                        // The footer goes through EmptyConsumer.bind right away, so any exception
                        // it raises comes before terms_check is looked up.
                        EmptyConsumer.bind(footer);
                        id = R.id.terms_check;
                        // terms_check is cast to TextView, so any TextView subclass under that id
                        // passes.
                        TextView termsCheck = (TextView) ViewBindings.findChildViewById(rootView, R.id.terms_check);
                        if (termsCheck != null) {
                            return new LoadingButtonBinding((ConstraintLayout) rootView,
                                    submit,
                                    termsText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
