/*
 * Supplies zero-argument bodies that pick a ViewModel provider factory for a screen, remove a
 * tracker listener, run a navigation call, or show an information dialog from a top-up fragment.
 * Each instance fixes [kind] when it is built. [target] and [argument] are cast to the types that
 * kind expects only when invoke runs, so a mismatched pair fails then with a ClassCastException
 * rather than at creation. Most kinds share one rule: use the factory of the lazily resolved owner
 * in [argument], or else the factory of the [target] screen. Kinds 14 and 20 and the fallback
 * branch return Unit instead.
 */
package app.cardselection

import android.app.Dialog
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ui.dialog.DialogHelper
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.bottom_sheet.ThemeItemsStatesBSH
import com.telnorio.ewano.ui.bottom_sheet.ViolationPhotoDialog
import com.telnorio.ewano.ui.bottom_sheet.direct_debit.BankBSH
import com.telnorio.ewano.ui.bottom_sheet.password.PasswordSettingRenewBSH
import com.telnorio.ewano.ui.bottom_sheet.password.SecuritySettingPasswordBSH
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ActivationResultFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.AuthorizeFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PaymentConfigurationFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultFragment
import com.telnorio.ewano.ui.fragments.close_credit.intro.PrileRaIntroParentFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status.DebtsStatusFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.details.PrileRaDetailItemsFragment
import com.telnorio.ewano.ui.fragments.credit.webview.CreditWebViewFragment
import com.telnorio.ewano.ui.fragments.profile.ProfileFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPLPFragment
import com.telnorio.ewano.ui.fragments.privoTo.privoToDetails.PrivoToPDPFragment
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragment
import com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragment
import com.telnorio.ewano.ui.fragments.setting.PasswordSettingFragment
import com.telnorio.ewano.ui.fragments.setting.SessionFragment
import com.telnorio.ewano.ui.fragments.splash.SplashFragment
import com.telnorio.ewano.ui.fragments.topup.TopUpCustomPDPAmountFragment
import com.telnorio.ewano.ui.fragments.topup.TopUpFragment
import com.telnorio.ewano.ui.fragments.webview.WebViewFragment
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import tracking.TrackerController
import tracking.TrackerListener

// One lambda class for several call sites; [kind] selects which body runs.
class MultiActionLambda(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * This constructor always builds kind 14, storing the two navigation objects as target and
     * argument; the Boolean is not stored.
     */
    constructor(target: androidx.navigation.n_2, argument: androidx.navigation.m_2, flag: Boolean) : this(14, target, argument)

    /**
     * The result is either a ViewModelProvider.Factory or Unit, depending on [kind], so a caller
     * that expects a factory must pass a kind that yields one.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Reading the Lazy's value runs its initializer on first use. If the resulting owner
            // implements HasDefaultViewModelProviderFactory, its factory is returned. Otherwise,
            // including when the value is null, the target's own factory is used. Example: an
            // owner that is a fragment yields that fragment's factory, while an owner without a
            // default factory falls back to the ThemeItemsStatesBSH target.
            0 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as ThemeItemsStatesBSH).defaultViewModelProviderFactory
            // Same rule as kind 0, with a ViolationPhotoDialog as the fallback; kinds 2 to 13, 15
            // to 19 and 21 to 28 repeat it for other screens.
            1 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as ViolationPhotoDialog).defaultViewModelProviderFactory
            2 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as ActivationResultFragment).defaultViewModelProviderFactory
            3 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as AuthorizeFragment).defaultViewModelProviderFactory
            4 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as PaymentConfigurationFragment).defaultViewModelProviderFactory
            5 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as ResultFragment).defaultViewModelProviderFactory
            6 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as ProfileFragment).defaultViewModelProviderFactory
            7 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as PrivoToFragment).defaultViewModelProviderFactory
            8 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as PrivoToPDPPrePaymentFragment).defaultViewModelProviderFactory
            9 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as PrivoToPLPFragment).defaultViewModelProviderFactory
            10 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as PrileRaIntroParentFragment).defaultViewModelProviderFactory
            11 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as PrivoToPDPFragment).defaultViewModelProviderFactory
            12 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as PrileRaManagementFragment).defaultViewModelProviderFactory
            13 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as QrScannerFragment).defaultViewModelProviderFactory
            // Calls d on target with argument and discards its result; this is the only kind the
            // secondary constructor creates.
            14 -> {
                (target as androidx.navigation.n_2).d(argument as androidx.navigation.m_2)
                Unit
            }
            15 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as BankBSH).defaultViewModelProviderFactory
            16 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as DebtsFragment).defaultViewModelProviderFactory
            17 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as AuthenticationOtpFragment).defaultViewModelProviderFactory
            18 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as PasswordSettingFragment).defaultViewModelProviderFactory
            19 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as SessionFragment).defaultViewModelProviderFactory
            20 -> {
                // The tracker's lock guards its listener collection, so the removal and the
                // emptiness check below act as one step for any other code that holds the same
                // lock.
                val tracker = (target as TrackerController).tracker
                val listener = argument as TrackerListener
                // Stop tracking once the last listener is gone.
                synchronized(tracker.lock) {
                    // remove returns true only when the listener was present, so stopTracking runs
                    // only on the removal that empties the collection. Example: with listeners A
                    // and B, removing A leaves B and tracking continues; removing B empties the
                    // collection and stops tracking; removing B again finds nothing and does not
                    // stop it a second time.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                // Unit is returned because this branch yields no factory.
                Unit
            }
            21 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as DebtsStatusFragment).defaultViewModelProviderFactory
            22 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as SplashFragment).defaultViewModelProviderFactory
            23 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as CreditWebViewFragment).defaultViewModelProviderFactory
            24 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as WebViewFragment).defaultViewModelProviderFactory
            25 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as PasswordSettingRenewBSH).defaultViewModelProviderFactory
            26 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as SecuritySettingPasswordBSH).defaultViewModelProviderFactory
            27 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as PrileRaDetailItemsFragment).defaultViewModelProviderFactory
            // Kind 28 is the last factory case; any higher or negative kind reaches the dialog
            // branch below.
            28 -> (argument as Lazy<*>).value.let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: (target as TopUpCustomPDPAmountFragment).defaultViewModelProviderFactory
            else -> {
                // The helper's current dialog is read but not used.
                val currentDialog: Dialog? = DialogHelper.currentDialog
                // requireContext throws if the fragment is not attached. The !! on title and
                // subTitle throws if either is null, before any dialog is shown, while footer may
                // be passed on as null. The context is wrapped in a WeakReference, and the body is
                // converted to dialog list models with the flag set to true.
                DialogHelper.show(
                    WeakReference((target as TopUpFragment).requireContext()),
                    (argument as InformationDialogEntity).title!!,
                    argument.subTitle!!,
                    argument.footer,
                    BaseFragment.toDialogListModels(argument.body, true),
                    null,
                    224
                )
                // Returning Unit keeps this branch within the () -> Any? contract, as kinds 14 and
                // 20 do.
                Unit
            }
        }
    }
}
