/*
 * Pairs a follow button with its image; the caller supplies both views through the constructor,
 * and the final fields never change once set.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class ButtonImageBinding {
    @NonNull
    public final MaterialButton shopFollowBtn;
    @NonNull
    public final ImageView shopFollowImg;

    public ButtonImageBinding(@NonNull MaterialButton shopFollowBtn,
                              @NonNull ImageView shopFollowImg) {
        this.shopFollowBtn = shopFollowBtn;
        this.shopFollowImg = shopFollowImg;
    }
}
