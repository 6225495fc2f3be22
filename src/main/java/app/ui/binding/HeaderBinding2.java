/*
 * Binds a header layout. bind requires five children in a fixed order (avatar image, badge text
 * view, badge image, name icon and name text) but keeps only the avatar, the badge image and the
 * name text. The first id not found is reported through a NullPointerException that carries its
 * resource name, using the same labelled-block pattern as the other bind methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.telnorio.ewano.R;
import com.telnorio.ewano.ui.view.MaterialBadgeTextView;

public final class HeaderBinding2 {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView nameText;

  public HeaderBinding2(@NonNull ImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull TextView nameText) {
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
  }

  @NonNull
  public static HeaderBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatarImage);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badge;
      // Must be present for bind to succeed, but the badge text view is not stored in the result.
      MaterialBadgeTextView badge = ViewBindings.findChildViewById(rootView, R.id.badge);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, R.id.badgeImage);
      if (badgeImage == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException after the first three views are found but before nameIcon is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.nameIcon;
      ImageView nameIcon = ViewBindings.findChildViewById(rootView, R.id.nameIcon);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
      if (nameText == null) {
        break missingId;
      }

      return new HeaderBinding2(avatarImage, badgeImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
