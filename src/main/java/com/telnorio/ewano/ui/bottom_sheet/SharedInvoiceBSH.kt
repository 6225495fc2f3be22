/*
 * Offers two share rows in a bottom sheet and hands the tapped row's view to a caller-supplied
 * function. The primary constructor takes that function directly. The secondary one wraps a
 * CallbackDispatcher and maps the tapped view's id to a SharedType. Both row listeners pass the
 * view itself, so the receiver tells the rows apart by id.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telnorio.ewano.databinding.LayoutShareInvoiceOptionBinding
import com.telnorio.ewano.ui.activity.MainActivity

class SharedInvoiceBSH constructor(val onShareTypeClick: (view: View) -> Unit) :
    BaseBottomSheet() {
    private var _binding: LayoutShareInvoiceOptionBinding? = null
    private val binding get() = _binding!!
    override val TAG = SharedInvoiceBSH::class.java.simpleName

    /** The invoice screen's share choice (CallbackDispatcher kind 14): the invoice row shares the image, the other the text. */
    constructor(onShareType: app.belbero.CallbackDispatcher) : this({ view: View ->
        onShareType(if (view.id == com.telnorio.ewano.R.id.invoiceLayout) com.telnorio.ewano.data.enums.SharedType.IMAGE
            else com.telnorio.ewano.data.enums.SharedType.TEXT); Unit
    })
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutShareInvoiceOptionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).logScreenView(TAG)
        // Both rows share one handler; only the view argument differs.
        binding.invoiceLayout.setOnClickListener { onShareTypeClick(it) }
        binding.bankGuidLayout.setOnClickListener { onShareTypeClick(it) }
    }
}
