/*
 * Shows a non-cancellable, fully expanded bottom sheet that confirms a payment. It lists the used
 * sub-balances and the amount, and offers a choice of top-up types when a positive remainder is
 * left. The type list and minimum amounts come from PaymentConfirmBottomSheetVM, and the type
 * list's adapter is built each time the view model's badge flow emits. Picking a type sets
 * selectedType, marks the entries and rewrites the caption and button text from the remainder plus
 * any direct-debit commission. Pressing rootLayout dismisses the sheet and hands model,
 * selectedType and balance to payFunc.
 */
package com.telnorio.ewano.ui.bottom_sheet

import adapter.CardRefundStartedBlock
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.databinding.BottomSheetPaymentConfirmBinding
import caption.CaptionCreator
import caption.DirectDebitCaptionCreator
import caption.WalletCaptionCreator
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.UsedBalanceEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletDirectDebitEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.data.source.entity.direct_debit.IncreaseWalletType
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentTypeEntity
import com.telnorio.ewano.core.util.moneyFormat
import com.telnorio.ewano.ui.activity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.cardselection.AboveMinAmount
import app.cardselection.LessThanMinAmount
import app.cardselection.LessThanZero

/**
 * payFunc receives the model, the selected type key and the remainder after clamping. The
 * constructor arguments are held only in fields, not in the fragment's arguments bundle.
 */
@AndroidEntryPoint
class PaymentConfirmBottomSheet(
    val payFunc: (PaymentModelEntity, String, Long) -> Unit,
    private val model: PaymentModelEntity,
    private val subBalances: ArrayList<UsedBalanceEntity>,
    var balance: Long,
    val directDebitState: DirectDebitState?,
    val walletEntity: WalletDirectDebitEntity?
) : Hilt_PaymentConfirmBottomSheet() {
    private var _binding: BottomSheetPaymentConfirmBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    val TAG = PaymentConfirmBottomSheet::class.java.simpleName
    /**
     * Stays empty when the balance is zero, or when no configured type is active and nothing has
     * been picked.
     */
    var selectedType: String = ""

    val viewModel by viewModels<PaymentConfirmBottomSheetVM>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Expansion, skipping the collapsed state and the cancel lock are all applied when the
        // dialog is shown. With skipCollapsed, a drag down hides the sheet instead of collapsing
        // it.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            dialog.behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
            isCancelable = false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetPaymentConfirmBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).logScreenView(TAG)

        binding.rootLayout.setOnClickListener {
            // Reads selectedType and balance at click time, so a later selection or the clamp
            // below is what gets paid. The sheet (which cannot be cancelled) closes: kept, it came
            // back over the payment screen after a card payment with the remainder before it.
            dismiss()
            payFunc(model, selectedType, balance)
        }

        // A negative remainder is shown and paid as 0, e.g. -3000 becomes 0, and the type
        // selection below is then skipped.
        if (balance <= 0L) balance = 0L

        binding.statusText.text = model.title
        binding.titleText.text = "${model.amount.toString().moneyFormat} ${getString(R.string.toman)}"

        // Without a direct-debit state no badge is requested, so the type list adapter below is
        // only set if a badge arrives some other way.
        directDebitState?.let {
            viewModel.loadDirectDebitBadge(it)
        }

        with(binding.imageView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = CardRefundStartedBlock(rawEntity = subBalances, type = 1)
        }
        // With no sub-balances, the section title and its separator view are hidden.
        if (subBalances.isEmpty()) {
            binding.paymentMethodTitleTv.isVisible = false
            binding.view.isVisible = false
        }
        if (balance > 0L) {
            with(binding.dividerView) {
                layoutManager = LinearLayoutManager(requireContext())
            }

            // Types come ordered by the configured priority list, with the first active one
            // pre-selected; selectedType starts from that entry.
            val types = viewModel.getPaymentTypes()
            selectedType = types.firstOrNull { at -> at.isSelected }?.type.orEmpty()
            // The adapter is rebuilt on every badge emission. The flow's replay of 1 means a badge
            // loaded before this collector starts still arrives. Collection ends with the view
            // lifecycle.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.badgeFlowWrapper.collect { badge ->
                    binding.dividerView.adapter = PaymentTypeRecyclerAdapter(
                        types, badge, selectedType
                    ) {
                        selectPaymentType(it, types)
                    }
                }
            }
        }
    }

    /**
     * The pay path in the form the confirm action (ClickDispatcher kind 17) calls it: the wallet type
     * goes back to its key (toWalletType's inverse) and the clamped balance is paid, as the button does.
     */
    operator fun ((PaymentModelEntity, String, Long) -> Unit).invoke(type: IncreaseWalletType?, state: DirectDebitState?, commission: Long) =
        this(model, if (type == IncreaseWalletType.DIRECT_DEBIT) "VELLAREL" else type?.name.orEmpty(), balance)

    /**
     * Only entries whose key equals type are marked selected, then the caption is redone for that
     * type with the current balance. An unknown key deselects every entry and leaves the caption
     * as it was, because toWalletType returns null.
     */
    fun selectPaymentType(type: String, types: ArrayList<PaymentTypeEntity>) {
        types.forEach {
            if (it.type == type) it.isSelected = true else it.isSelected = false
        }
        selectedType = type

        viewModel.toWalletType(type)?.let {
            updateCaption(
                type = it, amount = balance,
                commissionAmount = walletEntity?.commissionAmount ?: 0L
            )
        }

        // The adapter holds this same types list, so redrawing it shows the new selection.
        binding.dividerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Picks a caption creator by type, has it rate chargeAmount against that type's minimum, and
     * shows the result.
     */
    private fun updateCaption(type: IncreaseWalletType, amount: Long, commissionAmount: Long) {
        var chargeAmount = amount
        val captionCreator: CaptionCreator = when (type) {
            IncreaseWalletType.IPG, IncreaseWalletType.MPG -> {
                WalletCaptionCreator(requireContext())
            }

            // E.g. a balance of 20000 with a commission of 500 is checked as 21000 against the
            // direct-debit minimum.
            IncreaseWalletType.DIRECT_DEBIT -> {
                // Direct debit charges include the commission
                chargeAmount += commissionAmount
                DirectDebitCaptionCreator(requireContext())
            }
        }
        val caption = captionCreator.create(chargeAmount, viewModel.getMinAmount(type))
        binding.valueText.text = caption.amountText
        // LessThanZero hides the type list and the icon. The other two cases set the button text,
        // and the info box is shown only below the minimum.
        when (caption) {
            is LessThanZero -> {
                binding.dividerView.visibility = View.GONE
                binding.iconView.visibility = View.GONE
            }

            is AboveMinAmount -> {
                binding.informationBoxCl.isVisible = false
                binding.rootLayout.text = getString(R.string.retry)
            }

            is LessThanMinAmount -> {
                binding.informationBoxCl.isVisible = true
                binding.subtitleText.text = caption.infoCaption
                binding.rootLayout.text = getString(R.string.retry)
            }
        }
    }
}
