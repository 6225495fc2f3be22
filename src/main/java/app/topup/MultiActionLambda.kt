/*
 * Holds one callable class that picks its action by an integer code and returns the result. Most
 * codes produce a view-model factory: they force a lazily supplied owner, use that owner's default
 * factory if it has one, and otherwise fall back to the target fragment's default factory. Codes 7
 * and 8 run a database transaction through a WorkManagerImpl and then call the schedulers again.
 * Codes 18 and 25 start a coroutine that edits a bill. Any other code opens a service banner on a
 * host fragment. The meaning of target and argument depends on kind, so the caller must pass the
 * types that the chosen branch casts to.
 */
package app.topup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import tasks.ResolveTask
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import app.concurrent.TaskRunnable
import app.bill.EditBillLambda
import app.bill2.EditBillCollector
import kotlinx.coroutines.launch
import com.telnorio.ewano.core.data.source.entity.config.WebViewServicesEntity
import com.telnorio.ewano.core.data.source.entity.payments.BillHistoryEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.EditBillRemoteRequest
import com.telnorio.ewano.ui.bottom_sheet.support.SupportBSH
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragment
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillPDPFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.MoreHostFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.faq.PrileToFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.MelnoTixFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.InstallmentInvoiceFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.result.PrileRaExitResultFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.rules.PrileRaRulesAndContractFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListFragment
import com.telnorio.ewano.ui.fragments.comment.CommentFragment
import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexFragment
import com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationFragment
import com.telnorio.ewano.ui.fragments.topup.TopUpFragment
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment
import com.telnorio.ewano.ui.fragments.transactions.filter.FilterTransactionFragment
import com.telnorio.ewano.ui.fragments.transactions.tabs.container.TransactionsFragment
import com.telnorio.ewano.ui.fragments.transactions.tabs.transfer.CardTransferTransactionsFragment
import com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragment
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletFragment
import java.util.UUID

/**
 * Shared function object; [kind] selects which action runs on [target] and [argument].
 */
