/*
 * Stores a header binding and two constraint layouts, one for the top and one for the bottom, as
 * passed to the constructor. This class does no lookup or validation.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SecuritySettingBinding {
  @NonNull
  public final HeaderBinding toolbar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  public SecuritySettingBinding(@NonNull HeaderBinding toolbar, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout bottomLayout) {
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
  }
}
