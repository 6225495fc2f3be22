/*
 * Runs the refund-event collection only while the fragment's lifecycle is at least STARTED.
 * repeatOnLifecycle starts a new CardRefundDebitCollector each time STARTED is reached and cancels
 * it when the lifecycle drops below.
 */
package app.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment
import kotlinx.coroutines.CoroutineScope

/**
 * اشتراک‌های وابسته به Lifecycle (STARTED یا بالاتر)
 */
class CardRefundStartCollector(private val fragment: CardRefundFragment) {
    suspend fun invoke(scope: CoroutineScope) {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CardRefundDebitCollector(fragment).invoke(this)
        }
    }

}
