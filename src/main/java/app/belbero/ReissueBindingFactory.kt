package app.belbero

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.telnorio.ewano.util.view.LoadingButton
import app.ui.binding.ContainerBinding
import app.ui.binding.FragmentCreditCardReissueBinding
import app.ui.binding.HeaderBinding

/**
 * Builds the reissue screen binding from an inflated root view. Every listed view must be present,
 * and the first null lookup throws before any binding is built.
 */
object ReissueBindingFactory : (View) -> FragmentCreditCardReissueBinding {
    override operator fun invoke(view: View): FragmentCreditCardReissueBinding {
        // Views are looked up in layout order; the first missing one is reported.
        val addressRecyclerView = com.bumptech.glide.e_2.e(view, R.id.addressRecyclerView) as RecyclerView? ?: missingView(view, R.id.addressRecyclerView)
        // Looked up only to check that it exists. It is not passed to the binding.
        com.bumptech.glide.e_2.e(view, R.id.btnAddAddress) as CardView? ?: missingView(view, R.id.btnAddAddress)
        // Each cast throws ClassCastException if the view exists with another type. Only a null
        // result goes to missingView.
        val btnCloseAddressCaption = com.bumptech.glide.e_2.e(view, R.id.btnCloseAddressCaption) as ImageView? ?: missingView(view, R.id.btnCloseAddressCaption)
        val btnContinue = com.bumptech.glide.e_2.e(view, R.id.btnContinue) as TextView? ?: missingView(view, R.id.btnContinue)
        val btnCustomer = com.bumptech.glide.e_2.e(view, R.id.btnCustomer) as TextView? ?: missingView(view, R.id.btnCustomer)
        val btnDelivery = com.bumptech.glide.e_2.e(view, R.id.btnDelivery) as TextView? ?: missingView(view, R.id.btnDelivery)
        val btnExistAddress = com.bumptech.glide.e_2.e(view, R.id.btnExistAddress) as TextView? ?: missingView(view, R.id.btnExistAddress)
        val btnSubmit = com.bumptech.glide.e_2.e(view, R.id.btnSubmit) as TextView? ?: missingView(view, R.id.btnSubmit)
        // Checked by raw resource ID rather than by an R.id name. It is not stored.
        com.bumptech.glide.e_2.e(view, 2131362487) as ConstraintLayout? ?: missingView(view, 2131362487)
        val btnSubmitAddress = com.bumptech.glide.e_2.e(view, R.id.btnSubmitAddress) as LoadingButton? ?: missingView(view, R.id.btnSubmitAddress)
        com.bumptech.glide.e_2.e(view, R.id.caption) as ConstraintLayout? ?: missingView(view, R.id.caption)
        com.bumptech.glide.e_2.e(view, R.id.captionAddress) as ConstraintLayout? ?: missingView(view, R.id.captionAddress)
        val captionChooseAddress = com.bumptech.glide.e_2.e(view, R.id.captionChooseAddress) as ConstraintLayout? ?: missingView(view, R.id.captionChooseAddress)
        val choseAddressCaption = com.bumptech.glide.e_2.e(view, R.id.choseAddressCaption) as TextView? ?: missingView(view, R.id.choseAddressCaption)
        val contentFrameContainer = com.bumptech.glide.e_2.e(view, R.id.contentFrameContainer) as TextView? ?: missingView(view, R.id.contentFrameContainer)
        val deliveryOrCustomerButton = com.bumptech.glide.e_2.e(view, R.id.deliveryOrCustomerButton) as LinearLayout? ?: missingView(view, R.id.deliveryOrCustomerButton)
        com.bumptech.glide.e_2.e(view, R.id.feedbackFragmentContainer) as FrameLayout? ?: missingView(view, R.id.feedbackFragmentContainer)
        val feedbackFrameCaption = com.bumptech.glide.e_2.e(view, R.id.feedbackFrameCaption) as TextView? ?: missingView(view, R.id.feedbackFrameCaption)
        // Included layouts are not cast. The found view is passed to HeaderBinding.bind, which
        // returns the nested header binding.
        val headerView = com.bumptech.glide.e_2.e(view, R.id.headerBinding) ?: missingView(view, R.id.headerBinding)
        val header = HeaderBinding.bind(headerView)
        com.bumptech.glide.e_2.e(view, R.id.newAddressForm) as LinearLayout? ?: missingView(view, R.id.newAddressForm)
        val noContentContainer = com.bumptech.glide.e_2.e(view, R.id.no_content_container) ?: missingView(view, R.id.no_content_container)
        // The returned binding is discarded, so only the lookup and the bind call take effect.
        ContainerBinding.bind(noContentContainer)
        val noItemIcon = com.bumptech.glide.e_2.e(view, R.id.noItemIcon) as TextView? ?: missingView(view, R.id.noItemIcon)
        val otherAddressCaption = com.bumptech.glide.e_2.e(view, R.id.otherAddressCaption) as TextView? ?: missingView(view, R.id.otherAddressCaption)
        val selectAddressButton = com.bumptech.glide.e_2.e(view, R.id.selectAddressButton) as TextView? ?: missingView(view, R.id.selectAddressButton)
        com.bumptech.glide.e_2.e(view, R.id.selectedAddress) as TextView? ?: missingView(view, R.id.selectedAddress)
        com.bumptech.glide.e_2.e(view, R.id.selectedTitle) as TextView? ?: missingView(view, R.id.selectedTitle)
        com.bumptech.glide.e_2.e(view, R.id.sharedDoubleLine1Caption) as TextView? ?: missingView(view, R.id.sharedDoubleLine1Caption)
        com.bumptech.glide.e_2.e(view, 2131364101) as TextView? ?: missingView(view, 2131364101)
        com.bumptech.glide.e_2.e(view, 2131364102) as TextView? ?: missingView(view, 2131364102)
        com.bumptech.glide.e_2.e(view, 2131364103) as TextView? ?: missingView(view, 2131364103)
        // The switch views are checked for presence without any cast.
        com.bumptech.glide.e_2.e(view, R.id.switch_additional_info) ?: missingView(view, R.id.switch_additional_info)
        com.bumptech.glide.e_2.e(view, R.id.switch_csc) ?: missingView(view, R.id.switch_csc)
        com.bumptech.glide.e_2.e(view, R.id.switch_postpaid) ?: missingView(view, R.id.switch_postpaid)
        // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
        view as ConstraintLayout
        // Argument order must match the binding constructor's parameter order, because many of
        // these values share a type.
        return FragmentCreditCardReissueBinding(addressRecyclerView, btnCloseAddressCaption, btnContinue, btnCustomer, btnDelivery, btnExistAddress, btnSubmit, btnSubmitAddress, captionChooseAddress, choseAddressCaption, contentFrameContainer, deliveryOrCustomerButton, feedbackFrameCaption, header, noItemIcon, otherAddressCaption, selectAddressButton)
    }

    /**
     * The message carries the full resource name of the ID. getResourceName throws
     * Resources.NotFoundException if the ID is unknown.
     */
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
