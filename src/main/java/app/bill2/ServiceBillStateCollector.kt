/*
 * Renders flow emissions onto the service-bill fragment, and caseIndex chooses which kind of
 * emission is expected. Case 0 takes information-dialog entities and sets up the header. Case 1
 * takes bill-inquiry response states: it locks the input while loading and, on success, either
 * opens payment details or shows a dialog. Every other index takes Boolean response states,
 * showing a removal message and reloading the bills. The primary constructor gives case 0, while
 * the scope and fragment-only constructors give 1 and 2. Each branch casts the value, so a value
 * of another class throws ClassCastException.
 */
package app.bill2

import app.helpers.setDebouncedClickListener
import app.helpers.setViewEnabled
import app.ui.dialog.DateUtils
import app.ui.dialog.DialogHelper
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.payments.InquiryBillEntity
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment
import privoto.ClickDispatcher
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.lang.ref.WeakReference
import android.view.View

class ServiceBillStateCollector(private val fragment: ServiceBillFragment, private val caseIndex: Int) :
    FlowCollector<Any?> {

    // Collects the bill inquiry state; the scope itself is not kept.
    constructor(fragment: ServiceBillFragment, scope: CoroutineScope) : this(fragment, 1)

    // Collects the edit and delete states.
    constructor(fragment: ServiceBillFragment) : this(fragment, 2)

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val obj = value as InformationDialogEntity
                obj.toString()
                // The title always comes from the fragment's arguments, so it is set and recolored
                // on every emission, even when the info icon is hidden.
                fragment.binding.headerLayout.tvTitle.text =
                    fragment.args.title
                fragment.binding.headerLayout.tvTitle
                    .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.textSubTitleColor))
                // A null or empty dialog title hides the icon. In that case the back icon's tint
                // and click listener are not set in this branch.
                if (obj.title.isNullOrEmpty()) {
                    // INVISIBLE keeps the info icon's space, so the header layout does not
                    // shift.
                    fragment.binding.headerLayout.ivInfo
                        .visibility = View.INVISIBLE
                    Unit
                } else {
                    fragment.binding.headerLayout.ivInfo.visibility = View.VISIBLE
                    fragment.binding.headerLayout.ivInfo
                        .setColorFilter(
                            ContextCompat.getColor(fragment.requireContext(), R.color.textSubTitleColor)
                        )
                    fragment
                        .binding.headerLayout.ivInfo
                        .setImageDrawable(
                            fragment.requireContext().getDrawable(R.drawable.ic_alert2)
                        )
                    // The click listener carries this emission's entity, so each new emission
                    // replaces it with the latest dialog data.
                    fragment.binding.headerLayout.ivInfo.setOnClickListener(
                        ClickDispatcher(
                            7,
                            fragment,
                            obj,
                        ),
                    )
                    fragment.binding.headerLayout.ivBack
                        .setColorFilter(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.textSubTitleColor,
                            )
                        )
                    // Debounced, so repeated taps do not navigate back more than once. Case 1 of
                    // ServiceBillProvider performs the navigation.
                    fragment.binding.headerLayout.ivBack.setDebouncedClickListener {
                        ServiceBillProvider(fragment, 1)()
                    }
                }
            }

            1 -> {
                val billResponse = value as ResponseState<InquiryBillEntity?>

                // Success, Error and Loading are the only states handled; any other ResponseState
                // leaves the view unchanged.
                if (billResponse is ResponseState.Success) {
                    fragment.binding.etBillNumber
                        .inputLayout.setViewEnabled(true)
                    fragment.binding.rvBills.setViewEnabled(true)
                    fragment.setLoading(
                        false,
                    )
                    fragment.binding.btnInquiry.setLoading(false)
                    // Applies the same empty-text rule as the input handler, so the button matches
                    // the current input after loading ends.
                    if (fragment.binding.etBillNumber.textValue.isEmpty()) {
                        fragment.binding.btnInquiry.setLbIsEnable(false)
                    } else {
                        fragment.binding.btnInquiry.setLbIsEnable(true)
                    }
                    val bill: InquiryBillEntity? = billResponse.data

                    // Null data skips both navigation and the reset of isRefreshing.
                    if (bill != null) {
                        // Any exception inside this block, whether from converting the amount or
                        // from navigating, is replaced by the "unavailable" message.
                        runCatching {
                            // Only a positive amount opens payment details. For example, 15000
                            // navigates, while 0 or a negative value shows the payment-disabled
                            // dialog.
                            if (bill.amount.toLong() > 0L) {
                                fragment
                                    .navigateTo(
                                        ActionToServiceBillPDPFragment(
                                            fragment.currentBillNumber,
                                            bill.type,
                                            bill.billId,
                                            bill.payId,
                                            bill.amount,
                                            fragment.viewModel.billId,
                                            bill.dueDate,
                                            bill.message,
                                            fragment.isRefreshing,
                                        ),
                                    )
                            } else {
                                DialogHelper.showDialog(
                                    WeakReference(fragment.requireContext()),
                                    fragment.getString(R.string.lbl_service_bill_message),
                                    fragment.getString(R.string.lbl_service_bill_payment_disable),
                                    null,
                                    fragment.getString(R.string.lbl_service_bill_payment_disable_hint),
                                    isCancelable = true,
                                )
                            }
                        }.onFailure {
                            fragment
                                .showMessage(fragment.getString(R.string.lbl_shared_unavailable))
                        }

                        // Runs after either branch and after a failure, clearing the refresh flag
                        // once a bill has arrived.
                        fragment.isRefreshing = false
                    }
                } else if (billResponse is ResponseState.Error) {
                    // Restores the same controls as Success and clears the refresh flag before
                    // showing the error.
                    fragment.binding.etBillNumber
                        .inputLayout.setViewEnabled(true)
                    fragment.binding.rvBills.setViewEnabled(true)
                    fragment.binding.btnInquiry.setLoading(false)
                    if (fragment.binding.etBillNumber.textValue.isEmpty()) {
                        fragment.binding.btnInquiry.setLbIsEnable(false)
                    } else {
                        fragment.binding.btnInquiry.setLbIsEnable(true)
                    }
                    fragment.isRefreshing = false
                    fragment.setLoading(
                        false,
                    )
                    fragment.showLocalException(billResponse.localException)
                } else if (billResponse is ResponseState.Loading) {
                    // The input and list are disabled while a request is running, so the bill
                    // number cannot change mid-inquiry.
                    fragment.binding.etBillNumber.inputLayout.setViewEnabled(false)
                    fragment.binding.rvBills.setViewEnabled(false)
                    fragment.binding.btnInquiry.setLoading(true)
                    fragment.setLoading(
                        true,
                    )
                }
            }

            else -> {
                // Handles the Boolean result of removing a bill.
                val inquiryCurrentRes = value as ResponseState<Boolean?>
                if (inquiryCurrentRes is ResponseState.Success) {
                    fragment.setLoading(
                        false,
                    )
                    fragment.showMessageWithIcon(
                        R.drawable.ic_check_mark_headline,
                        fragment.getString(R.string.manage_bill_remove_msg),
                    )
                    // After a successful removal, reloads the bill list for the current date.
                    fragment.viewModel.loadBills(
                        DateUtils.currentDate(),
                    )
                } else if (inquiryCurrentRes is ResponseState.Error) {
                    // The error is shown before the loading indicator is hidden.
                    fragment.showLocalException(inquiryCurrentRes.localException)
                    fragment.setLoading(
                        false,
                    )
                } else if (inquiryCurrentRes is ResponseState.Loading) {
                    fragment.setLoading(
                        true,
                    )
                }
            }
        }
        Unit
    }
}
