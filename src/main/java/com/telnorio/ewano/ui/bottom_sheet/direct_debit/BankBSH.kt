/*
 * Shows a bottom sheet dialog listing the banks that BankVM holds, so the user can pick one. The
 * dialog gets a BottomSheetShowListener when it is built. onCreateView inflates and binds the
 * layout. onViewCreated sets each bank's selection flag from bankCode, gives BankListAdapter the
 * list with a ContractSelectionCallback for taps, and wires the close button to
 * BankBshDismissAction.
 */
package com.telnorio.ewano.ui.bottom_sheet.direct_debit

import app.directdebit.contract.ContractConfigActionLambda
import app.directdebit.contract.ContractSelectionCallback
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.databinding.BottomSheetBankBinding
import bottomsheet.BankBshDismissAction
import app.cardselection.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.setDebouncedClickListener
import app.ui.selection.BankListAdapter

@AndroidEntryPoint
class BankBSH : Hilt_BankBSH() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment lets go of the view
     * hierarchy when the view is destroyed; the !! uses depend on this order.
     */
    private var binding: BottomSheetBankBinding? = null

    lateinit var bankAdapter: BankListAdapter
    var bankSheetFactory: ContractConfigActionLambda? = null

    val viewModel: BankVM by viewModels()
    /**
     * Set by whoever opens the sheet before the view is created; onViewCreated compares it with
     * each bank's bankName to decide which entry is marked selected.
     */
    var bankCode = ""
    var bankName = ""


    var behavior: BottomSheetBehavior<*>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =  super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this, 16))
        return dialog
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Bank list sheet layout
        binding = BottomSheetBankBinding.bind(layoutInflater.inflate(2131558439, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.itemsList.visibility = View.VISIBLE
        val context = requireContext()
        // Mark the bank matching the current code as selected
        viewModel.banks.value.forEach { bank ->
            bank.isSelected = bank.bankName == bankCode
        }
        // The adapter gets a new list copied from the flow's current value, so later replacements
        // of banks.value do not reach it, but the bank objects are shared, so the isSelected flags
        // set just above do.
        bankAdapter = BankListAdapter(
            context,
            viewModel.banks.value.toMutableList(),
            ContractSelectionCallback(this, 1))
        with(binding!!) {
            itemsList.apply {
                adapter = bankAdapter
                layoutManager = LinearLayoutManager(requireContext())
            }
        }
      binding!!.closeView.setDebouncedClickListener(BankBshDismissAction(this, 0))
    }
}
