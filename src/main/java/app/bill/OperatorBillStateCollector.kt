/*
 * Drives the operator bill screen from three flows, picking one behaviour at construction from a
 * mode number. Info mode fills the toolbar title and info icon from an InformationDialogEntity.
 * Inquiry mode toggles loading and control enablement, then either warns that the bill is already
 * paid or navigates to prepayment. Result mode toggles loading and, on success, refreshes the view
 * model and shows a success message. Every branch writes to the fragment's binding, view models or
 * flags, so emit needs the fragment's views and context to be available.
 */
package app.bill

import android.view.View
import app.helpers.setDebouncedClickListener
import app.helpers.setViewEnabled
import app.ui.dialog.DateUtils
import app.ui.dialog.DialogHelper
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.payments.InquiryBillEntity
import com.telnorio.ewano.core.data.source.entity.phoneBill.PhoneBillType
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.lang.ref.WeakReference

/**
 * The mode is read only to choose the state below. Any value other than 0 or 1 gives result
 * handling, as resultCollector does with 2.
 */
class OperatorBillStateCollector(
    private val fragment: OperatorBillFragment,
    mode: Int
) : FlowCollector<Any?> {

    /**
     * The scope argument is neither stored nor used. This constructor only selects inquiry mode,
     * which startedLaunchObserver relies on.
     */
    constructor(fragment: OperatorBillFragment, coroutineScope: CoroutineScope) : this(fragment, 1)

    private sealed interface State {
        object Info : State
        object Result : State
        object Inquiry : State
    }

    // 0: info dialog, 1: bill inquiry, anything else: operation result
    private val state: State = when (mode) {
        0 -> State.Info
        1 -> State.Inquiry
        else -> State.Result
    }

    /**
     * The value is cast by mode, so a value of another type throws ClassCastException. The mode
     * must match the flow being collected.
     */
    override suspend fun emit(value: Any?) {
        when (state) {
            State.Info -> {
                val responseState = value as InformationDialogEntity
                responseState.toString()

                with(this.fragment.binding.toolbar) {
                    textTitle.text = fragment.args.title
                    textTitle.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(), R.color.game_Discount_Percent
                        )
                    )
                    // The info icon and its click handlers are set only when the dialog title is
                    // non-null and non-empty. Otherwise the icon is made INVISIBLE, which keeps
                    // its space, and imageDescription is left as it was.
                    if (responseState.title.isNullOrEmpty().not()) {
                        imgInfo.visibility = View.VISIBLE
                        imgInfo.setColorFilter(
                            ContextCompat.getColor(
                                fragment.requireContext(), R.color.game_Discount_Percent
                            )
                        )
                        imgInfo.setImageDrawable(
                            fragment.requireContext().getDrawable(R.drawable.ic_new_info)
                        )
                        imgInfo.setOnClickListener {
                            fragment.showDialogInfo(responseState)
                        }

                        val imageView =   imageDescription

                        val color =  ContextCompat.getColor(
                            fragment.requireContext(), R.color.game_Discount_Percent
                        )
                        imageView.setColorFilter(color)
                        imageView.setDebouncedClickListener {
                            fragment.showDescription()
                        }
                    } else {
                        imgInfo.visibility = View.INVISIBLE
                    }
                }
            }

            State.Inquiry -> {
                val responseState = value as ResponseState<*>
                when (responseState) {
                    is ResponseState.Error -> {
                        // An error restores the controls disabled during Loading and stops the
                        // button spinner before reporting the exception.
                        fragment.updateLoadingState(false)
                        fragment.binding.inputField.inputLayout.setViewEnabled(true)
                        fragment.binding.rvBills.setViewEnabled(true)
                        fragment.binding.loadingButton.setLoading(false)
                        // The button stays disabled while the input field is empty and is enabled
                        // once it has text.
                        if (fragment.binding.inputField.textValue.isEmpty()) {
                            fragment.binding.loadingButton.setLbIsEnable(false)
                        } else {
                            fragment.binding.loadingButton.setLbIsEnable(true)
                        }
                        // Clearing the flag here means the next successful navigation passes
                        // isFromHistory false unless something sets the flag again.
                        fragment.isSelectionPending = false
                        fragment.showLocalException(responseState.localException)

                    }
                    is ResponseState.Loading -> {
                        // Loading disables the input and the bill list while the request runs. The
                        // button's own spinner is not started here.
                        fragment.updateLoadingState(true)
                        fragment.binding.inputField.inputLayout.setViewEnabled(false)
                        fragment.binding.rvBills.setViewEnabled(false)
                    }
                    is ResponseState.Success -> {
                        fragment.updateLoadingState(false)
                        fragment.binding.inputField.inputLayout.setViewEnabled(true)
                        fragment.binding.rvBills.setViewEnabled(true)
                        fragment.binding.loadingButton.setLoading(false)
                        if (fragment.binding.inputField.textValue.isEmpty()) {
                            fragment.binding.loadingButton.setLbIsEnable(false)
                        } else {
                            fragment.binding.loadingButton.setLbIsEnable(true)
                        }
                        // The data must be an InquiryBillEntity or null. This cast sits outside
                        // runCatching, and null skips both the navigation and the flag reset.
                        val data = responseState.data as InquiryBillEntity?
                        if (data != null) {
                            // Any exception thrown inside, such as from the amount conversions or
                            // from building the action, is caught and shown as request_failed.
                            runCatching {
                                // The already-paid warning needs both amounts to be zero or less.
                                // For example, hotAmount 0 with amount 0 shows the warning, while
                                // hotAmount 0 with amount 15000 navigates to prepayment.
                                if (data.hotAmount.toLong() <= 0 && data.amount.toLong() <= 0) {
                                    DialogHelper.showDialog(
                                        WeakReference(fragment.requireContext()),
                                        message = fragment.getString(R.string.warning_payment_for_phone_bill_completed_already),
                                        moreMessage = fragment.getString(R.string.renewing_bill_for_pay),
                                        positiveButton = fragment.getString(R.string.potential_dialog_confirmButton),
                                        isCancellable = true
                                    )
                                } else {
                                    // The inquiry result is copied field by field into
                                    // PhoneBillType, with amount becoming amountFinal and
                                    // hotAmount becoming amountMid.
                                    val phoneBillEntity = data.run {
                                        PhoneBillType(
                                            type = type,
                                            billId = billId,
                                            billPayId = payId,
                                            hotBillId = hotBillId,
                                            hotBillPayId = hotPaymentId,
                                            mno = mno,
                                            amountFinal = amount,
                                            amountMid = hotAmount
                                        )
                                    }
                                    // isSelectionPending is read for isFromHistory before it is
                                    // cleared below, so this order must be kept.
                                    fragment.navigateTo(
                                        OperatorInquiryBillToPrepaymentAction(
                                            isFromHistory = fragment.isSelectionPending,
                                            alias = fragment.billNumber,
                                            phoneBillType = phoneBillEntity,
                                            phoneNumber = fragment.viewModel3.phoneNumber
                                        )
                                    )
                                }
                            }.onFailure {
                                fragment.showMessage(message = fragment.getString(R.string.request_failed))
                            }
                            // This runs after the warning path, the navigation path and a caught
                            // failure alike.
                            fragment.isSelectionPending = false
                        }
                    }
                }
            }

            State.Result -> {
                val responseState = value as ResponseState<*>
                when (responseState) {
                    is ResponseState.Error -> {
                        // Result errors only clear loading. Unlike inquiry mode, no input or
                        // button state is changed.
                        fragment.updateLoadingState(false)
                        fragment.showLocalException(responseState.localException)
                    }
                    is ResponseState.Loading -> fragment.updateLoadingState(true)
                    is ResponseState.Success -> {
                        fragment.updateLoadingState(false)
                        // After a successful operation, the view model is refreshed with today's
                        // date before the success message is shown.
                        fragment.viewModel3.refresh(DateUtils.currentDate())
                        fragment.showMessageWithIcon(
                            iconRes = R.drawable.ic_success,
                            message = fragment.getString(R.string.success_operator)
                        )
                    }
                }
            }
        }
    }
}
