/*
 * Applies wallet-to-wallet flow values to the fragment, where type decides how each value is cast.
 * Type 0 is a transfer config, 1 a Long balance, 2 toolbar help info, 3 the confirm-button enable
 * flag, and any other type a ResponseState from the transfer call. Type 0 stores the amount bounds
 * and error texts that WalletAmountInputHandler later checks. A value of another class throws
 * ClassCastException.
 */
package app.wallet

import android.view.View
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.WalletTransferCoreConfigEntity
import com.telnorio.ewano.core.data.source.entity.credit_transfer.TransferIdEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeAmountEntity
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletFragment
import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletFragmentDirections
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.flow.FlowCollector

class WalletStateCollector(
    private val type: Int,
    private val fragment: WalletToWalletFragment
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (type) {
            0 -> {
                val data = value as WalletTransferCoreConfigEntity
                fragment.fragmentTag
                // Bounds are stored under these names: selectedIndex gets the minimum,
                // minTransferAmount the maximum, sourceWalletId the too-large error and
                // destinationWalletId the too-small error.
                fragment.viewModel.selectedIndex = data.minAmount
                fragment.viewModel.minTransferAmount = data.maxAmount
                fragment.viewModel.sourceWalletId = data.maxAmountError
                fragment.viewModel.destinationWalletId = data.minAmountError
                fragment.binding.amountInput.minAmount = data.minAmount.toLong()
                fragment.binding.amountInput.maxAmount = data.maxAmount
                fragment.binding.amountInput.setText(data.minAmount.toString())
                val listOfChargeAmountEntity = fragment.selectedAmounts
                // Each preset amount is appended as unselected text, and the list is not cleared
                // first, so a second config emission adds the presets again.
                data.amounts.forEach {
                      listOfChargeAmountEntity.add(
                          ChargeAmountEntity(
                              it.toString(),
                              isSelected = false
                          )
                      )
                }
                listOfChargeAmountEntity.toString()
                // A copy is submitted so the adapter receives a new list instance rather than the
                // mutable one that WalletAmountInputHandler keeps editing.
                fragment.adapter.submitList(listOfChargeAmountEntity.toList())


            }

            1 -> {
                val debt = value as Long
                fragment.fragmentTag
                fragment.binding.amountLabel.text =
                    debt.toString().getMoneyFormat()

             }

            2 -> {
                val data = value as InformationDialogEntity
                data.toString()
                val binding = fragment.binding.toolbar
                val headerIcon = binding.token
                // A null or empty title hides the help icon as INVISIBLE, which keeps its layout
                // space; only a non-empty title wires the help and back-view clicks.
                if (data.title?.isNotEmpty() == true) {
                    headerIcon.visibility = View.VISIBLE
                    headerIcon.setImageDrawable(
                        fragment.requireContext().getDrawable(R.drawable.ic_help)
                    )
                    // Tapping the icon opens a bottom sheet with the title and description, each
                    // defaulting to empty.
                    headerIcon.setOnClickListener {
                        fragment.navigateTo(
                            WalletToWalletFragmentDirections.actionToDescriptionBottomSheet(
                                title = data.title.orEmpty() ,
                                description = data.description.orEmpty()
                            )
                        )
                    }
                    binding.backView.setDebouncedClickListener {
                        fragment.navigateTo(
                            WalletToWalletFragmentDirections.actionToServiceFragment()
                        )
                    }
                } else {
                    headerIcon.visibility = View.INVISIBLE
                }

            }

            3 -> {
                val success = value as Boolean
                // Type 3 enables the confirm button only when the value is true.
                fragment.binding.btnConfirm.setLbIsEnable(success)
            }

            else -> {
                val data = value as ResponseState<*>
                when (data) {
                    is ResponseState.Loading -> {
                        // The button stays in its loading state until a Success or Error arrives.
                        fragment.binding.btnConfirm.setLoading(true)
                    }
                    is ResponseState.Success -> {
                        fragment.binding.btnConfirm.setLoading(false)
                        // A Success whose data is not a TransferIdEntity still navigates, with an
                        // empty id in the one-element array.
                        val id = (data.data as? TransferIdEntity)?.id ?: ""
                        fragment.navigateTo(
                            WalletToWalletFragmentDirections.actionToInvoiceFragment(
                                id = arrayOf(id),
                                invoiceType = InvoiceTransactionType.ACCOUNT.toString(),
                                invoiceTypeName = InvoiceNameType.ACCOUNT.toString()
                            )
                        )
                    }
                    is ResponseState.Error -> {
                        fragment.binding.btnConfirm.setLoading(false)
                        // Errors stop the button's loading state and pass the local exception to
                        // the fragment.
                        fragment.showLocalException(data.localException)
                    }

                }

            }
        }
    }

}
