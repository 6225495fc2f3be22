/*
 * Holds the views of the card reissue address step as public final fields. The constructor fills
 * all seventeen fields once, in the order its parameters are listed, so a caller reads each view
 * directly and none can be swapped after binding. The header is a nested HeaderBinding rather than
 * a view.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorio.ewano.util.view.LoadingButton;

/**
 * Binding of the card reissue screen's address step, built by app.belbero.ReissueBindingFactory
 * (which checks the other views of the layout and keeps only these).
 */
public final class FragmentCreditCardReissueBinding {
  @NonNull public final RecyclerView addressRecyclerView;
  @NonNull public final ImageView btnCloseAddressCaption;
  @NonNull public final TextView btnContinue;
  @NonNull public final TextView btnCustomer;
  @NonNull public final TextView btnDelivery;
  @NonNull public final TextView btnExistAddress;
  @NonNull public final TextView btnSubmit;
  /**
   * Unlike the other buttons, which are plain TextViews, this one is a LoadingButton.
   */
  @NonNull public final LoadingButton btnSubmitAddress;
  @NonNull public final ConstraintLayout captionChooseAddress;
  @NonNull public final TextView choseAddressCaption;
  /**
   * Typed as a TextView, whatever its name suggests; code that reads it must treat it as one.
   */
  @NonNull public final TextView contentFrameContainer;
  @NonNull public final LinearLayout deliveryOrCustomerButton;
  @NonNull public final TextView feedbackFrameCaption;
  /**
   * A nested binding: reach the header's own views through this object.
   */
  @NonNull public final HeaderBinding header;
  @NonNull public final TextView noItemIcon;
  @NonNull public final TextView otherAddressCaption;
  @NonNull public final TextView selectAddressButton;

  public FragmentCreditCardReissueBinding(@NonNull RecyclerView addressRecyclerView,
      @NonNull ImageView btnCloseAddressCaption, @NonNull TextView btnContinue,
      @NonNull TextView btnCustomer, @NonNull TextView btnDelivery,
      @NonNull TextView btnExistAddress, @NonNull TextView btnSubmit,
      @NonNull LoadingButton btnSubmitAddress, @NonNull ConstraintLayout captionChooseAddress,
      @NonNull TextView choseAddressCaption, @NonNull TextView contentFrameContainer,
      @NonNull LinearLayout deliveryOrCustomerButton, @NonNull TextView feedbackFrameCaption,
      @NonNull HeaderBinding header, @NonNull TextView noItemIcon,
      @NonNull TextView otherAddressCaption, @NonNull TextView selectAddressButton) {
    // Fields are final, so this constructor is the only place they are set.
    this.addressRecyclerView = addressRecyclerView;
    this.btnCloseAddressCaption = btnCloseAddressCaption;
    this.btnContinue = btnContinue;
    this.btnCustomer = btnCustomer;
    this.btnDelivery = btnDelivery;
    this.btnExistAddress = btnExistAddress;
    this.btnSubmit = btnSubmit;
    this.btnSubmitAddress = btnSubmitAddress;
    this.captionChooseAddress = captionChooseAddress;
    this.choseAddressCaption = choseAddressCaption;
    this.contentFrameContainer = contentFrameContainer;
    this.deliveryOrCustomerButton = deliveryOrCustomerButton;
    this.feedbackFrameCaption = feedbackFrameCaption;
    this.header = header;
    this.noItemIcon = noItemIcon;
    this.otherAddressCaption = otherAddressCaption;
    this.selectAddressButton = selectAddressButton;
  }
}
