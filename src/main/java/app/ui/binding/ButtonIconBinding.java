/*
 * Holds a retry button and its image, both supplied by the caller, since this class has no bind or
 * inflate step of its own.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class ButtonIconBinding {
    @NonNull
    public final MaterialButton tryAgainBtn;

    @NonNull
    public final ImageView tryAgainImg;

    public ButtonIconBinding(@NonNull MaterialButton tryAgainBtn, @NonNull ImageView tryAgainImg) {
        this.tryAgainBtn = tryAgainBtn;
        this.tryAgainImg = tryAgainImg;
    }
}
