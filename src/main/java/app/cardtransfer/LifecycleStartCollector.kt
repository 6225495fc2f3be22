/*
 * Runs fragmentAccountCollector each time the lifecycle reaches STARTED, cancels it below STARTED,
 * and returns once the lifecycle is destroyed.
 */
package app.cardtransfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment

suspend fun lifecycleStartCollector(fragment: CardTransferFragment) {
    fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { fragmentAccountCollector(fragment) }
}
