/*
 * Shows an installment details sheet. Tapping the first row runs the CreditLambda passed to the
 * constructor, and the second row is hidden when hideSecondItem is set. onViewCreated first logs
 * the screen under the class's simple name, then wires the row.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.helpers.setDebouncedClickListener
import com.telnorio.ewano.databinding.BottomSheetInstallmentDetailsBinding
import com.telnorio.ewano.ui.activity.MainActivity
import ui.credit.CreditLambda as CreditCallBack

class InstallmentDetailsBottomSheet(
    private val onShowDetailsClicked: CreditCallBack,
) : BaseBottomSheet() {

    private lateinit var binding: BottomSheetInstallmentDetailsBinding
    val callBack get() = onShowDetailsClicked

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates through requireContext, so the fragment must be attached; the let keeps the
        // binding that onViewCreated reads.
        BottomSheetInstallmentDetailsBinding.inflate(LayoutInflater.from(requireContext()), container, false).let {
            binding = it
            return it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).logScreenView(logTag)

        // First Row Setup
        binding.firstItemContainer.setDebouncedClickListener {
            onShowDetailsClicked()
        }

        if (hideSecondItem) {
            binding.secondItemContainer.visibility = View.GONE
        }
    }

    /**
     * Declared after the methods but set during construction, so it holds true before
     * onViewCreated reads it.
     */
    private val hideSecondItem = true  // Hide second row
    /**
     * simpleName gives "InstallmentDetailsBottomSheet", the name logged as the screen view.
     */
    private val logTag: String = InstallmentDetailsBottomSheet::class.java.simpleName
}
