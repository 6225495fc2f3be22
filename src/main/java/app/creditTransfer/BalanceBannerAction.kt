/*
 * Runs one of several actions on a BalanceBannerFragment, chosen by a case number fixed at
 * construction, and returns the result as Any?. Cases 0 and the default return a delegate adapter,
 * case 8 returns the fragment's arguments, case 9 returns the fragment itself, and every other
 * case returns Unit. Cases 4 and 5 read the credit entity's status and balance type from the
 * fragment's args, then log a screen name and either refresh the view model or show a dialog. An
 * instance built with case 3 is passed as the support dialog's callback, which reuses the dial
 * action.
 */
package app.creditTransfer

import com.telnorio.ewano.core.data.source.entity.account.WalletBalancesEntity
import android.content.Intent
import android.net.Uri
import android.util.SparseArray
import app.belbero.CallbackDispatcher
import app.ui.delegates.DelegateAdapter as CompositeAdapter
import app.ui.dialog.DialogHelper
import banner.CashTypeDelegate
import banner.WalletBalanceDelegate
import com.telnorio.ewano.data.consts.CreditStatus
import com.telnorio.ewano.data.consts.SimStatus
import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerFragment
import java.lang.ref.WeakReference

/**
 * The object is a function value, so it can be handed to any API expecting () -> Any? and run
 * later. Each invoke reads the fragment's current state, not values captured when the object was
 * built.
 */
class BalanceBannerAction(
    private val fragment: BalanceBannerFragment, private val caseId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // with(fragment) makes unqualified calls below, such as viewModel, args, getString and
        // requireContext, resolve against the fragment. The fragment must still be attached
        // wherever a case uses a context.
        return with(fragment) {
            when (caseId) {
                0 -> {
                    // Only slot 0 is filled, so the adapter gets exactly one delegate for this
                    // case.
                    val delegates = SparseArray<Any>()
                    // Balance rows go to CallbackDispatcher 6 (onItemWelfareClicked: the buy/transfer sheet).
                    delegates.put(0, WalletBalanceDelegate((CallbackDispatcher(this, 6) as (WalletBalancesEntity) -> Unit)))
                    CompositeAdapter(delegates, null)
                }
                1 -> {
                    dismissDialog()
                    Unit
                }
                2 -> {
                    viewModel.getBriviVelUrl()
                    Unit
                }
                3 -> {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:${viewModel.supportUseCase.getSupportTell()}")
                    startActivity(Intent.createChooser(intent, getString(2132017332)))
                    Unit
                }
                4 -> {
                    val status = args.model.creditEntity?.status
                    // Status is compared against enum names through toString. A null status, or
                    // one that matches none of INACTIVE, AVAILABLE or PENDING, runs no branch, so
                    // the case only returns Unit.
                    if (status == CreditStatus.INACTIVE.toString()) {
                        setCurrentScreen("camaraderie_inactive", true)

                        DialogHelper.showOrdinaryDialog(
                            WeakReference(requireContext()),
                            getString(2132017195),
                            getString(2132017525),
                            getString(2132017852),
                            null
                        )
                    } else if (status == CreditStatus.AVAILABLE.toString()) {
                        setCurrentScreen("camaraderie_available", true)

                        val simStatus = args.model.creditEntity?.simStatus
                        // A missing SIM status falls through to refresh. Only a non-null value
                        // other than ACTIVE, compared ignoring case, shows the dialog: "active"
                        // refreshes, while any other value warns.
                        if (simStatus != null && !simStatus.equals(SimStatus.ACTIVE.toString(), ignoreCase = true)) {
                            // title, description, alert, primary button, secondary button; primary dials support
                            DialogHelper.showContactSupportDialog(
                                WeakReference(requireContext()),
                                getString(2132017981),
                                getString(2132018520),
                                getString(2132017333),
                                getString(2132017324),
                                getString(2132017435),
                                BalanceBannerAction(fragment, 3)
                            )
                        } else {
                            viewModel.refresh()
                        }
                    } else if (status == CreditStatus.PENDING.toString()) {
                        setCurrentScreen("camaraderie_pending", true)
                        viewModel.refresh()
                    }
                    Unit
                }
                5 -> {
                    // Types here are matched exactly and case-sensitively, so "mci" falls through
                    // to the prefix test. There, any type starting with CC in any case, CCORG
                    // included, calls prileRaEntrance.
                    if ((args.model.balanceType == "MCI") || (args.model.balanceType == "Camaraderie")) {
                        val status = args.model.creditEntity?.status
                        // Only ACTIVE and DUNNING do anything here; any other status on these
                        // types just returns Unit.
                        if (status == CreditStatus.ACTIVE.toString()) {
                            setCurrentScreen("camaraderie_active", true)
                            viewModel.refresh()
                        } else if (status == CreditStatus.DUNNING.toString()) {
                            setCurrentScreen("camaraderie_suspended", true)
                            viewModel.refresh()
                        }
                    } else if (args.model.balanceType.startsWith("CC", ignoreCase = true) || args.model.balanceType.startsWith(
                            "CCORG", ignoreCase = true
                        )
                    ) {
                        // Without a prileRaInfo or account id the close request is skipped.
                        args.model.prileRaInfo?.creditAccountId?.let {
                            viewModel.prileRaEntrance(
                                it
                            )
                        }
                    }
                    Unit
                }
                6 -> {
                    viewModel.refresh()
                    Unit
                }
                7 -> {
                    // This only clears the field; it does not dismiss the sheet.
                    buyTransferCreditBottomSheet = null
                    Unit
                }
                // This throws instead of returning null, so callers of case 8 always receive a
                // non-null value.
                8 -> arguments ?: throw IllegalStateException("Fragment $this has null arguments")
                9 -> fragment
                else -> {
                    val delegates = SparseArray<Any>()
                    // The default case also handles any unknown caseId; its cash rows go to
                    // CallbackDispatcher 3 (onItemCashClicked).
                    delegates.put(0, CashTypeDelegate(CallbackDispatcher(this, 3)))
                    CompositeAdapter(delegates, null)
                }
            }
        }
    }
}
