/*
 * A bottom sheet that inflates the violation-inquiry layout, records its screen view with the
 * hosting activity, puts the caller's text in the label and passes button clicks, with the sheet
 * itself, to the dispatcher.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnorio.ewano.databinding.ViolationInquiryBinding
import com.telnorio.ewano.ui.activity.MainActivity
import app.ui.dialog.viewBinding
import app.dravirex.lambdas.DraviRexAction
import app.cardselection.DispatchLambda

/**
 * Shows a fixed description; the button runs the callback and closes the sheet (DispatchLambda 10).
 */
class VehicleViolationInquiryBSH(
    private val description: String,
    val callBack: DraviRexAction
) : BaseBottomSheet() {
    override val TAG = VehicleViolationInquiryBSH::class.java.simpleName
    private val binding: ViolationInquiryBinding by viewBinding(ViolationInquiryBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViolationInquiryBinding.inflate(inflater, container, false).root
    }

    /**
     * The host must be MainActivity; any other activity makes this cast throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).logScreenView(TAG)
        binding.button.setClickListener {
            DispatchLambda(this, 10).invoke()
        }
        binding.label.text = description
    }
}
