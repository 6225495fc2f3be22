/*
 * Collects the balance view model's card balance state, passing each emitted value to a
 * CardBalanceCollector built from the fragment and mode 13.
 */
package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import kotlinx.coroutines.CoroutineScope

class CardBalanceStateLoader(
    private val fragment: CardBalanceFragment
) {

    suspend fun load(scope: CoroutineScope) {
        val flow = fragment.getBalanceViewModel().cardBalanceState
        flow.collect(CardBalanceCollector(fragment, 13))
    }
}
