/*
 * Shows the details of a pending credit transfer taken from the TransferSubmitConfirmationModel
 * given at construction, and asks for an OTP when the submit button is pressed. onCreateView
 * inflates the layout and checks its required children, keeping eight of them in the binding.
 * onViewCreated then fills the texts from the model, wires the close and submit buttons, and
 * launches two collectors on the view lifecycle scope: one on the view model's events, one through
 * CreditTransferInfoStarter. The request's states come back to onOtpRequest, which drives the
 * submit button's loading state and on success dismisses the sheet before invoking the listener.
 * Both onViewCreated and onOtpRequest use binding!!, so they must run after onCreateView has set
 * it.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telnorio.ewano.databinding.BottomSheetCreditTransferInfoBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.databinding.SheetHandleBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.core.data.source.entity.credit_transfer.TransferSubmitConfirmationModel
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.button.MaterialButton
import currency.formatAmount
import kotlinx.coroutines.launch
import app.cardselection.CreditTransferInfoLambda
import app.cardselection.CreditTransferInfoStarter
import com.telnorio.ewano.core.data.ResponseState
import cylavan.nav.FragmentActionFunction as TransferResultListener
import app.helpers.formatPersianNumber
import app.helpers.setDebouncedClickListener as onSafeClick

/**
 * The listener may be null; then a successful request only dismisses the sheet.
 */
class CreditTransferInfoBottomSheet(private val transferSubmitConfirmationModel: TransferSubmitConfirmationModel, private val listener: TransferResultListener?) :
    Hilt_CreditTransferInfoBottomSheet() {


    /**
     * viewModels() creates the view model on first read and scopes it to this fragment, so it
     * outlives configuration changes of the sheet.
     */
    val viewModel: CreditTransferInfoBottomSheetVm by viewModels()
    /**
     * lazyOf takes an already computed value, so reading this property first resolves viewModel.
     */
    val viewModelLazy get() = lazyOf(viewModel)

    /**
     * The simple class name doubles as the screen name passed to logScreenView.
     */
    override val TAG: String = CreditTransferInfoBottomSheet::class.java.simpleName

    /**
     * Null until onCreateView assigns it.
     */
    var binding: BottomSheetCreditTransferInfoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(2131558458, container, false)
        // id tracks the child currently looked up; on the first null result the nesting unwinds
        // with id unchanged, and the exception below names that child.
        var id = 2131362129
        val firstText = ViewBindings.findChildViewById(view, id) as TextView?
        if (firstText != null) {
            id = 2131362137
            val secondText = ViewBindings.findChildViewById(view, id) as TextView?
            if (secondText != null) {
                id = 2131362280
                val handle = ViewBindings.findChildViewById(view, id) as View?
                if (handle != null) {
                    // bind checks the handle's own children and throws if one is missing; its
                    // binding is not kept.
                    SheetHandleBinding.bind(handle)
                    id = 2131362344
                    val submitButton = ViewBindings.findChildViewById(view, id) as LoadingButton?
                    if (submitButton != null) {
                        id = 2131362365
                        val cancelBtn = ViewBindings.findChildViewById(view, id) as MaterialButton?
                        if (cancelBtn != null) {
                            id = 2131362636
                            val thirdText = ViewBindings.findChildViewById(view, id) as TextView?
                            if (thirdText != null) {
                                id = 2131362735
                                // Children checked here but not passed to the binding must still
                                // exist, or inflation fails with their name.
                                if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                                    id = 2131363052
                                    if ((ViewBindings.findChildViewById(view, id) as ImageView?) != null) {
                                        id = 2131363254
                                        if ((ViewBindings.findChildViewById(view, id) as LinearLayout?) != null) {
                                            id = 2131363290
                                            if ((ViewBindings.findChildViewById(view, id) as View?) != null) {
                                                id = 2131363429
                                                val fourthText = ViewBindings.findChildViewById(view, id) as TextView?
                                                if (fourthText != null) {
                                                    id = 2131363430
                                                    if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                                                        id = 2131363595
                                                        val fifthText = ViewBindings.findChildViewById(view, id) as TextView?
                                                        if (fifthText != null) {
                                                            id = 2131363704
                                                            if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                                                                id = 2131364069
                                                                if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                                                                    id = 2131364100
                                                                    if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                                                                        // The root must be a LinearLayout, otherwise this
                                                                        // cast throws.
                                                                        val root = view as LinearLayout
                                                                        binding = BottomSheetCreditTransferInfoBinding(
                                                                            root, firstText, secondText, submitButton,
                                                                            cancelBtn, thirdText, fourthText, fifthText
                                                                        )
                                                                        return root
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; getResourceName turns the last ID tried into a
        // readable name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).logScreenView(TAG)
        // Collected on the view lifecycle scope, so the collection stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventsReadOnly.collect { }
        }


        binding!!.closeBtn.onSafeClick { dismiss() }
        binding!!.run {
            // Adds a leading zero when the number lacks one: "912" becomes "0912", "0912" stays as
            // is, and an empty msisdn stays empty rather than becoming "0".
            phoneNumberLabel.text = if (transferSubmitConfirmationModel.msisdn.isNotEmpty() && !transferSubmitConfirmationModel.msisdn.startsWith("0")) "0" + transferSubmitConfirmationModel.msisdn else transferSubmitConfirmationModel.msisdn
            // The same amount is shown twice: as formatted digits here and, converted with
            // toLong(), through formatAmount below.
            creditAmountText.text = transferSubmitConfirmationModel.valueAmount.formatPersianNumber()
            bottomSheetCamaradianTimeTxt.text = transferSubmitConfirmationModel.balanceTitle
            transferSubmitConfirmationModel.walletCreditBalanceId
            // First and last name are joined by one space, so an empty part leaves a leading or
            // trailing space.
            nationalCodeText2.text = "${transferSubmitConfirmationModel.firstName} ${transferSubmitConfirmationModel.lastName}"
            amountDescText.text = requireContext().formatAmount(transferSubmitConfirmationModel.valueAmount.toLong())
            // Requests the OTP (app.cardselection.CreditTransferInfoLambda 1); its answer comes to CreditTransferInfoStarter.
            btnSubmitTransfer.setClickListener { CreditTransferInfoLambda(this@CreditTransferInfoBottomSheet, 1)() }
        }
        // Started after the click listeners are set; it runs on the view lifecycle scope and is
        // cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch { CreditTransferInfoStarter(this@CreditTransferInfoBottomSheet).start() }
    }

    /** The OTP request's states (cylavan.nav.AddPlateEventCollector 27): once sent, the sheet closes and its listener asks for the code. */
    fun onOtpRequest(state: ResponseState<*>) {
        // The loading state shows only while the state is Loading; Error and Success both turn it
        // off.
        binding!!.btnSubmitTransfer.setLoading(state is ResponseState.Loading)
        if (state is ResponseState.Error) {
            // After a failure the close button is enabled again and the error is shown through
            // BaseBottomSheet.showErrorMessage, leaving the sheet open for another try.
            binding!!.closeBtn.isEnabled = true
            BaseBottomSheet.showErrorMessage(this, state.localException)
        } else if (state is ResponseState.Success) {
            // The sheet is dismissed first and the listener called after; states other than
            // Loading, Error and Success change nothing beyond the loading flag.
            dismiss()
            listener?.invoke()
        }
    }
}
