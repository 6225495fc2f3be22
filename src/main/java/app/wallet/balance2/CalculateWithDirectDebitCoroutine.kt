/*
 * Spends the selected sub-balances against the amount, in the order of the given ids, then reads
 * the direct debit status on the IO dispatcher. It emits a single Success holding the balances
 * used, the unpaid remainder and a status that may be lowered to MoreThanDailyRemain. Only
 * sub-balances in the BALANCE category whose id matches are spent, and ids with no match are
 * skipped.
 */
package app.wallet.balance2

import android.util.Log
import kotlinx.coroutines.Dispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.CalculateAmountEntity
import com.telnorio.ewano.core.data.source.entity.account.UsedBalanceEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletDirectDebitEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.CalculatedDirectDebitEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.data.source.entity.payments.BalanceTypeCategory
import com.telnorio.ewano.core.data.source.entity.payments.SubBalanceEntity
import com.telnorio.ewano.data.usecase.wallet.CalculateWithDirectDebitUseCaseImp
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Flow body that spends the selected sub-balances against the amount, then emits
// the remainder together with the direct debit status.
class CalculateWithDirectDebitCoroutine(
    private val useCase: CalculateWithDirectDebitUseCaseImp,
    private val amount: String,
    private val subBalanceIds: ArrayList<String>,
    private val subBalances: ArrayList<SubBalanceEntity>,
    private val directDebitEntity: WalletDirectDebitEntity?,
) {

    suspend fun collect(collector: FlowCollector<ResponseState<CalculatedDirectDebitEntity?>>) {
        val tag = useCase.TAG
        // The amount must parse as a Long; otherwise toLong throws, and this method does not catch
        // it.
        var remainingAmount = amount.toLong()
        // Holds the amount still owed before the current balance is applied, which is what a
        // balance that covers the rest contributes.
        var lastRemainingAmount = remainingAmount
        val usedBalanceList = arrayListOf<UsedBalanceEntity>()
        for (balanceId in subBalanceIds) {
            val chargeBalance = subBalances.find {
                it.balanceTypeCategory == BalanceTypeCategory.BALANCE && it.id == balanceId
            }
            if (chargeBalance != null) {
                // A null balance amount counts as zero.
                remainingAmount -= chargeBalance.amount ?: 0L
                val innerTag = useCase.TAG
                chargeBalance.toString()
                // For example, with amount 100 and balances 60 then 70: the first records 60 and
                // leaves 40; the second drives the total to -30, so only 40 is recorded from it
                // and the loop stops.
                if (remainingAmount < 0) {
                    usedBalanceList.add(
                        UsedBalanceEntity(
                            balanceId = chargeBalance.id ?: "",
                            title = chargeBalance.title ?: "",
                            value = lastRemainingAmount,
                        )
                    )
                    break
                } else {
                    usedBalanceList.add(
                        UsedBalanceEntity(
                            balanceId = chargeBalance.id ?: "",
                            title = chargeBalance.title ?: "",
                            value = chargeBalance.amount ?: 0L,
                        )
                    )
                    lastRemainingAmount = remainingAmount
                    Log.i(useCase.TAG, "calculate: last remain amount : $lastRemainingAmount")
                }
            }
            val loopTag = useCase.TAG
        }
        // The overshoot is clamped, so the emitted remain is zero when the balances cover the
        // amount and is never negative.
        if (remainingAmount < 0) remainingAmount = 0
        val logTag = useCase.TAG
        usedBalanceList.toString()
        val logTag2 = useCase.TAG
        var directDebitState =
            withContext(Dispatchers.IO) {
                DirectDebitStatusFlowCoroutine(useCase).run()
            }
        directDebitState.toString()
        // With no entity the status is emitted unchanged. An Active status becomes
        // MoreThanDailyRemain when the remainder plus commission exceeds the entity's remaining
        // amount, with nulls counted as zero; for example, remain 500 plus commission 20 against
        // 510 remaining.
        directDebitEntity?.let {
            if (directDebitState is DirectDebitState.Active &&
                (remainingAmount + (it.commissionAmount ?: 0L)) > (it.remainingAmount ?: 0L)
            ) {
                directDebitState = DirectDebitState.MoreThanDailyRemain
            }
        }

        collector.emit(
            ResponseState.Success(
                data = CalculatedDirectDebitEntity(
                    calculateAmountEntity = CalculateAmountEntity(
                        balances = usedBalanceList,
                        remain = remainingAmount,
                    ),
                    directDebitState = directDebitState,
                )
            )
        )
    }

}
