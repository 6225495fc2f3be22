package com.telnorio.ewano.ui.fragments.transactions.tabs.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.transactions.filter.FilterTransactionFragment

/**
 * The card transfer tab's filter as a sheet: it holds the transactions filter screen for the tab's
 * payment type (the filter screen opens the results from there).
 */
class FilterResultBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(requireContext()).apply { id = R.id.fragmentContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        val type = (parentFragment as? CardTransferTransactionsFragment)?.viewModel?.paymentType?.value.orEmpty()
        childFragmentManager.beginTransaction()
            .replace(view.id, FilterTransactionFragment().apply { arguments = bundleOf("transactionType" to type) })
            .commit()
    }
}
