/*
 * Same shape as LottieButtonBinding: a Material button and a Lottie animation view stored as
 * given, with no lookup or validation of its own.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class LottieButtonCopyBinding {
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final LottieAnimationView animationView;

  public LottieButtonCopyBinding(@NonNull MaterialButton primaryButton,
      @NonNull LottieAnimationView animationView) {
    this.primaryButton = primaryButton;
    this.animationView = animationView;
  }
}
