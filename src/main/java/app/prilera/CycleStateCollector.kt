/*
 * Renders each cycle state from the view model into the management fragment's views. Loading hides
 * the content and turns on the loading indicator. Success reveals the content and fills in the
 * cycle title, the credit card amounts and usage chart, the payment button, the captions and the
 * transactions, then acts on any pending deep link. Error reveals the content, shows the exception
 * and navigates back. A null value, or any other state, falls into the empty else branch and
 * changes nothing.
 */
package app.prilera

import android.annotation.SuppressLint
import app.helpers.makeInvisible
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.ui.callbacks.Segment
import androidx.core.content.ContextCompat
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.close_credit.PrileRaCycleEntity
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class CycleStateCollector(private val fragment: PrileRaManagementFragment) :
    FlowCollector<ResponseState<PrileRaCycleEntity?>?> {
    @SuppressLint("SuspiciousIndentation")
    override suspend fun emit(value: ResponseState<PrileRaCycleEntity?>?) {
        when (value) {
            is ResponseState.Success -> {
                Objects.toString(value.data)
                fragment.binding.constraintLayoutContainer.makeVisible()
                fragment.setLoading(false)
                fragment.binding.cycleTitleText.text = value.data?.cycleTitle
                val credit = value.data?.credit
                Objects.toString(credit)
                // credit?.run skips the whole card section when credit is null, so the amounts,
                // colors and chart stay as they were.
                credit?.run {
                    // Only the exact status INACTIVE greys the card and shows the status text; any
                    // other status, or null, sets no colors, so the views keep whatever colors
                    // they already have.
                    val disabledCard = status == "INACTIVE"
                    if (disabledCard) {
                        fragment.run {
                            binding.creditLabelText.setTextColor(ContextCompat.getColor(requireContext(), R.color.coal))
                            binding.totalAmountText.setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral_500))
                            binding.remainLabelText.setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral_500))
                            binding.remainAmountText.setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral_500))
                            binding.remainIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.neutral_500))
                            binding.usedLabelText.setTextColor(ContextCompat.getColor(requireContext(), R.color.pomegranate))
                            binding.usedAmountText.setTextColor(ContextCompat.getColor(requireContext(), R.color.pomegranate))
                            binding.usedIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.pomegranate))
                            binding.statusText.makeVisible()
                        }
                    }
                    // Each amount is turned into its string form and formatted by getMoneyFormat;
                    // this happens for every status.
                    fragment.binding.totalAmountText.text = "${totalAmount}".getMoneyFormat()
                    fragment.binding.remainAmountText.text = "${remainAmount}".getMoneyFormat()
                    fragment.binding.usedAmountText.text = "${usedAmount}".getMoneyFormat()
                    fragment.binding.usageChart.run {
                        val remainColor = if (disabledCard) R.color.neutral_500 else R.color.sea_green
                        // The labels show the raw percentages with a space before the sign, so a
                        // remainPercent of 40 shows as 40 %.
                        topLabel = "$remainPercent %"
                        // The label color setters receive a color resource id, whereas the
                        // segments below resolve their colors through ContextCompat.
                        setTopLabelColor(remainColor)
                        bottomLabel = "$usedPercent %"
                        setBottomLabelColor(R.color.pomegranate)
                        // The first segment is the remaining share and the second the used share,
                        // in that order; the disabled card greys the remaining share.
                        val segments = listOf(
                            Segment(
                                remainPercent.toDouble(),
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    if (disabledCard) R.color.neutral_500 else R.color.sea_green
                                )
                            ),
                            Segment(
                                usedPercent.toDouble(),
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.pomegranate
                                ),
                            )
                        )

                        setSegments(segments)
                    }
                }

                val payButton = value.data?.paymentButton
                Objects.toString(payButton)
                // The debts container is shown whether or not a payment button came back.
                fragment.binding.deptContainer.makeVisible()
                if (payButton != null) {
                    with(payButton) {
                        // Only an ACTIVE button gets a debounced listener, and tapping it asks the
                        // view model for a token.
                        if (payButton.status == "ACTIVE")
                            fragment.binding.paymentDebtsBtn.setDebouncedClickListener {
                                when (fragment.binding.paymentDebtsBtn) {
                                    fragment.binding.paymentDebtsBtn -> {
                                        fragment.viewModel.getToken()
                                    }
                                }
                            }
                        // An INACTIVE button is recolored and disabled; a status that is neither
                        // ACTIVE nor INACTIVE leaves the button as it was.
                        if (payButton.status == "INACTIVE") {
                            val contentColor = ContextCompat.getColor(fragment.requireContext(), 2131099810)
                            val cardColor = ContextCompat.getColor(fragment.requireContext(), R.color.neutral_300)
                            fragment.binding.paymentDebtsBtn.run {
                                setCardBackgroundColor(cardColor)
                                fragment.binding.paymentButtonText.setTextColor(contentColor)
                                fragment.binding.paymentLeftIcon.setColorFilter(contentColor)
                                fragment.binding.paymentRightIcon.setColorFilter(contentColor)
                                isEnabled = false
                            }
                        }

                        // Captions are submitted only when the list is non-empty, so an empty list
                        // leaves the adapter's earlier items in place; a null adapter skips the
                        // submit.
                        if (captions.isNotEmpty())
                            fragment.captionsAdapter?.submit(captions)
                    }
                }
                val transactions = value.data?.transactions
                transactions?.size
                // Unlike captions, a null transaction list is submitted as an empty list, which
                // clears the shown transactions.
                fragment.transactionsAdapter?.submit(transactions.orEmpty())
                // Open the deep-link destination once the cycle data is shown, then clear it
                if (!fragment.viewModel.accountId.isNullOrEmpty()) {
                    // Only SHOPS and PAY trigger a click; any other destination, including null,
                    // clicks nothing but still clears accountId below.
                    if (fragment.args.deepLinkDestination == "SHOPS")
                        fragment.binding.shopsButton.performClick()
                    else if (fragment.args.deepLinkDestination == "PAY")
                        // The PAY click runs whatever listener the payment button code above
                        // attached, so its effect depends on the button's status.
                        fragment.binding.paymentDebtsBtn.performClick()
                    // Clearing accountId makes later Success emissions skip this block, so the
                    // deep link is acted on once for each non-empty accountId.
                    fragment.viewModel.accountId = null
                }
            }

            is ResponseState.Error -> {
                Objects.toString(value.localException)
                fragment.setLoading(false)
                // Error undoes Loading: the content becomes visible again and the indicator stops
                // before the exception is shown and the screen navigates back.
                fragment.binding.constraintLayoutContainer.makeVisible()
                fragment.showLocalException(value.localException)
                fragment.navigateBack()
            }

            ResponseState.Loading -> {
                // The content stays hidden while the loading indicator runs; the next Success or
                // Error makes it visible again.
                fragment.binding.constraintLayoutContainer.makeInvisible()
                fragment.setLoading(true)
            }
            else -> {}
        }
    }
}
