/*
 * Returns one value chosen by the constructor's kind number, using source cast to the type that
 * kind expects, so a source of the wrong type throws ClassCastException only when invoked. Most
 * kinds call a source function and cast its result to ViewModelStoreOwner, which lets the provider
 * serve as an owner supplier. Other kinds return the source itself, build a paging source or a
 * one-delegate DelegateAdapter, register a DataStore file, or navigate. Kinds 2 and 19 wrap
 * another TopUpDelegateProvider, so providers can be chained.
 */
package app.topup

import android.util.SparseArray
import androidx.lifecycle.ViewModelStoreOwner
import com.telnorio.ewano.R
import com.telnorio.ewano.data.source.paging.ShopOrderPagingSource
import com.telnorio.ewano.data.usecase.thirdParty.ThirdPartyUseCaseImpl
import com.telnorio.ewano.ui.bottom_sheet.support.SupportBSH
import com.telnorio.ewano.ui.bottom_sheet.topup.TopUpHelpBSH
import com.telnorio.ewano.ui.bottom_sheet.walletTransfer.WalletTransferBSH
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexResultFragment
import java.io.File
import app.violation.CallbackDispatcher
import app.violation.ViewCallbackAdapter
import app.ui.adapters.ServiceHelperAdapter
import app.ui.delegates.DelegateAdapter
import app.wallettransfer.WalletHistoryAdapter
import prileto.FaqLazyProvider
import transactions.filterresult.FilterResultLambda
import app.melnotix.MelnoTixSupplier
import app.melnotix.InstallmentInvoiceFragmentLambda
import ui.transactions.filter.FilterFragmentLambda
import app.prilera.result.NavigationLambda
import app.ownerproducer.OwnerProducerLambda
import app.ownersupplier.OwnerSupplierLambda
import app.balance.CardBalanceCallback
import app.sydatec.PrileRaListLambda
import app.cardtransfer.lambdas.CardTransferLambda
import app.comment.actions.CommentActionLambda
import wallet.lambdas.WalletTransactionsLambda
import app.bill.OperatorBillFragmentLambda
import app.bill.OperatorBillPdpSupplier
import app.credit.MivaBexAction
import app.wallet.CardRefundFragmentLambda
import app.wallet.WalletIncreaseFragmentAction
import app.wallet.WalletToWalletLambda
import app.bill2.ServiceBillProvider
import androidx.navigation.ActionOnlyNavDirections
import datastore.FileStore

class TopUpDelegateProvider(
    private val source: Any,
    private val kind: Int
) : Function0<Any?> {

    /**
     * Each kind from 0 to 28 has its own branch, and any other value, negatives included, falls to
     * the ServiceBillProvider branch, so an unknown kind fails only if source is not that type.
     */
    override fun invoke(): Any? = when (kind) {
        // Kinds 0 and 13 run the same code.
        0 -> (source as OwnerProducerLambda).invoke() as ViewModelStoreOwner
        1 -> source as SupportBSH
        // The inner provider runs first with its own kind, and its result must itself be a
        // ViewModelStoreOwner; kind 19 repeats this.
        2 -> (source as TopUpDelegateProvider).invoke() as ViewModelStoreOwner
        3 -> (source as FaqLazyProvider).invoke() as ViewModelStoreOwner
        4 -> (source as FilterResultLambda).invoke() as ViewModelStoreOwner
        5 -> {
            // Each call wraps the third-party repository in a new ShopOrderPagingSource.
            val repository = (source as ThirdPartyUseCaseImpl).thirdPartyRepository
            ShopOrderPagingSource(repository)
        }
        6 -> {
            // The delegate adapter gets a map holding a single delegate at key 0, with null as its
            // second argument.
            val dispatcher = SparseArray<Any>()
            val bsh = source as TopUpHelpBSH
            val callback = ViewCallbackAdapter(bsh, 22)
            val adapter = ServiceHelperAdapter(callback)
            dispatcher.put(0, adapter)
            DelegateAdapter(dispatcher, null)
        }
        7 -> (source as MelnoTixSupplier).invoke() as ViewModelStoreOwner
        8 -> (source as InstallmentInvoiceFragmentLambda).invoke() as ViewModelStoreOwner
        9 -> (source as FilterFragmentLambda).invoke() as ViewModelStoreOwner
        // Gets the file from the store's fileProvider and, under FileStore.lock, rejects a path
        // already in activeFiles with IllegalStateException, so two stores cannot use one file at
        // once; the File itself is returned.
        10 -> (source as FileStore).fileProvider.invoke().let { file ->
            val f = file as File
            val path = f.absolutePath
            synchronized(FileStore.lock) {
                val activeFiles = FileStore.activeFiles
                check(!activeFiles.contains(path)) {
                    "There are multiple DataStores active for the same file: $f. You should either " +
                        "maintain your DataStore as a singleton or confirm that there is no " +
                        "two DataStore's active on the same file (by confirming that the scope is " +
                        "cancelled)."
                }
                // The add happens under the same lock as the check, so two threads cannot both
                // pass the check for one path.
                activeFiles.add(path)
            }
            file
        }
        11 -> {
            // Uses the same one-delegate setup as kind 6, but the adapter also needs the sheet's
            // context, so requireContext throws if the sheet is not attached to one.
            val dispatcher = SparseArray<Any>()
            val bsh = source as WalletTransferBSH
            val ctx = bsh.requireContext()
            // Kind 19 of CallbackDispatcher is the callback passed to the wallet history adapter.
            val dispatcher2 = CallbackDispatcher(bsh, 19)
            val adapter = WalletHistoryAdapter(ctx, dispatcher2)
            dispatcher.put(0, adapter)
            DelegateAdapter(dispatcher, null)
        }
        12 -> (source as NavigationLambda).invoke() as ViewModelStoreOwner
        13 -> (source as OwnerProducerLambda).invoke() as ViewModelStoreOwner
        14 -> (source as OwnerSupplierLambda).invoke() as ViewModelStoreOwner
        15 -> (source as CardBalanceCallback).invoke() as ViewModelStoreOwner
        16 -> (source as PrileRaListLambda).invoke() as ViewModelStoreOwner
        17 -> (source as CardTransferLambda).invoke() as ViewModelStoreOwner
        // Kinds 1 and 18 return the source itself, only checking its type.
        18 -> source as BaseFragment
        19 -> (source as TopUpDelegateProvider).invoke() as ViewModelStoreOwner
        20 -> (source as CommentActionLambda).invoke() as ViewModelStoreOwner
        21 -> (source as WalletTransactionsLambda).invoke() as ViewModelStoreOwner
        22 -> (source as OperatorBillFragmentLambda).invoke() as ViewModelStoreOwner
        23 -> (source as OperatorBillPdpSupplier).invoke() as ViewModelStoreOwner
        24 -> (source as MivaBexAction).invoke() as ViewModelStoreOwner
        25 -> {
            // Navigates to the support destination and yields Unit, so this kind hands no object
            // back.
            val action = ActionOnlyNavDirections(R.id.actionSupport)
            (source as MivaBexResultFragment).navigateTo(action)
            Unit
        }
        26 -> (source as CardRefundFragmentLambda).invoke() as ViewModelStoreOwner
        27 -> (source as WalletIncreaseFragmentAction).invoke() as ViewModelStoreOwner
        28 -> (source as WalletToWalletLambda).invoke() as ViewModelStoreOwner
        else -> (source as ServiceBillProvider).invoke() as ViewModelStoreOwner
    }
}
