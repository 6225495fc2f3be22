/*
 * Runs a new CardRefundStartedBlock each time the view lifecycle reaches STARTED and cancels it
 * when the view stops; run returns only once the lifecycle is destroyed.
 */
package app.wallet

import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment

internal class CardRefundStartedBlockLauncher(
    private val fragment: CardRefundFragment
) {
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED
        ) {
            CardRefundStartedBlock(fragment).run()
        }
    }
}
