package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cardselection.AggregateInquiryBindFunction
import app.dravirex.lambdas.DraviRexAction
import app.ui.dialog.viewBinding
import com.telnorio.ewano.databinding.BottomSheetAggregateInquiryBinding
import com.telnorio.ewano.ui.activity.MainActivity

/**
 * The defaults give the fragment manager the no-argument constructor it recreates the sheet with;
 * a recreated sheet shows no description and has no callback.
 */
class AggregateInquiryBottomSheet(
    private val description: String = "",
    val callBack: DraviRexAction? = null,
) : BaseBottomSheet() {
    /**
     * Sent as the screen name when the sheet's view is created.
     */
    private val screenTag = "VehicleViolationInquiry"

    val binding by viewBinding(AggregateInquiryBindFunction.bindFunction)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is inflated here and bound again by the binding property through
        // AggregateInquiryBindFunction.
        val viewBindingL = BottomSheetAggregateInquiryBinding.inflate(inflater, container, false)
        return viewBindingL.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).logScreenView(this.screenTag)
        binding.actionButton.setClickListener {

            // Sheet stays open after the callback; dismissal is left to the caller.
            callBack?.invoke()

        }
        binding.titleText.text = description
    }
}
