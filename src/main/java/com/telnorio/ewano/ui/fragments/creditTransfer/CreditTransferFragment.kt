/*
 * Runs the credit transfer form. Each input's LiveData is copied into CreditTransferVM's phone,
 * amount and note flows. The view model's combined isFormValid flow and a local parsed amount
 * decide whether continue is enabled. Continue hides the keyboard and hands off to
 * CreditTransferActions kind 2. The lookup's and the transfer's states come back through
 * transferInfoState and submitState and go to CreditTransferResultHandler kinds 0 and 1. When
 * AddPlateOtpCallback reports a successful credit-transfer OTP, onOtpResult builds a
 * TransferSubmitRequest from the current inputs and the navigation balanceId and submits it with
 * the code. A closeEvent pops the screen.
 */
package com.telnorio.ewano.ui.fragments.creditTransfer

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.cardselection.AddPlateOtpCallback
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitRequest
import com.telnorio.ewano.data.enums.FlowType
import com.telnorio.ewano.ui.bottom_sheet.CreditTransferInfoBottomSheet
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.CreditTransferBinding
import app.helpers.setDebouncedClickListener as clickWithDebounce
import app.helpers.hideKeyboardInFragment
import app.helpers.setDebouncedClickListener
import app.helpers.removeGroupSeparators
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.creditTransfer.CreditTransferActions
import app.creditTransfer.CreditTransferArgs
import app.creditTransfer.CreditTransferResultHandler
import app.ui.dialog.BindingDelegateAction
import util.normalizeText
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class CreditTransferFragment : Hilt_CreditTransferFragment(R.layout.credit_transfer),
    AddPlateOtpCallback {

    val binding by viewBinding(CreditTransferBinding::bind)
    val viewModel: CreditTransferVM by viewModels()
    /**
     * Navigation arguments; only balanceId is read, as the request's last field in onOtpResult.
     */
    val args by navArgs<CreditTransferArgs>()
    /**
     * Only dismissed here, on each infoDialog emission; while it is null the safe call does
     * nothing.
     */
    var infoBottomSheet: CreditTransferInfoBottomSheet? = null

    /** Shows a failed lookup's or transfer's error (CreditTransferResultHandler kinds 0 and 1). */
    fun handleErrorResponse(e: LocalException?) = showLocalException(e)
    /**
     * The amount's digits parsed to a Long: empty or non-numeric text becomes 0, so "" gives 0 and
     * "2500" gives 2500.
     */
    val selectedAmount = MutableStateFlow(0L)

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is started. A cancelled pick carries no data URI, so nothing happens.
     * Otherwise the query projects only the NUMBER column, which is why index 0 is read. Only the
     * first row is used, and use closes the cursor even when reading fails.
     */
    val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.let { uri ->
                requireContext().contentResolver.query(
                    uri,
                    arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                    null,
                    null,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        binding.phoneInput.setText(cursor.getString(0))
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(CreditTransferFragment::class.java.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.titleText.apply {
            text = this@CreditTransferFragment.context?.getString(R.string.credit_transfer)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        // Going through onBackPressedDispatcher lets any registered back callbacks run before the
        // default pop.
        binding.header.backView.clickWithDebounce {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.imageContacts.clickWithDebounce {
            contactPickerLauncher.launch(
                Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
            )
        }

        // Keyboard changes re-attach the continue button's view listener (CreditTransferResultHandler 2).
        BindingDelegateAction(this, CreditTransferResultHandler(this, 2))

        // Every change is written into the view model, so isFormValid re-evaluates from the latest
        // phone, amount and note together.
        binding.phoneInput.phoneNumberLiveData.observe(viewLifecycleOwner) { number ->
            // Update phone number state
            viewModel.phoneNumberState.value = number.toString()
        }
        binding.noteInput.editTextLiveData.observe(viewLifecycleOwner) { note ->
            viewModel.noteState.value = note.toString()
        }

        binding.amountInput.amountLiveData.observe(viewLifecycleOwner) { amount ->
            // The input hands on a pair: the amount's digits and the amount in words.
            viewModel.amountState.value = amount.first
            selectedAmount.value = amount.first.toLongOrNull() ?: 0L
        }

        // Two collectors write continueBtn.isEnabled: isFormValid enables or disables it, and
        // selectedAmount only disables it for an amount that is not positive.
        viewLifecycleOwner.lifecycleScope.launch {
            // isFormValid needs a 10- or 11-character phone and a positive amount; a 10-character
            // phone with amount "0" gives false.
            viewModel.isFormValid.collect { isValid ->
                binding.continueBtn.isEnabled = isValid
            }
        }

        binding.continueBtn.setClickListener {
            hideKeyboardInFragment()
            CreditTransferActions(this, 2)()
        }
        // The lookup's answer opens the info sheet (kind 0); the transfer's opens its invoice (kind 1).
        viewModel.transferInfoState.observe(viewLifecycleOwner) { CreditTransferResultHandler(this, 0)(it) }
        viewModel.submitState.observe(viewLifecycleOwner) { CreditTransferResultHandler(this, 1)(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.infoDialog.collect {
                infoBottomSheet?.dismiss()
            }
        }
        // Disables continue while the amount is not positive; enabling is left to the form validity.
        viewLifecycleOwner.lifecycleScope.launch {
            selectedAmount.collect { amount ->
                if (amount <= 0) binding.continueBtn.isEnabled = false
            }
        }

        // A second observer on submitState: both observers run for every published state, and this
        // one hides the keyboard each time, whatever the state is.
        viewModel.submitState.observe(viewLifecycleOwner) {
            hideKeyboardInFragment()
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onDismissed() {
        // AddPlateOtpCallback reports a dismissal here; the only effect is hiding the keyboard.
        hideKeyboardInFragment()
    }

    override fun onOtpResult(isSuccess: Boolean, code: String, flowType: FlowType) {
        // Failed results and other flow types are ignored, and nothing is submitted for them.
        if (isSuccess && flowType == FlowType.CREDIT_TRANSFER) {
            // The phone is reduced to ten characters. An 11-character entry, such as a leading 0
            // plus ten digits, drops its first character. A 10-character entry is sent as typed,
            // and any other length sends an empty number.
            val phoneNumber = if (binding.phoneInput.getTextValue().length == 11) {
                binding.phoneInput.getTextValue().drop(1)
            } else if (binding.phoneInput.getTextValue().length == 10) {
                binding.phoneInput.getTextValue()
            } else {
                ""
            }
            // The amount text has its group separators removed and is normalized before toInt, so
            // a grouped display parses to its plain digits; balanceId is sent as a string.
            viewModel.submitTransfer(
                code,
                TransferSubmitRequest(
                    phoneNumber,
                    normalizeText(binding.noteInput.getTextValue()),
                    normalizeText(binding.amountInput.getTextValue().removeGroupSeparators()).toInt(),
                    args.balanceId.toString()
                )
            )
        }
    }
}
