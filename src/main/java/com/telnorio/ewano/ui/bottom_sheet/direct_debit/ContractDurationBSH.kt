/*
 * Shows a bottom sheet of contract expiry durations for the user to choose from. The creator must
 * assign list before the view is created, because onViewCreated passes it straight to
 * CharityListAdapter together with a ContractSelectionCallback for taps. The close button goes to
 * PrileRaProviderLambda, and the dialog gets a BottomSheetShowListener when it is built.
 */
package com.telnorio.ewano.ui.bottom_sheet.direct_debit

import app.directdebit.contract.ContractSelectionCallback
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.databinding.BottomSheetContractDurationBinding
import app.cardselection.BottomSheetShowListener
import ui.charity.CharityListAdapter
import prilera.intro.ui.PrileRaProviderLambda
import com.telnorio.ewano.core.data.source.entity.config.configuration.ExpiryDateEntity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.setDebouncedClickListener

@AndroidEntryPoint
class ContractDurationBSH : Hilt_ContractDurationBSH() {

    var binding: BottomSheetContractDurationBinding? = null

    lateinit var expAdapter: CharityListAdapter

    /**
     * Nullable and not invoked in this class; it stays null unless the code that creates the sheet
     * assigns it.
     */
    var onDurationSelected: ((ExpiryDateEntity) -> Unit)? = null
    /**
     * lateinit, so reading it in onViewCreated before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var list: List<ExpiryDateEntity>

    var selectedExpiry: ExpiryDateEntity? = null
    var behavior: BottomSheetBehavior<*>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this, 17))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Contract duration sheet layout
        binding = BottomSheetContractDurationBinding.bind(inflater.inflate(2131558462, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter is built each time the view is created, so a recreated view gets a fresh
        // adapter over the same list.
        expAdapter = CharityListAdapter(list, ContractSelectionCallback(this, 2), 0)
        with(binding!!) {
            itemsList.apply {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(requireContext())
                adapter = expAdapter
            }
            // this@ContractDurationBSH is needed because plain this inside with(binding!!) refers
            // to the binding, not the fragment.
            closeView.setDebouncedClickListener(PrileRaProviderLambda(this@ContractDurationBSH, 11))
        }
    }
}
