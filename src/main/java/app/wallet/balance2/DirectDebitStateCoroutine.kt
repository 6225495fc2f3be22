/*
 * Parses the amount, reads the current direct debit status on the IO dispatcher and emits it once.
 * An Active status is lowered to MoreThanDailyRemain when the amount plus the entity's commission
 * exceeds the entity's remaining amount.
 */
package app.wallet.balance2

import kotlinx.coroutines.Dispatchers
import com.telnorio.ewano.core.data.source.entity.account.WalletDirectDebitEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.data.usecase.wallet.CalculateWithDirectDebitUseCaseImp
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Flow body that emits the direct debit status, downgraded to MoreThanDailyRemain
// when the amount plus commission exceeds the daily remaining amount.
class DirectDebitStateCoroutine(
    private val amountText: String,
    private val useCase: CalculateWithDirectDebitUseCaseImp,
    private val entity: WalletDirectDebitEntity?,
) {

    suspend fun collect(collector: FlowCollector<DirectDebitState?>) {
        // toLong throws on text that is not a whole number, and nothing here catches it.
        val amount = amountText.toLong()
        var directDebitState =
            withContext(Dispatchers.IO) {
                DirectDebitStatusCoroutine(useCase).run()
            }
        directDebitState.toString()
        val logTag = useCase.TAG
        entity?.let {
            val logTag2 = useCase.TAG
            // A null or non-Active status, or a null entity, passes through unchanged, and a null
            // commission or remaining amount counts as zero. For example, amount 300 plus
            // commission 10 against 305 remaining gives MoreThanDailyRemain.
            if (directDebitState is DirectDebitState.Active &&
                (amount + (it.commissionAmount ?: 0L)) > (it.remainingAmount ?: 0L)
            ) {
                directDebitState = DirectDebitState.MoreThanDailyRemain
            }
        }

        collector.emit(directDebitState)
    }

}
