/*
 * Holds a LinearLayout root and two privacy texts, info and subtitle; getRoot returns the same
 * root object the constructor received.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LinearTextBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView privacyInfo;
    @NonNull
    public final TextView privacySubtitle;

    /**
     * Both text parameters are TextViews, so info must come before subtitle.
     */
    public LinearTextBinding(@NonNull LinearLayout rootView,
                             @NonNull TextView privacyInfo, @NonNull TextView privacySubtitle) {
        this.rootView = rootView;
        this.privacyInfo = privacyInfo;
        this.privacySubtitle = privacySubtitle;
    }

    /** The layout's root view. */
    public LinearLayout getRoot() {
        return rootView;
    }
}
