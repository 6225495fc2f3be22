/*
 * Performs one wallet-to-wallet screen action on the given fragment, chosen by caseId. The result
 * type varies: a delegate adapter, Unit, the fragment's arguments, or the fragment itself for any
 * unmatched case. Callers must cast the result to what their case returns.
 */
package app.wallet

import android.os.Bundle
import android.util.SparseArray
import androidx.core.os.bundleOf
import app.helpers.hideKeyboardInFragment
import cylavan.nav.FragmentActionFunction
import app.ui.delegates.DelegateAdapterDelegate
import app.ui.adapters.ChargeAmountAdapter
import app.ui.delegates.DelegateAdapter
import app.violation.CallbackDispatcher
import app.violation.ViewCallbackAdapter
import com.telnorio.ewano.core.util.removeZeroIfNeeded
import com.telnorio.ewano.ui.bottom_sheet.walletTransfer.WalletTransferBSH
import com.telnorio.ewano.ui.bottom_sheet.walletTransfer.WalletTransferConfirmationBSH
import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletFragment

/**
 * caseId is fixed at construction, so an instance performs the same action every time it is
 * invoked.
 */
class WalletToWalletLambda(
    val fragment: WalletToWalletFragment,
    val caseId: Int,
) : Function0<Any> {

    /**
     * Runs the wallet-to-wallet screen action selected by [caseId].
     */

    override fun invoke(): Any {
        when (caseId) {
            0 -> return DelegateAdapter(
                SparseArray<DelegateAdapterDelegate<*, *>>().apply {
                    // The adapter has a single delegate under key 0, whose callbacks go through
                    // CallbackDispatcher with the fragment and 22.
                    put(0, ChargeAmountAdapter(CallbackDispatcher(fragment, 22)))
                }, null)

            1 -> {
                fragment.hideKeyboardInFragment()
                fragment.navigateBack()
                return Unit
            }

            2 -> {
                fragment.hideKeyboardInFragment()
                val viewModel = fragment.viewModel
                val history = viewModel.profileSharedUseCase.profileAttributeFromLocal.walletTransferEntity
                // Each history entry is changed in place. The configuration is read again for
                // every entry, and only the first three characters left after removeZeroIfNeeded
                // are matched against the prefixes. A normalized msisdn shorter than three
                // characters makes substring throw StringIndexOutOfBoundsException.
                history.forEach {
                    // Pick the operator icon whose prefixes match the number
                    viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.walletTransfer.walletTransferCoreConfig.mnoBased.forEach { mno ->
                        if (mno.validPrefixes.contains(it.msisdn.removeZeroIfNeeded().substring(0, 3))) {
                            // Later matches overwrite earlier ones, so the last matching
                            // operator's image wins.
                            it.imageUrl = mno.imageUrl
                        }
                    }
                    it.msisdn = it.msisdn.removeZeroIfNeeded()
                }
                WalletTransferBSH().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("history_list", history)
                    }
                    transferHandler = ViewCallbackAdapter(fragment, 29)
                }.show(fragment.childFragmentManager, "WalletTransferBSH")
                return Unit
            }

            3 -> {
                fragment.apply {

                    // Only amounts strictly greater than the limit are rejected: with
                    // maxTransferAmount 500000, an input of 500000 proceeds and 500001 shows the
                    // message. Non-numeric text throws NumberFormatException.
                    if (viewModel.sourceWalletInput.value.toString()
                            .toLong() > viewModel.maxTransferAmount
                    ) {
                        showMessage(getString(2132018723))
                    } else {
                        fragment.hideKeyboardInFragment()

                        // phoneNumber is read from amountInput and nationalCode from
                        // descriptionInput; either may be null and goes into the bundle as is.
                        val phoneNumber = viewModel.amountInput.value as String?
                        val nationalCode = viewModel.descriptionInput.value as String?
                        val amount = viewModel.sourceWalletInput.value.toString().toLong()

                        WalletTransferConfirmationBSH().apply {
                            arguments = bundleOf(
                                "national_code" to nationalCode,
                                "phone_number" to phoneNumber,
                                "amount" to amount
                            )
                            // The confirmation result comes back to the fragment through
                            // FragmentActionFunction with 13.
                            confirmationCallback = FragmentActionFunction(
                                fragment,
                                13
                            )
                        }.show(
                            fragment.childFragmentManager,
                            "WalletTransferConfirmationBSH"
                        )
                    }
                }
                return Unit
            }

            // Navigation arguments of the fragment
            4 -> return fragment.arguments
                ?: throw IllegalStateException("Fragment ${fragment} has null arguments")

            // Default case
            else -> return fragment
        }
    }
}
