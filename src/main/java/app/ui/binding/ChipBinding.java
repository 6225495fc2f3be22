/*
 * Pairs a Material chip with the text view used as its count label, storing both exactly as given.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

public final class ChipBinding {
  @NonNull
  public final Chip chipRoot;

  @NonNull
  public final TextView txtCountLabel;

  public ChipBinding(@NonNull Chip chip, @NonNull TextView labelText) {
    this.chipRoot = chip;
    this.txtCountLabel = labelText;
  }
}
