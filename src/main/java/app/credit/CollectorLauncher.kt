/*
 * Starts collection of the activation request state on the fragment's view lifecycle, which
 * repeatOnLifecycle restarts on each return to STARTED and cancels when the view falls below
 * STARTED.
 */
package app.credit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [ResponseStateCollector] whenever the fragment's lifecycle owner is at least started.
 */
class CollectorLauncher(
    val fragment: MivaBexFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val collector = ResponseStateCollector(fragment)
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, collector)
    }
}
