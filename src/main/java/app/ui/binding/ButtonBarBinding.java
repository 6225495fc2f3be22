/*
 * Holds the views of a layout with a header, a content container and two Material buttons. The
 * header and the container are nested bindings rather than raw views, and the class only stores
 * the four references given to its constructor.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding {
  @NonNull
  public final HeaderBinding toolbar;

  @NonNull
  public final ContainerBinding contentFrame;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  public ButtonBarBinding(@NonNull HeaderBinding toolbar, @NonNull ContainerBinding contentFrame,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton) {
    this.toolbar = toolbar;
    this.contentFrame = contentFrame;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
