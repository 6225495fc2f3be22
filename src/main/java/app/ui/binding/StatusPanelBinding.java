/*
 * Holds the views of a status panel: title and message text views, an icon image and a Lottie
 * animation view. All four come from the constructor unchanged, and the class does no lookups of
 * its own.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public final class StatusPanelBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView messageText;

  public StatusPanelBinding(@NonNull TextView titleText, @NonNull ImageView iconImage,
      @NonNull LottieAnimationView animationView, @NonNull TextView messageText) {
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.animationView = animationView;
    this.messageText = messageText;
  }
}
