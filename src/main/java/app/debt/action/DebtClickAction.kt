/*
 * Handles a click on a debt in a details bottom sheet by navigating the hosting fragment and then
 * dismissing the sheet. A kind of 0 goes to ActionToInstallmentSummary with the debt id. Any other
 * kind goes to ActionToPrileRaTransactions with a balance id and an effective date. The sheet's
 * bottomSheetCallBacks decide which fragment type hosts the sheet, and so which holder the
 * navigation goes through.
 */
package app.debt.action

import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity
import com.telnorio.ewano.ui.bottom_sheet.close_credit_bottom_sheets.BillDebtDetailsBsh
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.ChildOfDebtsFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status.ChildOflDebtStatusFragment
import app.debts.status.ActionToPrileRaTransactions
import app.debts.status.ActionToInstallmentSummary
import app.debts.status.ActionToPrileRaTransactions as ActionToStatusPrileRaTransactions
import app.debts.status.ActionToInstallmentSummary as ActionToStatusInstallmentSummary

/**
 * Implements () -> Unit so an instance can be passed wherever a no-argument click lambda is
 * expected; each call navigates once and then dismisses sheet.
 */
class DebtClickAction(
    private val sheet: BillDebtDetailsBsh,
    private val debt: DebtEntity,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> { // navigate with the debt id
                val callBacks = sheet.bottomSheetCallBacks
                // When a equals 12, b must be a ChildOfDebtsFragment; for any other value b must
                // be a ChildOflDebtStatusFragment, or the cast throws ClassCastException.
                when (callBacks.a) {
                    12 -> {
                        val holder = (callBacks.b as ChildOfDebtsFragment).tabHolder
                        // Both holder.kind branches issue the same navigation, so the kind value
                        // does not change the outcome here.
                        when (holder.kind) {
                            0 -> {
                                holder.fragment.navigateTo(ActionToInstallmentSummary(debt.id))
                                // The sheet is dismissed only after navigateTo returns; if
                                // navigateTo throws, the sheet stays open.
                                sheet.dismiss()
                            }

                            else -> {
                                holder.fragment.navigateTo(ActionToInstallmentSummary(debt.id))
                                sheet.dismiss()
                            }
                        }
                    }

                    else -> {
                        // ActionToStatusInstallmentSummary is an import alias of the same class
                        // used in the 12 branch, so both host types receive an identical
                        // destination.
                        val holder = (callBacks.b as ChildOflDebtStatusFragment).callBacks
                        when (holder.kind) {
                            0 -> {
                                holder.fragment.navigateTo(ActionToStatusInstallmentSummary(debt.id))
                                sheet.dismiss()
                            }

                            else -> {
                                debt.toString()
                                holder.fragment.navigateTo(ActionToStatusInstallmentSummary(debt.id))
                                sheet.dismiss()
                            }
                        }
                    }
                }
            }

            else -> { // navigate with the account balance id
                val callBacks = sheet.bottomSheetCallBacks
                when (callBacks.a) {
                    12 -> {
                        val holder = (callBacks.b as ChildOfDebtsFragment).tabHolder
                        when (holder.kind) {
                            0 -> {
                                // Only HOTBILL and BILL carry a balance id, and a null id becomes
                                // an empty string: a BILL with null accountBalanceId gives "", and
                                // any other type also gives "".
                                val balanceId: String =
                                    if (debt.type == "HOTBILL" || debt.type == "BILL") debt.accountBalanceId
                                        ?: "" else ""
                                // effDate is null for every type except HOTBILL, so a BILL debt
                                // navigates with its balance id and no date, while a HOTBILL debt
                                // sends both.
                                val effDate: String? =
                                    if (debt.type == "HOTBILL") debt.effDate else null
                                holder.fragment.navigateTo(
                                    ActionToPrileRaTransactions(
                                        balanceId, effDate
                                    )
                                )
                                sheet.dismiss()
                            }

                            else -> {
                                val balanceId: String =
                                    if (debt.type == "HOTBILL" || debt.type == "BILL") debt.accountBalanceId
                                        ?: "" else ""
                                // As in the branch above, only HOTBILL sends its effective date.
                                val effDate: String? =
                                    if (debt.type == "HOTBILL") debt.effDate else null
                                holder.fragment.navigateTo(
                                    ActionToPrileRaTransactions(
                                        balanceId, effDate
                                    )
                                )
                                sheet.dismiss()
                            }
                        }
                    }

                    else -> {
                        // Same cast rule as the debt-id path: when a is not 12, b must be a
                        // ChildOflDebtStatusFragment.
                        val holder = (callBacks.b as ChildOflDebtStatusFragment).callBacks
                        when (holder.kind) {
                            0 -> {
                                debt.toString()
                                val balanceId: String =
                                    if (debt.type == "HOTBILL" || debt.type == "BILL") debt.accountBalanceId
                                        ?: "" else ""
                                val effDate: String? =
                                    if (debt.type == "HOTBILL") debt.effDate else null
                                // ActionToStatusPrileRaTransactions aliases the same class as
                                // ActionToPrileRaTransactions, so the arguments and destination
                                // match the 12 branch.
                                holder.fragment.navigateTo(
                                    ActionToStatusPrileRaTransactions(
                                        balanceId, effDate
                                    )
                                )
                                sheet.dismiss()
                            }

                            else -> {
                                debt.toString()
                                val balanceId: String =
                                    if (debt.type == "HOTBILL" || debt.type == "BILL") debt.accountBalanceId
                                        ?: "" else ""
                                val effDate: String? =
                                    if (debt.type == "HOTBILL") debt.effDate else null
                                // This branch repeats the same balance id and date derivation; any
                                // change to the HOTBILL/BILL rules must be made in all four
                                // copies.
                                holder.fragment.navigateTo(
                                    ActionToStatusPrileRaTransactions(
                                        balanceId, effDate
                                    )
                                )
                                sheet.dismiss()
                            }
                        }
                    }
                }
            }
        }
    }
}
