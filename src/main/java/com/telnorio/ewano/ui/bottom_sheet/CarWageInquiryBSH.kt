/*
 * Shows a title and description given at construction and, when its button is tapped, dismisses
 * itself and then runs the pay callback.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnorio.ewano.databinding.BottomSheetCarWageInquiryBinding
import app.helpers.setLoadingClickCallback

class CarWageInquiryBSH(
    payButtonCallBack: () -> Unit,
    val bottomSheetTitle: String,
    val description: String
) : BaseBottomSheet() {

    lateinit var binding: BottomSheetCarWageInquiryBinding
    private val payButtonCallback: () -> Unit = payButtonCallBack
    /**
     * Exposes the same callback as onConfirm for code outside the sheet.
     */
    val onConfirm get() = payButtonCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onViewCreated reads this lateinit binding, so it must be set here before the view is
        // used.
        binding = BottomSheetCarWageInquiryBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.textView150.text = bottomSheetTitle
        binding.textView158.text = description
        binding.btn.setLoadingClickCallback {
            dismiss()
            payButtonCallback.invoke()
        }
    }
}
