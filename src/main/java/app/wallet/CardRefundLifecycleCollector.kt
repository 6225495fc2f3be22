/*
 * Starts a new navigation collector each time the view lifecycle reaches STARTED and cancels it
 * when the lifecycle drops below STARTED; run returns once the lifecycle is destroyed.
 */
package app.wallet

import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment

internal class CardRefundLifecycleCollector(
    private val fragment: CardRefundFragment
) {
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED
        ) {
            CardRefundNavigationCollector(fragment).run()
        }
    }
}
