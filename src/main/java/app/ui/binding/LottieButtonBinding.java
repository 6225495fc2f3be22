/*
 * Holds a Material button and a Lottie animation view exactly as passed to the constructor. The
 * class has no bind method, so the caller supplies both views.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class LottieButtonBinding {
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final LottieAnimationView animationView;

  public LottieButtonBinding(@NonNull MaterialButton primaryButton,
      @NonNull LottieAnimationView animationView) {
    this.primaryButton = primaryButton;
    this.animationView = animationView;
  }
}
