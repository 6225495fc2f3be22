/*
 * Binds a frame layout that must contain a Lottie animation view and a text view. bind checks that
 * both exist and then wraps the root as a FrameLayout, keeping only that frame. If either child is
 * missing, it throws a NullPointerException that names the missing resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.telnorio.ewano.R;

/**
 * ViewBinding class for an included frame layout.
 */
public final class ContainerBinding {
  @NonNull
  public final FrameLayout frame;

  public ContainerBinding(@NonNull FrameLayout frame) {
    this.frame = frame;
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so a break sends the current id to the throw below, and
    // the message names exactly the view that was missing.
    missingId: {
      id = R.id.backgroundLottie;
      LottieAnimationView backgroundLottie = ViewBindings.findChildViewById(rootView, R.id.backgroundLottie);
      if (backgroundLottie == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      TextView fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The two children are only checked, not kept. A root that is not a FrameLayout fails this
      // cast with a ClassCastException.
      FrameLayout frame = (FrameLayout) rootView;
      return new ContainerBinding(frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /** The layout's root view. */
    public FrameLayout getRoot() {
        return frame;
    }
}
