/*
 * Binds a form screen. bind looks up each required child by id in a fixed order, turns the toolbar
 * view into a nested HeaderBinding and builds the result from nine views. The first missing id
 * stops the search and becomes a NullPointerException that carries that view's resource name. The
 * root must be a ConstraintLayout because bind casts it, but the root is not kept. The constructor
 * alone stores references and does no checking.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.telnorio.ewano.R;
import com.telnorio.ewano.util.view.LoadingButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding class for a form screen layout.
 */
public final class FormScreenBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LoadingButton submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final HeaderBinding toolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView errorText;

  /**
   * Arguments follow the field order, and bind passes its found views in this same order.
   */
  public FormScreenBinding(@NonNull LottieAnimationView animationView,
      @NonNull LoadingButton submitButton, @NonNull TextView titleText,
      @NonNull TextInputEditText amountInput, @NonNull HeaderBinding toolbar,
      @NonNull LinearLayout container, @NonNull TextView subtitleText,
      @NonNull TextInputLayout inputLayout, @NonNull TextView errorText) {
    this.animationView = animationView;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.amountInput = amountInput;
    this.toolbar = toolbar;
    this.container = container;
    this.subtitleText = subtitleText;
    this.inputLayout = inputLayout;
    this.errorText = errorText;
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is updated before each search, so the failure
    // path after the labelled block knows which view was absent.
    int id;
    // A break out of this labelled block skips the return and lands on the shared throw, so each
    // check needs only one line to fail.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.animationView);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      LoadingButton submitButton = ViewBindings.findChildViewById(rootView, R.id.submitButton);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.amountInput;
      TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, R.id.amountInput);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own binding is built as soon as its view is found, before any of the
      // remaining ids here are checked.
      HeaderBinding binding$toolbar = HeaderBinding.bind(toolbar);

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, R.id.inputLayout);
      if (inputLayout == null) {
        break missingId;
      }

      // The label view is required, so bind fails without it, but it is not passed to the
      // constructor and no field holds it.
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, R.id.labelText);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, R.id.errorText);
      if (errorText == null) {
        break missingId;
      }

      // A root of any other type makes bind throw ClassCastException here. This only happens after
      // all ten lookups have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      return new FormScreenBinding(animationView, submitButton, titleText, amountInput,
          binding$toolbar, container, subtitleText, inputLayout, errorText);
    }
    // For example, if amountInput is absent, id still holds R.id.amountInput, and the message ends
    // with its full resource name in the form package:id/amountInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
