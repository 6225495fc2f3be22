/*
 * Offers two rows, one for the contract and one for the terms and conditions. Each row gets a
 * debounced LorbeRelSheetAction built from this sheet and a row index, 0 for the contract and 1
 * for the terms. The two callbacks are kept as public fields on the sheet.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnorio.ewano.databinding.LayoutPairBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.activity.MainActivity
import app.cardselection.LorbeRelSheetAction
import app.helpers.setDebouncedClickListener

class LorbeRelBottomSheet(
    val contractCallBack: () -> Unit,
    val termsAndConditionsCallBack: () -> Unit
) : BaseBottomSheet() {

    private lateinit var binding: LayoutPairBinding
    /**
     * Same tag as PrileRaDetailBottomSheet, so their screen views log under one name.
     */
    override val TAG = "LorbeRelBottomSheet"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates by layout id and binds to that root, so the binding and the returned view are
        // the same tree.
        val root = LayoutInflater.from(requireContext()).inflate(R.layout.layout_pair, container, false)
        binding = LayoutPairBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).logScreenView(TAG)

        // Debounced, so rapid repeat taps do not start the action several times.
        binding.itemContract.setDebouncedClickListener(LorbeRelSheetAction(this, 0))

        binding.itemTermsAndConditions.setDebouncedClickListener(LorbeRelSheetAction(this, 1))
    }
}
