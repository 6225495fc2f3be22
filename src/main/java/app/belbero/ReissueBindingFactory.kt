/*
 * Builds the reissue screen's view binding from an inflated root view. It finds each required
 * child by id, casts it to its expected widget type and throws a NullPointerException naming the
 * resource when a child is absent. Only the views that the binding constructor takes are kept; the
 * other lookups just check that those children exist. The nested header and empty-state containers
 * are bound through their own binding classes. The object is a plain function from View to
 * binding, so it can be passed wherever such a factory is expected.
 */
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
import androidx.viewbinding.ViewBindings

object ReissueBindingFactory : (View) -> FragmentCreditCardReissueBinding {
    /**
     * The first absent id in this sequence throws, and no later views are looked up.
     */
    override operator fun invoke(view: View): FragmentCreditCardReissueBinding {
        // Views are looked up in layout order; the first missing one is reported.
        val addressRecyclerView = ViewBindings.findChildViewById(view, R.id.addressRecyclerView) as RecyclerView? ?: missingView(view, R.id.addressRecyclerView)
        // A lookup whose result is discarded still fails the whole bind if the view is missing.
        // The nullable cast also throws ClassCastException when a view with that id has a
        // different type.
        ViewBindings.findChildViewById(view, R.id.btnAddAddress) as CardView? ?: missingView(view, R.id.btnAddAddress)
        val btnCloseAddressCaption = ViewBindings.findChildViewById(view, R.id.btnCloseAddressCaption) as ImageView? ?: missingView(view, R.id.btnCloseAddressCaption)
        val btnContinue = ViewBindings.findChildViewById(view, R.id.btnContinue) as TextView? ?: missingView(view, R.id.btnContinue)
        val btnCustomer = ViewBindings.findChildViewById(view, R.id.btnCustomer) as TextView? ?: missingView(view, R.id.btnCustomer)
        val btnDelivery = ViewBindings.findChildViewById(view, R.id.btnDelivery) as TextView? ?: missingView(view, R.id.btnDelivery)
        val btnExistAddress = ViewBindings.findChildViewById(view, R.id.btnExistAddress) as TextView? ?: missingView(view, R.id.btnExistAddress)
        val btnSubmit = ViewBindings.findChildViewById(view, R.id.btnSubmit) as TextView? ?: missingView(view, R.id.btnSubmit)
        // Raw integer ids are used as they stand, and the error message still resolves them to a
        // name through the resources.
        ViewBindings.findChildViewById(view, 2131362487) as ConstraintLayout? ?: missingView(view, 2131362487)
        val btnSubmitAddress = ViewBindings.findChildViewById(view, R.id.btnSubmitAddress) as LoadingButton? ?: missingView(view, R.id.btnSubmitAddress)
        ViewBindings.findChildViewById(view, R.id.caption) as ConstraintLayout? ?: missingView(view, R.id.caption)
        ViewBindings.findChildViewById(view, R.id.captionAddress) as ConstraintLayout? ?: missingView(view, R.id.captionAddress)
        val captionChooseAddress = ViewBindings.findChildViewById(view, R.id.captionChooseAddress) as ConstraintLayout? ?: missingView(view, R.id.captionChooseAddress)
        val choseAddressCaption = ViewBindings.findChildViewById(view, R.id.choseAddressCaption) as TextView? ?: missingView(view, R.id.choseAddressCaption)
        val contentFrameContainer = ViewBindings.findChildViewById(view, R.id.contentFrameContainer) as TextView? ?: missingView(view, R.id.contentFrameContainer)
        val deliveryOrCustomerButton = ViewBindings.findChildViewById(view, R.id.deliveryOrCustomerButton) as LinearLayout? ?: missingView(view, R.id.deliveryOrCustomerButton)
        ViewBindings.findChildViewById(view, R.id.feedbackFragmentContainer) as FrameLayout? ?: missingView(view, R.id.feedbackFragmentContainer)
        val feedbackFrameCaption = ViewBindings.findChildViewById(view, R.id.feedbackFrameCaption) as TextView? ?: missingView(view, R.id.feedbackFrameCaption)
        // There is no cast here: the nested header view is passed untyped to HeaderBinding.bind,
        // and the binding it returns becomes the header field of the result.
        val headerView = ViewBindings.findChildViewById(view, R.id.headerBinding) ?: missingView(view, R.id.headerBinding)
        val header = HeaderBinding.bind(headerView)
        ViewBindings.findChildViewById(view, R.id.newAddressForm) as LinearLayout? ?: missingView(view, R.id.newAddressForm)
        val noContentContainer = ViewBindings.findChildViewById(view, R.id.no_content_container) ?: missingView(view, R.id.no_content_container)
        // The result of bind is discarded, so this step adds nothing to the returned binding
        // beyond running bind on the container.
        ContainerBinding.bind(noContentContainer)
        val noItemIcon = ViewBindings.findChildViewById(view, R.id.noItemIcon) as TextView? ?: missingView(view, R.id.noItemIcon)
        val otherAddressCaption = ViewBindings.findChildViewById(view, R.id.otherAddressCaption) as TextView? ?: missingView(view, R.id.otherAddressCaption)
        val selectAddressButton = ViewBindings.findChildViewById(view, R.id.selectAddressButton) as TextView? ?: missingView(view, R.id.selectAddressButton)
        ViewBindings.findChildViewById(view, R.id.selectedAddress) as TextView? ?: missingView(view, R.id.selectedAddress)
        ViewBindings.findChildViewById(view, R.id.selectedTitle) as TextView? ?: missingView(view, R.id.selectedTitle)
        ViewBindings.findChildViewById(view, R.id.sharedDoubleLine1Caption) as TextView? ?: missingView(view, R.id.sharedDoubleLine1Caption)
        ViewBindings.findChildViewById(view, 2131364101) as TextView? ?: missingView(view, 2131364101)
        ViewBindings.findChildViewById(view, 2131364102) as TextView? ?: missingView(view, 2131364102)
        ViewBindings.findChildViewById(view, 2131364103) as TextView? ?: missingView(view, 2131364103)
        // The three switch views are checked for presence only, with no cast, so any View with
        // these ids passes.
        ViewBindings.findChildViewById(view, R.id.switch_additional_info) ?: missingView(view, R.id.switch_additional_info)
        ViewBindings.findChildViewById(view, R.id.switch_csc) ?: missingView(view, R.id.switch_csc)
        ViewBindings.findChildViewById(view, R.id.switch_postpaid) ?: missingView(view, R.id.switch_postpaid)
        // The root must itself be a ConstraintLayout; otherwise this cast throws
        // ClassCastException, after every child has been found.
        view as ConstraintLayout
        // Arguments are positional, so adding or reordering a view here must match the binding
        // constructor's parameter order.
        return FragmentCreditCardReissueBinding(addressRecyclerView, btnCloseAddressCaption, btnContinue, btnCustomer, btnDelivery, btnExistAddress, btnSubmit, btnSubmitAddress, captionChooseAddress, choseAddressCaption, contentFrameContainer, deliveryOrCustomerButton, feedbackFrameCaption, header, noItemIcon, otherAddressCaption, selectAddressButton)
    }

    /**
     * It returns Nothing, so each lookup can use it on the right of the Elvis operator and the
     * found view stays non-null.
     */
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
