/*
 * Applies values from the wallet increase screen's flows to the fragment's views and view model,
 * with one collector instance per flow. The caseIndex fixed at construction picks the branch, and
 * each branch casts the incoming value to the type its flow carries, so a mismatched value throws
 * ClassCastException. Branches share state through fragment.binding, fragment.viewModel and
 * fragment.amountItems, so collection must happen only while the binding exists. Most flows carry
 * ResponseState and follow one pattern: Loading shows progress, Success applies data or navigates,
 * and Error hides progress and shows a message.
 */
package app.wallet

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.async.CreditContractHelper
import app.helpers.setDebouncedClickListener
import app.violation.ViewCallbackAdapter
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.IncreaseWalletCoreConfigEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitBadgeData
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitPaymentEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.data.source.entity.payments.DirectDebitExtra
import com.telnorio.ewano.core.data.source.entity.payments.PaymentTypeEntity
import com.telnorio.ewano.core.data.source.entity.payments.SubmitIpgEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeAmountEntity
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.IncreaseWalletDirectDebitBSH
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

/**
 * Flow collector for the observers of [WalletIncreaseFragment]; [caseIndex] selects which
 * flow is being handled.
 */
public class WalletIncreaseCollector(
    private val fragment: WalletIncreaseFragment,
    private val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * Indexes 0 to 6 have their own branches; any other index, including negative ones, falls into
     * the final else branch.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // Sets the header title, then shows the info icon only when the dialog entity has a
            // non-empty title.
            0 -> {
                val data = value as InformationDialogEntity
                Objects.toString(data)
                val header = fragment.binding.header
                (header.titleView as TextView).text = fragment.getString(2132017867)
                val title = data.title
                val iconView = header.iconView as ImageView
                // The back-button listener is attached only on this path; INVISIBLE in the else
                // branch keeps the icon's space in the header layout.
                if (!title.isNullOrEmpty()) {
                    iconView.visibility = View.VISIBLE
                    iconView.setImageDrawable(fragment.requireContext().getDrawable(2131231159))
                    iconView.setOnClickListener {
                        fragment.showInfoDialog(data)
                    }

                    val backView = header.backView as ImageView
                    backView.setDebouncedClickListener {
                        fragment.navigateBack()
                    }
                } else {
                    iconView.visibility = View.INVISIBLE
                }
            }

            // Copies the amount limits into both the view model and the input layout, then
            // prefills the input with the minimum, so a minAmount of 10000 shows "10000".
            1 -> {
                val data = value as IncreaseWalletCoreConfigEntity
                fragment.viewModel.minAmount = data.minAmount
                fragment.viewModel.maxAmount = data.maxAmount
                fragment.viewModel.amountText = data.maxAmountError
                fragment.viewModel.currencyText = data.minAmountError
                fragment.binding.amountInput.minAmount = data.minAmount
                fragment.binding.amountInput.maxAmount = data.maxAmount
                fragment.binding.amountInput.setText(data.minAmount.toString())
                // New entries are appended to the fragment's existing list rather than replacing
                // it; each amount passes through toInt() and becomes a whole-number string.
                val newList = fragment.amountItems
                for (amount in data.amounts) {
                    newList.add(ChargeAmountEntity(amount.toInt().toString(), false))
                }

                Objects.toString(newList)
                // toList() hands the adapter a fresh snapshot, so later changes to amountItems do
                // not alter the list already submitted.
                fragment.amountAdapter.submitList(newList.toList())
            }

            // Price lookup: the progress view is shown while loading, and the price view becomes
            // visible on both Success and Error.
            2 -> {
                val data = value as ResponseState<*>
                when (data) {
                    is ResponseState.Loading -> {
                        fragment.binding.loadingView.visibility = View.VISIBLE
                    }

                    is ResponseState.Success -> {
                        fragment.binding.loadingView.visibility = View.GONE
                        fragment.binding.priceView.visibility = View.VISIBLE
                        // The shown price comes from viewModel.amountDisplay, not from the Success
                        // payload.
                        fragment.binding.priceView.text = fragment.viewModel.amountDisplay.getMoneyFormat()
                    }

                    is ResponseState.Error -> {
                        fragment.binding.loadingView.visibility = View.GONE
                        fragment.binding.priceView.visibility = View.VISIBLE
                        fragment.showLocalException(data.localException)
                        fragment.binding.priceView.text = fragment.getString(2132018173)
                    }
                }
            }

            // Payment submission keeps the confirm button in its loading state until a Success or
            // Error arrives.
            3 -> {
                val data = value as ResponseState<*>
                when (data) {
                    is ResponseState.Loading -> {
                        fragment.binding.confirmButton.setLoading(true)
                    }

                    is ResponseState.Success -> {
                        // A null payload or null URL becomes an empty string, which is still
                        // parsed and sent to the intent.
                        val ipgUrl = (data.data as SubmitIpgEntity?)?.ipgUrl.orEmpty()
                        // Any failure to start the view intent, such as no handler for the URL, is
                        // caught, printed and reported with a generic message. The loading state is
                        // cleared either way.
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ipgUrl))
                            fragment.startActivity(intent)
                        } catch (ex: Exception) {
                            ex.toString()
                            ex.printStackTrace()
                            fragment.showMessage(fragment.getString(2132017722))
                        }

                        fragment.binding.confirmButton.setLoading(false)
                    }

                    is ResponseState.Error -> {
                        // A server message is preferred; with no local exception or no message,
                        // the generic string resource is shown.
                        val errorMessage = data.localException?.errorMessage ?: fragment.getString(2132017722)
                        fragment.showMessage(errorMessage)
                        fragment.binding.confirmButton.setLoading(false)
                    }
                }
            }

            // Success and Error both open the invoice screen with the payload as a string, or ""
            // when absent, as the only ID; Loading does nothing.
            4 -> {
                val data = value as ResponseState<*>
                when (data) {
                    is ResponseState.Success -> {
                        fragment.navigateTo(CreditContractHelper.build(arrayOf((data.data as String?) ?: ""), InvoiceTransactionType.PAYMENT.toString(), InvoiceNameType.WALLET_INCREASE.toString()))
                    }

                    is ResponseState.Error -> {
                        fragment.navigateTo(CreditContractHelper.build(arrayOf((data.data as String?) ?: ""), InvoiceTransactionType.PAYMENT.toString(), InvoiceNameType.WALLET_INCREASE.toString()))
                    }

                    is ResponseState.Loading -> {}
                }
            }

            // Builds the payment options for the bottom sheet in the order of the configured
            // priority list, each with its own minimum amount.
            5 -> {
                val pair = value as Pair<*, *>
                Objects.toString(pair.second)
                val viewModel: WalletIncreaseFragmentVM = fragment.viewModel
                val result = ArrayList<PaymentTypeEntity>()
                val configSharedUseCase = viewModel.configSharedUseCase
                // The configuration is fetched again for each minimum inside the loop; unknown
                // types produce null and are dropped, and a missing minimum becomes 0.
                val priorities = configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic.paymentPriorityList
                for (it in priorities) {
                    Objects.toString(it)
                    val item = when (it.type) {
                        "IPG" -> {
                            val minAmount = configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic.minAmountIpg ?: 0L
                            PaymentTypeEntity("IPG", minAmount, isActive = it.isActive)
                        }

                        "MPG" -> {
                            val minAmount = configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic.minAmountMPG ?: 0L
                            PaymentTypeEntity("MPG", minAmount, isActive = it.isActive)
                        }

                        "VELLAREL" -> {
                            val minAmount = configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.directDebitEntity?.minAmount ?: 0L
                            PaymentTypeEntity("VELLAREL", minAmount, isActive = it.isActive)
                        }

                        else -> null
                    }

                    if (item != null) {
                        result.add(item)
                    }
                    // This marks the first active entry in the list, including the item just
                    // appended.
                    result.firstOrNull { entry -> entry.isActive }?.isSelected = true
                }

                // With priorities [IPG active, VELLAREL active] and an Active state, the loop
                // first selects IPG, then the block below selects VELLAREL and clears IPG.
                val directDebitItem = result.firstOrNull { it.type == "VELLAREL" }
                // The pair must hold DirectDebitBadgeData first and DirectDebitState second; the
                // casts throw otherwise.
                val second = pair.second as DirectDebitState
                val first = pair.first as DirectDebitBadgeData
                val selectedDate = fragment.viewModel.selectedDate
                val selectedAmount = fragment.viewModel.selectedAmount
                val extra = DirectDebitExtra(first, second, selectedDate, selectedAmount)
                // The direct debit extras are attached only when a VELLAREL option exists; the extra
                // is built regardless.
                directDebitItem?.directDebitExtras = extra

                // An active VELLAREL option with an Active state overrides the priority selection
                // and deselects every other option.
                if (directDebitItem != null && directDebitItem.isActive && extra.directDebitState is DirectDebitState.Active) {
                    directDebitItem.isSelected = true
                    result.filter { it.type != "VELLAREL" }.forEach { it.isSelected = false }
                }

                result.forEach { Objects.toString(it) }

                // The built list is handed to the sheet as is, and showing it goes through the
                // fragment's child fragment manager.
                val sheet: BaseBottomSheet = IncreaseWalletDirectDebitBSH(result, ViewCallbackAdapter(fragment, 28))
                sheet.showSafely(fragment.childFragmentManager)
            }

            // Direct debit payment: the container overlay covers the screen while loading and is
            // hidden on both outcomes.
            6 -> {
                val data = value as ResponseState<*>
                when (data) {
                    is ResponseState.Success -> {
                        fragment.binding.container.frame.visibility = View.GONE
                        val transactionId = (data.data as DirectDebitPaymentEntity?)?.transactionId.orEmpty()
                        // Unlike case 4, the invoice is opened with the ACCOUNT transaction type,
                        // using the transaction ID or "" when the payload is null.
                        fragment.navigateTo(CreditContractHelper.build(arrayOf(transactionId), InvoiceTransactionType.ACCOUNT.toString(), InvoiceNameType.WALLET_INCREASE.toString()))
                    }

                    is ResponseState.Loading -> {
                        fragment.binding.container.frame.visibility = View.VISIBLE
                    }

                    is ResponseState.Error -> {
                        fragment.binding.container.frame.visibility = View.GONE
                        // A missing error message is passed to showMessage as an empty string
                        // rather than replaced with a fallback.
                        val errorMessage = data.localException?.errorMessage ?: ""
                        fragment.showMessage(errorMessage)
                    }
                }
            }

            else -> {
                // On Success, wallet details are reloaded through the view model before the
                // overlay is hidden.
                val data = value as ResponseState<*>
                when (data) {
                    is ResponseState.Success -> {
                        val viewModel: WalletIncreaseFragmentVM = fragment.viewModel
                        viewModel.getWalletDetail()
                        fragment.binding.container.frame.visibility = View.GONE
                    }

                    is ResponseState.Loading -> {
                        fragment.binding.container.frame.visibility = View.VISIBLE
                    }

                    is ResponseState.Error -> {
                        val errorMessage = data.localException?.errorMessage ?: ""
                        fragment.showMessage(errorMessage)
                        fragment.binding.container.frame.visibility = View.GONE
                    }
                }
            }
        }
    }
}
