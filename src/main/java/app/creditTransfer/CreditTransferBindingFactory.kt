/*
 * Builds a FragmentCreditTransferBinding from an inflated view, and can be passed wherever a
 * View-to-binding function is expected. It looks up each required child by resource id in a fixed
 * order, one nested check per view, and stops at the first lookup that returns null. The id of
 * that failed lookup is kept in missingId and turned into a NullPointerException that names the
 * resource. The root is cast and passed to FragmentCreditTransferBinding.bind only when every
 * lookup succeeds.
 */
package app.creditTransfer

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telnorio.ewano.databinding.FragmentCreditTransferBinding
import app.ui.binding.IncludedLayoutBinding
import com.telnorio.ewano.ui.view.AmountInputLayout
import com.telnorio.ewano.ui.view.NationalCodeInputLayout
import com.telnorio.ewano.util.view.LoadingButton
import com.telnorio.ewano.util.view.MobileInputLayout
import com.google.android.material.card.MaterialCardView

object CreditTransferBindingFactory : Function1<View, FragmentCreditTransferBinding> {
    override fun invoke(view: View): FragmentCreditTransferBinding {
        // id reported when the lookup in progress fails
        var missingId = 2131362137
        val textView = view.findViewById<TextView>(2131362137)
        if (textView != null) {
            missingId = 2131362144
            val amountInput = view.findViewById<AmountInputLayout>(2131362144)
            if (amountInput != null) {
                missingId = 2131362381
                // The card view is only checked for presence, and its reference is not kept.
                if (view.findViewById<MaterialCardView>(2131362381) != null) {
                    missingId = 2131362595
                    val loadingButton = view.findViewById<LoadingButton>(2131362595)
                    if (loadingButton != null) {
                        missingId = 2131362800
                        val mobileInput = view.findViewById<MobileInputLayout>(2131362800)
                        if (mobileInput != null) {
                            missingId = 2131362801
                            val nationalCodeInput = view.findViewById<NationalCodeInputLayout>(2131362801)
                            if (nationalCodeInput != null) {
                                missingId = 2131362980
                                val includedView = view.findViewById<View>(2131362980)
                                if (includedView != null) {
                                    // The included child is bound through
                                    // IncludedLayoutBinding.bindCardView as soon as it is found,
                                    // before the image view is looked up.
                                    val includedLayout = IncludedLayoutBinding.bindCardView(includedView)
                                    missingId = 2131363037
                                    val imageView = view.findViewById<ImageView>(2131363037)
                                    if (imageView != null) {
                                        // the root must be a RelativeLayout
                                        view as RelativeLayout
                                        return FragmentCreditTransferBinding.bind(view)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends up here. getResourceName expands missingId into the resource's
        // full name for the message, and it throws Resources.NotFoundException itself if the id is
        // unknown.
        throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    missingId
                )
            }"
        )
    }
}
