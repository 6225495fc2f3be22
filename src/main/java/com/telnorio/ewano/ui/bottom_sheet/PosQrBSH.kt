/*
 * Collects an amount for a scanned payment barcode in a bottom sheet and reports the outcome when
 * the sheet's view is destroyed. onViewCreated shows the barcode's title and data rows and reveals
 * the amount input when the barcode carries no amount. It also copies the min and max limits for
 * paymentTerminalType from PosQrBSHVm's config flow into the input. The input's text is kept in
 * amountText, and the pay button runs PosQrInitLambda. onDestroyView passes resultText and
 * isConfirmed to the callback, so the caller hears once each time the view is destroyed, whatever
 * closed the sheet.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.configuration.PaymentTerminalsEntity
import com.telnorio.ewano.core.data.source.entity.payments.BarcodeTypeEntity
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.view.PosQrAmountInput
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import app.carprice.SpacingItemDecoration
import app.ui.delegates.DelegateAdapter
import app.ui.dialog.BindingDelegateAction
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.cardselection.PosQrInitLambda
import com.telnorio.ewano.databinding.PosQrBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PosQrBSH(
    private val barcodeTypeEntity: BarcodeTypeEntity,
    private val callback: (result: String, success: Boolean) -> Unit,
    val paymentTerminalType: String,
    dismissCallback: (Boolean) -> Unit
) : Hilt_PosQrBSH(

) {
    /**
     * Name passed to the activity's screen-view logging.
     */
    private val logTag = "PosQrBSH"

    /**
     * Nullable because onDestroyView clears it; the !! reads in onViewCreated rely on onCreateView
     * having set it.
     */
    var binding: PosQrBinding? = null
    val viewModel by viewModels<PosQrBSHVm>()

    /**
     * Latest amount text from the input's LiveData; empty until the input emits.
     */
    var amountText = ""
    /**
     * Passed to the callback on destroy and empty unless set before the sheet closes.
     */
    var resultText = ""
    /**
     * Starts true: closing the sheet by any route reports it closed without paying, unless the pay
     * button (PosQrInitLambda) sets it false first.
     */
    var isConfirmed = true
    /**
     * Null until the config flow emits, and also null when the config has no terminals for
     * paymentTerminalType.
     */
    var paymentTerminals: PaymentTerminalsEntity? = null

    /** The scanned barcode, as the split-out confirm (app.cardselection.PosQrInitLambda) names it. */
    val barcodeType get() = barcodeTypeEntity

    /** Closes the sheet; onDestroyView hands resultText and isConfirmed to the callback. */
    fun updateResult() = dismiss()

    /**
     * Created on first access in onViewCreated; the row callback is empty, so tapping a row does
     * nothing here.
     */
    private val adapter by lazy {
        DelegateAdapter().addDelegate(ProviderItemDelegate {})
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior.apply {
            peekHeight = 2000
            // With skipCollapsed, dragging down from expanded hides the sheet instead of stopping
            // at the collapsed height.
            skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.pos_qr, container, false)
        // id reported when a required view is missing
        var missingId = R.id.amountInput
        // missingId is set before each lookup, so the exception names the first absent view; a
        // missing btnPayment reports R.id.btnPayment.
        val amountInput = ViewBindings.findChildViewById<PosQrAmountInput>(view, R.id.amountInput)
        if (amountInput != null) {
            missingId = R.id.btnPayment
            val btnPayment = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnPayment)
            if (btnPayment != null) {
                missingId = R.id.btnPaymentContainer
                // btnPaymentContainer is only checked for presence and is not kept in the binding.
                val btnPaymentContainer = ViewBindings.findChildViewById<View>(view, R.id.btnPaymentContainer)
                if (btnPaymentContainer != null) {
                    missingId = R.id.recyclerView
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                    if (recyclerView != null) {
                        missingId = R.id.scrollView
                        val scrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollView)
                        if (scrollView != null) {
                            missingId = R.id.subtitleText
                            val subtitleText = ViewBindings.findChildViewById<TextView>(view, R.id.subtitleText)
                            if (subtitleText != null) {
                                missingId = R.id.titleText
                                val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.titleText)
                                if (titleText != null) {
                                    // Throws ClassCastException if the layout root is not a
                                    // FrameLayout.
                                    val root = view as FrameLayout
                                    binding = PosQrBinding(root, amountInput, btnPayment, recyclerView, scrollView, titleText, subtitleText)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id.
        val missingName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingName")
    }

    override fun onDestroyView() {
        // The binding is already null when the callback runs, so nothing the callback triggers on
        // this sheet can read the views through it.
        binding = null
        // Runs on every view destruction, including the dismiss from updateResult.
        callback.invoke(resultText, isConfirmed)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).logScreenView(logTag)
        binding!!.titleText.text = barcodeTypeEntity.title
        binding!!.recyclerView.apply {
            // Row spacing comes from the mini_space_10 dimension resource.
            addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.mini_space_10))
            adapter = this@PosQrBSH.adapter
        }
        adapter.submitList(barcodeTypeEntity.data)
        // The input is revealed only when amountIsExist equals false; any other value leaves its
        // visibility as the layout sets it.
        if (barcodeTypeEntity.amountIsExist == false) {
            binding!!.amountInput.makeVisible()
        }
        // Collection runs in a coroutine, so paymentTerminals is set asynchronously, when the
        // config flow emits.
        viewLifecycleOwner.lifecycleScope.launch {
            // Because events replays its last value, a config emitted before this collector starts
            // still arrives. collectLatest would cancel an unfinished block on a new emission, but
            // this block never suspends, so each emission is handled to the end.
            viewModel.events.collectLatest { config ->
                paymentTerminals = config.getPaymentTerminalsFromConfig(paymentTerminalType)
                // Limits are copied to the input each time the config flow emits the terminals.
                if (paymentTerminals != null){
                    binding!!.amountInput.apply {
                        // Any null in the chain gives 0 for a limit and empty text for a message.
                        minAmount = paymentTerminals?.minAmount ?: 0
                        maxAmount = paymentTerminals?.maxAmount ?: 0
                        minErrorText = paymentTerminals?.minAmountError ?: ""
                        maxErrorText = paymentTerminals?.maxAmountError ?: ""
                    }
                }
            }
        }
        // Only the first component of each emitted value is kept.
        binding!!.amountInput.amountLiveData.observe(viewLifecycleOwner) {
            amountText = it.first
        }
        // The click work is done by PosQrInitLambda, which receives this sheet and case 0.
        binding!!.btnPayment.setDebouncedClickListener(PosQrInitLambda(this, 0))
        // Receives this sheet and a block that dismisses it; that dismiss leads to onDestroyView
        // and so to the callback.
        BindingDelegateAction(this) {
            dismiss()
        }
    }

}

/** The rows of the barcode's data (BarcodeTypeDataEntity) with a tap callback. */
typealias ProviderItemDelegate = app.barcode.BarcodeTypeDelegate
