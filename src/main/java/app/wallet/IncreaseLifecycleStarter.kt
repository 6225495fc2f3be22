/*
 * Runs the second flow collector each time the fragment's view reaches STARTED and cancels it
 * whenever the view drops below STARTED.
 */
package app.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.IncreaseLifecycleStarter(fragment: WalletIncreaseFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { IncreaseSecondFlowCollector(fragment) }
}
