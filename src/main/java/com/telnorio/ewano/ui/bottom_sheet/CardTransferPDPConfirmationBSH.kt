package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.other.CardTransferModel
import com.telnorio.ewano.core.data.source.entity.payments.PaymentConfirmEntity
import app.ui.dialog.PersianDateUtils
import com.telnorio.ewano.core.util.getCreditCardFormat
import com.telnorio.ewano.ui.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.BottomSheetCardTransferPdpConfirmationBinding
import dates.getCurrentDateTimeTransfer
import app.helpers.formatWithThousandsSeparators
import app.helpers.removeGroupSeparators
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Confirmation sheet for a card transfer; takes the transfer and callbacks through its
 * constructor, so they are not restored if the system re-creates the fragment. The defaults give
 * the fragment manager the no-argument constructor it recreates the sheet with; a recreated sheet
 * shows an empty transfer and has no callbacks.
 */
@AndroidEntryPoint
class CardTransferPDPConfirmationBSH(
    val cardTransferModel: CardTransferModel = CardTransferModel(),
    val callBack: (Boolean, String, String, String, String) -> Unit = { _, _, _, _, _ -> },
    private val dismissCallback: () -> Unit = {}
) : Hilt_CardTransferPDPConfirmationBSH() {

    override val TAG = CardTransferPDPConfirmationBSH::class.java.simpleName

    val viewModel by viewModels<TransferConfirmationBottomSheetVM>()

    /** The confirmed transfer goes to the screen's invoice page: its reference and invoice ids, the time and the model's description. */
    private fun ((Boolean, String, String, String, String) -> Unit).cardTransferSuccess() {
        val confirm = (viewModel.confirmed as? ResponseState.Success<*>)?.data as? PaymentConfirmEntity
        invoke(true, confirm?.referenceId.orEmpty(), confirm?.invoiceId.orEmpty(), PersianDateUtils.getPersianDateTimeNow(), cardTransferModel.description)
    }

    private var _binding: BottomSheetCardTransferPdpConfirmationBinding? = null
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetCardTransferPdpConfirmationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs on every view teardown, not only user dismissal; once the state is saved (a
        // configuration change or the activity going away) the sheet stays to be restored, as a
        // dismissal then would throw.
        if (!isStateSaved) dismissCallback.invoke()
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).logScreenView(TAG)
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        // Both pdpCapable results only stop the button's loading spinner; no other action follows
        // here.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pdpCapable.collectLatest { result ->
                when (result) {
                    is ResponseState.Success<*> -> {
                        binding.btnVerify.setLoading(false)
                    }
                    is ResponseState.Error<*> -> {
                        binding.btnVerify.setLoading(false)
                    }
                    else -> {}
                }

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cardTransfer.collectLatest { result ->
                when (result) {
                    is ResponseState.Error<*> -> {
                        binding.btnVerify.setLoading(false)
                    }

                    is ResponseState.Success<*> -> {
                        binding.btnVerify.setLoading(false)

                        // Dismissed before the success callback, so the callback runs after
                        // dismissal has started and onDestroyView will still invoke
                        // dismissCallback.
                        dismiss()
                        callBack.cardTransferSuccess()
                    }

                    else -> {}
                }


            }
        }

        viewLifecycleOwner.lifecycleScope.launch {

        }


        binding.apply {


            tvCardNumber.text = cardTransferModel.destinationCardNumberOwner
            tvPrice.text = cardTransferModel.amount.formatWithThousandsSeparators()
            tvSourceCard.text = cardTransferModel.sourceCardNumber.getCreditCardFormat()
            tvFinalDistCard.text = cardTransferModel.destinationCardNumber.getCreditCardFormat()
            tvBankName.text = viewModel.tConf.name
            // The bank is looked up from the formatted card text set just above, so this must stay
            // after the tvSourceCard and tvFinalDistCard assignments.
            tvDistCardWithBank.text =
                "${getString(R.string.bank)} ${viewModel.getBankName(tvFinalDistCard.text.toString())}"
            tvSourceCardWithBank.text =
                "${getString(R.string.bank)} ${viewModel.getBankName(tvSourceCard.text.toString())}"
            // Reads the amount back from the formatted price text; removing separators must give
            // plain digits, or toLong throws.
            tvTime.text = getCurrentDateTimeTransfer(
                requireContext(),
                binding.tvPrice.text.toString().removeGroupSeparators().toLong()
            )

            // The PDP info row is only made visible here, never hidden, so its hidden default
            // comes from the layout.
            if (cardTransferModel.otpRequired) {
                llPdpInfo.visibility = View.VISIBLE
            }

            btnVerify.setClickListener {
                // Loading stays on until pdpCapable emits Success or Error.
                btnVerify.setLoading(true)
                viewModel.pdpCapable(cardTransferModel)
            }
        }
    }


}
