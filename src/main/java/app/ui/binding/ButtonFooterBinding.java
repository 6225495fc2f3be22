/*
 * Wraps a layout with a ConstraintLayout root and a LoadingButton confirm button. bind requires
 * seven child views to be present before it builds the wrapper. The result holds just the root and
 * that button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.telnorio.ewano.R;
import com.telnorio.ewano.util.view.LoadingButton;

public final class ButtonFooterBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LoadingButton button;

    public ButtonFooterBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    /**
     * Looks up each required id in a fixed order inside nested ifs, so the first null lookup skips
     * every later check and leaves id naming the absent view. For example, if confirm and footer
     * exist but openOriginalWebPage_ic does not, id ends as R.id.openOriginalWebPage_ic and the
     * exception names that resource.
     */
    @NonNull
    public static ButtonFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.confirm;
            // If the view with this id is not a LoadingButton, the cast throws ClassCastException;
            // a missing view gives null and falls through to the error instead.
            LoadingButton confirm = (LoadingButton) ViewBindings.findChildViewById(rootView, R.id.confirm);
            if (confirm != null) {
                id = R.id.footer;
                View footer = (View) ViewBindings.findChildViewById(rootView, R.id.footer);
                if (footer != null) {
                    id = R.id.openOriginalWebPage_ic;
                    ImageView openOriginalWebPageIc = (ImageView) ViewBindings.findChildViewById(rootView, R.id.openOriginalWebPage_ic);
                    if (openOriginalWebPageIc != null) {
                        id = R.id.openOriginalWebPage_text;
                        TextView openOriginalWebPageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.openOriginalWebPage_text);
                        if (openOriginalWebPageText != null) {
                            id = R.id.report_ic;
                            ImageView reportIc = (ImageView) ViewBindings.findChildViewById(rootView, R.id.report_ic);
                            if (reportIc != null) {
                                id = R.id.report_text;
                                TextView reportText = (TextView) ViewBindings.findChildViewById(rootView, R.id.report_text);
                                if (reportText != null) {
                                    id = R.id.title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                    if (title != null) {
                                        // This cast also requires the view passed to bind to be a
                                        // ConstraintLayout.
                                        return new ButtonFooterBinding((ConstraintLayout) rootView,
                                                confirm);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the saved numeric id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
