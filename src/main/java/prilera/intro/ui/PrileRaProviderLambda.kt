/*
 * Packs many small zero-argument callbacks into one class: id picks the branch, and receiver is
 * cast to the type that branch expects. Most branches supply a ViewModelStoreOwner, either the
 * receiver itself or the result of invoking another provider and casting it. Others return a
 * view-model store or factory, build a paging source, or run a UI side effect and return Unit. A
 * receiver of the wrong type for its id makes the cast throw ClassCastException.
 */
package prilera.intro.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveDataBlockHolder
import androidx.lifecycle.ViewModelStoreOwner
import app.prilera.PrileRaActionHandler
import app.debtpayment.async.DebtsFragmentLambda
import app.debts.status.DebtsStatusFragmentAction
import app.qrscanner.QrScannerFragmentProvider
import app.session.OtpFragmentAction
import app.session.PaymentViewObserver
import app.session.SessionFragmentLambda
import app.topup.TopUpAmountAction
import bottomsheet.BankBshDismissAction
import prilera.PrileRaDetailClickAction
import com.telnorio.ewano.core.data.source.entity.config.configuration.ExpiryDateEntity
import com.telnorio.ewano.data.source.paging.CommentsPagingSource
import com.telnorio.ewano.data.usecase.club.CommentClubUseCaseImpl
import com.telnorio.ewano.ui.bottom_sheet.direct_debit.ContractDurationBSH
import com.telnorio.ewano.ui.bottom_sheet.password.PasswordSettingRenewBSH
import com.telnorio.ewano.ui.bottom_sheet.password.SecuritySettingPasswordBSH
import com.telnorio.ewano.ui.fragments.close_credit.intro.PrileRaIntroParentFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementViewModel
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.ChildOfDebtsFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.details.PrileRaDetailItemsViewModel
import com.telnorio.ewano.ui.fragments.credit.webview.CreditWebViewAction
import com.telnorio.ewano.ui.fragments.splash.SplashFragment
import com.telnorio.ewano.ui.fragments.webview.FragmentLazyValue
import com.gojek.chuckmqtt.internal.presentation.transactionlist.ui.fragment.TransactionListFragment
import kotlin.jvm.internal.Lambda
import owner.OwnerProducerLambda

/**
 * Extends Lambda with arity 0 so the object can be passed wherever a Kotlin () -> Any? is
 * expected.
 */
class PrileRaProviderLambda(val receiver: Any, val id: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (id) {
            0 -> return receiver as PrileRaIntroParentFragment
            // Chains through another PrileRaProviderLambda, so an id-1 lambda wrapping an id-0
            // lambda returns the intro fragment as the owner.
            1 -> return (receiver as PrileRaProviderLambda).invoke() as ViewModelStoreOwner
            2 -> return (receiver as OwnerProducerLambda).invoke() as ViewModelStoreOwner
            3 -> {
                val transactionListFragment = receiver as TransactionListFragment
                var loader: View? = null
                val root = transactionListFragment.I
                if (root != null) {
                    loader = root.findViewById(2131364153)
                }
                loader!!.setVisibility(View.VISIBLE)
                return Unit
            }
            4 -> return (receiver as PrileRaActionHandler).invoke() as ViewModelStoreOwner
            // Returns supportTell from the view model's supportInfoSource rather than an owner.
            5 -> return (receiver as PrileRaManagementViewModel).supportInfoSource.supportTell
            6 -> return (receiver as QrScannerFragmentProvider).invoke() as ViewModelStoreOwner
            7 -> {
                // Branches 7 and 9 supply the pieces a view-model lookup needs: the fragment's
                // default factory and the owner's store.
                return (receiver as Fragment).defaultViewModelProviderFactory
            }
            8 -> {
                (receiver as LiveDataBlockHolder).runningBlock = null
                return Unit
            }
            9 -> return (receiver as ViewModelStoreOwner).viewModelStore
            10 -> return (receiver as BankBshDismissAction).invoke() as ViewModelStoreOwner
            11 -> {
                val contractDurationBshvar = receiver as ContractDurationBSH
                val expiry: ExpiryDateEntity? = contractDurationBshvar.selectedExpiry
                // Without a selected expiry the sheet just closes. With one, the
                // onDurationSelected callback, when set, receives the expiry before dismiss is
                // called.
                if (expiry != null) {
                    val function = contractDurationBshvar.onDurationSelected
                    if (function != null) {
                        function.invoke(expiry)
                    }

                    contractDurationBshvar.dismiss()
                } else {

                    contractDurationBshvar.dismiss()
                }
                return Unit
            }
            12 -> {
                val childOfDebtsFragment = receiver as ChildOfDebtsFragment
                childOfDebtsFragment.binding.contentView.d()
                return Unit
            }
            13 -> return (receiver as DebtsFragmentLambda).invoke() as ViewModelStoreOwner
            14 -> return (receiver as OtpFragmentAction).invoke() as ViewModelStoreOwner
            15 -> return (receiver as PaymentViewObserver).invoke() as ViewModelStoreOwner
            16 -> return (receiver as SessionFragmentLambda).invoke() as ViewModelStoreOwner
            17 -> return (receiver as DebtsStatusFragmentAction).invoke() as ViewModelStoreOwner
            // Like branches 0, 23 and 25, this returns the receiver unchanged once the cast has
            // checked its type.
            18 -> return receiver as SplashFragment
            19 -> return (receiver as PrileRaProviderLambda).invoke() as ViewModelStoreOwner
            20 -> {
                val commentClubUseCaseImpl = receiver as CommentClubUseCaseImpl
                val service = commentClubUseCaseImpl.clubRepository
                // Each call builds a new CommentsPagingSource from the club repository and the
                // clubPollingId and clubProductId held by extraClubUseCase, with 0 as the last
                // argument.
                return CommentsPagingSource(service, commentClubUseCaseImpl.extraClubUseCase.clubPollingId, commentClubUseCaseImpl.extraClubUseCase.clubProductId, 0)
            }
            21 -> return (receiver as CreditWebViewAction).invoke() as ViewModelStoreOwner
            22 -> return (receiver as FragmentLazyValue).invoke() as ViewModelStoreOwner
            23 -> return receiver as PasswordSettingRenewBSH
            24 -> return (receiver as PrileRaProviderLambda).invoke() as ViewModelStoreOwner
            25 -> return receiver as SecuritySettingPasswordBSH
            26 -> return (receiver as PrileRaProviderLambda).invoke() as ViewModelStoreOwner
            27 -> return (receiver as PrileRaDetailClickAction).invoke() as ViewModelStoreOwner
            // Like branch 5, this hands back supportTell, here from the detail view model's
            // supportUseCase. Any id outside 0 to 28, negative ones included, falls to the
            // TopUpAmountAction branch after it.
            28 -> return (receiver as PrileRaDetailItemsViewModel).supportUseCase.supportTell
            else -> return (receiver as TopUpAmountAction).invoke() as ViewModelStoreOwner
        }
    }
}

/** The debts page's content view (kind 12): brought back to its start. */
private fun View.d() = scrollTo(0, 0)
