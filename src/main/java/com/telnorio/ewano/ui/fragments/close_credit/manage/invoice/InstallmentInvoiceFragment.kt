/*
 * Shows the instalment summary for one transaction. The load starts in onCreate, so it runs once
 * per fragment instance rather than per view, and the try-again button repeats it. Two collectors
 * run on the view lifecycle: one shows the retry button while the latest state is null, and
 * InstallmentInvoiceCollector fills in the summary content. The view model's flow replays its last
 * state, so a recreated view picks up the current state without a new request.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.invoice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.melnotix.InstallmentInvoiceFragmentArgs
import app.helpers.setLoadingClickCallback
import com.telnorio.ewano.databinding.InstallmentInvoiceBinding
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InstallmentInvoiceFragment :
    Hilt_InstallmentInvoiceFragment(R.layout.installment_invoice) {
    val binding by viewBinding(InstallmentInvoiceBinding::bind)

    val viewModel: InstallmentSummaryVM by viewModels()

    val args: InstallmentInvoiceFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keyed by the transActionId argument; the view model looks up the credit account id
        // itself.
        viewModel.loadTransactionDetail(args.transActionId)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            header.apply {

                iconImage.setOnClickListener { findNavController().navigateUp() }

                titleText.text = getString(R.string.invoice_details)
            }

            invoiceList.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = adapter
            }

            // Retries the summary load for the same transaction id.
            tryAgainBtn.setLoadingClickCallback {
                viewModel.loadTransactionDetail(args.transActionId)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A null state shows the retry button; any non-null state hides it.
            viewModel.stateHolder.collect { detail ->
                binding.tryAgainBtn.visibility = if (detail == null) View.VISIBLE else View.GONE
            }
        }
        // The summary's title and instalment lines (app.melnotix.InstallmentInvoiceCollector).
        viewLifecycleOwner.lifecycleScope.launch { app.melnotix.InstallmentInvoiceCollector(this@InstallmentInvoiceFragment).collect() }
    }
}