class MultiActionLambda(val kind: Int, val target: Any, val argument: Any) : () -> Any?
{
    /**
     * Each branch casts target and argument to the types it expects, so a mismatched pair throws
     * ClassCastException at call time rather than at construction. Branches that perform an action
     * return Unit. Factory branches return the factory itself.
     */
    override fun invoke(): Any? = when (kind)
    {
        // Reading value forces the Lazy, which creates the owner on the first call if it does not
        // exist yet. An owner that does not implement HasDefaultViewModelProviderFactory makes the
        // safe cast yield null, so the elvis falls back to the target's factory. For example, with
        // kind 0 and a plain ViewModelStoreOwner, the result is the TopUpFragment's own default
        // factory.
        0 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as TopUpFragment).defaultViewModelProviderFactory }
        1 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as SupportBSH).defaultViewModelProviderFactory }
        2 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as PrileToFragment).defaultViewModelProviderFactory }
        3 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as FilterResultFragment).defaultViewModelProviderFactory }
        4 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as MelnoTixFragment).defaultViewModelProviderFactory }
        5 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as InstallmentInvoiceFragment).defaultViewModelProviderFactory }
        6 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as FilterTransactionFragment).defaultViewModelProviderFactory }
        // Here target must be the WorkManagerImpl and argument a UUID, the reverse of the roles in
        // kind 8.
        7 -> (target as WorkManagerImpl).let { workManagerImpl ->
            // Runs the task inside a database transaction, then reschedules pending work
            val operation = TaskRunnable(20, workManagerImpl, argument as UUID)
            // runInTransaction blocks until the operation has finished and the transaction has
            // ended, so the schedule call on the next line only starts after that.
            workManagerImpl.workDatabase.runInTransaction(operation)
            Schedulers.schedule(workManagerImpl.configuration, workManagerImpl.workDatabase, workManagerImpl.schedulers)
            Unit
        }
        // The roles are swapped compared with kind 7: argument is the WorkManagerImpl and target
        // is the String name handed to ResolveTask.
        8 -> (argument as WorkManagerImpl).let { workManagerImpl ->
            val name = target as String
            // The same database instance is passed both to ResolveTask and as the transaction
            // owner, so the task's work happens inside this transaction.
            workManagerImpl.workDatabase.runInTransaction(
                ResolveTask(workManagerImpl.workDatabase, name, workManagerImpl, 8)
            )
            // Scheduling runs only after the transaction call returns, so the schedulers read the
            // database after the task's changes are done. Swapping these two steps would schedule
            // from the state before the task ran.
            Schedulers.schedule(workManagerImpl.configuration, workManagerImpl.workDatabase, workManagerImpl.schedulers)
            Unit
        }
        9 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as PrileRaExitResultFragment).defaultViewModelProviderFactory }
        10 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as PrileRaRulesAndContractFragment).defaultViewModelProviderFactory }
        11 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as TransactionsFragment).defaultViewModelProviderFactory }
        12 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as CardBalanceFragment).defaultViewModelProviderFactory }
        13 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as PrileRaTransactionListFragment).defaultViewModelProviderFactory }
        14 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as CardTransferTransactionsFragment).defaultViewModelProviderFactory }
        // BaseFragment is the fallback type here, so any target that is a BaseFragment, including
        // a subclass, passes the cast.
        15 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as BaseFragment).defaultViewModelProviderFactory }
        16 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as CommentFragment).defaultViewModelProviderFactory }
        17 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as WalletTransactionsFragment).defaultViewModelProviderFactory }
        // Unlike the factory branches, here target is the fragment itself and argument is the bill
        // entry. The fragment's viewModel is read immediately, on the calling thread.
        18 -> (target as OperatorBillFragment).viewModel.let { viewModel ->
            val billHistoryEntity = argument as BillHistoryEntity
            val id = billHistoryEntity.id
            val alias = billHistoryEntity.alias
            // Only the id and alias are taken from the entry. The request carries the existing
            // alias and a fixed false flag, so the entry's other fields never reach the edit.
            val editBillRemoteRequest = EditBillRemoteRequest(alias, false)
            // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
            // cleared. The Job returned by launch is dropped, so invoke returns before the edit
            // finishes and the caller cannot await or cancel it.
            viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
                EditBillLambda(viewModel, id, editBillRemoteRequest).invoke()
            }
            Unit
        }
        // Codes 18 and 19 both cast target to OperatorBillFragment but expect different argument
        // types: a BillHistoryEntity for 18 and a Lazy owner for 19.
        19 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as OperatorBillFragment).defaultViewModelProviderFactory }
        20 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as OperatorBillPDPFragment).defaultViewModelProviderFactory }
        21 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as MivaBexFragment).defaultViewModelProviderFactory }
        22 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as CardRefundFragment).defaultViewModelProviderFactory }
        23 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as WalletIncreaseFragment).defaultViewModelProviderFactory }
        24 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as WalletToWalletFragment).defaultViewModelProviderFactory }
        // This mirrors kind 18 for ServiceBillFragment, with a different dispatcher helper and a
        // different way of running the edit.
        25 -> (target as ServiceBillFragment).viewModel.let { viewModel ->
            val billHistoryEntity = argument as BillHistoryEntity
            val id = billHistoryEntity.id
            val alias = billHistoryEntity.alias
            val editBillRemoteRequest = EditBillRemoteRequest(alias, false)
            // This uses ioDispatchers() instead of the supervisor-job variant in kind 18, so the
            // two bill screens launch their edits under different dispatcher contexts.
            viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchers()) {
                // collect() is called inside the coroutine, so the edit runs on the chosen
                // dispatcher and not on the caller's thread.
                EditBillCollector(viewModel, id, editBillRemoteRequest).collect()
            }
            Unit
        }
        // Codes 25 and 26 share ServiceBillFragment as the target type, just as 18 and 19 share
        // OperatorBillFragment.
        26 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as ServiceBillFragment).defaultViewModelProviderFactory }
        27 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as ServiceBillPDPFragment).defaultViewModelProviderFactory }
        // Code 28 is the highest explicit branch. Any other value, including negatives or 29 and
        // above, falls through to the else branch.
        28 -> (argument as Lazy<ViewModelStoreOwner>).value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as EditInformationFragment).defaultViewModelProviderFactory }
        else -> (argument as WebViewServicesEntity).code.let { code ->
            (target as MoreHostFragment).let {
                // The entity's code and a fixed false are passed to openBannerService, so a bad
                // kind that reaches this branch fails its cast unless target is a MoreHostFragment
                // and argument a WebViewServicesEntity.
                it.openBannerService(code, false)
            }
            // Unit is returned explicitly so that this branch, like the other action branches,
            // yields a value of the declared Any? type.
            Unit
        }
    }
}
