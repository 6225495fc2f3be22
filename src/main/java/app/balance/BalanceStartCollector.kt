package app.balance

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import kotlinx.coroutines.CoroutineScope

/**
 * This is the only collector here gated by the view lifecycle; the others collect without
 * lifecycle bounds.
 */
class BalanceStartCollector(private val fragment: CardBalanceFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(value: CoroutineScope) {
        // Collection restarts each time the lifecycle reaches STARTED and stops below it
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A fresh CardBalanceCollector with index 12 is created on every restart.
            fragment.viewModel.caseTwelveState.collect(CardBalanceCollector(fragment, 12))
        }
    }
}
