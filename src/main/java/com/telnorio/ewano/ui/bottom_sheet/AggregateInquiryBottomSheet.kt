package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cardselection.AggregateInquiryBindFunction
import app.dravirex.lambdas.DraviRexAction
import app.ui.dialog.viewBinding
import app.ui.binding.ButtonTextBinding
import com.telnorio.ewano.ui.activity.MainActivity

class AggregateInquiryBottomSheet(
    private val description: String,
    val callBack: DraviRexAction,
) : BaseBottomSheet() {
    /**
     * Sent as the screen name when the sheet's view is created.
     */
    private val screenTag = "VehicleViolationInquiry"

    val binding by viewBinding(AggregateInquiryBindFunction)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view comes from ButtonTextBinding while the binding property uses
        // AggregateInquiryBindFunction; both must describe the same layout for the clicks and
        // title to apply.
        val viewBindingL = ButtonTextBinding.inflate(inflater, container, false)
        return viewBindingL.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).logScreenView(this.screenTag)
        binding.actionButton.setClickListener {

            // Sheet stays open after the callback; dismissal is left to the caller.
            callBack.invoke()

        }
        binding.titleText.text = description
    }
}
