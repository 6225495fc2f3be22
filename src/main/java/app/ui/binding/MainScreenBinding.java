/*
 * Binds a main screen rooted in a CoordinatorLayout. bind looks up eleven ids in order and wraps
 * two of the found views in nested bindings: toolbar in HeaderBinding2 and frameBinding in
 * ContainerBinding. The first missing id ends the search and is thrown as a NullPointerException
 * with that view's resource name. The finished binding holds ten references, and the custom header
 * container is required but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.telnorio.ewano.R;
import com.telnorio.ewano.util.view.LoadingButton;
import com.google.android.material.appbar.AppBarLayout;

/**
 * ViewBinding class for a main screen layout.
 */
public final class MainScreenBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  /**
   * Built from the view with id toolbar, so that view's children must also pass
   * HeaderBinding2.bind's checks.
   */
  @NonNull
  public final HeaderBinding2 headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding of the view with id frameBinding, which ContainerBinding.bind requires to be a
   * FrameLayout.
   */
  @NonNull
  public final ContainerBinding frameBinding;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LoadingButton actionButton;

  @NonNull
  public final TextView footerText;

  public MainScreenBinding(@NonNull AppBarLayout appBar, @NonNull FrameLayout headerFrame,
      @NonNull FrameLayout contentFrame, @NonNull TextView titleText,
      @NonNull HeaderBinding2 headerBinding, @NonNull RecyclerView recyclerView,
      @NonNull ContainerBinding frameBinding, @NonNull NestedScrollView scrollView,
      @NonNull LoadingButton actionButton, @NonNull TextView footerText) {
    this.appBar = appBar;
    this.headerFrame = headerFrame;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.frameBinding = frameBinding;
    this.scrollView = scrollView;
    this.actionButton = actionButton;
    this.footerText = footerText;
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.customHeaderContainer;
      // Required for bind to succeed, but not passed to the constructor.
      LinearLayout customHeaderContainer = ViewBindings.findChildViewById(rootView, R.id.customHeaderContainer);
      if (customHeaderContainer == null) {
        break missingId;
      }

      id = R.id.headerFrame;
      FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, R.id.headerFrame);
      if (headerFrame == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.contentFrame);
      if (contentFrame == null) {
        break missingId;
      }

      // The id is contentTitle, while the field it fills is titleText, so searches by name must
      // use the id.
      id = R.id.contentTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.contentTitle);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View headerBinding = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (headerBinding == null) {
        break missingId;
      }
      // The nested bind runs at once. For example, if the toolbar lacks avatarImage, the exception
      // names that inner id, and no lookup after this point runs.
      HeaderBinding2 binding$headerBinding = HeaderBinding2.bind(headerBinding);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.frameBinding;
      View frameBinding = ViewBindings.findChildViewById(rootView, R.id.frameBinding);
      if (frameBinding == null) {
        break missingId;
      }
      // Fails here, naming backgroundLottie or fragmentContainer, if the included frame lacks
      // either one. A frame that is not a FrameLayout gives a ClassCastException instead.
      ContainerBinding binding$frameBinding = ContainerBinding.bind(frameBinding);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      LoadingButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, R.id.footerText);
      if (footerText == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException, but only after all eleven lookups and
      // both nested binds have succeeded.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
      return new MainScreenBinding(appBar, headerFrame, contentFrame, titleText, binding$headerBinding, recyclerView, binding$frameBinding, scrollView, actionButton, footerText);
    }
    // id still holds the last id tried, so the message names the first view, in lookup order, that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
